/*
 * Wraps a data object and exposes its ordered lists of groups, simple attributes and collections,
 * plus its schema, all through the foundation functions. Each call creates a new DBMLibrary,
 * passes this object's id and project id, and wraps a returned id in a new object, or returns null
 * when the id is negative. Object arguments are reduced to ids before each call, with a null
 * cursor or offset sent as -1. The identifier, key and referential finders sit on top of this:
 * they walk the group list with getFirstGroup and getNextGroup and test each group in turn.
 */
package com.velvivo.jidbm;

/**
 * Class <code>DBMDataObject</code> provides access to the class
 * <em>DATA OBJECT</em> via the foundation functions.
 */
public class DBMDataObject extends DBMConcreteObject {

	public DBMDataObject (int objectID, long projectID) {

		/* Check that the passed object is of the correct class */
		super (objectID, projectID);
		
		// Subclasses such as DBMConsumption call this constructor through super, so this check
		// runs for them too, before their own check.
		DBMLibrary.checkGenericObject(objectID, projectID, 3);
		
	}
	
	public void deleteDataObject() {
	
		DBMLibrary dbm = new DBMLibrary();
			 
		dbm.deleteDataObject (getObjectIdentifier(), getProjectIdentifier());
	
	}

	/**
	 * cur is reduced to its id, or to -1 when null, and passed as the prev argument together with
	 * the label, representation type, function and occurrence bounds. The id of the created group
	 * is wrapped, and a negative id yields null.
	 */
	public DBMGroup createGroup(String label, char repType, int group_function, int minOccurs, int maxOccurs, DBMGroup cur) 
	{
		int prev;
	       	
	  	DBMLibrary dbm = new DBMLibrary();
  		
  		if (cur != null)
			prev = cur.getObjectIdentifier();
		else
			prev = -1; 
		
  		int objId = dbm.createGroupOfDataObject(getObjectIdentifier(), getProjectIdentifier(), label, repType, group_function, minOccurs, maxOccurs, prev);
		
  		if (objId < 0) 
			return null;
  		else
		    return new DBMGroup (objId, getProjectIdentifier());
	}
	    
	/**
	 * Has the same flow and null handling as createGroup, but calls createUniqueGroupOfDataObject.
	 */
	public DBMGroup createUniqueGroup(String label, char repType, int group_function, int minOccurs, int maxOccurs, DBMGroup cur) 
	{
		int prev;
	       	
	  	DBMLibrary dbm = new DBMLibrary();
  		
  		if (cur != null)
			prev = cur.getObjectIdentifier();
		else
			prev = -1; 
		
  		int objId = dbm.createUniqueGroupOfDataObject(getObjectIdentifier(), getProjectIdentifier(), label, repType, group_function, minOccurs, maxOccurs, prev);
		
  		if (objId < 0) 
			return null;
  		else
		    return new DBMGroup (objId, getProjectIdentifier());
	}
	    
	/**
	 * original must not be null because its id is read directly. cur is converted as in
	 * createGroup.
	 */
	public DBMGroup copyGroup(DBMGroup original, DBMGroup cur) 
	{
		int prev;
	       	
	  	DBMLibrary dbm = new DBMLibrary();
  		
  		if (cur != null)
			prev = cur.getObjectIdentifier();
		else
			prev = -1; 
		
  		int objId = dbm.copyGroupOfDataObject(getObjectIdentifier(), getProjectIdentifier(), original.getObjectIdentifier(), prev);
		
  		if (objId < 0) 
			return null;
  		else
		    return new DBMGroup (objId, getProjectIdentifier());
	}
	    
	/**
	 * A negative id from the library yields null.
	 */
	public DBMGroup getFirstGroup() {
  	
  		DBMLibrary dbm = new DBMLibrary();
  	
  		int objId = dbm.getFirstGroupOfDataObject (getObjectIdentifier(), getProjectIdentifier());
  		
		if (objId > -1)
		    return new DBMGroup (objId, getProjectIdentifier());
		else
			return null;
	}
	    
	public DBMGroup getLastGroup() {
	  	
  		DBMLibrary dbm = new DBMLibrary();
  	
  		int objId = dbm.getLastGroupOfDataObject (getObjectIdentifier(), getProjectIdentifier());
  		
		if (objId > -1)
		    return new DBMGroup (objId, getProjectIdentifier());
		else
			return null;
	}
	
