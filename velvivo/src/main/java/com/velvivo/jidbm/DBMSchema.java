package com.velvivo.jidbm;

/**
 *
 * <h1>DBMSchema</h1>
 * <h3>Java wrapper for DBMSchema</h3>
 */
public class DBMSchema extends DBMProduct implements DBMProcessingUnitOwner {

    /**
     *
     * Schema type
     */
    public final static char ERASCHEMA = 'E';
    /**
     * These are the codes returned by getType and passed to setType. getTypeName maps each one to
     * its constant's name and anything else to "UNKNOWN".
     */
    public final static char UMLACTIVITY = 'A';
    public final static char UMLCLASSSCHEMA = 'C';
    public final static char UMLUSECASE = 'U';

    /**
     * Constructor to wrap a native DBMSchema to a Java DBMSchema
     *
     * @param id : identifier of native DBMSchema
     * @param sysid : system identifier of native DBMSchema
     * <p>
     */
    public DBMSchema(int id, long sysid) {
        super(id, sysid);
        // Every DBMSchema built in this class, including those returned by copySchema and
        // generateSQL, passes through this check. It can only follow super(...), which Java
        // requires to be the first statement.
        DBMLibrary.checkGenericObject(id, sysid, 2);
    }

    /**
     * Get the schema type
     * <p>
     *
     * @return ERASCHEMA UMLACTIVITY UMLCLASSSCHEMA UMLUSECASE
     * @see setType(char value)
     */
    public char getType() {
        // Each call asks the native side again; this class keeps no copy of the type.
        DBMLibrary library = new DBMLibrary();
        return library.getTypeOfSchema(getObjectIdentifier(), getProjectIdentifier());
    }

    /**
     * Get the schema type name
     * <p>
     *
     * @return ERASCHEMA UMLACTIVITY UMLCLASSSCHEMA UMLUSECASE UNKNOWN
     * @see getType()
     */
    public String getTypeName() {
        // Any char other than the four constants gives "UNKNOWN".
        switch (getType()) {
            case UMLACTIVITY:
                return "UMLACTIVITY";
            case UMLCLASSSCHEMA:
                return "UMLCLASSSCHEMA";
            case ERASCHEMA:
                return "ERASCHEMA";
            case UMLUSECASE:
                return "UMLUSECASE";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Set the schema type
     * <p>
     *
     * @param val ERASCHEMA UMLACTIVITY UMLCLASSSCHEMA or UMLUSECASE
     * @see getType()
     */
    public void setType(char val) {
        DBMLibrary library = new DBMLibrary();
        // No check is made here that val is one of the four constants.
        library.setTypeOfSchema(getObjectIdentifier(), getProjectIdentifier(), val);
    }

    /**
     * Delete the schema
     *
     */
    public void deleteSchema() {
        DBMLibrary library = new DBMLibrary();
        // The call does not clear this wrapper; it keeps its identifiers afterwards.
        library.deleteSchema(getObjectIdentifier(), getProjectIdentifier());
    }

    /**
     * Create ‘type’ user view in schema
     *
     * @param name name of user view
     * @param type type of user view
     * @param zoom screen magnification
     * @param reduce size reduction
     * @param grid_x grid size
     * @param grid_y
     * @param font_size preferred font size
     * @param font_name preferred font name
     * @param text_font_size font size for text attributes
     * @param text_font_name font name for text attributes
     * @param markplan plan to display marked objects
     * @param prev previous user view
     * @return new user view or null on error
     */
    public DBMUserView createUserView(java.lang.String name, short type, short zoom, short reduce,
            int grid_x, int grid_y, short font_size, java.lang.String font_name, short text_font_size,
            java.lang.String text_font_name, int markplan, DBMUserView prev) {
        DBMLibrary library = new DBMLibrary();
        int previd;
        // A null prev is sent as -1. Every method here that takes a neighbour or a cursor maps
        // null the same way.
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        } else {
            previd = -1;
        }
        int id = library.createUserViewOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, type, zoom, reduce, grid_x, grid_y,
                font_size, font_name, text_font_size, text_font_name, markplan, previd);
        // Only negative ids mean failure. An id of 0 is wrapped as valid, which matches the id >
        // -1 test in the getters.
        if (id < 0) {
            return null;
        }
        // The new view is wrapped with this schema's project identifier.
        return new DBMUserView(id, getProjectIdentifier());
    }

