package com.velvivo.jidbm;

/**
 * Class used to manipulate an implemented <code> Text </code>.
 * <p>
 * A <code>Text</code> is a document which can be associated to an IM object, including specific yet unknown modeling elements. In opposition to usual documents, a text is not
 * shown as a block of text. Like any graphical user object, a text is represented in a <code> UserView </code> where its <code> TextLine </code>'s are shown as individual
 * active text lines each of which may be anchored and can receive actual note relations.
 * <p>
 * A text has no IM content and very little properties. Encoding issues are not discussed here. The main difference with a <code> Note </code> is the fact that the former is
 * attached to one IM object whilst the latter is not. In other words a text must always be attached to a single object whilst notes are not mandatorily attached (they may be considered as 'loose' notes).
 * <p>
 * 
 */
public class DBMText extends DBMProduct
{

	/**
	 * Constant corresponding to the <code>Types of file produced by XTR</code> of the <code>Text</code> object.
	 */
	public static final String FILE_XTR_SQL = "";//$NON-NLS-1$

	/**
	 * Constant corresponding to the <code>Types of file produced by XTR</code> of the <code>Text</code> object.
	 */
	public static final String FILE_XTR_COB = "";//$NON-NLS-1$

	/**
	 * Constant corresponding to the <code>Types of file produced by XTR</code> of the <code>Text</code> object.
	 */
	public static final String FILE_XTR_COD = "";//$NON-NLS-1$

	/**
	 * Constant corresponding to the <code>Types of file produced by XTR</code> of the <code>Text</code> object.
	 */
	public static final String FILE_XTR_IMS = "";//$NON-NLS-1$

	/**
	 * Constant corresponding to the <code>Types of file produced by GEN</code> of the <code>Text</code> object.
	 */
	public static final String FILE_GEN_SQL_AC = "";//$NON-NLS-1$

	/**
	 * Constant corresponding to the <code>Types of file produced by GEN</code> of the <code>Text</code> object.
	 */
	public static final String FILE_GEN_SQL_FIREBIRD = "G_FIREBIRD";//$NON-NLS-1$

	/**
	 * Constant corresponding to the <code>Types of file produced by GEN</code> of the <code>Text</code> object.
	 */
	public static final String FILE_GEN_SQL_ACCESS = "G_ACCESS";//$NON-NLS-1$

	/**
	 * Constant corresponding to the <code>Types of file produced by GEN</code> of the <code>Text</code> object.
	 */
	public static final String FILE_GEN_SQL_MYSQL = "";//$NON-NLS-1$

	/**
	 * Constant corresponding to the <code>Types of file produced by GEN</code> of the <code>Text</code> object.
	 */
	public static final String FILE_GEN_SQL_POSTGRESQL = "G_POSTGRESQL";//$NON-NLS-1$

	/**
	 * Constant corresponding to the <code>Types of file produced by GEN</code> of the <code>Text</code> object.
	 */
	public static final String FILE_GEN_SQL_SQLITE = "G_SQLITE";//$NON-NLS-1$

	/**
	 * Constant corresponding to the <code>Types of file produced by GEN</code> of the <code>Text</code> object.
	 */
	public static final String FILE_GEN_SQL_STD = "";//$NON-NLS-1$

	/**
	 * Constant corresponding to the <code>Types of file produced by GEN</code> of the <code>Text</code> object.
	 */
	public static final String FILE_GEN_DIC = "";//$NON-NLS-1$

	/**
	 * The constructor of the class.
	 * <p>
	 * Creates an instance of a <code>Text</code> object.
	 * @param id Identifier of the implemented <code>Text</code> object.
	 * @param sysid Identifier of the project to which the object belongs to.
	 */
	public DBMText(int id, long sysid)
	{
		super(id, sysid);
		DBMLibrary.checkGenericObject(id, sysid, 31);
	}

