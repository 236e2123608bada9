/*
 * Wraps one entity type, identified by an object identifier and a project identifier, and forwards
 * each method to a newly created DBMLibrary together with those two identifiers. Subtypes, roles
 * and clusters are walked with first/last/next/previous calls that take the current element, so a
 * caller feeds each returned wrapper back in until null comes back. Creation, navigation and
 * transformation calls turn the library's integer result into a wrapper object, and any negative
 * identifier becomes null. The class declares no fields and reads the identifiers through the
 * inherited getters on every call.
 */
package com.velvivo.jidbm;

public class DBMEntityType extends DBMEntityRelationshipType
{

  //------------------------------------- constructor ---------------------------------------

  public DBMEntityType(int objid, long pid)
  {
   super(objid,pid);
   // After super(objid,pid), the pair is handed to DBMLibrary.checkGenericObject with the code 11.
   // Every DBMEntityType built here goes through this check, including the one returned by
   // splitMergeEntityType.
   DBMLibrary.checkGenericObject(objid, pid, 11);
  }



  // ----------------------------------------- methodes --------------------------------------


  public void deleteEntityType() 
  {
    // Only the library call happens here; nothing in this method touches the wrapper itself.
    DBMLibrary library = new DBMLibrary();
    library.deleteEntityType(this.getObjectIdentifier(),this.getProjectIdentifier());
  }

  public DBMSubType createSubType(String name, DBMCluster first_attr_cluster) 
  {
    DBMLibrary library = new DBMLibrary();
    // first_attr_cluster must not be null, because its identifier is read while the arguments are
    // built, before the library is reached.
    int objid = library.createSubTypeOfEntityType(this.getObjectIdentifier(), 
		                               this.getProjectIdentifier(), 
		                               name,
                                   first_attr_cluster.getObjectIdentifier());
    // Any negative identifier, not only -1, is reported as null, and the caller gets no reason for
    // the failure.
    if (objid<0) 
	    return null;
    else	return new DBMSubType (objid, this.getProjectIdentifier());
  }


  public DBMCluster createCluster(String name, short necessity, String functional_dependecies) 
  {
    DBMLibrary library = new DBMLibrary();
    // necessity and functional_dependecies go to the library unchanged; nothing here checks their
    // range or content.
    int objid = library.createClusterOfEntityType(
      this.getObjectIdentifier(), 
      this.getProjectIdentifier(),
      name,
      necessity,
      functional_dependecies);
    if (objid<0) 
  	  return null;
    else 	
  		return new DBMCluster(objid,this.getProjectIdentifier());
  }

  public DBMSubType getFirstSubType() 
  {
    DBMLibrary library = new DBMLibrary();
    // This is the start of a subtype walk: call getFirstSubType, then getNextSubType with each
    // result until it returns null.
    int objid = library.getFirstSubTypeOfEntityType(this.getObjectIdentifier(), 
		                                       this.getProjectIdentifier());
    // objid>-1 accepts 0 and above, so identifier 0 counts as a real subtype.
    if (objid>-1)
	    return new DBMSubType (objid,this.getProjectIdentifier());
    return null;
  }


  public DBMSubType getLastSubType() 
  {
    DBMLibrary library = new DBMLibrary();
    int objid = library.getLastSubTypeOfEntityType(this.getObjectIdentifier(), 
	 	                                          this.getProjectIdentifier());
    if (objid>-1) 
		  return new DBMSubType (objid,this.getProjectIdentifier());
    return null;
  }


  public DBMSubType getNextSubType(DBMSubType cur) 
  {
    DBMLibrary library = new DBMLibrary();
    int objid; 
    // A null cur is sent as -1 in place of an identifier, and the library decides what that
    // yields.
    if (cur != null) 
		  objid = library.getNextSubTypeOfEntityType(
					 this.getObjectIdentifier(), 
					 this.getProjectIdentifier(),
					 cur.getObjectIdentifier());
    else	 
		  objid = library.getNextSubTypeOfEntityType(
					 this.getObjectIdentifier(), 
					 this.getProjectIdentifier(), 
					 -1);
    if (objid>-1)
		  return new DBMSubType(objid,this.getProjectIdentifier());
    return null;
  }


