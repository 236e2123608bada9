package com.velvivo.jidbm;

/**
 * <p>
 * Class representing an attribute.
 * </p>
 *
 * <p>
 * This type of identifier can be cast in DBMCompoundAttribute and in DBMSimpleAttribute.
 * </p>
 */
public class DBMAttribute extends DBMDataObject
{
	/**
	 * <p>
	 * Maximum cardinality value standing for N.
	 * </p>
	 */
	public static final int N_CARD = 0xffff;

	/**
	 * <p>
	 * Attribute modeled as a set
	 * </p>
	 */
	public static final char SET_ATT     = 'S';

	/**
	 * <p>
	 * Attribute modeled as a bag.
	 * </p>
	 */
	public static final char BAG_ATT     = 'B';

	/**
	 * <p>
	 * Attribute modeled as an unique list.
	 * </p>
	 */
	public static final char ULIST_ATT   = 'U';

	/**
	 * <p>
	 * Attribute modeled as a list.
	 * </p>
	 */
	public static final char LIST_ATT    = 'L';

	/**
	 * <p>
	 * Attribute modeled as an unique array.
	 * </p>
	 */
	public static final char UARRAY_ATT  = 'Y';

	/**
	 * <p>
	 * Attribute modeled as an array.
	 * </p>
	 */
	public static final char ARRAY_ATT   = 'A';

	/**
	 * <p>
	 * Basic constructor for an attribute object.
	 * </p>
	 *
	 * @param ident		The unique identifier of the attribute
	 * @param prid		The unique identifier of the project to which the attribute belongs to
	 */
	public DBMAttribute(final int ident, final long prid)
	{
		super(ident, prid);

		DBMLibrary.checkGenericObject(ident, prid, 5);
	}

