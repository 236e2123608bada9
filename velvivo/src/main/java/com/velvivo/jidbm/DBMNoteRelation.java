package com.velvivo.jidbm;

/**
 * NoteRelation
 *
 * Relation between a Note and the object which refers to it.
 */
public class DBMNoteRelation extends DBMGenericObject {

	/** Constructor of class DBMNoteRelation
	 * 
	 * 
	 * @param o_id Object identifier of a NoteRelation object
	 * @param proj_env Identifier of the Project environment of this NoteRelation object
	 */
	public DBMNoteRelation(int o_id, long proj_env)
	{
		super( o_id, proj_env );
		// 60 is the code that getGenericObject below maps back to DBMNoteRelation.
		DBMLibrary.checkGenericObject(o_id, proj_env, 60 );
	}
	/** Delete NoteRelation
	* 
	*/
	public void deleteNoteRelation() {
		DBMLibrary lib = new DBMLibrary( );
		lib.deleteNoteRelation( getObjectIdentifier( ), getProjectIdentifier( ) );
	}

	/** Reference to Generic Object of project context
	 * 
	 * Reference to a Project context object which is referenced by the referencing
	 * NoteRelation .
	 * @return Generic Object of project context to which this NoteRelation refers, or null
	 */
	public DBMGenericObject getUserViewOwner( ) {
		DBMLibrary lib = new DBMLibrary( );
		int id = lib.getUserViewOwnerOfNoteRelation( getObjectIdentifier( ), 
						getProjectIdentifier( ) );
		if ( id > -1 ) {
			// Only codes 1, 2 and 31 are mapped here. An owner of any other type comes back as
			// null even though its id is valid, so a null result does not prove the reference is
			// absent.
			switch ( lib.getObjectTypeOfGenericObject(id, getProjectIdentifier( ) ) ) { 
				// The project is built from the project identifier alone; the id returned by the
				// library is not used.
				case 1  :	return new DBMProject( getProjectIdentifier( ) );
				case 2  :	return new DBMSchema( id, getProjectIdentifier( ) );
				case 31 :	return new DBMText( id, getProjectIdentifier( ) );
				default :	return null;
			}
		} else {
			return null;
		}
	}

	/** Remove reference
	* 
	* Removes the reference to the UserViewOwner object from this NoteRelation.
	*/
	public void removeUserViewOwner() {
		DBMLibrary lib = new DBMLibrary( );
		lib.removeUserViewOwnerOfNoteRelation( getObjectIdentifier( ), 
					getProjectIdentifier( ) );
	}

	/** Reference to Generic Object
	 * 
	 * Reference to Generic Object which is referenced by the referencing
	 * NoteRelation.
	 * @return Generic Object, or null
	 */
	public DBMGenericObject getGenericObject()
	{
		DBMLibrary lib = new DBMLibrary( );
		int id = lib.getGenericObjectOfNoteRelation( getObjectIdentifier( ),
					getProjectIdentifier( ) );
		if ( id > -1 ) {
			// These codes match the ones the constructors pass to checkGenericObject, for example
			// 59 for DBMNote, 60 for DBMNoteRelation and 40 for DBMProcessingUnit. A type code
			// without a case here comes back as null, so a new object class needs its code added.
			switch ( lib.getObjectTypeOfGenericObject (id, getProjectIdentifier( ) ) ) {
			// As in getUserViewOwner, the project ignores id and uses only the project identifier.
			case 1   :	return new DBMProject( getProjectIdentifier( ) );
			case 2   :	return new DBMSchema( id, getProjectIdentifier( ) );
			case 4   :	return new DBMCollection( id, getProjectIdentifier( ) );
			case 6   :	return new DBMCompoundAttribute( id, getProjectIdentifier( ) );
			case 7   :	return new DBMSimpleAttribute( id, getProjectIdentifier( ) );
			case 11  :	return new DBMEntityType( id, getProjectIdentifier( ) );
			case 12  :	return new DBMRelationshipType( id, getProjectIdentifier( ) );
			case 13  :	return new DBMCluster( id, getProjectIdentifier( ) );
			case 14  :	return new DBMRole( id, getProjectIdentifier( ) );
			case 15  :	return new DBMConstraint( id, getProjectIdentifier( ) );
			case 16  :	return new DBMGroup( id, getProjectIdentifier( ) );
			case 24  :	return new DBMSubType( id, getProjectIdentifier( ) );
			case 25  :	return new DBMConstraintMember( id, getProjectIdentifier( ) );
			case 29  :	return new DBMConnection( id, getProjectIdentifier( ) );
			case 31  :	return new DBMText( id, getProjectIdentifier( ) );
			case 33  :	return new DBMMetaObject( id, getProjectIdentifier( ) );
			case 34  :	return new DBMMetaProperty( id, getProjectIdentifier( ) );
			case 37  :	return new DBMUserObject( id, getProjectIdentifier( ) );
			case 38  :	return new DBMUserView( id, getProjectIdentifier( ) );
			case 40  :	return new DBMProcessingUnit( id, getProjectIdentifier( ) );
			case 41  :	return new DBMProductSet( id, getProjectIdentifier( ) );
			case 43  :	return new DBMEnvironment( id, getProjectIdentifier( ) );
			case 44  :	return new DBMElement( id,getProjectIdentifier( ) );
			case 45  :	return new DBMElementRelation( id, getProjectIdentifier( ) );
			case 47  :	return new DBMConsumption( id, getProjectIdentifier( ) );
			case 48  :	return new DBMResource( id, getProjectIdentifier( ) );
			case 50  :	return new DBMTextLine( id, getProjectIdentifier( ) );
			case 59  :	return new DBMNote( id, getProjectIdentifier( ) );
			case 60  :	return new DBMNoteRelation( id, getProjectIdentifier( ) );
			case 61  :	return new DBMState( id, getProjectIdentifier( ) );
			case 62  :	return new DBMResourceSubType( id, getProjectIdentifier( ) );
			case 66  :	return new DBMResourceCardinality( id, getProjectIdentifier( ) );
			case 68  :	return new DBMProcessingUnitCardinality( id, getProjectIdentifier( ) );
			default  :	return null; // unknown Object Type
			}
		} else {
			return null;
		}
	}

	/** Remove reference
	* 
	* Removes the reference to the Generic Object from this NoteRelation.
	*/
	public void removeGenericObject() {
		DBMLibrary lib = new DBMLibrary( );
		lib.removeGenericObjectOfNoteRelation( getObjectIdentifier( ), getProjectIdentifier( ) );
	}

	/** Reference to Note
	 * 
	 * Reference to a Note which is referenced by the referencing NoteRelation .
	 * @return Note object, or null
	 */
	public DBMNote getNote() {
		DBMLibrary lib = new DBMLibrary( );
		int id = lib.getNoteOfNoteRelation( 
				getObjectIdentifier( ), getProjectIdentifier( ) );
		// A negative id means no note is attached, and null is returned.
		if ( id > -1 ) {
			return new DBMNote( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/** Remove reference
	* 
	* Removes the reference to the Note object from this NoteRelation.
	*/
	public void removeNote() {
		DBMLibrary lib = new DBMLibrary( );
		lib.removeNoteOfNoteRelation( getObjectIdentifier( ), 
				getProjectIdentifier( ) );
	}

}
