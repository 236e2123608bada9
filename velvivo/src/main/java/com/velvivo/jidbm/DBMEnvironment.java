/*
 * Wraps an environment object whose type and mode the library stores as single characters, matched
 * here against the constants below. It also exposes the environment's state and processing unit as
 * wrapper objects. Each method opens a new DBMLibrary and passes this object's two identifiers.
 */
package com.velvivo.jidbm;

public class DBMEnvironment extends DBMConcreteObject
{
  
  public static final char INT_TYPE_PENV = 'I';
  public static final char EXT_TYPE_PENV = 'E';

  /**
   * These are the mode characters. 'I' repeats the value of INT_TYPE_PENV, which causes no clash
   * because type and mode are named by separate switches.
   */
  public static final char IN_MODE_PENV = 'I';
  public static final char OUT_MODE_PENV = 'O';
  public static final char UPD_MODE_PENV = 'U';

  //------------------------------------- constructor ---------------------------------------

  public DBMEnvironment(int objid, long pid)
  {
   super(objid,pid);
   // The identifiers are checked with the code 43 after super(objid,pid).
   DBMLibrary.checkGenericObject(objid, pid, 43);
  }

  
  // ----------------------------------------------- methodes -------------------------------------------


  public char getType() {
    DBMLibrary library = new DBMLibrary();
    return library.getTypeOfEnvironment(this.getObjectIdentifier(),this.getProjectIdentifier());
  }

  /**
   * Each call goes back to the library through getType; any character that is not listed, such as
   * 'X', gives "UNKNOWN".
   */
  public String getTypeName() {
    switch(this.getType()) {
      case INT_TYPE_PENV: return "INT_TYPE_PENV";
      case EXT_TYPE_PENV: return "EXT_TYPE_PENV";
    }
    return "UNKNOWN";
  }

  /**
   * pt is passed to the library without being checked against the type constants here.
   */
  public void setType(char pt) {
    DBMLibrary library = new DBMLibrary();
    library.setTypeOfEnvironment(this.getObjectIdentifier(),this.getProjectIdentifier(),pt);
  }
  
  public char getMode() {
    DBMLibrary library = new DBMLibrary();
    return library.getModeOfEnvironment(this.getObjectIdentifier(),this.getProjectIdentifier());
  }

  public String getModeName() {
    switch(this.getMode()) {
      case IN_MODE_PENV: return "IN_MODE_PENV";
      case OUT_MODE_PENV: return "OUT_MODE_PENV";
      case UPD_MODE_PENV: return "UPD_MODE_PENV";
    }
    return "UNKNOWN";
  }

  public void setMode(char pm) {
    DBMLibrary library = new DBMLibrary();
    library.setModeOfEnvironment(this.getObjectIdentifier(),this.getProjectIdentifier(),pm);
  }

  public void deleteEnvironment() {
	  
    DBMLibrary library = new DBMLibrary();
    library.deleteEnvironment(this.getObjectIdentifier(),this.getProjectIdentifier());
  }

  
  public DBMState getState() {
    DBMLibrary library = new DBMLibrary();
    int objid=library.getStateOfEnvironment(this.getObjectIdentifier(),this.getProjectIdentifier());
    // A negative identifier means there is no state, and the method returns null.
    if (objid>-1)
      return new DBMState(objid,this.getProjectIdentifier());
    else 
      return null;
  }

  @Override
  public void removeState() {
    DBMLibrary library = new DBMLibrary();
    library.removeStateOfEnvironment(this.getObjectIdentifier(),this.getProjectIdentifier());
  }

  
  public DBMProcessingUnit getProcessingUnit() {
     DBMLibrary library = new DBMLibrary();
     int objid=library.getProcessingUnitOfEnvironment(this.getObjectIdentifier(),this.getProjectIdentifier());
     if (objid>-1)
        return new DBMProcessingUnit(objid,this.getProjectIdentifier());
     else 
        return null;
  }

  public void removeProcessingUnit() {
     DBMLibrary library = new DBMLibrary();
     library.removeProcessingUnitOfEnvironment(this.getObjectIdentifier(),this.getProjectIdentifier());
  }

}
