package com.velvivo.jidbm;

/**
 * This class implements the methods of a relationship type. Since a relationship
 * type is a sub class of an entity-relationship type, all its methods are
 * embedded here, also.
 */
public class DBMRelationshipType extends DBMEntityRelationshipType {

  /**
   * Instantiates a relationship type selected by its object identifier and its
   * system identifier. If the generic object is not a relationship type, an
   * exception will be thrown.
   */
  public DBMRelationshipType (int id, long sysid) {
    // Java requires the superclass constructor to run first, so the identifiers are stored before
    // the check below. If the check throws, the caller never gets the object.
    super(id,sysid);
    // The literal passed here is the type the object must have. Changing it changes which
    // identifiers this constructor accepts.
    DBMLibrary.checkGenericObject(id,sysid,12);
  }

  /**
    * Deletes the specified relationship type from its related project.
    */
  public void deleteRelationshipType ( ) {

    // Every method builds its own DBMLibrary and passes only this object's two identifiers.
    // Nothing here clears those identifiers, so the wrapper still holds them after the deletion.
    DBMLibrary library = new DBMLibrary();

    library.deleteRelationshipType(getObjectIdentifier(),
                                   getProjectIdentifier());

    return;
  }

  /**
   * Creates a new role with the specified name and cardinality which are
   * the minimum, the maximum and the aggregation part. The method returns
   * the new role object, if successful, otherwise <code>null</code>.
   */
  public DBMRole createRole ( String name, int min_con, int max_con, char aggregation ) {

    // Do the reference creation...

    DBMLibrary library = new DBMLibrary();

    // The project identifier goes both into the call and into the new wrapper, so the role is tied
    // to the same project as this relationship type.
    int id = library.createRoleOfRelationshipType(getObjectIdentifier(),
                                                  getProjectIdentifier(),
                                                  name, min_con, max_con,
                                                  aggregation);
    // A negative identifier means failure and is turned into null rather than an exception, so
    // callers must test the result.
    if (id < 0) return null;

    // The DBMRole constructor checks the object type again. A non-negative identifier of the wrong
    // type throws here instead of returning null.
    return new DBMRole(id, getProjectIdentifier());
  }


  /**
   * Queries the relationship type for its first role. If existing, this role is
   * returned, otherwise <code>null</code>.
   */
  public DBMRole getFirstRole ( ) {

    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    int id = library.getFirstRoleOfRelationshipType(getObjectIdentifier(),
                                                    getProjectIdentifier());
    // Any identifier from 0 upward counts as found, which is the same boundary as the id < 0 test
    // in createRole. Each call builds a new DBMRole, so compare two results by identifier, not by
    // reference.
    if (id > -1) return new DBMRole(id, getProjectIdentifier());

    return null;
  }

  /**
   * Queries the relationship type for its last role. If existing, this role is
   * returned, otherwise <code>null</code>.
   */
  public DBMRole getLastRole ( ) {

    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    int id = library.getLastRoleOfRelationshipType(getObjectIdentifier(),
                                                   getProjectIdentifier());
    if (id > -1) return new DBMRole(id, getProjectIdentifier());

    return null;
  }

  /**
   * Queries the relationship type for the role that follows the specified role.
   * If no such role exists, the method returns <code>null</code>.
   */
  public DBMRole getNextRole ( DBMRole cur ) {

    int curid;
    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    if (cur != null) curid = cur.getObjectIdentifier();
    else curid = -1;

    // cur may be null. It is then sent as -1 rather than dereferenced, so iteration can start with
    // getFirstRole and call this until it returns null.
    int id = library.getNextRoleOfRelationshipType(getObjectIdentifier(),
                                                   getProjectIdentifier(),
                                                   curid);
    if (id > -1) return new DBMRole(id, getProjectIdentifier());

    return null;
  }

  /**
   * Queries the relationship type for the role that preceeds the specified
   * role. If no such role exists, the method returns <code>null</code>.
   */
  public DBMRole getPreviousRole ( DBMRole cur ) {

    int curid;
    DBMLibrary library = new DBMLibrary();

    // Do the reference query...

    if (cur != null) curid = cur.getObjectIdentifier();
    else curid = -1;

    // Same null handling as getNextRole: a null cur is sent as -1.
    int id = library.getPreviousRoleOfRelationshipType(getObjectIdentifier(),
                                                       getProjectIdentifier(),
                                                       curid);

    if (id > -1) return new DBMRole(id, getProjectIdentifier());

    return null;
  }

