package com.velvivo.jidbm;

/** Class for group. A group is a set of generic objects */
public class DBMGroup extends DBMConcreteObject {
	/** Config value: association group */
	public final static char ASS_GROUP = 'A';
	/** Config value: composite group */
	public final static char COMP_GROUP = 'C';

	/** Function constant: primary identifier */
	public final static int PRIM_GR = 1;
	/** Function constant: secondary identfier */
	public final static int SEC_GR = 2;
	/** Function constant: identifier (primary or secondary) */
	public final static int ID_GR = 3;
	/** Function constant: coexistence */
	public final static int COEX_GR = 4;
	/** Function constant: exclusion */
	public final static int EXCL_GR = 8;
	/** Function constant: at least one */
	public final static int AL1_GR = 16;
	/** Function constant: user constraint */
	public final static int CST_GR = 32;
	/** Function constant: access key */
	public final static int KEY_GR = 64;
	/** Function constant: no constant */
	public final static int NONE_GR = 0;

	/** Cardinality constant for unlimited cardinality */
	public final static int N_CARD = 0xffff;

	/** Constructor
	  * @param id Object identifier of the group
	  * @param sysid Database identifier of the group
	  * @throws DBMException Thrown if the object does not exists or is not a group
	  */
	public DBMGroup(int id, long sysid) {
		super(id, sysid);
		// This checks that the object has type 16, the same code the component lookups map to
		// DBMGroup. Every DBMGroup made while iterating runs this check again.
		DBMLibrary.checkGenericObject(id, sysid, 16);
	}

