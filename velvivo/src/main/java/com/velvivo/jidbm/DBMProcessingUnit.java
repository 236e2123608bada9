package com.velvivo.jidbm;

/** ProcessingUnit
* 
* A Processing Unit object with a type and a mode.
*/
public class DBMProcessingUnit extends DBMDataObject {

	/** processing unit type : method 
	*/
	public final static char METHOD_TYPE_PU = 'M';
	
	/** processing unit type : predicat
	*/
	public final static char PREDICAT_TYPE_PU = 'C';
	
	/** processing unit type : trigger
	*/
	public final static char TRIGGER_TYPE_PU = 'T';
	
	/** processing unit type : procedure
	*/
	public final static char PROCEDURE_TYPE_PU = 'P';
	
	/** processing unit mode : initial mode
	*/
	public final static char INITIAL_MODE_PU = 'I';
	
	/** processing unit mode : final mode
	*/
	public final static char FINAL_MODE_PU = 'F';
	
	/** processing unit mode : horizontal synchronization mode
	*/
	public final static char HOR_SYNC_MODE_PU = 'H';
	
	/** processing unit mode : vertical synchronization mode
	*/
	public final static char VER_SYNC_MODE_PU = 'V';
	
	/** processing unit mode : synchronization/decision mode
	*/
	public final static char DECISION_MODE_PU = 'D';

	/** processing unit mode : signal sending mode.
	*/
	public final static char SIGNAL_SEND_MODE_PU = 'S';
	
	/** processing unit mode : signal receiving mode
	*/
	public final static char SIGNAL_REC_MODE_PU = 'R';
	
	/** Constructor of class DBMProcessingUnit
	 * 
	 * 
	 * @param o_id Object identifier of a Processing Unit object
	 * @param proj_env Identifier of the Project environment of this Processing Unit object
	 */
	public DBMProcessingUnit(int o_id, long proj_env)
	{
		super( o_id, proj_env );
		// 40 is the code that DBMNoteRelation.getGenericObject maps back to DBMProcessingUnit.
		DBMLibrary.checkGenericObject(o_id, proj_env, 40);
	}
	/** Return the processing unit type
	 * 
	 * @return Processing Unit type
	 */
	public char getType( ) {
		DBMLibrary lib = new DBMLibrary( );
		return lib.getTypeOfProcessingUnit(getObjectIdentifier(), getProjectIdentifier() );
	}

	/** Return the processing unit type name
	 * 
	 * @return Processing Unit type as String value
	 */
	public String getTypeName( ) {
		// The type is read from the library on every call. Any char other than the four type
		// constants comes out as "UNKNOWN". The names are written out as literals, so renaming a
		// constant does not change the returned string.
		switch( getType( ) ) {
		case METHOD_TYPE_PU:
			return "METHOD_TYPE_PU";
		case PROCEDURE_TYPE_PU:
			return "PROCEDURE_TYPE_PU";
		case PREDICAT_TYPE_PU:
			return "PREDICAT_TYPE_PU";
		case TRIGGER_TYPE_PU:
			return "TRIGGER_TYPE_PU";
		default :
				return "UNKNOWN";
		}
	}
	
	/** Define processing unit type
	 * 
	 * This function changes the type of an existing processing unit object.
	 * @param val new ProcessingUnit type
	 */
	public void setType(char val) {
		// val is passed through as given; nothing here limits it to the four type constants, so
		// getTypeName may later report "UNKNOWN".
		DBMLibrary lib = new DBMLibrary( );
		lib.setTypeOfProcessingUnit( getObjectIdentifier(), getProjectIdentifier(), val );
	}
	
	/** Returns the mode of a ProcessingUnit Object
	 * 
	 * @return ProcessingUnit mode
	 */
	public char getMode( ) {
		DBMLibrary lib = new DBMLibrary( );
		return lib.getModeOfProcessingUnit(getObjectIdentifier(), getProjectIdentifier() );
	}

