package com.velvivo.jidbm;

/**
 * <p>
 * Interface listing methods which can be called for all DBMain attribute owners.
 * </p>
 */
public interface DBMAttributeOwner {

	/**
	 * <p>Create a new simple attribute inside an attribute owner.</p>
	 *
	 * @param name			Name of the attribute
	 * @param short_name	Short name of the attribute
	 * @param min_rep		Minimum number of repetitions
	 * @param max_rep		Maximum number of repetitions
	 * @param set_type		Attribute's set type
	 * @param type			Data type of the attribute
	 * @param stable		Stable status of the attribute
	 * @param recyclable	Recyclable status of the attribute
	 * @param length		Length of the attribute
	 * @param decim			Number of decimal places
	 * @param schema		Schema of the attribute
	 * @param prev			Attribute after which the new attribute is placed
	 *
	 * @return Newly created attribute
	 */
	public DBMSimpleAttribute createSimpleAttribute(final String name, final String short_name, final int min_rep, final int max_rep, final char set_type, final char type, final boolean stable, final boolean recyclable, final int length, final short decim, final DBMSchema schema, final DBMAttribute prev);

	/**
	 * <p>Create a new compound attribute inside an attribute owner.</p>
	 *
	 * @param name			Name of the attribute
	 * @param short_name	Short name of the attribute
	 * @param min_rep		Minimum number of repetitions
	 * @param max_rep		Maximum number of repetitions
	 * @param set_type		Attribute's set type
	 * @param schema		Schema of the attribute
	 * @param prev			Attribute after which the new attribute is placed
	 *
	 * @return Newly created attribute
	 */
	public DBMCompoundAttribute createCompoundAttribute(final String name, final String short_name, final int min_rep, final int max_rep, final char set_type, final DBMSchema schema, final DBMAttribute prev);

	/**
	 * <p>Create a new simple attribute inside an attribute owner after testing
	 * if the attribute name already exists.</p>
	 *
	 * @param name			Name of the attribute
	 * @param short_name	Short name of the attribute
	 * @param min_rep		Minimum number of repetitions
	 * @param max_rep		Maximum number of repetitions
	 * @param set_type		Attribute's set type
	 * @param type			Data type of the attribute
	 * @param stable		Stable status of the attribute
	 * @param recyclable	Recyclable status of the attribute
	 * @param length		Length of the attribute
	 * @param decim			Number of decimal places
	 * @param schema		Schema of the attribute
	 * @param prev			Attribute after which the new attribute is placed
	 *
	 * @return Newly created attribute
	 */
	public DBMSimpleAttribute createUniqueSimpleAttribute(final String name, final String short_name, final int min_rep, final int max_rep, final char set_type, final char type, final boolean stable, final boolean recyclable, final int length, final short decim, final DBMSchema schema, final DBMAttribute prev);

	/**
	 * <p>
	 * Create a new compound attribute inside an attribute owner after testing
	 * if the attribute name already exists.
	 * </p>
	 *
	 * @param name			Name of the attribute
	 * @param short_name	Short name of the attribute
	 * @param min_rep		Minimum number of repetitions
	 * @param max_rep		Maximum number of repetitions
	 * @param set_type		Attribute's set type
	 * @param schema		Schema of the attribute
	 * @param prev			Attribute after which the new attribute is placed
	 *
	 * @return Newly created attribute
	 */
	public DBMCompoundAttribute createUniqueCompoundAttribute(final String name, final String short_name, final int min_rep, final int max_rep, final char set_type, final DBMSchema schema, final DBMAttribute prev);

	/**
	 * <p>
	 * Copies an attribute into this owner.
	 * </p>
	 *
	 * @param orig	Attribute to copy
	 * @param prev	Attribute after which the copy is placed
	 *
	 * @return Copied attribute
	 */
	public DBMAttribute copyAttribute(final DBMAttribute orig, final DBMAttribute prev);

	/**
	 * <p>
	 * Returns the first attribute instance of this owner.
	 * </p>
	 *
	 * @return First attribute of this owner
	 *
	 * @see #getLastAttribute
	 * @see #getNextAttribute
	 * @see #getPreviousAttribute
	 */
	public DBMAttribute getFirstAttribute();

	/**
	 * <p>
	 * Returns the last attribute instance of this owner.
	 * </p>
	 *
	 * @return Last attribute of this owner
	 *
	 * @see #getFirstAttribute
	 * @see #getNextAttribute
	 * @see #getPreviousAttribute
	 */
	public DBMAttribute getLastAttribute();

	/**
	 * <p>
	 * Returns the next attribute instance of this owner.
	 * </p>
	 *
	 * <p>
	 * The attribute <i>current</i> must be an attribute of this owner.
	 * </p>
	 *
	 * @param current	Current attribute
	 *
	 * @return Next instance after <i>current</i> or <b>null</b> if
	 * <i>current</i> is the last instance.
	 *
	 * @see #getFirstAttribute
	 * @see #getLastAttribute
	 * @see #getPreviousAttribute
	 */
	public DBMAttribute getNextAttribute(final DBMAttribute current);

	/**
	 * <p>
	 * Returns the previous attribute instance of this owner.
	 * </p>
	 *
	 * <p>
	 * The attribute <i>current</i> must be an attribute of this owner.
	 * </p>
	 *
	 * @param current	Current attribute
	 *
	 * @return Previous instance before <i>current</i> or <b>null</b> if
	 * <i>current</i> is the first instance.
	 *
	 * @see #getFirstAttribute
	 * @see #getLastAttribute
	 * @see #getNextAttribute
	 */
	public DBMAttribute getPreviousAttribute(final DBMAttribute current);

