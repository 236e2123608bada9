/*
 * Wraps one repository object as a pair of identifiers, the object's int identifier and its
 * project's long identifier, and forwards each query and change to a fresh DBMLibrary made for
 * that call, so the wrapper holds no other state. The list members follow one pattern: the library
 * answers -1 for no object, which turns into null, and idOf turns a null argument into -1 on the
 * way in. Wrappers returned from these lists are built with this object's project identifier, so
 * they stay in the same project. Meta-property list values are copied between library arrays and
 * Java collections.
 */
package com.velvivo.jidbm;

import java.util.List;
import java.util.Vector;

/**
 * The DBMGenericObject class in IDBMLib<BR>
 * is the base of every object of the repository: it holds the object identifier and the
 * identifier of its project, and gives the members that all objects share (type, flags, notes,
 * user objects, states and meta-property values).
 */
public class DBMGenericObject {

  /**
   * Fixed at construction; equals, hashCode and every library call key on this pair.
   */
  private final int objectIdentifier;
  private final long projectIdentifier;

  /**
   * constructor<BR>
   *
   * @param id int identifies the object in its project <BR>
   * @param sysid long identifies the project <BR>
   */
  public DBMGenericObject(int id, long sysid) {
    objectIdentifier = id;
    projectIdentifier = sysid;
  }

  public int getObjectIdentifier() {
    return objectIdentifier;
  }

  public long getProjectIdentifier() {
    return projectIdentifier;
  }

  /**
   * returns the type code of the object (for example 11 for an entity type)<BR>
   */
  public int getObjectType() {
    // The type is not cached but read from the library on each call.
    DBMLibrary library = new DBMLibrary();
    return library.getObjectTypeOfGenericObject(objectIdentifier, projectIdentifier);
  }

  /**
   * Two wrappers are equal when they name the same object of the same project.
   */
  @Override
  public boolean equals(Object o) {
    // Any subclass passes this test, so a DBMState and a plain DBMGenericObject with the same two
    // identifiers compare equal.
    if (!(o instanceof DBMGenericObject)) return false;
    DBMGenericObject go = (DBMGenericObject) o;
    return go.objectIdentifier == objectIdentifier && go.projectIdentifier == projectIdentifier;
  }

  @Override
  public int hashCode() {
    // Only the low 32 bits of the project identifier take part: id 5 in project 3 hashes to 5 ^ 3
    // = 6. Equal wrappers share both fields and so share the hash, as equals needs.
    return objectIdentifier ^ (int) projectIdentifier;
  }

  /**
   * True if any bit of flag is set in the object's flags. The flags take 32 bits, so a flag out of
   * 1..2^32-1 throws a DBMException.
   */
  public boolean isFlagConstant(long flag) {
    // The range is checked before any library call, so 0, negative values and anything above
    // 0xFFFFFFFF throw. Past it, one shared bit is enough: with flags 6 (binary 110), flag 2 and
    // flag 5 both give true, flag 1 gives false.
    if (flag <= 0 || flag > 0xFFFFFFFFL) throw new DBMException(DBMException.OUT_OF_BOUND_FLAG, flag);
    DBMLibrary library = new DBMLibrary();
    return (library.getFlagOfGenericObject(objectIdentifier, projectIdentifier) & flag) != 0;
  }

  public boolean isAttribute() {
    int type = getObjectType();
    // Two type codes, 6 and 7, count here, each read anew from the library.
    return type == 6 || type == 7;
  }

  public boolean isRelationshipType() {
    return getObjectType() == 12;
  }

  // - - - - - - - - - - Note relations - - - - - - - - - - - - -

  public DBMNoteRelation getFirstNoteRelation() {
    DBMLibrary library = new DBMLibrary();
    // The library answers -1 when the object has no note relation, which noteRelation turns into
    // null.
    return noteRelation(library.getFirstNoteRelationOfGenericObject(objectIdentifier, projectIdentifier));
  }

  public DBMNoteRelation getLastNoteRelation() {
    DBMLibrary library = new DBMLibrary();
    return noteRelation(library.getLastNoteRelationOfGenericObject(objectIdentifier, projectIdentifier));
  }