  public DBMSubType getPreviousSubType(DBMSubType cur) 
  {
    DBMLibrary library = new DBMLibrary();
    int objid; 
    // Mirrors getNextSubType in the other direction, so starting from getLastSubType and calling
    // this repeatedly visits the subtypes in reverse.
    if (cur != null) 
		  objid = library.getPreviousSubTypeOfEntityType(
					 this.getObjectIdentifier(), 
					 this.getProjectIdentifier(), 
					 cur.getObjectIdentifier());
    else	 
		  objid = library.getPreviousSubTypeOfEntityType(
					 this.getObjectIdentifier(), 
					 this.getProjectIdentifier(), 
					 -1);

    if (objid>-1) 
		  return new DBMSubType(objid,this.getProjectIdentifier());
    return null;
  }

  /**
   * cur must be non-null; the library receives only its identifier.
   */
  public void addFirstSubType(DBMSubType cur) 
  {
    DBMLibrary library = new DBMLibrary();
    library.addFirstSubTypeOfEntityType(this.getObjectIdentifier(), 
					 this.getProjectIdentifier(), 
					 cur.getObjectIdentifier());
  }


  public void addNextSubType(DBMSubType cur, DBMSubType prev) 
  {
    DBMLibrary library = new DBMLibrary();
    int objid;
    // With no prev, -1 is passed as the predecessor identifier, the same placeholder the
    // navigation methods use for a null argument.
    if (prev != null) 
		  objid=prev.getObjectIdentifier();
    else 	
		  objid=-1;
    library.addNextSubTypeOfEntityType(this.getObjectIdentifier(), 
				   this.getProjectIdentifier(), 
				   cur.getObjectIdentifier(),
				   objid);
  }

  /**
   * This takes no subtype argument, so only this entity type's two identifiers reach the library.
   */
  public void removeSubType() 
  {
    DBMLibrary library = new DBMLibrary();
    library.removeSubTypeOfEntityType(this.getObjectIdentifier(), 
		                               this.getProjectIdentifier());
  }


  /**
   * Role navigation follows the same first/last/next/previous pattern as the subtype methods, with
   * the same rule that a negative result gives null.
   */
  public DBMRole getFirstRole() 
  {
    DBMLibrary library = new DBMLibrary();
    int objid = library.getFirstRoleOfEntityType(this.getObjectIdentifier(), 
				 this.getProjectIdentifier());
    if (objid>-1) 
		  return new DBMRole (objid,this.getProjectIdentifier());
    return null;
  }


  public DBMRole getLastRole() 
  {
    DBMLibrary library = new DBMLibrary();
    int objid = library.getLastRoleOfEntityType(this.getObjectIdentifier(), 
		 			    this.getProjectIdentifier());
    if (objid>-1) 
		  return new DBMRole(objid,this.getProjectIdentifier());
    return null;
  }


  public DBMRole getNextRole(DBMRole cur) 
  {
    DBMLibrary library = new DBMLibrary();
    int objid; 
    if (cur != null) 
		  objid = library.getNextRoleOfEntityType(
					 this.getObjectIdentifier(), 
					 this.getProjectIdentifier(),
					 cur.getObjectIdentifier());
    else	 
		  objid = library.getNextRoleOfEntityType(
					 this.getObjectIdentifier(), 
					 this.getProjectIdentifier(), 
					 -1);
    if (objid>-1) 
		  return new DBMRole(objid,this.getProjectIdentifier());
    return null;
  }


  public DBMRole getPreviousRole(DBMRole cur) 
  {
    DBMLibrary library = new DBMLibrary();
    int objid; 
    if (cur != null) 
		  objid = library.getPreviousRoleOfEntityType(
					 this.getObjectIdentifier(), 
					 this.getProjectIdentifier(), 
					 cur.getObjectIdentifier());
    else	 
		  objid = library.getPreviousRoleOfEntityType(
					 this.getObjectIdentifier(), 
					 this.getProjectIdentifier(), 
					 -1);
    if (objid>-1) 
		  return new DBMRole(objid,this.getProjectIdentifier());
    return null;
  }

