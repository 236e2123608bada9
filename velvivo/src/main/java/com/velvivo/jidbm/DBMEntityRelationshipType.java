/*
 * Gives an entity or relationship type access to its ordered lists of attributes and processing
 * units by passing this object's identifier and project identifier to a freshly created DBMLibrary
 * on every call. The library answers with integer identifiers, where a negative value means no
 * object, and the helpers at the end wrap the others in objects bound to the same project.
 * Attributes read back from the library are wrapped according to the object type it reports, so
 * simple and compound ones come out as different classes. The typed walks and the name searches
 * are built only from the first, next and previous calls, so each step costs a separate library
 * call.
 */
package com.velvivo.jidbm;

/**
 * The DBMEntityRelationshipType class in IDBMLib<BR>
 * is the base of entity types and relationship types: a data object that holds attributes and
 * processing units.
 */
public class DBMEntityRelationshipType extends DBMDataObject implements DBMAttributeOwner, DBMProcessingUnitOwner {

  public DBMEntityRelationshipType(int id, long sysid) {
    super(id, sysid);
  }

  // - - - - - - - - - - Attributes - - - - - - - - - - - - -

  public DBMSimpleAttribute createSimpleAttribute(String name, String short_name, int min_rep, int max_rep, char set_type, char type, boolean stable, boolean recyclable, int length, short decim, DBMSchema schema, DBMAttribute prev) {
    DBMLibrary library = new DBMLibrary();
    // A negative identifier means nothing was created and yields null; any other is wrapped as a
    // simple attribute directly, without asking the library for its type. schema is dereferenced
    // here, so it must not be null.
    int id = library.createSimpleAttributeOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(), name, short_name,
        min_rep, max_rep, set_type, type, stable, recyclable, length, decim, schema.getObjectIdentifier(), idOf(prev));
    return id < 0 ? null : new DBMSimpleAttribute(id, getProjectIdentifier());
  }

  public DBMCompoundAttribute createCompoundAttribute(String name, String short_name, int min_rep, int max_rep, char set_type, DBMSchema schema, DBMAttribute prev) {
    DBMLibrary library = new DBMLibrary();
    // Same result rule as createSimpleAttribute, but the identifier is wrapped as a compound
    // attribute.
    int id = library.createCompoundAttributeOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(), name, short_name,
        min_rep, max_rep, set_type, schema.getObjectIdentifier(), idOf(prev));
    return id < 0 ? null : new DBMCompoundAttribute(id, getProjectIdentifier());
  }

  public DBMSimpleAttribute createUniqueSimpleAttribute(String name, String short_name, int min_rep, int max_rep, char set_type, char type, boolean stable, boolean recyclable, int length, short decim, DBMSchema schema, DBMAttribute prev) {
    DBMLibrary library = new DBMLibrary();
    // Same arguments and result rule as createSimpleAttribute, sent to the library's unique
    // creation call instead.
    int id = library.createUniqueSimpleAttributeOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(), name, short_name,
        min_rep, max_rep, set_type, type, stable, recyclable, length, decim, schema.getObjectIdentifier(), idOf(prev));
    return id < 0 ? null : new DBMSimpleAttribute(id, getProjectIdentifier());
  }

  public DBMCompoundAttribute createUniqueCompoundAttribute(String name, String short_name, int min_rep, int max_rep, char set_type, DBMSchema schema, DBMAttribute prev) {
    DBMLibrary library = new DBMLibrary();
    int id = library.createUniqueCompoundAttributeOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(), name, short_name,
        min_rep, max_rep, set_type, schema.getObjectIdentifier(), idOf(prev));
    return id < 0 ? null : new DBMCompoundAttribute(id, getProjectIdentifier());
  }

  public DBMAttribute copyAttribute(DBMAttribute orig, DBMAttribute prev) {
    DBMLibrary library = new DBMLibrary();
    // Unlike the create methods, the result goes through attribute(), so the copy is returned as
    // whichever class its reported type selects; orig must not be null.
    return attribute(library.copyAttributeOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(), orig.getObjectIdentifier(), idOf(prev)));
  }

  public DBMAttribute getFirstAttribute() {
    DBMLibrary library = new DBMLibrary();
    // Yields null both when the list is empty and when the first identifier's type is neither 7
    // nor 6.
    return attribute(library.getFirstAttributeOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier()));
  }

  public DBMAttribute getLastAttribute() {
    DBMLibrary library = new DBMLibrary();
    return attribute(library.getLastAttributeOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier()));
  }

  public DBMAttribute getNextAttribute(DBMAttribute cur) {
    DBMLibrary library = new DBMLibrary();
    // cur only supplies the starting identifier; the library decides which attribute follows it.
    return attribute(library.getNextAttributeOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(), idOf(cur)));
  }

  public DBMAttribute getPreviousAttribute(DBMAttribute cur) {
    DBMLibrary library = new DBMLibrary();
    return attribute(library.getPreviousAttributeOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(), idOf(cur)));
  }

  public DBMSimpleAttribute getFirstAttributeSimpleAttribute() {
    // nextOfType tests the first attribute itself before moving, so it is returned when it already
    // has type 7.
    return (DBMSimpleAttribute) nextOfType(getFirstAttribute(), 7, true);
  }

  public DBMSimpleAttribute getLastAttributeSimpleAttribute() {
    return (DBMSimpleAttribute) nextOfType(getLastAttribute(), 7, false);
  }

  public DBMSimpleAttribute getNextAttributeSimpleAttribute(DBMSimpleAttribute cur) {
    // The walk starts after cur, so cur is never returned; with simple A, compound B, simple C in
    // order, passing A skips B and returns C.
    return (DBMSimpleAttribute) nextOfType(getNextAttribute(cur), 7, true);
  }

  public DBMSimpleAttribute getPreviousAttributeSimpleAttribute(DBMSimpleAttribute cur) {
    // Walks backward from the attribute before cur, returning the nearest earlier one of type 7,
    // or null.
    return (DBMSimpleAttribute) nextOfType(getPreviousAttribute(cur), 7, false);
  }

  public DBMCompoundAttribute getFirstAttributeCompoundAttribute() {
    // Same walk as the simple variants, matching type 6 instead of 7.
    return (DBMCompoundAttribute) nextOfType(getFirstAttribute(), 6, true);
  }

  public DBMCompoundAttribute getLastAttributeCompoundAttribute() {
    return (DBMCompoundAttribute) nextOfType(getLastAttribute(), 6, false);
  }

  public DBMCompoundAttribute getNextAttributeCompoundAttribute(DBMCompoundAttribute cur) {
    return (DBMCompoundAttribute) nextOfType(getNextAttribute(cur), 6, true);
  }

  public DBMCompoundAttribute getPreviousAttributeCompoundAttribute(DBMCompoundAttribute cur) {
    return (DBMCompoundAttribute) nextOfType(getPreviousAttribute(cur), 6, false);
  }

  public void addFirstAttribute(DBMAttribute cur) {
    DBMLibrary library = new DBMLibrary();
    // Only identifiers are sent, so cur must not be null.
    library.addFirstAttributeOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
  }

  public void addNextAttribute(DBMAttribute cur, DBMAttribute prev) {
    DBMLibrary library = new DBMLibrary();
    library.addNextAttributeOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier(), idOf(prev));
  }

  public void removeAttribute() {
    DBMLibrary library = new DBMLibrary();
    // Sends only this object's identifiers; no attribute is named in the call.
    library.removeAttributeOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier());
  }

  /**
   * removes the prefix shared by the attribute names; the host's engine does it<BR>
   *
   * @return this type when done, null otherwise
   */
  public DBMAttributeOwner unprefixAttribute(boolean show) {
    DBMLibrary library = new DBMLibrary();
    // Any result of -1 or lower counts as failure and gives null; 0 and above return this object.
    return library.unprefixAttribute(getObjectIdentifier(), getProjectIdentifier(), show) > -1 ? this : null;
  }

  /**
   * finds an attribute by name, ignoring case, among the attributes and their sub-attributes<BR>
   */
  public DBMAttribute findAttribute(String name) {
    // Searches depth-first in list order: each attribute's own name is tested before its
    // sub-attributes are searched, and the first match wins; name must not be null.
    for (DBMAttribute att = getFirstAttribute(); att != null; att = getNextAttribute(att)) {
      if (name.equalsIgnoreCase(att.getName())) return att;
      // Only type 6 attributes, which attribute() wraps as DBMCompoundAttribute, are searched
      // recursively, so the cast holds for objects built there.
      if (att.getObjectType() == 6) {
        DBMAttribute sub = ((DBMCompoundAttribute) att).findAttribute(name);
        if (sub != null) return sub;
      }
    }
    return null;
  }

  // - - - - - - - - - - Processing units - - - - - - - - - - - - -

  public DBMProcessingUnit createProcessingUnit(String name, String short_name, char type, char mode, DBMSchema schema, DBMProcessingUnit prev) {
    DBMLibrary library = new DBMLibrary();
    // A negative identifier becomes null; no type check is done for processing units.
    return processingUnit(library.createProcessingUnitOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(), name,
        short_name, type, mode, schema.getObjectIdentifier(), idOf(prev)));
  }

  public DBMProcessingUnit createUniqueProcessingUnit(String name, String short_name, char type, char mode, DBMSchema schema, DBMProcessingUnit prev) {
    DBMLibrary library = new DBMLibrary();
    return processingUnit(library.createUniqueProcessingUnitOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(), name,
        short_name, type, mode, schema.getObjectIdentifier(), idOf(prev)));
  }

  public DBMProcessingUnit copyProcessingUnit(DBMProcessingUnit orig, DBMProcessingUnit prev) {
    DBMLibrary library = new DBMLibrary();
    // orig must not be null; the copy's identifier goes through the same null rule as creation.
    return processingUnit(library.copyProcessingUnitOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(),
        orig.getObjectIdentifier(), idOf(prev)));
  }

  public DBMProcessingUnit getFirstProcessingUnit() {
    DBMLibrary library = new DBMLibrary();
    return processingUnit(library.getFirstProcessingUnitOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier()));
  }

  public DBMProcessingUnit getLastProcessingUnit() {
    DBMLibrary library = new DBMLibrary();
    return processingUnit(library.getLastProcessingUnitOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier()));
  }

  public DBMProcessingUnit getNextProcessingUnit(DBMProcessingUnit cur) {
    DBMLibrary library = new DBMLibrary();
    // Each step is one library call, keyed by cur's identifier.
    return processingUnit(library.getNextProcessingUnitOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(), idOf(cur)));
  }

  public DBMProcessingUnit getPreviousProcessingUnit(DBMProcessingUnit cur) {
    DBMLibrary library = new DBMLibrary();
    return processingUnit(library.getPreviousProcessingUnitOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(), idOf(cur)));
  }

  public void addFirstProcessingUnit(DBMProcessingUnit cur) {
    DBMLibrary library = new DBMLibrary();
    // Only cur's identifier is sent, so cur must not be null.
    library.addFirstProcessingUnitOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
  }

  public void addNextProcessingUnit(DBMProcessingUnit cur, DBMProcessingUnit prev) {
    DBMLibrary library = new DBMLibrary();
    library.addNextProcessingUnitOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier(), idOf(prev));
  }

  public void removeProcessingUnit() {
    DBMLibrary library = new DBMLibrary();
    // Like removeAttribute, names no processing unit, only this object.
    library.removeProcessingUnitOfEntityRelationshipType(getObjectIdentifier(), getProjectIdentifier());
  }

  public DBMProcessingUnit findProcessingUnit(String name) {
    // Compares top-level processing units only, ignoring case, and returns the first match; there
    // is no recursion as in findAttribute.
    for (DBMProcessingUnit pu = getFirstProcessingUnit(); pu != null; pu = getNextProcessingUnit(pu)) {
      if (name.equalsIgnoreCase(pu.getName())) return pu;
    }
    return null;
  }

  // - - - - - - - - - - helpers - - - - - - - - - - - - -

  private DBMAttribute attribute(int id) {
    // Each wrapped attribute costs one extra library call to learn its type.
    if (id < 0) return null;
    switch (getObjectTypeOf(id)) {
      case 7: return new DBMSimpleAttribute(id, getProjectIdentifier());
      case 6: return new DBMCompoundAttribute(id, getProjectIdentifier());
      // Any other type becomes null, which also ends loops such as findAttribute and nextOfType at
      // that point, so later attributes are not reached.
      default: return null;
    }
  }

  private int getObjectTypeOf(int id) {
    DBMLibrary library = new DBMLibrary();
    return library.getObjectTypeOfGenericObject(id, getProjectIdentifier());
  }

  /** the first attribute of the given type from att on, walking forward or backward */
  private DBMAttribute nextOfType(DBMAttribute att, int type, boolean forward) {
    // att itself is tested first and a null att is returned unchanged; the walk stops at the first
    // attribute whose getObjectType() equals type, or at null when the list runs out.
    while (att != null && att.getObjectType() != type) {
      att = forward ? getNextAttribute(att) : getPreviousAttribute(att);
    }
    return att;
  }

  private DBMProcessingUnit processingUnit(int id) {
    // Wraps any non-negative identifier as a processing unit without asking the library for its
    // type.
    return id < 0 ? null : new DBMProcessingUnit(id, getProjectIdentifier());
  }
}
