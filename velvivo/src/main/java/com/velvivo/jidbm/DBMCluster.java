package com.velvivo.jidbm;

/**
 * <p>
 * Class representing a cluster.
 * </p>
 */
public class DBMCluster extends DBMGenericObject
{

	/**
	 * <p>
	 * The cluster is total.
	 * </p>
	 *
	 * @see #setType
	 * @see #getType
	 * @see #setTypeConstant
	 * @see #isTypeConstant
	 */
	public static final short TOTAL_CLU    = ((short) 1);

	/**
	 * <p>
	 * The cluster is disjoint.
	 * </p>
	 *
	 * @see #setType
	 * @see #getType
	 * @see #setTypeConstant
	 * @see #isTypeConstant
	 */
	public static final short DISJOINT_CLU = ((short) 2);

	/**
	 * <p>
	 * Basic constructor for a cluster.
	 * </p>
	 *
	 * @param ident		The unique identifier of the cluster
	 * @param prid		The unique identifier of the project to which the cluster belongs to
	 */
	public DBMCluster(final int ident, final long prid)
	{
		super(ident, prid);

		DBMLibrary.checkGenericObject(ident, prid, 13);
	}

	/**
	 * <p>
	 * Returns the identifier of this cluster instance.
	 * </p>
	 *
	 * @return Identifier of this cluster
	 *
	 * @see #setClusterIdentifier
	 */
	public String getClusterIdentifier() {

		DBMLibrary	mylibrary = new DBMLibrary();

		return mylibrary.getClusterIdentifierOfCluster(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * <p>
	 * Sets the identifier of this cluster instance.
	 * </p>
	 *
	 * @param val	Identifier to set to this cluster
	 *
	 * @see #getClusterIdentifier
	 */
	public void setClusterIdentifier(final String val) {

		DBMLibrary	mylibrary = new DBMLibrary();

		mylibrary.setClusterIdentifierOfCluster(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * <p>
	 * Returns the type(s) of this cluster instance.
	 * </p>
	 *
	 * <p>
	 * TOTAL_CLU means that each existing individual instance of the
	 * generalization concept must belong to a subtype of the cluster.
	 * DISJOINT_CLU means that each existing individual instance of the
	 * generalization concept must belong to only one subtype of the
	 * cluster.
	 * </p>
	 *
	 * @return Type of this cluster
	 *
	 * @see #setType
	 * @see #getTypeName
	 * @see #setTypeConstant
	 * @see #isTypeConstant
	 */
	public short getType() {

		DBMLibrary	mylibrary = new DBMLibrary();

		return mylibrary.getTypeOfCluster(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * <p>
	 * Returns the name of the type of this cluster instance.
	 * </p>
	 *
	 * @return String representing the type of this cluster, or "UNKNOWN"
	 *
	 * @see #getType
	 * @see #setType
	 * @see #setTypeConstant
	 */
	public String getTypeName() {

		// TOTAL_CLU and DISJOINT_CLU are single bits (1 and 2) that can be combined, but this
		// switch matches the whole value. A cluster that is both total and disjoint has type 3 and
		// is named "UNKNOWN", as is a cluster of type 0. Use isTypeConstant to test each bit.
		switch (getType()) {
			case TOTAL_CLU:
				return "TOTAL_CLU";
			case DISJOINT_CLU:
				return "DISJOINT_CLU";
			default:
				return "UNKNOWN";
		}
	}

	/**
	 * <p>
	 * Tests if this cluster instance has (or not) the type
	 * <i>cst</i>.
	 * </p>
	 *
	 * @param cst	Constant to test
	 *
	 * @return TRUE if this cluster has the type <i>cst</i>,
	 * else FALSE
	 *
	 * @see #getType
	 * @see #setType
	 * @see #setTypeConstant
	 */
	public boolean isTypeConstant(final short cst) {

		// This is a bit test, not an equality test. With type 3, cst 2 gives 3 & 2 = 2 and returns
		// true. A cst of 0 always gives false.
		if ((getType() & cst) == 0)
			return false;
		else
			return true;
	}

	/**
	 * <p>
	 * Sets the type(s) of this cluster instance.
	 * </p>
	 *
	 * @param val	Type to set to this cluster
	 *
	 * @see #getType
	 * @see #setTypeConstant
	 * @see #isTypeConstant
	 */
	public void setType(final short val) {

		DBMLibrary	mylibrary = new DBMLibrary();

		mylibrary.setTypeOfCluster(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * <p>
	 * Sets the bit <i>cst</i> of the type of this cluster to <i>val</i>.
	 * </p>
	 *
	 * @param cst	Type bit to change
	 * @param val	TRUE to set the bit, FALSE to clear it
	 *
	 * @see #getType
	 * @see #setType
	 * @see #isTypeConstant
	 */
	public void setTypeConstant(final short cst, final boolean val) throws DBMException {

		// This is a read-modify-write through two separate library calls, so the other bits keep
		// their values. For example, setting DISJOINT_CLU on type 1 gives 1 | 2 = 3, and clearing
		// TOTAL_CLU from 3 gives 3 & ~1 = 2. The casts back to short are needed because |, & and ~
		// widen their operands to int.
		if (val == true)
			setType((short) (getType() | cst));
		else
			setType((short) (getType() & ~cst));
	}

	/**
	 * <p>
	 * Returns the criterion defining this cluster instance.
	 * </p>
	 *
	 * @return Criterion defining this cluster
	 *
	 * @see #setCriterion
	 */
	public String getCriterion() {

		DBMLibrary	mylibrary = new DBMLibrary();

		return mylibrary.getCriterionOfCluster(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * <p>
	 * Sets the criterion defining this cluster instance.
	 * </p>
	 *
	 * @param val	Criterion defining this cluster
	 *
	 * @see #getCriterion
	 */
	public void setCriterion(final String val) {

		DBMLibrary	mylibrary = new DBMLibrary();

		mylibrary.setCriterionOfCluster(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * <p>
	 * Deletes this cluster instance from the data dictionary.
	 * </p>
	 */
	public void deleteCluster() {

		DBMLibrary	mylibrary = new DBMLibrary();

		mylibrary.deleteCluster(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * <p>
	 * Returns the first subtype of this cluster instance.
	 * </p>
	 *
	 * @return First subtype of this cluster
	 *
	 * @see #getLastSubType
	 * @see #getNextSubType
	 * @see #getPreviousSubType
	 */
	public DBMSubType getFirstSubType() {

		int mySubTypeIdentifier;
		DBMLibrary mylibrary = new DBMLibrary();

		mySubTypeIdentifier = mylibrary.getFirstSubTypeOfCluster(getObjectIdentifier(), getProjectIdentifier());

		if (mySubTypeIdentifier > -1)
			return new DBMSubType(mySubTypeIdentifier, getProjectIdentifier());
		else
			return null;
	}

	/**
	 * <p>
	 * Returns the last subtype of this cluster instance.
	 * </p>
	 *
	 * @return Last subtype of this cluster
	 *
	 * @see #getFirstSubType
	 * @see #getNextSubType
	 * @see #getPreviousSubType
	 */
	public DBMSubType getLastSubType() {

		int mySubTypeIdentifier;
		DBMLibrary mylibrary = new DBMLibrary();

		mySubTypeIdentifier = mylibrary.getLastSubTypeOfCluster(getObjectIdentifier(), getProjectIdentifier());

		if (mySubTypeIdentifier > -1)
			return new DBMSubType(mySubTypeIdentifier, getProjectIdentifier());
		else
			return null;
	}

	/**
	 * <p>
	 * Returns the next subtype of this cluster instance.
	 * </p>
	 *
	 * <p>
	 * The subtype <i>current</i> must be a subtype of this cluster.
	 * </p>
	 *
	 * @param current	Current subtype
	 *
	 * @return Next subtype after <i>current</i> or <b>null</b> if <i>current</i> is the
	 * last subtype.
	 *
	 * @see #getFirstSubType
	 * @see #getLastSubType
	 * @see #getPreviousSubType
	 */
	public DBMSubType getNextSubType(final DBMSubType current) {

		int mySubTypeIdentifier, currentIdentifier;
		DBMLibrary mylibrary = new DBMLibrary();

		// A null current is sent to the library as -1 instead of failing here.
		if (current != null)
			currentIdentifier = current.getObjectIdentifier();
		else
			currentIdentifier = -1;

		mySubTypeIdentifier = mylibrary.getNextSubTypeOfCluster(getObjectIdentifier(), getProjectIdentifier(), currentIdentifier);

		// A negative identifier means there is no subtype. Identifier 0 is valid, which is why the
		// test is against -1.
		if (mySubTypeIdentifier > -1)
			return new DBMSubType(mySubTypeIdentifier, getProjectIdentifier());
		else
			return null;
	}

	/**
	 * <p>
	 * Returns the previous subtype of this cluster instance.
	 * </p>
	 *
	 * <p>
	 * The subtype <i>current</i> must be a subtype of this cluster.
	 * </p>
	 *
	 * @param current	Current subtype
	 *
	 * @return Previous subtype before <i>current</i> or <b>null</b> if <i>current</i> is the
	 * first subtype.
	 *
	 * @see #getFirstSubType
	 * @see #getLastSubType
	 * @see #getNextSubType
	 */
	public DBMSubType getPreviousSubType(final DBMSubType current) {

		int mySubTypeIdentifier, currentIdentifier;
		DBMLibrary mylibrary = new DBMLibrary();

		if (current != null)
			currentIdentifier = current.getObjectIdentifier();
		else
			currentIdentifier = -1;

		mySubTypeIdentifier = mylibrary.getPreviousSubTypeOfCluster(getObjectIdentifier(), getProjectIdentifier(), currentIdentifier);

		if (mySubTypeIdentifier > -1)
			return new DBMSubType(mySubTypeIdentifier, getProjectIdentifier());
		else
			return null;
	}

	/**
	 * <p>
	 * Adds a subtype to the beginning of the subtype list.
	 * </p>
	 *
	 * @param current	Subtype to add at the start of the subtype list of the cluster.
	 *
	 * @see #addNextSubType
	 */
	public void addFirstSubType(final DBMSubType current) {

		DBMLibrary	mylibrary = new DBMLibrary();

		// current is dereferenced before the library is called, so a null subtype throws
		// NullPointerException.
		mylibrary.addFirstSubTypeOfCluster(getObjectIdentifier(), getProjectIdentifier(), current.getObjectIdentifier());
	}

	/**
	 * <p>
	 * Adds a subtype after another subtype of the subtype list.
	 * </p>
	 *
	 * @param current	Subtype to add after the subtype <i>prev</i>
	 * @param prev		Subtype before <i>current</i> (may be null)
	 *
	 * @see #addFirstSubType
	 */
	public void addNextSubType(final DBMSubType current, final DBMSubType prev) {

		int	prevIdentifier;
		DBMLibrary	mylibrary = new DBMLibrary();

		// Only prev may be null, and it is then sent as -1. current is dereferenced in the call
		// and must not be null.
		if (prev != null)
			prevIdentifier = prev.getObjectIdentifier();
		else
			prevIdentifier = -1;

		mylibrary.addNextSubTypeOfCluster(getObjectIdentifier(), getProjectIdentifier(), current.getObjectIdentifier(), prevIdentifier);
	}

	/**
	 * <p>
	 * Removes a subtype from this cluster.
	 * </p>
	 *
	 * @see #addFirstSubType
	 * @see #addNextSubType
	 */
	public void removeSubType() {

		DBMLibrary	mylibrary = new DBMLibrary();

		// Only the cluster's own identifiers are passed. No subtype is named.
		mylibrary.removeSubTypeOfCluster(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * <p>
	 * Returns the entity type associated to this cluster.
	 * </p>
	 *
	 * @return Entity type associated to the cluster, or <b>null</b> if there is none.
	 *
	 * @see #removeEntityType
	 */
	public DBMEntityType getEntityType() {

		int ident;
		DBMLibrary	mylibrary = new DBMLibrary();

		ident = mylibrary.getEntityTypeOfCluster(getObjectIdentifier(), getProjectIdentifier());

		// A negative identifier from the library means the cluster has no entity type, and null is
		// returned.
		if (ident > -1)
			return (new DBMEntityType(ident, getProjectIdentifier()));
		else
			return null;
	}

	/**
	 * <p>
	 * Removes the entity type associated to the cluster.
	 * </p>
	 *
	 * @see #getEntityType
	 */
	public void removeEntityType() {

		DBMLibrary	mylibrary = new DBMLibrary();

		mylibrary.removeEntityTypeOfCluster(getObjectIdentifier(), getProjectIdentifier());
	}

}
