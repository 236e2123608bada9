/*
 * Wraps one project held by DBMLibrary as a Java object. Most methods build a fresh DBMLibrary,
 * pass this object's identifier and project identifier plus any arguments, and wrap the integer
 * identifier that comes back in an object bound to the same project. Creation methods turn each
 * Date into a yyyyMMdd string and a null predecessor into -1, and return null when the library
 * answers with a negative identifier. Navigation methods walk the project's user views, note
 * relations, products and meta objects through first, last, next and previous calls, where any
 * identifier above -1 counts as found. Products are wrapped as DBMProductSet, DBMText or DBMSchema
 * according to a type code, and the typed walks and find helpers are built on those generic
 * product walks.
 */
package com.velvivo.jidbm;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Declares no fields of its own; every call reads getObjectIdentifier() and getProjectIdentifier()
 * from the superclass, so all project data is read and written through DBMLibrary calls rather
 * than cached here.
 */
public class DBMProject extends DBMConcreteObject {
	/**
	 * Passes 0 and sysid to the superclass, then calls DBMLibrary.checkGenericObject with the same
	 * 0 and sysid plus the argument 1; what happens when that check fails is decided inside the
	 * library.
	 */
	public DBMProject(long sysid)
	{
		super(0, sysid);
		DBMLibrary.checkGenericObject(0, sysid, 1);
	}

	/**
	 * Reads the stored creation date as text and parses it with the yyyyMMdd pattern, so the
	 * result carries no time of day and falls at midnight in the default time zone. The formatter
	 * is lenient by default, so out-of-range month or day digits may roll over instead of failing.
	 */
	public Date getCreationDate()
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		String sdCreationDate = jdbm.getCreationDateOfProject(this.getObjectIdentifier(), this.getProjectIdentifier());
		
		SimpleDateFormat dfCreationDate = new SimpleDateFormat("yyyyMMdd");

        Date creationDate;
		try {
			creationDate = dfCreationDate.parse(sdCreationDate);
		} catch (Exception ex) {
			creationDate = null;
		};