	/**
	 * Works as a cursor: pass the group returned by the previous call to step forward, and a null
	 * cursor is sent as -1. The finders below use it like this: start from getFirstGroup and call
	 * this until it returns null.
	 */
	public DBMGroup getNextGroup(DBMGroup cur) {
    
        int curid;
     
        DBMLibrary dbm = new DBMLibrary();
      
        if (cur != null)
            curid = cur.getObjectIdentifier();
        else
            curid = -1;
          
        int objId = dbm.getNextGroupOfDataObject(getObjectIdentifier(), getProjectIdentifier(), curid);
         
        if (objId > -1)
            return new DBMGroup (objId, getProjectIdentifier());
        else
            return null;
	}
	    
    /**
     * Mirrors getNextGroup and uses the same cursor conversion, calling
     * getPreviousGroupOfDataObject instead.
     */
    public DBMGroup getPreviousGroup(DBMGroup cur) {
        
        int curid;
         
        DBMLibrary dbm = new DBMLibrary();
          
        if (cur != null)
            curid = cur.getObjectIdentifier();
        else
            curid = -1;
          
        int objId = dbm.getPreviousGroupOfDataObject(getObjectIdentifier(), getProjectIdentifier(), curid);
         
        if (objId > -1)
            return new DBMGroup (objId, getProjectIdentifier());
        else
            return null;
	}
	
