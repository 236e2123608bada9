package com.velvivo.jidbm;

/**
 * This class implements the methods of a resource cardinality.
 */

public class DBMResourceCardinality extends DBMConcreteObject {

  /**
   * None of the setters in this class compare their argument with this constant. Values reach the
   * library exactly as given.
   */
  public static final int N_CARD = 65535;

  /**
   * Instantiates a resource cardinality selected by its object identifier and
   * its system identifier. If the generic object is not a resource cardinality,
   * an exception will be thrown.
   */
  public DBMResourceCardinality ( int id, long sysid ) {
    super(id,sysid);
    // The type check runs after the superclass constructor. A mismatch throws before the object
    // reaches the caller.
    DBMLibrary.checkGenericObject(id,sysid,66);
  }

  /**
   * Returns the minimum cardinality of this resource cardinality.
   */
  public int getMinimumCardinality ( ) {

    DBMLibrary library = new DBMLibrary();

    // The value is fetched from the library on every call. Nothing is cached in this object.
    return library.getMinimumCardinalityOfResourceCardinality(getObjectIdentifier(),
                                                              getProjectIdentifier());
  }

  /**
   * Sets a new minimum cardinality for this resource cardinality.
   */
  public void setMinimumCardinality ( int val ) {

    DBMLibrary library = new DBMLibrary();

    library.setMinimumCardinalityOfResourceCardinality(getObjectIdentifier(),
                                                       getProjectIdentifier(), val);
    return;
  }

  /**
   * Returns the maximum cardinality of this resource cardinality.
   */
  public int getMaximumCardinality ( ) {

    DBMLibrary library = new DBMLibrary();

    return library.getMaximumCardinalityOfResourceCardinality(getObjectIdentifier(),
                                                              getProjectIdentifier());
  }

  /**
   * Sets a new maximum cardinality for this resource cardinality.
   */
  public void setMaximumCardinality ( int val ) {

    DBMLibrary library = new DBMLibrary();

    // The minimum and maximum setters are independent. Nothing here stops the maximum from being
    // set below the minimum.
    library.setMaximumCardinalityOfResourceCardinality(getObjectIdentifier(),
                                                       getProjectIdentifier(), val);
    return;
  }

  /**
   * Deletes the resource cardinality.
   */
  public void deleteResourceCardinality ( ) {

    DBMLibrary library = new DBMLibrary();

    // Nothing here clears this wrapper's identifiers, so later calls still pass them to the
    // library.
    library.deleteResourceCardinality(getObjectIdentifier(),
                                      getProjectIdentifier());
    return;
  }


  /**
   * Queries the resource cardinality for its related resource. If this existing,
   * then it is returned, otherwise <code>null</code>.
   */
  public DBMResource getResource ( ) {

    DBMLibrary library = new DBMLibrary();

    int id = library.getResourceOfResourceCardinality(getObjectIdentifier(),
                                                      getProjectIdentifier());
    // A negative identifier gives null. Otherwise the resource is wrapped in this same project and
    // type-checked by its constructor.
    if (id > -1) return new DBMResource(id, getProjectIdentifier());

    return null;
  }

  /**
   * Removes the related resource.
   */
  public void removeResource ( ) {

    DBMLibrary library = new DBMLibrary();

    // Remove the reference...

    library.removeResourceOfResourceCardinality(getObjectIdentifier(),getProjectIdentifier());
    return;
  }


  /**
   * Queries the resource cardinality for its related consumption. If this
   * existing, then it is returned, otherwise <code>null</code>.
   */
  public DBMConsumption getConsumption ( ) {

    DBMLibrary library = new DBMLibrary();

    int id = library.getConsumptionOfResourceCardinality(getObjectIdentifier(),
                                                         getProjectIdentifier());
    if (id > -1) return new DBMConsumption(id, getProjectIdentifier());

    return null;
  }

  /**
   * Removes the related consumption.
   */
  public void removeConsumption ( ) {

    DBMLibrary library = new DBMLibrary();

    // Remove the reference...

    library.removeConsumptionOfResourceCardinality(getObjectIdentifier(),getProjectIdentifier());
    return;
  }



} //End of implementation of class DBMResourceCardinality