		return creationDate;
	}
	
	/**
	 * Stores only the calendar day of val, formatted as yyyyMMdd in the default time zone, so a
	 * later getCreationDate returns midnight of that day. val must be non-null because the
	 * formatter dereferences it.
	 */
	public void setCreationDate(Date val)
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		jdbm.setCreationDateOfProject(this.getObjectIdentifier(), this.getProjectIdentifier(), sdf.format(val));
	}
	
	/**
	 * Returns the library's string as it is; no conversion or null check happens here.
	 */
	public String getFilename()
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		return jdbm.getFilenameOfProject(this.getObjectIdentifier(), this.getProjectIdentifier());
	}
	
	/**
	 * Deletes the project through the library; the wrapper keeps its identifiers afterwards and
	 * nothing here clears them.
	 */
	public void deleteProject()
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		jdbm.deleteProject(this.getObjectIdentifier(), this.getProjectIdentifier());
	}
	
	/**
	 * Creates a user view in this project and passes every display setting straight through
	 * without checks. prev only supplies the identifier sent in the predecessor position.
	 */
	public DBMUserView createUserView(String name,
			short type,
			short zoom,
			short reduce,
			int xgrid,
			int ygrid,
			short font_size,
			String font_name,
			short text_font_size,
			String text_font_name,
			int markplan,
			DBMUserView prev)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int previd;
		// A null prev is sent as -1 because the library call takes an int identifier; every create
		// and add method below uses the same mapping.
		if (prev != null) {
			previd = prev.getObjectIdentifier();
		} else {
			previd = -1;
		};
		
		int id = jdbm.createUserViewOfProject
		(
				this.getObjectIdentifier(),
				this.getProjectIdentifier(),
				name, 
				type, 
				zoom, 
				reduce,
				xgrid,
			    ygrid,
			    font_size,
			    font_name,
			    text_font_size,
			    text_font_name,
			    markplan,
			    previd
		);
	
		// Only negative identifiers count as failure, so 0 is a valid identifier, which matches
		// the id > -1 tests in the getters.
		if (id < 0)
			return null;
	
		return new DBMUserView(id, this.getProjectIdentifier());
	}

	/**
	 * Sends -1 in the prod_set_type position and is otherwise the same as the overload that takes
	 * prod_set_type. Both dates must be non-null because they are formatted before the library is
	 * called.
	 */
	public DBMProductSet createProductSet(String name,
			String version, 
			Date creation_date,
			Date last_update,
			DBMProductSet prev)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int previd;
		if (prev != null) {
			previd = prev.getObjectIdentifier();
		} else {
			previd = -1;
		};
		
		// One formatter serves both dates; each becomes an eight-digit yyyyMMdd string and loses
		// its time of day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		int id = jdbm.createProductSetOfProject
		(
				this.getObjectIdentifier(),
				this.getProjectIdentifier(),
				name, 
				version, 
				sdf.format(creation_date),
				sdf.format(last_update),
			    -1,
			    previd
		);
	
		if (id < 0)
			return null;
	
		return new DBMProductSet(id, this.getProjectIdentifier());
	}
	
	/**
	 * Forwards prod_set_type unchanged; the null result for a negative identifier and the -1 for a
	 * null prev match the five-argument version.
	 */
	public DBMProductSet createProductSet(String name,
			String version, 
			Date creation_date,
			Date last_update,
			int prod_set_type,
			DBMProductSet prev)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int previd;
		if (prev != null) {
			previd = prev.getObjectIdentifier();
		} else {
			previd = -1;
		};
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		int id = jdbm.createProductSetOfProject
		(
				this.getObjectIdentifier(),
				this.getProjectIdentifier(),
				name, 
				version, 
				sdf.format(creation_date),
				sdf.format(last_update),
			    prod_set_type,
			    previd
		);
	
		if (id < 0)
			return null;
	
		return new DBMProductSet(id, this.getProjectIdentifier());
	}

	/**
	 * Creates a schema from name, short name, version, the two dates and the char type, sending -1
	 * in the schema_type position. A null date throws during formatting, before the library is
	 * reached.
	 */
	public DBMSchema createSchema(String name,
			String short_name,
			String version, 
			Date creation_date,
			Date last_update,
			char type,
			DBMSchema prev)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int previd;
		if (prev != null) {
			previd = prev.getObjectIdentifier();
		} else {
			previd = -1;
		};
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		int id = jdbm.createSchemaOfProject
		(
				this.getObjectIdentifier(),
				this.getProjectIdentifier(),
				name, 
				short_name, 
				version, 
				sdf.format(creation_date),
				sdf.format(last_update),
				type,
			    -1,
			    previd
		);
	
		if (id < 0)
			return null;
	
		return new DBMSchema(id, this.getProjectIdentifier());
	}
	
	/**
	 * Forwards schema_type instead of -1. type (a char) and schema_type (an int) are separate
	 * arguments, and both reach the library.
	 */
	public DBMSchema createSchema(String name,
			String short_name,
			String version, 
			Date creation_date,
			Date last_update,
			char type,
			int schema_type,
			DBMSchema prev)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int previd;
		if (prev != null) {
			previd = prev.getObjectIdentifier();
		} else {
			previd = -1;
		};
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		int id = jdbm.createSchemaOfProject
		(
				this.getObjectIdentifier(),
				this.getProjectIdentifier(),
				name, 
				short_name, 
				version, 
				sdf.format(creation_date),
				sdf.format(last_update),
				type,
			    schema_type,
			    previd
		);
	
		if (id < 0)
			return null;
	
		return new DBMSchema(id, this.getProjectIdentifier());
	}
	
	/**
	 * Creates a text product that carries path and type_of_file besides name, version and dates,
	 * with -1 as text_type; path and type_of_file pass through unchecked.
	 */
	public DBMText createText(String name,
			String version, 
			Date creation_date,
			Date last_update,
			String path,
			String type_of_file,
			DBMText prev)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int previd;
		if (prev != null) {
			previd = prev.getObjectIdentifier();
		} else {
			previd = -1;
		};
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		int id = jdbm.createTextOfProject
		(
				this.getObjectIdentifier(),
				this.getProjectIdentifier(),
				name, 
				version, 
				sdf.format(creation_date),
				sdf.format(last_update),
				path,
				type_of_file,
			    -1,
			    previd
		);
	
		if (id  < 0)
			return null;
	
		return new DBMText(id, this.getProjectIdentifier());
	}
	
	/**
	 * Forwards text_type in place of -1 and otherwise matches the seven-argument createText.
	 */
	public DBMText createText(String name,
			String version, 
			Date creation_date,
			Date last_update,
			String path,
			String type_of_file,
			int text_type,
			DBMText prev)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int previd;
		if (prev != null) {
			previd = prev.getObjectIdentifier();
		} else {
			previd = -1;
		};
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		int id = jdbm.createTextOfProject
		(
				this.getObjectIdentifier(),
				this.getProjectIdentifier(),
				name, 
				version, 
				sdf.format(creation_date),
				sdf.format(last_update),
				path,
				type_of_file,
			    text_type,
			    previd
		);
	
		if (id  < 0)
			return null;
	
		return new DBMText(id, this.getProjectIdentifier());
	}
	

	/**
	 * Takes the same arguments as createUserView and differs only in calling
	 * createUniqueUserViewOfProject. Any uniqueness rule is applied inside the library, and a
	 * negative identifier still gives null.
	 */
	public DBMUserView  createUniqueUserView
	(
	 String name, 
	 short type,
	 short zoom,
	 short reduce,
	 int xgrid,
	 int ygrid,
	 short font_size, 
	 String font_name, 
	 short text_font_size,
	 String text_font_name,
	 int markplan,
	 DBMUserView prev)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int previd;
		if (prev != null) {
			previd = prev.getObjectIdentifier();
		} else {
			previd = -1;
		};
		
		int id = jdbm.createUniqueUserViewOfProject
		(
			this.getObjectIdentifier(),
			this.getProjectIdentifier(),
			name, 
			type, 
			zoom,
			reduce, 
			xgrid,
			ygrid,
			font_size,
			font_name,
			text_font_size,
			text_font_name,
			markplan,
			previd
		);
		
		if (id < 0) 
			return null;
		
		return new DBMUserView(id, this.getProjectIdentifier());
	}

	/**
	 * Unique variant of the five-argument createProductSet: -1 in the prod_set_type position, same
	 * date formatting and null-on-negative rule.
	 */
	public DBMProductSet createUniqueProductSet(String name,
			String version, 
			Date creation_date,
			Date last_update,
			DBMProductSet prev)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int previd;
		if (prev != null) {
			previd = prev.getObjectIdentifier();
		} else {
			previd = -1;
		};
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		int id = jdbm.createUniqueProductSetOfProject
		(
				this.getObjectIdentifier(),
				this.getProjectIdentifier(),
				name, 
				version, 
				sdf.format(creation_date),
				sdf.format(last_update),
			    -1,
			    previd
		);
	
		if (id < 0)
			return null;
	
		return new DBMProductSet(id, this.getProjectIdentifier());
	}
	
	/**
	 * Unique variant that forwards prod_set_type.
	 */
	public DBMProductSet createUniqueProductSet(String name,
			String version, 
			Date creation_date,
			Date last_update,
			int prod_set_type,
			DBMProductSet prev)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int previd;
		if (prev != null) {
			previd = prev.getObjectIdentifier();
		} else {
			previd = -1;
		};
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		int id = jdbm.createUniqueProductSetOfProject
		(
				this.getObjectIdentifier(),
				this.getProjectIdentifier(),
				name, 
				version, 
				sdf.format(creation_date),
				sdf.format(last_update),
				 prod_set_type, 
				previd
		);
	
		if (id < 0)
			return null;
	
		return new DBMProductSet(id, this.getProjectIdentifier());
	}

	/**
	 * Unique variant of createSchema that sends -1 as schema_type.
	 */
	public DBMSchema createUniqueSchema(String name,
			String short_name,
			String version, 
			Date creation_date,
			Date last_update,
			char type,
			DBMSchema prev)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int previd;
		if (prev != null) {
			previd = prev.getObjectIdentifier();
		} else {
			previd = -1;
		};
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		int id = jdbm.createUniqueSchemaOfProject
		(
				this.getObjectIdentifier(),
				this.getProjectIdentifier(),
				name, 
				short_name, 
				version, 
				sdf.format(creation_date),
				sdf.format(last_update),
				type,
			    -1,
			    previd
		);
	
		if (id < 0)
			return null;
	
		return new DBMSchema(id, this.getProjectIdentifier());
	}

	/**
	 * Unique variant of createSchema that forwards schema_type.
	 */
	public DBMSchema createUniqueSchema(String name,
			String short_name,
			String version, 
			Date creation_date,
			Date last_update,
			char type,
			int schema_type ,
			DBMSchema prev)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int previd;
		if (prev != null) {
			previd = prev.getObjectIdentifier();
		} else {
			previd = -1;
		};
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		int id = jdbm.createUniqueSchemaOfProject
		(
				this.getObjectIdentifier(),
				this.getProjectIdentifier(),
				name, 
				short_name, 
				version, 
				sdf.format(creation_date),
				sdf.format(last_update),
				type,
			    schema_type,
			    previd
		);
	
		if (id < 0)
			return null;
	
		return new DBMSchema(id, this.getProjectIdentifier());
	}

	/**
	 * Unique variant of createText that sends -1 as text_type.
	 */
	public DBMText createUniqueText(String name,
			String version, 
			Date creation_date,
			Date last_update,
			String path,
			String type_of_file, 
			DBMText prev)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int previd;
		if (prev != null) {
			previd = prev.getObjectIdentifier();
		} else {
			previd = -1;
		};
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		int id = jdbm.createUniqueTextOfProject
		(
				this.getObjectIdentifier(),
				this.getProjectIdentifier(),
				name, 
				version, 
				sdf.format(creation_date),
				sdf.format(last_update),
				path,
				type_of_file,
			    -1,
			    previd
		);
	
		if (id  < 0)
			return null;
	
		return new DBMText(id, this.getProjectIdentifier());
	}

	/**
	 * Unique variant of createText that forwards text_type.
	 */
	public DBMText createUniqueText(String name,
			String version, 
			Date creation_date,
			Date last_update,
			String path,
			String type_of_file,
			int text_type,
			DBMText prev)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int previd;
		if (prev != null) {
			previd = prev.getObjectIdentifier();
		} else {
			previd = -1;
		};
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		int id = jdbm.createUniqueTextOfProject
		(
				this.getObjectIdentifier(),
				this.getProjectIdentifier(),
				name, 
				version, 
				sdf.format(creation_date),
				sdf.format(last_update),
				path,
				type_of_file,
			    text_type,
			    previd
		);
	
		if (id  < 0)
			return null;
	
		return new DBMText(id, this.getProjectIdentifier());
	}
	
	/**
	 * Any identifier above -1, 0 included, is wrapped with this project's identifier; -1 or lower
	 * yields null.
	 */
	public DBMUserView getFirstUserView()
	{
		DBMLibrary jdbm = new DBMLibrary();

		int id = jdbm.getFirstUserViewOfProject(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1) {
			return new DBMUserView(id, this.getProjectIdentifier());
		} else {
			return null;
		}
	}

	/**
	 * Same rule as getFirstUserView, taken from the other end of the library's order.
	 */
	public DBMUserView getLastUserView()
	{
		DBMLibrary jdbm = new DBMLibrary();

		int id = jdbm.getLastUserViewOfProject(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1) {
			return new DBMUserView(id, this.getProjectIdentifier());
		} else {
			return null;
		}
	}
	
	/**
	 * A null cur is sent as -1, so what comes back in that case is up to the library. A full walk
	 * reads: for (v = getFirstUserView(); v != null; v = getNextUserView(v)).
	 */
	public DBMUserView getNextUserView(DBMUserView cur)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int curid;
		if (cur != null) {
		  curid = cur.getObjectIdentifier();		  
		} else {
		  curid = -1;
		};
		
		int id = jdbm.getNextUserViewOfProject(this.getObjectIdentifier(), this.getProjectIdentifier(), curid);
		if (id > -1) {
			return new DBMUserView(id, this.getProjectIdentifier());
		} else {
			return null;
		}
	}

	/**
	 * Mirror of getNextUserView; it stops at null once the library returns a negative identifier.
	 */
	public DBMUserView getPreviousUserView(DBMUserView cur)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int curid;
		if (cur != null) {
		  curid = cur.getObjectIdentifier();		  
		} else {
		  curid = -1;
		};
		
		int id = jdbm.getPreviousUserViewOfProject(this.getObjectIdentifier(), this.getProjectIdentifier(), curid);
		if (id > -1) {
			return new DBMUserView(id, this.getProjectIdentifier());
		} else {
			return null;
		}
	}

	
	/**
	 * cur must be non-null because its identifier is read without a check; only that identifier is
	 * passed.
	 */
	public void addFirstUserView(DBMUserView cur)
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		jdbm.addFirstUserViewOfProject(this.getObjectIdentifier(), this.getProjectIdentifier(), cur.getObjectIdentifier()) ;     
	}

	/**
	 * cur is required and dereferenced directly, while a null prev is sent as -1.
	 */
	public void addNextUserView(DBMUserView cur,
			DBMUserView prev)
	{
		DBMLibrary jdbm = new DBMLibrary();

		int previd;
		if (prev != null) {
			previd = prev.getObjectIdentifier();		  
		} else {
		 previd = -1;
		};
		
		jdbm.addNextUserViewOfProject(this.getObjectIdentifier(), this.getProjectIdentifier(), cur.getObjectIdentifier(), previd) ;     
	}
	
	/**
	 * Passes only the project's own identifiers and no view identifier, so which view the library
	 * removes is decided there.
	 */
	public void removeUserView()
	{
		DBMLibrary jdbm = new DBMLibrary();

		jdbm.removeUserViewOfProject(this.getObjectIdentifier(), this.getProjectIdentifier());
	}

	
	/**
	 * Overrides the superclass version so the lookup goes through the project-level call
	 * getFirstNoteRelationOfProject, with the same -1 threshold and null result as the user view
	 * getters.
	 */
	@Override
	public DBMNoteRelation getFirstNoteRelation()
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		int id = jdbm.getFirstNoteRelationOfProject(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1) {
			return new DBMNoteRelation(id, this.getProjectIdentifier());
		} else {
			return null;
		}
	}

	/**
	 * Project-level override using getLastNoteRelationOfProject.
	 */
	@Override
	public DBMNoteRelation getLastNoteRelation()
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		int id = jdbm.getLastNoteRelationOfProject(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1) {
			return new DBMNoteRelation(id, this.getProjectIdentifier());
		} else {
			return null;
		}
	}

	
	/**
	 * A null cur is sent as -1; a negative answer ends the walk with null.
	 */
	@Override
	public DBMNoteRelation getNextNoteRelation(DBMNoteRelation cur)
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		int curid;
		if (cur != null) {
		  curid = cur.getObjectIdentifier();		  
		} else {
		  curid = -1;
		};
		int id = jdbm.getNextNoteRelationOfProject(this.getObjectIdentifier(), this.getProjectIdentifier(), curid);
		if (id > -1) {
			return new DBMNoteRelation(id, this.getProjectIdentifier());
		} else {
			return null;
		}
	}
	
	/**
	 * Backward counterpart of getNextNoteRelation, with the same null-to--1 mapping.
	 */
	@Override
	public DBMNoteRelation getPreviousNoteRelation(DBMNoteRelation cur)
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		int curid;
		if (cur != null) {
		  curid = cur.getObjectIdentifier();		  
		} else {
		  curid = -1;
		};
		
		int id = jdbm.getPreviousNoteRelationOfProject(this.getObjectIdentifier(), this.getProjectIdentifier(), curid);
		if (id > -1) {
			return new DBMNoteRelation(id, this.getProjectIdentifier());
		} else {
			return null;
		}
	}
	
	/**
	 * cur must be non-null; only its identifier reaches the library.
	 */
	@Override
	public void addFirstNoteRelation(DBMNoteRelation cur)
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		jdbm.addFirstNoteRelationOfProject(this.getObjectIdentifier(), this.getProjectIdentifier(), cur.getObjectIdentifier()) ;     
	}

	/**
	 * cur is required, and a null prev becomes -1 before the project-level add call.
	 */
	@Override
	public void addNextNoteRelation(DBMNoteRelation cur, DBMNoteRelation prev)
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		int previd;
		if (prev != null) {
		  previd = prev.getObjectIdentifier();		  
		} else {
		  previd = -1;
		};
		
		jdbm.addNextNoteRelationOfProject(this.getObjectIdentifier(), this.getProjectIdentifier(), cur.getObjectIdentifier(), previd) ; 
	}
	
	/**
	 * Like removeUserView, this passes no relation identifier of its own.
	 */
	@Override
	public void removeNoteRelation()
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		jdbm.removeNoteRelationOfProject(this.getObjectIdentifier(), this.getProjectIdentifier());
	}

	
	/**
	 * The library returns a bare identifier, so a second call reads its type code to pick the
	 * wrapper: 41 gives DBMProductSet, 31 gives DBMText and 2 gives DBMSchema.
	 */
	public DBMProduct getFirstProduct()
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		int id = jdbm.getFirstProductOfProject(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1) {
			switch (jdbm.getObjectTypeOfGenericObject(id, this.getProjectIdentifier())) {
			case 41:
				return new DBMProductSet(id, this.getProjectIdentifier());
			case 31:
				return new DBMText(id, this.getProjectIdentifier());
			case 2:
				return new DBMSchema(id, this.getProjectIdentifier());
			// An unmatched code returns null, the same result as reaching the end, so the typed
			// walks below stop at such a product.
			default:
				return null;
				}
		} else {
			return null;
		}
	}
	
	/**
	 * Same type dispatch as getFirstProduct, starting from the last product.
	 */
	public DBMProduct getLastProduct()
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		int id = jdbm.getLastProductOfProject(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1) {
			switch (jdbm.getObjectTypeOfGenericObject(id, this.getProjectIdentifier())) {
			case 41:
				return new DBMProductSet(id, this.getProjectIdentifier());
			case 31:
				return new DBMText(id, this.getProjectIdentifier());
			case 2:
				return new DBMSchema(id, this.getProjectIdentifier());
			default:
				return null;
				}
		} else {
			return null;
		}
	}

	
	/**
	 * A null cur is sent as -1; the returned identifier goes through the same type dispatch, so
	 * null means either the end or an unmatched code.
	 */
	public DBMProduct getNextProduct(DBMProduct cur)
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		int curid;
		if (cur != null) {
		  curid = cur.getObjectIdentifier();		  
		} else {
		  curid = -1;
		};
		
		int id = jdbm.getNextProductOfProject(this.getObjectIdentifier(), this.getProjectIdentifier(), curid);
		if (id > -1) {
			switch (jdbm.getObjectTypeOfGenericObject(id, this.getProjectIdentifier())) {
			case 41:
				return new DBMProductSet(id, this.getProjectIdentifier());
			case 31:
				return new DBMText(id, this.getProjectIdentifier());
			case 2:
				return new DBMSchema(id, this.getProjectIdentifier());
			default:
				return null;
				}
		} else {
			return null;
		}
	}
	
	/**
	 * Backward counterpart of getNextProduct with the same dispatch and null rules.
	 */
	public DBMProduct getPreviousProduct(DBMProduct cur)
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		int curid;
		if (cur != null) {
		  curid = cur.getObjectIdentifier();		  
		} else {
		  curid = -1;
		};
		
		int id = jdbm.getPreviousProductOfProject(this.getObjectIdentifier(), this.getProjectIdentifier(), curid);
		if (id > -1) {
			switch (jdbm.getObjectTypeOfGenericObject(id, this.getProjectIdentifier())) {
			case 41:
				return new DBMProductSet(id, this.getProjectIdentifier());
			case 31:
				return new DBMText(id, this.getProjectIdentifier());
			case 2:
				return new DBMSchema(id, this.getProjectIdentifier());
			default:
				return null;
				}
		} else {
			return null;
		}
	}
	
	/**
	 * Walks products from the first one and returns the first whose type is 41. Each step makes at
	 * least two library calls (the next identifier and its type), so the cost grows with the
	 * number of products before the match. The cast holds only while getObjectType reports the
	 * same code that getFirstProduct dispatched on.
	 */
	public DBMProductSet getFirstProductProductSet()
	{
		for (DBMProduct obj = this.getFirstProduct(); obj != null; obj = this.getNextProduct(obj)) {
			if (obj.getObjectType() == 41) {
				return (DBMProductSet) obj;
			};
		};
		
		return null;
	}

	
	/**
	 * Walks backwards from the last product and returns the nearest product set.
	 */
	public DBMProductSet getLastProductProductSet()
	{
		for (DBMProduct obj = this.getLastProduct(); obj != null; obj = this.getPreviousProduct(obj)) {
			if (obj.getObjectType() == 41) {
				return (DBMProductSet) obj;
			};
		};
		
		return null;
	}

	/**
	 * Starts at the product after cur, so cur itself is never returned; a null cur goes to
	 * getNextProduct, which sends it as -1.
	 */
	public DBMProductSet getNextProductProductSet(DBMProductSet cur)
	{
		for (DBMProduct obj = this.getNextProduct(cur); obj != null; obj = this.getNextProduct(obj)) {
			if (obj.getObjectType() == 41) {
				return (DBMProductSet) obj;
			};
		};
		
		return null;		
	}

	/**
	 * Starts at the product before cur and moves backwards until a type 41 entry or null.
	 */
	public DBMProductSet getPreviousProductProductSet(DBMProductSet cur)
	{
		for (DBMProduct obj = this.getPreviousProduct(cur); obj != null; obj = this.getPreviousProduct(obj)) {
			if (obj.getObjectType() == 41) {
				return (DBMProductSet) obj;
			};
		};
		
		return null;		
	}

	/**
	 * Same forward walk as getFirstProductProductSet, filtering on type 2 and casting to
	 * DBMSchema.
	 */
	public DBMSchema getFirstProductSchema()
	{
		for (DBMProduct obj = this.getFirstProduct(); obj != null; obj = this.getNextProduct(obj)) {
			if (obj.getObjectType() == 2) {
				return (DBMSchema) obj;
			};
		};
		
		return null;	
	}
	
	/**
	 * Backward walk from the last product, filtering on type 2.
	 */
	public DBMSchema getLastProductSchema()
	{
		for (DBMProduct obj = this.getLastProduct(); obj != null; obj = this.getPreviousProduct(obj)) {
			if (obj.getObjectType() == 2) {
				return (DBMSchema) obj;
			};
		};
		
		return null;	
	}

	/**
	 * Skips cur and any non-schema products after it; findSchema uses this with
	 * getFirstProductSchema to visit every schema in order.
	 */
	public DBMSchema getNextProductSchema(DBMSchema cur) 
	{
		for (DBMProduct obj = this.getNextProduct(cur); obj != null; obj = this.getNextProduct(obj)) {
			if (obj.getObjectType() == 2) {
				return (DBMSchema) obj;
			};
		};
		
		return null;	
	}

	/**
	 * Backward walk from the product before cur, filtering on type 2.
	 */
	public DBMSchema getPreviousProductSchema(DBMSchema cur)
	{
		for (DBMProduct obj = this.getPreviousProduct(cur); obj != null; obj = this.getPreviousProduct(obj)) {
			if (obj.getObjectType() == 2) {
				return (DBMSchema) obj;
			};
		};
		
		return null;	
	}
	
	/**
	 * Forward walk filtering on type 31 and casting to DBMText.
	 */
	public DBMText getFirstProductText()
	{
		for (DBMProduct obj = this.getFirstProduct(); obj != null; obj = this.getNextProduct(obj)) {
			if (obj.getObjectType() == 31) {
				return (DBMText) obj;
			};
		};
		
		return null;
	}
	
	/**
	 * Backward walk from the last product, filtering on type 31.
	 */
	public DBMText getLastProductText()
	{
		for (DBMProduct obj = this.getLastProduct(); obj != null; obj = this.getPreviousProduct(obj)) {
			if (obj.getObjectType() == 31) {
				return (DBMText) obj;
			};
		};
		
		return null;
	}
	
	/**
	 * Skips cur and moves forward to the next type 31 product; findText relies on this walk.
	 */
	public DBMText getNextProductText(DBMText cur)
	{
		for (DBMProduct obj = this.getNextProduct(cur); obj != null; obj = this.getNextProduct(obj)) {
			if (obj.getObjectType() == 31) {
				return (DBMText) obj;
			};
		};
		
		return null;
	}

	/**
	 * Backward walk from the product before cur, filtering on type 31.
	 */
	public DBMText getPreviousProductText(DBMText cur)
	{
		for (DBMProduct obj = this.getPreviousProduct(cur); obj != null; obj = this.getPreviousProduct(obj)) {
			if (obj.getObjectType() == 31) {
				return (DBMText) obj;
			};
		};
		
		return null;
	}

	
	/**
	 * Accepts any DBMProduct subtype, since only the identifier is passed; cur must be non-null.
	 */
	public void addFirstProduct(DBMProduct cur)
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		jdbm.addFirstProductOfProject(this.getObjectIdentifier(), this.getProjectIdentifier(), cur.getObjectIdentifier()) ;     
	}
	
	/**
	 * cur is dereferenced directly, and a null prev becomes -1.
	 */
	public void addNextProduct(DBMProduct cur, DBMProduct prev)
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		int previd;
		if (prev != null) {
		  previd = prev.getObjectIdentifier();		  
		} else {
		  previd = -1;
		};
		
		jdbm.addNextProductOfProject(this.getObjectIdentifier(), this.getProjectIdentifier(), cur.getObjectIdentifier(), previd) ;     
	}

	/**
	 * Passes no product identifier, only the project's identifiers.
	 */
	public void removeProduct()
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		jdbm.removeProductOfProject(this.getObjectIdentifier(), this.getProjectIdentifier());
	}

	
	/**
	 * Meta objects need no type dispatch; any identifier above -1 is wrapped as DBMMetaObject.
	 */
	public DBMMetaObject getFirstMetaObject()
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		int id = jdbm.getFirstMetaObjectOfProject(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1) {
			return new DBMMetaObject(id, this.getProjectIdentifier());
		} else {
			return null;
		}
	}

	
	/**
	 * Same rule as getFirstMetaObject, taken from the end.
	 */
	public DBMMetaObject getLastMetaObject()
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		int id = jdbm.getLastMetaObjectOfProject(this.getObjectIdentifier(), this.getProjectIdentifier());
		if (id > -1) {
			return new DBMMetaObject(id, this.getProjectIdentifier());
		} else {
			return null;
		}
	}

	/**
	 * A null cur is sent as -1; negative answers yield null, which ends loops such as the one in
	 * createMetaProperty.
	 */
	public DBMMetaObject getNextMetaObject(DBMMetaObject cur)
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		int curid;
		if (cur != null) {
		  curid = cur.getObjectIdentifier();		  
		} else {
		  curid = -1;
		};
		
		int id = jdbm.getNextMetaObjectOfProject(this.getObjectIdentifier(), this.getProjectIdentifier(), curid);
		if (id > -1) {
			return new DBMMetaObject(id, this.getProjectIdentifier());
		} else {
			return null;
		}
	}
	
	/**
	 * Backward counterpart of getNextMetaObject.
	 */
	public DBMMetaObject getPreviousMetaObject(DBMMetaObject cur)
	{
		DBMLibrary jdbm = new DBMLibrary();
		
		int curid;
		if (cur != null) {
		  curid = cur.getObjectIdentifier();		  
		} else {
		  curid = -1;
		};
		
		int id = jdbm.getPreviousMetaObjectOfProject(this.getObjectIdentifier(), this.getProjectIdentifier(), curid);
		if (id > -1) {
			return new DBMMetaObject(id, this.getProjectIdentifier());
		} else {
			return null;
		}
	}

	/**
	 * Finds the first meta object whose getType() equals objType and returns whatever its
	 * createMetaProperty returns; when none matches, nothing is created and null comes back.
	 * Example: with meta objects of types 5 and 7, objType 7 reaches the second one, while objType
	 * 9 returns null.
	 */
	public DBMMetaProperty createMetaProperty(String name, 
			char type,
			int funct,
			DBMMetaProperty prev,
			short objType)
	{	

		for (DBMMetaObject mo = this.getFirstMetaObject(); mo != null; mo = this.getNextMetaObject(mo)) {
			if (mo.getType() == objType) {
				return mo.createMetaProperty(name, 
						type, 
						funct,
						prev);	
				};
			};
		
		return null;
	}

	/**
	 * Returns the first schema in product order whose name and version both match, ignoring case.
	 * name and version must be non-null because methods are called on them, while a null name or
	 * version on a stored schema just fails to match. Example: findSchema("Orders", "V1") matches
	 * a schema named ORDERS with version v1.
	 */
	public DBMSchema findSchema(String name, String version)
	{
		for (DBMSchema sch = this.getFirstProductSchema(); sch != null; sch = this.getNextProductSchema(sch)) {
			if (name.equalsIgnoreCase(sch.getName()) &&
					version.equalsIgnoreCase(sch.getVersion()))	{
				return sch;
			};
		};
		return null;
	}

	/**
	 * Same case-insensitive match as findSchema, applied to text products through
	 * getFirstProductText and getNextProductText.
	 */
	public DBMText findText(String name, String version)
	{
		for (DBMText txt = this.getFirstProductText(); txt != null; txt = this.getNextProductText(txt)) {
			if (name.equalsIgnoreCase(txt.getName()) &&
					version.equalsIgnoreCase(txt.getVersion()))	{
				return txt;
			};
		};
		return null;
	}

}