	/** Return the processing unit mode name
	 * 
	 * @return Processing Unit mode as String value
	 */
	public String getModeName( ) {
		// Only the seven mode constants have names. A type letter such as 'M' or 'P' stored as a
		// mode reads as "UNKNOWN", because the type and mode letters do not overlap.
		switch( getMode( ) ) {
		case INITIAL_MODE_PU:
			return "INITIAL_MODE_PU";
		case FINAL_MODE_PU:
			return "FINAL_MODE_PU";
		case HOR_SYNC_MODE_PU:
			return "HOR_SYNC_MODE_PU";
		case VER_SYNC_MODE_PU:
			return "VER_SYNC_MODE_PU";
		case DECISION_MODE_PU:
			return "DECISION_MODE_PU";
		case SIGNAL_SEND_MODE_PU:
			return "SIGNAL_SEND_MODE_PU";
		case SIGNAL_REC_MODE_PU:
			return "SIGNAL_REC_MODE_PU";
		default:
			return "UNKNOWN";
		}
	}

	/** Define mode of ProcessingUnit Object
	 * 
	 * @param val ProcessingUnit mode
	 */
	public void setMode( char val) {
		// val is passed through as given; nothing here limits it to the seven mode constants.
		DBMLibrary lib = new DBMLibrary( );
		lib.setModeOfProcessingUnit(getObjectIdentifier(), getProjectIdentifier( ), val);
	}

	/** Deletes a ProcessingUnit object
	 * 
	 * Deletes a ProcessingUnit object from the database.
	 */
	public void deleteProcessingUnit() {
		DBMLibrary lib = new DBMLibrary( );
		lib.deleteProcessingUnit( getObjectIdentifier(), getProjectIdentifier());
	}

	/** Creates an Environment for the ProcessingUnit
	* 
	* @param name name of the new Environment
	* @param type type of the new Environment
	* @param mode mode of the new Environment
	* @param state State of new Environment
	* @return corresponding Environment Object for ProcessingUnit Object, null if the operation did not succeed
	*/
	public DBMEnvironment createEnvironment( String name, 
					char type, char mode, DBMState state) {
		DBMLibrary lib = new DBMLibrary();
		// state must not be null. It is dereferenced before the library is called, so a null state
		// throws NullPointerException instead of returning null.
		int id = lib.createEnvironmentOfProcessingUnit(getObjectIdentifier(), getProjectIdentifier() ,
					name, type, mode, state.getObjectIdentifier());
		// Ids start at 0, so only a negative result means failure; this is the same boundary as
		// the id > -1 tests in the getters.
		if (id<0) {
			return null; // operation did not succeed
		} else {
			return new DBMEnvironment(id, this.getProjectIdentifier());
		}
	}
	
	/** Creates a ProcessingUnitCardinality object of the MadeOfConsumptionRole and the 
	* destination object ProcessingUnit for a ProcessingUnit object
	* 
	* @param cons_role_name name of the MadeOfConsumptionRole
	* @param cons_role_min_card minimal ProcessingUnitCardinality of MadeOfConsumptionRole
	* @param cons_role_max_card maximal ProcessingUnitCardinality of MadeOfConsumptionRole
	* @param val destination element of MadeOfConsumptionRole
	* @return PU-Cardinality object, null if the operation did not succeed
	*/
	public DBMProcessingUnitCardinality createProcessingUnitCardinality( String cons_role_name, 
					int cons_role_min_card, int cons_role_max_card, DBMConsumption val ) {
		DBMLibrary lib = new DBMLibrary();
		// val must not be null. It is dereferenced here, so a null destination throws instead of
		// returning null.
		int id = lib.createProcessingUnitCardinalityOfProcessingUnit(getObjectIdentifier(),
					getProjectIdentifier(), cons_role_name, cons_role_min_card, cons_role_max_card, 
					val.getObjectIdentifier());
		if (id<0) {
			return null; // operation did not succeed
		} else {
			return new DBMProcessingUnitCardinality(id, this.getProjectIdentifier());
		}
	}
	
