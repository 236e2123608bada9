/*
 * Wraps one element of a project held by DBMLibrary: an instance keeps only the object and project
 * identifiers inherited from its superclass, and each getter, setter, create, lookup or delete
 * call builds a fresh DBMLibrary and forwards those identifiers. Nothing is cached, so each read
 * reflects the library at call time. Identifiers come back as ints, and a negative value from a
 * create or lookup call becomes null instead of a wrapper. Part-of and made-of relations are
 * walked with first/last and then next/previous calls, feeding the current relation back in, and
 * are linked with the add calls; each result is wrapped as a DBMElementRelation.
 */
package com.velvivo.jidbm;

public class DBMElement extends DBMGenericObject {

	/**
	 * After the superclass records the identifier pair, DBMLibrary.checkGenericObject checks it
	 * with the argument 44; DBMElementRelation passes 45 instead.
	 */
	public DBMElement(int id, final long sysid) {
		super(id, sysid);
		DBMLibrary.checkGenericObject(id, sysid, 44);
	}

	// Type of element
	public static final char CTRL_TYPE_ELEM = 'A';
	public static final char CTRL_SET_ELEM = 'C';
	public static final char EXTEND_TYPE_ELEM = 'X';
	public static final char EXTEND_SET_ELEM = 'E';
	public static final char INCLUDE_TYPE_ELEM = 'N';
	public static final char INCLUDE_SET_ELEM = 'I';
	public static final char GEN_TYPE_ELEM = 'R';
	public static final char GEN_SET_ELEM = 'G';

	/**
	 * Asks the library on every call; getTypeName turns the eight constants above into their
	 * names.
	 */
	public char getType() {
		DBMLibrary lib = new DBMLibrary();
		return lib.getTypeOfElement(super.getObjectIdentifier(), super.getProjectIdentifier());
	}

	public String getTypeName() {
		// Example: a stored type of 'X' returns "EXTEND_TYPE_ELEM", while any char outside the
		// eight constants returns "UNKNOWN".
		switch (getType()) {
		case CTRL_TYPE_ELEM: return "CTRL_TYPE_ELEM";
		case CTRL_SET_ELEM: return "CTRL_SET_ELEM";
		case EXTEND_TYPE_ELEM: return "EXTEND_TYPE_ELEM";
		case EXTEND_SET_ELEM: return "EXTEND_SET_ELEM";
		case INCLUDE_TYPE_ELEM: return "INCLUDE_TYPE_ELEM";
		case INCLUDE_SET_ELEM: return "INCLUDE_SET_ELEM";
		case GEN_TYPE_ELEM: return "GEN_TYPE_ELEM";
		case GEN_SET_ELEM: return "GEN_SET_ELEM";
			default: return "UNKNOWN";
		}
	}

	public void setType(final char val) {
		// val is passed unchanged, so a value outside the constants is later reported by
		// getTypeName as "UNKNOWN".
		DBMLibrary lib = new DBMLibrary();
		lib.setTypeOfElement(super.getObjectIdentifier(), super.getProjectIdentifier(), val);
	}

	// Mode of element
	public char getMode() {
		DBMLibrary lib = new DBMLibrary();
		return lib.getModeOfElement(super.getObjectIdentifier(), super.getProjectIdentifier());
	}

	public void setMode(final char val) {
		DBMLibrary lib = new DBMLibrary();
		lib.setModeOfElement(super.getObjectIdentifier(), super.getProjectIdentifier(), val);
	}

	// Description of element
	public String getDescription() {
		DBMLibrary lib = new DBMLibrary();
		return lib.getDescriptionOfElement(super.getObjectIdentifier(), super.getProjectIdentifier());
	}

	public void setDescription(final String val) {
		DBMLibrary lib = new DBMLibrary();
		lib.setDescriptionOfElement(super.getObjectIdentifier(), super.getProjectIdentifier(), val);
	}

	// Deletion
	public void deleteElement() {
		// This object keeps its identifiers after the call, and later calls still forward them to
		// the library.
		DBMLibrary lib = new DBMLibrary();
		lib.deleteElement(super.getObjectIdentifier(), super.getProjectIdentifier());
	}