	/**
	 * Get the configuration of the group
	 * @return {@link #ASS_GROUP} or {@link #COMP_GROUP}
	 * @throws DBMException A problem occurred
	 */
	public char getType() {
		// A fresh DBMLibrary is created on every call and not kept. Each method works only through
		// the object and project identifiers.
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		return dblib.getTypeOfGroup(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Get the string representation of the group configuration
	 * @return The string representation of the group configuration, "UNKNOWN" if error
	 */
	public String getTypeName() {
		// Any value other than ASS_GROUP or COMP_GROUP maps to "UNKNOWN".
		switch(getType()) {
		case ASS_GROUP:
			return "ASS_GROUP";
		case COMP_GROUP:
			return "COMP_GROUP";
		}
		return "UNKNOWN";
	}

	/**
	 * Set the configuration of the group
	 * @param val To change the configuration to an association group, the specified value must be
	 * 		equal to {@link #ASS_GROUP}. To change the configuration to an composite group,
	 * 		the specified value must be equal to {@link #COMP_GROUP}
	 * @throws DBMException A problem occurred
	 */
	public void setType(char val) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		dblib.setTypeOfGroup(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * Get the function codification of the group
	 * @return Positive integer value
	 * @throws DBMException A problem occurred
	 */
	public int getFunction() {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		return dblib.getFunctionOfGroup(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Determine if the group has a given function
	 * @param cst Constant used to determine the function. It must be a bit combination of the following values: {@link #PRIM_GR},
	 * 		{@link #SEC_GR}, {@link #COEX_GR}, {@link #EXCL_GR}, {@link #AL1_GR}, {@link #CST_GR}, {@link #KEY_GR}
	 * @return True if the group has at least one of the specified functions. False otherwise.
	 * @throws DBMException A problem occurred
	 */
	public boolean isFunctionConstant(int cst) {
		// Any overlap of bits counts. With a function of 5 (PRIM_GR|COEX_GR) and a cst of 12
		// (EXCL_GR|COEX_GR), 5&12 gives 4, so the result is true. A cst of NONE_GR (0) always
		// gives false. ID_GR (3) is true when either identifier bit is set.
		if ((getFunction()&cst) == 0)
			return false;
		return true;
	}

	/**
	 * Set the function codification of the group
	 * @param val It must be a bit combination of the following values: {@link #PRIM_GR},
	 * 		{@link #SEC_GR}, {@link #COEX_GR}, {@link #EXCL_GR}, {@link #AL1_GR}, {@link #CST_GR}, {@link #KEY_GR}
	 * @throws DBMException A problem occurred
	 */
	public void setFunction(int val) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		// This replaces the whole bit set at once, so bits left out of val are cleared.
		dblib.setFunctionOfGroup(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * Add or remove a function from the function codification of the group
	 * @param cst Constant corresponding to the function which must be added or removed. It must be equal to one of the following values: {@link #PRIM_GR},
	 * 		{@link #SEC_GR}, {@link #COEX_GR}, {@link #EXCL_GR}, {@link #AL1_GR}, {@link #CST_GR}, {@link #KEY_GR}
	 * @param val True to add the function. False to remove it.
	 * @throws DBMException A problem occurred
	 */
	public void setFunctionConstant(int cst, boolean val)  throws DBMException {
		// The current value is read and written back in two separate library calls. All other bits
		// are kept as they were at the read. Removing SEC_GR from 7 gives 7&~2, which is 5. Adding
		// KEY_GR to 5 gives 5|64, which is 69.
		if (val)
			setFunction(getFunction()|cst);
		else
			setFunction(getFunction()&~cst);
	}

	/**
	 * Get the minimum cardinality of the group
	 * @return Minimum cardinality
	 * @throws DBMException A problem occurred
	 */
	public int getMinimumCardinality() {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		return dblib.getMinimumCardinalityOfGroup(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Set the minimum cardinality of the group
	 * @param val Positive integer
	 * @throws DBMException A problem occurred
	 */
	public void setMinimumCardinality(int val) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		dblib.setMinimumCardinalityOfGroup(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * Get the maximum cardinality of the group
	 * @return Maximum cardinality
	 * @throws DBMException A problem occurred
	 */
	public int getMaximumCardinality() {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		return dblib.getMaximumCardinalityOfGroup(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Set the maximum cardinality of the group
	 * @param val Positive integer
	 * @throws DBMException A problem occurred
	 */
	public void setMaximumCardinality(int val) {
		// N_CARD, which is 0xffff (65535), stands for an unlimited maximum.
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		dblib.setMaximumCardinalityOfGroup(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/** Delete the group
	 * @throws DBMException A problem occurred
	 */
	public void deleteGroup() {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		dblib.deleteGroup(getObjectIdentifier(), getProjectIdentifier());
	}

	/** Create a new constraint member for the specified constraint
	 * @param mem_role The specified role must be equal to {@link DBMConstraintMember#ORIG} or {@link DBMConstraintMember#TARG}
	 * @param constraint Constraint to which the new constraint member must be added
	 * @return The created constraint member
	 * @throws DBMException A problem occurred
	 */
	public DBMConstraintMember createConstraintMember(char mem_role, DBMConstraint constraint) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int id = dblib.createConstraintMemberOfGroup(getObjectIdentifier(), getProjectIdentifier(), mem_role, constraint.getObjectIdentifier());
		// A negative identifier means no member was created, so null is returned.
		if (id < 0)
			return null;
		return new DBMConstraintMember(id, getProjectIdentifier());
	}

	/** Get the first member of the group
	 * @return First member of the group, null if the group does not have members
	 * @throws DBMException A problem occurred
	 * @see #getNextMemberOfGroup(DBMGroup cur)
	 */
	public DBMGroup getFirstMemberOfGroup() {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int id = dblib.getFirstMemberOfGroupOfGroup(getObjectIdentifier(), getProjectIdentifier());
		// Identifiers from 0 up are valid. A negative value means the group has no member.
		if (id > -1)
			return new DBMGroup(id, getProjectIdentifier());
		return null;
	}

	/** Get the last member of the group
	 * @return Last member of the group, null if the group does not have members
	 * @throws DBMException A problem occurred
	 * @see #getPreviousMemberOfGroup(DBMGroup cur)
	 */
	public DBMGroup getLastMemberOfGroup() {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int id = dblib.getLastMemberOfGroupOfGroup(getObjectIdentifier(), getProjectIdentifier());
		if (id > -1)
			return new DBMGroup(id, getProjectIdentifier());
		return null;
	}

	/** Get the member of the group coming after the specified member
	 * @param cur Member of the group from which the next one must be returned. Null if the first member of
	 *		the group must be returned.
	 * @return "cur" next group, null if there is no group
	 * @throws DBMException A problem occurred
	 */
	public DBMGroup getNextMemberOfGroup(DBMGroup cur) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int curid;
		// -1 stands for no current member and asks for the first one.
		if (cur != null)
				curid = cur.getObjectIdentifier();
			else
				curid = -1;
		int id = dblib.getNextMemberOfGroupOfGroup(getObjectIdentifier(), getProjectIdentifier(), curid);
		if (id > -1)
			return new DBMGroup(id, getProjectIdentifier());
		else
			return null;
	}

	/** Get the member of the group coming just before the specified member
	 * @param cur Member of the group from which the previous one must be returned. Null if the last member of
	 *		the group must be returned.
	 * @return "cur" previous group, null if there is no group
	 * @throws DBMException A problem occurred
	 */
	public DBMGroup getPreviousMemberOfGroup(DBMGroup cur) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int curid;
		// -1 stands for no current member and asks for the last one.
		if (cur != null)
				curid = cur.getObjectIdentifier();
			else
				curid = -1;
		int id = dblib.getPreviousMemberOfGroupOfGroup(getObjectIdentifier(), getProjectIdentifier(), curid);
		if (id > -1)
			return new DBMGroup(id, getProjectIdentifier());
		else
			return null;
	}

	/** Remove a specific member of the group (identified by its second role from class group)
	  * @throws DBMException A problem occurred
	  */
	public void removeMemberOfGroup() {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		dblib.removeMemberOfGroupOfGroup(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Remove a specific member of the group (identified by its second role from class group)
	 * @param cur Group to be removed from the group.
	 * @throws DBMException A problem occurred
	 */
	public void removeMemberOfGroup(DBMGroup cur) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		dblib.removeMemberOfGroupOfGroup(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
	}

	/** Get the first constraint member of the group
	 * @return First constraint member of the group, null if the group does not have constraint members
	 * @throws DBMException A problem occurred
	 * @see #getNextConstraintMember(DBMConstraintMember cur)
	 */
	public DBMConstraintMember getFirstConstraintMember() {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int id = dblib.getFirstConstraintMemberOfGroup(getObjectIdentifier(), getProjectIdentifier());
		if (id > -1)
			return new DBMConstraintMember(id, getProjectIdentifier());
		return null;
	}

	/** Get the last constraint member of the group
	 * @return Last constraint member of the group, null if the group does not have constraint members
	 * @throws DBMException A problem occurred
	 * @see #getPreviousConstraintMember(DBMConstraintMember cur)
	 */
	public DBMConstraintMember getLastConstraintMember() {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int id = dblib.getLastConstraintMemberOfGroup(getObjectIdentifier(), getProjectIdentifier());
		if (id > -1)
			return new DBMConstraintMember(id, getProjectIdentifier());
		return null;
	}

	/** Get the constraint member of the group coming after the specified constraint member
	 * @param cur Constraint member of the group from which the next one must be returned. Null if the first constraint
	 *		member of the group must be returned.
	 * @return "cur" next constraint member, null if there is no constraint member
	 * @throws DBMException A problem occurred
	 */
	public DBMConstraintMember getNextConstraintMember(DBMConstraintMember cur) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int curid;
		// -1 stands for no current constraint member and asks for the first one.
		if (cur != null)
				curid = cur.getObjectIdentifier();
			else
				curid = -1;
		int id = dblib.getNextConstraintMemberOfGroup(getObjectIdentifier(), getProjectIdentifier(), curid);
		if (id > -1)
			return new DBMConstraintMember(id, getProjectIdentifier());
		else
			return null;
	}

	/** Get the constraint member of the group coming just before the specified constraint member
	 * @param cur Constraint member of the group from which the previous one must be returned. Null if the last constraint
	 *		member of the group must be returned.
	 * @return "cur" previous constraint member, null if there is no constraint member
	 * @throws DBMException A problem occurred
	 */
	public DBMConstraintMember getPreviousConstraintMember(DBMConstraintMember cur) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int curid;
		// -1 stands for no current constraint member and asks for the last one.
		if (cur != null)
				curid = cur.getObjectIdentifier();
			else
				curid = -1;
		int id = dblib.getPreviousConstraintMemberOfGroup(getObjectIdentifier(), getProjectIdentifier(), curid);
		if (id > -1)
			return new DBMConstraintMember(id, getProjectIdentifier());
		else
			return null;
	}

	/** Add a first constraint member in the group
	 * @param cur New constraint member to add to the group
	 * @throws DBMException A problem occurred
	 */
	public void addFirstConstraintMember(DBMConstraintMember cur) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		dblib.addFirstConstraintMemberOfGroup(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
	}

	/** Add a constraint member after another constraint member in the group
	 * @param cur New constraint member to add to the group
	 * @param prev Previous constraint member to add the new one after. Null if it must be added as the group first constraint member.
	 * @throws DBMException A problem occurred
	 */
	public void addNextConstraintMember(DBMConstraintMember cur, DBMConstraintMember prev) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int previd;
		// -1 for prev places cur at the head of the list.
		if (prev != null)
				previd = prev.getObjectIdentifier();
			else
				previd = -1;
		dblib.addNextConstraintMemberOfGroup(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier(), previd);
	}

	/** Remove a specific constraint member of the group
	  * @throws DBMException A problem occurred
	  */
	public void removeConstraintMember() {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		dblib.removeConstraintMemberOfGroup(getObjectIdentifier(), getProjectIdentifier());
	}

	/** Get the first component of the group
	 * @return First component of the group, null if the group does not have component
	 * @throws DBMException A problem occurred
	 * @see #getNextComponent(DBMGenericObject go)
	 */
	public DBMGenericObject getFirstComponent() {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int id = dblib.getFirstComponentOfGroup(getObjectIdentifier(), getProjectIdentifier());
		if (id > -1) {
			// Object types other than 6, 7, 14 and 16 fall through to null. A caller looping on
			// getNextComponent takes that null as the end of the list.
			switch(dblib.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
			case 6: // compound attribute
				return new DBMCompoundAttribute(id, getProjectIdentifier());
			case 7: // simple attribute
				return new DBMSimpleAttribute(id, getProjectIdentifier());
			case 14: // role
				return new DBMRole(id, getProjectIdentifier());
			case 16: // group
				return new DBMGroup(id, getProjectIdentifier());
			}
		}
		return null;
	}

	/** Get the last component of the group
	 * @return Last component of the group, null if the group does not have components
	 * @throws DBMException A problem occurred
	 * @see #getPreviousComponent(DBMGenericObject cur)
	 */
	public DBMGenericObject getLastComponent() {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int id = dblib.getLastComponentOfGroup(getObjectIdentifier(), getProjectIdentifier());
		if (id > -1) {
			// Object types other than 6, 7, 14 and 16 fall through to null, as in
			// getFirstComponent.
			switch(dblib.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
			case 6: // compound attribute
				return new DBMCompoundAttribute(id, getProjectIdentifier());
			case 7: // simple attribute
				return new DBMSimpleAttribute(id, getProjectIdentifier());
			case 14: // role
				return new DBMRole(id, getProjectIdentifier());
			case 16: // group
				return new DBMGroup(id, getProjectIdentifier());
			}
		}
		return null;
	}

	/** Get the component of the group coming after the specified component
	 * @param cur Component of the group from which the next one must be returned. Null if the first component of the group must be returned.
	 * @return "cur" next component, null if there are no components
	 * @throws DBMException A problem occurred
	 */
	public DBMGenericObject getNextComponent(DBMGenericObject cur) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int curid;
		// A null cur is sent as -1, which asks the library for the first component. A negative
		// result means nothing follows cur.
		if (cur != null)
				curid = cur.getObjectIdentifier();
			else
				curid = -1;
		int id = dblib.getNextComponentOfGroup(getObjectIdentifier(), getProjectIdentifier(), curid);
		if (id > -1) {
			// Object types other than 6, 7, 14 and 16 give null, which ends any loop built on this
			// method.
			switch(dblib.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
			case 6: // compound attribute
				return new DBMCompoundAttribute(id, getProjectIdentifier());
			case 7: // simple attribute
				return new DBMSimpleAttribute(id, getProjectIdentifier());
			case 14: // role
				return new DBMRole(id, getProjectIdentifier());
			case 16: // group
				return new DBMGroup(id, getProjectIdentifier());
			}
		}

		return null;
	}

	/** Get the component of the group coming just before the specified component
	 * @param cur Component of the group from which the previous one must be returned. Null if the last component of
	 *		the group must be returned.
	 * @return "cur" previous component, null if there are no components
	 * @throws DBMException A problem occurred
	 */
	public DBMGenericObject getPreviousComponent(DBMGenericObject cur) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int curid;
		// A null cur is sent as -1, which asks the library for the last component. A negative
		// result means nothing precedes cur.
		if (cur != null)
				curid = cur.getObjectIdentifier();
			else
				curid = -1;
		int id = dblib.getPreviousComponentOfGroup(getObjectIdentifier(), getProjectIdentifier(), curid);
		if (id > -1) {
			// Object types other than 6, 7, 14 and 16 give null, which ends any loop built on this
			// method.
			switch(dblib.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
			case 6: // compound attribute
				return new DBMCompoundAttribute(id, getProjectIdentifier());
			case 7: // simple attribute
				return new DBMSimpleAttribute(id, getProjectIdentifier());
			case 14: // role
				return new DBMRole(id, getProjectIdentifier());
			case 16: // group
				return new DBMGroup(id, getProjectIdentifier());
			}
		}

		return null;
	}

	/** Get the first component of type role of the group
	  * @return First component of type role, null if the group does not have components with type role
	  * @throws DBMException A problem occurred
	  * @see #getNextComponentRole(DBMRole cur)
	  */
	public DBMRole getFirstComponentRole() {
		DBMGenericObject obj;

		// Components are scanned in order, and the first with object type 14 is returned. The cast
		// matches because getNextComponent builds type 14 as DBMRole. Each call is a linear walk
		// with one library call per step.
		for (obj=getFirstComponent(); obj!=null; obj=getNextComponent(obj))
			if (obj.getObjectType() == 14)
				return (DBMRole)obj;
		return null;
	}

	/** Get the last component of type role of the group
	  * @return Last component of type role, null if the group does not have components with type role
	  * @throws DBMException A problem occurred
	  * @see #getPreviousComponentRole(DBMRole cur)
	  */
	public DBMRole getLastComponentRole() {
		DBMGenericObject obj;

		for (obj=getLastComponent(); obj!=null; obj=getPreviousComponent(obj))
			if (obj.getObjectType() == 14)
				return (DBMRole)obj;
		return null;
	}

	/** Get the component of the group of type role coming after the specified component
	  * @param cur Component of type role of the group from which the next one must be returned. Null if the first component of
	  *		the group must be returned.
	  * @return "cur" next component of type role, null if there is no component
	  * @throws DBMException A problem occurred
	  */
	public DBMRole getNextComponentRole(DBMRole cur) {
		DBMGenericObject obj;

		// A null cur makes getNextComponent start at the first component, so a null argument
		// behaves like getFirstComponentRole. Non-role components between cur and the result are
		// skipped.
		for (obj=getNextComponent(cur); obj!=null; obj=getNextComponent(obj))
			if (obj.getObjectType() == 14)
				return (DBMRole)obj;
		return null;
	}

	/** Get the component of the group of type role coming just before the specified component
	  * @param cur Component of type role of the group from which the previous one must be returned. Null if the last component of
	  *		the group must be returned.
	  * @return "cur" previous component of type role, null if there is no component
	  * @throws DBMException A problem occurred
	  */
	public DBMRole getPreviousComponentRole(DBMRole cur) {
		DBMGenericObject  obj;
		// A null cur makes getPreviousComponent start at the last component, so a null argument
		// behaves like getLastComponentRole.
		for (obj=getPreviousComponent(cur); obj!=null; obj=getPreviousComponent(obj))
			if (obj.getObjectType() == 14)
				return (DBMRole)obj;
		return null;
	}

	/** Get the first component of type simple attribute of the group
	 * @return First component of type simple attribute, null if the group does not have components with type simple attribute
	 * @throws DBMException A problem occurred
	 * @see #getNextComponentSimpleAttribute(DBMSimpleAttribute)
	 */
	public DBMSimpleAttribute getFirstComponentSimpleAttribute() {
		DBMGenericObject obj;

		// Type 7 components are built as DBMSimpleAttribute, which the cast relies on. Other types
		// are skipped.
		for (obj=getFirstComponent(); obj!=null; obj=getNextComponent(obj))
			if (obj.getObjectType() == 7)
				return (DBMSimpleAttribute)obj;
		return null;
	}

	/** Get the last component of type simple attribute of the group
	 * @return Last component of type simple attribute, null if the group does not have components with type simple attribute
	 * @throws DBMException A problem occurred
	 * @see #getPreviousComponentSimpleAttribute(DBMSimpleAttribute)
	 */
	public DBMSimpleAttribute getLastComponentSimpleAttribute() {
		DBMGenericObject obj;

		for (obj=getLastComponent(); obj!=null; obj=getPreviousComponent(obj))
			if (obj.getObjectType() == 7)
				return (DBMSimpleAttribute)obj;
		return null;
	}

	/** Get the component of the group of type simple attribute coming after the specified component
	 * @param cur Component of type simple attribute of the group from which the next one must be returned. Null if the first component of
	 *		the group must be returned.
	 * @return "cur" next component of type simple attribute, null if there is no component
	 * @throws DBMException A problem occurred
	 */
	public DBMSimpleAttribute getNextComponentSimpleAttribute(DBMSimpleAttribute cur) {
		DBMGenericObject obj;

		// A null cur starts at the first component. Components that are not of type 7 are skipped.
		for (obj=getNextComponent(cur); obj!=null; obj=getNextComponent(obj))
			if (obj.getObjectType() == 7)
				return (DBMSimpleAttribute)obj;
		return null;
	}

	/** Get the component of the group of type simple attribute coming just before the specified component
	 * @param cur Component of type simple attribute of the group from which the previous one must be returned. Null if the last component of
	 *		the group must be returned.
	 * @return "cur" previous component of type simple attribute, null if there is no component
	 * @throws DBMException A problem occurred
	 */
	public DBMSimpleAttribute getPreviousComponentSimpleAttribute(DBMSimpleAttribute cur) {
		DBMGenericObject obj;

		for (obj=getPreviousComponent(cur); obj!=null; obj=getPreviousComponent(obj))
			if (obj.getObjectType() == 7)
				return (DBMSimpleAttribute)obj;
		return null;
	}

	/** Get the first component of type compound attribute of the group
	 * @return First component of type compound attribute, null if the group does not have components with type compound attribute
	 * @throws DBMException A problem occurred
	 * @see #getNextComponentCompoundAttribute(DBMCompoundAttribute)
	 */
	public DBMCompoundAttribute getFirstComponentCompoundAttribute() {
		DBMGenericObject obj;

		// Type 6 components are built as DBMCompoundAttribute, which the cast relies on. Other
		// types are skipped.
		for (obj=getFirstComponent(); obj!=null; obj=getNextComponent(obj))
			if (obj.getObjectType() == 6)
				return (DBMCompoundAttribute)obj;
		return null;
	}

	/** Get the last component of type compound attribute of the group
	 * @return Last component of type compound attribute, null if the group does not have components with type compound attribute
	 * @throws DBMException A problem occurred
	 * @see #getPreviousComponentCompoundAttribute(DBMCompoundAttribute)
	 */
	public DBMCompoundAttribute getLastComponentCompoundAttribute() {
		DBMGenericObject obj;

		for (obj=getLastComponent(); obj!=null; obj=getPreviousComponent(obj))
			if (obj.getObjectType() == 6)
				return (DBMCompoundAttribute)obj;
		return null;
	}

	/** Get the component of the group of type compound attribute coming after the specified component
	 * @param cur Component of type compound attribute of the group from which the next one must be returned. Null if the first component of
	 *		the group must be returned.
	 * @return "cur" next component of type compound attribute, null if there is no component
	 * @throws DBMException A problem occurred
	 */
	public DBMCompoundAttribute getNextComponentCompoundAttribute(DBMCompoundAttribute cur) {
		DBMGenericObject obj;

		// A null cur starts at the first component. Components that are not of type 6 are skipped.
		for (obj=getNextComponent(cur); obj!=null; obj=getNextComponent(obj))
			if (obj.getObjectType() == 6)
				return (DBMCompoundAttribute)obj;
		return null;
	}

	/** Get the component of the group of type compound attribute coming just before the specified component
	 * @param cur Component of type compound attribute of the group from which the previous one must be returned. Null if the last component of
	 *		the group must be returned.
	 * @return "cur" previous component of type compound attribute, null if there is no component
	 * @throws DBMException A problem occurred
	 */
	public DBMCompoundAttribute getPreviousComponentCompoundAttribute(DBMCompoundAttribute cur) {
		DBMGenericObject obj;

		for (obj=getPreviousComponent(cur); obj!=null; obj=getPreviousComponent(obj))
			if (obj.getObjectType() == 6)
				return (DBMCompoundAttribute)obj;
		return null;
	}

	/** Get the first component of type group of the group
	 * @return First component of type group, null if the group does not have components with type group
	 * @throws DBMException A problem occurred
	 * @see #getNextComponentGroup(DBMGroup cur)
	 */
	public DBMGroup getFirstComponentGroup() {
		DBMGenericObject obj;

		// Type 16 components are built as DBMGroup, which the cast relies on. Other types are
		// skipped.
		for (obj=getFirstComponent(); obj!=null; obj=getNextComponent(obj)) {
			if (obj.getObjectType() == 16)
				return (DBMGroup)obj;
		}
		return null;
	}

	/** Get the last component of type group of the group
	 * @return Last component of type group, null if the group does not have components with type group
	 * @throws DBMException A problem occurred
	 * @see #getPreviousComponentGroup(DBMGroup cur)
	 */
	public DBMGroup getLastComponentGroup() {
		DBMGenericObject obj;

		for (obj=getLastComponent(); obj!=null; obj=getPreviousComponent(obj)) {
			if (obj.getObjectType() == 16)
				return (DBMGroup)obj;
		}
		return null;
	}

	/** Get the component of the group of type group coming after the specified component
	 * @param cur Component of type group of the group from which the next one must be returned. Null if the first component of
	 *		the group must be returned.
	 * @return "cur" next component of type group, null if there is no component
	 * @throws DBMException A problem occurred
	 */
	public DBMGroup getNextComponentGroup(DBMGroup cur) {
		DBMGenericObject obj;

		// A null cur starts at the first component. Components that are not of type 16 are
		// skipped.
		for (obj=getNextComponent(cur); obj!=null; obj=getNextComponent(obj))
			if (obj.getObjectType() == 16)
				return (DBMGroup)obj;
		return null;
	}

	/** Get the component of the group of type group coming just before the specified component
	 * @param cur Component of type group of the group from which the previous one must be returned. Null if the last component of
	 *		the group must be returned.
	 * @return "cur" previous component of type group, null if there is no component
	 * @throws DBMException A problem occurred
	 */
	public DBMGroup getPreviousComponentGroup(DBMGroup cur) {
		DBMGenericObject obj;

		for (obj=getPreviousComponent(cur); obj!=null; obj=getPreviousComponent(obj))
			if (obj.getObjectType() == 16)
				return (DBMGroup)obj;
		return null;
	}

	/** Add a first component in the specified group
	 * @param cur New component to add to the group
	 * @throws DBMException A problem occurred
	 */
	public void addFirstComponent(DBMGenericObject cur) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		dblib.addFirstComponentOfGroup(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier());
	}

	/** Add a component after another component in the specified group
	 * @param cur New component to add to the group
	 * @param prev Previous component to add the new one after. Null if it must be added as the group first component.
	 * @throws DBMException A problem occurred
	 */
	public void addNextComponent(DBMGenericObject cur, DBMGenericObject prev) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int previd;
		// -1 for prev places cur at the head of the component list.
		if (prev != null)
				previd = prev.getObjectIdentifier();
			else
				previd = -1;
		dblib.addNextComponentOfGroup(getObjectIdentifier(), getProjectIdentifier(), cur.getObjectIdentifier(), previd);
	}

	/** Remove a specific component of the specified group
	  * @throws DBMException A problem occurred
	  */
	public void removeComponent() {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		dblib.removeComponentOfGroup(getObjectIdentifier(), getProjectIdentifier());
	}

	/** Get the data object of the group
	 * @return Data object, null if there is no data object associated to the group
	 * @throws DBMException A problem occurred
	 */
	public DBMDataObject getDataObject() {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int id = dblib.getDataObjectOfGroup(getObjectIdentifier(), getProjectIdentifier());
		if (id > -1) {
			// Only these eight object types are wrapped. Any other type yields null, the same as
			// having no data object. Case order does not matter because each case returns.
			switch(dblib.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
			case 6: // compound attribute
				return new DBMCompoundAttribute(id, getProjectIdentifier());
			case 11: // entity type
				return new DBMEntityType(id, getProjectIdentifier());
			case 12: // relationship type
				return new DBMRelationshipType(id, getProjectIdentifier());
			case 7: // simple attribute
				return new DBMSimpleAttribute(id, getProjectIdentifier());
			case 61: // state
				return new DBMState(id, getProjectIdentifier());
			case 47: // consumption
				return new DBMConsumption(id, getProjectIdentifier());
			case 40: // processing unit
				return new DBMProcessingUnit(id, getProjectIdentifier());
			case 48: // resource
				return new DBMResource(id, getProjectIdentifier());
			}
		}
		return null;
	}

	/** Remove the data object of the group
	  * @throws DBMException A problem occurred
	  */
	public void removeDataObject() {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		dblib.removeDataObjectOfGroup(getObjectIdentifier(), getProjectIdentifier());
	}

	/** Transform a referential constraint into a relationship type
	 * @param show True to display the newly created relationship type. False otherwise.
	 * @return The created relationship type. Null in case of error.
	 * @throws DBMException A problem occurred
	 */
	public DBMRelationshipType transformIntoRelationshipType(boolean show) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int id = dblib.transformReferentialConstraintIntoRelationshipType(getObjectIdentifier(), getProjectIdentifier(), show);
		// A negative identifier signals that no relationship type was created.
		if (id > -1) {
			return new DBMRelationshipType(id, getProjectIdentifier());
		}
		return null;
	}

	/** Aggregate group into attribute
	 * @param show True to display the newly created compound attribute. False otherwise.
	 * @return The created compound attribute. Null in case of error.
	 * @throws DBMException A problem occurred
	 */
	public DBMCompoundAttribute aggregateIntoCompoundAttribute(boolean show) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int id = dblib.aggregateGroup(getObjectIdentifier(), getProjectIdentifier(), show);
		// A negative identifier signals that no compound attribute was created.
		if (id > -1) {
			return new DBMCompoundAttribute(id, getProjectIdentifier());
		}
		return null;
	}

	/** Transform a group into multi-valued attribute
	 * @param show True to display the newly created attribute. False otherwise.
	 * @return The created attribute. Null in case of error.
	 * @throws DBMException A problem occurred
	 */
	public DBMAttribute transformIntoMultivaluedAttribute(boolean show) {
		DBMLibrary dblib = new com.velvivo.jidbm.DBMLibrary();
		int id = dblib.transformGroupIntoMultivaluedAttribute(getObjectIdentifier(), getProjectIdentifier(), show);
		if (id > -1) {
			// The result is wrapped by its object type as a compound or simple attribute. Any
			// other type gives null.
			switch(dblib.getObjectTypeOfGenericObject(id, getProjectIdentifier())) {
			case 6: // compound attribute
				return new DBMCompoundAttribute(id, getProjectIdentifier());
			case 7: // simple attribute
				return new DBMSimpleAttribute(id, getProjectIdentifier());
			}
		}
		return null;
	}

	/** Determine if the group has the primary identifier function
	 * @return True if the group has the primary identifier function
	 * @throws DBMException A problem occurred
	 */
	public boolean isPrimaryIdentifier() {
		return isFunctionConstant(DBMGroup.PRIM_GR);
	}

	/** Determine if the group has the secondary identifier function
	 * @return True if the group has a the secondary identifier function
	 * @throws DBMException A problem occurred
	 */
	public boolean isSecondaryIdentifier() {
		return isFunctionConstant(DBMGroup.SEC_GR);
	}

	/** Determine if the group has an identifier function (primary or secondary)
	 * @return True if the group has an identifier function
	 * @throws DBMException A problem occurred
	 */
	public boolean isIdentifier() {
		// This is equivalent to isFunctionConstant(ID_GR), since ID_GR is PRIM_GR|SEC_GR (3).
		if (isFunctionConstant(DBMGroup.PRIM_GR) || isFunctionConstant(DBMGroup.SEC_GR))
			return true;
		return false;
	}

	/** Determine if the group has the coexistence function
	 * @return True if the group has a the coexistence function
	 * @throws DBMException A problem occurred
	 */
	public boolean isCoexistence() {
		return isFunctionConstant(DBMGroup.COEX_GR);
	}

	/** Determine if the group has the exclusion function
	 * @return True if the group has a the exclusion function
	 * @throws DBMException A problem occurred
	 */
	public boolean isExclusion() {
		return isFunctionConstant(DBMGroup.EXCL_GR);
	}

	/** Determine if the group has the at-least-one function
	 * @return True if the group has the at-least-one function
	 * @throws DBMException A problem occurred
	 */
	public boolean isAtLeastOne() {
		return isFunctionConstant(DBMGroup.AL1_GR);
	}

	/** Determine if the group has the exactly-one function (at-least-one + exclusion)
	 * @return True if the group has exactly-one function
	 * @throws DBMException A problem occurred
	 */
	public boolean isExactlyOne() {
		// Both bits are required. A function of 24 (AL1_GR|EXCL_GR) gives true, while 16 alone
		// gives false. The function is read from the library twice.
		return isFunctionConstant(DBMGroup.AL1_GR)&&isFunctionConstant(DBMGroup.EXCL_GR);
	}

	/** Determine if the group has the user constraint function
	 * @return True if the group has the user constraint function
	 * @throws DBMException A problem occurred
	 */
	public boolean isUserConstraint() {
		return isFunctionConstant(DBMGroup.CST_GR);
	}

	/** Get the name of the group user constraint (meta-property User-constraint)
	 * @return Value of the meta-property "User-constraint". Return an empty string if the meta-property does not exists.
	 * @throws DBMException A problem occurred
	 */
	public String getUserConstraint() {
		// A missing meta-property reads as null and is turned into the empty string, so this
		// method never returns null. The cast expects the stored value to be a String.
		String name = (String)getMetaPropertyValue("User-constraint");
		if (name == null)
			return "";
		return name;
	}

	/** Determine if the group has the access key function
	 * @return True if the group has the access key function
	 * @throws DBMException A problem occurred
	 */
	public boolean isAccessKey() {
		return isFunctionConstant(DBMGroup.KEY_GR);
	}

	/** Determine if the group is involved in at least one referential constraint.
	  * Only local checking is performed.
	  * @return True if group is involved in at least one referential constraint.
	  * @throws DBMException A problem occurred
	  */
	public boolean isReferentialConstraint() {
		// A member counts only when this group is on the 'O' side and the constraint type is 'I'.
		// Members on any other side are skipped. Each step fetches the constraint through the
		// library.
		for(DBMConstraintMember mcst=getFirstConstraintMember(); mcst!=null; mcst=getNextConstraintMember(mcst))
			if (mcst.getMemberRole()=='O' && mcst.getConstraint().getType()=='I')
				return true;
		return false;
	}

	/** Determine if the group is involved in at least one equality constraint.
	  * Only local checking is performed.
	  * @return True if group is involved in at least one equality constraint.
	  * @throws DBMException A problem occurred
	  */
	public boolean isEqualityConstraint() {
		// A member counts only when this group is on the 'O' side and the constraint type is '='.
		for(DBMConstraintMember mcst=getFirstConstraintMember(); mcst!=null; mcst=getNextConstraintMember(mcst))
			if (mcst.getMemberRole()=='O' && mcst.getConstraint().getType()=='=')
				return true;
		return false;
	}

	/** Determine if the group is involved in at least one inclusion constraint.
	  * Only local checking is performed.
	  * @return True if group is involved in at least one inclusion constraint.
	  * @throws DBMException A problem occurred
	  */
	public boolean isInclusionConstraint() {
		// A member counts only when this group is on the 'O' side and the constraint type is 'N'.
		for(DBMConstraintMember mcst=getFirstConstraintMember(); mcst!=null; mcst=getNextConstraintMember(mcst))
			if (mcst.getMemberRole()=='O' && mcst.getConstraint().getType()=='N')
				return true;
		return false;
	}

	/** Determine if the group is involved in at least one inverse constraint.
	  * @return True if group is involved in at least one inverse constraint.
	  * @throws DBMException A problem occurred
	  */
	public boolean isInverseConstraint() {
		// Unlike the sibling checks, any member role counts here. Only the constraint type 'V' is
		// tested.
		for(DBMConstraintMember mcst=getFirstConstraintMember(); mcst!=null; mcst=getNextConstraintMember(mcst))
			if (mcst.getConstraint().getType()=='V')
				return true;
		return false;
	}

	/** Determine if the group is involved in at least one generic constraint.
	  * Only local checking is performed.
	  * @return True if group is involved in at least one generic constraint.
	  * @throws DBMException A problem occurred
	  */
	public boolean isGenericConstraint() {
		// A member counts only when this group is on the 'O' side and the constraint type is 'G'.
		for(DBMConstraintMember mcst=getFirstConstraintMember(); mcst!=null; mcst=getNextConstraintMember(mcst))
			if (mcst.getMemberRole()=='O' && mcst.getConstraint().getType()=='G')
				return true;
		return false;
	}

	/** Get first constraint in which the group is involved in
	  * @return first constraint in which the group is involved in
	  * @throws DBMException A problem occurred
	  */
	public DBMConstraint getFirstConstraint() {
		// The first member's constraint is returned whatever the member role.
		DBMConstraintMember mcst = getFirstConstraintMember();
		if (mcst != null)
			return mcst.getConstraint();
		return null;
	}

	/** Get first constraint in which the group is involved as an origin group
	  * @return first constraint in which the group is involved as a origin group
	  * @throws DBMException A problem occurred
	  */
	public DBMConstraint getFirstConstraintOrigin() {
		DBMConstraintMember mcst;
		// The empty-body loop stops at the first member with role 'O', or at the end of the list.
		// The constraint type is not checked.
		for(mcst=getFirstConstraintMember(); mcst!=null && mcst.getMemberRole()!='O'; mcst=getNextConstraintMember(mcst))
			;
		if (mcst != null)
			return mcst.getConstraint();
		return null;
	}

	/** Get first constraint in which the group is involved as a target group
	  * @return first constraint in which the group is involved as a target group
	  * @throws DBMException A problem occurred
	  */
	public DBMConstraint getFirstConstraintTarget() {
		DBMConstraintMember mcst;
		// The empty-body loop stops at the first member with role 'T', or at the end of the list.
		// The constraint type is not checked.
		for(mcst=getFirstConstraintMember(); mcst!=null && mcst.getMemberRole()!='T'; mcst=getNextConstraintMember(mcst))
			;
		if (mcst != null)
			return mcst.getConstraint();
		return null;
	}

	/** Get next constraint in which the group is involved in
	  * @param cur Constraint from which the next constraint is returned
	  * @return Next constraint in which the group is involved in
	  * @throws DBMException A problem occurred
	  */
	public DBMConstraint getNextConstraint(DBMConstraint cur) {
		DBMConstraintMember mcst;
		// This is a linear scan from the first member until one whose constraint equals cur,
		// followed by a single step past it. When cur is not among this group's members, the
		// result is null. Each call rescans from the start, so walking all constraints this way
		// costs on the order of n squared member lookups.
		for(mcst=getFirstConstraintMember(); mcst!=null && !mcst.getConstraint().equals(cur); mcst=getNextConstraintMember(mcst))
			;
		if (mcst != null) {
			// Only the next member is taken, whatever its role.
			mcst = getNextConstraintMember(mcst);
			if (mcst != null)
				return mcst.getConstraint();
			else
				return null;
		}
		return null;
	}

	/** Get next constraint in which the group is involved as an origin group
	  * @param cur Constraint from which the next constraint is returned
	  * @return Next constraint in which the group is involved as a origin group
	  * @throws DBMException A problem occurred
	  */
	public DBMConstraint getNextConstraintOrigin(DBMConstraint cur) {
		DBMConstraintMember mcst;
		// The match on cur ignores the member role. Only the search after the match requires role
		// 'O'.
		for(mcst=getFirstConstraintMember(); mcst!=null && !mcst.getConstraint().equals(cur); mcst=getNextConstraintMember(mcst))
			;
		if (mcst != null) {
			for(mcst=getNextConstraintMember(mcst); mcst!=null && mcst.getMemberRole()!='O'; mcst=getNextConstraintMember(mcst))
				;
			if (mcst != null)
				return mcst.getConstraint();
			else
				return null;
		}
		return null;
	}

	/** Get next constraint in which the group is involved as a target group
	  * @param cur Constraint from which the next constraint is returned
	  * @return Next constraint in which the group is involved as a target group
	  * @throws DBMException A problem occurred
	  */
	public DBMConstraint getNextConstraintTarget(DBMConstraint cur) {
		DBMConstraintMember mcst;
		// The match on cur ignores the member role. Only the search after the match requires role
		// 'T'.
		for(mcst=getFirstConstraintMember(); mcst!=null && !mcst.getConstraint().equals(cur); mcst=getNextConstraintMember(mcst))
			;
		if (mcst != null) {
			for(mcst=getNextConstraintMember(mcst); mcst!=null && mcst.getMemberRole()!='T'; mcst=getNextConstraintMember(mcst))
				;
			if (mcst != null)
				return mcst.getConstraint();
			else
				return null;
		}
		return null;
	}

	/** Determine if the group contains the specified generic object as a component
	  * @param go Generic object to determine
	  * @return True if the specified generic object is a component of the group
	  * @throws DBMException A problem occurred
	  */
	public boolean containComponent(DBMGenericObject go) {
		// Each component is compared with go using equals. The walk ends at the first null from
		// getNextComponent.
		for(DBMGenericObject comp=getFirstComponent(); comp!=null; comp=getNextComponent(comp))
			if (comp.equals(go))
				return true;
		return false;
	}

	/** Get the group that is linked to this group by the specified constraint
	  * @param cst Referential constraint to check
	  * @return Group that is linked to the selected group, null if the group is not involved
	  * @throws DBMException A problem occurred.
	  */
	public DBMGroup getLinkedGroup(DBMConstraint cst) {
		DBMGroup gr;
		DBMConstraintMember mcst;

		// Only the first two members of the constraint are looked at. The first member's group is
		// returned unless it is this group, in which case the second member's group is returned.
		// An empty constraint, or one whose only member is this group, gives null.
		mcst = cst.getFirstConstraintMember();
		if (mcst != null) {
			gr = mcst.getGroup();
			// A first member whose group is null does not advance the scan, so that member's group
			// is what gets returned below.
			if (gr!=null && equals(gr))
				mcst = cst.getNextConstraintMember(mcst);
		}
		if (mcst != null) {
			gr = mcst.getGroup();
			return gr;
		} else
			return null;
	}
}