	/**
	 * <p>
	 * Returns the minimum cardinality of this attribute instance.
	 * </p>
	 *
	 * @return Minimum cardinality of this attribute
	 *
	 * @see com.velvivo.jidbm.DBMAttribute#setMinimumCardinality
	 */
	public int getMinimumCardinality() {

		// Nothing is cached in this object. Each getter asks the library anew, so the result
		// reflects the dictionary at the time of the call.
		DBMLibrary	mylibrary = new DBMLibrary();

		return mylibrary.getMinimumCardinalityOfAttribute(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * <p>
	 * Sets the minimum cardinality of this attribute instance.
	 * </p>
	 *
	 * @param val	Minimum cardinality to set to this attribute
	 *
	 * @see com.velvivo.jidbm.DBMAttribute#getMinimumCardinality
	 */
	public void setMinimumCardinality(final int val) {

		DBMLibrary	mylibrary = new DBMLibrary();

		mylibrary.setMinimumCardinalityOfAttribute(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * <p>
	 * Returns the maximum cardinality of this attribute instance.
	 * </p>
	 *
	 * @return Maximum cardinality of this attribute
	 *
	 * @see #setMaximumCardinality
	 */
	public int getMaximumCardinality() {

		DBMLibrary	mylibrary = new DBMLibrary();

		// A result equal to N_CARD (0xffff, that is 65535) stands for N, not for a count of 65535.
		// Code that compares or adds maximum cardinalities must test for it first.
		return mylibrary.getMaximumCardinalityOfAttribute(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * <p>
	 * Sets the maximum cardinality of this attribute instance.
	 * </p>
	 *
	 * @param val	Maximum cardinality to set to this attribute
	 *
	 * @see #getMaximumCardinality
	 */
	public void setMaximumCardinality(final int val) {

		DBMLibrary	mylibrary = new DBMLibrary();

		// Pass N_CARD for a maximum of N. The value goes to the library unchecked here, as does
		// the minimum in setMinimumCardinality.
		mylibrary.setMaximumCardinalityOfAttribute(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * <p>
	 * Returns the set type of this attribute instance.
	 * </p>
	 *
	 * @return Set type of this attribute
	 *
	 * @see #setSetType
	 * @see #getSetTypeName
	 */
	public char getSetType() {

		DBMLibrary	mylibrary = new DBMLibrary();

		return mylibrary.getSetTypeOfAttribute(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * <p>
	 * Returns the name of the set type of this attribute instance.
	 * </p>
	 *
	 * @return Name of the set type of this attribute, or "UNKNOWN"
	 *
	 * @see #getSetType
	 * @see #setSetType
	 */
	public String getSetTypeName() {

		// Matching is on the exact char. Any value outside the six constants yields "UNKNOWN"
		// rather than an exception.
		switch (getSetType()) {
			case ARRAY_ATT:
				return "ARRAY_ATT";
			case BAG_ATT:
				return "BAG_ATT";
			case LIST_ATT:
				return "LIST_ATT";
			case SET_ATT:
				return "SET_ATT";
			case ULIST_ATT:
				return "ULIST_ATT";
			case UARRAY_ATT:
				return "UARRAY_ATT";
			default:
				return "UNKNOWN";
		}
	}

	/**
	 * <p>
	 * Sets the set type of this attribute instance.
	 * </p>
	 *
	 * <p>
	 * <i>val</i> can be: ARRAY_ATT, BAG_ATT, LIST_ATT, SET_ATT,
	 * ULIST_ATT or UARRAY_ATT.
	 * </p>
	 *
	 * @param val	Set type to set to this attribute
	 *
	 * @see #getSetType
	 * @see #getSetTypeName
	 */
	public void setSetType(final char val) {

		DBMLibrary		mylibrary = new DBMLibrary();

		// val is forwarded without being checked against the six set type constants.
		mylibrary.setSetTypeOfAttribute(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * <p>
	 * Deletes this attribute instance from the data dictionary.
	 * </p>
	 */
	public void deleteAttribute() {

		DBMLibrary		mylibrary = new DBMLibrary();

		// No field of this object is cleared, so it still carries the deleted identifier. Calls
		// made on it afterwards reach the library with that identifier.
		mylibrary.deleteAttribute(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * <p>
	 * Returns the first group containing this attribute instance or <b>null</b>
	 * if this attribute belongs to no group.
	 * </p>
	 *
	 * @return 	First group containing this attribute or Null if this
	 * 			is not a part of any groups.
	 *
	 * @see com.velvivo.jidbm.DBMAttribute#getLastMemberOfGroup
	 * @see com.velvivo.jidbm.DBMAttribute#getNextMemberOfGroup
	 * @see com.velvivo.jidbm.DBMAttribute#getPreviousMemberOfGroup
	 */
	public DBMGroup getFirstMemberOfGroup() {

		int 		ident;
		DBMLibrary	mylibrary = new DBMLibrary();

		ident = mylibrary.getFirstMemberOfGroupOfAttribute(getObjectIdentifier(), getProjectIdentifier());

		// Any negative identifier from the library means the attribute is in no group. Identifier
		// 0 is valid, which is why the test is against -1 and not 0.
		if (ident > -1)
			return (new DBMGroup(ident, getProjectIdentifier()));
		else
			return null;
	}

	/**
	 * <p>
	 * Returns the last group containing this attribute instance or <b>null</b>
	 * if this attribute belongs to no group.
	 * </p>
	 *
	 * @return 	Last group containing this attribute or Null if this
	 * 			is not a part of any groups.
	 *
	 * @see com.velvivo.jidbm.DBMAttribute#getFirstMemberOfGroup
	 * @see com.velvivo.jidbm.DBMAttribute#getNextMemberOfGroup
	 * @see com.velvivo.jidbm.DBMAttribute#getPreviousMemberOfGroup
	 */
	public DBMGroup getLastMemberOfGroup() {

		int 		ident;
		DBMLibrary	mylibrary = new DBMLibrary();

		ident = mylibrary.getLastMemberOfGroupOfAttribute(getObjectIdentifier(), getProjectIdentifier());

		if (ident > -1)
			return (new DBMGroup(ident, getProjectIdentifier()));
		else
			return null;
	}

	/**
	 * <p>
	 * Returns the next group containing this attribute instance.
	 * </p>
	 *
	 * <p>
	 * The group instance <i>cur</i> must be a group containing this attribute.
	 * </p>
	 *
	 * @param cur	Group before the returned instance.
	 *
	 * @return Next instance after <i>cur</i> or <b>null</b> if <i>cur</i> is
	 * the last instance.
	 *
	 * @see com.velvivo.jidbm.DBMAttribute#getFirstMemberOfGroup
	 * @see com.velvivo.jidbm.DBMAttribute#getLastMemberOfGroup
	 * @see com.velvivo.jidbm.DBMAttribute#getPreviousMemberOfGroup
	 */
	public DBMGroup getNextMemberOfGroup(final DBMGroup cur) {

		int 		ident, curid;
		DBMLibrary	mylibrary = new DBMLibrary();

		// A null cur is sent to the library as identifier -1 instead of failing here.
		if (cur != null)
			curid = cur.getObjectIdentifier();
		else
			curid = -1;

		ident = mylibrary.getNextMemberOfGroupOfAttribute(getObjectIdentifier(), getProjectIdentifier(), curid);

		if (ident > -1)
			return (new DBMGroup(ident, getProjectIdentifier()));
		else
			return null;
	}

	/**
	 * <p>
	 * Returns the previous group containing this attribute instance.
	 * </p>
	 *
	 * <p>
	 * The group instance <i>cur</i> must be a group containing this attribute.
	 * </p>
	 *
	 * @param cur	Group after the returned instance.
	 *
	 * @return Previous instance before <i>cur</i> or <b>null</b> if <i>cur</i>
	 * is the first instance.
	 *
	 * @see com.velvivo.jidbm.DBMAttribute#getFirstMemberOfGroup
	 * @see com.velvivo.jidbm.DBMAttribute#getLastMemberOfGroup
	 * @see com.velvivo.jidbm.DBMAttribute#getNextMemberOfGroup
	 */
	public DBMGroup getPreviousMemberOfGroup(final DBMGroup cur) {

		int 		ident, curid;
		DBMLibrary	mylibrary = new DBMLibrary();

		if (cur != null)
			curid = cur.getObjectIdentifier();
		else
			curid = -1;

		ident = mylibrary.getPreviousMemberOfGroupOfAttribute(getObjectIdentifier(), getProjectIdentifier(), curid);

		if (ident > -1)
			return (new DBMGroup(ident, getProjectIdentifier()));
		else
			return null;
	}

	/**
	 * <p>
	 * Removes this attribute from its group membership.
	 * </p>
	 *
	 * @see com.velvivo.jidbm.DBMAttribute#removeMemberOfGroup(DBMGroup)
	 */
	public void removeMemberOfGroup() {

		DBMLibrary	mylibrary = new DBMLibrary();

		mylibrary.removeMemberOfGroupOfAttribute(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * <p>
	 * Removes this attribute from the group <i>cur</i>.
	 * </p>
	 *
	 * @param cur	Group from which this attribute is removed
	 *
	 * @see com.velvivo.jidbm.DBMAttribute#removeMemberOfGroup
	 */
	public void removeMemberOfGroup(final DBMGroup cur) {

		DBMLibrary	mylibrary = new DBMLibrary();

		// cur is dereferenced before the library call, so a null cur throws NullPointerException.
		// The overload without an argument removes the membership without naming a group.
		mylibrary.removeMemberOfGroupOfAttribute(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
	}

	/**
	 * <p>
	 * Returns the owner object of this attribute instance: either an entity
	 * type, a relationship type or a compound attribute.
	 * </p>
	 *
	 * @return The owning object (entity type, relationship type or compound
	 * attribute) of this attribute, or <b>null</b>.
	 *
	 * @see com.velvivo.jidbm.DBMAttribute#removeAttributeOwner
	 */
	public DBMGenericObject getAttributeOwner() {

		int 		ident;
		DBMLibrary	mylibrary = new DBMLibrary();

		ident = mylibrary.getAttributeOwnerOfAttribute(getObjectIdentifier(), getProjectIdentifier());

		if (ident > -1) {
			// The owner's kind is read back from the library as an object type code. Codes other
			// than 11, 12 and 6 give null, so null here means either that there is no owner or
			// that the owner is of some other kind.
			switch (mylibrary.getObjectTypeOfGenericObject(ident, getProjectIdentifier())) {
				case 11:	// entity type
					return (new DBMEntityType(ident, getProjectIdentifier()));
				case 12:	// relationship type
					return (new DBMRelationshipType(ident, getProjectIdentifier()));
				case 6:		// compound attribute
					return (new DBMCompoundAttribute(ident, getProjectIdentifier()));
				default:
					return null;
			}
		}
		else
			return null;
	}

	/**
	 * <p>
	 * Removes this attribute from its owner.
	 * </p>
	 *
	 * @see com.velvivo.jidbm.DBMAttribute#getAttributeOwner
	 */
	public void removeAttributeOwner() {

		DBMLibrary	mylibrary = new DBMLibrary();

		mylibrary.removeAttributeOwnerOfAttribute(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * <p>
	 * Transforms this attribute into an entity type.
	 * </p>
	 *
	 * @param show	Show flag passed to the transformation
	 *
	 * @return Resulting entity type or <b>null</b>.
	 */
	public DBMEntityType transformIntoEntityType(final boolean show) {

		int 		ident;
		DBMLibrary	mylibrary = new DBMLibrary();

		// The entity type returned is a new wrapper. This object still holds the attribute
		// identifier it was built with.
		ident = mylibrary.transformAttributeIntoEntityType(getObjectIdentifier(), getProjectIdentifier(), show);

		if (ident > -1)
			return (new DBMEntityType(ident, getProjectIdentifier()));
		else
			return null;
	}

	/**
	 * <p>
	 * Transforms this multivalued attribute into a monovalued attribute.
	 * </p>
	 *
	 * @param show	Show flag passed to the transformation
	 *
	 * @return The resulting simple or compound attribute, or <b>null</b>.
	 */
	public DBMAttribute transformMultivaluedIntoMonovaluedAttribute(final boolean show) {

		int 		ident;
		DBMLibrary	mylibrary = new DBMLibrary();

		ident = mylibrary.transformMultivaluedAttributeIntoMonovaluedAttribute(getObjectIdentifier(), getProjectIdentifier(), show);

		if (ident > -1) {
			// The transformation may yield either a simple or a compound attribute, so the wrapper
			// class is picked from the new object's type code. Any other code gives null even
			// though the library returned an identifier.
			switch (mylibrary.getObjectTypeOfGenericObject(ident, getProjectIdentifier())) {
				case 6:		// compound attribute
					return (new DBMCompoundAttribute(ident, getProjectIdentifier()));
				case 7:		// simple attribute
					return (new DBMSimpleAttribute(ident, getProjectIdentifier()));
				default:
					return null;
			}
		}
		else
			return null;
	}

	/**
	 * <p>
	 * Transforms this monovalued attribute into a multivalued attribute.
	 * </p>
	 *
	 * @param show	Show flag passed to the transformation
	 *
	 * @return The resulting simple or compound attribute, or <b>null</b>.
	 */
	public DBMAttribute transformMonovaluedIntoMultivaluedAttribute(final boolean show) {

		int 		ident;
		DBMLibrary	mylibrary = new DBMLibrary();

		ident = mylibrary.transformMonovaluedAttributeIntoMultivaluedAttribute(getObjectIdentifier(), getProjectIdentifier(), show);

		if (ident > -1) {
			switch (mylibrary.getObjectTypeOfGenericObject(ident, getProjectIdentifier())) {
				case 6:		// compound attribute
					return (new DBMCompoundAttribute(ident, getProjectIdentifier()));
				case 7:		// simple attribute
					return (new DBMSimpleAttribute(ident, getProjectIdentifier()));
				default:
					return null;
			}
		}
		else
			return null;
	}

	/**
	 * <p>
	 * Transforms this multivalued attribute into a list of attributes.
	 * </p>
	 *
	 * @param show	Show flag passed to the transformation
	 *
	 * @return The resulting attributes (simple or compound attributes, <b>null</b>
	 * for any other object type), or <b>null</b> if none.
	 */
	public Object[] transformMultivaluedIntoAttributeList(final boolean show) {

		int 		idarray[];
		Object[]	objarray;
		DBMLibrary	mylibrary = new DBMLibrary();

		idarray = mylibrary.transformMultivaluedAttributeIntoAttributeList(getObjectIdentifier(), getProjectIdentifier(), show);

		// A null or empty result from the library gives null, never an empty array, so callers
		// must test for null before reading the length.
		if (idarray != null && idarray.length > 0) {
			objarray = new Object[idarray.length];

			// The output keeps the library's order and length. Element i wraps idarray[i], and an
			// identifier whose type is neither 6 nor 7 leaves a null slot instead of being
			// dropped.
			for (int i=0; i<idarray.length; i++) {
				switch (mylibrary.getObjectTypeOfGenericObject(idarray[i], getProjectIdentifier())) {
					case 6:		// compound attribute
						objarray[i] = new DBMCompoundAttribute(idarray[i], getProjectIdentifier());
						break;
					case 7:		// simple attribute
						objarray[i] = new DBMSimpleAttribute(idarray[i], getProjectIdentifier());
						break;
					default:
						objarray[i] = null;
				}
			}

			return objarray;
		}
		else
			return null;
	}

	/**
	 * <p>
	 * Converts this multivalued attribute.
	 * </p>
	 *
	 * @param show	Show flag passed to the conversion
	 * 
	 * @return The resulting simple or compound attribute, or <b>null</b>.
	 */
	public DBMAttribute convertAttribute(final boolean show) {

		int 		ident;
		DBMLibrary	mylibrary = new DBMLibrary();

		ident = mylibrary.convertMultivaluedAttribute(getObjectIdentifier(), getProjectIdentifier(), show);

		if (ident > -1) {
			// The dispatch is the same as in the transformations above: 6 gives a compound
			// attribute, 7 a simple one, and any other code gives null.
			switch (mylibrary.getObjectTypeOfGenericObject(ident, getProjectIdentifier())) {
				case 6:		// compound attribute
					return (new DBMCompoundAttribute(ident, getProjectIdentifier()));
				case 7:		// simple attribute
					return (new DBMSimpleAttribute(ident, getProjectIdentifier()));
				default:
					return null;
			}
		}
		else
			return null;
	}

	/**
	 * <p>
	 * Converts this multivalued attribute into the collection type <i>coltype</i>.
	 * </p>
	 *
	 * @param coltype	Desired collection type
	 * @param loss		Loss flag passed to the conversion
	 * @param show		Show flag passed to the conversion
	 *
	 * @return The resulting simple or compound attribute, or <b>null</b>.
	 */
	public DBMAttribute convertAttribute(final char coltype, final boolean loss, final boolean show) {

		int 		ident;
		DBMLibrary	mylibrary = new DBMLibrary();

		ident = mylibrary.convertMultivaluedAttribute(getObjectIdentifier(), getProjectIdentifier(), coltype, loss, show);

		if (ident > -1) {
			switch (mylibrary.getObjectTypeOfGenericObject(ident, getProjectIdentifier())) {
				case 6:		// compound attribute
					return (new DBMCompoundAttribute(ident, getProjectIdentifier()));
				case 7:		// simple attribute
					return (new DBMSimpleAttribute(ident, getProjectIdentifier()));
				default:
					return null;
			}
		}
		else
			return null;
	}

	/**
	 * <p>
	 * Materializes this user-defined attribute.
	 * </p>
	 *
	 * @param show	Show flag passed to the transformation
	 *
	 * @return The resulting simple or compound attribute, or <b>null</b>.
	 */
	public DBMAttribute materializeAttribute(final boolean show) {

		int 		ident;
		DBMLibrary	mylibrary = new DBMLibrary();

		ident = mylibrary.materializeUserDefinedAttribute(getObjectIdentifier(), getProjectIdentifier(), show);

		if (ident > -1) {
			switch (mylibrary.getObjectTypeOfGenericObject(ident, getProjectIdentifier())) {
				case 6:		// compound attribute
					return (new DBMCompoundAttribute(ident, getProjectIdentifier()));
				case 7:		// simple attribute
					return (new DBMSimpleAttribute(ident, getProjectIdentifier()));
				default:
					return null;
			}
		}
		else
			return null;
	}

	/**
	 * <p>
	 * Transforms this object attribute into a relationship type.
	 * </p>
	 *
	 * @param show	Show flag passed to the transformation
	 *
	 * @return The newly created relationship type or <b>null</b>
	 */
	public DBMRelationshipType transformIntoRelationshipType(final boolean show) {

		int 		ident;
		DBMLibrary	mylibrary = new DBMLibrary();

		ident = mylibrary.transformObjectAttributeIntoRelationshipType(getObjectIdentifier(), getProjectIdentifier(), show);

		if (ident > -1)
			return (new DBMRelationshipType(ident, getProjectIdentifier()));
		else
			return null;
	}

	/**
	 * <p>
	 * Check whether this attribute is a character simple attribute.
	 * </p>
	 *
	 * @return TRUE if this attribute is a character simple attribute, else FALSE
	 */
	public boolean isCharacter() {

		// Only object type 7, the simple attribute code used in the switches above, reaches the
		// cast and the type letter test. Compound attributes and any other object give false
		// without a type being read. Each isX check below uses the same guard.
		if (getObjectType() == 7)
			return (((DBMSimpleAttribute)this).getType() == 'A');
		else
			return false;
	}

	/**
	 * <p>
	 * Check whether this attribute is a numeric simple attribute.
	 * </p>
	 *
	 * @return TRUE if this attribute is a numeric simple attribute, else FALSE
	 */
	public boolean isNumeric() {

		if (getObjectType() == 7)
			return (((DBMSimpleAttribute)this).getType() == 'N');
		else
			return false;
	}

	/**
	 * <p>
	 * Check whether this attribute is a variable character simple attribute.
	 * </p>
	 *
	 * @return TRUE if this attribute is a variable character simple attribute, else FALSE
	 */
	public boolean isVariableCharacter() {

		if (getObjectType() == 7)
			return (((DBMSimpleAttribute)this).getType() == 'V');
		else
			return false;
	}

	/**
	 * <p>
	 * Check whether this attribute is a boolean simple attribute.
	 * </p>
	 *
	 * @return TRUE if this attribute is a boolean simple attribute, else FALSE
	 */
	public boolean isBoolean() {

		if (getObjectType() == 7)
			return (((DBMSimpleAttribute)this).getType() == 'B');
		else
			return false;
	}

	/**
	 * <p>
	 * Check whether this attribute is a float simple attribute.
	 * </p>
	 *
	 * @return TRUE if this attribute is a float simple attribute, else FALSE
	 */
	public boolean isFloat() {

		if (getObjectType() == 7)
			return (((DBMSimpleAttribute)this).getType() == 'F');
		else
			return false;
	}

	/**
	 * <p>
	 * Check whether this attribute is a date simple attribute.
	 * </p>
	 *
	 * @return TRUE if this attribute is a date simple attribute, else FALSE
	 */
	public boolean isDate() {

		if (getObjectType() == 7)
			return (((DBMSimpleAttribute)this).getType() == 'D');
		else
			return false;
	}

	/**
	 * <p>
	 * Check whether this attribute is an object simple attribute.
	 * </p>
	 *
	 * @return TRUE if this attribute is an object simple attribute, else FALSE
	 */
	public boolean isObject() {

		if (getObjectType() == 7)
			return (((DBMSimpleAttribute)this).getType() == 'O');
		else
			return false;
	}

	/**
	 * <p>
	 * Check whether this attribute is a sequence simple attribute.
	 * </p>
	 *
	 * @return TRUE if this attribute is a sequence simple attribute, else FALSE
	 */
	public boolean isSequence() {

		if (getObjectType() == 7)
			return (((DBMSimpleAttribute)this).getType() == 'S');
		else
			return false;
	}

	/**
	 * <p>
	 * Check whether this attribute is an index simple attribute.
	 * </p>
	 *
	 * @return TRUE if this attribute is an index simple attribute, else FALSE
	 */
	public boolean isIndex() {

		if (getObjectType() == 7)
			return (((DBMSimpleAttribute)this).getType() == 'I');
		else
			return false;
	}

	/**
	 * <p>
	 * Check whether this attribute is an user-defined simple attribute.
	 * </p>
	 *
	 * @return TRUE if this attribute is an user-defined simple attribute, else FALSE
	 */
	public boolean isUserDefined() {

		if (getObjectType() == 7)
			return (((DBMSimpleAttribute)this).getType() == 'U');
		else
			return false;
	}

	/**
	 * <p>
	 * Check whether this attribute is a compound attribute.
	 * </p>
	 *
	 * @return TRUE if this attribute is a compound attribute, else FALSE
	 */
	public boolean isCompound() {

		// This test uses the object type code alone, where 6 is the compound attribute code, so no
		// cast is needed.
		if (getObjectType() == 6)
			return true;
		else
			return false;
	}

}
