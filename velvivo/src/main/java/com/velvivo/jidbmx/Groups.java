package com.velvivo.jidbmx;

import com.velvivo.jidbm.DBMConstraint;
import com.velvivo.jidbm.DBMConstraintMember;
import com.velvivo.jidbm.DBMGroup;
import com.velvivo.jidbm.DBMProject;

/**
 * Helpers on groups.
 */
public class Groups {

	/**
	 * Creates a constraint of the given type (DBMConstraint.REF_CONSTRAINT for a foreign key) whose
	 * origin member is the group origin and whose target member is the group target.
	 *
	 * @return the constraint, or null when the repository refused it
	 */
	public static DBMConstraint createConstraint(DBMGroup origin, DBMGroup target, char type) {
		DBMConstraint cst = DBMConstraint.createConstraint(new DBMProject(origin.getProjectIdentifier()), type);
		if (cst == null)
			return null;
		origin.createConstraintMember(DBMConstraintMember.OR_MEM_CST, cst);
		target.createConstraintMember(DBMConstraintMember.TAR_MEM_CST, cst);
		return cst;
	}
}
