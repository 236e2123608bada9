package com.velvivo.jidbm;

/**
 * Note
 *
 * A Note object holding a description text.
 */
public class DBMNote extends DBMGenericObject {

	/** Constructor of class DBMNote
	 * 
	 * 
	 * @param o_id Object identifier of a Note object
	 * @param proj_env Identifier of the Project environment of this Note object
	 */
	public DBMNote(int o_id, long proj_env)
	{
		super( o_id, proj_env );
		// 59 is the type code that DBMNoteRelation.getGenericObject maps back to DBMNote, so this
		// check and that table must agree.
		DBMLibrary.checkGenericObject( o_id, proj_env, 59 );
	}
	/** Returns the description text which is stored in the Note object
	* 
	* @return Text string
	*/
	public String getDescription() {
		DBMLibrary lib = new DBMLibrary();
		return lib.getDescriptionOfNote(getObjectIdentifier(), getProjectIdentifier());
	}

	/** Store a Description note text in the Note Object
	* 
	* @param val New text string
	*/
	public void setDescription(String val) {
		DBMLibrary lib = new DBMLibrary();
		lib.setDescriptionOfNote(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/** Delete a Note Object from the database
	*/
	public void deleteNote() {
		DBMLibrary lib = new DBMLibrary();
		lib.deleteNote(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Note Relation of a Note Object
	 * 
	 * Relation between a Note and its owner/referencing entities.
	 * 
	 * @return the first NoteRelation of this Note, or null if there is none
	 */
	@Override
	public DBMNoteRelation getFirstNoteRelation() {
		DBMLibrary lib = new DBMLibrary();
		// Object ids start at 0, so any negative result means the note has no relation and null is
		// returned.
		int id = lib.getFirstNoteRelationOfNote( getObjectIdentifier( ), getProjectIdentifier() );
		if ( id > -1 ) {
			return new DBMNoteRelation( id, getProjectIdentifier() );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstNoteRelation()
	 */
	@Override
	public DBMNoteRelation getLastNoteRelation() {
		DBMLibrary lib = new DBMLibrary();
		int id = lib.getLastNoteRelationOfNote( getObjectIdentifier( ), getProjectIdentifier() );
		if ( id > -1 ) {
			return new DBMNoteRelation( id, getProjectIdentifier() );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstNoteRelation()
	 */
	@Override
	public DBMNoteRelation getNextNoteRelation( DBMNoteRelation cur ) {
		DBMLibrary lib = new DBMLibrary();
		int cur_id=-1;
		// A null cur is sent to the library as -1 instead of being dereferenced, so callers may
		// pass null without a NullPointerException. What -1 yields is up to the library.
		if ( cur != null ) {
			cur_id = cur.getObjectIdentifier( );
		}
		int id = lib.getNextNoteRelationOfNote( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur_id );
		if ( id > -1 ) {
			return new DBMNoteRelation( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstNoteRelation()
	 */
	@Override
	public DBMNoteRelation getPreviousNoteRelation( DBMNoteRelation cur  ) {
		DBMLibrary lib = new DBMLibrary( );
		int cur_id=-1;
		// A null cur is handled the same way as in getNextNoteRelation.
		if ( cur != null ) {
			cur_id = cur.getObjectIdentifier( );
		}
		int id = lib.getPreviousNoteRelationOfNote( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur_id );
		if ( id > -1 ) {
			return new DBMNoteRelation( id, getProjectIdentifier( ) );
		} else {
			return null;
		}
	}

	/**
	 * @see getFirstNoteRelation()
	 */
	@Override
	public void addFirstNoteRelation( DBMNoteRelation cur  ) {
		DBMLibrary lib = new DBMLibrary( );
		// cur must not be null; it is dereferenced before the library call.
		lib.addFirstNoteRelationOfNote( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur.getObjectIdentifier( ) );
	}

	/**
	 * @see getFirstNoteRelation()
	 */
	@Override
	public void addNextNoteRelation( DBMNoteRelation cur , DBMNoteRelation prev  ) {
		DBMLibrary lib = new DBMLibrary( );
		// prev may be null and is then passed on as -1; cur is still dereferenced.
		int prev_id=-1;
		if ( prev != null ) {
			prev_id = prev.getObjectIdentifier( );
		}
		lib.addNextNoteRelationOfNote( getObjectIdentifier( ), 
				getProjectIdentifier( ), cur.getObjectIdentifier( ), prev_id );
	}

	/**
	 * @see getFirstNoteRelation()
	 */
	@Override
	public void removeNoteRelation() {
		// No relation is named, so only this note's ids tell the library what to remove.
		DBMLibrary lib = new DBMLibrary();
		lib.removeNoteRelationOfNote(getObjectIdentifier(), getProjectIdentifier() );
	}

}
