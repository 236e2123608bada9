/*
 * Wraps the cardinality of a processing unit: the constructor runs DBMLibrary.checkGenericObject
 * with type code 68, and each getter asks a fresh DBMLibrary for one field. The processing unit
 * and the consumption come back as new wrappers in this object's project, or null when the library
 * answers -1.
 */
package com.velvivo.jidbm;

/**
 * The DBMProcessingUnitCardinality class in IDBMLib<BR>
 * is the role that a processing unit plays in a consumption, with its cardinalities.
 */
public class DBMProcessingUnitCardinality extends DBMConcreteObject {

  public DBMProcessingUnitCardinality(int id, long sysid) {
    super(id, sysid);
    // The check runs after super, so the identifier pair is already stored when it is made.
    DBMLibrary.checkGenericObject(id, sysid, 68);
  }

  public int getMinimumCardinality() {
    DBMLibrary library = new DBMLibrary();
    return library.getMinimumCardinalityOfProcessingUnitCardinality(getObjectIdentifier(), getProjectIdentifier());
  }

  public int getMaximumCardinality() {
    DBMLibrary library = new DBMLibrary();
    return library.getMaximumCardinalityOfProcessingUnitCardinality(getObjectIdentifier(), getProjectIdentifier());
  }

  public DBMProcessingUnit getProcessingUnit() {
    DBMLibrary library = new DBMLibrary();
    int id = library.getProcessingUnitOfProcessingUnitCardinality(getObjectIdentifier(), getProjectIdentifier());
    if (id > -1) return new DBMProcessingUnit(id, getProjectIdentifier());
    return null;
  }

  public DBMConsumption getConsumption() {
    DBMLibrary library = new DBMLibrary();
    int id = library.getConsumptionOfProcessingUnitCardinality(getObjectIdentifier(), getProjectIdentifier());
    if (id > -1) return new DBMConsumption(id, getProjectIdentifier());
    return null;
  }
}
