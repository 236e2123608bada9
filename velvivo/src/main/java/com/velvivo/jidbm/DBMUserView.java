package com.velvivo.jidbm;

/**
 * DBMUserView inherits DBMGenericObject and 
 * implements a set of methods for User View of dbMain Information Modeling Tool
 */
public class DBMUserView extends DBMGenericObject {
  
  // User View type
  /** Compact type of User View */
  public static final short COMPACT          = 18;  
  /** Standard type of User View */  
  public static final short STANDARD         = 19;
  /** Extended type of User View */  
  public static final short EXTENDED         = 20;
  /** Sorted type of User View */  
  public static final short SORTED           = 21;
  /** Compact Graph type of User View */  
  public static final short GRAPH_COMPACT    = 22;
  /** Standard Graph type of User View */  
  public static final short GRAPH_STANDARD   = 23;
  /** Dependency Graph type of User View */
  public static final short GRAPH_DEPENDENCY = 24;  

  /**
   * Constructs a new DBMUserView with given index
   * for the given dbMain object
   *
   * @param object_idx  the index of object
   * @param project_idx the index of project
   * @see DBMGenericObject#DBMGenericObject(int,long)
   * @see DBMLibraryException
   */
  public DBMUserView(int object_idx, long project_idx) {
    // Java requires the super call first, so the identifiers are stored before the library checks
    // that this object really is a User View.
    super(object_idx,project_idx);
    // 38 is the object type of a User View
    DBMLibrary.checkGenericObject(object_idx,project_idx,38);
  }

  // - - - - - - - - - - Attributes - - - - - - - - - - - - - 

  /**
   * Get the name of the User View
   *
   * @return the name
   *
   * @see DBMLibrary#getNameOfUserView
   * @see DBMLibraryException
   */
  public String getName() {
    // A fresh library handle is made on every call and nothing is cached in this object, so each
    // getter reads the current value from the library.
    DBMLibrary library = new DBMLibrary();
    return library.getNameOfUserView(getObjectIdentifier(),getProjectIdentifier());
  }

  /**
   * Set the name of the User View
   *
   * @param val new name
   *
   * @see DBMLibrary#setNameOfUserView
   * @see DBMLibraryException
   */
  public void setName(String val) {
    DBMLibrary library = new DBMLibrary();
    library.setNameOfUserView(getObjectIdentifier(),getProjectIdentifier(),val);
  }

  /**
   * Get the type of the User View
   *
   * @return the type
   *
   * @see DBMUserView#COMPACT
   * @see DBMUserView#STANDARD
   * @see DBMUserView#EXTENDED
   * @see DBMUserView#SORTED
   * @see DBMUserView#GRAPH_COMPACT
   * @see DBMUserView#GRAPH_STANDARD
   * @see DBMUserView#GRAPH_DEPENDENCY
   * @see DBMLibrary#getTypeOfUserView
   * @see DBMLibraryException
   */
  public short getType() {
    DBMLibrary library = new DBMLibrary();
    return library.getTypeOfUserView(getObjectIdentifier(),getProjectIdentifier());
  }

  /**
   * Get the type name of the User View
   *
   * @return the type name
   *
   * @see DBMUserView#COMPACT
   * @see DBMUserView#STANDARD
   * @see DBMUserView#EXTENDED
   * @see DBMUserView#SORTED
   * @see DBMUserView#GRAPH_COMPACT
   * @see DBMUserView#GRAPH_STANDARD
   * @see DBMUserView#GRAPH_DEPENDENCY
   * @see DBMUserView#getType()
   * @see DBMLibraryException
   */
  public String getTypeName() {
    // getType is called once, and its value is matched against the codes 18 to 24.
    switch (getType()) {
      case COMPACT             : return "COMPACT";
      case STANDARD            : return "STANDARD";
      case EXTENDED            : return "EXTENDED";
      case SORTED              : return "SORTED";
      case GRAPH_COMPACT       : return "GRAPH_COMPACT";
      case GRAPH_STANDARD      : return "GRAPH_STANDARD";
      case GRAPH_DEPENDENCY    : return "GRAPH_DEPENDENCY";
      // Any other code, for example 25 or a negative value, gives "UNKNOWN" instead of an
      // exception, so callers must not assume one of the seven names.
      default                  : return "UNKNOWN";
    }
  }

  /**
   * Set the type of the User View
   *
   * @param val new type
   *
   * @see DBMUserView#COMPACT
   * @see DBMUserView#STANDARD
   * @see DBMUserView#EXTENDED
   * @see DBMUserView#SORTED
   * @see DBMUserView#GRAPH_COMPACT
   * @see DBMUserView#GRAPH_STANDARD
   * @see DBMUserView#GRAPH_DEPENDENCY
   * @see DBMLibrary#setTypeOfUserView
   * @see DBMLibraryException
   */
  public void setType(short val) {
    // The value is passed on unchecked; nothing here limits it to the codes 18 to 24.
    DBMLibrary library = new DBMLibrary();
    library.setTypeOfUserView(getObjectIdentifier(),getProjectIdentifier(),val);
  }

