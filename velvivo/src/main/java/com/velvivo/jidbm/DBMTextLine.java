package com.velvivo.jidbm;

/**
 * Class used to manipulate an implemented <code> TextLine </code>.
 * <p>
 * This object represents one line of a <code> Text</code> in a <code> UserView</code>. A text line has some of the properties of a <code> SchemaObject</code> (like its number and description). The link between <code>  NoteRelation </code> and the text to which they attached via its text lines becomes important also: a relation links the note either to the text or to one of its text lines. A relation to a text line is more precise  about the 'anchoring' of a note.
 * <p>
 * 
 */
public class DBMTextLine extends DBMGenericObject
{

	/**
	 * The constructor of the class.
	 * <p>
	 * Creates an instance of a <code>TextLine</code> object.
	 * @param id Identifier of the implemented <code>TextLine</code> object.
	 * @param sysid Identifier of the project to which the object belongs to.
	 */
	public DBMTextLine(int id, long sysid)
	{
		super(id, sysid);
		DBMLibrary.checkGenericObject(id, sysid, 50);
	}

	/**
	 * Returns the value of the <code>Number</code> property of the <code>TextLine</code> object.
	 * @return Value of the <code>Number</code> property.
	 */
	public int getNumber()
	{
		DBMLibrary library = new DBMLibrary();
		return library.getNumberOfTextLine(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Sets the value of the <code>Number</code> property of the <code>TextLine</code> object.
	 * @param val New value for the <code>Number</code> property.
	 */
	public void setNumber(int val)
	{
		DBMLibrary library = new DBMLibrary();
		library.setNumberOfTextLine(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * Returns the value of the <code>Description</code> property of the <code>TextLine</code> object.
	 * @return Value of the <code>Description</code> property.
	 */
	public String getDescription()
	{
		DBMLibrary library = new DBMLibrary();
		return library.getDescriptionOfTextLine(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Sets the value of the <code>Description</code> property of the <code>TextLine</code> object.
	 * @param val New value for the <code>Description</code> property.
	 */
	public void setDescription(String val)
	{
		DBMLibrary library = new DBMLibrary();
		library.setDescriptionOfTextLine(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * Deletes the implemented <code>TextLine</code> object.
	 */
	public void deleteTextLine()
	{
		DBMLibrary library = new DBMLibrary();
		library.deleteTextLine(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Returns the <code>Text</code> object of the implemented <code>TextLine</code>.
	 * @return Implemented <code>Text</code> object (<code> null </code> if the object has no <code>Text</code>).
	 */
	public DBMText getText()
	{
		DBMLibrary library = new DBMLibrary();
		int id = library.getTextOfTextLine(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1)
			return new DBMText(id, this.getProjectIdentifier());
		else
			return null;
	}

	/**
	 * Removes the <code>Text</code> object of the implemented <code>TextLine</code>.
	 */
	public void removeText()
	{
		DBMLibrary library = new DBMLibrary();
		library.removeTextOfTextLine(this.getObjectIdentifier(), this.getProjectIdentifier());
	}

}