    /**
     * Create a processing unit in schema
     *
     * @param name name of processing unit
     * @param short_name short name of processing unit
     * @param type processing unit type
     * @param mode processing unit mode
     * @param schema schema of the processing unit
     * @param prev previous processing unit
     * @return new processing unit or null on error
     */
    @Override
    public DBMProcessingUnit createProcessingUnit(java.lang.String name,
            java.lang.String short_name, char type, char mode, DBMSchema schema, DBMProcessingUnit prev) {
        DBMLibrary library = new DBMLibrary();
        int previd;
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        } else {
            previd = -1;
        }
        // schema must not be null, since its identifier is read. It is passed separately from this
        // schema's own identifier.
        int id = library.createProcessingUnitOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, short_name, type, mode,
                schema.getObjectIdentifier(), previd);
        if (id < 0) {
            return null;
        }
        return new DBMProcessingUnit(id, getProjectIdentifier());
    }

    /**
     * Create consumption in schema
     *
     * @param name name of consumption/entity
     * @param short_name short name of consumption/entity
     * @return new consumption or null on error
     */
    public DBMConsumption createConsumption(java.lang.String name, java.lang.String short_name) {
        DBMLibrary library = new DBMLibrary();
        int id = library.createConsumptionOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, short_name);
        if (id < 0) {
            return null;
        }
        // A negative id gives null; an id of 0 or above is wrapped in this schema's project.
        return new DBMConsumption(id, getProjectIdentifier());
    }

    /**
     * Create state in schema
     *
     * @param name name of state
     * @param short_name short name of state
     * @param generic_object reference object for state
     * @return new state or null on error
     */
    public DBMState createState(java.lang.String name, java.lang.String short_name, DBMGenericObject generic_object) {
        DBMLibrary library = new DBMLibrary();
        // generic_object must not be null, since its identifier is read.
        int id = library.createStateOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, short_name, generic_object.getObjectIdentifier());
        if (id < 0) {
            return null;
        }
        return new DBMState(id, getProjectIdentifier());
    }

    /**
     * Create resource in schema
     *
     * @param name name of resource
     * @param short_name short name of resource
     * @param type resource type
     * @return new resource or null on error
     */
    public DBMResource createResource(java.lang.String name, java.lang.String short_name, char type) {
        DBMLibrary library = new DBMLibrary();
        // type is passed through without any check in this class.
        int id = library.createResourceOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, short_name, type);
        if (id < 0) {
            return null;
        }
        return new DBMResource(id, getProjectIdentifier());
    }

    /**
     * Create relationship type in schema
     *
     * @param name name of relationship-type
     * @param short_name short name of relationship-type
     * @return new relationship-type or null on error
     */
    public DBMRelationshipType createRelationshipType(java.lang.String name,
            java.lang.String short_name) {
        DBMLibrary library = new DBMLibrary();
        int id = library.createRelationshipTypeOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, short_name);
        if (id < 0) {
            return null;
        }
        return new DBMRelationshipType(id, getProjectIdentifier());
    }

    /**
     * Create entity type in schema
     *
     * @param name name of entity-type
     * @param short_name short name of entity-type
     * @return new entity-type or null on error
     */
    public DBMEntityType createEntityType(java.lang.String name, java.lang.String short_name) {
        DBMLibrary library = new DBMLibrary();
        int id = library.createEntityTypeOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, short_name);
        if (id < 0) {
            return null;
        }
        return new DBMEntityType(id, getProjectIdentifier());
    }

    /**
     * Create collection in schema
     *
     * @param name name of collection
     * @param short_name short name of collection
     * @return new collection or null on error
     */
    public DBMCollection createCollection(java.lang.String name, java.lang.String short_name) {
        DBMLibrary library = new DBMLibrary();
        int id = library.createCollectionOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, short_name);
        if (id < 0) {
            return null;
        }
        return new DBMCollection(id, getProjectIdentifier());
    }

    /**
     * Get the user view with specified name, or create a new user view with
     * this name in the schema
     *
     * @param name of the user view
     * @param type type of user view
     * @param zoom screen scaling
     * @param reduce percentage
     * @param grid_x x distance
     * @param grid_y y distance
     * @param font_size >0
     * @param font_name
     * @param text_font_size >0
     * @param text_font_name
     * @param markplan
     * @param prev previous user view or null
     * @return if new, the new user view, if existing, the existing user view, or
     * null on error
     */
    public DBMUserView createUniqueUserView(java.lang.String name, short type, short zoom, short reduce,
            int grid_x, int grid_y, short font_size, java.lang.String font_name,
            short text_font_size, java.lang.String text_font_name, int markplan, DBMUserView prev) {
        DBMLibrary library = new DBMLibrary();
        int previd;
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        } else {
            previd = -1;
        }
        // The caller gets a wrapper either way and cannot tell an existing view from a new one.
        int id = library.createUniqueUserViewOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, type, zoom, reduce, grid_x, grid_y,
                font_size, font_name, text_font_size, text_font_name, markplan, previd);
        if (id < 0) {
            return null;
        }
        return new DBMUserView(id, getProjectIdentifier());
    }

    /**
     * Get the processing unit with specified name, or create a new processing
     * unit with this name in the schema
     *
     * @param name name of the processing unit
     * @param short_name short name of the processing unit
     * @param type type of the processing unit
     * @param mode mode of the processing unit
     * @param schema the schema
     * @param prev previous processing unit
     * @return if new, the new processing unit, if existing, the existing
     * processing unit or null on error
     */
    @Override
    public DBMProcessingUnit createUniqueProcessingUnit(java.lang.String name,
            java.lang.String short_name, char type, char mode, DBMSchema schema, DBMProcessingUnit prev) {
        DBMLibrary library = new DBMLibrary();
        int previd;
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        } else {
            previd = -1;
        }
        // schema must not be null. Whether the unit was found or created is not visible in the
        // result.
        int id = library.createUniqueProcessingUnitOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, short_name, type, mode,
                schema.getObjectIdentifier(), previd);
        if (id < 0) {
            return null;
        }
        return new DBMProcessingUnit(id, getProjectIdentifier());
    }

    /**
     * Get the entity/consumption with specified name, or create a new
     * entity/consumption with this name in the schema
     *
     * @param name of the entity
     * @param short_name
     * @return if new, the new entity, if existing, the existing entity or null
     * on error
     */
    public DBMConsumption createUniqueConsumption(java.lang.String name, java.lang.String short_name) {
        DBMLibrary library = new DBMLibrary();
        // As with the other createUnique methods, a found object and a new one give the same kind
        // of result.
        int id = library.createUniqueConsumptionOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, short_name);
        if (id < 0) {
            return null;
        }
        return new DBMConsumption(id, getProjectIdentifier());
    }

    /**
     * Get the state with specified name, or create a new state with this name
     * in the schema
     *
     * @param name of the state
     * @param short_name
     * @param generic_object
     * @return the state, or null on error
     */
    public DBMState createUniqueState(java.lang.String name, java.lang.String short_name, DBMGenericObject generic_object) {
        DBMLibrary library = new DBMLibrary();
        // generic_object must not be null, even when a state with this name already exists,
        // because its identifier is read before the call.
        int id = library.createUniqueStateOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, short_name,
                generic_object.getObjectIdentifier());
        if (id < 0) {
            return null;
        }
        return new DBMState(id, getProjectIdentifier());
    }

    /**
     * Get the resource with specified name, or create a new resource with this
     * name in the schema
     *
     * @param name of the resource
     * @param short_name short name of the resource
     * @param type
     * @return if new, the new resource, if existing, the existing resource or
     * null on error
     */
    public DBMResource createUniqueResource(java.lang.String name, java.lang.String short_name, char type) {
        DBMLibrary library = new DBMLibrary();
        int id = library.createUniqueResourceOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, short_name, type);
        if (id < 0) {
            return null;
        }
        return new DBMResource(id, getProjectIdentifier());
    }

    /**
     * Get or create the relationship-type with specified name in schema
     * <p>
     *
     * @param name of relationship-type
     * @param short_name short name of relationship-type
     * @return new or existing relationship-type or null on error
     */
    public DBMRelationshipType createUniqueRelationshipType(java.lang.String name,
            java.lang.String short_name) {
        DBMLibrary library = new DBMLibrary();
        int id = library.createUniqueRelationshipTypeOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, short_name);
        if (id < 0) {
            return null;
        }
        return new DBMRelationshipType(id, getProjectIdentifier());
    }

    /**
     * Get or create the entity type with specified name in schema
     * <p>
     *
     * @param name of entity-type
     * @param short_name short name of entity-type
     * @return new or existing entity-type or null on error
     */
    public DBMEntityType createUniqueEntityType(java.lang.String name, java.lang.String short_name) {
        DBMLibrary library = new DBMLibrary();
        int id = library.createUniqueEntityTypeOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, short_name);
        if (id < 0) {
            return null;
        }
        return new DBMEntityType(id, getProjectIdentifier());
    }

    /**
     * Get or create the collection with specified name in schema
     * <p>
     *
     * @param name of collection
     * @param short_name short name of collection
     * @return new or existing collection or null on error
     */
    public DBMCollection createUniqueCollection(java.lang.String name, java.lang.String short_name) {
        DBMLibrary library = new DBMLibrary();
        int id = library.createUniqueCollectionOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, short_name);
        if (id < 0) {
            return null;
        }
        return new DBMCollection(id, getProjectIdentifier());
    }

    /**
     * Copy processing unit from another schema into this schema
     *
     * @param orig original processing unit
     * @param prev previous processing unit
     * @return copy of the processing unit, or null on error
     */
    @Override
    public DBMProcessingUnit copyProcessingUnit(DBMProcessingUnit orig, DBMProcessingUnit prev) {
        DBMLibrary library = new DBMLibrary();
        int previd;
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        } else {
            previd = -1;
        }
        // orig must not be null. The copy is wrapped with this schema's project identifier, not
        // orig's.
        int id = library.copyProcessingUnitOfSchema(getObjectIdentifier(), getProjectIdentifier(), orig.getObjectIdentifier(), previd);
        if (id < 0) {
            return null;
        }
        return new DBMProcessingUnit(id, getProjectIdentifier());
    }

    /**
     * Copy entity/consumption from another schema into this schema
     *
     * @param orig original entity
     * @return copy of the entity or null on error
     */
    public DBMConsumption copyConsumption(DBMConsumption orig) {
        DBMLibrary library = new DBMLibrary();
        // orig must not be null. The copy is wrapped with this schema's project identifier.
        int id = library.copyConsumptionOfSchema(getObjectIdentifier(), getProjectIdentifier(), orig.getObjectIdentifier());
        if (id < 0) {
            return null;
        }
        return new DBMConsumption(id, getProjectIdentifier());
    }

    /**
     * Copy resource from another schema into this schema
     *
     * @param orig original resource
     * @return copy of the resource or null on error
     */
    public DBMResource copyResource(DBMResource orig) {
        DBMLibrary library = new DBMLibrary();
        int id = library.copyResourceOfSchema(getObjectIdentifier(), getProjectIdentifier(), orig.getObjectIdentifier());
        if (id < 0) {
            return null;
        }
        return new DBMResource(id, getProjectIdentifier());
    }

    /**
     * Copy relationship-type from another schema into this schema
     *
     * @param orig original relationship-type
     * @return copy of the relationship-type or null on error
     */
    public DBMRelationshipType copyRelationshipType(DBMRelationshipType orig) {
        DBMLibrary library = new DBMLibrary();
        int id = library.copyRelationshipTypeOfSchema(getObjectIdentifier(), getProjectIdentifier(), orig.getObjectIdentifier());
        if (id < 0) {
            return null;
        }
        return new DBMRelationshipType(id, getProjectIdentifier());
    }

    /**
     * Copy entity type from another schema into this schema
     *
     * @param orig original entity type
     * @return copy of the entity type or null on error
     */
    public DBMEntityType copyEntityType(DBMEntityType orig) {
        DBMLibrary library = new DBMLibrary();
        int id = library.copyEntityTypeOfSchema(getObjectIdentifier(), getProjectIdentifier(), orig.getObjectIdentifier());
        if (id < 0) {
            return null;
        }
        return new DBMEntityType(id, getProjectIdentifier());
    }

    /**
     * Copy collection from another schema into this schema
     *
     * @param orig original collection
     * @return copy of the collection or null on error
     */
    public DBMCollection copyCollection(DBMCollection orig) {
        DBMLibrary library = new DBMLibrary();
        int id = library.copyCollectionOfSchema(getObjectIdentifier(), getProjectIdentifier(), orig.getObjectIdentifier());
        if (id < 0) {
            return null;
        }
        return new DBMCollection(id, getProjectIdentifier());
    }

    /**
     * Get first user view in schema
     *
     * @return first user view of the schema, or null on error
     * @see addFirstUserView
     */
    public DBMUserView getFirstUserView() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getFirstUserViewOfSchema(getObjectIdentifier(), getProjectIdentifier());
        // Any negative id gives null, so the result does not tell an empty list from a failure.
        if (id > -1) {
            return new DBMUserView(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Get last user view in schema
     *
     * @return last user view of the schema, or null on error
     */
    public DBMUserView getLastUserView() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getLastUserViewOfSchema(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            return new DBMUserView(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Get next user view in schema
     *
     * @param cur current user view
     * @return next user view of the schema, or null on error
     * @see addNextUserView
     */
    public DBMUserView getNextUserView(DBMUserView cur) {
        DBMLibrary library = new DBMLibrary();
        int curid;
        // A null cur is sent as -1; what is returned for it is decided on the native side.
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        } else {
            curid = -1;
        }
        int id = library.getNextUserViewOfSchema(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            return new DBMUserView(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Get previous user view in schema
     *
     * @param cur current user view
     * @return previous user view of the schema, or null on error
     */
    public DBMUserView getPreviousUserView(DBMUserView cur) {
        DBMLibrary library = new DBMLibrary();
        int curid;
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        } else {
            curid = -1;
        }
        int id = library.getPreviousUserViewOfSchema(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            return new DBMUserView(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Add the user view to the schema as the first user view
     *
     * @param cur user view to be added
     * @see removeUserView
     * @see getFirstUserView
     */
    public void addFirstUserView(DBMUserView cur) {
        DBMLibrary library = new DBMLibrary();
        // cur must not be null, since its identifier is read.
        library.addFirstUserViewOfSchema(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
    }

    /**
     * Add the user view to the schema behind the given
     *
     * @param cur user view to be added
     * @param prev user view behind which the new user view must be appended or
     * null
     * @see removeUserView
     * @see getFirstUserView
     * @see getLastUserView
     * @see getNextUserView
     * @see getPreviousUserView
     */
    public void addNextUserView(DBMUserView cur, DBMUserView prev) {
        DBMLibrary library = new DBMLibrary();
        int previd;
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        } else {
            previd = -1;
        }
        // cur must not be null. prev may be null and is then sent as -1.
        library.addNextUserViewOfSchema(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier(), previd);
    }

    /**
     * Remove the user view from the schema
     *
     * @see addFirstUserView
     * @see addNextUserView
     */
    public void removeUserView() {
        DBMLibrary library = new DBMLibrary();
        // Only this schema's identifiers are passed, so the call does not name which view is
        // removed.
        library.removeUserViewOfSchema(getObjectIdentifier(), getProjectIdentifier());
    }

    /**
     * Get first note-relationship in schema
     *
     * @return first note-relationship of the schema, or null on error
     * @see addFirstNoteRelation
     */
    @Override
    public DBMNoteRelation getFirstNoteRelation() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getFirstNoteRelationOfSchema(getObjectIdentifier(), getProjectIdentifier());
        // An id of 0 or above is wrapped; any negative id gives null.
        if (id > -1) {
            return new DBMNoteRelation(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Get last note-relationship in schema
     *
     * @return last note-relationship of the schema, or null on error
     */
    @Override
    public DBMNoteRelation getLastNoteRelation() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getLastNoteRelationOfSchema(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            return new DBMNoteRelation(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Get next note-relationship in schema
     *
     * @param cur current note-relationship
     * @return next note-relationship of the schema, or null on error
     * @see addNextNoteRelation
     * @see removeNoteRelation
     */
    @Override
    public DBMNoteRelation getNextNoteRelation(DBMNoteRelation cur) {
        DBMLibrary library = new DBMLibrary();
        int curid;
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        } else {
            curid = -1;
        }
        int id = library.getNextNoteRelationOfSchema(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            return new DBMNoteRelation(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Get previous note-relationship in schema
     *
     * @param cur current note-relationship
     * @return previous note-relationship of the schema, or null on error
     */
    @Override
    public DBMNoteRelation getPreviousNoteRelation(DBMNoteRelation cur) {
        DBMLibrary library = new DBMLibrary();
        int curid;
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        } else {
            curid = -1;
        }
        int id = library.getPreviousNoteRelationOfSchema(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            return new DBMNoteRelation(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Add the note-relationship to the schema as the first note-relationship
     *
     * @param cur note-relationship to be added
     * @see removeNoteRelation
     * @see getFirstNoteRelation
     */
    @Override
    public void addFirstNoteRelation(DBMNoteRelation cur) {
        DBMLibrary library = new DBMLibrary();
        // cur must not be null, since its identifier is read.
        library.addFirstNoteRelationOfSchema(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
    }

    /**
     * Add the note-relationship to the schema behind the given
     *
     * @param cur note-relationship to be added
     * @param prev note-relationship behing which the new note-relationship must
     * be appended or null
     * @see removeNoteRelation
     * @see getFirstNoteRelation
     * @see getLastNoteRelation
     * @see getNextNoteRelation
     */
    @Override
    public void addNextNoteRelation(DBMNoteRelation cur, DBMNoteRelation prev) {
        DBMLibrary library = new DBMLibrary();
        int previd;
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        } else {
            previd = -1;
        }
        // cur must not be null. A null prev is sent as -1.
        library.addNextNoteRelationOfSchema(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier(), previd);
    }

    /**
     * Remove the note-relationship from the schema
     *
     * @see addFirstNoteRelation
     * @see addNextNoteRelation
     */
    @Override
    public void removeNoteRelation() {
        DBMLibrary library = new DBMLibrary();
        // Only this schema's identifiers are passed; no note-relation is named.
        library.removeNoteRelationOfSchema(getObjectIdentifier(), getProjectIdentifier());
    }

    /**
     * Get first processing unit in schema
     *
     * @return first processing unit of the schema, or null on error
     * @see addFirstProcessingUnit
     */
    @Override
    public DBMProcessingUnit getFirstProcessingUnit() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getFirstProcessingUnitOfSchema(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            return new DBMProcessingUnit(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Get last processing unit in schema
     *
     * @return last processing unit of the schema, or null on error
     */
    @Override
    public DBMProcessingUnit getLastProcessingUnit() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getLastProcessingUnitOfSchema(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            return new DBMProcessingUnit(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Get next processing unit in schema
     *
     * @param cur current processing unit
     * @return next processing unit of the schema, or null on error
     * @see addNextProcessingUnit
     * @see removeProcessingUnit
     */
    @Override
    public DBMProcessingUnit getNextProcessingUnit(DBMProcessingUnit cur) {
        DBMLibrary library = new DBMLibrary();
        int curid;
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        } else {
            curid = -1;
        }
        int id = library.getNextProcessingUnitOfSchema(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            return new DBMProcessingUnit(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Get previous processing unit in schema
     *
     * @param cur current processing unit
     * @return previous processing unit of the schema, or null on error
     */
    @Override
    public DBMProcessingUnit getPreviousProcessingUnit(DBMProcessingUnit cur) {
        DBMLibrary library = new DBMLibrary();
        int curid;
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        } else {
            curid = -1;
        }
        int id = library.getPreviousProcessingUnitOfSchema(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            return new DBMProcessingUnit(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Add the processing unit to the schema as the first processing unit
     *
     * @param cur processing unit to be added
     * @see removeProcessingUnit
     * @see getFirstProcessingUnit
     */
    @Override
    public void addFirstProcessingUnit(DBMProcessingUnit cur) {
        DBMLibrary library = new DBMLibrary();
        // cur must not be null, since its identifier is read.
        library.addFirstProcessingUnitOfSchema(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
    }

    /**
     * Add the processing unit to the schema behind the given
     *
     * @param cur processing unit to be added
     * @param prev processing unit behing which the new processing unit must be
     * appended or null
     * @see removeProcessingUnit
     * @see getFirstProcessingUnit
     * @see getLastProcessingUnit
     * @see getNextProcessingUnit
     */
    @Override
    public void addNextProcessingUnit(DBMProcessingUnit cur, DBMProcessingUnit prev) {
        DBMLibrary library = new DBMLibrary();
        int previd;
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        } else {
            previd = -1;
        }
        // cur must not be null. A null prev is sent as -1.
        library.addNextProcessingUnitOfSchema(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier(), previd);
    }

    /**
     * Remove the processing unit from the schema
     *
     * @see addFirstProcessingUnit
     * @see addNextProcessingUnit
     */
    @Override
    public void removeProcessingUnit() {
        DBMLibrary library = new DBMLibrary();
        // Only this schema's identifiers are passed; no processing unit is named.
        library.removeProcessingUnitOfSchema(getObjectIdentifier(), getProjectIdentifier());
    }

    /**
     * Returns start of list of data objects of schema
     *
     * @return first data object
     * @see addFirstDataObject
     * @see getNextDataObject
     * @see addNextDataObject
     * @see removeDataObject
     */
    public DBMDataObject getFirstDataObject() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getFirstDataObjectOfSchema(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            // The id is wrapped according to its native object type code. 47, 7, 6, 40, 48, 11, 61
            // and 12 map to the classes below. Any other code falls through to null, which also
            // ends any walk that loops until null, so objects after it are not reached by such a
            // walk.
            switch (library.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
                case 47:
                    return new DBMConsumption(id, getProjectIdentifier());
                case 7:
                    return new DBMSimpleAttribute(id, getProjectIdentifier());
                case 6:
                    return new DBMCompoundAttribute(id, getProjectIdentifier());
                case 40:
                    return new DBMProcessingUnit(id, getProjectIdentifier());
                case 48:
                    return new DBMResource(id, getProjectIdentifier());
                case 11:
                    return new DBMEntityType(id, getProjectIdentifier());
                case 61:
                    return new DBMState(id, getProjectIdentifier());
                case 12:
                    return new DBMRelationshipType(id, getProjectIdentifier());
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Returns last data object of schema
     *
     * @return last data object
     * @see addFirstDataObject
     * @see getNextDataObject
     * @see addNextDataObject
     * @see removeDataObject
     */
    public DBMDataObject getLastDataObject() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getLastDataObjectOfSchema(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            // Same type-code mapping as getFirstDataObject. The four copies of this switch have to
            // list the same codes and classes.
            switch (library.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
                case 47:
                    return new DBMConsumption(id, getProjectIdentifier());
                case 7:
                    return new DBMSimpleAttribute(id, getProjectIdentifier());
                case 6:
                    return new DBMCompoundAttribute(id, getProjectIdentifier());
                case 40:
                    return new DBMProcessingUnit(id, getProjectIdentifier());
                case 48:
                    return new DBMResource(id, getProjectIdentifier());
                case 11:
                    return new DBMEntityType(id, getProjectIdentifier());
                case 61:
                    return new DBMState(id, getProjectIdentifier());
                case 12:
                    return new DBMRelationshipType(id, getProjectIdentifier());
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Returns next data object of schema
     *
     * @param cur current data object
     * @return next data object
     * @see addNextDataObject
     */
    public DBMDataObject getNextDataObject(DBMDataObject cur) {
        DBMLibrary library = new DBMLibrary();
        int curid;
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        } else {
            curid = -1;
        }
        int id = library.getNextDataObjectOfSchema(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            // Same type-code mapping as getFirstDataObject; keep it in step with the other three
            // copies.
            switch (library.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
                case 47:
                    return new DBMConsumption(id, getProjectIdentifier());
                case 7:
                    return new DBMSimpleAttribute(id, getProjectIdentifier());
                case 6:
                    return new DBMCompoundAttribute(id, getProjectIdentifier());
                case 40:
                    return new DBMProcessingUnit(id, getProjectIdentifier());
                case 48:
                    return new DBMResource(id, getProjectIdentifier());
                case 11:
                    return new DBMEntityType(id, getProjectIdentifier());
                case 61:
                    return new DBMState(id, getProjectIdentifier());
                case 12:
                    return new DBMRelationshipType(id, getProjectIdentifier());
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Returns previous data object of schema
     *
     * @param cur current data object
     * @return previous data object
     */
    public DBMDataObject getPreviousDataObject(DBMDataObject cur) {
        DBMLibrary library = new DBMLibrary();
        int curid;
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        } else {
            curid = -1;
        }
        int id = library.getPreviousDataObjectOfSchema(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            // Same type-code mapping as getFirstDataObject; keep it in step with the other three
            // copies.
            switch (library.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
                case 47:
                    return new DBMConsumption(id, getProjectIdentifier());
                case 7:
                    return new DBMSimpleAttribute(id, getProjectIdentifier());
                case 6:
                    return new DBMCompoundAttribute(id, getProjectIdentifier());
                case 40:
                    return new DBMProcessingUnit(id, getProjectIdentifier());
                case 48:
                    return new DBMResource(id, getProjectIdentifier());
                case 11:
                    return new DBMEntityType(id, getProjectIdentifier());
                case 61:
                    return new DBMState(id, getProjectIdentifier());
                case 12:
                    return new DBMRelationshipType(id, getProjectIdentifier());
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Returns first consumption among the data objects of schema
     *
     * @return consumption/entity or null
     */
    public DBMConsumption getFirstDataObjectConsumption() {
        for (DBMDataObject obj = getFirstDataObject(); obj != null; obj = getNextDataObject(obj)) {
            // The cast holds when getObjectType reports the code that getFirstDataObject and
            // getNextDataObject used to choose the wrapper. 47 is the code they map to
            // DBMConsumption.
            if (obj.getObjectType() == 47) {
                return (DBMConsumption) obj;
            }
        }
        return null;
    }

    /**
     * Returns last consumption among the data objects of schema
     *
     * @return consumption/entity or null
     */
    public DBMConsumption getLastDataObjectConsumption() {
        // This walks backwards from the last data object, so it finds the consumption nearest the
        // end of the list.
        for (DBMDataObject obj = getLastDataObject(); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 47) {
                return (DBMConsumption) obj;
            }
        }
        return null;
    }

    /**
     * Returns next consumption among the data objects of schema
     *
     * @param cur current consumption
     * @return consumption/entity or null
     */
    public DBMConsumption getNextDataObjectConsumption(DBMConsumption cur) {
        // The search starts after cur, so cur itself is never returned. Each step costs one native
        // lookup for the neighbour and one for its type.
        for (DBMDataObject obj = getNextDataObject(cur); obj != null; obj = getNextDataObject(obj)) {
            if (obj.getObjectType() == 47) {
                return (DBMConsumption) obj;
            }
        }
        return null;
    }

    /**
     * Returns previous consumption among the data objects of schema
     *
     * @param cur current consumption
     * @return consumption/entity or null
     */
    public DBMConsumption getPreviousDataObjectConsumption(DBMConsumption cur) {
        for (DBMDataObject obj = getPreviousDataObject(cur); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 47) {
                return (DBMConsumption) obj;
            }
        }
        return null;
    }

    /**
     * Returns first state among the data objects of schema
     *
     * @return state or null
     */
    public DBMState getFirstDataObjectState() {
        for (DBMDataObject obj = getFirstDataObject(); obj != null; obj = getNextDataObject(obj)) {
            // 61 is the code mapped to DBMState, which the cast relies on.
            if (obj.getObjectType() == 61) {
                return (DBMState) obj;
            }
        }
        return null;
    }

    /**
     * Returns last state among the data objects of schema
     *
     * @return state or null
     */
    public DBMState getLastDataObjectState() {
        for (DBMDataObject obj = getLastDataObject(); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 61) {
                return (DBMState) obj;
            }
        }
        return null;
    }

    /**
     * Returns next state among the data objects of schema
     *
     * @param cur current state
     * @return state or null
     */
    public DBMState getNextDataObjectState(DBMState cur) {
        for (DBMDataObject obj = getNextDataObject(cur); obj != null; obj = getNextDataObject(obj)) {
            if (obj.getObjectType() == 61) {
                return (DBMState) obj;
            }
        }
        return null;
    }

    /**
     * Returns previous state among the data objects of schema
     *
     * @param cur current state
     * @return state or null
     */
    public DBMState getPreviousDataObjectState(DBMState cur) {
        for (DBMDataObject obj = getPreviousDataObject(cur); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 61) {
                return (DBMState) obj;
            }
        }
        return null;
    }

    /**
     * Returns first resource among the data objects of schema
     *
     * @return resource or null
     */
    public DBMResource getFirstDataObjectResource() {
        for (DBMDataObject obj = getFirstDataObject(); obj != null; obj = getNextDataObject(obj)) {
            // 48 is the code mapped to DBMResource, which the cast relies on.
            if (obj.getObjectType() == 48) {
                return (DBMResource) obj;
            }
        }
        return null;
    }

    /**
     * Returns last resource among the data objects of schema
     *
     * @return resource or null
     */
    public DBMResource getLastDataObjectResource() {
        for (DBMDataObject obj = getLastDataObject(); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 48) {
                return (DBMResource) obj;
            }
        }
        return null;
    }

    /**
     * Returns next resource among the data objects of schema
     *
     * @param cur current resource
     * @return resource or null
     */
    public DBMResource getNextDataObjectResource(DBMResource cur) {
        for (DBMDataObject obj = getNextDataObject(cur); obj != null; obj = getNextDataObject(obj)) {
            if (obj.getObjectType() == 48) {
                return (DBMResource) obj;
            }
        }
        return null;
    }

    /**
     * Returns previous resource among the data objects of schema
     *
     * @param cur current resource
     * @return resource or null
     */
    public DBMResource getPreviousDataObjectResource(DBMResource cur) {
        for (DBMDataObject obj = getPreviousDataObject(cur); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 48) {
                return (DBMResource) obj;
            }
        }
        return null;
    }

    /**
     * Returns first processing unit among the data objects of schema
     *
     * @return processing unit or null
     */
    public DBMProcessingUnit getFirstDataObjectProcessingUnit() {
        for (DBMDataObject obj = getFirstDataObject(); obj != null; obj = getNextDataObject(obj)) {
            // 40 is the code mapped to DBMProcessingUnit, which the cast relies on. Units reached
            // this way come from the data-object list, not from getFirstProcessingUnit.
            if (obj.getObjectType() == 40) {
                return (DBMProcessingUnit) obj;
            }
        }
        return null;
    }

    /**
     * Returns last processing unit among the data objects of schema
     *
     * @return processing unit or null
     */
    public DBMProcessingUnit getLastDataObjectProcessingUnit() {
        for (DBMDataObject obj = getLastDataObject(); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 40) {
                return (DBMProcessingUnit) obj;
            }
        }
        return null;
    }

    /**
     * Returns next processing unit among the data objects of schema
     *
     * @param cur current processing unit
     * @return processing unit or null
     */
    public DBMProcessingUnit getNextDataObjectProcessingUnit(DBMProcessingUnit cur) {
        for (DBMDataObject obj = getNextDataObject(cur); obj != null; obj = getNextDataObject(obj)) {
            if (obj.getObjectType() == 40) {
                return (DBMProcessingUnit) obj;
            }
        }
        return null;
    }

    /**
     * Returns previous processing unit among the data objects of schema
     *
     * @param cur current processing unit
     * @return processing unit or null
     */
    public DBMProcessingUnit getPreviousDataObjectProcessingUnit(DBMProcessingUnit cur) {
        for (DBMDataObject obj = getPreviousDataObject(cur); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 40) {
                return (DBMProcessingUnit) obj;
            }
        }
        return null;
    }

    /**
     * Returns first relationship type among the data objects of schema
     *
     * @return relationship type or null
     */
    public DBMRelationshipType getFirstDataObjectRelationshipType() {
        for (DBMDataObject obj = getFirstDataObject(); obj != null; obj = getNextDataObject(obj)) {
            // 12 is the code mapped to DBMRelationshipType, which the cast relies on.
            if (obj.getObjectType() == 12) {
                return (DBMRelationshipType) obj;
            }
        }
        return null;
    }

    /**
     * Returns last relationship type among the data objects of schema
     *
     * @return relationship type or null
     */
    public DBMRelationshipType getLastDataObjectRelationshipType() {
        for (DBMDataObject obj = getLastDataObject(); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 12) {
                return (DBMRelationshipType) obj;
            }
        }
        return null;
    }

    /**
     * Returns next relationship type among the data objects of schema
     *
     * @param cur current relationship type
     * @return relationship type or null
     */
    public DBMRelationshipType getNextDataObjectRelationshipType(DBMRelationshipType cur) {
        for (DBMDataObject obj = getNextDataObject(cur); obj != null; obj = getNextDataObject(obj)) {
            if (obj.getObjectType() == 12) {
                return (DBMRelationshipType) obj;
            }
        }
        return null;
    }

    /**
     * Returns previous relationship type among the data objects of schema
     *
     * @param cur current relationship type
     * @return relationship type or null
     */
    public DBMRelationshipType getPreviousDataObjectRelationshipType(DBMRelationshipType cur) {
        for (DBMDataObject obj = getPreviousDataObject(cur); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 12) {
                return (DBMRelationshipType) obj;
            }
        }
        return null;
    }

    /**
     * Returns first entity type among the data objects of schema
     *
     * @return entity type or null
     */
    public DBMEntityType getFirstDataObjectEntityType() {
        for (DBMDataObject obj = getFirstDataObject(); obj != null; obj = getNextDataObject(obj)) {
            // 11 is the code mapped to DBMEntityType, which the cast relies on.
            if (obj.getObjectType() == 11) {
                return (DBMEntityType) obj;
            }
        }
        return null;
    }

    /**
     * Returns last entity type among the data objects of schema
     *
     * @return entity type or null
     */
    public DBMEntityType getLastDataObjectEntityType() {
        for (DBMDataObject obj = getLastDataObject(); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 11) {
                return (DBMEntityType) obj;
            }
        }
        return null;
    }

    /**
     * Returns next entity type among the data objects of schema
     *
     * @param cur current entity type
     * @return entity type or null
     */
    public DBMEntityType getNextDataObjectEntityType(DBMEntityType cur) {
        for (DBMDataObject obj = getNextDataObject(cur); obj != null; obj = getNextDataObject(obj)) {
            if (obj.getObjectType() == 11) {
                return (DBMEntityType) obj;
            }
        }
        return null;
    }

    /**
     * Returns previous entity type among the data objects of schema
     *
     * @param cur current entity type
     * @return entity type or null
     */
    public DBMEntityType getPreviousDataObjectEntityType(DBMEntityType cur) {
        for (DBMDataObject obj = getPreviousDataObject(cur); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 11) {
                return (DBMEntityType) obj;
            }
        }
        return null;
    }

    /**
     * Returns first simple attribute among the data objects of schema
     *
     * @return simple attribute or null
     */
    public DBMSimpleAttribute getFirstDataObjectSimpleAttribute() {
        for (DBMDataObject obj = getFirstDataObject(); obj != null; obj = getNextDataObject(obj)) {
            // 7 is the code mapped to DBMSimpleAttribute, which the cast relies on.
            if (obj.getObjectType() == 7) {
                return (DBMSimpleAttribute) obj;
            }
        }
        return null;
    }

    /**
     * Returns last simple attribute among the data objects of schema
     *
     * @return simple attribute or null
     */
    public DBMSimpleAttribute getLastDataObjectSimpleAttribute() {
        for (DBMDataObject obj = getLastDataObject(); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 7) {
                return (DBMSimpleAttribute) obj;
            }
        }
        return null;
    }

    /**
     * Returns next simple attribute among the data objects of schema
     *
     * @param cur current simple attribute
     * @return simple attribute or null
     */
    public DBMSimpleAttribute getNextDataObjectSimpleAttribute(DBMSimpleAttribute cur) {
        for (DBMDataObject obj = getNextDataObject(cur); obj != null; obj = getNextDataObject(obj)) {
            if (obj.getObjectType() == 7) {
                return (DBMSimpleAttribute) obj;
            }
        }
        return null;
    }

    /**
     * Returns previous simple attribute among the data objects of schema
     *
     * @param cur current simple attribute
     * @return simple attribute or null
     */
    public DBMSimpleAttribute getPreviousDataObjectSimpleAttribute(DBMSimpleAttribute cur) {
        for (DBMDataObject obj = getPreviousDataObject(cur); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 7) {
                return (DBMSimpleAttribute) obj;
            }
        }
        return null;
    }

    /**
     * Returns first compound attribute among the data objects of schema
     *
     * @return compound attribute or null
     */
    public DBMCompoundAttribute getFirstDataObjectCompoundAttribute() {
        for (DBMDataObject obj = getFirstDataObject(); obj != null; obj = getNextDataObject(obj)) {
            // 6 is the code mapped to DBMCompoundAttribute, which the cast relies on.
            if (obj.getObjectType() == 6) {
                return (DBMCompoundAttribute) obj;
            }
        }
        return null;
    }

    /**
     * Returns last compound attribute among the data objects of schema
     *
     * @return compound attribute or null
     */
    public DBMCompoundAttribute getLastDataObjectCompoundAttribute() {
        for (DBMDataObject obj = getLastDataObject(); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 6) {
                return (DBMCompoundAttribute) obj;
            }
        }
        return null;
    }

    /**
     * Returns next compound attribute among the data objects of schema
     *
     * @param cur current compound attribute
     * @return compound attribute or null
     */
    public DBMCompoundAttribute getNextDataObjectCompoundAttribute(DBMCompoundAttribute cur) {
        for (DBMDataObject obj = getNextDataObject(cur); obj != null; obj = getNextDataObject(obj)) {
            if (obj.getObjectType() == 6) {
                return (DBMCompoundAttribute) obj;
            }
        }
        return null;
    }

    /**
     * Returns previous compound attribute among the data objects of schema
     *
     * @param cur current compound attribute
     * @return compound attribute or null
     */
    public DBMCompoundAttribute getPreviousDataObjectCompoundAttribute(DBMCompoundAttribute cur) {
        for (DBMDataObject obj = getPreviousDataObject(cur); obj != null; obj = getPreviousDataObject(obj)) {
            if (obj.getObjectType() == 6) {
                return (DBMCompoundAttribute) obj;
            }
        }
        return null;
    }

    /**
     * Add dataobject as first to schema
     *
     * @param cur data object to be added
     * @see getFirstDataObject
     * @see removeDataObject
     * @see addNextDataObject
     */
    public void addFirstDataObject(DBMDataObject cur) {
        DBMLibrary library = new DBMLibrary();
        // cur must not be null, since its identifier is read.
        library.addFirstDataObjectOfSchema(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
    }

    /**
     * Add dataobject behind given dataobject in schema
     *
     * @param cur data object to be added
     * @param prev dataobject behind which the new dataobject must be added or null
     * @see removeDataObject
     * @see addFirstDataObject
     * @see getNextDataObject
     */
    public void addNextDataObject(DBMDataObject cur, DBMDataObject prev) {
        DBMLibrary library = new DBMLibrary();
        int previd;
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        } else {
            previd = -1;
        }
        // cur must not be null. A null prev is sent as -1.
        library.addNextDataObjectOfSchema(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier(), previd);
    }

    /**
     * Remove data object from schema
     *
     * @see getNextDataObject
     * @see addFirstDataObject
     * @see addNextDataObject
     */
    public void removeDataObject() {
        DBMLibrary library = new DBMLibrary();
        // Only this schema's identifiers are passed; no data object is named.
        library.removeDataObjectOfSchema(getObjectIdentifier(), getProjectIdentifier());
    }

    /**
     * Returns start of list of collections of schema
     *
     * @return first collection
     * @see addFirstCollection
     * @see getNextCollection
     * @see addNextCollection
     * @see removeCollection
     */
    public DBMCollection getFirstCollection() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getFirstCollectionOfSchema(getObjectIdentifier(), getProjectIdentifier());
        // An id of 0 or above is wrapped; any negative id gives null.
        if (id > -1) {
            return new DBMCollection(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Returns last collection of schema
     *
     * @return last collection
     * @see addFirstCollection
     * @see getNextCollection
     * @see addNextCollection
     * @see removeCollection
     */
    public DBMCollection getLastCollection() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getLastCollectionOfSchema(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            return new DBMCollection(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Returns next collection of schema
     *
     * @param cur current collection
     * @return next collection
     * @see addNextCollection
     */
    public DBMCollection getNextCollection(DBMCollection cur) {
        DBMLibrary library = new DBMLibrary();
        int curid;
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        } else {
            curid = -1;
        }
        int id = library.getNextCollectionOfSchema(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            return new DBMCollection(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Returns previous collection of schema
     *
     * @param cur current collection
     * @return previous collection
     */
    public DBMCollection getPreviousCollection(DBMCollection cur) {
        DBMLibrary library = new DBMLibrary();
        int curid;
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        } else {
            curid = -1;
        }
        int id = library.getPreviousCollectionOfSchema(getObjectIdentifier(), getProjectIdentifier(), curid);
        if (id > -1) {
            return new DBMCollection(id, getProjectIdentifier());
        }
        return null;
    }

    /**
     * Add collection as first to schema
     *
     * @param cur collection to be added
     * @see getFirstCollection
     * @see removeCollection
     * @see addNextCollection
     */
    public void addFirstCollection(DBMCollection cur) {
        DBMLibrary library = new DBMLibrary();
        // cur must not be null, since its identifier is read.
        library.addFirstCollectionOfSchema(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
    }

    /**
     * Add collection behind given collection in schema
     *
     * @param cur collection to be added
     * @param prev collection behind which the new collection must be added or null
     * @see removeCollection
     * @see addFirstCollection
     * @see getNextCollection
     */
    public void addNextCollection(DBMCollection cur, DBMCollection prev) {
        DBMLibrary library = new DBMLibrary();
        int previd;
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        } else {
            previd = -1;
        }
        // cur must not be null. A null prev is sent as -1.
        library.addNextCollectionOfSchema(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier(), previd);
    }

    /**
     * Remove collection from schema
     *
     * @see getNextCollection
     * @see addFirstCollection
     * @see addNextCollection
     */
    public void removeCollection() {
        DBMLibrary library = new DBMLibrary();
        // Only this schema's identifiers are passed; no collection is named.
        library.removeCollectionOfSchema(getObjectIdentifier(), getProjectIdentifier());
    }

    /**
     * find entity type in schema
     *
     * @param name of the entity type
     * @return entity type or null
     */
    public DBMEntityType findEntityType(java.lang.String name) {
        DBMEntityType et;
        // Names are compared ignoring case, and the first match in data-object order wins. name
        // must not be null, since it is the receiver of equalsIgnoreCase. An entity type whose
        // name is null never matches.
        for (et = getFirstDataObjectEntityType(); et != null; et = getNextDataObjectEntityType(et)) {
            if (name.equalsIgnoreCase(et.getName())) {
                return et;
            }
        }
        return null;
    }

    /**
     * find relationship type in schema
     *
     * @param name of the relationship type
     * @return relationship type or null
     */
    public DBMRelationshipType findRelationshipType(java.lang.String name) {
        DBMRelationshipType rel;
        // The same rules as findEntityType apply: case is ignored, the first match wins, and name
        // must not be null.
        for (rel = getFirstDataObjectRelationshipType(); rel != null; rel = getNextDataObjectRelationshipType(rel)) {
            if (name.equalsIgnoreCase(rel.getName())) {
                return rel;
            }
        }
        return null;
    }

    /**
     * find processing unit in schema
     *
     * @param name of the processing unit
     * @return processing unit or null
     */
    @Override
    public DBMProcessingUnit findProcessingUnit(java.lang.String name) {
        DBMProcessingUnit pcu;
        // Unlike findEntityType, this walks the processing-unit list, not the data-object list, so
        // the two lists can give different answers for the same name.
        for (pcu = getFirstProcessingUnit(); pcu != null; pcu = getNextProcessingUnit(pcu)) {
            if (name.equalsIgnoreCase(pcu.getName())) {
                return pcu;
            }
        }
        return null;
    }

    /**
     * Get all selected objects in the schema, using the mark flag as selection
     *
     * @return list of DBMObjects
     */
    public java.util.Vector<DBMGenericObject> getSelectedObjects() {
        // 2147483648L equals 1L << 31, the value of bit 31 alone. It must be a long literal
        // because it is one above Integer.MAX_VALUE (2147483647), so it cannot be written as an
        // int literal.
        return getSelectedObjects(2147483648L);
    }

    /**
     * Get all selected objects in the schema
     *
     * @param selection flag mask the objects must have set
     * @return list of DBMGenericObjects
     */
    public java.util.Vector<DBMGenericObject> getSelectedObjects(long selection) {
        // The list is built in a fixed order. The schema itself comes first, then the schema's
        // notes. Then, for each data object, come its notes, the object, its type-specific
        // children and its groups. Each collection with its notes comes last. Nothing is removed
        // as a duplicate: a note is added once for every note-relation through which it passes the
        // test.
        java.util.Vector<DBMGenericObject> l = new java.util.Vector<>();

        // The schema is tested with the same mask as its contents, so it can appear in its own
        // result, always at index 0 when it does.
        if (isFlagConstant(selection)) {
            l.add(this);
        }
        // Process note-relationships of schema:
        for (DBMNoteRelation nr = getFirstNoteRelation(); nr != null; nr = getNextNoteRelation(nr)) {
            DBMNote n = nr.getNote();
            if (n.isFlagConstant(selection)) {
                l.add(n);
            }
        }

        // Processing units are reached here only through the data-object list. The list walked by
        // getFirstProcessingUnit is not visited by this method.
        for (DBMDataObject dob = getFirstDataObject(); dob != null; dob = getNextDataObject(dob)) {
            // Process note-relationships of data objects
            for (DBMNoteRelation nr = dob.getFirstNoteRelation(); nr != null; nr = dob.getNextNoteRelation(nr)) {
                DBMNote n = nr.getNote();
                if (n.isFlagConstant(selection)) {
                    l.add(n);
                }
            }

            if (dob.isFlagConstant(selection)) {
                l.add(dob);
            }

            // The casts below rely on these codes naming the same classes that getFirstDataObject
            // and getNextDataObject build for them: 12 for relationship type, 40 for processing
            // unit, 47 for consumption and 48 for resource. Other codes, including 11, 61, 7 and
            // 6, only get their notes and groups searched.
            switch (dob.getObjectType()) {
                case 12:
                    // Each role's notes are tested before the role itself, so a role's notes
                    // precede the role in the list.
                    for (DBMRole rol = ((DBMRelationshipType) dob).getFirstRole(); rol != null; rol = ((DBMRelationshipType) dob).getNextRole(rol)) {
                        for (DBMNoteRelation nr = rol.getFirstNoteRelation(); nr != null; nr = rol.getNextNoteRelation(nr)) {
                            DBMNote n = nr.getNote();
                            if (n.isFlagConstant(selection)) {
                                l.add(n);
                            }
                        }
                        if (rol.isFlagConstant(selection)) {
                            l.add(rol);
                        }
                    }
                    break;
                case 40:
                    // Environments are searched like roles: notes first, then the environment.
                    for (DBMEnvironment env = ((DBMProcessingUnit) dob).getFirstEnvironment(); env != null; env = ((DBMProcessingUnit) dob).getNextEnvironment(env)) {
                        for (DBMNoteRelation nr = env.getFirstNoteRelation(); nr != null; nr = env.getNextNoteRelation(nr)) {
                            DBMNote n = nr.getNote();
                            if (n.isFlagConstant(selection)) {
                                l.add(n);
                            }
                        }
                        if (env.isFlagConstant(selection)) {
                            l.add(env);
                        }
                    }
                    for (DBMElement el = ((DBMProcessingUnit) dob).getFirstMadeOfElement(); el != null; el = ((DBMProcessingUnit) dob).getNextMadeOfElement(el)) {
                        // Only made-of elements whose type is 'C', 'E', 'I' or 'G' have their
                        // element-relations searched. The elements themselves are never added,
                        // whatever their type.
                        if ((el.getType() == 'C') || (el.getType() == 'E') || (el.getType() == 'I') || ((el.getType() == 'G'))) {
                            for (DBMElementRelation subEl = el.getFirstMadeOfElementRelation(); subEl != null; subEl = el.getNextMadeOfElementRelation(subEl)) {
                                // Element-relations without a part-of element are skipped
                                // entirely, their notes included.
                                if (subEl.getPartOfElement() != null) {
                                    for (DBMNoteRelation nr = subEl.getFirstNoteRelation(); nr != null; nr = subEl.getNextNoteRelation(nr)) {
                                        DBMNote n = nr.getNote();
                                        if (n.isFlagConstant(selection)) {
                                            l.add(n);
                                        }
                                    }
                                    if (subEl.isFlagConstant(selection)) {
                                        l.add(subEl);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 47:
                    // A consumption contributes at most one resource cardinality and one
                    // processing-unit cardinality. Either may be null and is then skipped, notes
                    // included.
                    DBMResourceCardinality resCard = ((DBMConsumption) dob).getResourceCardinality();
                    if (resCard != null) {
                        for (DBMNoteRelation nr = resCard.getFirstNoteRelation(); nr != null; nr = resCard.getNextNoteRelation(nr)) {
                            DBMNote n = nr.getNote();
                            if (n.isFlagConstant(selection)) {
                                l.add(n);
                            }
                        }
                        if (resCard.isFlagConstant(selection)) {
                            l.add(resCard);
                        }
                    }
                    DBMProcessingUnitCardinality puCard = ((DBMConsumption) dob).getProcessingUnitCardinality();
                    if (puCard != null) {
                        for (DBMNoteRelation nr = puCard.getFirstNoteRelation(); nr != null; nr = puCard.getNextNoteRelation(nr)) {
                            DBMNote n = nr.getNote();
                            if (n.isFlagConstant(selection)) {
                                l.add(n);
                            }
                        }
                        if (puCard.isFlagConstant(selection)) {
                            l.add(puCard);
                        }
                    }
                    break;
                case 48:
                    // For resources only the specialising sub-types from this list are searched,
                    // each after its own notes.
                    for (DBMResourceSubType resSub = ((DBMResource) dob).getFirstSpecializeResourceSubType(); resSub != null; resSub = ((DBMResource) dob).getNextSpecializeResourceSubType(resSub)) {
                        for (DBMNoteRelation nr = resSub.getFirstNoteRelation(); nr != null; nr = resSub.getNextNoteRelation(nr)) {
                            DBMNote n = nr.getNote();
                            if (n.isFlagConstant(selection)) {
                                l.add(n);
                            }
                        }
                        if (resSub.isFlagConstant(selection)) {
                            l.add(resSub);
                        }
                    }
                    break;
                default:
                    break;
            }

            // Groups are searched for every data object type, after the type-specific part, so a
            // group comes after the object's roles, environments or cardinalities.
            for (DBMGroup gr = dob.getFirstGroup(); gr != null; gr = dob.getNextGroup(gr)) {
                for (DBMNoteRelation nr = gr.getFirstNoteRelation(); nr != null; nr = gr.getNextNoteRelation(nr)) {
                    DBMNote n = nr.getNote();
                    if (n.isFlagConstant(selection)) {
                        l.add(n);
                    }
                }
                if (gr.isFlagConstant(selection)) {
                    l.add(gr);
                }
            }
        }
        // Collections are walked after all data objects, so they and their notes always come last.
        for (DBMCollection coll = getFirstCollection(); coll != null; coll = getNextCollection(coll)) {
            for (DBMNoteRelation nr = coll.getFirstNoteRelation(); nr != null; nr = coll.getNextNoteRelation(nr)) {
                DBMNote n = nr.getNote();
                if (n.isFlagConstant(selection)) {
                    l.add(n);
                }
            }
            if (coll.isFlagConstant(selection)) {
                l.add(coll);
            }
        }
        return l;
    }

    /**
     * Copy Schema
     *
     * @param name name of schema
     * @param version version of schema
     * @param processname process name of schema
     * @return copy of object
     */
    public DBMSchema copySchema(java.lang.String name, java.lang.String version, java.lang.String processname) {
        DBMLibrary library = new DBMLibrary();
        // The copy is a new DBMSchema in this schema's project and goes through the constructor
        // check.
        int id = library.copySchemaOfSchema(getObjectIdentifier(), getProjectIdentifier(), name, version, processname);
        if (id < 0) {
            return null;
        }
        return new DBMSchema(id, getProjectIdentifier());
    }

    /**
     * Generate SQL for the schema
     *
     * @param filename name of SQL script
     * @param style generation style
     * @param processname process-name
     * @return resulting schema or null on error
     */
    public DBMSchema generateSQL(java.lang.String filename, int style, java.lang.String processname) {
        DBMLibrary library = new DBMLibrary();
        // On success the result wraps the id returned by the native call, not this schema. A
        // negative id gives null.
        int id = library.generateSQLOfSchema(getObjectIdentifier(), getProjectIdentifier(), filename, style, processname);
        if (id < 0) {
            return null;
        }
        return new DBMSchema(id, getProjectIdentifier());
    }

    /**
     * Get the updated value of the schema
     *
     * @return updated value
     */
    public int getUpdated() {
        DBMLibrary library = new DBMLibrary();
        // The value is read from the native side on every call.
        return library.getUpdatedOfSchema(getObjectIdentifier(), getProjectIdentifier());
    }

    /**
     * Lock the updated value of the schema
     *
     */
    public void lockUpdated() {
        DBMLibrary library = new DBMLibrary();
        library.lockUpdatedOfSchema(getObjectIdentifier(), getProjectIdentifier());
    }

    /**
     * Unlock the updated value of the schema
     *
     */
    public void unlockUpdated() {
        DBMLibrary library = new DBMLibrary();
        library.unlockUpdatedOfSchema(getObjectIdentifier(), getProjectIdentifier());
    }

    /**
     * Import IMS DBD into process schema
     *
     * @param dbdFile path of IMS source file
     * @param logFile path of import log file
     * @return status
     */
    public int extractIms(java.lang.String dbdFile, java.lang.String logFile) {
        DBMLibrary library = new DBMLibrary();
        // The native status is returned unchanged. Unlike the create methods, no value is turned
        // into null or an exception here.
        return library.extractImsOfSchema(getObjectIdentifier(), getProjectIdentifier(), dbdFile, logFile);
    }

    /**
     * Import PL/I code into process schema
     *
     * @param pl1File path of PL/I source file
     * @param logFile path of import log file
     * @return status
     */
    public int extractPl1(java.lang.String pl1File, java.lang.String logFile) {
        DBMLibrary library = new DBMLibrary();
        // The native status is returned unchanged.
        return library.extractPl1OfSchema(getObjectIdentifier(), getProjectIdentifier(), pl1File, logFile);
    }

    /**
     * Import COBOL code into process schema
     *
     * @param cobolFile path of COBOL source file
     * @param logFile path of import log file
     * @return status
     */
    public int extractCobol(java.lang.String cobolFile, java.lang.String logFile) {
        DBMLibrary library = new DBMLibrary();
        // The native status is returned unchanged.
        return library.extractCobolOfSchema(getObjectIdentifier(), getProjectIdentifier(), cobolFile, logFile);
    }

    /**
     * Import SQL DB into schema
     *
     * @param view optional
     * @param sqlFile path of SQL source file
     * @param logFile path of import log file
     * @return status
     */
    public int extractSql(DBMSchema view, java.lang.String sqlFile, java.lang.String logFile) {
        // A missing view is passed as 0, whereas the list and create methods in this class pass -1
        // for a missing neighbour.
        int viewId = 0;
        if (view != null) {
            viewId = view.getObjectIdentifier();
        }
        DBMLibrary library = new DBMLibrary();
        // The native status is returned unchanged.
        return library.extractSqlOfSchema(getObjectIdentifier(), getProjectIdentifier(), viewId, sqlFile, logFile);
    }

    /**
     * Import database description of IDS-II into process schema
     *
     * @param idsFile path of IDS-II source file
     * @param logFile path of import log file
     * @return status
     */
    public int extractIds(java.lang.String idsFile, java.lang.String logFile) {
        DBMLibrary library = new DBMLibrary();
        // The native status is returned unchanged.
        return library.extractIdsOfSchema(getObjectIdentifier(), getProjectIdentifier(), idsFile, logFile);
    }

}