	/**
	 * <p>
	 * Returns the first simple attribute instance of this owner.
	 * </p>
	 *
	 * @return First simple attribute of this owner
	 *
	 * @see #getLastAttributeSimpleAttribute
	 * @see #getNextAttributeSimpleAttribute
	 * @see #getPreviousAttributeSimpleAttribute
	 */
	public DBMSimpleAttribute getFirstAttributeSimpleAttribute();

	/**
	 * <p>
	 * Returns the last simple attribute instance of this owner.
	 * </p>
	 *
	 * @return Last simple attribute of this owner
	 *
	 * @see #getFirstAttributeSimpleAttribute
	 * @see #getNextAttributeSimpleAttribute
	 * @see #getPreviousAttributeSimpleAttribute
	 */
	public DBMSimpleAttribute getLastAttributeSimpleAttribute();

	/**
	 * <p>
	 * Returns the next simple attribute instance of this owner.
	 * </p>
	 *
	 * <p>
	 * The simple attribute <i>current</i> must be a simple attribute of this
	 * owner.
	 * </p>
	 *
	 * @param current	Current simple attribute
	 *
	 * @return Next instance after <i>current</i> or <b>null</b> if
	 * <i>current</i> is the last instance.
	 *
	 * @see #getFirstAttributeSimpleAttribute
	 * @see #getLastAttributeSimpleAttribute
	 * @see #getPreviousAttributeSimpleAttribute
	 */
	public DBMSimpleAttribute getNextAttributeSimpleAttribute(final DBMSimpleAttribute current);

	/**
	 * <p>
	 * Returns the previous simple attribute instance of this owner.
	 * </p>
	 *
	 * <p>
	 * The simple attribute <i>current</i> must be a simple attribute of this
	 * owner.
	 * </p>
	 *
	 * @param current	Current simple attribute
	 *
	 * @return Previous instance before <i>current</i> or <b>null</b> if
	 * <i>current</i> is the first instance.
	 *
	 * @see #getFirstAttributeSimpleAttribute
	 * @see #getLastAttributeSimpleAttribute
	 * @see #getNextAttributeSimpleAttribute
	 */
	public DBMSimpleAttribute getPreviousAttributeSimpleAttribute(final DBMSimpleAttribute current);

	/**
	 * <p>
	 * Returns the first compound attribute instance of this owner.
	 * </p>
	 *
	 * @return First compound attribute of this owner
	 *
	 * @see #getLastAttributeCompoundAttribute
	 * @see #getNextAttributeCompoundAttribute
	 * @see #getPreviousAttributeCompoundAttribute
	 */
	public DBMCompoundAttribute getFirstAttributeCompoundAttribute();

	/**
	 * <p>
	 * Returns the last compound attribute instance of this owner.
	 * </p>
	 *
	 * @return Last compound attribute of this owner
	 *
	 * @see #getFirstAttributeCompoundAttribute
	 * @see #getNextAttributeCompoundAttribute
	 * @see #getPreviousAttributeCompoundAttribute
	 */
	public DBMCompoundAttribute getLastAttributeCompoundAttribute();

	/**
	 * <p>
	 * Returns the next compound attribute instance of this owner.
	 * </p>
	 *
	 * <p>
	 * The compound attribute <i>current</i> must be a compound attribute of this
	 * owner.
	 * </p>
	 *
	 * @param current	Current compound attribute
	 *
	 * @return Next compound attribute after <i>current</i> or
	 * <b>null</b> if <i>current</i> is the last instance.
	 *
	 * @see #getFirstAttributeCompoundAttribute
	 * @see #getLastAttributeCompoundAttribute
	 * @see #getPreviousAttributeCompoundAttribute
	 */
	public DBMCompoundAttribute getNextAttributeCompoundAttribute(final DBMCompoundAttribute current);

	/**
	 * <p>
	 * Returns the previous compound attribute instance of this owner.
	 * </p>
	 *
	 * <p>
	 * The compound attribute <i>current</i> must be a compound attribute of this
	 * owner.
	 * </p>
	 *
	 * @param current	Current compound attribute
	 *
	 * @return Previous compound attribute before <i>current</i>
	 * or <b>null</b> if <i>current</i> is the first instance.
	 *
	 * @see #getFirstAttributeCompoundAttribute
	 * @see #getLastAttributeCompoundAttribute
	 * @see #getNextAttributeCompoundAttribute
	 */
	public DBMCompoundAttribute getPreviousAttributeCompoundAttribute(final DBMCompoundAttribute current);

	/**
	 * <p>Adds an attribute to the beginning of the attributes list.</p>
	 *
	 * @param cur		Attribute
	 *
	 * @see #addNextAttribute
	 */
	public void addFirstAttribute(final DBMAttribute cur);

	/**
	 * <p>
	 * Adds an attribute after another attribute of the attributes list.
	 * </p>
	 *
	 * @param cur	Attribute to add after <i>prev</i>
	 * @param prev	Attribute before <i>cur</i>
	 *
	 * @see #addFirstAttribute
	 */
	public void addNextAttribute(final DBMAttribute cur, final DBMAttribute prev);

	/**
	 * <p>
	 * Removes an attribute from this attribute owner.
	 * </p>
	 *
	 * @see #addFirstAttribute
	 * @see #addNextAttribute
	 */
	public void removeAttribute();

	/**
	 * <p>
	 * Removes the prefixes of the attributes of this owner.
	 * </p>
	 *
	 * @param show	Places the result on the diagram if true
	 *
	 * @return The resulting attribute owner
	 */
	public DBMAttributeOwner unprefixAttribute(final boolean show);

	/**
	 * <p>
	 * Finds an attribute of this owner by name.
	 * </p>
	 *
	 * @param name	Name of the attribute to find
	 *
	 * @return Found attribute or <b>null</b> if none found
	 */
	public DBMAttribute findAttribute(final String name);

}
