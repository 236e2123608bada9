/*
 * Wraps a meta-property whose value type is one of the char constants below and whose function is
 * an int built from the *_MP bit flags. Getters and setters pass straight to a new DBMLibrary per
 * call. The flag helpers read the whole function value, change bits, and write it back.
 */
package com.velvivo.jidbm;

public class DBMMetaProperty extends DBMConcreteObject
{
  public static final char CHAR_ATT = 'A';
  public static final char VARCHAR_ATT = 'V';
  public static final char NUM_ATT = 'N';
  public static final char BOO_ATT = 'B';
  public static final char FLOAT_ATT = 'F';

  /**
   * These are powers of two, so several combine into one function value; for example,
   * SYSTEM_MP|PREDEF_MP is 5.
   */
  public static final int SYSTEM_MP = 1;
  public static final int MODIF_MP = 2;
  public static final int PREDEF_MP = 4;
  public static final int MULTI_MP = 8;

  public DBMMetaProperty(int objid, long pid)
  {
    super(objid,pid);
    DBMLibrary.checkGenericObject(objid, pid, 34);
  }

  // --------------------------------------------- methodes ---------------------------------------------


  public char getType() {
    DBMLibrary library = new DBMLibrary();
    return library.getTypeOfMetaProperty(this.getObjectIdentifier(),this.getProjectIdentifier());
  }

  public String getTypeName() {
    switch(this.getType()) {
      case BOO_ATT: return "BOO_ATT";
      case CHAR_ATT: return "CHAR_ATT";
      case FLOAT_ATT: return "FLOAT_ATT";
      case NUM_ATT: return "NUM_ATT";
      case VARCHAR_ATT: return "VARCHAR_ATT";
    }
    return "UNKNOWN";
  }

  public void setType(char pt) {
    DBMLibrary library = new DBMLibrary();
    library.setTypeOfMetaProperty(this.getObjectIdentifier(),this.getProjectIdentifier(),pt);
  }
   

  
  public int getFunction() 
  {
    DBMLibrary library = new DBMLibrary();
    return library.getFunctionOfMetaProperty(this.getObjectIdentifier(),this.getProjectIdentifier());
  }

  
  /**
   * Returns true when any bit of cst is set. With function 5, PREDEF_MP gives 5&4=4, which is
   * true, and MODIF_MP gives 5&2=0, which is false.
   */
  public boolean isFunctionConstant(int cst)
  {
	  return (getFunction()&cst)!=0;
  }

  
  public void setFunction(int pf) 
  {
    DBMLibrary library = new DBMLibrary();
    library.setFunctionOfMetaProperty(this.getObjectIdentifier(),this.getProjectIdentifier(),pf);
  }

  /**
   * Reads the function, sets or clears the bits of cst, and writes the whole value back, so other
   * flags are kept. On 5, MODIF_MP true gives 7 and PREDEF_MP false gives 1.
   */
  public void setFunctionConstant(int cst, boolean value) throws DBMException
  {
	  if (value)	setFunction(getFunction() |   cst);
	  else 		setFunction(getFunction() & ~cst);
  }

  
  public void deleteMetaProperty() 
  {
    DBMLibrary library = new DBMLibrary();
    library.deleteMetaProperty(this.getObjectIdentifier(),this.getProjectIdentifier());
  }


  public DBMMetaObject getMetaObject() {
    DBMLibrary library = new DBMLibrary();
    int objid = library.getMetaObjectOfMetaProperty
                           	(this.getObjectIdentifier(),this.getProjectIdentifier());
    // A negative identifier means there is no owning meta-object, and the method returns null.
    if (objid>-1)
      return new DBMMetaObject(objid,this.getProjectIdentifier());
    else 
      return null;
  }

  public void removeMetaObject() {
    DBMLibrary library = new DBMLibrary();
    library.removeMetaObjectOfMetaProperty(this.getObjectIdentifier(),this.getProjectIdentifier());
  }

 
}