  public DBMNoteRelation getNextNoteRelation(DBMNoteRelation cur) {
    DBMLibrary library = new DBMLibrary();
    // A null cur goes to the library as -1 through idOf.
    return noteRelation(library.getNextNoteRelationOfGenericObject(objectIdentifier, projectIdentifier, idOf(cur)));
  }

  public DBMNoteRelation getPreviousNoteRelation(DBMNoteRelation cur) {
    DBMLibrary library = new DBMLibrary();
    return noteRelation(library.getPreviousNoteRelationOfGenericObject(objectIdentifier, projectIdentifier, idOf(cur)));
  }

  public void addFirstNoteRelation(DBMNoteRelation cur) {
    DBMLibrary library = new DBMLibrary();
    // cur is dereferenced here, so a null cur throws NullPointerException; only its identifier is
    // passed, the wrapper is not kept.
    library.addFirstNoteRelationOfGenericObject(objectIdentifier, projectIdentifier, cur.getObjectIdentifier());
  }

  public void addNextNoteRelation(DBMNoteRelation cur, DBMNoteRelation prev) {
    DBMLibrary library = new DBMLibrary();
    // prev may be null, which goes to the library as -1; cur may not.
    library.addNextNoteRelationOfGenericObject(objectIdentifier, projectIdentifier, cur.getObjectIdentifier(), idOf(prev));
  }

  public void removeNoteRelation() {
    DBMLibrary library = new DBMLibrary();
    // No relation is named: only the identifier pair is passed, so which relation goes is left to
    // the library.
    library.removeNoteRelationOfGenericObject(objectIdentifier, projectIdentifier);
  }

  // - - - - - - - - - - User objects (the object as drawn in user views) - - - - - - - - - - - - -

  public DBMUserObject getFirstUserObject() {
    DBMLibrary library = new DBMLibrary();
    return userObject(library.getFirstUserObjectOfGenericObject(objectIdentifier, projectIdentifier));
  }

  public DBMUserObject getLastUserObject() {
    DBMLibrary library = new DBMLibrary();
    return userObject(library.getLastUserObjectOfGenericObject(objectIdentifier, projectIdentifier));
  }

  public DBMUserObject getNextUserObject(DBMUserObject cur) {
    DBMLibrary library = new DBMLibrary();
    return userObject(library.getNextUserObjectOfGenericObject(objectIdentifier, projectIdentifier, idOf(cur)));
  }

  public DBMUserObject getPreviousUserObject(DBMUserObject cur) {
    DBMLibrary library = new DBMLibrary();
    return userObject(library.getPreviousUserObjectOfGenericObject(objectIdentifier, projectIdentifier, idOf(cur)));
  }

  public void addFirstUserObject(DBMUserObject cur) {
    DBMLibrary library = new DBMLibrary();
    // As with note relations, a null cur throws NullPointerException before the library is
    // reached.
    library.addFirstUserObjectOfGenericObject(objectIdentifier, projectIdentifier, cur.getObjectIdentifier());
  }

  public void addNextUserObject(DBMUserObject cur, DBMUserObject prev) {
    DBMLibrary library = new DBMLibrary();
    library.addNextUserObjectOfGenericObject(objectIdentifier, projectIdentifier, cur.getObjectIdentifier(), idOf(prev));
  }

  public void removeUserObject() {
    DBMLibrary library = new DBMLibrary();
    library.removeUserObjectOfGenericObject(objectIdentifier, projectIdentifier);
  }

  // - - - - - - - - - - States of the object - - - - - - - - - - - - -

  public DBMState getFirstState() {
    DBMLibrary library = new DBMLibrary();
    int id = library.getFirstStateOfGenericObject(objectIdentifier, projectIdentifier);
    // Built inline rather than through a helper, with the same -1 to null rule and this object's
    // project identifier.
    return id > -1 ? new DBMState(id, projectIdentifier) : null;
  }

  public DBMState getNextState(DBMState cur) {
    DBMLibrary library = new DBMLibrary();
    int id = library.getNextStateOfGenericObject(objectIdentifier, projectIdentifier, idOf(cur));
    return id > -1 ? new DBMState(id, projectIdentifier) : null;
  }