  /**
   * There are two overloads. This one passes only the entity type's identifiers; the overload with
   * cur also sends cur's identifier, so its cur must be non-null.
   */
  public void removeRole() 
  {
    DBMLibrary library = new DBMLibrary();
    library.removeRoleOfEntityType(this.getObjectIdentifier(), 
			           this.getProjectIdentifier());
  }

  public void removeRole(DBMRole cur) 
  {
    DBMLibrary library = new DBMLibrary();
    library.removeRoleOfEntityType(this.getObjectIdentifier(), 
			           this.getProjectIdentifier(),
			           cur.getObjectIdentifier());
  }

  /**
   * The cluster navigation and add methods below repeat the subtype pattern exactly, including -1
   * for a null cur or prev.
   */
  public DBMCluster getFirstCluster() 
  {
    DBMLibrary library = new DBMLibrary();
    int objid = library.getFirstClusterOfEntityType(this.getObjectIdentifier(), 
		 			    this.getProjectIdentifier());
    if (objid>-1) 
		  return new DBMCluster(objid,this.getProjectIdentifier());
    return null;
  }


  public DBMCluster getLastCluster() 
  {
    DBMLibrary library = new DBMLibrary();
    int objid = library.getLastClusterOfEntityType(this.getObjectIdentifier(), 
		 			    this.getProjectIdentifier());
    if (objid>-1) 
		  return new DBMCluster(objid,this.getProjectIdentifier());
    return null;
  }


  public DBMCluster getNextCluster(DBMCluster cur) 
  {
    DBMLibrary library = new DBMLibrary();
    int objid; 
    if (cur != null) 
		  objid = library.getNextClusterOfEntityType(
					 this.getObjectIdentifier(), 
					 this.getProjectIdentifier(),
					 cur.getObjectIdentifier());
    else	 
		  objid = library.getNextClusterOfEntityType(
					 this.getObjectIdentifier(), 
					 this.getProjectIdentifier(), 
					 -1);
    if (objid>-1) 
		  return new DBMCluster(objid,this.getProjectIdentifier());
    return null;
  }


  public DBMCluster getPreviousCluster(DBMCluster cur) 
  {
    DBMLibrary library = new DBMLibrary();
    int objid; 
    if (cur != null) 
		  objid = library.getPreviousClusterOfEntityType(
					 this.getObjectIdentifier(), 
					 this.getProjectIdentifier(), 
					 cur.getObjectIdentifier());
    else	 
		  objid = library.getPreviousClusterOfEntityType(
					 this.getObjectIdentifier(), 
					 this.getProjectIdentifier(), 
					 -1);
    if (objid>-1) 
		  return new DBMCluster(objid,this.getProjectIdentifier());
    return null;
  }

  public void addFirstCluster(DBMCluster cur) 
  {
    DBMLibrary library = new DBMLibrary();
    library.addFirstClusterOfEntityType(this.getObjectIdentifier(), 
					 this.getProjectIdentifier(), 
					 cur.getObjectIdentifier());
  }


  public void addNextCluster(DBMCluster cur, DBMCluster prev) 
  {
    DBMLibrary library = new DBMLibrary();
    int objid;
    if (prev != null) 
		  objid=prev.getObjectIdentifier();
    else 	
		  objid=-1;
    library.addNextClusterOfEntityType(this.getObjectIdentifier(), 
				   this.getProjectIdentifier(), 
				   cur.getObjectIdentifier(),
				   objid);
  }

  public void removeCluster() 
  {
    DBMLibrary library = new DBMLibrary();
    library.removeClusterOfEntityType(this.getObjectIdentifier(), 
		                               this.getProjectIdentifier());
  }

  public DBMRelationshipType transformIntoRelationshipType(boolean retain_entity_type_name_for_relationship_type) 
  {
    DBMLibrary library = new DBMLibrary();
    int objid =library.transformEntityTypeIntoRelationshipType(
			  this.getObjectIdentifier(), 
			  this.getProjectIdentifier(), 
			  retain_entity_type_name_for_relationship_type);
    if (objid>-1) 
		  return new DBMRelationshipType(objid,this.getProjectIdentifier());
    return null;
  }