  /**
   * Get the zoom value of the User View
   *
   * @return the zoom value
   *
   * @see DBMLibrary#getZoomOfUserView
   * @see DBMLibraryException
   */
  public short getZoom() {
    DBMLibrary library = new DBMLibrary();
    return library.getZoomOfUserView(getObjectIdentifier(),getProjectIdentifier());
  }

  /**
   * Set the zoom value of the User View
   *
   * @param val new zoom
   *
   * @see DBMLibrary#setZoomOfUserView
   * @see DBMLibraryException
   */
  public void setZoom(short val) {
    DBMLibrary library = new DBMLibrary();
    library.setZoomOfUserView(getObjectIdentifier(),getProjectIdentifier(),val);
  }

  /**
   * Get the reduce value of the User View
   *
   * @return the reduce value
   *
   * @see DBMLibrary#getReduceOfUserView
   * @see DBMLibraryException
   */
  public short getReduce() {
    DBMLibrary library = new DBMLibrary();
    return library.getReduceOfUserView(getObjectIdentifier(),getProjectIdentifier());
  }

  /**
   * Set the reduce value of the User View
   *
   * @param val new reduce value
   *
   * @see DBMLibrary#setReduceOfUserView
   * @see DBMLibraryException
   */
  public void setReduce(short val) {
    DBMLibrary library = new DBMLibrary();
    library.setReduceOfUserView(getObjectIdentifier(),getProjectIdentifier(),val);
  }

  /**
   * Get the horizontal distance for matrix placement
   *
   * @return the horizontal distance value
   *
   * @see DBMLibrary#getXGridOfUserView
   * @see DBMLibraryException
   */
  public int getXGrid() {
    DBMLibrary library = new DBMLibrary();
    return library.getXGridOfUserView(getObjectIdentifier(),getProjectIdentifier());
  }

  /**
   * Set the horizontal distance for matrix placement
   *
   * @param val new horizontal distance
   *
   * @see DBMLibrary#setXGridOfUserView
   * @see DBMLibraryException
   */
  public void setXGrid(int val) {
    DBMLibrary library = new DBMLibrary();
    library.setXGridOfUserView(getObjectIdentifier(),getProjectIdentifier(),val);
  }

  /**
   * Get the vertical distance for matrix placement
   *
   * @return the vertical distance value
   *
   * @see DBMLibrary#getYGridOfUserView
   * @see DBMLibraryException
   */
  public int getYGrid() {
    DBMLibrary library = new DBMLibrary();
    return library.getYGridOfUserView(getObjectIdentifier(),getProjectIdentifier());
  }

  /**
   * Set the vertical distance for matrix placement
   *
   * @param val new vertical distance
   *
   * @see DBMLibrary#setYGridOfUserView
   * @see DBMLibraryException
   */
  public void setYGrid(int val) {
    DBMLibrary library = new DBMLibrary();
    library.setYGridOfUserView(getObjectIdentifier(),getProjectIdentifier(),val);
  }

  /**
   * Get the font size of the User View
   *
   * @return the font size
   *
   * @see DBMLibrary#getFontSizeOfUserView
   * @see DBMLibraryException
   */
  public short getFontSize() {
    DBMLibrary library = new DBMLibrary();
    return library.getFontSizeOfUserView(getObjectIdentifier(),getProjectIdentifier());
  }

  /**
   * Set the font size of the User View
   *
   * @param val new font size
   *
   * @see DBMLibrary#setFontSizeOfUserView
   * @see DBMLibraryException
   */
  public void setFontSize(short val) {
    DBMLibrary library = new DBMLibrary();
    library.setFontSizeOfUserView(getObjectIdentifier(),getProjectIdentifier(),val);
  }

  /**
   * Get the font name of the User View
   *
   * @return the font name
   *
   * @see DBMLibrary#getFontNameOfUserView
   * @see DBMLibraryException
   */

  public String getFontName() {
    DBMLibrary library = new DBMLibrary();
    return library.getFontNameOfUserView(getObjectIdentifier(),getProjectIdentifier());
  }

  /**
   * Set the font name of the User View
   *
   * @param val the new font name
   *
   * @see DBMLibrary#setFontNameOfUserView
   * @see DBMLibraryException
   */
  public void setFontName(String val) {
    DBMLibrary library = new DBMLibrary();
    library.setFontNameOfUserView(getObjectIdentifier(),getProjectIdentifier(),val);
  }

