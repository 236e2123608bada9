package com.velvivo.jidbm;

/**
 * Class used to manipulate an implemented <code> UserObject </code>.
 * <p>
 * A user object is an item of a user view. A user object represents exactly one <code>GenericObject</code>.
 * <p>
 * 
 */
public class DBMUserObject extends DBMGenericObject
{

	/**
	 * The constructor of the class.
	 * <p>
	 * Creates an instance of a <code>UserObject</code> object.
	 * @param id Identifier of the implemented <code>UserObject</code> object.
	 * @param sysid Identifier of the project to which the object belongs to.
	 */
	public DBMUserObject(int id, long sysid)
	{
		super(id, sysid);
		DBMLibrary.checkGenericObject(id, sysid, 37);
	}

	/**
	 * Returns the value of the <code>X</code> property of the <code>UserObject</code> object.
	 * @return Value of the <code>X</code> property.
	 */
	public int getXPosition()
	{
		DBMLibrary library = new DBMLibrary();
		return library.getXPositionOfUserObject(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Sets the value of the <code>X</code> property of the <code>UserObject</code> object.
	 * @param val New value for the <code>X</code> property.
	 */
	public void setXPosition(int val)
	{
		DBMLibrary library = new DBMLibrary();
		library.setXPositionOfUserObject(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * Returns the value of the <code>Y</code> property of the <code>UserObject</code> object.
	 * @return Value of the <code>Y</code> property.
	 */
	public int getYPosition()
	{
		DBMLibrary library = new DBMLibrary();
		return library.getYPositionOfUserObject(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Sets the value of the <code>Y</code> property of the <code>UserObject</code> object.
	 * @param val New value for the <code>Y</code> property.
	 */
	public void setYPosition(int val)
	{
		DBMLibrary library = new DBMLibrary();
		library.setYPositionOfUserObject(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * Returns the value of the <code>Colour</code> property of the <code>UserObject</code> object.
	 * @return Value of the <code>Colour</code> property.
	 */
	public int getColor()
	{
		DBMLibrary library = new DBMLibrary();
		return library.getColorOfUserObject(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Sets the value of the <code>Colour</code> property of the <code>UserObject</code> object.
	 * @param val New value for the <code>Colour</code> property.
	 */
	public void setColor(int val)
	{
		DBMLibrary library = new DBMLibrary();
		library.setColorOfUserObject(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * Deletes the implemented <code>UserObject</code> object.
	 */
	public void deleteUserObject()
	{
		DBMLibrary library = new DBMLibrary();
		library.deleteUserObject(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Returns the parent <code>UserView</code> of the implemented <code>UserObject</code> object.
	 * @return Implemented <code>UserView</code> object (<code> null </code> if the object has no parent).
	 */
	public DBMUserView getUserView()
	{
		DBMLibrary library = new DBMLibrary();
		int id = library.getUserViewOfUserObject(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1)
			return new DBMUserView(id, this.getProjectIdentifier());
		else
			return null;
	}

	/**
	 * Removes the parent <code>UserView</code> of the implemented <code>UserObject</code> object.
	 */
	public void removeUserView()
	{
		DBMLibrary library = new DBMLibrary();
		library.removeUserViewOfUserObject(this.getObjectIdentifier(), this.getProjectIdentifier());
	}

	/**
	 * Returns the <code>GenericObject</code> object of the implemented <code>UserObject</code>.
	 * @return Implemented <code>GenericObject</code> object (<code> null </code> if the object has no <code>GenericObject</code>).
	 */
	public DBMGenericObject getGenericObject()
	{
		DBMLibrary library = new DBMLibrary();
		int id = library.getGenericObjectOfUserObject(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1)
		{
			switch (library.getObjectTypeOfGenericObject(id, this.getProjectIdentifier()))
			{
				case 12:
					return new DBMRelationshipType(id, this.getProjectIdentifier());
				case 14:
					return new DBMRole(id, this.getProjectIdentifier());
				case 25:
					return new DBMConstraintMember(id, this.getProjectIdentifier());
				case 11:
					return new DBMEntityType(id, this.getProjectIdentifier());
				case 13:
					return new DBMCluster(id, this.getProjectIdentifier());
				case 29:
					return new DBMConnection(id, this.getProjectIdentifier());
				case 31:
					return new DBMText(id, this.getProjectIdentifier());
				case 61:
					return new DBMState(id, this.getProjectIdentifier());
				case 66:
					return new DBMResourceCardinality(id, this.getProjectIdentifier());
				case 16:
					return new DBMGroup(id, this.getProjectIdentifier());
				case 47:
					return new DBMConsumption(id, this.getProjectIdentifier());
				case 24:
					return new DBMSubType(id, this.getProjectIdentifier());
				case 15:
					return new DBMConstraint(id, this.getProjectIdentifier());
				case 48:
					return new DBMResource(id, this.getProjectIdentifier());
				case 59:
					return new DBMNote(id, this.getProjectIdentifier());
				case 40:
					return new DBMProcessingUnit(id, this.getProjectIdentifier());
				case 6:
					return new DBMCompoundAttribute(id, this.getProjectIdentifier());
				case 37:
					return new DBMUserObject(id, this.getProjectIdentifier());
				case 2:
					return new DBMSchema(id, this.getProjectIdentifier());
				case 44:
					return new DBMElement(id, this.getProjectIdentifier());
				case 50:
					return new DBMTextLine(id, this.getProjectIdentifier());
				case 38:
					return new DBMUserView(id, this.getProjectIdentifier());
				case 7:
					return new DBMSimpleAttribute(id, this.getProjectIdentifier());
				case 34:
					return new DBMMetaProperty(id, this.getProjectIdentifier());
				case 4:
					return new DBMCollection(id, this.getProjectIdentifier());
				case 1:
					return new DBMProject(this.getProjectIdentifier());
				case 41:
					return new DBMProductSet(id, this.getProjectIdentifier());
				case 45:
					return new DBMElementRelation(id, this.getProjectIdentifier());
				case 62:
					return new DBMResourceSubType(id, this.getProjectIdentifier());
				case 68:
					return new DBMProcessingUnitCardinality(id, this.getProjectIdentifier());
				case 60:
					return new DBMNoteRelation(id, this.getProjectIdentifier());
				case 43:
					return new DBMEnvironment(id, this.getProjectIdentifier());
				case 33:
					return new DBMMetaObject(id, this.getProjectIdentifier());
			}
		}
		return null;
	}

	/**
	 * Removes the <code>GenericObject</code> object of the implemented <code>UserObject</code>.
	 */
	public void removeGenericObject()
	{
		DBMLibrary library = new DBMLibrary();
		library.removeGenericObjectOfUserObject(this.getObjectIdentifier(), this.getProjectIdentifier());
	}

}
