/*
 * Java-side handle for a role, holding only an object id and a project id. Every getter, setter
 * and navigation method builds a new DBMLibrary and forwards those two ids, so nothing is cached
 * on the object and each read goes back to the library. Group members and entity types are reached
 * through a first/last/next/previous pattern: the library returns an int id, a negative value
 * meaning none, and a non-negative id is wrapped in a new DBMGroup or DBMEntityType that shares
 * this role's project id.
 */
package com.velvivo.jidbm;

public class DBMRole extends DBMConcreteObject {
    public static final int N_CARD = 65535;
    /**
     * Aggregation kind codes matched by getAggregationName; any other char the library returns is
     * named UNKNOWN.
     */
    public static final char AGGREGATION = 'A';
    public static final char COMPOSITION = 'C';

    /**
     * Runs the superclass constructor first, then asks the library to check the id against type
     * code 14, the same code DBMState.getGenericObject maps back to DBMRole.
     */
    public DBMRole(int id, long sysid) {
        super(id, sysid);
        DBMLibrary.checkGenericObject(id, sysid, 14);
    }

    /**
     * The getter and setter pairs below hold nothing on this object; each call goes to the library
     * keyed by the role's object and project ids.
     */
    public int getMinimumCardinality() {
        DBMLibrary library = new DBMLibrary();
        return library.getMinimumCardinalityOfRole(getObjectIdentifier(), getProjectIdentifier());
    }

    public void setMinimumCardinality(int val) {
        DBMLibrary library = new DBMLibrary();
        library.setMinimumCardinalityOfRole(getObjectIdentifier(), getProjectIdentifier(), val);
    }

    public int getMaximumCardinality() {
        DBMLibrary library = new DBMLibrary();
        return library.getMaximumCardinalityOfRole(getObjectIdentifier(), getProjectIdentifier());
    }

    public void setMaximumCardinality(int val) {
        DBMLibrary library = new DBMLibrary();
        library.setMaximumCardinalityOfRole(getObjectIdentifier(), getProjectIdentifier(), val);
    }

    public char getAggregation() {
        DBMLibrary library = new DBMLibrary();
        return library.getAggregationOfRole(getObjectIdentifier(), getProjectIdentifier());
    }

    public String getAggregationName() {
        // Turns the char from getAggregation into a label, e.g. 'C' gives "COMPOSITION" and 'X'
        // gives "UNKNOWN", at the cost of one library call per use.
        switch (getAggregation()) {
        case AGGREGATION:
            return "AGGREGATION";
        case COMPOSITION:
            return "COMPOSITION";
        default:
            return "UNKNOWN";
        }
    }

    public void setAggregation(char val) {
        DBMLibrary library = new DBMLibrary();
        library.setAggregationOfRole(getObjectIdentifier(), getProjectIdentifier(), val);
    }

    public void deleteRole() {
        DBMLibrary library = new DBMLibrary();
        library.deleteRole(getObjectIdentifier(), getProjectIdentifier());
    }

