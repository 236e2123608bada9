/*
 * Handle for a simple attribute, held as an object id plus a project id. Its type, stability,
 * recyclability, length and decimal count are each read or written through a fresh DBMLibrary on
 * every call. The type is a single char code that getTypeName turns into a readable name.
 * getDataObject fetches the owner's id, then its object type code, and builds the matching Java
 * subclass.
 */
package com.velvivo.jidbm;

public class DBMSimpleAttribute extends DBMAttribute {
    /**
     * Type codes passed to setType and returned by getType; getTypeName recognises these ten and
     * names any other char UNKNOWN.
     */
    public static final char CHAR_ATT = 'A';
    public static final char VARCHAR_ATT = 'V';
    public static final char NUM_ATT = 'N';
    public static final char DATE_ATT = 'D';
    public static final char BOO_ATT = 'B';
    public static final char FLOAT_ATT = 'F';
    public static final char OBJECT_ATT = 'O';
    public static final char USER_ATT = 'U';
    public static final char SEQ_ATT = 'S';
    public static final char INDEX_ATT = 'I';

    /**
     * Checks the id against type code 7 after the superclass constructor runs; getDataObject below
     * maps the same code to DBMSimpleAttribute.
     */
    public DBMSimpleAttribute(int id, long sysid) {
        super(id, sysid);
        DBMLibrary.checkGenericObject(id, sysid, 7);
    }

    public char getType() {
        DBMLibrary library = new DBMLibrary();
        return library.getTypeOfSimpleAttribute(getObjectIdentifier(), getProjectIdentifier());
    }

    public String getTypeName() {
        switch (getType()) {
        case CHAR_ATT:
            return "CHAR_ATT";
        case VARCHAR_ATT:
            return "VARCHAR_ATT";
        case NUM_ATT:
            return "NUM_ATT";
        case DATE_ATT:
            return "DATE_ATT";
        case BOO_ATT:
            return "BOO_ATT";
        case FLOAT_ATT:
            return "FLOAT_ATT";
        case OBJECT_ATT:
            return "OBJECT_ATT";
        case USER_ATT:
            return "USER_ATT";
        case SEQ_ATT:
            return "SEQ_ATT";
        case INDEX_ATT:
            return "INDEX_ATT";
        default:
            return "UNKNOWN";
        }
    }

    /**
     * The char is passed through as given, and nothing here limits it to the ten constants above.
     */
    public void setType(char val) {
        DBMLibrary library = new DBMLibrary();
        library.setTypeOfSimpleAttribute(getObjectIdentifier(), getProjectIdentifier(), val);
    }

    public boolean isStable() {
        DBMLibrary library = new DBMLibrary();
        return library.isStableOfSimpleAttribute(getObjectIdentifier(), getProjectIdentifier());
    }

    public void setStable(boolean val) {
        DBMLibrary library = new DBMLibrary();
        library.setStableOfSimpleAttribute(getObjectIdentifier(), getProjectIdentifier(), val);
    }

    public boolean isRecyclable() {
        DBMLibrary library = new DBMLibrary();
        return library.isRecyclableOfSimpleAttribute(getObjectIdentifier(), getProjectIdentifier());
    }

    public void setRecyclable(boolean val) {
        DBMLibrary library = new DBMLibrary();
        library.setRecyclableOfSimpleAttribute(getObjectIdentifier(), getProjectIdentifier(), val);
    }

    public int getLength() {
        DBMLibrary library = new DBMLibrary();
        return library.getLengthOfSimpleAttribute(getObjectIdentifier(), getProjectIdentifier());
    }

    public void setLength(int val) {
        DBMLibrary library = new DBMLibrary();
        library.setLengthOfSimpleAttribute(getObjectIdentifier(), getProjectIdentifier(), val);
    }

    /**
     * The decimal count is a short on both sides, so a caller holding an int must narrow it before
     * calling setDecimalNumber.
     */
    public short getDecimalNumber() {
        DBMLibrary library = new DBMLibrary();
        return library.getDecimalNumberOfSimpleAttribute(getObjectIdentifier(), getProjectIdentifier());
    }

    public void setDecimalNumber(short val) {
        DBMLibrary library = new DBMLibrary();
        library.setDecimalNumberOfSimpleAttribute(getObjectIdentifier(), getProjectIdentifier(), val);
    }

    public void deleteSimpleAttribute() {
        DBMLibrary library = new DBMLibrary();
        library.deleteSimpleAttribute(getObjectIdentifier(), getProjectIdentifier());
    }

    /**
     * Resolves the owning data object in two library calls: the first gets its id, and the second
     * gets its type code, which picks the wrapper class; e.g. an id whose code is 11 becomes a
     * DBMEntityType.
     */
    public DBMDataObject getDataObject() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getDataObjectOfSimpleAttribute(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            // wrap the id in the class matching its object type code
            switch (library.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
            case 40:
                return new DBMProcessingUnit(id, getProjectIdentifier());
            case 48:
                return new DBMResource(id, getProjectIdentifier());
            case 47:
                return new DBMConsumption(id, getProjectIdentifier());
            case 11:
                return new DBMEntityType(id, getProjectIdentifier());
            case 12:
                return new DBMRelationshipType(id, getProjectIdentifier());
            case 6:
                return new DBMCompoundAttribute(id, getProjectIdentifier());
            case 7:
                return new DBMSimpleAttribute(id, getProjectIdentifier());
            case 61:
                return new DBMState(id, getProjectIdentifier());
            // A valid id whose type code is not one of these eight still returns null, the same
            // result as having no data object.
            default:
                return null;
            }
        } else {
            return null;
        }
    }

    public void removeDataObject() {
        DBMLibrary library = new DBMLibrary();
        library.removeDataObjectOfSimpleAttribute(getObjectIdentifier(), getProjectIdentifier());
    }
}
