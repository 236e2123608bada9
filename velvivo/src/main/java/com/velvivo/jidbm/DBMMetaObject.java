/*
 * Wraps a meta-object and the meta-properties attached to it, which are reached through
 * first/last/next/previous calls that each open a new DBMLibrary. Properties are created or added
 * after an optional predecessor, and findMetaProperty finds one by name by chaining
 * getFirstMetaProperty and getNextMetaProperty. Any identifier below zero from the library becomes
 * a null wrapper.
 */
package com.velvivo.jidbm;

public class DBMMetaObject extends DBMConcreteObject
{
  
  public DBMMetaObject(int objid, long pid)
  {
    super(objid,pid);
    // The identifiers are checked with the code 33 after super(objid,pid).
    DBMLibrary.checkGenericObject(objid, pid, 33);
  }

  // --------------------------------------------- methods ----------------------------------------------


  public short getType() {
    DBMLibrary library = new DBMLibrary();
    return library.getTypeOfMetaObject(this.getObjectIdentifier(),this.getProjectIdentifier());
  }

  public void deleteMetaObject() {
    DBMLibrary library = new DBMLibrary();
	 library.deleteMetaObject(this.getObjectIdentifier(),this.getProjectIdentifier());
  }


  /**
   * prev is optional; without it, -1 is sent as the predecessor identifier.
   */
  public DBMMetaProperty createMetaProperty(String n, char ptype, int funct, DBMMetaProperty prev) {
    DBMLibrary library = new DBMLibrary();
    int objid = -1;

    if (prev!=null)
    	objid = prev.getObjectIdentifier();

    // objid is reused: it first carried prev's identifier and now receives the new property's
    // identifier, so a negative result returns null.
    objid = library.createMetaPropertyOfMetaObject(this.getObjectIdentifier(),
    															  this.getProjectIdentifier(),
    															  n, ptype, funct,
    															  objid);
    if (objid < 0)
      return null;
    else
      return new DBMMetaProperty(objid, this.getProjectIdentifier());
  }

  
  public DBMMetaProperty getFirstMetaProperty() {
    DBMLibrary library = new DBMLibrary();
    
    int objid = library.getFirstMetaPropertyOfMetaObject(this.getObjectIdentifier(),
    		                                                this.getProjectIdentifier());
    if (objid>-1)
      return new DBMMetaProperty(objid,this.getProjectIdentifier());
    else 
      return null;
  }

  
  public DBMMetaProperty getLastMetaProperty() {
    DBMLibrary library = new DBMLibrary();
    
    int objid = library.getLastMetaPropertyOfMetaObject(this.getObjectIdentifier(),
                                                          this.getProjectIdentifier());
    if (objid>-1)
      return new DBMMetaProperty(objid,this.getProjectIdentifier());
    else 
      return null;
  }

  
  public DBMMetaProperty getNextMetaProperty(DBMMetaProperty cur) {
    DBMLibrary library = new DBMLibrary();
    int objid, curid;

    // A null cur is sent as -1, as in the other navigation methods.
    if (cur!=null)
      curid = cur.getObjectIdentifier();
    else
      curid = -1;

    objid = library.getNextMetaPropertyOfMetaObject(this.getObjectIdentifier(),
    															 this.getProjectIdentifier(),
                                                     curid);
    if (objid>-1)
      	return new DBMMetaProperty(objid,this.getProjectIdentifier());
    else
     	return null;
  }

  
  public DBMMetaProperty getPreviousMetaProperty(DBMMetaProperty cur) {
    DBMLibrary library = new DBMLibrary();
    int objid, curid;
    
    if (cur!=null)
      curid = cur.getObjectIdentifier();
    else
      curid = -1;

    objid = library.getPreviousMetaPropertyOfMetaObject(this.getObjectIdentifier(),
    		                                               this.getProjectIdentifier(),
                                                          curid);
    if (objid>-1)
      return new DBMMetaProperty(objid,this.getProjectIdentifier());
    else 
      return null;
  }

  
  public void addFirstMetaProperty(DBMMetaProperty cur) {
    DBMLibrary library = new DBMLibrary();
    
    library.addFirstMetaPropertyOfMetaObject(this.getObjectIdentifier(),
    			                                  this.getProjectIdentifier(),
    		                                     cur.getObjectIdentifier());
  }

  
  /**
   * As in createMetaProperty, a missing prev becomes -1, while cur must be non-null because its
   * identifier is read unconditionally.
   */
  public void addNextMetaProperty(DBMMetaProperty cur, DBMMetaProperty prev) {
    DBMLibrary library = new DBMLibrary();
    int objid = -1;
    
    if (prev!=null)
      objid = prev.getObjectIdentifier();

    library.addNextMetaPropertyOfMetaObject(this.getObjectIdentifier(),
    			                                 this.getProjectIdentifier(),
                                                cur.getObjectIdentifier(), objid);
  }

  
  public void removeMetaProperty() {
    DBMLibrary library = new DBMLibrary();
    
    library.removeMetaPropertyOfMetaObject(this.getObjectIdentifier(),this.getProjectIdentifier());
  }


  public DBMProject getProject() 
  {
  	DBMLibrary library = new DBMLibrary();
  	int objid = library.getProjectOfMetaObject(this.getObjectIdentifier(),this.getProjectIdentifier());
  	// The library's identifier only decides between null and a project; the returned DBMProject is
  	// built from this object's own project identifier, not from objid.
  	if (objid>-1) return new DBMProject(this.getProjectIdentifier());
  	return null;
  }

  public DBMMetaProperty findMetaProperty(String mpname)
  {
    DBMMetaProperty mp;
  	// This is a linear walk costing one library call per step plus the name reads.
  	// compareTo(...)==0 matches exactly equal strings, and the first match wins, so later
  	// properties with a duplicate name are never returned. mpname must be non-null, because
  	// String.compareTo throws on null.
  	for (mp=getFirstMetaProperty(); mp!=null; mp=getNextMetaProperty(mp))
  		if (mp.getName().compareTo(mpname)==0) return mp;
  	return null;
  }

}