    public DBMGroup getFirstMemberOfGroup() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getFirstMemberOfGroupOfRole(getObjectIdentifier(), getProjectIdentifier());
        // Any negative id, not just -1, is taken as no member and yields null instead of a
        // wrapper.
        if (id > -1) {
            return new DBMGroup(id, getProjectIdentifier());
        } else {
            return null;
        }
    }

    public DBMGroup getLastMemberOfGroup() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getLastMemberOfGroupOfRole(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            return new DBMGroup(id, getProjectIdentifier());
        } else {
            return null;
        }
    }

    public DBMGroup getNextMemberOfGroup(DBMGroup cur) {
        DBMLibrary library = new DBMLibrary();
        // A null cur is sent as -1 instead of being dereferenced, and the result follows the same
        // negative-means-null rule as getFirstMemberOfGroup.
        int curid = -1;
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        }
        int id = library.getNextMemberOfGroupOfRole(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            return new DBMGroup(id, getProjectIdentifier());
        } else {
            return null;
        }
    }

    public DBMGroup getPreviousMemberOfGroup(DBMGroup cur) {
        DBMLibrary library = new DBMLibrary();
        int curid = -1;
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        }
        int id = library.getPreviousMemberOfGroupOfRole(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            return new DBMGroup(id, getProjectIdentifier());
        } else {
            return null;
        }
    }

    /**
     * This overload passes only the role's ids, while the one below also names a group; cur there
     * must not be null, because its id is read without a check.
     */
    public void removeMemberOfGroup() {
        DBMLibrary library = new DBMLibrary();
        library.removeMemberOfGroupOfRole(getObjectIdentifier(), getProjectIdentifier());
    }

    public void removeMemberOfGroup(DBMGroup cur) {
        DBMLibrary library = new DBMLibrary();
        library.removeMemberOfGroupOfRole(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
    }

    public DBMEntityType getFirstEntityType() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getFirstEntityTypeOfRole(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            return new DBMEntityType(id, getProjectIdentifier());
        } else {
            return null;
        }
    }

    public DBMEntityType getLastEntityType() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getLastEntityTypeOfRole(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            return new DBMEntityType(id, getProjectIdentifier());
        } else {
            return null;
        }
    }

    public DBMEntityType getNextEntityType(DBMEntityType cur) {
        DBMLibrary library = new DBMLibrary();
        int curid = -1;
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        }
        int id = library.getNextEntityTypeOfRole(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            return new DBMEntityType(id, getProjectIdentifier());
        } else {
            return null;
        }
    }

    public DBMEntityType getPreviousEntityType(DBMEntityType cur) {
        DBMLibrary library = new DBMLibrary();
        int curid = -1;
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        }
        int id = library.getPreviousEntityTypeOfRole(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            return new DBMEntityType(id, getProjectIdentifier());
        } else {
            return null;
        }
    }

    /**
     * cur must be non-null here and in addNextEntityType, where only prev may be null and is then
     * sent as -1.
     */
    public void addFirstEntityType(DBMEntityType cur) {
        DBMLibrary library = new DBMLibrary();
        library.addFirstEntityTypeOfRole(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
    }

    public void addNextEntityType(DBMEntityType cur, DBMEntityType prev) {
        DBMLibrary library = new DBMLibrary();
        int previd = -1;
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        }
        library.addNextEntityTypeOfRole(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier(), previd);
    }

    public void removeEntityType() {
        DBMLibrary library = new DBMLibrary();
        library.removeEntityTypeOfRole(getObjectIdentifier(), getProjectIdentifier());
    }

    /**
     * The library returns a single id for the role's relationship type, and a negative value gives
     * null.
     */
    public DBMRelationshipType getRelationshipType() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getRelationshipTypeOfRole(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            return new DBMRelationshipType(id, getProjectIdentifier());
        } else {
            return null;
        }
    }

    public void removeRelationshipType() {
        DBMLibrary library = new DBMLibrary();
        library.removeRelationshipTypeOfRole(getObjectIdentifier(), getProjectIdentifier());
    }

    /**
     * show is forwarded unchanged, and each returned id becomes a DBMRelationshipType in the same
     * order, e.g. ids {5, 9} give a two-element array of wrappers for 5 and 9. A null id array and
     * an empty one both come back as null, never as an empty array.
     */
    public Object[] transformIntoRelationshipType(boolean show) {
        DBMLibrary library = new DBMLibrary();
        int[] idarray = library.transformRoleIntoRelationshipType(getObjectIdentifier(), getProjectIdentifier(), show);
        if (idarray != null && idarray.length > 0) {
            Object[] objarray = new Object[idarray.length];
            for (int i = 0; i < idarray.length; i++) {
                objarray[i] = new DBMRelationshipType(idarray[i], getProjectIdentifier());
            }
            return objarray;
        } else {
            return null;
        }
    }
}
