package com.velvivo.jidbm;

/**
 * This class implements the methods of a resource.
 */

public class DBMResource extends DBMDataObject {

  /**
   * Instantiates a resource selected by its object identifier and its
   * system identifier. If the generic object is not a resource, an
   * exception will be thrown.
   */
  public DBMResource (int id, long sysid) {
    // The superclass constructor runs first, then the type check with the literal below. A failing
    // check throws before the object reaches the caller.
    super(id,sysid);
    DBMLibrary.checkGenericObject(id,sysid,48);
  }

  /**
   * Returns the type of the specified resource. The resource type is
   * specified as a character.
   */
  public char getType ( ) {

    // The type is the single char returned by the library. No mapping or validation happens in
    // this class.
    DBMLibrary library = new DBMLibrary();

    return library.getTypeOfResource(getObjectIdentifier(),
                                     getProjectIdentifier());
  }

  /**
   * Sets a new type for the specified resource. The resource type is specified
   * as a character.
   */
  public void setType ( char val ) {

    DBMLibrary library = new DBMLibrary();

    // val is passed through unchecked, so any char reaches the library.
    library.setTypeOfResource(getObjectIdentifier(),
                              getProjectIdentifier(),val);
    return;
  }

  /**
   * Removes the specified resource from its related project.
   */
  public void deleteResource ( ) {

    DBMLibrary library = new DBMLibrary();

    // Nothing here clears this wrapper's identifiers. After deletion, further calls still pass the
    // same identifiers to the library.
    library.deleteResource(getObjectIdentifier(),
                           getProjectIdentifier());

    return;
  }

  /**
   * Creates a new resource sub type with the specified name relating to the
   * specified resource specialization. The method returns the DBMResourceSubType
   * object, if successful, otherwise <code>null</code>.
   */
  public DBMResourceSubType createResourceSubType ( String name, DBMResource re_spec ) {

    // Do the reference creation...

    DBMLibrary library = new DBMLibrary();

    // re_spec must not be null. Its identifier is read unguarded, so null throws before anything
    // is created.
    int id = library.createResourceSubTypeOfResource(getObjectIdentifier(),
                                                     getProjectIdentifier(),
                                                     name,
                                                     re_spec.getObjectIdentifier());
    // A negative identifier means the creation failed and becomes null. Callers must test the
    // result.
    if (id < 0) return null;

    // The sub type constructor rechecks the object type. A non-negative identifier of another type
    // throws instead of yielding null.
    return new DBMResourceSubType(id, getProjectIdentifier());
  }


  /**
   * Creates a new resource cardinality with the specified name relating to the
   * specified consumption. The method returns the DBMResourceCardinality object,
   * if successful, otherwise <code>null</code>.
   */
  public DBMResourceCardinality createResourceCardinality ( String name, int min_card, int max_card, DBMConsumption consumption ) {

    // Do the reference creation...

    DBMLibrary library = new DBMLibrary();

    // consumption must not be null. min_card and max_card are passed as given: nothing here checks
    // that the minimum is at most the maximum or compares them with DBMResourceCardinality.N_CARD.
    int id = library.createResourceCardinalityOfResource(getObjectIdentifier(),
                                                         getProjectIdentifier(),
                                                         name, min_card, max_card,
                                                         consumption.getObjectIdentifier());
    if (id < 0) return null;

    return new DBMResourceCardinality(id, getProjectIdentifier());
  }


  /**
   * In case the resource is a resource specialization, this method queries
   * for the first relation to a resource sub type. If exists in the knowledge
   * representation graph, this resource sub type is returned, otherwise
   * <code>null</code>.
   */
  public DBMResourceSubType getFirstSpecializeResourceSubType ( ) {

    // The specialization sub types form an ordered sequence. Walk it with
    // getFirstSpecializeResourceSubType, then getNextSpecializeResourceSubType until it returns
    // null. Every step builds a new wrapper, so compare results by identifier.
    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    int id = library.getFirstSpecializeResourceSubTypeOfResource(getObjectIdentifier(),
                                                                  getProjectIdentifier());
    if (id > -1) return new DBMResourceSubType(id, getProjectIdentifier());

    return null;
  }