  public DBMAttribute transformIntoAttribute(boolean retain_entity_type_name_for_attribute) 
  {
    DBMLibrary library = new DBMLibrary();
    int objid =library.transformEntityTypeIntoAttribute(
			  this.getObjectIdentifier(), 
			  this.getProjectIdentifier(), 
			  retain_entity_type_name_for_attribute);
    // A valid identifier triggers a second library call that reads the new object's type code.
    // Code 6 yields DBMCompoundAttribute, 7 yields DBMSimpleAttribute, and any other code gives
    // null, so a non-negative identifier can still produce null.
    if (objid>-1) 
		  switch(library.getObjectTypeOfGenericObject(objid, this.getProjectIdentifier())) 
                      {
		      case 6: return 
		              new DBMCompoundAttribute(objid,this.getProjectIdentifier());
		      case 7: return 
		              new DBMSimpleAttribute(objid,this.getProjectIdentifier());
                      default: return null;
		      }
    return null;
  }

  public DBMEntityType splitMergeEntityType(boolean reuse_existing) 
  {
    DBMLibrary library = new DBMLibrary();
    int objid =library.splitMergeEntityType(
			  this.getObjectIdentifier(), 
			  this.getProjectIdentifier(), 
			  reuse_existing);
    if (objid>-1) 
		  return new DBMEntityType(objid,this.getProjectIdentifier());
    return null;
  }

  /**
   * Result handling matches transformIntoAttribute: the identifier is read first, then the type
   * lookup chooses between the two attribute classes.
   */
  public DBMAttribute addTechnicalIdentifier(boolean reuse_existing) 
  {
    DBMLibrary library = new DBMLibrary();
    int objid =library.addTechnicalIdentifierToEntityType(
			  this.getObjectIdentifier(), 
			  this.getProjectIdentifier(), 
			  reuse_existing);
    if (objid>-1) 
		  switch (library.getObjectTypeOfGenericObject(objid, this.getProjectIdentifier())) 
                      {
		      case 6: return 
		              new DBMCompoundAttribute(objid,this.getProjectIdentifier());
		      case 7: return 
		              new DBMSimpleAttribute(objid,this.getProjectIdentifier());
                      default: return null;
                      }
    return null;
  }

  public Object[] transformSubTypeIntoRelationshipType(boolean retain_sub_type_name_for_relationship_type) 
  {
	  DBMLibrary library = new DBMLibrary();
	  int[] objid =library.transformSubTypeIntoRelationshipType(this.getObjectIdentifier(), 
                                                       this.getProjectIdentifier(), 
                                                       retain_sub_type_name_for_relationship_type);
	  // A null array and an empty array both give null, never an empty Object[]. For example, {12,
	  // 15} gives two DBMRelationshipType wrappers in the library's order, each carrying this
	  // entity type's project identifier.
	  if (objid!=null && objid.length>0) 
	  {
		  int i;
		  Object[] obj = new Object[objid.length];
		  for (i=0; i<objid.length; i++) 
			obj[i] = new DBMRelationshipType(objid[i], this.getProjectIdentifier());
		  return obj;
	  }
	  return null;
  }

  public Object[] transformRelationshipTypeIntoSubType(boolean retain_relationship_type_name_for_sub_type) 
  {
	  DBMLibrary library = new DBMLibrary();
	  int[] objid =library.transformRelationshipTypeIntoSubType(this.getObjectIdentifier(), 
                                                       this.getProjectIdentifier(), 
                                                       retain_relationship_type_name_for_sub_type);
	  // This uses the same conversion as transformSubTypeIntoRelationshipType, but each element is
	  // a DBMSubType, and callers must cast each Object element.
	  if (objid!=null && objid.length>0) 
	  {
		  int i;
		  Object[] obj = new Object[objid.length];
		  for (i=0; i<objid.length; i++) 
			obj[i] = new DBMSubType(objid[i], this.getProjectIdentifier());
		  return obj;
	  }
	  return null;
  }

}