	/** Reference to first MadeOf Element
	 * 
	 * Returns a reference to the first in the list of MadeOf Elements.
	 * @return reference to MadeOf Element, may be null
	 */
	public DBMElement getFirstMadeOfElement( ) {
		DBMLibrary lib = new DBMLibrary( );
		int id = lib.getFirstMadeOfElementOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ) );
		// A negative id means the MadeOf list is empty, and null is returned; getLastMadeOfElement
		// behaves the same way.
		if ( id > -1 ) {
			return new DBMElement( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public DBMElement getLastMadeOfElement() {
		DBMLibrary lib = new DBMLibrary( );
		int id = lib.getLastMadeOfElementOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ) );
		if ( id > -1 ) {
			return new DBMElement( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public DBMElement getNextMadeOfElement( DBMElement cur ) {
		DBMLibrary lib = new DBMLibrary( );
		int cur_id=-1;
		// A null cur is sent as -1 rather than dereferenced. The library, not this method, decides
		// what -1 yields, so null here is not documented as meaning "start of list".
		if ( cur != null ) {
			cur_id = cur.getObjectIdentifier( );
		}
		int id = lib.getNextMadeOfElementOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur_id );
		if ( id > -1 ) {
			return new DBMElement( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public DBMElement getPreviousMadeOfElement( DBMElement cur ) {
		DBMLibrary lib = new DBMLibrary( );
		int cur_id=-1;
		if ( cur != null ) {
			cur_id = cur.getObjectIdentifier( );
		}
		int id = lib.getPreviousMadeOfElementOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur_id );
		if ( id > -1 ) {
			return new DBMElement( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public void addFirstMadeOfElement( DBMElement cur ) {
		DBMLibrary lib = new DBMLibrary( );
		// cur must not be null; it is dereferenced before the library call.
		lib.addFirstMadeOfElementOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur.getObjectIdentifier( ) );
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public void addNextMadeOfElement( DBMElement cur , DBMElement prev  ) {
		DBMLibrary lib = new DBMLibrary( );
		// A null prev is passed on as -1, and the library decides where cur then goes; cur itself
		// must not be null.
		int prev_id=-1;
		if ( prev != null ) {
			prev_id = prev.getObjectIdentifier( );
		}
		lib.addNextMadeOfElementOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur.getObjectIdentifier( ), prev_id );
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public void removeMadeOfElement() {
		// No element is named, so only this unit's ids tell the library which MadeOf element to
		// remove.
		DBMLibrary lib = new DBMLibrary();
		lib.removeMadeOfElementOfProcessingUnit( getObjectIdentifier(), getProjectIdentifier() );
	}

	/** Reference to first Environment
	 * 
	 * @return reference to first Environment
	 */
	public DBMEnvironment getFirstEnvironment() {
		// Ids start at 0; a negative id means there is no environment, and null is returned.
		DBMLibrary lib = new DBMLibrary( );
		int id = lib.getFirstEnvironmentOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ) );
		if ( id > -1 ) {
			return new DBMEnvironment( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/** Reference to last Environment
	 * 
	 * @return reference to last Environment
	 */
	public DBMEnvironment getLastEnvironment() {
		DBMLibrary lib = new DBMLibrary( );
		int id = lib.getLastEnvironmentOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ) );
		if ( id > -1 ) {
			return new DBMEnvironment( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/** Reference to Next Environment
	 * 
	 * @param cur reference to current Environment from which the successor
	 * 				is returned
	 * @return successor of <c>cur</c>
	 */
	public DBMEnvironment getNextEnvironment( DBMEnvironment cur ) {
		DBMLibrary lib = new DBMLibrary( );
		int cur_id=-1;
		// A null cur is handled as in getNextMadeOfElement and passed as -1.
		if ( cur != null ) {
			cur_id = cur.getObjectIdentifier( );
		}
		int id = lib.getNextEnvironmentOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur_id );
		if ( id > -1 ) {
			return new DBMEnvironment( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/** Reference to Previous Environment
	 * 
	 * @param cur reference to current Environment from which the predecessor
	 * 				is returned
	 * @return predecessor of <c>cur</c>
	 */
	public DBMEnvironment getPreviousEnvironment( DBMEnvironment cur  ) {
		DBMLibrary lib = new DBMLibrary();
		int cur_id=-1;
		if ( cur != null ) {
			cur_id = cur.getObjectIdentifier( );
		}
		int id = lib.getPreviousEnvironmentOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur_id );
		if ( id > -1 ) {
			return new DBMEnvironment( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/** Add first Environment reference
	 * 
	 */
	public void addFirstEnvironment( DBMEnvironment cur ) {
		DBMLibrary lib = new DBMLibrary();
		// cur must not be null; it is dereferenced here.
		lib.addFirstEnvironmentOfProcessingUnit( getObjectIdentifier( ),
				getProjectIdentifier( ), cur.getObjectIdentifier( ) );
	}

	/** Add next Environment reference
	 * 
	 */
	public void addNextEnvironment( DBMEnvironment cur , DBMEnvironment prev ) {
		DBMLibrary lib = new DBMLibrary();
		int prev_id=-1;
		// A null prev is passed on as -1; cur is still dereferenced.
		if ( prev != null ) {
			prev_id = prev.getObjectIdentifier( );
		}
		lib.addNextEnvironmentOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur.getObjectIdentifier( ), prev_id );
	}

	/** Remove Environment reference
	 * 
	 */
	public void removeEnvironment() {
		DBMLibrary lib = new DBMLibrary();
		// No environment is named; only this unit's ids reach the library.
		lib.removeEnvironmentOfProcessingUnit(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public DBMElement getFirstInvokeElement() {
		// Invoke elements form a list of their own, read through separate library calls, even
		// though it holds the same DBMElement class as the MadeOf list.
		DBMLibrary lib = new DBMLibrary( );
		int id = lib.getFirstInvokeElementOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ) );
		if ( id > -1 ) {
			return new DBMElement( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public DBMElement getLastInvokeElement() {
		DBMLibrary lib = new DBMLibrary( );
		int id = lib.getLastInvokeElementOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ) );
		if ( id > -1 ) {
			return new DBMElement( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public DBMElement getNextInvokeElement( DBMElement cur ) {
		DBMLibrary lib = new DBMLibrary( );
		int cur_id=-1;
		if ( cur != null ) {
			cur_id = cur.getObjectIdentifier( );
		}
		int id = lib.getNextInvokeElementOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur_id );
		if ( id > -1 ) {
			return new DBMElement( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public DBMElement getPreviousInvokeElement( DBMElement cur ) {
		DBMLibrary lib = new DBMLibrary( );
		int cur_id=-1;
		if ( cur != null ) {
			cur_id = cur.getObjectIdentifier( );
		}
		int id = lib.getPreviousInvokeElementOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur_id );
		if ( id > -1 ) {
			return new DBMElement( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public void addFirstInvokeElement( DBMElement cur  ) {
		DBMLibrary lib = new DBMLibrary( );
		// cur must not be null; it is dereferenced before the library call.
		lib.addFirstInvokeElementOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur.getObjectIdentifier( ) );
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public void addNextInvokeElement( DBMElement cur , DBMElement prev  ) {
		DBMLibrary lib = new DBMLibrary( );
		int prev_id=-1;
		if ( prev != null ) {
			prev_id = prev.getObjectIdentifier( );
		}
		lib.addNextInvokeElementOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur.getObjectIdentifier( ), prev_id );
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public void removeInvokeElement() {
		DBMLibrary lib = new DBMLibrary();
		lib.removeInvokeElementOfProcessingUnit( getObjectIdentifier(), getProjectIdentifier() );
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public DBMProcessingUnitCardinality getFirstProcessingUnitCardinality() {
		DBMLibrary lib = new DBMLibrary();
		// Cardinalities made by createProcessingUnitCardinality are reached through this list; a
		// negative id means the list is empty.
		int id = lib.getFirstProcessingUnitCardinalityOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ) );
		if ( id > -1 ) {
			return new DBMProcessingUnitCardinality( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public DBMProcessingUnitCardinality getLastProcessingUnitCardinality() {
		DBMLibrary lib = new DBMLibrary();
		int id = lib.getLastProcessingUnitCardinalityOfProcessingUnit( 
				getObjectIdentifier( ), getProjectIdentifier( ) );
		if ( id > -1 ) {
			return new DBMProcessingUnitCardinality( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public DBMProcessingUnitCardinality getNextProcessingUnitCardinality(  DBMProcessingUnitCardinality cur ) {
		DBMLibrary lib = new DBMLibrary();
		int cur_id=-1;
		if ( cur != null ) {
			cur_id = cur.getObjectIdentifier( );
		}
		int id = lib.getNextProcessingUnitCardinalityOfProcessingUnit( 
				getObjectIdentifier( ),	getProjectIdentifier( ), cur_id );
		if ( id > -1 ) {
			return new DBMProcessingUnitCardinality( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public DBMProcessingUnitCardinality getPreviousProcessingUnitCardinality(
			DBMProcessingUnitCardinality cur ) {
		DBMLibrary lib = new DBMLibrary();
		int cur_id=-1;
		if ( cur != null ) {
			cur_id = cur.getObjectIdentifier( );
		}
		int id = lib.getPreviousProcessingUnitCardinalityOfProcessingUnit( 
				getObjectIdentifier( ),	getProjectIdentifier( ), cur_id );
		if ( id > -1 ) {
			return new DBMProcessingUnitCardinality( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public void addFirstProcessingUnitCardinality( DBMProcessingUnitCardinality cur ) {
		DBMLibrary lib = new DBMLibrary();
		// cur must not be null; it is dereferenced here.
		lib.addFirstProcessingUnitCardinalityOfProcessingUnit( 
				getObjectIdentifier( ), getProjectIdentifier( ), cur.getObjectIdentifier( ) );
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public void addNextProcessingUnitCardinality( DBMProcessingUnitCardinality cur , DBMProcessingUnitCardinality prev ) {
		DBMLibrary lib = new DBMLibrary( );
		int prev_id=-1;
		// A null prev is sent as -1; cur must still be non-null.
		if ( prev != null ) {
			prev_id = prev.getObjectIdentifier( );
		}
		lib.addNextProcessingUnitCardinalityOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur.getObjectIdentifier( ), prev_id );
	}

	/**
	 * @see getFirstMadeOfElement()
	 */
	public void removeProcessingUnitCardinality() {
		DBMLibrary lib = new DBMLibrary();
		lib.removeProcessingUnitCardinalityOfProcessingUnit( 
				getObjectIdentifier(), getProjectIdentifier() );
	}

	/** Reference to the owner of this ProcessingUnit
	 * 
	 * Reference to the ProcessingUnitOwner Object which is referenced by this
	 * ProcessingUnit object.
	 * @return Schema, EntityType or RelationshipType owning this ProcessingUnit, or null
	 */
	public DBMGenericObject getProcessingUnitOwner( ) {
		DBMLibrary lib = new DBMLibrary();
		int id = lib.getProcessingUnitOwnerOfProcessingUnit( getObjectIdentifier( ), 
						getProjectIdentifier( ) );
		if ( id > -1 ) {
			// Only codes 2, 11 and 12 are mapped, the same codes getGenericObject uses for Schema,
			// EntityType and RelationshipType. An owner of any other type comes back as null even
			// with a valid id.
			switch ( lib.getObjectTypeOfGenericObject(id, getProjectIdentifier( ) ) ) {
				case 2   :	return new DBMSchema( id, getProjectIdentifier( ) );
				case 11  :	return new DBMEntityType( id, getProjectIdentifier( ) );
				case 12  :	return new DBMRelationshipType( id, getProjectIdentifier( ) );
				default  :	return null;
			}
		} else {
			return null; 
		}
	}

	/** Remove reference
	* 
	* This function removes the reference to the 
	* ProcessingUnitOwner object from the ProcessingUnit.
	*/
	public void removeProcessingUnitOwner() {
		DBMLibrary lib = new DBMLibrary();
		// Only the owner reference is removed through the library; this object keeps its
		// identifiers.
		lib.removeProcessingUnitOwnerOfProcessingUnit( getObjectIdentifier( ), 
				getProjectIdentifier( ) );
	}

}
