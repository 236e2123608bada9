package com.velvivo.jidbm;

/**
 * The DBMConcreteObject class in IDBMLib<BR>
 * encapsulates the attributes of an object existing in the database<BR>
 *
 */
public class DBMConcreteObject extends DBMGenericObject {

  /**
   * constructor<BR>
   *
   * @param obj_id int is the integer that identifies the concrete object in the<BR>
   *          System <BR>
   * @param proj_id long identifies the project <BR>
   */
  public DBMConcreteObject(int obj_id, long proj_id) {
    // The check runs after the required super(...) call, with type code 69.
    super(obj_id, proj_id);
    //check if object either exists or is accessible
    DBMLibrary.checkGenericObject(obj_id, proj_id, 69);
  }

  /**
   * returns the name of the object<BR>
   *
   * @return String <BR>
   */
  public String getName() {
  	DBMLibrary library = new DBMLibrary();
    return library.getNameOfConcreteObject(getObjectIdentifier(),getProjectIdentifier());
  }

  /**
   * sets the name of the object<BR>
   *
   * @param val String <BR>
   */
  public void setName(String val) {
  	DBMLibrary library = new DBMLibrary();
    library.setNameOfConcreteObject(getObjectIdentifier(),getProjectIdentifier(),val);
  }

  /**
   * returns the short name of the object <BR>
   *
   * @return String <BR>
   */
  public String getShortName() {
	DBMLibrary library = new DBMLibrary();
    return library.getShortNameOfConcreteObject(getObjectIdentifier(),getProjectIdentifier());
  }

  /**
   * sets the short name of the object<BR>
   *
   * @param val String <BR>
   */
  public void setShortName(String val) {
    DBMLibrary library = new DBMLibrary();
    library.setShortNameOfConcreteObject(getObjectIdentifier(),getProjectIdentifier(),val);
  }

  /**
   * returns the semantic description of the object<BR>
   *
   * @return String <BR>
   */
  public String getSemanticDescription() {
	DBMLibrary library = new DBMLibrary();
    return library.getSemanticDescriptionOfConcreteObject(getObjectIdentifier(),getProjectIdentifier());
  }

  /**
   * sets the description of the object<BR>
   *
   * @param val String <BR>
   */
  public void setSemanticDescription(String val) {
  	DBMLibrary library = new DBMLibrary();
    library.setSemanticDescriptionOfConcreteObject(getObjectIdentifier(),getProjectIdentifier(),val);
  }

  /**
   * returns the technical description of the object<BR>
   *
   * @return String <BR>
   */
  public String getTechnicalDescription() {
  	DBMLibrary library = new DBMLibrary();
    return library.getTechnicalDescriptionOfConcreteObject(getObjectIdentifier(),getProjectIdentifier());
  }

  /**
   * sets the technical description of the object<BR>
   *
   * @param val String <BR>
   */
  public void setTechnicalDescription(String val) {
  	DBMLibrary library = new DBMLibrary();
    library.setTechnicalDescriptionOfConcreteObject(getObjectIdentifier(),getProjectIdentifier(),val);
  }

  /**
   * deletes the concrete object<BR>
   */
  public void deleteConcreteObject() {
  	DBMLibrary library = new DBMLibrary();
    library.deleteConcreteObject(getObjectIdentifier(),getProjectIdentifier());
  }

    /**
     * retrieves a qualified name for an object with a string separator between the parts
     * @param sep String separator, e.g. "-", "/", "::"
     * @return String
     */
    public String getQualifiedName(String sep) {
        // Each case casts this to the subclass for its type code. An object reporting that code
        // must be an instance of that subclass, or the cast throws ClassCastException.
        switch (getObjectType()) {
            case 14: {
                // A role with an empty name takes the name of its first entity type. With no
                // entity type, the empty name is returned.
                if (!getName().equals("")) {
                    return getName();
                } else {
                    DBMRole rol = (DBMRole) this;
                    DBMEntityType et = rol.getFirstEntityType();
                    if (et!=null) {
                        return et.getName();
                    } else {
                        return getName();
                    }
                }
            }
            case 2:
            case 31:
            case 41: {
                DBMProduct prod = (DBMProduct) this;
                // The version is appended only when non-empty. For example, name "Library",
                // version "1.2" and sep "/" give "Library/1.2", while an empty version gives
                // "Library".
                return getName()+((prod.getVersion().equals("")) ? "" : sep+prod.getVersion());
            }
            case 16: {
                DBMGroup gr = (DBMGroup) this;
                DBMDataObject growner = gr.getDataObject();
                if (growner!=null) {
                    return growner.getQualifiedName(sep)+sep + getName();
                }
                return getName();
            }
            case 7: {
                DBMAttribute att = (DBMAttribute) this;
                // The owner must be a DBMConcreteObject. Its qualified name is built recursively:
                // an owner qualified as "CUSTOMER" with sep "." gives "CUSTOMER.Address".
                DBMConcreteObject attowner = (DBMConcreteObject) att.getAttributeOwner();
                if (attowner!=null) {
                    return attowner.getQualifiedName(sep)+sep+getName();
                } else {
                    return getName();
                }
            }
            case 6: {
                DBMAttribute att = (DBMAttribute) this;
                DBMConcreteObject attowner = (DBMConcreteObject) att.getAttributeOwner();
                if (attowner!=null) {
                    return attowner.getQualifiedName(sep)+sep+getName();
                } else {
                    return getName();
                }
            }
            case 40: {
                DBMProcessingUnit pu = (DBMProcessingUnit) this;
                DBMConcreteObject puowner = (DBMConcreteObject) pu.getProcessingUnitOwner();
                // An owner of type 2, the code DBMConnection maps to DBMSchema, is not used as a
                // prefix. Such a unit keeps its bare name.
                if ((puowner!=null)&&(puowner.getObjectType()!=2)) {
                    return puowner.getQualifiedName(sep)+sep+getName();
                } else {
                    return getName();
                }
            }
            default: {
                return getName();
            }
        }
    }

    /**
     * Delegates to getName, so every call queries the library.
     */
    public String toString() {
        return getName();
    }

}