  /**
   * Get the text font size of the User View
   *
   * @return the font size
   *
   * @see DBMLibrary#getTextFontSizeOfUserView
   * @see DBMLibraryException
   */
  public short getTextFontSize() {
    DBMLibrary library = new DBMLibrary();
    return library.getTextFontSizeOfUserView(getObjectIdentifier(),getProjectIdentifier());
  }

  /**
   * Set the text font size of the User View
   *
   * @param val new font size
   *
   * @see DBMLibrary#setTextFontSizeOfUserView
   * @see DBMLibraryException
   */
  public void setTextFontSize(short val) {
    DBMLibrary library = new DBMLibrary();
    library.setTextFontSizeOfUserView(getObjectIdentifier(),getProjectIdentifier(),val);
  }

  /**
   * Get the text font name of the User View
   *
   * @return the font name
   *
   * @see DBMLibrary#getTextFontNameOfUserView
   * @see DBMLibraryException
   */
  public String getTextFontName() {
    DBMLibrary library = new DBMLibrary();
    return library.getTextFontNameOfUserView(getObjectIdentifier(),getProjectIdentifier());
  }

  /**
   * Set the text font name of the User View
   *
   * @param val the new font name
   *
   * @see DBMLibrary#setTextFontNameOfUserView
   * @see DBMLibraryException
   */
  public void setTextFontName(String val) {
    DBMLibrary library = new DBMLibrary();
    library.setTextFontNameOfUserView(getObjectIdentifier(),getProjectIdentifier(),val);
  }

  /**
   * Get the highlighting plan of the User View
   *
   * @return the highlighting plan
   *
   * @see DBMLibrary#getHighlightingPlanOfUserView
   * @see DBMLibraryException
   */
  public int getHighlightingPlan() {
    DBMLibrary library = new DBMLibrary();
    return library.getHighlightingPlanOfUserView(getObjectIdentifier(),getProjectIdentifier());
  }

  /**
   * Set the highlighting plan of the User View
   *
   * @param val new highlighting plan
   *
   * @see DBMLibrary#setHighlightingPlanOfUserView
   * @see DBMLibraryException
   */
  public void setHighlightingPlan(int val) {
    DBMLibrary library = new DBMLibrary();
    library.setHighlightingPlanOfUserView(getObjectIdentifier(),getProjectIdentifier(),val);
  }

  // Remove User View
  /**
   * Remove the object
   *
   * @see DBMLibrary#deleteUserView
   * @see DBMLibraryException
   */
  public void deleteUserView() {
    DBMLibrary library = new DBMLibrary();
    library.deleteUserView(getObjectIdentifier(),getProjectIdentifier());
  }

  // User Objects
  /**
   * Create a user object for the given generic object in the User View
   *
   * @param posx the horizontal position
   * @param posy the vertical position
   * @param color the color
   * @param generic_object the generic object
   *
   * @return the new user object, or null if it could not be created
   *
   * @see DBMLibrary#createUserObjectOfUserView
   * @see DBMLibraryException
   */
  public DBMUserObject createUserObject(int posx, int posy, int color, DBMGenericObject generic_object) {
    DBMLibrary library = new DBMLibrary();
    // A null generic_object throws NullPointerException here, before the library is called.
    int id = library.createUserObjectOfUserView(getObjectIdentifier(),getProjectIdentifier(),posx,posy,color,generic_object.getObjectIdentifier());
    // A negative id means the library made no user object; zero is a valid id and yields an
    // object.
    if (id < 0) return null;
    else return new DBMUserObject(id,getProjectIdentifier());
  }

  /**
   * Get the first user object of User View
   *
   * @return the first user object
   *
   * @see DBMUserObject
   * @see DBMLibrary#getFirstUserObjectOfUserView
   * @see DBMLibraryException
   */
  @Override
  public DBMUserObject getFirstUserObject() {
    DBMLibrary library = new DBMLibrary();
    int id = library.getFirstUserObjectOfUserView(getObjectIdentifier(),getProjectIdentifier());
    // Any negative id means the view has no user object at this end, so null is returned; id 0 is
    // valid.
    if (id>-1) return new DBMUserObject(id,getProjectIdentifier());
    else return null;
  }

  /**
   * Get the last user object of User View
   *
   * @return the last user object
   *
   * @see DBMUserObject
   * @see DBMLibrary#getLastUserObjectOfUserView
   * @see DBMLibraryException
   */
  @Override
  public DBMUserObject getLastUserObject() {
    DBMLibrary library = new DBMLibrary();
    int id = library.getLastUserObjectOfUserView(getObjectIdentifier(),getProjectIdentifier());
    // Same rule as getFirstUserObject: a negative id gives null, and 0 or above gives an object.
    if (id>-1) return new DBMUserObject(id,getProjectIdentifier());
    else return null;
  }

