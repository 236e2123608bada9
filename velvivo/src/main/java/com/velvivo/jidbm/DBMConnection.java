package com.velvivo.jidbm;

/**
 *
 * The class DBMConnection in IDBMLib<BR>
 * encapsulates all tasks necessary to be applied on a connection between two products
 * <BR>
 *
 */
public class DBMConnection extends DBMGenericObject {
    /**
     * used in getType
     */
    public static final String CON_COPY = "copy";

    /**
     * used in getType
     */
    public static final String CON_INTEG = "integ";

    /**
     * used in getType
     */
    public static final String CON_XTR = "EXTRACT";

    /**
     * used in getType
     */
    public static final String CON_GEN = "GENERATE";

    /**
     * used in getType
     */
    public static final String CON_DIC = "PRINT_DIC";

    /**
     * constructor<BR>
     *
     * @param obj_id int is the integer that identifies the connection in the<BR>
     *          system <BR>
     * @param proj_id long identifies the project which is the owner of
     *  the connection <BR>
     */
    public DBMConnection(int obj_id, long proj_id) {
        // The check runs after the required super(...) call, with type code 29.
        super(obj_id,proj_id);
        //check if object either exists or is accessible
        DBMLibrary.checkGenericObject(obj_id,proj_id,29);
    }

    /**
     * getType <BR>
     *
     * @return String, either CON_COPY, CON_INTEG, ... <BR>
     *
     * e.g. if(getType().equals(CON_COPY)) //method to handle a copy connection<BR>
     */
    public String getType() {
    	// The constants differ in letter case ("copy" and "integ" versus "EXTRACT"). equals is
    	// case-sensitive, so compare against the constants, not hand-typed text.
    	DBMLibrary library = new DBMLibrary();
        return library.getTypeOfConnection(getObjectIdentifier(),getProjectIdentifier());
    }

    /**
     * setType <BR>
     * @param val String <BR>
     */
    public void setType(String val) {
    	DBMLibrary library = new DBMLibrary();
        library.setTypeOfConnection(getObjectIdentifier(),getProjectIdentifier(),val);
    }

    /**
     * getSequenceNumber <BR>
     * @return short: sequence number of the connection <BR>
     */
    public short getSequenceNumber() {
    	DBMLibrary library = new DBMLibrary();
        return library.getSequenceNumberOfConnection(getObjectIdentifier(),getProjectIdentifier());
    }

    /**
     * setSequenceNumber <BR>
     * @param val short <BR>
     */
    public void setSequenceNumber(short val) {
    	DBMLibrary library = new DBMLibrary();
        library.setSequenceNumberOfConnection(getObjectIdentifier(),getProjectIdentifier(),val);
    }

    /**
     * deleteConnection <BR>
     */
    public void deleteConnection() {
    	DBMLibrary library = new DBMLibrary();
        library.deleteConnection(getObjectIdentifier(),getProjectIdentifier());
    }

    /**
     * getToProduct <BR>
     * @return DBMProduct, the end point of the connection, null if none <BR>
     */
    public DBMProduct getToProduct() {
    	DBMLibrary library = new DBMLibrary();
        int id = library.getToProductOfConnection(getObjectIdentifier(),getProjectIdentifier());
        if (id > -1) {
            // Only types 2, 31 and 41 are wrapped, as DBMSchema, DBMText and DBMProductSet. A
            // valid id of any other type still yields null.
            switch (library.getObjectTypeOfGenericObject(id,getProjectIdentifier())) {
                case 2:
                    return new DBMSchema(id,getProjectIdentifier());
                case 31:
                    return new DBMText(id,getProjectIdentifier());
                case 41:
                    return new DBMProductSet(id,getProjectIdentifier());
            }
        }
        return null;
    }

    /**
     * removeToProduct <BR>
     */
    public void removeToProduct() {
    	DBMLibrary library = new DBMLibrary();
        library.removeToProductOfConnection(getObjectIdentifier(),getProjectIdentifier());
    }

    /**
     * getFromProduct <BR>
     * @return DBMProduct, the start point of the connection, null if none <BR>
     */
    public DBMProduct getFromProduct() {
    	DBMLibrary library = new DBMLibrary();
        int id = library.getFromProductOfConnection(getObjectIdentifier(),getProjectIdentifier());
        if (id > -1) {
            // Same mapping as getToProduct. Other type codes yield null.
            switch (library.getObjectTypeOfGenericObject(id,getProjectIdentifier())) {
                case 2:
                    return new DBMSchema(id,getProjectIdentifier());
                case 31:
                    return new DBMText(id,getProjectIdentifier());
                case 41:
                    return new DBMProductSet(id,getProjectIdentifier());
            }
        }
        return null;
    }

    /**
     * removeFromProduct <BR>
     */
    public void removeFromProduct() {
    	DBMLibrary library = new DBMLibrary();
        library.removeFromProductOfConnection(getObjectIdentifier(),getProjectIdentifier());
    }
}
