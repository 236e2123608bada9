package com.velvivo.jidbm;

/**
 * This class implements the methods of a resource sub type.
 */

public class DBMResourceSubType extends DBMConcreteObject {

  /**
   * Instantiates a resource sub type selected by its object identifier and
   * its system identifier. If the generic object is not a resource sub type, an
   * exception will be thrown.
   */
  public DBMResourceSubType (int id, long sysid) {
    super(id,sysid);
    // Constructed like the other wrappers: the superclass constructor first, then the type check,
    // which throws on mismatch.
    DBMLibrary.checkGenericObject(id,sysid,62);
  }

  /**
   * Deletes this resource sub type.
   */
  public void deleteResourceSubType ( ) {

    DBMLibrary library = new DBMLibrary();

    library.deleteResourceSubType(getObjectIdentifier(),getProjectIdentifier());
    return;
  }

  /**
   * Queries this resource sub type for the related resource instance that is its
   * specialisation. If related and existing, then this resource instance is
   * returned, otherwise <code>null</code>.
   */
  public DBMResource getSpecializeResource ( ) {

    DBMLibrary library = new DBMLibrary();

    // A negative identifier gives null. Otherwise a new DBMResource is built in this same project.
    int id = library.getSpecializeResourceOfResourceSubType(getObjectIdentifier(),getProjectIdentifier());
    if (id > -1) return new DBMResource(id, getProjectIdentifier());

    return null;
  }

  /**
   * Removes the relation between this resource sub type and its related
   * specialisation resource.
   */
  public void removeSpecializeResource ( ) {

    DBMLibrary library = new DBMLibrary();

    // Only this sub type's identifiers are passed. The resource itself is not deleted here.
    library.removeSpecializeResourceOfResourceSubType(getObjectIdentifier(),getProjectIdentifier());
    return;
  }

  /**
   * Queries this resource sub type for the related resource instance that is its
   * generalisation. If related and existing, then this resource instance is
   * returned, otherwise <code>null</code>.
   */
  public DBMResource getGeneralizeResource ( ) {

    DBMLibrary library = new DBMLibrary();

    // Same rules as getSpecializeResource, but with the generalization link.
    int id = library.getGeneralizeResourceOfResourceSubType(getObjectIdentifier(),getProjectIdentifier());
    if (id > -1) return new DBMResource(id, getProjectIdentifier());

    return null;
  }

  /**
   * Removes the relation between this resource sub type and its related
   * generalisation resource.
   */
  public void removeGeneralizeResource ( ) {

    DBMLibrary library = new DBMLibrary();

    library.removeGeneralizeResourceOfResourceSubType(getObjectIdentifier(),getProjectIdentifier());
    return;
  }


} //End of implementation of class DBMResourceSubType