  /**
   * Get the user object of User View followed after of the given user object
   *
   * @param cur the given user object
   *
   * @return the next user object
   *
   * @see DBMUserObject
   * @see DBMLibrary#getNextUserObjectOfUserView
   * @see DBMLibraryException
   */
  @Override
  public DBMUserObject getNextUserObject(DBMUserObject cur) {
    DBMLibrary library = new DBMLibrary();
    int curid;
    // A null cur is passed to the library as -1 rather than rejected here.
    if (cur != null) curid = cur.getObjectIdentifier();
    else curid = -1;
    int id = library.getNextUserObjectOfUserView(getObjectIdentifier(),getProjectIdentifier(),curid);
    // A negative id means there is no next object and is returned as null, so a loop over
    // getNextUserObject ends on null.
    if (id>-1) return new DBMUserObject(id,getProjectIdentifier());
    else return null;
  }

  /**
   * Get the user object of User View followed before of the given user object
   *
   * @param cur the given user object
   *
   * @return the previous user object
   *
   * @see DBMUserObject
   * @see DBMLibrary#getPreviousUserObjectOfUserView
   * @see DBMLibraryException
   */
  @Override
  public DBMUserObject getPreviousUserObject(DBMUserObject cur) {
    DBMLibrary library = new DBMLibrary();
    int curid;
    // A null cur is passed to the library as -1 rather than rejected here.
    if (cur != null) curid = cur.getObjectIdentifier();
    else curid = -1;
    int id = library.getPreviousUserObjectOfUserView(getObjectIdentifier(),getProjectIdentifier(),curid);
    // A negative id means there is no previous object and is returned as null.
    if (id>-1) return new DBMUserObject(id,getProjectIdentifier());
    else return null;
  }

  /**
   * Add the user object as the first user object of User View
   *
   * @param cur the given user object
   *
   * @see DBMLibrary#addFirstUserObjectOfUserView
   * @see DBMLibraryException
   */
  @Override
  public void addFirstUserObject(DBMUserObject cur) {
    DBMLibrary library = new DBMLibrary();
    // cur must not be null; its identifier is read before the library call.
    library.addFirstUserObjectOfUserView(getObjectIdentifier(),getProjectIdentifier(),cur.getObjectIdentifier());
  }

  /**
   * Add the user object followed after of the given user object
   *
   * @param cur the user object added
   * @param prev the given user object
   *
   * @see DBMUserObject
   * @see DBMLibrary#addNextUserObjectOfUserView
   * @see DBMLibraryException
   */
  @Override
  public void addNextUserObject(DBMUserObject cur,DBMUserObject prev) {
    DBMLibrary library = new DBMLibrary();
    int previd;
    // A null prev is passed to the library as -1; cur must still be non-null, since its identifier
    // is read unconditionally.
    if (prev != null) previd = prev.getObjectIdentifier();
    else previd = -1;
    library.addNextUserObjectOfUserView(getObjectIdentifier(),getProjectIdentifier(),cur.getObjectIdentifier(),previd);
  }

  /**
   * Remove the user object from the User View
   *
   * @see DBMLibrary#removeUserObjectOfUserView
   * @see DBMLibraryException
   */
  @Override
  public void removeUserObject() {
    DBMLibrary library = new DBMLibrary();
    // Only this view's identifiers are passed, so the library decides which user object is
    // removed.
    library.removeUserObjectOfUserView(getObjectIdentifier(),getProjectIdentifier());
  }

  // User View owners
  /**
   * Get the generic object of the User View owner
   *
   * @return the generic object of the owner
   *
   * @see DBMLibrary#getUserViewOwnerOfUserView
   * @see DBMLibraryException
   */
  public DBMGenericObject getUserViewOwner() {
    DBMLibrary library = new DBMLibrary();
    // A negative id means the view has no owner, and the type lookup is then skipped.
    int id = library.getUserViewOwnerOfUserView(getObjectIdentifier(),getProjectIdentifier());
    // owner object types: 1 project, 2 schema, 31 text
    if (id > -1) switch (library.getObjectTypeOfGenericObject(id,getProjectIdentifier())) {
      // A project owner is rebuilt from the project identifier alone; the owner id is not passed
      // on.
      case 1  : return new DBMProject(getProjectIdentifier());
      case 2  : return new DBMSchema(id,getProjectIdentifier());
      case 31 : return new DBMText(id,getProjectIdentifier());
    }
    // Reached when the view has no owner or when the owner's type is none of the three handled, so
    // null does not always mean "no owner".
    return null;
  }

  /**
   * Remove the owner of the User View
   *
   * @see DBMLibrary#removeUserViewOwnerOfUserView
   * @see DBMLibraryException
   */
  public void removeUserViewOwner() {
    DBMLibrary library = new DBMLibrary();
    // Only the owner link is removed; the User View itself stays in place.
    library.removeUserViewOwnerOfUserView(getObjectIdentifier(),getProjectIdentifier());
  }

}