  public void removeState() {
    DBMLibrary library = new DBMLibrary();
    library.removeStateOfGenericObject(objectIdentifier, projectIdentifier);
  }

  // - - - - - - - - - - Meta-property values - - - - - - - - - - - - -

  /**
   * returns the value of the meta-property name of this object, or null when it has none<BR>
   */
  public Object getMetaPropertyValue(String name) {
    DBMLibrary library = new DBMLibrary();
    return library.getMetaPropertyValue(objectIdentifier, projectIdentifier, name);
  }

  public void setMetaPropertyValue(String name, Object val) {
    DBMLibrary library = new DBMLibrary();
    library.setMetaPropertyValue(objectIdentifier, projectIdentifier, name, val);
  }

  public void setMetaPropertyStringValue(String name, String val) {
    DBMLibrary library = new DBMLibrary();
    // The typed setters call their own library entries for strings and booleans instead of going
    // through setMetaPropertyValue.
    library.setMetaPropertyValueString(objectIdentifier, projectIdentifier, name, val);
  }

  public void setMetaPropertyBooleanValue(String name, boolean val) {
    DBMLibrary library = new DBMLibrary();
    library.setMetaPropertyValueBoolean(objectIdentifier, projectIdentifier, name, val);
  }

  /**
   * returns the values of a multivalued meta-property, or null when the object has none<BR>
   */
  public Object[] getMetaPropertyListValue(String name) {
    DBMLibrary library = new DBMLibrary();
    return library.getMetaPropertyListValue(objectIdentifier, projectIdentifier, name);
  }

  public void setMetaPropertyListValue(String name, Object[] val) {
    DBMLibrary library = new DBMLibrary();
    library.setMetaPropertyListValue(objectIdentifier, projectIdentifier, name, val);
  }

  public Vector<String> getMetaPropertyStringListValue(String name) {
    DBMLibrary library = new DBMLibrary();
    // A null array from the library gives null, not an empty Vector; each element is cast to
    // String, so a non-String element throws ClassCastException.
    Object[] values = library.getMetaPropertyListValueString(objectIdentifier, projectIdentifier, name);
    if (values == null) return null;
    Vector<String> list = new Vector<>();
    for (Object value : values) list.add((String) value);
    return list;
  }

  public void setMetaPropertyStringListValue(String name, Vector<String> val) {
    DBMLibrary library = new DBMLibrary();
    // val must not be null; the Vector is turned into an Object array before it is passed.
    library.setMetaPropertyListValueString(objectIdentifier, projectIdentifier, name, val.toArray());
  }

  public List<Integer> getMetaPropertyIntListValue(String name) {
    DBMLibrary library = new DBMLibrary();
    // Same null rule as the string list; the ints are boxed into a new Vector returned as a List.
    int[] values = library.getMetaPropertyListValueInteger(objectIdentifier, projectIdentifier, name);
    if (values == null) return null;
    Vector<Integer> list = new Vector<>();
    for (int value : values) list.add(value);
    return list;
  }

  public void setMetaPropertyIntListValue(String name, List<Integer> val) {
    DBMLibrary library = new DBMLibrary();
    // Each Integer is unboxed, so a null list or a null element throws NullPointerException.
    library.setMetaPropertyListValueInteger(objectIdentifier, projectIdentifier, name,
        val.stream().mapToInt(Integer::intValue).toArray());
  }

  // - - - - - - - - - - helpers - - - - - - - - - - - - -

  /** the identifier of cur, or -1 for none */
  static int idOf(DBMGenericObject cur) {
    // -1 is the shared no-object value in both directions: the library returns it for none and
    // receives it for a null argument.
    return cur != null ? cur.getObjectIdentifier() : -1;
  }

  private DBMNoteRelation noteRelation(int id) {
    // Any negative identifier, not just -1, gives null.
    return id > -1 ? new DBMNoteRelation(id, projectIdentifier) : null;
  }

  private DBMUserObject userObject(int id) {
    return id > -1 ? new DBMUserObject(id, projectIdentifier) : null;
  }
}
