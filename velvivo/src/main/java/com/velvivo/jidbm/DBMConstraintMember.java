/*
 * Wraps one constraint member held by the foundation functions, identified by an object id and a
 * project id. Every read or change goes through a new DBMLibrary instance that receives this
 * object's two ids. The role is one char, and the two known codes have display names. The linked
 * group and constraint come back as ids and are wrapped in new objects, with a negative id giving
 * null.
 */
package com.velvivo.jidbm;

/**
 * Class <code>DBMConstraintMember</code> provides access to the class
 * <em>CONSTRAINT MEMBER</em> via the foundation functions.
 */
public class DBMConstraintMember extends DBMGenericObject {

	public final static char TAR_MEM_CST = 'T';

	public final static char OR_MEM_CST = 'O';

	public DBMConstraintMember (int objectID, long projectID) {
	    
		/* Check that the passed object is of the correct class */
		super (objectID, projectID);
		
		// Runs after super, so the base wrapper already holds both ids when the object is checked
		// against code 25.
		DBMLibrary.checkGenericObject(objectID, projectID, 25);
	}

	public char getMemberRole() {
	
		 DBMLibrary dbm = new DBMLibrary();
		  
		 return dbm.getMemberRoleOfConstraintMember (getObjectIdentifier(), getProjectIdentifier());
	}
			 
	/**
	 * The role is read again through getMemberRole on each call. For example, 'T' yields
	 * "TAR_MEM_CST", and any char other than the two constants yields "UNKNOWN".
	 */
	public String getMemberRoleName() {

		String s = "";
		switch (this.getMemberRole()) {
		
			case OR_MEM_CST:
				s = "OR_MEM_CST";
				break;
				
			case TAR_MEM_CST:
				s = "TAR_MEM_CST";
				break;
				
			default:
				s = "UNKNOWN";
				break;			
		}
		return s;	
	}
		
	public void setMemberRole(char val) {
	
		  DBMLibrary dbm = new DBMLibrary();
		  
		  dbm.setMemberRoleOfConstraintMember(getObjectIdentifier(), getProjectIdentifier(), val);
	}
	       
	public void deleteConstraintMember() {
		
		 DBMLibrary dbm = new DBMLibrary();
		 
	     dbm.deleteConstraintMember (getObjectIdentifier(), getProjectIdentifier());
	}
  
  	public DBMGroup getGroup() {
  	   	
  		DBMLibrary dbm = new DBMLibrary();
  		
  		int objId = dbm.getGroupOfConstraintMember (getObjectIdentifier(), getProjectIdentifier());
  		
		// A negative id from the library means there is no group to wrap, so the caller gets null
		// and must check for it.
		if (objId > -1)
		    return new DBMGroup (objId, getProjectIdentifier());
		else
			return null;
	}
	    
	public void removeGroup() {
	    
  		 DBMLibrary dbm = new DBMLibrary();
  		 
	     dbm.removeGroupOfConstraintMember(getObjectIdentifier(), getProjectIdentifier());
	}
		    	
    public DBMConstraint getConstraint() {
 	  	   	
  		DBMLibrary dbm = new DBMLibrary();
  		
  		// Follows the same convention as getGroup: an id below zero gives null.
  		int objId = dbm.getConstraintOfConstraintMember (getObjectIdentifier(), getProjectIdentifier());
  		
		if (objId > -1)
		    return new DBMConstraint (objId, getProjectIdentifier());
		else
			return null;
		
	}
	
	public void removeConstraint() {
		
  		 DBMLibrary dbm = new DBMLibrary();
  		 
		 dbm.removeConstraintOfConstraintMember(getObjectIdentifier(), getProjectIdentifier());
	}
		
}