  /**
   * In case the resource is a resource specialization, this method queries
   * for the last relation to a resource sub type. If existing in the knowledge
   * representation graph, this resource sub type is returned, otherwise
   * <code>null</code>.
   */
  public DBMResourceSubType getLastSpecializeResourceSubType ( ) {

    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    int id = library.getLastSpecializeResourceSubTypeOfResource(getObjectIdentifier(),
                                                                getProjectIdentifier());
    // The reverse walk starts here and continues with getPreviousSpecializeResourceSubType until
    // null.
    if (id > -1) return new DBMResourceSubType(id, getProjectIdentifier());

    return null;
  }

  /**
   * In case the resource is a resource specialization, this method queries for
   * a relation to a resource sub type that follows the specified resource sub type.
   * If no such relationship object exists in the knowledge representation graph,
   * the method returns <code>null</code>.
   */
  public DBMResourceSubType getNextSpecializeResourceSubType ( DBMResourceSubType cur ) {

    int curid;
    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    if (cur != null ) curid = cur.getObjectIdentifier();
    else curid = -1;

    // A null cur is sent as -1 instead of being dereferenced.
    int id = library.getNextSpecializeResourceSubTypeOfResource(getObjectIdentifier(),
                                                                getProjectIdentifier(),
                                                                curid);
    if (id > -1) return new DBMResourceSubType(id, getProjectIdentifier());

    return null;
  }

  /**
   * In case the resource is a resource specialization, this method queries for
   * a relation to a resource sub type that preceeds the specified resource sub
   * type. If no such relationship object exists in the knowledge representation
   * graph, the method returns <code>null</code>.
   */
  public DBMResourceSubType getPreviousSpecializeResourceSubType ( DBMResourceSubType cur ) {

    int curid;
    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    if (cur != null ) curid = cur.getObjectIdentifier();
    else curid = -1;

    // Same null handling as the next lookup: a null cur is sent as -1.
    int id = library.getPreviousSpecializeResourceSubTypeOfResource(getObjectIdentifier(),
                                                                    getProjectIdentifier(),
                                                                    curid);
    if (id > -1) return new DBMResourceSubType(id, getProjectIdentifier());

    return null;
  }

  /**
   * In case the resource is a resource specialization, this method establishes
   * a relation to the specified resource sub type. And this resource sub type
   * will be the first one within the resource specialization hierarchy.
   */
  public void addFirstSpecializeResourceSubType ( DBMResourceSubType cur ) {

    // cur must not be null. Its identifier is read without a check, so null throws before the
    // library is called.
    DBMLibrary library = new DBMLibrary();

    // Add the resource sub type as the first one to the resource specialization...

    library.addFirstSpecializeResourceSubTypeOfResource(getObjectIdentifier(),
                                                        getProjectIdentifier(),
                                                        cur.getObjectIdentifier());
    return;
  }

  /**
   * In case the resource is a resource specialization, this method establishes
   * a relation to the resource sub type given as next one following the previous
   * one within the specialization hierarchy.
   */
  public void addNextSpecializeResourceSubType ( DBMResourceSubType cur, DBMResourceSubType prev ) {

    int previd;
    DBMLibrary library = new DBMLibrary();

    // Add the resource sub type as the next one to the resource specialization...

    if (prev != null ) previd = prev.getObjectIdentifier();
    else previd = -1;

    // prev may be null and is then sent as -1. cur is dereferenced unguarded and must be non-null.
    library.addNextSpecializeResourceSubTypeOfResource(getObjectIdentifier(),
                                                       getProjectIdentifier(),
                                                       cur.getObjectIdentifier(),
                                                       previd);
    return;
  }

  /**
   * In case the resource is a resource specialization, this method removes
   * the connection to the resource sub type.
   */
  public void removeSpecializeResourceSubType ( ) {

    DBMLibrary library = new DBMLibrary();

    // Remove the references...

    library.removeSpecializeResourceSubTypeOfResource(getObjectIdentifier(),
                                                      getProjectIdentifier());
    return;
  }

