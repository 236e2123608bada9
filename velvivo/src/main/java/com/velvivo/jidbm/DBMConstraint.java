package com.velvivo.jidbm;

/**
 *
 * The class DBMConstraint in IDBMLib encapsulates a constraint<BR>
 * made of a list of constraint members <BR>
 *
 */
public class DBMConstraint extends DBMGenericObject {
    /**
     * constant in getType <BR>
     */
    public final static char REF_CONSTRAINT = 'I';

    /**
     * constant in getType <BR>
     */
    public final static char EQ_CONSTRAINT = '=';

    /**
     * constant in getType <BR>
     */
    public final static char INV_CONSTRAINT = 'V';

    /**
     * constant in getType <BR>
     */
    public final static char GEN_CONSTRAINT = 'G';

    /**
     * constant in getType <BR>
     */
    public final static char INC_CONSTRAINT = 'N';

    /**
     * constructor <BR>
     *
     * @param obj_id int is the integer that identifies the constraint <BR>
     * @param proj_id long identifies the project <BR>
     */
    public DBMConstraint(int obj_id, long proj_id) {
        // The check runs after the required super(...) call, with type code 15.
        super(obj_id,proj_id);
        //check if object either exists or is accessible
        DBMLibrary.checkGenericObject(obj_id,proj_id,15);
    }

    /**
     * getType <BR>
     *
     * @return char, possible values are REF_CONSTRAINT, EQ_CONSTRAINT, INV_CONSTRAINT,
     *  GEN_CONSTRAINT, INC_CONSTRAINT <BR>
     *
     * e.g. if(getType() == REF_CONSTRAINT)... //handle REF_CONSTRAINT <BR>
     */
    public char getType() {
    	DBMLibrary library = new DBMLibrary();
        return library.getTypeOfConstraint(getObjectIdentifier(),getProjectIdentifier());
    }

    /**
     * getTypeName <BR>
     *
     * @return String <BR>
     *
     * e.g. if(getTypeName().equals("INV_CONSTRAINT")...<BR>
     */
    public String getTypeName() {
        // The returned strings spell the constant field names exactly. Any other char, including
        // one set through setType with an unlisted value, gives "UNKNOWN".
        switch(getType()) {
            case REF_CONSTRAINT : return "REF_CONSTRAINT";
            case EQ_CONSTRAINT : return "EQ_CONSTRAINT";
            case INV_CONSTRAINT : return "INV_CONSTRAINT";
            case GEN_CONSTRAINT : return "GEN_CONSTRAINT";
            case INC_CONSTRAINT : return "INC_CONSTRAINT";
            default: return "UNKNOWN";
        }
    }

    /**
     * setType <BR>
     *
     * @param val char, possible values are REF_CONSTRAINT, EQ_CONSTRAINT,<BR>
     *               INV_CONSTRAINT, GEN_CONSTRAINT, INC_CONSTRAINT<BR>
     *
     * e.g. setType(REF_CONSTRAINT) <BR>
     */
    public void setType(char val) {
    	DBMLibrary library = new DBMLibrary();
        library.setTypeOfConstraint(getObjectIdentifier(),getProjectIdentifier(),val);
    }

    /**
     * deleteConstraint removes the integrity constraint completely from the model<BR>
     */
    public void deleteConstraint() {
    	DBMLibrary library = new DBMLibrary();
        library.deleteConstraint(getObjectIdentifier(),getProjectIdentifier());
    }

    /**
     * This is a static factory. sys must not be null. The new constraint belongs to sys's project.
     */
    public static DBMConstraint createConstraint(DBMProject sys,char type) {
        DBMLibrary library = new DBMLibrary();
        int id = library.createConstraintOfConstraint(sys.getProjectIdentifier(),type);
        // An id of 0 is valid, and only a negative id means failure.
        if(id>=0) {
            return new DBMConstraint(id,sys.getProjectIdentifier());
        } else {
            return null;
        }
    }

    //============================================================================
    // constraint members
    //============================================================================

    public DBMConstraintMember getFirstConstraintMember() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getFirstConstraintMemberOfConstraint(getObjectIdentifier(),getProjectIdentifier());
        // A negative id means the constraint has no members.
        if (id > -1) {
                return new DBMConstraintMember(id,getProjectIdentifier());
        }
        return null;
    }

    public DBMConstraintMember getLastConstraintMember() {
    	DBMLibrary library = new DBMLibrary();
        int id = library.getLastConstraintMemberOfConstraint(getObjectIdentifier(),getProjectIdentifier());
        if (id > -1) {
                return new DBMConstraintMember(id,getProjectIdentifier());
        }
        return null;
    }

    public DBMConstraintMember getNextConstraintMember(DBMConstraintMember cur) {
    	DBMLibrary library = new DBMLibrary();
        int id = -1;
        int curid = -1;
        // A null cur is sent to the library as -1.
        if (cur != null) curid = cur.getObjectIdentifier();
        id = library.getNextConstraintMemberOfConstraint(getObjectIdentifier(),getProjectIdentifier(),curid);
        if (id > -1) {
                return new DBMConstraintMember(id,getProjectIdentifier());
        }
        return null;
    }

    public DBMConstraintMember getPreviousConstraintMember(DBMConstraintMember cur) {
        DBMLibrary library = new DBMLibrary();
        int id = -1;
        int curid = -1;
        // A null cur is sent to the library as -1.
        if (cur != null) curid = cur.getObjectIdentifier();
        id = library.getPreviousConstraintMemberOfConstraint(getObjectIdentifier(),getProjectIdentifier(),curid);
        if (id > -1) {
            return new DBMConstraintMember(id,getProjectIdentifier());
        }
        return null;
    }

    public void addFirstConstraintMember(DBMConstraintMember cur) {
        DBMLibrary library = new DBMLibrary();
        // cur is dereferenced and must not be null.
        library.addFirstConstraintMemberOfConstraint(getObjectIdentifier(),getProjectIdentifier(),cur.getObjectIdentifier());
    }

    public void addNextConstraintMember(DBMConstraintMember cur, DBMConstraintMember prev) {
        DBMLibrary library = new DBMLibrary();
        int previd = -1;
        // A null prev is sent as -1. cur must not be null.
        if (prev != null) previd = prev.getObjectIdentifier();
        library.addNextConstraintMemberOfConstraint(getObjectIdentifier(),getProjectIdentifier(),cur.getObjectIdentifier(),previd);
    }

    public void removeConstraintMember() {
        DBMLibrary library = new DBMLibrary();
        library.removeConstraintMemberOfConstraint(getObjectIdentifier(),getProjectIdentifier());
    }
}