	/**
	 * Returns the value of the <code>Path</code> property of the <code>Text</code> object.
	 * @return Value of the <code>Path</code> property.
	 */
	public String getPath()
	{
		DBMLibrary library = new DBMLibrary();
		return library.getPathOfText(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Sets the value of the <code>Path</code> property of the <code>Text</code> object.
	 * @param val New value for the <code>Path</code> property.
	 */
	public void setPath(String val)
	{
		DBMLibrary library = new DBMLibrary();
		library.setPathOfText(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * Returns the value of the <code>File Type</code> property of the <code>Text</code> object.
	 * @return Value of the <code>File Type</code> property.
	 */
	public String getFileType()
	{
		DBMLibrary library = new DBMLibrary();
		return library.getFileTypeOfText(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Sets the value of the <code>File Type</code> property of the <code>Text</code> object.
	 * @param val New value for the <code>File Type</code> property.
	 */
	public void setFileType(String val)
	{
		DBMLibrary library = new DBMLibrary();
		library.setFileTypeOfText(getObjectIdentifier(), getProjectIdentifier(), val);
	}

	/**
	 * Deletes the implemented <code>Text</code> object.
	 */
	public void deleteText()
	{
		DBMLibrary library = new DBMLibrary();
		library.deleteText(getObjectIdentifier(), getProjectIdentifier());
	}

	/**
	 * Creates a <code>UserView</code> of the <code>Text</code> object.
	 * @return The implemented <code>UserView</code> object (<code> null </code> if the creation failed).
	 */
	public DBMUserView createUserView(String name, short type, short zoom, short reduce, int xgrid, int ygrid, short font_size, String font_name, short text_font_size, String text_font_name, int markplan, DBMUserView prev)
	{
		DBMLibrary library = new DBMLibrary();
		int previd;

		if (prev != null)
			previd = prev.getObjectIdentifier();
		else
			previd = -1;
		int id = library.createUserViewOfText(this.getObjectIdentifier(), this.getProjectIdentifier(), name, type, zoom, reduce, xgrid, ygrid, font_size, font_name, text_font_size, text_font_name, markplan, previd);
		if (id < 0)
			return null;
		return new DBMUserView(id, this.getProjectIdentifier());
	}

	/**
	 * Creates a <code>TextLine</code> of the <code>Text</code> object.
	 * @return The implemented <code>TextLine</code> object (<code> null </code> if the creation failed).
	 */
	public DBMTextLine createTextLine(int num)
	{
		DBMLibrary library = new DBMLibrary();
		int id = library.createTextLineOfText(this.getObjectIdentifier(), this.getProjectIdentifier(), num);
		if (id < 0)
			return null;
		return new DBMTextLine(id, this.getProjectIdentifier());
	}

	/**
	 * Creates an implemented <code>UserView</code> object.
	 * <p>
	 * If the implemented <code>Text</code> object already owns a <code>UserView</code>, then the method fails and <code>null</code> is returned.
	 * @return Implemented <code>UserView</code> object.
	 */
	public DBMUserView createUniqueUserView(String name, short type, short zoom, short reduce, int xgrid, int ygrid, short font_size, String font_name, short text_font_size, String text_font_name, int markplan, DBMUserView prev)
	{
		DBMLibrary library = new DBMLibrary();
		int previd;

		if (prev != null)
			previd = prev.getObjectIdentifier();
		else
			previd = -1;
		int id = library.createUniqueUserViewOfText(this.getObjectIdentifier(), this.getProjectIdentifier(), name, type, zoom, reduce, xgrid, ygrid, font_size, font_name, text_font_size, text_font_name, markplan, previd);
		if (id < 0)
			return null;
		return new DBMUserView(id, this.getProjectIdentifier());
	}

	/**
	 * Returns the first <code>UserView</code> of the <code>Text</code> object.
	 * @return Implemented <code>UserView</code> object (<code> null </code> if there is no first object).
	 */
	public DBMUserView getFirstUserView()
	{
		DBMLibrary library = new DBMLibrary();
		int id = library.getFirstUserViewOfText(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1)
			return new DBMUserView(id, this.getProjectIdentifier());
		else
			return null;
	}

	/**
	 * Returns the last <code>UserView</code> of the <code>Text</code> object.
	 * @return Implemented <code>UserView</code> object (<code> null </code> if there is no last object).
	 */
	public DBMUserView getLastUserView()
	{
		DBMLibrary library = new DBMLibrary();
		int id = library.getLastUserViewOfText(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1)
			return new DBMUserView(id, this.getProjectIdentifier());
		else
			return null;
	}

	/**
	 * Returns the next <code>UserView</code> of the <code>Text</code> object.
	 * @param cur Current <code>UserView</code> object.
	 * @return Implemented <code>UserView</code> object (<code> null </code> if there is no next object).
	 */
	public DBMUserView getNextUserView(DBMUserView cur)
	{
		DBMLibrary library = new DBMLibrary();
		int curid;

		if (cur != null)
			curid = cur.getObjectIdentifier();
		else
			curid = -1;
		int id = library.getNextUserViewOfText(this.getObjectIdentifier(), this.getProjectIdentifier(), curid);
		if (id > -1)
			return new DBMUserView(id, this.getProjectIdentifier());
		else
			return null;
	}

	/**
	 * Returns the previous <code>UserView</code> of the <code>Text</code> object.
	 * @param cur Current <code>UserView</code> object.
	 * @return Implemented <code>UserView</code> object (<code> null </code> if there is no previous object).
	 */
	public DBMUserView getPreviousUserView(DBMUserView cur)
	{
		DBMLibrary library = new DBMLibrary();
		int curid;

		if (cur != null)
			curid = cur.getObjectIdentifier();
		else
			curid = -1;
		int id = library.getPreviousUserViewOfText(this.getObjectIdentifier(), this.getProjectIdentifier(), curid);
		if (id > -1)
			return new DBMUserView(id, this.getProjectIdentifier());
		else
			return null;
	}

	/**
	 * Adds a <code>UserView</code> object in first position of the <code>Text</code> object's list of <code>UserView</code> objects.
	 * @param cur <code>UserView</code> object to add.
	 */
	public void addFirstUserView(DBMUserView cur)
	{
		DBMLibrary library = new DBMLibrary();
		library.addFirstUserViewOfText(this.getObjectIdentifier(), this.getProjectIdentifier(), cur.getObjectIdentifier());
	}

	/**
	 * Adds a <code>UserView</code> object in next position of the <code>Text</code> object's list of <code>UserView</code> objects.
	 * @param cur <code>UserView</code> object to add.
	 * @param prev <code>UserView</code> object after which the <code>argument</code> should be added.
	 */
	public void addNextUserView(DBMUserView cur, DBMUserView prev)
	{
		DBMLibrary library = new DBMLibrary();
		int previd;

		if (prev != null)
			previd = prev.getObjectIdentifier();
		else
			previd = -1;
		library.addNextUserViewOfText(this.getObjectIdentifier(), this.getProjectIdentifier(), cur.getObjectIdentifier(), previd);
	}

	/**
	 * Removes the <code>UserView</code> of the implemented <code>Text</code> object.
	 */
	public void removeUserView()
	{
		DBMLibrary library = new DBMLibrary();
		library.removeUserViewOfText(this.getObjectIdentifier(), this.getProjectIdentifier());
	}

	/**
	 * Returns the first <code>NoteRelation</code> of the <code>Text</code>, that is, a relation with a note.
	 * @return First <code>NoteRelation</code> object (<code> null </code> if there is none).
	 */
	@Override
	public DBMNoteRelation getFirstNoteRelation()
	{
		DBMLibrary library = new DBMLibrary();
		int id = library.getFirstNoteRelationOfText(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1)
			return new DBMNoteRelation(id, this.getProjectIdentifier());
		else
			return null;
	}

	/**
	 * Returns the <code>NoteRelation</code> of the <code>Text</code> with the highest rank.
	 * <p>
	 * A relation with a greater rank is more to the end of the list of <code>Note</code> relations.
	 * @return <code>NoteRelation</code> with a relation with the greatest rank (<code>null</code> if the list is empty).
	 */
	@Override
	public DBMNoteRelation getLastNoteRelation()
	{
		DBMLibrary library = new DBMLibrary();
		int id = library.getLastNoteRelationOfText(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1)
			return new DBMNoteRelation(id, this.getProjectIdentifier());
		else
			return null;
	}

	/**
	 * Returns the next <code>NoteRelation</code> in the list of <code>NoteRelation</code> if the <code>argument</code> is found in the list.
	 * @param cur current <code>Note</code> relation.
	 * @return If <code>argument</code> is <code>null</code>, the first <code>Note</code> relation in the list. Otherwise the relation with the rank immediately greater than the <code>argument</code> (<code>null</code> if no such a relation exists).
	 */
	@Override
	public DBMNoteRelation getNextNoteRelation(DBMNoteRelation cur)
	{
		DBMLibrary library = new DBMLibrary();
		int curid;

		if (cur != null)
			curid = cur.getObjectIdentifier();
		else
			curid = -1;
		int id = library.getNextNoteRelationOfText(this.getObjectIdentifier(), this.getProjectIdentifier(), curid);
		if (id > -1)
			return new DBMNoteRelation(id, this.getProjectIdentifier());
		else
			return null;
	}

	/**
	 * Returns the previous <code>NoteRelation</code> in the list of <code>NoteRelation</code> if the <code>argument</code> is found in the list.
	 * @param cur current <code>Note</code> relation.
	 * @return If <code>argument</code> is <code>null</code>, the last <code>Note</code> relation in the list. Otherwise the relation with the rank immediately smaller than the <code>argument</code> (<code>null</code> if no such a relation exists).
	 */
	@Override
	public DBMNoteRelation getPreviousNoteRelation(DBMNoteRelation cur)
	{
		DBMLibrary library = new DBMLibrary();
		int curid;

		if (cur != null)
			curid = cur.getObjectIdentifier();
		else
			curid = -1;
		int id = library.getPreviousNoteRelationOfText(this.getObjectIdentifier(), this.getProjectIdentifier(), curid);
		if (id > -1)
			return new DBMNoteRelation(id, this.getProjectIdentifier());
		else
			return null;
	}

	/**
	 * Adds a <code>Note</code> relation in first position of the <code>Text</code>'s list of <code>Note</code> relations.
	 * @param cur <code>NoteRelation</code> object to add.
	 */
	@Override
	public void addFirstNoteRelation(DBMNoteRelation cur)
	{
		DBMLibrary library = new DBMLibrary();
		library.addFirstNoteRelationOfText(this.getObjectIdentifier(), this.getProjectIdentifier(), cur.getObjectIdentifier());
	}

	/**
	 * Adds a <code>Note</code> relation in next position of the <code>Text</code>'s list of <code>Note</code> relations.
	 * @param cur <code>NoteRelation</code> object to add.
	 * @param prev <code>NoteRelation</code> object after which the <code>argument</code> should be added.
	 */
	@Override
	public void addNextNoteRelation(DBMNoteRelation cur, DBMNoteRelation prev)
	{
		DBMLibrary library = new DBMLibrary();
		int previd;

		if (prev != null)
			previd = prev.getObjectIdentifier();
		else
			previd = -1;
		library.addNextNoteRelationOfText(this.getObjectIdentifier(), this.getProjectIdentifier(), cur.getObjectIdentifier(), previd);
	}

	/**
	 * Removes the <code>Note</code> relation of the implemented <code>Text</code> object's list of <code>Note</code> relations.
	 */
	@Override
	public void removeNoteRelation()
	{
		DBMLibrary library = new DBMLibrary();
		library.removeNoteRelationOfText(this.getObjectIdentifier(), this.getProjectIdentifier());
	}

	/**
	 * Returns the first <code>TextLine</code> of the <code>Text</code> object.
	 * @return Implemented <code>TextLine</code> object (<code> null </code> if there is no first object).
	 */
	public DBMTextLine getFirstTextLine()
	{
		DBMLibrary library = new DBMLibrary();
		int id = library.getFirstTextLineOfText(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1)
			return new DBMTextLine(id, this.getProjectIdentifier());
		else
			return null;
	}

	/**
	 * Returns the last <code>TextLine</code> of the <code>Text</code> object.
	 * @return Implemented <code>TextLine</code> object (<code> null </code> if there is no last object).
	 */
	public DBMTextLine getLastTextLine()
	{
		DBMLibrary library = new DBMLibrary();
		int id = library.getLastTextLineOfText(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1)
			return new DBMTextLine(id, this.getProjectIdentifier());
		else
			return null;
	}

	/**
	 * Returns the next <code>TextLine</code> of the <code>Text</code> object.
	 * @param cur Current <code>TextLine</code> object.
	 * @return Implemented <code>TextLine</code> object (<code> null </code> if there is no next object).
	 */
	public DBMTextLine getNextTextLine(DBMTextLine cur)
	{
		DBMLibrary library = new DBMLibrary();
		int curid;

		if (cur != null)
			curid = cur.getObjectIdentifier();
		else
			curid = -1;
		int id = library.getNextTextLineOfText(this.getObjectIdentifier(), this.getProjectIdentifier(), curid);
		if (id > -1)
			return new DBMTextLine(id, this.getProjectIdentifier());
		else
			return null;
	}

	/**
	 * Returns the previous <code>TextLine</code> of the <code>Text</code> object.
	 * @param cur Current <code>TextLine</code> object.
	 * @return Implemented <code>TextLine</code> object (<code> null </code> if there is no previous object).
	 */
	public DBMTextLine getPreviousTextLine(DBMTextLine cur)
	{
		DBMLibrary library = new DBMLibrary();
		int curid;

		if (cur != null)
			curid = cur.getObjectIdentifier();
		else
			curid = -1;
		int id = library.getPreviousTextLineOfText(this.getObjectIdentifier(), this.getProjectIdentifier(), curid);
		if (id > -1)
			return new DBMTextLine(id, this.getProjectIdentifier());
		else
			return null;
	}

	/**
	 * Adds a <code>TextLine</code> object in first position of the <code>Text</code> object's list of <code>TextLine</code> objects.
	 * @param cur <code>TextLine</code> object to add.
	 */
	public void addFirstTextLine(DBMTextLine cur)
	{
		DBMLibrary library = new DBMLibrary();
		library.addFirstTextLineOfText(this.getObjectIdentifier(), this.getProjectIdentifier(), cur.getObjectIdentifier());
	}

	/**
	 * Adds a <code>TextLine</code> object in next position of the <code>Text</code> object's list of <code>TextLine</code> objects.
	 * @param cur <code>TextLine</code> object to add.
	 * @param prev <code>TextLine</code> object after which the <code>argument</code> should be added.
	 */
	public void addNextTextLine(DBMTextLine cur, DBMTextLine prev)
	{
		DBMLibrary library = new DBMLibrary();
		int previd;

		if (prev != null)
			previd = prev.getObjectIdentifier();
		else
			previd = -1;
		library.addNextTextLineOfText(this.getObjectIdentifier(), this.getProjectIdentifier(), cur.getObjectIdentifier(), previd);
	}

	/**
	 * Removes the <code>TextLine</code> of the implemented <code>Text</code> object's list of <code>TextLine</code> objects.
	 */
	public void removeTextLine()
	{
		DBMLibrary library = new DBMLibrary();
		library.removeTextLineOfText(this.getObjectIdentifier(), this.getProjectIdentifier());
	}

}