  /**
   * In case the resource is an abstract resource, this method queries for
   * the first relation to a resource sub type. If exists in the knowledge
   * representation graph, this resource sub type is returned, otherwise
   * <code>null</code>.
   */
  public DBMResourceSubType getFirstGeneralizeResourceSubType ( ) {

    // This family mirrors the specialization methods above but calls the Generalize library
    // functions. Keep the two families in step when changing either one.
    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    int id = library.getFirstGeneralizeResourceSubTypeOfResource(getObjectIdentifier(),
                                                                 getProjectIdentifier());
    if (id > -1) return new DBMResourceSubType(id, getProjectIdentifier());

    return null;
  }

  /**
   * In case the resource is an abstract resource, this method queries for
   * the last relation to a resource sub type. If exists in the knowledge
   * representation graph, this resource sub type is returned, otherwise
   * <code>null</code>.
   */
  public DBMResourceSubType getLastGeneralizeResourceSubType ( ) {

    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    int id = library.getLastGeneralizeResourceSubTypeOfResource(getObjectIdentifier(),
                                                                getProjectIdentifier());
    if (id > -1) return new DBMResourceSubType(id, getProjectIdentifier());

    return null;
  }

  /**
   * In case the resource is an abstract resource, this method queries for
   * a relation to a resource sub type that follows the specified resource sub
   * type. If no such relationship object exists in the knowledge representation
   * graph, the method returns <code>null</code>.
   */
  public DBMResourceSubType getNextGeneralizeResourceSubType ( DBMResourceSubType cur ) {

    int curid;
    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    if (cur != null ) curid = cur.getObjectIdentifier();
    else curid = -1;

    // A null cur is sent as -1 rather than dereferenced. Iterate from
    // getFirstGeneralizeResourceSubType until this returns null.
    int id = library.getNextGeneralizeResourceSubTypeOfResource(getObjectIdentifier(),
                                                                getProjectIdentifier(),
                                                                curid);
    if (id > -1) return new DBMResourceSubType(id, getProjectIdentifier());

    return null;
  }

  /**
   * In case the resource is an abstract resource, this method queries for
   * a relation to a resource sub type that preceeds the specified resource sub
   * type. If no such relationship object exists in the knowledge representation
   * graph, the method returns <code>null</code>.
   */
  public DBMResourceSubType getPreviousGeneralizeResourceSubType ( DBMResourceSubType cur ) {

    int curid;
    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    if (cur != null ) curid = cur.getObjectIdentifier();
    else curid = -1;

    // Same null handling: a null cur becomes -1.
    int id = library.getPreviousGeneralizeResourceSubTypeOfResource(getObjectIdentifier(),
                                                                    getProjectIdentifier(),
                                                                    curid);
    if (id > -1) return new DBMResourceSubType(id, getProjectIdentifier());

    return null;
  }

  /**
   * In case the resource is an abstract resource, this method establishes
   * a relation to the specified resource sub type. And this resource sub type
   * will be the first one aggregating all the resource sub types of the concerning
   * abstract resource.
   */
  public void addFirstGeneralizeResourceSubType ( DBMResourceSubType cur ) {

    // cur must not be null, because its identifier is read unguarded.
    DBMLibrary library = new DBMLibrary();

    // Add the resource sub type as the first one to the abstract resource...

    library.addFirstGeneralizeResourceSubTypeOfResource(getObjectIdentifier(),
                                                        getProjectIdentifier(),
                                                        cur.getObjectIdentifier());
    return;
  }

  /**
   * In case the resource is an abstract resource, this method establishes
   * a relation to the resource sub type given as next one following the previous
   * one within the generalization hierarchy.
   */
  public void addNextGeneralizeResourceSubType ( DBMResourceSubType cur, DBMResourceSubType prev ) {

    int previd;
    DBMLibrary library = new DBMLibrary();

    // Add the resource sub type as the next one to the abstract resource...

    if (prev != null ) previd = prev.getObjectIdentifier();
    else previd = -1;

    // prev may be null and is then sent as -1. cur must be non-null.
    library.addNextGeneralizeResourceSubTypeOfResource(getObjectIdentifier(),
                                                       getProjectIdentifier(),
                                                       cur.getObjectIdentifier(),
                                                       previd);
    return;
  }

  /**
   * In case the resource is an abstract resource, this method removes
   * the connection to the resource sub type.
   */
  public void removeGeneralizeResourceSubType ( ) {

    DBMLibrary library = new DBMLibrary();

    // Remove the references...

    library.removeGeneralizeResourceSubTypeOfResource(getObjectIdentifier(),
                                                      getProjectIdentifier());
    return;
  }


