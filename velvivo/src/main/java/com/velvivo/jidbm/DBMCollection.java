package com.velvivo.jidbm;

/**
 * This class describes a collection within a project - actually the
 * getXXXDataObject methods for collectoins differ from the getXXX methods of the
 * class dbmproject. The data objects of a collection cannot be obtained by
 * addressing a number V access to the ith element of a collection alays
 * requires an iteration over all previous members. In order to obtain the
 * logical successor or predecessor of some collection element, it is therefore
 * always necessary to pass the 'current' element.
 */

public class DBMCollection extends DBMConcreteObject {

    /**
     * In the constructor we check the type of the collection object we are
     * trying to access.
     *
     * @param id Unique ID of the collection in the dbm database
     * @param sysid ID of the DBM project
     */
    public DBMCollection(int id, long sysid) {
        super(id, sysid);
        // Runs after super() because Java requires the superclass constructor call first. The id
        // is checked against generic object type 4 within project sysid before the instance is
        // used.
        DBMLibrary.checkGenericObject(id, sysid, 4);
    }

    /**
     * Deletes the collection that is represented by the DBMCollection
     * instance.
     */
    public void deleteCollection() {
        DBMLibrary dbm = new DBMLibrary();
        // Deletion works on the stored ids only. This instance keeps those ids afterwards and is
        // not invalidated here.
        dbm.deleteCollection(this.getObjectIdentifier(), this.getProjectIdentifier());
    }

