/*
 * Handle for a subtype that carries a string value and links to a cluster and an entity type, all
 * reached through DBMLibrary with this object's id and project id on every call. Each link getter
 * wraps a non-negative id in a new handle or returns null, and each remove method passes only this
 * subtype's ids. The constructor checks type code 24, which DBMState.getGenericObject maps back to
 * DBMSubType.
 */
package com.velvivo.jidbm;

public class DBMSubType extends DBMGenericObject {
    public DBMSubType(int id, long sysid) {
        super(id, sysid);
        DBMLibrary.checkGenericObject(id, sysid, 24);
    }

    public String getValue() {
        DBMLibrary library = new DBMLibrary();
        return library.getValueOfSubType(getObjectIdentifier(), getProjectIdentifier());
    }

    public void setValue(String val) {
        DBMLibrary library = new DBMLibrary();
        library.setValueOfSubType(getObjectIdentifier(), getProjectIdentifier(), val);
    }

    public void deleteSubType() {
        DBMLibrary library = new DBMLibrary();
        library.deleteSubType(getObjectIdentifier(), getProjectIdentifier());
    }

    public DBMCluster getCluster() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getClusterOfSubType(getObjectIdentifier(), getProjectIdentifier());
        // Any negative id means no cluster and yields null.
        if (id > -1) {
            return new DBMCluster(id, getProjectIdentifier());
        } else {
            return null;
        }
    }

    public void removeCluster() {
        DBMLibrary library = new DBMLibrary();
        library.removeClusterOfSubType(getObjectIdentifier(), getProjectIdentifier());
    }

    public DBMEntityType getEntityType() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getEntityTypeOfSubType(getObjectIdentifier(), getProjectIdentifier());
        if (id > -1) {
            return new DBMEntityType(id, getProjectIdentifier());
        } else {
            return null;
        }
    }

    public void removeEntityType() {
        DBMLibrary library = new DBMLibrary();
        library.removeEntityTypeOfSubType(getObjectIdentifier(), getProjectIdentifier());
    }
}
