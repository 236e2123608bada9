/*
 * Declares the processing-unit list an owner exposes: creation, copy, walking by first, last, next
 * and previous, insertion at the head or after a given unit, removal and lookup by name.
 */
package com.velvivo.jidbm;

/**
 * The DBMProcessingUnitOwner interface in IDBMLib<BR>
 * is implemented by the objects that hold processing units: schemas, entity types and
 * relationship types.
 */
public interface DBMProcessingUnitOwner {

  public DBMProcessingUnit createProcessingUnit(String name, String short_name, char type, char mode, DBMSchema schema, DBMProcessingUnit prev);

  public DBMProcessingUnit createUniqueProcessingUnit(String name, String short_name, char type, char mode, DBMSchema schema, DBMProcessingUnit prev);

  public DBMProcessingUnit copyProcessingUnit(DBMProcessingUnit orig, DBMProcessingUnit prev);

  public DBMProcessingUnit getFirstProcessingUnit();

  public DBMProcessingUnit getLastProcessingUnit();

  public DBMProcessingUnit getNextProcessingUnit(DBMProcessingUnit cur);

  public DBMProcessingUnit getPreviousProcessingUnit(DBMProcessingUnit cur);

  public void addFirstProcessingUnit(DBMProcessingUnit cur);

  public void addNextProcessingUnit(DBMProcessingUnit cur, DBMProcessingUnit prev);

  /**
   * Unlike the add methods, removal takes no unit, so the interface leaves open which one goes.
   */
  public void removeProcessingUnit();

  public DBMProcessingUnit findProcessingUnit(String name);
}
