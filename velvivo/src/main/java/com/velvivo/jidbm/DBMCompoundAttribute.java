package com.velvivo.jidbm;

/**
 *
 * The class DBMCompoundAttribute in IDBMLib<BR>
 * encapsulates a group of attributes on the data modeling level <BR>
 *
 */
public class DBMCompoundAttribute
    extends DBMAttribute
    implements DBMAttributeOwner {

    /**
     * constructor<BR>
     *
     * @param obj_id int is the integer that identifies the compound attribute in the<BR>
     *          System <BR>
     * @param proj_id long identifies the project <BR>
     */
    public DBMCompoundAttribute(int obj_id, long proj_id) {
        // The check runs only after super(...), which Java requires to come first. It tests obj_id
        // against type code 6, the same code that copyAttribute and the getters map to
        // DBMCompoundAttribute. The class declares no fields, so every method asks a fresh
        // DBMLibrary by id.
        super(obj_id, proj_id);
        //check if object either exists or is accessible
        DBMLibrary.checkGenericObject(obj_id, proj_id, 6);
    }

    /**
     * deletes a compound attribute<BR>
     */
    public void deleteCompoundAttribute() {
    	// Deletion goes through the library by id. This Java object still exists afterwards and
    	// keeps the old ids.
    	DBMLibrary library = new DBMLibrary();
        library.deleteCompoundAttribute(getObjectIdentifier(),getProjectIdentifier());
    }

    /**
     * creates a simple attribute within a compound attribute <BR>
     *
     * @param name String is the name identifier of the attribute <BR>
     * @param short_name String is the short name identifier of the attribute <BR>
     * @param min_rep int is the minimum number of repetitions <BR>
     * @param max_rep int is the maximum number of repetitions <BR>
     * @param set_type char is the type of set <BR>
     * @param type char is the data type <BR>
     * @param stable boolean is the status <BR>
     * @param recyclable boolean recyclable status of the attribute <BR>
     * @param length int length of the attribute <BR>
     * @param decim short is the decimal places after the point <BR>
     * @param schema com.velvivo.jidbm.DBMSChema is the parent schema <BR>
     * @param prev com.velvivo.jidbm.DBMAttribute is the previous attribute in the group <BR>
     * @return com.velvivo.jidbm.DBMSimpleAttribute, null if creation fails <BR>
     */
    public DBMSimpleAttribute createSimpleAttribute(String name, String short_name, int min_rep, int max_rep, char set_type, char type, boolean stable, boolean recyclable, int length, short decim, DBMSchema schema, DBMAttribute prev) {
        DBMLibrary library = new DBMLibrary();
        int id = -1;
        int previd = -1;
        // A null prev is sent to the library as -1. schema is dereferenced without a check and
        // must not be null.
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        }
        id = library.createSimpleAttributeOfCompoundAttribute(getObjectIdentifier(),
        		getProjectIdentifier(),
                name,
                short_name,
                min_rep,
                max_rep,
                set_type,
                type,
                stable,
                recyclable,
                length,
                decim,
                schema.getObjectIdentifier(),
                previd
        );
        // Any negative id counts as failure and yields null. An id of 0 is accepted as valid.
        if (id < 0) {
            return null;
        } else {
            return new DBMSimpleAttribute(id, getProjectIdentifier());
        }
    }

    /**
     * creates a compound attribute within an existing compound attribute <BR>
     *
     * @param name String is the name identifier of the attribute <BR>
     * @param short_name String is the alias identifier of the attribute <BR>
     * @param min_rep int is the minimum number of repetitions <BR>
     * @param max_rep int is the maximum number of repetitions <BR>
     * @param set_type char is the type of set <BR>
     * @param schema DBMSchema is the parent schema <BR>
     * @param prev DBMAttribute is the previous attribute <BR>
     * @return DBMCompoundAttribute, null if creation fails <BR>
     */
    public DBMCompoundAttribute createCompoundAttribute(String name, String short_name, int min_rep, int max_rep, char set_type, DBMSchema schema, DBMAttribute prev) {
        DBMLibrary library = new DBMLibrary();
        int id = -1;
        int previd = -1;
        // Same conventions as createSimpleAttribute: a null prev becomes -1, and schema must not
        // be null.
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        }
        id = library.createCompoundAttributeOfCompoundAttribute(getObjectIdentifier(),
        		getProjectIdentifier(),
                name,
                short_name,
                min_rep,
                max_rep,
                set_type,
                schema.getObjectIdentifier(),
                previd
        );
        // Negative means failure. Only a compound attribute wrapper is ever built here.
        if (id < 0) {
            return null;
        } else {
            return new DBMCompoundAttribute(id, getProjectIdentifier());
        }
    }

    /**
     * creates a unique simple attribute within a compound attribute <BR>
     *
     * @param name String is the name identifier of the attribute <BR>
     * @param short_name String is the short name identifier of the attribute <BR>
     * @param min_rep int is the minimum number of repetitions <BR>
     * @param max_rep int is the maximum number of repetitions <BR>
     * @param set_type char is the type of set <BR>
     * @param type char is the data type <BR>
     * @param stable boolean is the status <BR>
     * @param recyclable boolean recyclable status of the attribute <BR>
     * @param length int length of the attribute <BR>
     * @param decim short is the decimal places after the point <BR>
     * @param schema DBMSchema is the parent schema <BR>
     * @param prev DBMAttribute is the previous attribute in the group <BR>
     * @return com.velvivo.jidbm.DBMSimpleAttribute null if creation fails <BR>
     */
    public DBMSimpleAttribute createUniqueSimpleAttribute(String name, String short_name, int min_rep, int max_rep, char set_type, char type, boolean stable, boolean recyclable, int length, short decim, DBMSchema schema, DBMAttribute prev) {
        DBMLibrary library = new DBMLibrary();
        int id = -1;
        int previd = -1;
        // A null prev becomes -1, and schema must not be null.
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        }
        id = library.createUniqueSimpleAttributeOfCompoundAttribute(getObjectIdentifier(),
        		getProjectIdentifier(),
                name,
                short_name,
                min_rep,
                max_rep,
                set_type,
                type,
                stable,
                recyclable,
                length,
                decim,
                schema.getObjectIdentifier(),
                previd
        );
        if (id < 0) {
            return null;
        } else {
            return new DBMSimpleAttribute(id, getProjectIdentifier());
        }
    }

    /**
     * creates a unique compound attribute within a compound attribute <BR>
     *
     * @param name String is the name identifier of the attribute <BR>
     * @param short_name String is the alias identifier of the attribute <BR>
     * @param min_rep int is the minimum number of repetitions <BR>
     * @param max_rep int is the maximum number of repetitions <BR>
     * @param set_type char is the type of set <BR>
     * @param schema DBMSchema is the parent schema <BR>
     * @param prev DBMAttribute is the previous attribute <BR>
     * @return DBMCompoundAttribute, null if creation fails <BR>
     */
    public DBMCompoundAttribute createUniqueCompoundAttribute(String name, String short_name, int min_rep, int max_rep, char set_type, DBMSchema schema, DBMAttribute prev) {
        DBMLibrary library = new DBMLibrary();
        int id = -1;
        int previd = -1;
        // A null prev becomes -1, and schema must not be null.
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        }
        id = library.createUniqueCompoundAttributeOfCompoundAttribute(getObjectIdentifier(),
        		getProjectIdentifier(),
                name,
                short_name,
                min_rep,
                max_rep,
                set_type,
                schema.getObjectIdentifier(),
                previd
        );
        if (id < 0) {
            return null;
        } else {
            return new DBMCompoundAttribute(id, getProjectIdentifier());
        }
    }

    /**
     * copies an existing attribute into a compound attribute <BR>
     *
     * @param orig DBMAttribute<BR>
     * @param prev DBMAttribute<BR>
     * @return DBMAttribute<BR>
     */
    public DBMAttribute copyAttribute(DBMAttribute orig, DBMAttribute prev) {
        DBMLibrary library = new DBMLibrary();
        int id = -1;
        int previd = -1;
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        }
        // orig is dereferenced and must not be null. A null prev is sent as -1.
        id = library.copyAttributeOfCompoundAttribute(getObjectIdentifier(),getProjectIdentifier(),orig.getObjectIdentifier(),previd);
        if (id<0) {
            return null;
        } else {
            // Only type 7 (simple) and type 6 (compound) are wrapped. A valid id of any other type
            // falls through to the final null, so null here does not always mean the library call
            // returned a negative id.
            switch (library.getObjectTypeOfGenericObject(id,getProjectIdentifier())) {
                case 7:
                    return new DBMSimpleAttribute(id,getProjectIdentifier());
                case 6:
                    return new DBMCompoundAttribute(id,getProjectIdentifier());
            }
        }
        return null;
    }

    //============================================================================
    // implementation of DBMAtributeOwner
    //============================================================================

    /**
     * returns the first attribute of a compound attribute <BR>
     *
     * @return DBMAttribute <BR>
     */
    public DBMAttribute getFirstAttribute() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getFirstAttributeOfCompoundAttribute(getObjectIdentifier(),getProjectIdentifier());
        // A negative id means there is no attribute. An id whose type is neither 7 nor 6 also
        // gives null.
        if (id > -1) {
            switch (library.getObjectTypeOfGenericObject(id,getProjectIdentifier())) {
                case 7:
                    return new DBMSimpleAttribute(id,getProjectIdentifier());
                case 6:
                    return new DBMCompoundAttribute(id,getProjectIdentifier());
            }
        }
        return null;
    }

    /**
     * returns the last attribute of a compound attribute <BR>
     *
     * @return DBMAttribute<BR>
     */
    public DBMAttribute getLastAttribute() {
        DBMLibrary library = new DBMLibrary();
        int id = library.getLastAttributeOfCompoundAttribute(getObjectIdentifier(),getProjectIdentifier());
        if (id > -1) {
            switch (library.getObjectTypeOfGenericObject(id,getProjectIdentifier())) {
                case 7:
                    return new DBMSimpleAttribute(id,getProjectIdentifier());
                case 6:
                    return new DBMCompoundAttribute(id,getProjectIdentifier());
            }
        }
        return null;
    }

    /**
     * returns the sucessor of an attribute in a compound attribute <BR>
     *
     * @param cur com.velvivo.jidbm.DBMAttribute<BR>
     * @return  DBMAttribute<BR>
     */
    public DBMAttribute getNextAttribute(DBMAttribute cur) {
        DBMLibrary library = new DBMLibrary();
        int id = -1;
        int curid = -1;
        // A null cur is sent as -1. Null is returned both at the end of the group and for ids of
        // other types.
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        }
        id = library.getNextAttributeOfCompoundAttribute(getObjectIdentifier(),getProjectIdentifier(),curid);
        if (id > -1) {
            switch (library.getObjectTypeOfGenericObject(id,getProjectIdentifier())) {
                case 7:
                    return new DBMSimpleAttribute(id,getProjectIdentifier());
                case 6:
                    return new DBMCompoundAttribute(id,getProjectIdentifier());
            }
        }
        return null;
    }

    /**
     * returns the predecessor of an attribute in a compound attribute <BR>
     *
     * @param cur DBMAttribute<BR>
     * @return DBMAttribute<BR>
     */
    public DBMAttribute getPreviousAttribute(DBMAttribute cur) {
        DBMLibrary library = new DBMLibrary();
        int id = -1;
        int curid = -1;
        // A null cur is sent as -1. Null is returned both at the start of the group and for ids of
        // other types.
        if (cur != null) {
            curid = cur.getObjectIdentifier();
        }
        id = library.getPreviousAttributeOfCompoundAttribute(getObjectIdentifier(),getProjectIdentifier(),curid);
        if (id > -1) {
            switch (library.getObjectTypeOfGenericObject(id,getProjectIdentifier())) {
                case 7:
                    return new DBMSimpleAttribute(id,getProjectIdentifier());
                case 6:
                    return new DBMCompoundAttribute(id,getProjectIdentifier());
            }
        }
        return null;
    }

    /**
     * returns the first simple attribute in a compound attribute <BR>
     *
     * @return DBMSimpleAttribute<BR>
     */
    public DBMSimpleAttribute getFirstAttributeSimpleAttribute() {
        // This is a linear walk over direct children only. Compound children are skipped, not
        // searched. Each step makes at least two library calls.
        DBMAttribute obj = getFirstAttribute();
        while (obj!=null) {
            if (obj.getObjectType() == 7) {
                // The cast holds because getFirstAttribute and getNextAttribute build a
                // DBMSimpleAttribute for type 7.
                return (DBMSimpleAttribute) obj;
            }
            obj = getNextAttribute(obj);
        }
        return null;
    }

    /**
     * returns the last simple attribute of a compound attribute <BR>
     *
     * @return DBMSimpleAttribute
     */
    public DBMSimpleAttribute getLastAttributeSimpleAttribute() {
        // The same walk run backwards from the last child. It returns the simple attribute closest
        // to the end.
        DBMAttribute obj = getLastAttribute();
        while (obj != null) {
            if (obj.getObjectType() == 7) {
                return (DBMSimpleAttribute) obj;
            }
            obj = getPreviousAttribute(obj);
        }
        return null;
    }

    /**
     * returns the next simple attribute of a compound attribute <BR>
     *
     * @param cur DBMSimpleAttribute<BR>
     * @return DBMSimpleAttribute <BR>
     */
    public DBMSimpleAttribute getNextAttributeSimpleAttribute(DBMSimpleAttribute cur) {
        // The search starts after cur, so cur itself is never returned, even when it is simple.
        DBMAttribute obj = getNextAttribute(cur);
        while (obj != null) {
            if (obj.getObjectType() == 7) {
                return (DBMSimpleAttribute) obj;
            }
            obj = getNextAttribute(obj);
        }
        return null;
    }

    /**
     * returns the previous simple attribute of a compound attribute <BR>
     *
     * @param cur DBMSimpleAttribute<BR>
     * @return DBMSimpleAttribute
     */
    public DBMSimpleAttribute getPreviousAttributeSimpleAttribute(DBMSimpleAttribute cur) {
        // The search starts before cur, so cur itself is never returned.
        DBMAttribute obj = getPreviousAttribute(cur);
        while (obj != null) {
            if (obj.getObjectType() == 7) {
                return (DBMSimpleAttribute) obj;
            }
            obj = getPreviousAttribute(obj);
        }
        return null;
    }

    /**
     * returns the first compound attribute in a compound attribute <BR>
     *
     * @return com.velvivo.jidbm.DBMCompoundAttribute <BR>
     */
    public DBMCompoundAttribute getFirstAttributeCompoundAttribute() {
        DBMAttribute obj = getFirstAttribute();
        while (obj != null) {
            // Mirror of the simple-attribute walk for type 6. The cast holds because the getters
            // build DBMCompoundAttribute for that code.
            if (obj.getObjectType() == 6) {
                return (DBMCompoundAttribute) obj;
            }
            obj = getNextAttribute(obj);
        }
        return null;
    }

    /**
     * returns the last compound attribute in a compound attribute <BR>
     *
     * @return DBMCompoundAttribute
     */
    public DBMCompoundAttribute getLastAttributeCompoundAttribute() {
        DBMAttribute obj = getLastAttribute();
        while (obj != null) {
            if (obj.getObjectType() == 6) {
                return (DBMCompoundAttribute) obj;
            }
            obj = getPreviousAttribute(obj);
        }
        return null;
    }

    /**
     * returns the next compound attribute in a compound attribute <BR>
     *
     * @return DBMCompoundAttribute
     */
    public DBMCompoundAttribute getNextAttributeCompoundAttribute(DBMCompoundAttribute cur) {
    	DBMAttribute obj = getNextAttribute(cur);
        while (obj != null) {
            if (obj.getObjectType() == 6) {
                return (DBMCompoundAttribute) obj;
            }
            obj = getNextAttribute(obj);
        }
        return null;
    }

    /**
     * returns the previous compound attribute in a compound attribute <BR>
     *
     * @return DBMCompoundAttribute
     */
    public DBMCompoundAttribute getPreviousAttributeCompoundAttribute(DBMCompoundAttribute cur) {
        DBMAttribute obj = getPreviousAttribute(cur);
        while (obj!=null) {
            if (obj.getObjectType() == 6) {
                return (DBMCompoundAttribute) obj;
            }
            obj = getPreviousAttribute(obj);
        }
        return null;
    }

    /**
     * adds an existing attribute on the first position <BR>
     *
     * @param cur DBMAttribute<BR>
     */
    public void addFirstAttribute(DBMAttribute cur) {
        DBMLibrary library = new DBMLibrary();
        // cur is dereferenced and must not be null.
        library.addFirstAttributeOfCompoundAttribute(getObjectIdentifier(),getProjectIdentifier(),cur.getObjectIdentifier());
    }

    /**
     * adds an existing attribute following a given predecessor in the group <BR>
     *
     * @param cur com.velvivo.jidbm.DBMAttribute <BR>
     * @param prev DBMAttribute <BR>
     */
    public void addNextAttribute(DBMAttribute cur, DBMAttribute prev) {
        DBMLibrary library = new DBMLibrary();
        // A null prev is sent as -1. cur must not be null.
        int previd = -1;
        if (prev != null) {
            previd = prev.getObjectIdentifier();
        }
        library.addNextAttributeOfCompoundAttribute(getObjectIdentifier(),
        		getProjectIdentifier(),
                cur.getObjectIdentifier(),
                previd
        );
    }

    /**
     * removes an attribute from a compound attribute <BR>
     */
    public void removeAttribute() {
        DBMLibrary library = new DBMLibrary();
        library.removeAttributeOfCompoundAttribute(getObjectIdentifier(),getProjectIdentifier());
    }

    /**
     * sets up a disaggregated view on a compound attribute <BR>
     *
     * @param show places the new attributes on the diagram if true
     * @return Object[], array of attributes, null if nothing was disaggregated <BR>
     */
    public Object[] disaggregate(boolean show) {
        DBMLibrary library = new DBMLibrary();
        int[] idarray = library.disaggregateCompoundAttribute(getObjectIdentifier(),getProjectIdentifier(),show);
        // A null or empty id array gives null rather than an empty array, so callers must test for
        // null.
        if ((idarray != null) && (idarray.length > 0)) {
            Object[] objarray = new Object[idarray.length];
            for (int i=0;i<idarray.length;i++) {
                switch (library.getObjectTypeOfGenericObject(idarray[i],getProjectIdentifier())) {
                    case 7:
                        objarray[i] = new DBMSimpleAttribute(idarray[i],getProjectIdentifier());
                        break;
                    case 6:
                        objarray[i] = new DBMCompoundAttribute(idarray[i],getProjectIdentifier());
                        break;
                    // An unknown type leaves a null slot instead of shrinking the array, so length
                    // always equals the id count. For example, ids {12, 15} with types 7 and 9
                    // give [DBMSimpleAttribute, null].
                    default :
                        objarray[i] = null;
                }
            }
            return objarray;
        }
        return null;
    }

    /**
     * unprefixes a compound attribute and create a view on it <BR>
     *
     * @param show boolean creates a view on the diagram if true <BR>
     * @return DBMCompoundAttribute compound attribute with unprefixed names, null if
     *  it fails <BR>
     */
    public DBMCompoundAttribute unprefixAttribute(boolean show) {
    	DBMLibrary library = new DBMLibrary();
        int id = library.unprefixAttribute(getObjectIdentifier(),getProjectIdentifier(),show);
        // The result wraps the id the library returns, not necessarily this attribute.
        if (id > -1) {
            return new DBMCompoundAttribute(id,getProjectIdentifier());
        }
        return null;
    }
    /**
     * finds an attribute by name, ignoring case, also inside nested compound attributes <BR>
     *
     * @param name - name of the attribute <BR>
     * @return DBMAttribute - the attribute, null if not found <BR>
     */
    public DBMAttribute findAttribute(String name) {
    	DBMAttribute att = getFirstAttribute();
    	DBMAttribute subAtt;
    	// This is a depth-first, pre-order search, and the first match wins when names repeat.
    	// name must not be null, since toUpperCase is called on it. Case is ignored by comparing
    	// upper-cased forms in the default locale.
    	while(att!=null) {
    		if (name.toUpperCase().equals(att.getName().toUpperCase())) {
    			return att;
    		} else {
    			// The search descends into a compound child only after that child's own name did
    			// not match.
    			if (att.getObjectType()==6) {
    				subAtt = ((DBMCompoundAttribute)att).findAttribute(name);
    				if (subAtt!=null) {
    					return subAtt;
    				}
    			}
    		}
    		att = getNextAttribute(att);
    	}
    	return null;
    }
    
}