	/**
	 * cur must not be null, since its id is read without a check.
	 */
	public void addFirstGroup(DBMGroup cur) {
	  	    
  	    DBMLibrary dbm = new DBMLibrary();
  	      
	    dbm.addFirstGroupOfDataObject(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
	}
	       
	/**
	 * offset is sent as -1 when null, but cur is dereferenced and must not be null.
	 */
	public void addNextGroup(DBMGroup cur, DBMGroup offset) {
    
        int prev;
     
        DBMLibrary dbm = new DBMLibrary();
      
        if (offset != null)
            prev = offset.getObjectIdentifier();
        else
            prev = -1;
          
        dbm.addNextGroupOfDataObject(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier(), prev);
		
	}
	       
	/**
	 * Passes only this object's ids, with no group id.
	 */
	public void removeGroup() {
	    
  		 DBMLibrary dbm = new DBMLibrary();
  		 
	     dbm.removeGroupOfDataObject(getObjectIdentifier(), getProjectIdentifier());
	}

		    	
	/**
	 * Simple attributes follow the same first/last/next/previous pattern and null rules as groups.
	 */
	public DBMSimpleAttribute getFirstSimpleAttribute() {
  	
  		DBMLibrary dbm = new DBMLibrary();
  	
  		int objId = dbm.getFirstSimpleAttributeOfDataObject (getObjectIdentifier(), getProjectIdentifier());
  		
		if (objId > -1)
		    return new DBMSimpleAttribute (objId, getProjectIdentifier());
		else
			return null;
	}
	    
	public DBMSimpleAttribute getLastSimpleAttribute() {
	  	
  		DBMLibrary dbm = new DBMLibrary();
  	
  		int objId = dbm.getLastSimpleAttributeOfDataObject (getObjectIdentifier(), getProjectIdentifier());
  		
		if (objId > -1)
		    return new DBMSimpleAttribute (objId, getProjectIdentifier());
		else
			return null;
	}
	
	/**
	 * A null cursor is sent as -1, as in getNextGroup.
	 */
	public DBMSimpleAttribute getNextSimpleAttribute(DBMSimpleAttribute cur) {
    
        int curid;
     
        DBMLibrary dbm = new DBMLibrary();
      
        if (cur != null)
            curid = cur.getObjectIdentifier();
        else
            curid = -1;
          
        int objId = dbm.getNextSimpleAttributeOfDataObject(getObjectIdentifier(), getProjectIdentifier(), curid);
         
        if (objId > -1)
            return new DBMSimpleAttribute (objId, getProjectIdentifier());
        else
            return null;
	}
	    
    public DBMSimpleAttribute getPreviousSimpleAttribute(DBMSimpleAttribute cur) {
        
        int curid;
         
        DBMLibrary dbm = new DBMLibrary();
          
        if (cur != null)
            curid = cur.getObjectIdentifier();
        else
            curid = -1;
          
        int objId = dbm.getPreviousSimpleAttributeOfDataObject(getObjectIdentifier(), getProjectIdentifier(), curid);
         
        if (objId > -1)
            return new DBMSimpleAttribute (objId, getProjectIdentifier());
        else
            return null;
	}
	
	public void addFirstSimpleAttribute(DBMSimpleAttribute cur) {
	  	    
  	    DBMLibrary dbm = new DBMLibrary();
  	      
	    dbm.addFirstSimpleAttributeOfDataObject(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
	}
	       
	/**
	 * Same argument rules as addNextGroup: offset may be null, cur may not.
	 */
	public void addNextSimpleAttribute(DBMSimpleAttribute cur, DBMSimpleAttribute offset) {
    
        int prev;
     
        DBMLibrary dbm = new DBMLibrary();
      
        if (offset != null)
            prev = offset.getObjectIdentifier();
        else
            prev = -1;
          
        dbm.addNextSimpleAttributeOfDataObject(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier(), prev);
		
	}
	       
	public void removeSimpleAttribute() {
	    
  		 DBMLibrary dbm = new DBMLibrary();
  		 
	     dbm.removeSimpleAttributeOfDataObject(getObjectIdentifier(), getProjectIdentifier());
	}
	
    /**
     * Collections follow the same pattern, and a negative id gives null.
     */
    public DBMCollection getFirstCollection() {
        
        DBMLibrary dbm = new DBMLibrary();
         
        int objId = dbm.getFirstCollectionOfDataObject(getObjectIdentifier(), getProjectIdentifier());
         
        if (objId > -1)
            return new DBMCollection (objId, getProjectIdentifier());
        else
            return null;
    }
    
    public DBMCollection getLastCollection() {
        
        DBMLibrary dbm = new DBMLibrary();
         
        int objId = dbm.getLastCollectionOfDataObject(getObjectIdentifier(), getProjectIdentifier());
         
        if (objId > -1)
            return new DBMCollection (objId, getProjectIdentifier());
        else
            return null;
    }

    public DBMCollection getNextCollection(DBMCollection cur) {
    
         int curid;
      
         DBMLibrary dbm = new DBMLibrary();
       
         if (cur != null)
             curid = cur.getObjectIdentifier();
         else
             curid = -1;
           
         int objId = dbm.getNextCollectionOfDataObject(getObjectIdentifier(), getProjectIdentifier(), curid);
          
         if (objId > -1)
             return new DBMCollection (objId, getProjectIdentifier());
         else
             return null;
     }
 	    
     public DBMCollection getPreviousCollection(DBMCollection cur) {
         
         int curid;
          
         DBMLibrary dbm = new DBMLibrary();
           
         if (cur != null)
             curid = cur.getObjectIdentifier();
         else
             curid = -1;
           
         int objId = dbm.getPreviousCollectionOfDataObject(getObjectIdentifier(), getProjectIdentifier(), curid);
          
         if (objId > -1)
             return new DBMCollection (objId, getProjectIdentifier());
         else
             return null;
     }
     
    /**
     * This overload passes only this object's ids. The overload below also passes one collection's
     * id.
     */
    public void removeCollection (){

        DBMLibrary dbm = new DBMLibrary();

        dbm.removeCollectionOfDataObject(getObjectIdentifier(), getProjectIdentifier());
    }
    
    /**
     * cur must not be null, because its id is read directly.
     */
    public void removeCollection (DBMCollection cur){

        DBMLibrary dbm = new DBMLibrary();

        dbm.removeCollectionOfDataObject(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
    }
     
    /**
     * A schema id below zero gives null.
     */
    public DBMSchema getSchema() {
        
        DBMLibrary dbm = new DBMLibrary();
         
        int objId = dbm.getSchemaOfDataObject(getObjectIdentifier(), getProjectIdentifier());
         
        if (objId > -1)
            return new DBMSchema (objId, getProjectIdentifier());
        else
            return null;
    }

    public void removeSchema (){

        DBMLibrary dbm = new DBMLibrary();

        dbm.removeSchemaOfDataObject(getObjectIdentifier(), getProjectIdentifier());
    }
    
	/**
	 * Scans the groups one by one and returns the first whose function matches PRIM_GR, or null
	 * once getNextGroup runs off the end. Each step makes at least one library call, so the cost
	 * grows with the number of groups.
	 */
	public DBMGroup getPrimaryIdentifier() {
	
		DBMGroup dbmGrp  = getFirstGroup();
		
		while (dbmGrp != null) {
	    
	   		/* 1: primary identifier function */
	   		if (dbmGrp.isFunctionConstant(DBMGroup.PRIM_GR))
				return dbmGrp;
		
			// Moving forward from the group just tested is what ends the loop; without it the same
			// group would be tested forever.
			dbmGrp  = getNextGroup(dbmGrp);
		}
	
		return null;
	}
	
    
	/**
	 * Uses the same scan as getPrimaryIdentifier but matches SEC_GR. Pair it with
	 * getNextSecondaryIdentifier to visit every secondary identifier.
	 */
	public DBMGroup getFirstSecondaryIdentifier() {

		DBMGroup dbmGrp  = getFirstGroup();
		
		while (dbmGrp != null) {
	    
	   		/* 2: secondary identifier function */
	   		if (dbmGrp.isFunctionConstant(DBMGroup.SEC_GR))
				return dbmGrp;
		
			dbmGrp  = getNextGroup(dbmGrp);
		}
	
		return null;

	}
	
	/**
	 * Starts from the group after cur, so passing the previous result continues the search. For
	 * example, with groups A (SEC_GR), B (KEY_GR) and C (SEC_GR), the first call gives A, next(A)
	 * skips B and returns C, and next(C) returns null.
	 */
	public DBMGroup getNextSecondaryIdentifier(DBMGroup cur) {
	
		DBMGroup dbmGrp  = getNextGroup(cur);
		
		while (dbmGrp != null) {
	    
	   		if (dbmGrp.isFunctionConstant(DBMGroup.SEC_GR))
				return dbmGrp;
		
			dbmGrp  = getNextGroup(dbmGrp);
		}
	
		return null;

	}

	/**
	 * Uses the same scan as getFirstSecondaryIdentifier, matching KEY_GR.
	 */
	public DBMGroup getFirstAccessKey() {
	
		DBMGroup dbmGrp  = getFirstGroup();
		
		while (dbmGrp != null) {
	    
	   		/* 64: access key function */
	   		if (dbmGrp.isFunctionConstant(DBMGroup.KEY_GR))
				return dbmGrp;
		
			dbmGrp  = getNextGroup(dbmGrp);
		}
	
		return null;
	}

	/**
	 * Continues from cur in the same way as getNextSecondaryIdentifier.
	 */
	public DBMGroup getNextAccessKey(DBMGroup cur) {
	
		DBMGroup dbmGrp  = getNextGroup(cur);
		
		while (dbmGrp != null) {
	    
	   		if (dbmGrp.isFunctionConstant(DBMGroup.KEY_GR))
				return dbmGrp;
		
			dbmGrp  = getNextGroup(dbmGrp);
		}
	
		return null;

	}
	
	/**
	 * Tests isReferentialConstraint on each group instead of comparing a function constant.
	 */
	public DBMGroup getFirstReferentialConstraint() {
		
		DBMGroup dbmGrp  = getFirstGroup();
		
		while (dbmGrp != null) {
		    
	   		if (dbmGrp.isReferentialConstraint())
				return dbmGrp;
		
			dbmGrp  = getNextGroup(dbmGrp);
		}
		return null;
	}
	
	/**
	 * Starts after cur, so repeated calls that each pass the previous result visit every
	 * referential constraint once, in list order.
	 */
	public DBMGroup getNextReferentialConstraint(DBMGroup cur) {
	    
		DBMGroup dbmGrp  = getNextGroup(cur);
		
		while (dbmGrp != null) {
		    
	   		if (dbmGrp.isReferentialConstraint())
				return dbmGrp;
		
			dbmGrp  = getNextGroup(dbmGrp);
		}
		return null;
	}	
}
