/*
 * Wraps one element relation by its object and project identifiers, forwarding each read, write
 * and delete to a fresh DBMLibrary call. Its two element ends, part-of and made-of, are looked up
 * by id, and a negative id yields null.
 */
package com.velvivo.jidbm;

public class DBMElementRelation extends DBMConcreteObject {

	/**
	 * After the superclass records the pair, the library check runs with 45, where DBMElement
	 * passes 44.
	 */
	public DBMElementRelation(int id, final long sysid) {
		super(id, sysid);
		DBMLibrary.checkGenericObject(id, sysid, 45);
	}
	
	// Type of element relation
	public char getType() {
		DBMLibrary lib = new DBMLibrary();
		return lib.getTypeOfElementRelation(super.getObjectIdentifier(), super.getProjectIdentifier());
	}

	public void setType(final char val) {
		DBMLibrary lib = new DBMLibrary();
		lib.setTypeOfElementRelation(super.getObjectIdentifier(), super.getProjectIdentifier(), val);
	}
	
	// Mode of element relation
	public char getMode() {
		DBMLibrary lib = new DBMLibrary();
		return lib.getModeOfElementRelation(super.getObjectIdentifier(), super.getProjectIdentifier());
	}

	public void setMode(final char val) {
		DBMLibrary lib = new DBMLibrary();
		lib.setModeOfElementRelation(super.getObjectIdentifier(), super.getProjectIdentifier(), val);
	}
	
	// Deletion
	public void deleteElementRelation() {
		// The wrapper keeps its identifiers after deletion and still forwards them on later calls.
		DBMLibrary lib = new DBMLibrary();
		lib.deleteElementRelation(super.getObjectIdentifier(), super.getProjectIdentifier());
	}

	// Part of element relation
	public DBMElement getPartOfElement() {
		DBMLibrary lib = new DBMLibrary();
		// The part-of end is wrapped as a DBMElement in the same project; -1 or any negative id
		// gives null.
		int id = lib.getPartOfElementOfElementRelation(super.getObjectIdentifier(), super.getProjectIdentifier());
		if (id > -1) return new DBMElement(id, super.getProjectIdentifier());
		return null;
	}

	public void removePartOfElement() {
		DBMLibrary lib = new DBMLibrary();
		lib.removePartOfElementOfElementRelation(super.getObjectIdentifier(), super.getProjectIdentifier());
	}

	// Made of element relation
	public DBMElement getMadeOfElement() {
		DBMLibrary lib = new DBMLibrary();
		// Same lookup for the made-of end, where a negative id again gives null.
		int id = lib.getMadeOfElementOfElementRelation(super.getObjectIdentifier(), super.getProjectIdentifier());
		if (id > -1) return new DBMElement(id, super.getProjectIdentifier());
		return null;
	}

	public void removeMadeOfElement() {
		DBMLibrary lib = new DBMLibrary();
		lib.removeMadeOfElementOfElementRelation(super.getObjectIdentifier(), super.getProjectIdentifier());
	}

}