    /**
     * Returns the first element in a collection.
     *
     * @return Fist element of the collection. Null otherwise.
     */
    public DBMDataObject getFirstDataObject() {
        // A fresh DBMLibrary is made per call. This class holds no state beyond the collection and
        // project ids it inherits.
        DBMLibrary dbm = new DBMLibrary();

        // Only ids of 0 and above count as members. Any negative id means the collection has no
        // first element, and null is returned.
        int id = dbm.getFirstDataObjectOfCollection(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            // The member's concrete class is chosen from its type code in the project. These codes
            // are the same ones the typed getters compare against: 6 compound attribute, 7 simple
            // attribute, 11 entity type, 12 relationship type, 40 processing unit, 47 consumption,
            // 48 resource, 61 state. A new member kind has to be added to all four switches for
            // its typed getters to find it.
            switch (dbm.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
                case 6:
                    return new DBMCompoundAttribute(id, this.getProjectIdentifier());
                case 7:
                    return new DBMSimpleAttribute(id, this.getProjectIdentifier());
                case 11:
                    return new DBMEntityType(id, this.getProjectIdentifier());
                case 12:
                    return new DBMRelationshipType(id, this.getProjectIdentifier());
                case 40:
                    return new DBMProcessingUnit(id, this.getProjectIdentifier());
                case 47:
                    return new DBMConsumption(id, this.getProjectIdentifier());
                case 48:
                    return new DBMResource(id, this.getProjectIdentifier());
                case 61:
                    return new DBMState(id, this.getProjectIdentifier());
                // Any other type code also yields null, which callers cannot tell apart from "no
                // element". The typed scans that walk with getNextDataObject or
                // getPreviousDataObject therefore stop at such a member and never reach the
                // members beyond it.
                default:
                    return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the last element in a collection.
     *
     * @return Last element of the collection. Null otherwise.
     */
    public DBMDataObject getLastDataObject() {
        DBMLibrary dbm = new DBMLibrary();

        // As in getFirstDataObject, a negative id means the collection is empty and null is
        // returned.
        int id = dbm.getLastDataObjectOfCollection(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            switch (dbm.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
                case 6:
                    return new DBMCompoundAttribute(id, this.getProjectIdentifier());
                case 7:
                    return new DBMSimpleAttribute(id, this.getProjectIdentifier());
                case 11:
                    return new DBMEntityType(id, this.getProjectIdentifier());
                case 12:
                    return new DBMRelationshipType(id, this.getProjectIdentifier());
                case 40:
                    return new DBMProcessingUnit(id, this.getProjectIdentifier());
                case 47:
                    return new DBMConsumption(id, this.getProjectIdentifier());
                case 48:
                    return new DBMResource(id, this.getProjectIdentifier());
                case 61:
                    return new DBMState(id, this.getProjectIdentifier());
                default:
                    return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the successor of a dedicated element in a collection.
     *
     * @param cur The element of which the logical succesor should be returned.
     * @return Logical successor of this element. Null otherwise.
     */
    public DBMDataObject getNextDataObject(DBMDataObject cur) {
        DBMLibrary dbm = new DBMLibrary();
        int curid;

        // A null cur is sent to the library as id -1 instead of being dereferenced, so this method
        // does not throw on null input.
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        } else {
            curid = -1;
        }

        // Each call asks the library again and nothing is cached here. A collection changed
        // between calls is seen as it is at the moment of the call.
        int id = dbm.getNextDataObjectOfCollection(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            switch (dbm.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
                case 6:
                    return new DBMCompoundAttribute(id, this.getProjectIdentifier());
                case 7:
                    return new DBMSimpleAttribute(id, this.getProjectIdentifier());
                case 11:
                    return new DBMEntityType(id, this.getProjectIdentifier());
                case 12:
                    return new DBMRelationshipType(id, this.getProjectIdentifier());
                case 40:
                    return new DBMProcessingUnit(id, this.getProjectIdentifier());
                case 47:
                    return new DBMConsumption(id, this.getProjectIdentifier());
                case 48:
                    return new DBMResource(id, this.getProjectIdentifier());
                case 61:
                    return new DBMState(id, this.getProjectIdentifier());
                default:
                    return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the predecessor of a dedicated element in a collection.
     *
     * @param cur The element of which the logical predecessor should be
     * returned.
     * @return Logical predecessor of this element. Null otherwise.
     */
    public DBMDataObject getPreviousDataObject(DBMDataObject cur) {
        DBMLibrary dbm = new DBMLibrary();
        int curid;

        // A null cur is sent as id -1, as in getNextDataObject.
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        } else {
            curid = -1;
        }

        int id = dbm.getPreviousDataObjectOfCollection(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            switch (dbm.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
                case 6:
                    return new DBMCompoundAttribute(id, this.getProjectIdentifier());
                case 7:
                    return new DBMSimpleAttribute(id, this.getProjectIdentifier());
                case 11:
                    return new DBMEntityType(id, this.getProjectIdentifier());
                case 12:
                    return new DBMRelationshipType(id, this.getProjectIdentifier());
                case 40:
                    return new DBMProcessingUnit(id, this.getProjectIdentifier());
                case 47:
                    return new DBMConsumption(id, this.getProjectIdentifier());
                case 48:
                    return new DBMResource(id, this.getProjectIdentifier());
                case 61:
                    return new DBMState(id, this.getProjectIdentifier());
                default:
                    return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the first element in a collection that is of type DBMConsumption.
     *
     * @return The first consumption
     */
    public DBMConsumption getFirstDataObjectConsumption() {
        // Linear scan from the head, with one library round trip per step. Example: if the first
        // consumption is the third member, this costs one getFirstDataObject call and two
        // getNextDataObject calls. Each of those calls also makes a type lookup.
        DBMDataObject obj;
        obj = getFirstDataObject();
        while (obj != null) {
            // The cast holds only while getObjectType reports 47 for exactly the objects that the
            // switches map to DBMConsumption. If the two disagree, the cast fails with
            // ClassCastException.
            if (obj.getObjectType() == 47) {
                return (DBMConsumption) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the last element in a collection that is of type DBMConsumption.
     *
     * @return The last consumption
     */
    public DBMConsumption getLastDataObjectConsumption() {
        DBMDataObject obj;
        // Scans backward from the tail. When there are several consumptions, the one nearest the
        // end is returned.
        obj = getLastDataObject();
        while (obj != null) {
            if (obj.getObjectType() == 47) {
                return (DBMConsumption) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the logical successor of a dedicated element in a collection that
     * is of type DBMConsumption.
     *
     * @param cur The element of which the logical succesor should be returned.
     * @return Logical successor of this element. Null otherwise.
     */
    public DBMConsumption getNextDataObjectConsumption(DBMConsumption cur) {
        DBMDataObject obj;
        // Starts at cur's successor, so cur itself is never returned, even when it is a
        // consumption. Feeding each result back in as cur visits every consumption in order and
        // ends with null. A null cur reaches the library as -1 through getNextDataObject.
        obj = getNextDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 47) {
                return (DBMConsumption) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the predecessor of a dedicated element in a collection that is of
     * type DBMConsumption.
     *
     * @param cur The element of which the logical predecessor should be
     * returned.
     * @return Logical predecessor of this element. Null otherwise.
     */
    public DBMConsumption getPreviousDataObjectConsumption(DBMConsumption cur) {
        DBMDataObject obj;
        // Starts at cur's predecessor and walks toward the head, so cur itself is never a result.
        // The first consumption met on the way back is returned.
        obj = getPreviousDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 47) {
                return (DBMConsumption) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the first element in a collection that is of type DBMState.
     *
     * @return The first state
     */
    public DBMState getFirstDataObjectState() {
        DBMDataObject obj;
        obj = getFirstDataObject();
        while (obj != null) {
            // Same forward scan as getFirstDataObjectConsumption, matching type code 61, which the
            // switches map to DBMState.
            if (obj.getObjectType() == 61) {
                return (DBMState) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the last element in a collection that is of type DBMState.
     *
     * @return The last state
     */
    public DBMState getLastDataObjectState() {
        DBMDataObject obj;
        obj = getLastDataObject();
        while (obj != null) {
            // Backward scan from the tail. Of several states, the one nearest the end wins.
            if (obj.getObjectType() == 61) {
                return (DBMState) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the logical successor of a dedicated element in a collection that
     * is of type DBMState.
     *
     * @param cur The element of which the logical succesor should be returned.
     * @return Logical successor of this element. Null otherwise.
     */
    public DBMState getNextDataObjectState(DBMState cur) {
        DBMDataObject obj;
        // Begins after cur, so cur is never returned. Chaining the results visits all states in
        // order.
        obj = getNextDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 61) {
                return (DBMState) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the predecessor of a dedicated element in a collection that is of
     * type DBMState.
     *
     * @param cur The element of which the logical predecessor should be
     * returned.
     * @return Logical predecessor of this element. Null otherwise.
     */
    public DBMState getPreviousDataObjectState(DBMState cur) {
        DBMDataObject obj;
        obj = getPreviousDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 61) {
                return (DBMState) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the first element in a collection that is of type DBMResource.
     *
     * @return The first resource
     */
    public DBMResource getFirstDataObjectResource() {
        DBMDataObject obj;
        obj = getFirstDataObject();
        while (obj != null) {
            // Type code 48 is mapped to DBMResource in the switches, which keeps the cast valid.
            if (obj.getObjectType() == 48) {
                return (DBMResource) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the last element in a collection that is of type DBMResource.
     *
     * @return The last resource
     */
    public DBMResource getLastDataObjectResource() {
        DBMDataObject obj;
        obj = getLastDataObject();
        while (obj != null) {
            if (obj.getObjectType() == 48) {
                return (DBMResource) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the logical successor of a dedicated element in a collection that
     * is of type DBMResource.
     *
     * @param cur The element of which the logical succesor should be returned.
     * @return Logical successor of this element. Null otherwise.
     */
    public DBMResource getNextDataObjectResource(DBMResource cur) {
        DBMDataObject obj;
        // Begins after cur. A null cur is passed on as -1.
        obj = getNextDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 48) {
                return (DBMResource) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the predecessor of a dedicated element in a collection that is of
     * type DBMResource.
     *
     * @param cur The element of which the logical predecessor should be
     * returned.
     * @return Logical predecessor of this element. Null otherwise.
     */
    public DBMResource getPreviousDataObjectResource(DBMResource cur) {
        DBMDataObject obj;
        obj = getPreviousDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 48) {
                return (DBMResource) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the first element in a collection that is of type
     * DBMProcessingUnit.
     *
     * @return The first processing unit
     */
    public DBMProcessingUnit getFirstDataObjectProcessingUnit() {
        DBMDataObject obj;
        obj = getFirstDataObject();
        while (obj != null) {
            // Type code 40 is mapped to DBMProcessingUnit in the switches, which keeps the cast
            // valid.
            if (obj.getObjectType() == 40) {
                return (DBMProcessingUnit) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the last element in a collection that is of type
     * DBMProcessingUnit.
     *
     * @return The last processing unit
     */
    public DBMProcessingUnit getLastDataObjectProcessingUnit() {
        DBMDataObject obj;
        obj = getLastDataObject();
        while (obj != null) {
            if (obj.getObjectType() == 40) {
                return (DBMProcessingUnit) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the logical successor of a dedicated element in a collection that
     * is of type DBMProcessingUnit.
     *
     * @param cur The element of which the logical succesor should be returned.
     * @return Logical successor of this element. Null otherwise.
     */
    public DBMProcessingUnit getNextDataObjectProcessingUnit(DBMProcessingUnit cur) {
        DBMDataObject obj;
        // Begins after cur, so cur itself is never a result.
        obj = getNextDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 40) {
                return (DBMProcessingUnit) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the predecessor of a dedicated element in a collection that is of
     * type DBMProcessingUnit.
     *
     * @param cur The element of which the logical predecessor should be
     * returned.
     * @return Logical predecessor of this element. Null otherwise.
     */
    public DBMProcessingUnit getPreviousDataObjectProcessingUnit(DBMProcessingUnit cur) {
        DBMDataObject obj;
        obj = getPreviousDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 40) {
                return (DBMProcessingUnit) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the first element in a collection that is of type
     * DBMRelationshipType.
     *
     * @return The first relship type
     */
    public DBMRelationshipType getFirstDataObjectRelationshipType() {
        DBMDataObject obj;
        obj = getFirstDataObject();
        while (obj != null) {
            // Type code 12 is mapped to DBMRelationshipType in the switches, which keeps the cast
            // valid.
            if (obj.getObjectType() == 12) {
                return (DBMRelationshipType) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the last element in a collection that is of type
     * DBMRelationshipType.
     *
     * @return The last relationship type
     */
    public DBMRelationshipType getLastDataObjectRelationshipType() {
        DBMDataObject obj;
        obj = getLastDataObject();
        while (obj != null) {
            if (obj.getObjectType() == 12) {
                return (DBMRelationshipType) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the logical successor of a dedicated element in a collection that
     * is of type DBMRelationshipType.
     *
     * @param cur The element of which the logical succesor should be returned.
     * @return Logical successor of this element. Null otherwise.
     */
    public DBMRelationshipType getNextDataObjectRelationshipType(DBMRelationshipType cur) {
        DBMDataObject obj;
        // Begins after cur, so cur itself is never a result.
        obj = getNextDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 12) {
                return (DBMRelationshipType) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the predecessor of a dedicated element in a collection that is of
     * type DBMRelationshipType.
     *
     * @param cur The element of which the logical predecessor should be
     * returned.
     * @return Logical predecessor of this element. Null otherwise.
     */
    public DBMRelationshipType getPreviousDataObjectRelationshipType(DBMRelationshipType cur) {
        DBMDataObject obj;
        obj = getPreviousDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 12) {
                return (DBMRelationshipType) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the first element in a collection that is of type
     * DBMEntityType.
     *
     * @return The first entity type
     */
    public DBMEntityType getFirstDataObjectEntityType() {
        DBMDataObject obj;
        obj = getFirstDataObject();
        while (obj != null) {
            // Type code 11 is mapped to DBMEntityType in the switches, which keeps the cast valid.
            if (obj.getObjectType() == 11) {
                return (DBMEntityType) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the last element in a collection that is of type
     * DBMEntityType.
     *
     * @return The last entity type
     */
    public DBMEntityType getLastDataObjectEntityType() {
        DBMDataObject obj;
        obj = getLastDataObject();
        while (obj != null) {
            if (obj.getObjectType() == 11) {
                return (DBMEntityType) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the logical successor of a dedicated element in a collection that
     * is of type DBMEntityType.
     *
     * @param cur The element of which the logical succesor should be returned.
     * @return Logical successor of this element. Null otherwise.
     */
    public DBMEntityType getNextDataObjectEntityType(DBMEntityType cur) {
        DBMDataObject obj;
        // Begins after cur, so cur itself is never a result.
        obj = getNextDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 11) {
                return (DBMEntityType) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the predecessor of a dedicated element in a collection that is of
     * type DBMEntityType.
     *
     * @param cur The element of which the logical predecessor should be
     * returned.
     * @return Logical predecessor of this element. Null otherwise.
     */
    public DBMEntityType getPreviousDataObjectEntityType(DBMEntityType cur) {
        DBMDataObject obj;
        obj = getPreviousDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 11) {
                return (DBMEntityType) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the first element in a collection that is of type
     * DBMSimpleAttribute.
     *
     * @return The first simple attribute type
     */
    public DBMSimpleAttribute getFirstDataObjectSimpleAttribute() {
        DBMDataObject obj;
        obj = getFirstDataObject();
        while (obj != null) {
            // Type code 7 is mapped to DBMSimpleAttribute in the switches, which keeps the cast
            // valid.
            if (obj.getObjectType() == 7) {
                return (DBMSimpleAttribute) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the last element in a collection that is of type
     * DBMSimpleAttribute.
     *
     * @return The last simple attribute type
     */
    public DBMSimpleAttribute getLastDataObjectSimpleAttribute() {
        DBMDataObject obj;
        obj = getLastDataObject();
        while (obj != null) {
            if (obj.getObjectType() == 7) {
                return (DBMSimpleAttribute) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the logical successor of a dedicated element in a collection that
     * is of type DBMSimpleAttribute.
     *
     * @param cur The element of which the logical succesor should be returned.
     * @return Logical successor of this element. Null otherwise.
     */
    public DBMSimpleAttribute getNextDataObjectSimpleAttribute(DBMSimpleAttribute cur) {
        DBMDataObject obj;
        // Begins after cur, so cur itself is never a result.
        obj = getNextDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 7) {
                return (DBMSimpleAttribute) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the predecessor of a dedicated element in a collection that is of
     * type DBMSimpleAttribute.
     *
     * @param cur The element of which the logical predecessor should be
     * returned.
     * @return Logical predecessor of this element. Null otherwise.
     */
    public DBMSimpleAttribute getPreviousDataObjectSimpleAttribute(DBMSimpleAttribute cur) {
        DBMDataObject obj;
        obj = getPreviousDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 7) {
                return (DBMSimpleAttribute) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the first element in a collection that is of type
     * DBMCompoundAttribute.
     *
     * @return The first compound attribute type
     */
    public DBMCompoundAttribute getFirstDataObjectCompoundAttribute() {
        DBMDataObject obj;
        obj = getFirstDataObject();
        while (obj != null) {
            // Type code 6 is mapped to DBMCompoundAttribute in the switches, which keeps the cast
            // valid.
            if (obj.getObjectType() == 6) {
                return (DBMCompoundAttribute) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the last element in a collection that is of type
     * DBMCompoundAttribute.
     *
     * @return The last compound attribute type
     */
    public DBMCompoundAttribute getLastDataObjectCompoundAttribute() {
        DBMDataObject obj;
        obj = getLastDataObject();
        while (obj != null) {
            if (obj.getObjectType() == 6) {
                return (DBMCompoundAttribute) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the logical successor of a dedicated element in a collection that
     * is of type DBMCompoundAttribute.
     *
     * @param cur The element of which the logical succesor should be returned.
     * @return Logical successor of this element. Null otherwise.
     */
    public DBMCompoundAttribute getNextDataObjectCompoundAttribute(DBMCompoundAttribute cur) {
        DBMDataObject obj;
        // Begins after cur, so cur itself is never a result.
        obj = getNextDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 6) {
                return (DBMCompoundAttribute) obj;
            }
            obj = getNextDataObject(obj);
        }
        return null;
    }

    /**
     * Returns the predecessor of a dedicated element in a collection that is of
     * type DBMCompoundAttribute.
     *
     * @param cur The element of which the logical predecessor should be
     * returned.
     * @return Logical predecessor of this element. Null otherwise.
     */
    public DBMCompoundAttribute getPreviousDataObjectCompoundAttribute(DBMCompoundAttribute cur) {
        DBMDataObject obj;
        obj = getPreviousDataObject(cur);
        while (obj != null) {
            if (obj.getObjectType() == 6) {
                return (DBMCompoundAttribute) obj;
            }
            obj = getPreviousDataObject(obj);
        }
        return null;
    }

    /**
     * Adds a new element to the front of the collection.
     *
     * @param cur The data object to add
     */
    public void addFirstDataObject(DBMDataObject cur) {
        DBMLibrary dbm = new DBMLibrary();
        // cur must not be null. Its id is read here, and a null cur throws NullPointerException
        // before the library is called.
        dbm.addFirstDataObjectOfCollection(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
    }

    /**
     * Adds a new element to a collection after another element.
     *
     * @param cur The element to add
     * @param prev The element after which the element should be added
     */
    public void addNextDataObject(DBMDataObject cur, DBMDataObject prev) {
        DBMLibrary dbm = new DBMLibrary();
        int previd;
        // A null prev is sent to the library as -1. Unlike prev, cur is dereferenced without a
        // check.
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        } else {
            previd = -1;
        }
        // A null cur throws NullPointerException here, before anything is added.
        dbm.addNextDataObjectOfCollection(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier(), previd);
    }

    /**
     * Removes an element from a collection.
     *
     * @param cur The element to remove
     */
    public void removeDataObject(DBMDataObject cur) {
        DBMLibrary dbm = new DBMLibrary();
        // The link is removed through the member, the library call that names both.
        dbm.removeCollectionOfDataObject(cur.getObjectIdentifier(), getProjectIdentifier(), getObjectIdentifier());
    }

    /**
     * Returnes the schema to which the current collection has been added.
     *
     * @return The schema of the collection. Null otherwise.
     */
    public DBMSchema getSchema() {
        DBMLibrary dbm = new DBMLibrary();

        int id = dbm.getSchemaOfCollection(getObjectIdentifier(), getProjectIdentifier());
        // A negative id means the collection is attached to no schema, and null is returned.
        if (id > -1) {
            return new DBMSchema(id, this.getProjectIdentifier());
        } else {
            return null;
        }
    }

    /**
     * Removes a collection from a schema.
     */
    public void removeSchema() {
        DBMLibrary dbm = new DBMLibrary();
        // The call names the collection by its own ids only. No schema id is passed.
        dbm.removeSchemaOfCollection(this.getObjectIdentifier(), this.getProjectIdentifier());
    }
}
