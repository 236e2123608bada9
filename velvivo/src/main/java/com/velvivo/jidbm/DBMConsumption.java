/*
 * Wraps a consumption object, a kind of data object, and lets callers read, attach or detach its
 * resource cardinality and its processing unit cardinality. Each method builds a new DBMLibrary
 * and passes this object's id and project id. The getters wrap a non-negative returned id in a new
 * object and return null otherwise.
 */
package com.velvivo.jidbm;

/**
 * Class <code>DBMConsumption</code> provides access to the class
 * <em>CONSUMPTION</em> via the foundation functions.
 */
public class DBMConsumption extends DBMDataObject {

	public DBMConsumption (int objectID, long projectID) {

        /* Check that the passed object is of the correct class */
        super (objectID, projectID);

        // The DBMDataObject constructor reached through super has already run its own check with
        // code 3, so both checks run on the same object id, that one first.
        DBMLibrary.checkGenericObject(objectID, projectID, 47);

	}
	
	public void deleteConsumption() {
	
		DBMLibrary dbm = new DBMLibrary();
			 
		dbm.deleteConsumption (getObjectIdentifier(), getProjectIdentifier());
	
	}

	public DBMResourceCardinality getResourceCardinality() {
    
	    DBMLibrary dbm = new DBMLibrary();
	         
	    int objId = dbm.getResourceCardinalityOfConsumption(getObjectIdentifier(), getProjectIdentifier());
	         
	    // An id below zero gives null rather than a wrapper.
	    if (objId > -1)
	        return new DBMResourceCardinality (objId, getProjectIdentifier());
	    else
	        return null;
	   	
	}
	
	public void addResourceCardinality(DBMResourceCardinality cur) {
        
		DBMLibrary dbm = new DBMLibrary();
		  
		// cur must not be null: its id is read directly, so a null argument throws
		// NullPointerException before the library is called.
		dbm.addResourceCardinalityOfConsumption(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
	}
	       
	public void removeResourceCardinality() {
        
		DBMLibrary dbm = new DBMLibrary();
		  
	    // Only this object's ids are passed, so no cardinality argument is needed to detach it.
	    dbm.removeResourceCardinalityOfConsumption(getObjectIdentifier(), getProjectIdentifier());
	}
	
	public DBMProcessingUnitCardinality getProcessingUnitCardinality() {
	    
	    DBMLibrary dbm = new DBMLibrary();
	         
	    int objId = dbm.getProcessingUnitCardinalityOfConsumption(getObjectIdentifier(), getProjectIdentifier());
	         
	    if (objId > -1)
	        return new DBMProcessingUnitCardinality (objId, getProjectIdentifier());
	    else
	        return null;
	   	
	}
	
	public void addProcessingUnitCardinality(DBMProcessingUnitCardinality cur) {
	    
		 DBMLibrary dbm = new DBMLibrary();
		  
		 // The null rule from addResourceCardinality holds here as well.
		 dbm.addProcessingUnitCardinalityOfConsumption(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
	}
	       
	public void removeProcessingUnitCardinality() {
	    
		 DBMLibrary dbm = new DBMLibrary();
		 
	     dbm.removeProcessingUnitCardinalityOfConsumption(getObjectIdentifier(), getProjectIdentifier());
	}

}
