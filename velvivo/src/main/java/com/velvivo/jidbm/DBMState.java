/*
 * Handle for a state object, identified by an object id and a project id, that links to an ordered
 * set of environments and to one generic object. Environment navigation and insertion follow a
 * first/last/next/previous pattern: a negative id from the library means none, and null handles
 * are sent as -1. getGenericObject reads the linked object's id, then its type code, and a large
 * switch builds the matching wrapper class.
 */
package com.velvivo.jidbm;

public class DBMState extends DBMDataObject {

    /**
     * Type code 61 is checked after super runs; both type switches in this package map the same
     * code back to DBMState.
     */
    public DBMState(int id, long sysid) {
        super(id, sysid);
        DBMLibrary.checkGenericObject(id, sysid, 61);
    }

    public void deleteState() {
        DBMLibrary library = new DBMLibrary();
        library.deleteState(getObjectIdentifier(), getProjectIdentifier());
    }

    public DBMEnvironment getFirstEnvironment() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getFirstEnvironmentOfState(getObjectIdentifier(), getProjectIdentifier());
        // A negative id of any value means no environment and produces null.
        if (id > -1) {
            return new DBMEnvironment(id, getProjectIdentifier());
        } else {
            return null;
        }
    }

    public DBMEnvironment getLastEnvironment() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getLastEnvironmentOfState(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            return new DBMEnvironment(id, getProjectIdentifier());
        } else {
            return null;
        }
    }

    /**
     * A null cur sends -1 rather than failing, and the returned handle can be passed back in as
     * cur on the next call.
     */
    public DBMEnvironment getNextEnvironment(DBMEnvironment cur) {
        DBMLibrary library = new DBMLibrary();
        int curid = -1;
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        }
        int id = library.getNextEnvironmentOfState(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            return new DBMEnvironment(id, getProjectIdentifier());
        } else {
            return null;
        }
    }

    /**
     * Mirrors getNextEnvironment in the opposite direction, with the same null-to -1 mapping and
     * the same negative-means-null result.
     */
    public DBMEnvironment getPreviousEnvironment(DBMEnvironment cur) {
        DBMLibrary library = new DBMLibrary();
        int curid = -1;
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        }
        int id = library.getPreviousEnvironmentOfState(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            return new DBMEnvironment(id, getProjectIdentifier());
        } else {
            return null;
        }
    }

    /**
     * cur is dereferenced without a check, so it must be non-null; only prev in addNextEnvironment
     * may be null, and -1 is then sent as its id.
     */
    public void addFirstEnvironment(DBMEnvironment cur) {
        DBMLibrary library = new DBMLibrary();
        library.addFirstEnvironmentOfState(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
    }

    public void addNextEnvironment(DBMEnvironment cur, DBMEnvironment prev) {
        DBMLibrary library = new DBMLibrary();
        int previd = -1;
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        }
        library.addNextEnvironmentOfState(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier(), previd);
    }

    /**
     * Takes no environment argument, so only the state's own ids reach the library.
     */
    public void removeEnvironment() {
        DBMLibrary library = new DBMLibrary();
        library.removeEnvironmentOfState(getObjectIdentifier(), getProjectIdentifier());
    }

    /**
     * Makes two library calls, one for the id and one for its type code; e.g. code 16 yields a
     * DBMGroup with that id.
     */
    public DBMGenericObject getGenericObject() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getGenericObjectOfState(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            // wrap the id in the class matching its object type code
            switch (library.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
            // Code 1 builds a DBMProject from the project id alone, so the id fetched above is not
            // passed on.
            case 1:
                return new DBMProject(getProjectIdentifier());
            case 2:
                return new DBMSchema(id, getProjectIdentifier());
            case 13:
                return new DBMCluster(id, getProjectIdentifier());
            case 11:
                return new DBMEntityType(id, getProjectIdentifier());
            case 12:
                return new DBMRelationshipType(id, getProjectIdentifier());
            case 14:
                return new DBMRole(id, getProjectIdentifier());
            case 40:
                return new DBMProcessingUnit(id, getProjectIdentifier());
            case 29:
                return new DBMConnection(id, getProjectIdentifier());
            case 48:
                return new DBMResource(id, getProjectIdentifier());
            case 47:
                return new DBMConsumption(id, getProjectIdentifier());
            case 6:
                return new DBMCompoundAttribute(id, getProjectIdentifier());
            case 7:
                return new DBMSimpleAttribute(id, getProjectIdentifier());
            case 16:
                return new DBMGroup(id, getProjectIdentifier());
            case 4:
                return new DBMCollection(id, getProjectIdentifier());
            case 24:
                return new DBMSubType(id, getProjectIdentifier());
            case 15:
                return new DBMConstraint(id, getProjectIdentifier());
            case 25:
                return new DBMConstraintMember(id, getProjectIdentifier());
            case 37:
                return new DBMUserObject(id, getProjectIdentifier());
            case 38:
                return new DBMUserView(id, getProjectIdentifier());
            case 31:
                return new DBMText(id, getProjectIdentifier());
            case 50:
                return new DBMTextLine(id, getProjectIdentifier());
            case 33:
                return new DBMMetaObject(id, getProjectIdentifier());
            case 34:
                return new DBMMetaProperty(id, getProjectIdentifier());
            case 59:
                return new DBMNote(id, getProjectIdentifier());
            case 60:
                return new DBMNoteRelation(id, getProjectIdentifier());
            case 41:
                return new DBMProductSet(id, getProjectIdentifier());
            case 44:
                return new DBMElement(id, getProjectIdentifier());
            case 45:
                return new DBMElementRelation(id, getProjectIdentifier());
            case 43:
                return new DBMEnvironment(id, getProjectIdentifier());
            case 61:
                return new DBMState(id, getProjectIdentifier());
            case 62:
                return new DBMResourceSubType(id, getProjectIdentifier());
            case 66:
                return new DBMResourceCardinality(id, getProjectIdentifier());
            case 68:
                return new DBMProcessingUnitCardinality(id, getProjectIdentifier());
            // An id whose code is outside these cases returns null, which a caller cannot tell
            // apart from a state with no generic object.
            default:
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Asks the library to drop the generic object link using only the state's own ids; no handle
     * to the linked object is needed or returned.
     */
    public void removeGenericObject() {
        DBMLibrary library = new DBMLibrary();
        library.removeGenericObjectOfState(getObjectIdentifier(), getProjectIdentifier());
    }
}
