package com.velvivo.jidbm;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The DBMProduct class in IDBMLib<BR>
 * is the base of the products of a project: schemas, texts and product sets.
 */
public class DBMProduct extends DBMConcreteObject {

  public DBMProduct(int id, long sysid) {
    super(id, sysid);
  }

  /**
   * returns the version of the product<BR>
   */
  public String getVersion() {
    DBMLibrary library = new DBMLibrary();
    return library.getVersionOfProduct(getObjectIdentifier(), getProjectIdentifier());
  }

  /**
   * returns the project that holds the product, or null<BR>
   */
  public DBMProject getProject() {
    DBMLibrary library = new DBMLibrary();
    int id = library.getProjectOfProduct(getObjectIdentifier(), getProjectIdentifier());
    if (id > -1) return new DBMProject(getProjectIdentifier());
    return null;
  }

  /**
   * returns the creation date, stored as yyyyMMdd like the project's, or null<BR>
   */
  public Date getCreationDate() {
    DBMLibrary library = new DBMLibrary();
    return toDate(library.getCreationDateOfProduct(getObjectIdentifier(), getProjectIdentifier()));
  }

  /**
   * returns the date of the last update, or null<BR>
   */
  public Date getLastUpdate() {
    DBMLibrary library = new DBMLibrary();
    return toDate(library.getLastUpdateOfProduct(getObjectIdentifier(), getProjectIdentifier()));
  }

  private static Date toDate(String yyyymmdd) {
    try {
      return new SimpleDateFormat("yyyyMMdd").parse(yyyymmdd);
    } catch (Exception ex) {
      return null;
    }
  }
}