	// Creation of element relation
	public DBMElementRelation createElementRelation(final String name, final char type, final char mode, final DBMElement partof) {
		// partof must be non-null because its identifier is read here; a negative id from the
		// library yields null instead of a relation in this element's project.
		DBMLibrary lib = new DBMLibrary();
		int id = lib.createElementRelationOfElement(super.getObjectIdentifier(), super.getProjectIdentifier(), name, type, mode, partof.getObjectIdentifier());
		if (id < 0) return null;
		return new DBMElementRelation(id, super.getProjectIdentifier());
	}
	
	public static DBMElement createElement(final DBMProject sys, final char type, final char mode) {
		// The new element belongs to sys's project and the wrapper reuses that project identifier;
		// a returned id of -1, or any negative id, yields null.
		DBMLibrary lib = new DBMLibrary();
		int id = lib.createElementOfElement(sys.getProjectIdentifier(), type, mode);
		if (id < 0) return null;
		return new DBMElement(id, sys.getProjectIdentifier());
	}

	// Enumeration of Part Of element relations
	public DBMElementRelation getFirstPartOfElementRelation() {
		// Lookups signal "none" with a negative id: -1 gives null, while 0 or more gives a
		// relation wrapper in this element's project.
		DBMLibrary lib = new DBMLibrary();
		int id = lib.getFirstPartOfElementRelationOfElement(super.getObjectIdentifier(), super.getProjectIdentifier());
		if (id > -1) return new DBMElementRelation(id, super.getProjectIdentifier());
		return null;
	}
	
	public DBMElementRelation getLastPartOfElementRelation() {
		DBMLibrary lib = new DBMLibrary();
		int id = lib.getLastPartOfElementRelationOfElement(super.getObjectIdentifier(), super.getProjectIdentifier());
		if (id > -1) return new DBMElementRelation(id, super.getProjectIdentifier());
		return null;
	}
	
	public DBMElementRelation getNextPartOfElementRelation(final DBMElementRelation cur) {
		// To walk every part-of relation, start from getFirstPartOfElementRelation and pass each
		// result back as cur until null comes back; a null cur is sent as -1.
		DBMLibrary lib = new DBMLibrary();
		int curid = -1;
		if (cur != null) curid = cur.getObjectIdentifier();
		int id = lib.getNextPartOfElementRelationOfElement(super.getObjectIdentifier(), super.getProjectIdentifier(), curid);
		if (id > -1) return new DBMElementRelation(id, super.getProjectIdentifier());
		return null;
	}

	public DBMElementRelation getPreviousPartOfElementRelation(final DBMElementRelation cur) {
		// Backward counterpart of the next call, paired with getLastPartOfElementRelation; a null
		// cur is again sent as -1.
		DBMLibrary lib = new DBMLibrary();
		int curid = -1;
		if (cur != null) curid = cur.getObjectIdentifier();
		int id = lib.getPreviousPartOfElementRelationOfElement(super.getObjectIdentifier(), super.getProjectIdentifier(), curid);
		if (id > -1) return new DBMElementRelation(id, super.getProjectIdentifier());
		return null;
	}

	public void addFirstPartOfElementRelation(final DBMElementRelation cur) {
		// cur must be non-null; its identifier is linked as the first part-of relation of this
		// element.
		DBMLibrary lib = new DBMLibrary();
		lib.addFirstPartOfElementRelationOfElement(super.getObjectIdentifier(), super.getProjectIdentifier(), cur.getObjectIdentifier());
	}
	
	public void addNextPartOfElementRelation(final DBMElementRelation cur, final DBMElementRelation prev) {
		// Links cur after prev; a null prev is sent as -1, and cur must be non-null.
		DBMLibrary lib = new DBMLibrary();
		int previd = -1;
		if (prev != null) previd = prev.getObjectIdentifier();
		lib.addNextPartOfElementRelationOfElement(super.getObjectIdentifier(), super.getProjectIdentifier(), cur.getObjectIdentifier(), previd);
	}

	public void removePartOfElementRelation() {
		// Only this element's identifiers are passed, so the library decides which part-of link is
		// removed.
		DBMLibrary lib = new DBMLibrary();
		lib.removePartOfElementRelationOfElement(super.getObjectIdentifier(), super.getProjectIdentifier());
	}

