package com.velvivo.jidbm;

/**
 * The DBMProductSet class in IDBMLib<BR>
 * is a set of products of a project.
 */
public class DBMProductSet extends DBMProduct {

  public DBMProductSet(int id, long sysid) {
    super(id, sysid);
    DBMLibrary.checkGenericObject(id, sysid, 41);
  }
}
