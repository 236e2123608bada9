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
	 * @param comment		Comment to add to the attribute
	 * @param length		Length of the attribute
	 * @param decimal		Decimal part length
	 * @param type			Type of the attribute
	 * @param settype		Attribute's set type
	 * @param mandatory		Indicates if the attribute is mandatory
	 * @param uniqueness	Attribute's uniqueness
	 * @param shortcut		Shortcut value of the attribute
	 * @param format		Format of the attribute
	 * @param localdomain	Schema of the domain used by the attribute
	 * @param domain		Attribute used as domain by the attribute
	 *
	 * @return Newly created attribute
	 */
	public DBMSimpleAttribute createSimpleAttribute(final String name, final String comment, final int length, final int decimal, final char type, final char settype, final boolean mandatory, final boolean uniqueness, final int shortcut, final short format, final DBMSchema localdomain, final DBMAttribute domain);

	/**
	 * <p>Create a new compound attribute inside an attribute owner.</p>
	 *
	 * @param name			Name of the attribute
	 * @param comment		Comment to add to the attribute
	 * @param shortcut		Shortcut value of the attribute
	 * @param flags			Flags of the attribute
	 * @param settype		Attribute's set type
	 * @param localdomain	Schema of the domain used by the attribute
	 * @param domain		Attribute used as domain by the attribute
	 *
	 * @return Newly created attribute
	 */
	public DBMCompoundAttribute createCompoundAttribute(final String name, final String comment, final int shortcut, final int flags, final char settype, final DBMSchema localdomain, final DBMAttribute domain);

	/**
	 * <p>Create a new simple attribute inside an attribute owner after testing
	 * if the attribute name already exists.</p>
	 *
	 * @param name			Name of the attribute
	 * @param comment		Comment to add to the attribute
	 * @param length		Length of the attribute
	 * @param decimal		Decimal part length
	 * @param type			Type of the attribute
	 * @param settype		Attribute's set type
	 * @param mandatory		Indicates if the attribute is mandatory
	 * @param uniqueness	Attribute's uniqueness
	 * @param shortcut		Shortcut value of the attribute
	 * @param format		Format of the attribute
	 * @param localdomain	Schema of the domain used by the attribute
	 * @param domain		Attribute used as domain by the attribute
	 *
	 * @return Newly created attribute
	 */
	public DBMSimpleAttribute createUniqueSimpleAttribute(final String name, final String comment, final int length, final int decimal, final char type, final char settype, final boolean mandatory, final boolean uniqueness, final int shortcut, final short format, final DBMSchema localdomain, final DBMAttribute domain);

	/**
	 * <p>
	 * Create a new compound attribute inside an attribute owner after testing
	 * if the attribute name already exists.
	 * </p>
	 *
	 * @param name			Name of the attribute
	 * @param comment		Comment to add to the attribute
	 * @param shortcut		Shortcut value of the attribute
	 * @param flags			Flags of the attribute
	 * @param settype		Attribute's set type
	 * @param localdomain	Schema of the domain used by the attribute
	 * @param domain		Attribute used as domain by the attribute
	 *
	 * @return Newly created attribute
	 */
	public DBMCompoundAttribute createUniqueCompoundAttribute(final String name, final String comment, final int shortcut, final int flags, final char settype, final DBMSchema localdomain, final DBMAttribute domain);

	/**
	 * <p>
	 * Copies an attribute into this owner.
	 * </p>
	 *
	 * @param src	Source attribute
	 * @param dest	Destination attribute
	 *
	 * @return Copied attribute
	 */
	public DBMAttribute copyAttribute(final DBMAttribute src, final DBMAttribute dest);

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
	 * @param ident		Attribute
	 *
	 * @see #addNextAttribute
	 */
	public void addFirstAttribute(final DBMAttribute ident);

	/**
	 * <p>
	 * Adds an attribute after another attribute of the attributes list.
	 * </p>
	 *
	 * @param prev	Attribute before <i>attr</i>
	 * @param attr	Attribute to add after <i>prev</i>
	 *
	 * @see #addFirstAttribute
	 */
	public void addNextAttribute(final DBMAttribute prev, final DBMAttribute attr);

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
	 * @param force	Force flag of the unprefixing
	 *
	 * @return The resulting attribute owner
	 */
	public DBMAttributeOwner unprefixAttribute(final boolean force);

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