	// Enumeration of Made Of element relations
	public DBMElementRelation getFirstMadeOfElementRelation() {
		// Made-of enumeration follows the part-of scheme above, with the same rule that a negative
		// id gives null.
		DBMLibrary lib = new DBMLibrary();
		int id = lib.getFirstMadeOfElementRelationOfElement(super.getObjectIdentifier(), super.getProjectIdentifier());
		if (id > -1) return new DBMElementRelation(id, super.getProjectIdentifier());
		return null;
	}
	
	public DBMElementRelation getLastMadeOfElementRelation() {
		DBMLibrary lib = new DBMLibrary();
		int id = lib.getLastMadeOfElementRelationOfElement(super.getObjectIdentifier(), super.getProjectIdentifier());
		if (id > -1) return new DBMElementRelation(id, super.getProjectIdentifier());
		return null;
	}
	
	public DBMElementRelation getNextMadeOfElementRelation(final DBMElementRelation cur) {
		// A null cur is sent as -1; loop from getFirstMadeOfElementRelation until null, as with
		// part-of.
		DBMLibrary lib = new DBMLibrary();
		int curid = -1;
		if (cur != null) curid = cur.getObjectIdentifier();
		int id = lib.getNextMadeOfElementRelationOfElement(super.getObjectIdentifier(), super.getProjectIdentifier(), curid);
		if (id > -1) return new DBMElementRelation(id, super.getProjectIdentifier());
		return null;
	}

	public DBMElementRelation getPreviousMadeOfElementRelation(final DBMElementRelation cur) {
		// Pairs with getLastMadeOfElementRelation for a backward walk; a null cur is sent as -1.
		DBMLibrary lib = new DBMLibrary();
		int curid = -1;
		if (cur != null) curid = cur.getObjectIdentifier();
		int id = lib.getPreviousMadeOfElementRelationOfElement(super.getObjectIdentifier(), super.getProjectIdentifier(), curid);
		if (id > -1) return new DBMElementRelation(id, super.getProjectIdentifier());
		return null;
	}

	public void addFirstMadeOfElementRelation(final DBMElementRelation cur) {
		// cur must be non-null; it becomes the first made-of relation of this element.
		DBMLibrary lib = new DBMLibrary();
		lib.addFirstMadeOfElementRelationOfElement(super.getObjectIdentifier(), super.getProjectIdentifier(), cur.getObjectIdentifier());
	}
	
	public void addNextMadeOfElementRelation(final DBMElementRelation cur, final DBMElementRelation prev) {
		// A null prev is sent as -1; cur must be non-null.
		DBMLibrary lib = new DBMLibrary();
		int previd = -1;
		if (prev != null) previd = prev.getObjectIdentifier();
		lib.addNextMadeOfElementRelationOfElement(super.getObjectIdentifier(), super.getProjectIdentifier(), cur.getObjectIdentifier(), previd);
	}

	public void removeMadeOfElementRelation() {
		// Only this element's identifiers are passed, so the library decides which made-of link is
		// removed.
		DBMLibrary lib = new DBMLibrary();
		lib.removeMadeOfElementRelationOfElement(super.getObjectIdentifier(), super.getProjectIdentifier());
	}

	// Made of processing unit
	public DBMProcessingUnit getMadeOfProcessingUnit() {
		// The library returns a single id here; a negative id means no processing unit and yields
		// null.
		DBMLibrary lib = new DBMLibrary();
		int id = lib.getMadeOfProcessingUnitOfElement(super.getObjectIdentifier(), super.getProjectIdentifier());
		if (id > -1) return new DBMProcessingUnit(id, super.getProjectIdentifier());
		return null;
	}

	public void removeMadeOfProcessingUnit() {
		DBMLibrary lib = new DBMLibrary();
		lib.removeMadeOfProcessingUnitOfElement(super.getObjectIdentifier(), super.getProjectIdentifier());
	}

	// Invoke processing unit
	public DBMProcessingUnit getInvokeProcessingUnit() {
		// Same single-id lookup as the made-of unit, with a negative id giving null.
		DBMLibrary lib = new DBMLibrary();
		int id = lib.getInvokeProcessingUnitOfElement(super.getObjectIdentifier(), super.getProjectIdentifier());
		if (id > -1) return new DBMProcessingUnit(id, super.getProjectIdentifier());
		return null;
	}

	public void removeInvokeProcessingUnit() {
		DBMLibrary lib = new DBMLibrary();
		lib.removeInvokeProcessingUnitOfElement(super.getObjectIdentifier(), super.getProjectIdentifier());
	}

}