  /**
   * This method queries for the first related resource cardinality. If exists
   * in the knowledge representation graph, this resource cardinality is
   * returned, otherwise <code>null</code>.
   */
  public DBMResourceCardinality getFirstResourceCardinality ( ) {

    // Cardinalities form a third sequence, walked like the sub types: first, then next until null.
    // Each result is a fresh wrapper.
    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    int id = library.getFirstResourceCardinalityOfResource(getObjectIdentifier(),
                                                           getProjectIdentifier());
    if (id > -1) return new DBMResourceCardinality(id, getProjectIdentifier());

    return null;
  }

  /**
   * This method queries for the last related resource cardinality. If existing
   * in the knowledge representation graph, this resource cardinality is
   * returned, otherwise <code>null</code>.
   */
  public DBMResourceCardinality getLastResourceCardinality ( ) {

    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    int id = library.getLastResourceCardinalityOfResource(getObjectIdentifier(),
                                                          getProjectIdentifier());
    if (id > -1) return new DBMResourceCardinality(id, getProjectIdentifier());

    return null;
  }

  /**
   * This method queries for a relation to a resource cardinality that follows
   * the specified resource cardinality. If no such relationship object exists
   * in the knowledge representation graph, the method returns <code>null</code>.
   */
  public DBMResourceCardinality getNextResourceCardinality ( DBMResourceCardinality cur ) {

    int curid;
    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    if (cur != null ) curid = cur.getObjectIdentifier();
    else curid = -1;

    // A null cur is sent as -1 instead of being dereferenced.
    int id = library.getNextResourceCardinalityOfResource(getObjectIdentifier(),
                                                          getProjectIdentifier(),
                                                          curid);
    if (id > -1) return new DBMResourceCardinality(id, getProjectIdentifier());

    return null;
  }

  /**
   * This method queries for a relation to a resource cardinality that preceeds the specified resource
   * cardinality. If no such relationship object exists in the knowledge representation graph, the
   * method returns <code>null</code>.
   */
  public DBMResourceCardinality getPreviousResourceCardinality ( DBMResourceCardinality cur ) {

    int curid;
    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    if (cur != null ) curid = cur.getObjectIdentifier();
    else curid = -1;

    // Same null handling: a null cur becomes -1.
    int id = library.getPreviousResourceCardinalityOfResource(getObjectIdentifier(),
                                                              getProjectIdentifier(),
                                                              curid);
    if (id > -1) return new DBMResourceCardinality(id, getProjectIdentifier());

    return null;
  }

  /**
   * This method establishes a relation to the specified resource cardinality. And this
   * resource cardinality will be the first one aggregating all the resource cardinalities
   * of the concerning resource.
   */
  public void addFirstResourceCardinality ( DBMResourceCardinality cur ) {

    DBMLibrary library = new DBMLibrary();

    // Add the resource cardinality as the first one to the resource...

    library.addFirstResourceCardinalityOfResource(getObjectIdentifier(),
                                                  getProjectIdentifier(),
                                                  cur.getObjectIdentifier());
    return;
  }

  /**
   * This method establishes a relation to the resource cardinality given as next
   * one following the previous one within the relation hierarchy.
   */
  public void addNextResourceCardinality ( DBMResourceCardinality cur, DBMResourceCardinality prev ) {

    int previd;
    DBMLibrary library = new DBMLibrary();

    // Add the resource cardinality as the next one to the resource...

    if (prev != null ) previd = prev.getObjectIdentifier();
    else previd = -1;

    // prev may be null and is then sent as -1. cur must be non-null.
    library.addNextResourceCardinalityOfResource(getObjectIdentifier(),
                                                 getProjectIdentifier(),
                                                 cur.getObjectIdentifier(),
                                                 previd);
    return;
  }

  /**
   * This method removes the connection to the resource cardinality.
   */
  public void removeResourceCardinality ( ) {

    DBMLibrary library = new DBMLibrary();

    // Remove the references...

    library.removeResourceCardinalityOfResource(getObjectIdentifier(),
                                                getProjectIdentifier());
    return;
  }


} //End of implementation of class DBMResource