  /**
   * Sets the specified role as the first one within the role set of this
   * relationship type.
   */
  public void addFirstRole ( DBMRole cur ) {

    // cur must not be null. Its identifier is read without a check, so null throws
    // NullPointerException before the library is called.
    DBMLibrary library = new DBMLibrary();

    // Add the role given as first to the relationship type...

    library.addFirstRoleOfRelationshipType(getObjectIdentifier(),
                                           getProjectIdentifier(),
                                           cur.getObjectIdentifier());
    return;
  }

  /**
   * Sets the specified role as the next one following the previous one within
   * the role set of the given relationship type.
   */
  public void addNextRole ( DBMRole cur, DBMRole prev ) {

    int previd;
    DBMLibrary library = new DBMLibrary();

    // Add the role given as next to the relationship type...

    if (prev != null) previd = prev.getObjectIdentifier();
    else previd = -1;

    // prev may be null and is then sent as -1. cur is dereferenced unguarded and must be non-null.
    library.addNextRoleOfRelationshipType(getObjectIdentifier(),
                                          getProjectIdentifier(),
                                          cur.getObjectIdentifier(),
                                          previd);
    return;
  }

  /**
   * Removes the connection between the relationship type and its roles.
   */
  public void removeRole ( ) {

    // No role is named. Only this relationship type's identifiers are passed, so this cannot
    // target a single role.
    DBMLibrary library = new DBMLibrary();

    // Remove the references...

    library.removeRoleOfRelationshipType(getObjectIdentifier(),
                                         getProjectIdentifier());
    return;
  }

  /**
   * Transforms this relationship type into an entity type. The new entity
   * type is returned, otherwise <code>null</code>.
   */
  public DBMEntityType transformIntoEntityType ( boolean show ) {

    DBMLibrary library = new DBMLibrary();

    // Do the job...

    int id = library.
             transformRelationshipTypeIntoEntityType(getObjectIdentifier(),
                                                     getProjectIdentifier(),
                                                     show);
    // show is forwarded unchanged. A negative result gives null; otherwise the entity type is
    // wrapped in this same project.
    if (id > -1) return new DBMEntityType(id, getProjectIdentifier());

    return null;
  }

  /**
   * Transforms this relationship type into attributes. The resulting
   * compound or simple attributes are returned; entries of any other object
   * type are <code>null</code>. If no attribute results, the method returns
   * <code>null</code>.
   */
  public Object[] transformIntoAttribute ( boolean show, boolean multi ) {

    int[] idarray;
    DBMLibrary library = new DBMLibrary();

    // Do the job...

    idarray = library.
              transformRelationshipTypeIntoAttribute(getObjectIdentifier(),
                                                     getProjectIdentifier(),
                                                     show, multi);
    // A null array and an empty array both give null, never an empty array. Callers need only one
    // null check for "nothing produced".
    if (idarray == null || idarray.length <= 0) return null;

    // The output keeps the input length and order: entry i always describes idarray[i], even when
    // that entry is null.
    Object[] objarray = new Object[idarray.length];

    for (int i=0; i<idarray.length; i++) {
      // This makes one type query per identifier. Code 6 builds a compound attribute and 7 a
      // simple one; any other code leaves a null slot instead of failing the whole transformation.
      switch (library.getObjectTypeOfGenericObject(idarray[i],
                                                   getProjectIdentifier())) {
        case 6: objarray[i] = new DBMCompoundAttribute(idarray[i],
                                               getProjectIdentifier());
        break;
        case 7: objarray[i] = new DBMSimpleAttribute(idarray[i],
                                               getProjectIdentifier());
        break;
        default: objarray[i] = null;
      }
    }
    return objarray;
  }

  /**
   * Transforms this relationship type into object attributes. The resulting
   * compound or simple attributes are returned; entries of any other object
   * type are <code>null</code>. If no attribute results, the method returns
   * <code>null</code>.
   */
  public Object[] transformIntoObjectAttribute ( boolean show ) {

    int[] idarray;
    DBMLibrary library = new DBMLibrary();

    // Do the job...

    idarray = library.
              transformRelationshipTypeIntoObjectAttribute(getObjectIdentifier(),
                                                           getProjectIdentifier(),
                                                           show);
    // Same rules as transformIntoAttribute: null when nothing results, and positions are
    // preserved. Here multi is not passed to the library.
    if (idarray == null || idarray.length <= 0) return null;

    Object[] objarray = new Object[idarray.length];

    for (int i=0; i<idarray.length; i++) {
      switch (library.getObjectTypeOfGenericObject(idarray[i],
                                                   getProjectIdentifier())) {
        case 6: objarray[i] = new DBMCompoundAttribute(idarray[i],
                                               getProjectIdentifier());
        break;
        case 7: objarray[i] = new DBMSimpleAttribute(idarray[i],
                                               getProjectIdentifier());
        break;
        default: objarray[i] = null;
      }
    }
    return objarray;
  }

} //End of implementation of class DBMRelationshipType
