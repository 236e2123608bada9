/*
 * Writes a DocBook XML book that documents a modelling project. docBookGeneration opens a UTF-8
 * writer, collects the project's schema ids, then writes the header, the book info, a project
 * chapter, one chapter per selected data, activity or use-case schema, an optional meta-property
 * chapter and a user-defined domains chapter. Schemas and model objects get a chapter, section or
 * simplesect whose id is "id" plus their object identifier, and cross-references elsewhere are
 * xrefs built in that same form. All output goes line by line through genLine to the shared
 * outputDocument, so the writer must be open before any generate method runs. The params flags
 * choose which chapters and paragraphs appear, and names pass through wellFormed while
 * descriptions pass through wellFormedRef, so ulink elements survive in otherwise escaped text.
 */
package eu.pelnoren.docbook;

import com.velvivo.jidbm.DBMAttribute;
import com.velvivo.jidbm.DBMAttributeOwner;
import com.velvivo.jidbm.DBMCluster;
import com.velvivo.jidbm.DBMCollection;
import com.velvivo.jidbm.DBMCompoundAttribute;
import com.velvivo.jidbm.DBMConcreteObject;
import com.velvivo.jidbm.DBMConstraint;
import com.velvivo.jidbm.DBMConstraintMember;
import com.velvivo.jidbm.DBMConsumption;
import com.velvivo.jidbm.DBMDataObject;
import com.velvivo.jidbm.DBMElement;
import com.velvivo.jidbm.DBMElementRelation;
import com.velvivo.jidbm.DBMEntityType;
import com.velvivo.jidbm.DBMEnvironment;
import com.velvivo.jidbm.DBMGenericObject;
import com.velvivo.jidbm.DBMGroup;
import com.velvivo.jidbm.DBMLibrary;
import com.velvivo.jidbm.DBMMetaObject;
import com.velvivo.jidbm.DBMMetaProperty;
import com.velvivo.jidbm.DBMNoteRelation;
import com.velvivo.jidbm.DBMProcessingUnit;
import com.velvivo.jidbm.DBMProcessingUnitCardinality;
import com.velvivo.jidbm.DBMProcessingUnitOwner;
import com.velvivo.jidbm.DBMProject;
import com.velvivo.jidbm.DBMRelationshipType;
import com.velvivo.jidbm.DBMResource;
import com.velvivo.jidbm.DBMResourceCardinality;
import com.velvivo.jidbm.DBMResourceSubType;
import com.velvivo.jidbm.DBMRole;
import com.velvivo.jidbm.DBMSchema;
import com.velvivo.jidbm.DBMSimpleAttribute;
import com.velvivo.jidbm.DBMState;
import com.velvivo.jidbm.DBMSubType;
import com.velvivo.jidbm.Mapping;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.ListIterator;
import java.util.Vector;

/**
 * One instance writes one document. Its public fields are the state shared by every generate
 * method, and lib resolves objects that are looked up by integer identifier together with the
 * project identifier.
 */
public class dbmDocBookGenerator {
	/**
	 * Null until openOutputDocument runs. genLine writes straight to it, so any generate method
	 * called earlier throws NullPointerException.
	 */
	public PrintWriter outputDocument;
	public DBMProject inputProject;
	public String outputFileName;
	/**
	 * Always ends with the platform file separator, so openOutputDocument can append the file name
	 * directly.
	 */
	public String dirPath;
	public String title, subTitle, author;
	/**
	 * Flags read by the generate methods: dataSchema, processSchema, metaProp, notes,
	 * tableOfContents, viewMapping, semDesc and techDesc. hashTable answers which schema ids are
	 * selected.
	 */
	public GenParameter params;
	/**
	 * Null until initSchemas fills it with the identifiers of the project's products whose object
	 * type is 2; prepareMapping reads it.
	 */
	public Vector<Integer> schemas;
	public DBMLibrary lib = new DBMLibrary();
	/**
	 * Set to the identifier of the data schema whose chapter generateDataSchemaChapter is writing.
	 */
	public int currentSchema;
	/**
	 * Built by prepareMapping. findMappedObjects dereferences it, and its only caller,
	 * generateMappedObjectsParag, calls it only under the same params.viewMapping flag that makes
	 * docBookGeneration build it.
	 */
	private Mapping mapping;
	/**
	 * Decides, for each meta-object identifier and meta-property name, which meta-property values
	 * generateMetaPropTableOfGenObj prints.
	 */
	public MetaPropSelection metaSelection;

	/**
	 * Only stores the settings; no file is opened here. A path without a trailing separator gets
	 * one, so "out" becomes "out/" where the separator is "/", and dirPath + outputFileName is
	 * then a full file path.
	 */
	public dbmDocBookGenerator(DBMProject p, String path, String file,
			GenParameter g, MetaPropSelection metaSelection, String author,
			String title, String subtitle) {
		inputProject = p;
		if (path.endsWith(System.getProperty("file.separator")))
			dirPath = path;
		else
			dirPath = path + System.getProperty("file.separator");
		outputFileName = file;
		params = g;
		this.metaSelection = metaSelection;
		this.author = author;
		this.title = title;
		subTitle = subtitle;
	}

	/**
	 * The user-defined domains live in a schema marked by this exact name and version pair, and
	 * both must match. The project chapter and the schema chapter loops skip this schema, while
	 * generateDomainsChapter searches for it.
	 */
	public boolean isDomainSchema(DBMSchema sch) {

		if (sch.getName().equals("]DOMAINS[")
				&& sch.getVersion().equals("]USER-DEFINED[")) {
			return true;
		} else
			return false;

	}

	/**
	 * Delegates to the selection table in params, keyed by schema identifier. A false answer means
	 * the schema gets no chapter, so generateMappedTableRow and generateStateSection test it
	 * before writing xrefs whose target id would otherwise not exist.
	 */
	public boolean isSelected(int sch) {
		return params.hashTable.isSelected(sch);
	}

	/**
	 * Same test, keyed by the schema's own object identifier.
	 */
	public boolean isSelected(DBMSchema sch) {
		return params.hashTable.isSelected(sch.getObjectIdentifier());
	}

	/**
	 * PrintWriter creates or truncates the file, and UTF-8 matches the encoding named in the XML
	 * declaration that generateHeader writes. A missing directory or an unwritable path surfaces
	 * as FileNotFoundException, which is a kind of IOException.
	 */
	public void openOutputDocument() throws IOException {
		outputDocument = new PrintWriter(dirPath + outputFileName, "UTF-8");
	}

	/**
	 * Flushes and releases the file; docBookGeneration calls it from a finally block, so the file
	 * is closed even when generation throws.
	 */
	public void closeOutputDocument() {
		outputDocument.close();
	}

	/**
	 * Every output line goes through here. println ends it with the platform line separator, and
	 * PrintWriter reports write errors only through checkError, never by throwing.
	 */
	public void genLine(String s) {
		outputDocument.println(s);
	}

	/**
	 * A null date becomes "/", the placeholder this class uses for absent values; otherwise
	 * Date.toString gives the local-time text.
	 */
	public String dateToString(Date d) {
		String s;
		if (d != null)
			s = d.toString();
		else
			s = "/";
		return s;
	}

	/**
	 * @param o
	 *            (Object) The result of meta-property value;
	 * @param c
	 *            Meta property type, which can be A, B, F, N, V.
	 * @return String represents the result
	 */
	public String objToString(Object o, char c) {
		// The letter decides how o is read. 'A' casts to Character and leaves "unknown" for the
		// NUL character, 'B', 'F' and 'N' use string concatenation, and 'V' casts to String, so o
		// must match the letter or a ClassCastException follows. Any other letter returns
		// "unknown". Within this class only generateTableEntryString calls it, always with 'V'.
		String res = "unknown";
		Character car;

		switch (c) {
		case 'A':
			car = (Character) o;
			if (car != 0)
				res = car + "";
			break;
		case 'B':
			res = o + "";
			break;
		case 'F':
			res = o + "";
			break;
		case 'N':
			res = o + "";
			break;
		case 'V':
			res = (String) o;
			break;
		}
		return res;
	}

	/**
	 * @param go
	 *            DBMGenericObject
	 * @return DBMSchema which owns DBMGenericObject, or null when the object
	 *         type is not handled
	 */
	public DBMSchema findGenericObjectSchema(DBMGenericObject go) {

		// Casts to the class that matches the type code and walks up to the owner that knows the
		// schema. A role goes through its relationship type, a group through its data object, an
		// environment through its processing unit and an element relation through its made-of
		// element's processing unit. A resource subtype goes through its generalized resource, and
		// the two cardinality kinds go through their resource or processing unit. Codes not listed
		// fall through to null.
		switch (go.getObjectType()) {
		case 4:
			return ((DBMCollection) go).getSchema();
		case 6:
			return ((DBMCompoundAttribute) go).getSchema();
		case 7:
			return ((DBMSimpleAttribute) go).getSchema();
		case 11:
			return ((DBMEntityType) go).getSchema();
		case 12:
			return ((DBMRelationshipType) go).getSchema();
		case 14:
			return ((DBMRole) go).getRelationshipType().getSchema();
		case 16:
			return ((DBMGroup) go).getDataObject().getSchema();
		case 40:
			return ((DBMProcessingUnit) go).getSchema();
		case 43:
			return ((DBMEnvironment) go).getProcessingUnit().getSchema();
		case 45:
			return ((DBMElementRelation) go).getMadeOfElement()
					.getMadeOfProcessingUnit().getSchema();
		case 47:
			return ((DBMConsumption) go).getSchema();
		case 48:
			return ((DBMResource) go).getSchema();
		case 61:
			return ((DBMState) go).getSchema();
		case 62:
			return ((DBMResourceSubType) go).getGeneralizeResource()
					.getSchema();
		case 66:
			return ((DBMResourceCardinality) go).getResource().getSchema();
		case 68:
			return ((DBMProcessingUnitCardinality) go).getProcessingUnit()
					.getSchema();
		}

		return null;
	}

	/**
	 * @param object
	 *            DBMGenericObject
	 * @return Vector<MapResult> <b>or</b> null
	 *         <p>
	 *         The method returns a result of what the mapping has found for
	 *         object in current project
	 */
	public Vector<MapResult> findMappedObjects(DBMGenericObject object) {
		// Keeps only mapped objects that are neither the object itself nor in the object's own
		// schema, so the paragraph lists counterparts in other schemas. Example: object X in
		// schema 10 mapped to X, Y in schema 10 and Z in schema 20 yields one MapResult holding
		// Z's id and 20. When the mapping returns anything, the object and each mapped object must
		// be of a type findGenericObjectSchema resolves, because their schemas are dereferenced.
		// An empty result is returned as null.
		DBMSchema sch;

		sch = findGenericObjectSchema(object);

		Vector<MapResult> result = new Vector<MapResult>();
		DBMGenericObject mapped[] = mapping.findMapping(object);
		DBMSchema mappedSch;

		if (mapped != null)
			for (int j = 0; j < mapped.length; j++) {
				mappedSch = findGenericObjectSchema(mapped[j]);
				if (!mapped[j].equals(object) && !sch.equals(mappedSch)) {
					result.add(new MapResult(mapped[j].getObjectIdentifier(),
							findGenericObjectSchema(mapped[j])
									.getObjectIdentifier()));
				}
			}

		if (result.size() > 0)
			return result;

		return null;
	}

	/**
	 * Linear search with equals, so two distinct Integer objects holding the same value match. obj
	 * must be non-null because equals is called on it.
	 */
	public static Boolean inListInt(Vector<Integer> list, Integer obj) {
		for (ListIterator<Integer> it = list.listIterator(); it.hasNext();) {
			Integer curObj = it.next();
			if (obj.equals(curObj))
				return true;
		}
		return false;
	}

	/**
	 * Wraps each identifier from schemas in a DBMSchema of this project and hands the list to
	 * Mapping. initSchemas must have run first, or schemas is still null.
	 */
	private void prepareMapping() {
		Vector<DBMSchema> lsch = new Vector<DBMSchema>();

		for (ListIterator<Integer> it = schemas.listIterator(); it.hasNext();)
			lsch.add(new DBMSchema(it.next(), inputProject
					.getProjectIdentifier()));

		mapping = new Mapping(lsch);

	}

	/**
	 * @param max
	 *            maximum cardinality
	 * @return String max cardinality ("N" when unbounded)
	 */
	public String maxToStr(int max) {
		// DBMAttribute.N_CARD marks an unbounded maximum. Example: a role with minimum 0 and
		// maximum N_CARD prints "0-N", while one with maximum 5 prints "0-5". AttFullTypeToStr
		// also passes lengths through here.
		String result;
		if (max == DBMAttribute.N_CARD)
			result = "N";
		else
			result = Integer.toString(max);
		return result;
	}

	/**
	 * @param bool
	 *            The result of a boolean meta-property is <b>true</b>
	 *            <p>
	 *            <b>false</b> otherwise
	 * @return String <b>Yes</b> or <b>No</b>
	 */
	public String boolToYesOrNo(boolean bool) {
		String result;

		if (bool)
			result = "Yes";
		else
			result = "No";

		return result;
	}

	/**
	 * Codes outside the four cases give "/". generatePropertiesDataObject shows this only for
	 * processing units in schemas of type E, C or U.
	 */
	public String ProcessingUnitTypeToStr(char c) {
		String result = "/";

		switch (c) {
		case 'T':
			result = "trigger";
			break;
		case 'M':
			result = "method";
			break;
		case 'P':
			result = "procedure";
			break;
		case 'C':
			result = "predicat";
			break;
		}

		return result;
	}

	/**
	 * Starts from "action", so any code not listed reads as an action. The labels parallel the
	 * activity-diagram cases in objectTypeToString.
	 */
	public String ProcessingUnitModeToStr(char c) {
		String result = "action";

		switch (c) {
		case 'D':
			result = "decision";
			break;
		case 'I':
			result = "initial state";
			break;
		case 'F':
			result = "final state";
			break;
		case 'H':
			result = "horizontal synchronization";
			break;
		case 'V':
			result = "vertical synchronization";
			break;
		case 'R':
			result = "signal receipt";
			break;
		case 'S':
			result = "signal sendind";
			break;
		}

		return result;
	}

	/**
	 * Unlisted codes give "unknown"; the result fills the Type paragraph of an object flow.
	 */
	public String EnvironmentTypeToString(char c) {
		String result = "unknown";

		switch (c) {
		case 'E':
			result = "external";
			break;
		case 'I':
			result = "internal";
			break;
		}

		return result;
	}

	/**
	 * Any code other than I, O or U reads "action". generateObjectFlowSectionOfPU adds an In, Out
	 * or Update link only for those same three codes.
	 */
	public String EnvironmentModeToString(char c) {
		String result = "action";

		switch (c) {
		case 'I':
			result = "input";
			break;
		case 'O':
			result = "output";
			break;
		case 'U':
			result = "update";
			break;
		}

		return result;
	}

	/**
	 * Role aggregation codes; any other code gives "/".
	 */
	public String aggregationToStr(char c) {
		String result = "/";
		switch (c) {
		case 'A':
			result = "aggregation";
			break;
		case 'C':
			result = "composition";
			break;
		}
		return result;
	}

	/**
	 * "/" signals that there is no label. groupFunctionToString relies on this to leave the
	 * constraint type out of its list.
	 */
	public String constTypeToStr(char c) {
		String result = "/";
		switch (c) {
		case 'I':
			result = "reference";
			break;
		case 'N':
			result = "inclusion";
			break;
		case '=':
			result = "equivalence";
			break;
		case 'G':
			result = "generic";
			break;
		case 'V':
			result = "inverse";
			break;
		}
		return result;
	}

	/**
	 * Uses the same letters that generateTableRow and objToString switch on; unlisted letters give
	 * "unknown".
	 */
	public String metaPropTypeToStr(char c) {
		String type = "unknown";
		switch (c) {
		case 'A':
			type = "char";
			break;
		case 'N':
			type = "num";
			break;
		case 'F':
			type = "float";
			break;
		case 'B':
			type = "boolean";
			break;
		case 'V':
			type = "string";
			break;
		}
		return type;
	}

	/**
	 * Walks every meta-property of the meta-object and writes a row for each one the selection
	 * allows. The name comes from nameOfGen, so it is XML-escaped before it serves both as the
	 * selection key and as the lookup name. The return value is always false, and
	 * generateMetaPropertyValues ignores it.
	 */
	public boolean generateMetaPropTableOfGenObj(DBMMetaObject mo,
			DBMGenericObject genObj, String tab) {
		DBMMetaProperty mp;
		String propName;

		for (mp = mo.getFirstMetaProperty(); mp != null; mp = mo
				.getNextMetaProperty(mp)) {
			propName = nameOfGen(mp);

			if (metaSelection.isSelected(mo.getObjectIdentifier(), propName)) {
				generateTableRow(mp, propName, genObj, tab);
			}

		}

		return false;
	}

	/**
	 * Multivalued properties are fetched from lib as an array and written as an inline list;
	 * nothing at all is written when lib returns null. Single values are fetched one at a time. A
	 * NUL character and an empty string count as unset and are skipped, while booleans, integers
	 * and doubles are always written, so false and 0 appear. Strings go through wellFormedRef, so
	 * links typed into them survive.
	 */
	public void generateTableRow(DBMMetaProperty mp, String propName,
			DBMGenericObject genObj, String tab) {
		int type;
		char char_res;
		double double_res;
		boolean bool_res;
		int int_res;
		String string_res;

		// getType returns the letter code as an int, so the char case labels below compare against
		// it directly.
		type = mp.getType();

		// function flag 8: multivalued meta-property
		if (mp.isFunctionConstant(DBMMetaProperty.MULTI_MP)) {
			switch (type) {
			case 'A':
				char[] char_mult;
				char_mult = lib.getMetaPropertyListValueChar(genObj
						.getObjectIdentifier(),
						inputProject.getProjectIdentifier(), propName);
				if (char_mult != null) {
					genLine(tab + "<formalpara><title>" + propName
							+ ":</title><para>");
					generateTableEntryChar(char_mult, tab);
					genLine(tab + "</para></formalpara>");
				}
				break;
			case 'B':
				boolean[] bool_mult;
				bool_mult = lib.getMetaPropertyListValueBoolean(genObj
						.getObjectIdentifier(),
						inputProject.getProjectIdentifier(), propName);
				if (bool_mult != null) {
					genLine(tab + "<formalpara><title>" + propName
							+ ":</title><para>");
					generateTableEntryBool(bool_mult, tab);
					genLine(tab + "</para></formalpara>");
				}
				break;
			case 'N':
				int[] int_mult;
				int_mult = lib.getMetaPropertyListValueInteger(genObj
						.getObjectIdentifier(),
						inputProject.getProjectIdentifier(), propName);
				if (int_mult != null) {
					genLine(tab + "<formalpara><title>" + propName
							+ ":</title><para>");
					generateTableEntryInt(int_mult, tab);
					genLine(tab + "</para></formalpara>");
				}
				break;
			case 'F':
				double[] double_mult;
				double_mult = lib.getMetaPropertyListValueDouble(genObj
						.getObjectIdentifier(),
						inputProject.getProjectIdentifier(), propName);
				if (double_mult != null) {
					genLine(tab + "<formalpara><title>" + propName
							+ ":</title><para>");
					generateTableEntryDouble(double_mult, tab);
					genLine(tab + "</para></formalpara>");
				}
				break;
			case 'V':
				Object[] o_mult;
				o_mult = lib.getMetaPropertyListValueString(genObj
						.getObjectIdentifier(),
						inputProject.getProjectIdentifier(), propName);
				if (o_mult != null) {
					genLine(tab + "<formalpara><title>" + propName
							+ ":</title><para>");
					generateTableEntryString(o_mult, tab);
					genLine(tab + "</para></formalpara>");
				}
				break;
			}
		} else {
			switch (type) {
			case 'A':
				char_res = lib.getMetaPropertyValueChar(genObj
						.getObjectIdentifier(),
						inputProject.getProjectIdentifier(), propName);
				// A NUL character is how an unset char value comes back, so no paragraph is
				// written.
				if (char_res != 0) {
					genLine(tab + "<formalpara><title>" + propName + ":</title><para>"
							+ char_res + "</para></formalpara>");
				}
				break;
			case 'B':
				bool_res = lib.isMetaPropertyValueBoolean(genObj
						.getObjectIdentifier(),
						inputProject.getProjectIdentifier(), propName);
				// Boolean values have no unset state here; false is printed as "false", not "No".
				genLine(tab + "<formalpara><title>" + propName + ":</title><para>"
						+ bool_res + "</para></formalpara>");
				break;
			case 'N':
				int_res = lib.getMetaPropertyValueInteger(genObj
						.getObjectIdentifier(),
						inputProject.getProjectIdentifier(), propName);
				genLine(tab + "<formalpara><title>" + propName + ":</title><para>"
						+ int_res + "</para></formalpara>");
				break;
			case 'F':
				double_res = lib.getMetaPropertyValueDouble(genObj
						.getObjectIdentifier(),
						inputProject.getProjectIdentifier(), propName);
				genLine(tab + "<formalpara><title>" + propName + ":</title><para>"
						+ double_res + "</para></formalpara>");
				break;
			case 'V':
				string_res = lib.getMetaPropertyValueString(genObj
						.getObjectIdentifier(),
						inputProject.getProjectIdentifier(), propName);
				// An empty string is treated as unset and produces no paragraph.
				if (!string_res.equals(""))
					genLine(tab + "<formalpara><title>" + propName + ":</title><para>"
							+ wellFormedRef(string_res) + "</para></formalpara>");
				break;
			}
		}
	}

	/**
	 * Printed only when an attribute's maximum cardinality exceeds 1; unlisted codes give "/".
	 */
	public String setTypeToStr(char c) {
		String type = "/";
		switch (c) {
		case 'S':
			type = "set";
			break;
		case 'B':
			type = "bag";
			break;
		case 'A':
			type = "array";
			break;
		case 'L':
			type = "list";
			break;
		case 'Y':
			type = "unique-array";
			break;
		case 'U':
			type = "unique-list";
			break;
		}
		return type;
	}

	/**
	 * Gives bare type names with no length; AttFullTypeToStr is the variant that adds lengths and
	 * links.
	 */
	public String siAttTypeToStr(char c) {
		String type;
		switch (c) {
		case 'V':
			type = "string";
			break;
		case 'B':
			type = "boolean";
			break;
		case 'N':
			type = "numeric";
			break;
		case 'A':
			type = "char";
			break;
		case 'O':
			type = "object";
			break;
		case 'F':
			type = "float";
			break;
		case 'D':
			type = "date";
			break;
		case 'I':
			type = "index";
			break;
		case 'S':
			type = "sequence";
			break;
		case 'U':
			type = "user-defined";
			break;
		default:
			type = "unknown";
			break;

		}
		return type;

	}

	/**
	 * Compound attributes (type code 6) have no type letter and read "compound". For simple
	 * attributes the length goes through maxToStr, and numerics add decimals only when there are
	 * more than zero: length 10 with 2 decimals gives "numeric(10,2)", and with 0 decimals
	 * "numeric(10)". Object and user-defined types embed an xref to the referenced data object, so
	 * the result is markup and must not be escaped again.
	 */
	public String AttFullTypeToStr(DBMAttribute att) {
		DBMSimpleAttribute siatt;
		String type;

		if (att.getObjectType() == 6)
			type = "compound";
		else {

			// The cast is checked at run time and throws ClassCastException on a mismatch.
			siatt = (DBMSimpleAttribute) att;

			switch (siatt.getType()) {
			case 'V':
				type = "string(" + maxToStr(siatt.getLength()) + ")";
				break;

			case 'B':
				type = "boolean(" + maxToStr(siatt.getLength()) + ")";
				break;

			case 'N':
				type = "numeric(" + maxToStr(siatt.getLength());
				if (siatt.getDecimalNumber() > 0)
					type += "," + siatt.getDecimalNumber();
				type += ")";
				break;

			case 'A':
				type = "char(" + maxToStr(siatt.getLength()) + ")";
				break;

			case 'O':
				if (siatt.getDataObject() != null)
					type = "object type(<xref linkend=\"id"
							+ siatt.getDataObject().getObjectIdentifier()
							+ "\"/>)";
				else
					type = "object type(unknown)";
				break;

			case 'F':
				type = "float(" + maxToStr(siatt.getLength()) + ")";
				break;

			case 'D':
				type = "date(" + maxToStr(siatt.getLength()) + ")";
				break;

			case 'I':
				type = "index(" + maxToStr(siatt.getLength()) + ")";
				break;

			case 'S':
				type = "sequence(" + maxToStr(siatt.getLength()) + ")";
				break;

			case 'U':
				if (siatt.getDataObject() != null)
					type = "user-defined domain(<xref linkend=\"id"
							+ siatt.getDataObject().getObjectIdentifier()
							+ "\"/>)";
				else
					type = "user-defined domain(unknown)";
				break;

			default:
				type = "unknown";
				break;
			}

		}

		return type;
	}

	/**
	 * Unlisted schema types give "unknown".
	 */
	public String schemaTypeToStr(char c) {
		String type = "unknown";
		switch (c) {
		case 'E':
			type = "ER schema";
			break;
		case 'C':
			type = "UML class diagram";
			break;
		case 'A':
			type = "UML activity diagram";
			break;
		case 'U':
			type = "UML use case diagram";
			break;
		}
		return type;

	}

	/**
	 * Gives "Yes" only when every bit of flag is set in funct. Example: funct 12 and flag 8 give
	 * 12 & 8 = 8, so "Yes", while funct 4 gives 0, so "No". A flag of 0 always gives "Yes".
	 */
	public String yesOrNo(int funct, int flag) {
		int binAnd = funct & flag;

		if (binAnd == flag)
			return "Yes";
		else
			return "No";
	}

	/**
	 * The secondary test runs last, so a group carrying both identifier flags is labelled
	 * "Secondary id."; with neither flag the result stays "/".
	 */
	public String groupIdTypeToStr(int func) {
		String type = "/";
		if (trueOrFalse(func, DBMGroup.PRIM_GR))
			type = "Primary id.";
		if (trueOrFalse(func, DBMGroup.SEC_GR))
			type = "Secondary id.";
		return type;
	}

	/**
	 * Same all-bits test as yesOrNo, but returns a boolean.
	 */
	public boolean trueOrFalse(int funct, int flag) {
		int binAnd = funct & flag;

		if (binAnd == flag)
			return true;
		else
			return false;
	}

	/**
	 * Both shorts are widened to int before the AND; typeOfCluster uses this for cluster type
	 * flags.
	 */
	public boolean trueOrFalseShort(short funct, short flag) {
		int binAnd = funct & flag;

		if (binAnd == flag)
			return true;
		else
			return false;
	}

	/**
	 * The checks run in priority order. Coexistence wins over everything, at-least-one together
	 * with exclusive becomes "exactly-one", and each of those two alone gives its own label. No
	 * existence flag gives "/".
	 */
	public String existenceToStr(DBMGroup gr) {
		if (gr.isFunctionConstant(DBMGroup.COEX_GR))
			return "coexistence";
		else if (gr.isFunctionConstant(DBMGroup.AL1_GR)
				&& gr.isFunctionConstant(DBMGroup.EXCL_GR))
			return "exactly-one";
		else if (gr.isFunctionConstant(DBMGroup.AL1_GR))
			return "at-least-one";
		else if (gr.isFunctionConstant(DBMGroup.EXCL_GR))
			return "exclusive";
		return "/";
	}

	/**
	 * Only groups with the user-constraint flag are read. The value of the "User-constraint"
	 * meta-property is cast to String and returned without escaping.
	 */
	public String userConstToStr(DBMGroup gr) {
		String result;
		if (gr.isFunctionConstant(DBMGroup.CST_GR))
			result = (String) gr.getMetaPropertyValue("User-constraint");
		else
			result = "/";
		return result;

	}

	/**
	 * Escapes XML special characters, leaving &lt;ulink&gt; elements as they are.
	 */
	public String wellFormedRef(String s) {
		// Text outside each <ulink ...>...</ulink> span is escaped, and the span itself is copied
		// unchanged, so links typed into descriptions stay markup. Example: "x<y <ulink
		// url='u'>z</ulink>" gives "x&lt;y " followed by the untouched link element.
		String result = "";
		int i, begin;

		// Null passes straight through; callers test the result for null before they use it.
		if (s == null)
			return null;

		i = s.indexOf("<ulink");
		begin = 0;
		while (i != -1 && s.indexOf("</ulink>", i + 1) != -1) {
			result = result + wellFormed(s.substring(begin, i));
			// begin moves past the matching closing tag, which is eight characters long, so the
			// link is copied including "</ulink>" and the scan resumes after it.
			begin = s.indexOf("</ulink>", i + 1);
			begin += 8;
			result = result + s.substring(i, begin);
			i = s.indexOf("<ulink", begin);
		}
		// begin is still 0 only when no closed link was found, and then the whole string is
		// escaped. Otherwise the text after the last link is escaped and appended; an "<ulink"
		// with no "</ulink>" after it is escaped as plain text.
		if (begin == 0)
			result = wellFormed(s);
		else
			result = result + wellFormed(s.substring(begin));
		return result;
	}

	public String wellFormed(String s) {
		String result;

		// Null is returned as null, so concatenating the result into a line would print "null".
		if (s == null)
			return null;
		// The ampersand must be replaced first; otherwise the entities produced below would be
		// escaped again, turning "&lt;" into "&amp;lt;". Example: "a<b & c" becomes "a&lt;b &amp;
		// c". None of these characters is special in a regular expression, so replaceAll acts as a
		// plain replacement here.
		result = s.replaceAll("&", "&amp;");
		result = result.replaceAll(">", "&gt;");
		result = result.replaceAll("<", "&lt;");
		result = result.replaceAll("\"", "&quot;");
		result = result.replaceAll("'", "&apos;");

		return result;
	}

	/**
	 * Writes one member per component, each an xref to the component's id. The caller must open
	 * and close the surrounding simplelist.
	 */
	public void groupCompoTable(DBMGroup gr, String tab) {
		DBMGenericObject genObj;
		genObj = gr.getFirstComponent();
		while (genObj != null) {
			genLine(tab + "  <member><xref linkend=\"id"
					+ genObj.getObjectIdentifier() + "\"/></member>");
			genObj = gr.getNextComponent(genObj);
		}
	}

	/**
	 * Returns the first meta-object of type 11, or null when the project has none; findMetaObject
	 * runs the same search for any type.
	 */
	public DBMMetaObject findEntityTypeMetaObject() {
		DBMMetaObject result = null;
		DBMMetaObject mo;
		boolean trouve = false;
		mo = inputProject.getFirstMetaObject();

		while (mo != null && !trouve) {
			if (mo.getType() == 11) {
				trouve = true;
				result = mo;
			} else
				mo = inputProject.getNextMetaObject(mo);
		}
		return result;
	}

	/**
	 * Same search as findEntityTypeMetaObject, for type 12.
	 */
	public DBMMetaObject findRelTypeMetaObject() {
		DBMMetaObject result = null;
		DBMMetaObject mo;
		boolean trouve = false;
		mo = inputProject.getFirstMetaObject();

		while (mo != null && !trouve) {
			if (mo.getType() == 12) {
				trouve = true;
				result = mo;
			} else
				mo = inputProject.getNextMetaObject(mo);
		}
		return result;
	}

	/**
	 * Same search as findEntityTypeMetaObject, for type 2.
	 */
	public DBMMetaObject findSchemaMetaObject() {
		DBMMetaObject result = null;
		DBMMetaObject mo;
		boolean trouve = false;
		mo = inputProject.getFirstMetaObject();

		while (mo != null && !trouve) {
			if (mo.getType() == 2) {
				trouve = true;
				result = mo;
			} else
				mo = inputProject.getNextMetaObject(mo);
		}
		return result;
	}

	/**
	 * A null array writes a single "/" member, and an empty array leaves a list with no members.
	 * Each value is read as a string through objToString and then passed through wellFormedRef.
	 */
	public void generateTableEntryString(Object[] o, String tab) {
		genLine(tab + "  <simplelist type='inline'>");

		if (o != null)
			for (int i = 0; i < o.length; i++)
				genLine(tab + "    <member>" + wellFormedRef(objToString(o[i], 'V'))
						+ "</member>");
		else
			genLine(tab + "    <member><para>/</para></member>");
		genLine(tab + "  </simplelist>");
	}

	/**
	 * Same layout as generateTableEntryString; numbers are written as Java prints them.
	 */
	public void generateTableEntryInt(int[] mult_int, String tab) {
		genLine(tab + "  <simplelist type='inline'>");

		if (mult_int != null)
			for (int i = 0; i < mult_int.length; i++)
				genLine(tab + "    <member>" + mult_int[i] + "</member>");
		else
			genLine(tab + "    <member><para>/</para></member>");
		genLine(tab + "  </simplelist>");
	}

	/**
	 * Same layout as generateTableEntryString; the characters are written as they are.
	 */
	public void generateTableEntryChar(char[] mult_char, String tab) {
		genLine(tab + "  <simplelist type='inline'>");

		if (mult_char != null)
			for (int i = 0; i < mult_char.length; i++)
				genLine(tab + "    <member>" + mult_char[i] + "</member>");
		else
			genLine(tab + "    <member><para>/</para></member>");
		genLine(tab + "  </simplelist>");
	}

	/**
	 * Same layout as generateTableEntryString; values print as "true" or "false".
	 */
	public void generateTableEntryBool(boolean[] mult_bool, String tab) {
		genLine(tab + "  <simplelist type='inline'>");

		if (mult_bool != null)
			for (int i = 0; i < mult_bool.length; i++)
				genLine(tab + "    <member>" + mult_bool[i] + "</member>");
		else
			genLine(tab + "    <member><para>/</para></member>");
		genLine(tab + "  </simplelist>");
	}

	/**
	 * Same layout as generateTableEntryString; values use Java's double formatting, so 2.0 prints
	 * as "2.0".
	 */
	public void generateTableEntryDouble(double[] mult_double, String tab) {
		genLine(tab + "  <simplelist type='inline'>");

		if (mult_double != null)
			for (int i = 0; i < mult_double.length; i++)
				genLine(tab + "    <member>" + mult_double[i] + "</member>");
		else
			genLine(tab + "    <member><para>/</para></member>");
		genLine(tab + "  </simplelist>");
	}

	/**
	 * Must be the first output. The XML declaration names UTF-8 to match the writer, and the
	 * DOCTYPE ties the file to the DocBook XML 4.4 DTD, which defines the book, section and xref
	 * elements written below.
	 */
	public void generateHeader() {
		genLine("<?xml version='1.0' encoding=\"UTF-8\"?>");
		genLine("<!DOCTYPE book PUBLIC \"-//OASIS//DTD DocBook XML V4.4//EN\"");
		genLine("          \"http://www.oasis-open.org/docbook/xml/4.4/docbookx.dtd\">");
	}

	/**
	 * One Date serves as both the date and the publication date, so the two agree. Title, subtitle
	 * and author are escaped, and the whole author string goes into firstname. The toc element is
	 * written only when params.tableOfContents is set.
	 */
	public void generateBookInfo() {
		Date mydate = new Date();
		genLine("  <title>" + wellFormed(title) + "</title>");
		genLine("  <bookinfo>");
		genLine("    <date>" + dateToString(mydate) + "</date>");
		genLine("    <title>DB-MAIN DocBook Documentation</title>");
		genLine("    <subtitle>" + wellFormed(subTitle) + "</subtitle>");
		genLine("    <author>");
		genLine("      <firstname>" + wellFormed(author) + "</firstname>");
		genLine("    </author>");
		genLine("    <pubdate>Creation date: " + dateToString(mydate)
				+ "</pubdate>");
		genLine("  </bookinfo>");
		if (params.tableOfContents) {
			genLine("  <toc>");
			genLine("    <title>Table of Contents</title>");
			genLine("  </toc>");
			}
	}

	/**
	 * The Owner paragraph links the schema for type codes 11, 12, 61 and 47, and links the
	 * processing-unit owner for type 40. Processing units also get a Type paragraph in schemas of
	 * type E, C or U and a Mode paragraph in schemas of type A. Meta-properties, descriptions and
	 * notes follow in that order, all at the same indent.
	 */
	public void generatePropertiesDataObject(DBMDataObject dataObj) {
		String shortName;

		if (dataObj.getObjectType() == 11
				|| dataObj.getObjectType() == 12
				|| dataObj.getObjectType() == 61
				|| dataObj.getObjectType() == 47) {
			genLine("         <formalpara><title>Owner:</title>");
			genLine("         <para><xref linkend=\"id"
					+ dataObj.getSchema().getObjectIdentifier() + "\"/></para>");
			genLine("         </formalpara>");
		}

		if (dataObj.getObjectType() == 40)
			genLine("         <formalpara><title>Owner:</title><para><xref linkend=\"id"
					+ ((DBMProcessingUnit) dataObj).getProcessingUnitOwner()
							.getObjectIdentifier() + "\"/></para></formalpara>");

		shortName = dataObj.getShortName();
		if (shortName.length() > 0)
			genLine("             <formalpara><title>Short Name:</title><para>"
					+ wellFormed(shortName) + "</para></formalpara>");

		if (dataObj.getObjectType() == 40) {
			if (dataObj.getSchema().getType() == 'E'
					|| dataObj.getSchema().getType() == 'C'
					|| dataObj.getSchema().getType() == 'U') {
				genLine("         <formalpara><title>Type:</title><para>"
						+ ProcessingUnitTypeToStr(((DBMProcessingUnit) dataObj)
								.getType()) + "</para></formalpara>");
			}
			if (dataObj.getSchema().getType() == 'A')
				genLine("         <formalpara><title>Mode:</title><para>"
						+ ProcessingUnitModeToStr(((DBMProcessingUnit) dataObj)
								.getMode()) + "</para></formalpara>");
		}

		generateMetaPropertyValues(dataObj, "         ");
		generateDescriptions(dataObj, "         ");
		generateNotes(dataObj, "         ");
	}

	/**
	 * Does nothing unless params.metaProp is set, and also does nothing when no meta-object
	 * matches the object's type code.
	 */
	public void generateMetaPropertyValues(DBMGenericObject go, String tab) {
		DBMMetaObject mo;

		if (params.metaProp) {
			mo = findMetaObject(go);
			if (mo != null)
				generateMetaPropTableOfGenObj(mo, go, tab);
		}
	}

	/**
	 * Collections always show their schema as owner. They then get the same optional short name,
	 * meta-property, description and note paragraphs as other data objects.
	 */
	public void generateGeneralInfoCollection(DBMCollection coll) {
		String shortName;

		genLine("         <formalpara><title>Owner:</title>");
		genLine("         <para><xref linkend=\"id"
				+ coll.getSchema().getObjectIdentifier() + "\"/></para>");
		genLine("         </formalpara>");

		shortName = coll.getShortName();
		if (shortName.length() > 0)
			genLine("             <formalpara><title>Short Name:</title><para>"
					+ wellFormed(shortName) + "</para></formalpara>");

		generateMetaPropertyValues(coll, "         ");
		generateDescriptions(coll, "         ");
		generateNotes(coll, "         ");
	}

	/**
	 * Writes one informal table per meta-object that has at least one meta-property. trouve
	 * records that the table head was written, so the table is opened at the first property and
	 * closed only if it was opened. The chapter wrapper is written even when no meta-object has
	 * properties. Names come escaped from nameOfGen and descriptions through wellFormedRef, and a
	 * missing description leaves an empty cell so every row keeps six entries.
	 */
	public void generateMetaPropertyChapter() {
		boolean trouve;
		DBMMetaObject mo;
		DBMMetaProperty mp;
		String updatable, multivalued, predefined, sem;
		int funct;

		genLine("  <chapter>");
		genLine("    <title>User-defined properties</title>");
		for (mo = inputProject.getFirstMetaObject(); mo != null; mo = inputProject
				.getNextMetaObject(mo)) {

			trouve = false;
			for (mp = mo.getFirstMetaProperty(); mp != null; mp = mo
					.getNextMetaProperty(mp)) {

				if (!trouve) {

					genLine("    <simplesect>");
					genLine("      <title>" + wellFormed(mo.getName()) + "</title>");
					genLine("      <informaltable frame=\"all\">");
					genLine("        <tgroup cols=\"6\" align=\"left\" colsep=\"5\" rowsep=\"5\">");
					genLine("          <thead>");
					genLine("            <row>");
					genLine("              <entry>Name</entry>");
					genLine("              <entry>Type</entry>");
					genLine("              <entry>Updatable</entry>");
					genLine("              <entry>Multivalued</entry>");
					genLine("              <entry>Predefined</entry>");
					genLine("              <entry>Description</entry>");
					genLine("            </row>");
					genLine("          </thead>");
					genLine("          <tbody>");
					trouve = true;
				}

				funct = mp.getFunction();

				updatable = yesOrNo(funct, DBMMetaProperty.MODIF_MP);
				multivalued = yesOrNo(funct, DBMMetaProperty.MULTI_MP);
				predefined = yesOrNo(funct, DBMMetaProperty.PREDEF_MP);

				genLine("            <row>");
				genLine("              <entry>" + nameOfGen(mp) + "</entry>");
				genLine("              <entry>"
						+ metaPropTypeToStr(mp.getType()) + "</entry>");
				genLine("              <entry>" + updatable + "</entry>");
				genLine("              <entry>" + multivalued + "</entry>");
				genLine("              <entry>" + predefined + "</entry>");

				sem = wellFormedRef(mp.getSemanticDescription());
				if (sem != null && !sem.equals(""))
					genLine("              <entry>" + sem + "</entry>");
				else
					genLine("              <entry></entry>");

				genLine("            </row>");

			}
			if (trouve) {
				genLine("          </tbody>");
				genLine("        </tgroup>");
				genLine("      </informaltable>");
				genLine("    </simplesect>");
			}
		}
		genLine("  </chapter>");
	}

	public void generateDomainsChapter() {
		DBMSchema sch;
		DBMEntityType ent;

		// The loop body is empty: the loop stops at the first domain schema, or leaves sch null
		// when there is none.
		for (sch = inputProject.getFirstProductSchema(); sch != null
				&& !isDomainSchema(sch); sch = inputProject
				.getNextProductSchema(sch))
			;
		if (sch != null) {
			// Only the first entity type of the domain schema is read, and the chapter appears
			// only if that entity type has attributes. Its attributes are listed first, and then
			// each one gets a simplesect.
			ent = sch.getFirstDataObjectEntityType();
			if (ent != null && ent.getFirstAttribute() != null) {
				genLine("  <chapter>");
				genLine("    <title>User-defined domains</title>");
				genLine("      <formalpara>");
				genLine("        <title>Attributes:</title>");
				generateAttributeContent(ent);
				genLine("      </formalpara>");
				generateAttributesSectionOfAttributeOwner(ent);
				genLine("  </chapter>");
			}
		}
	}

	/**
	 * The schema list covers every schema except the domain schema. Selected schemas become xrefs
	 * to their chapter id. The others are printed as names, with "/version" when a version is set,
	 * so name "Orders" with version "2" and type E prints "Orders/2 [ER schema]".
	 */
	public void generateProjectChapter() {
		DBMSchema sch;
		String shortName;

		genLine("  <chapter>");
		genLine("    <title>Project " + wellFormed(inputProject.getName()) + "</title>");
		genLine("    <indexterm>");
		genLine("      <primary>Project</primary>");
		genLine("      <secondary>" + wellFormed(inputProject.getName()) + "</secondary>");
		genLine("    </indexterm>");

		shortName = inputProject.getShortName();
		if (shortName.length() > 0)
			genLine("    <formalpara><title>Short name:</title><para>"
					+ wellFormed(shortName) + "</para></formalpara>");
		genLine("    <formalpara><title>Creation date:</title><para>"
				+ dateToString(inputProject.getCreationDate())
				+ "</para></formalpara>");

		generateMetaPropertyValues(inputProject, "    ");
		generateDescriptions(inputProject, "    ");
		generateNotes(inputProject, "    ");

		genLine("    <formalpara><title>Schemas:</title>");
		genLine("      <para>");
		genLine("        <simplelist type='vert'>");
		for (sch = inputProject.getFirstProductSchema(); sch != null; sch = inputProject
				.getNextProductSchema(sch))
			if (!isDomainSchema(sch)) {
				if (isSelected(sch.getObjectIdentifier()))
					genLine("          <member><para><xref linkend=\"id"
							+ sch.getObjectIdentifier() + "\"/> ["
							+ schemaTypeToStr(sch.getType()) + "]</para></member>");
				else {
					if (sch.getVersion() != null && !sch.getVersion().equals(""))
						genLine("          <member><para>" + nameOfGen(sch)
								+ "/" + sch.getVersion() + " ["
								+ schemaTypeToStr(sch.getType()) + "]</para></member>");
					else
						genLine("          <member><para>" + nameOfGen(sch)
								+ " [" + schemaTypeToStr(sch.getType())
								+ "]</para></member>");
				}
			}
		genLine("        </simplelist>");
		genLine("      </para>");
		genLine("    </formalpara>");
		genLine("  </chapter>");
	}

	/**
	 * Notes are counted first because the count picks the layout. One note gives "Note:" with an
	 * inline list, and more give "Notes:" with a vertical list and para-wrapped members. Notes
	 * with empty text are skipped but still counted, so the wrapper can hold fewer members than
	 * the count. Nothing is written when params.notes is off or the object has no notes.
	 */
	public void generateNotes(DBMGenericObject go, String tab) {
		DBMNoteRelation note;
		int i;
		String n;

		if (params.notes) {
			note = go.getFirstNoteRelation();
			i = 0;
			while (note != null) {
				i++;
				note = go.getNextNoteRelation(note);
			}

			note = go.getFirstNoteRelation();
			if (i == 1)
				genLine(tab + "<formalpara><title>Note:</title><para><simplelist type='inline'>");
			if (i > 1)
				genLine(tab + "<formalpara><title>Notes:</title><para><simplelist type='vert'>");
			while (note != null) {
				n = wellFormedRef(note.getNote().getDescription());
				if (n != null && !n.equals("")) {
					if (i > 1)
						genLine(tab + "    <member><para>" + n + "</para></member>");
					else
						genLine(tab + "    <member>" + n + "</member>");
				}
				note = go.getNextNoteRelation(note);
			}
			if (i >= 1)
				genLine(tab + "</simplelist></para></formalpara>");
		}
	}

	/**
	 * A schema gets a data chapter only when it is not the domain schema, has object type 2, is of
	 * type E or C, and is selected.
	 */
	public void generateDataSchemaChapters() {
		DBMSchema sch;

		for (sch = inputProject.getFirstProductSchema(); sch != null; sch = inputProject
				.getNextProductSchema(sch))
			if (!isDomainSchema(sch)
					&& sch.getObjectType() == 2
					&& (sch.getType() == 'E' || sch.getType() == 'C')
					&& isSelected(sch))
				generateDataSchemaChapter(sch);
	}

	/**
	 * Activity diagrams are the selected schemas of type A, excluding the domain schema.
	 */
	public void generateUMLActivityDiagramChapters() {
		DBMSchema sch;

		for (sch = inputProject.getFirstProductSchema(); sch != null; sch = inputProject
				.getNextProductSchema(sch))
			if (!isDomainSchema(sch)
					&& sch.getType() == 'A'
					&& isSelected(sch))
				generateUMLActivityDiagramSchemaChapter(sch);
	}

	/**
	 * Use-case diagrams are the selected schemas of type U, excluding the domain schema.
	 */
	public void generateUMLUseCaseDiagramChapters() {
		DBMSchema sch;

		for (sch = inputProject.getFirstProductSchema(); sch != null; sch = inputProject
				.getNextProductSchema(sch))
			if (!isDomainSchema(sch)
					&& sch.getType() == 'U'
					&& isSelected(sch))
				generateUMLUseCaseDiagramChapter(sch);
	}

	/**
	 * The chapter id, "id" plus the schema identifier, is what the project chapter's xrefs point
	 * to. Use cases, actors and associations follow the properties section, each in its own
	 * sections.
	 */
	public void generateUMLUseCaseDiagramChapter(DBMSchema sch) {

		genLine("  <chapter id=\"id" + sch.getObjectIdentifier()
				+ "\" xreflabel=\"" + nameOfGen(sch, true) + "\">");
		genLine("    <title>" + objectTypeToString(sch) + " "
				+ nameOfGen(sch, true) + "</title>");
		genLine("    <indexterm>");
		genLine("      <primary>Schema</primary>");
		genLine("      <secondary>" + nameOfGen(sch, true) + "</secondary>");
		genLine("    </indexterm>");

		generateSchemaProperties(sch);
		generateUseCaseSections(sch);
		generateActorSections(sch);
		generateAssociationSections(sch);
		
		genLine("  </chapter>");
	}

	/**
	 * After the properties section, processing units, object states and then the schema's
	 * variables each get sections. The variables are the attributes of the schema's first entity
	 * type.
	 */
	public void generateUMLActivityDiagramSchemaChapter(DBMSchema sch) {

		genLine("  <chapter id=\"id" + sch.getObjectIdentifier()
				+ "\" xreflabel=\"" + nameOfGen(sch, true) + "\">");
		genLine("    <title>" + objectTypeToString(sch) + " "
				+ nameOfGen(sch, true) + "</title>");
		genLine("    <indexterm>");
		genLine("      <primary>Schema</primary>");
		genLine("      <secondary>" + nameOfGen(sch, true) + "</secondary>");
		genLine("    </indexterm>");

		generateSchemaProperties(sch);
		generateProcUnitSectionsOfProcessingSchema(sch);
		generateStateSectionsOfProcessingSchema(sch);
		generateObjectStateSectionsOfProcessingSchema(sch);
		
		genLine("  </chapter>");

	}

	/**
	 * Records the schema in currentSchema, then writes the properties, entity types, relationship
	 * types and collections in that order.
	 */
	public void generateDataSchemaChapter(DBMSchema sch) {

		currentSchema = sch.getObjectIdentifier();

		genLine("  <chapter id=\"id" + sch.getObjectIdentifier()
				+ "\" xreflabel=\"" + nameOfGen(sch, true) + "\">");
		genLine("    <title>" + objectTypeToString(sch) + " "
				+ nameOfGen(sch, true) + "</title>");
		genLine("    <indexterm>");
		genLine("      <primary>Schema</primary>");
		genLine("      <secondary>" + nameOfGen(sch, true) + "</secondary>");
		genLine("    </indexterm>");

		generateSchemaProperties(sch);
		generateEntityTypeSectionOfSchema(sch);
		generateRelTypeSectionOfSchema(sch);
		generateCollSectionOfSchema(sch);

		genLine("  </chapter>");
	}

	/**
	 * Each processing unit of the activity diagram gets a full section, with its control and
	 * object flows.
	 */
	public void generateProcUnitSectionsOfProcessingSchema(DBMSchema sch) {

		DBMProcessingUnit proc;
		for (proc = sch.getFirstProcessingUnit(); proc != null; proc = sch
				.getNextProcessingUnit(proc))
			generateProcUnitSection(proc);

	}
	
	/**
	 * Use cases are the processing units of the schema.
	 */
	public void generateUseCaseSections(DBMSchema sch) {
		DBMProcessingUnit proc;
		for (proc = sch.getFirstProcessingUnit(); proc != null; proc = sch
				.getNextProcessingUnit(proc))
			generateUseCaseSection(proc);	
	}
	
	/**
	 * Actors are the schema's resource data objects.
	 */
	public void generateActorSections(DBMSchema sch) {
		DBMResource res;
		for (res = sch.getFirstDataObjectResource(); res != null; res = sch
				.getNextDataObjectResource(res))
			generateActorSection(res);	
	}
	
	/**
	 * Associations are the schema's consumption data objects.
	 */
	public void generateAssociationSections(DBMSchema sch) {
		DBMConsumption cons;
		for (cons = sch.getFirstDataObjectConsumption(); cons != null; cons = sch
				.getNextDataObjectConsumption(cons))
			generateAssociationSection(cons);
	}

	/**
	 * Each actor section holds its properties, mapped objects, subtype and role lists, and then a
	 * simplesect for each subtype in its specialize list.
	 */
	public void generateActorSection(DBMResource res) {
		
		
		genLine("    <section id=\"id" + res.getObjectIdentifier()
				+ "\" xreflabel=\"" + nameOfGen(res) + "\">");
		 	genLine("      <title>" + objectTypeToString(res) + " " + nameOfGen(res)
				+ "</title>");

		generatePropertiesDataObject(res);
		generateMappedObjectsParag(res);
		generateContentActor(res);
		generateActorGeneralizationSection(res);
		
		genLine("    </section>");


	}
	
	/**
	 * The association section ends with one simplesect for each side that is present. Their ids
	 * are the targets of the role xrefs written by generateContentAssociation.
	 */
	public void generateAssociationSection(DBMConsumption cons) {
		
		genLine("    <section id=\"id" + cons.getObjectIdentifier()
				+ "\" xreflabel=\"" + nameOfGen(cons) + "\">");
		 	genLine("      <title>" + objectTypeToString(cons) + " " + nameOfGen(cons)
				+ "</title>");
		
		generatePropertiesDataObject(cons);
		generateMappedObjectsParag(cons);	
		generateContentAssociation(cons);
		generateAssociationRoleSections(cons);
		
		genLine("    </section>");


		
	}
	
	/**
	 * The relation simplesects written by generateUseCaseRelationsSectionOfPU carry the ids that
	 * the lists from generateContentUseCase link to.
	 */
	public void generateUseCaseSection(DBMProcessingUnit proc) {
		genLine("    <section id=\"id" + proc.getObjectIdentifier()
				+ "\" xreflabel=\"" + nameOfGen(proc) + "\">");
		 	genLine("      <title>" + objectTypeToString(proc) + " " + nameOfGen(proc)
				+ "</title>");
		
		generatePropertiesDataObject(proc);
		generateMappedObjectsParag(proc);
		generateContentUseCase(proc);
		generateUseCaseRelationsSectionOfPU(proc);
		
		genLine("    </section>");


	}

	/**
	 * Control and object-flow simplesects are nested in the processing unit's section. Their ids
	 * are the targets of the Call and Object flow lists written just before them.
	 */
	public void generateProcUnitSection(DBMProcessingUnit proc) {
		genLine("      <section id=\"id" + proc.getObjectIdentifier()
				+ "\" xreflabel=\"" + nameOfGen(proc) + "\">");
		genLine("        <title>" + objectTypeToString(proc) + " "
				+ nameOfGen(proc) + "</title>");

		generatePropertiesDataObject(proc);
		generateMappedObjectsParag(proc);
		generateContentActionState(proc);
		generateControlFlowSectionOfPU(proc);
		generateObjectFlowSectionOfPU(proc);

		genLine("      </section>");

	}

	/**
	 * Each list is opened when its first element exists and closed right after the last element,
	 * when the next lookup returns null; an empty list writes nothing. Example: two
	 * specializations give the header, two items, and then the closing tags after the second item.
	 */
	public void generateContentActor(DBMResource res) {
		DBMResourceSubType tempRes;
		DBMResourceCardinality resrole;

		tempRes = res.getFirstSpecializeResourceSubType();
		if (tempRes != null)
			genLine("        <formalpara><title>Specializations:</title><para><itemizedlist mark='none' spacing='compact'>");
		while (tempRes != null) {
			genLine("          <listitem><para><xref linkend=\"id"
					+ tempRes.getObjectIdentifier()
					+ "\"/> specialization of <xref linkend=\"id"
					+ tempRes.getGeneralizeResource().getObjectIdentifier()
					+ "\"/></para></listitem>");
			tempRes = res.getNextSpecializeResourceSubType(tempRes);
			if (tempRes == null)
				genLine("        </itemizedlist></para></formalpara>");
		}

		tempRes = res.getFirstGeneralizeResourceSubType();
		if (tempRes != null)
			genLine("        <formalpara><title>Generalizations:</title><para><itemizedlist mark='none' spacing='compact'>");
		while (tempRes != null) {
			genLine("          <listitem><para><xref linkend=\"id"
					+ tempRes.getObjectIdentifier()
					+ "\"/> generalization of <xref linkend=\"id"
					+ tempRes.getSpecializeResource().getObjectIdentifier()
					+ "\"/></para></listitem>");
			tempRes = res.getNextGeneralizeResourceSubType(tempRes);
			if (tempRes == null)
				genLine("        </itemizedlist></para></formalpara>");
		}

		resrole = res.getFirstResourceCardinality();
		if (resrole != null)
			genLine("        <formalpara><title>Roles:</title><para><itemizedlist mark='none' spacing='compact'>");
		while (resrole != null) {
			genLine("          <listitem><para><xref linkend=\"id"
					+ resrole.getObjectIdentifier()
					+ "\"/> role of <xref linkend=\"id"
					+ resrole.getConsumption().getObjectIdentifier()
					+ "\"/></para></listitem>");
			resrole = res.getNextResourceCardinality(resrole);
			if (resrole == null)
				genLine("        </itemizedlist></para></formalpara>");
		}
	}
	
	public void generateContentUseCase(DBMProcessingUnit pu) {
		DBMElement el;
		DBMElementRelation rel;
		DBMProcessingUnit pu1;
		DBMElement el1;
		DBMProcessingUnitCardinality purole;

		
		for (el = pu.getFirstMadeOfElement(); el != null; el = pu
				.getNextMadeOfElement(el))
			if (el.getType() == 'E') {
				rel = el.getFirstMadeOfElementRelation();
				if (rel != null)
					genLine("        <formalpara><title>Extend to:</title><para><itemizedlist mark='none' spacing='compact'>");
				while (rel != null) {
					el1 = rel.getPartOfElement();
					pu1 = el1.getInvokeProcessingUnit();
					genLine("          <listitem><para><xref linkend=\"id"
							+ rel.getObjectIdentifier()
							+ "\"/> extend to <xref linkend=\"id"
							+ pu1.getObjectIdentifier() + "\"/></para></listitem>");

					rel = el.getNextMadeOfElementRelation(rel);
					if (rel == null)
						genLine("        </itemizedlist></para></formalpara>");
				}
			}

		for (el = pu.getFirstInvokeElement(); el != null; el = pu
				.getNextInvokeElement(el))
			if (el.getType() == 'X') {
				rel = el.getFirstPartOfElementRelation();
				if (rel != null)
					genLine("        <formalpara><title>Augmented by:</title><para><itemizedlist mark='none' spacing='compact'>");
				while (rel != null) {
					el1 = rel.getMadeOfElement();
					pu1 = el1.getMadeOfProcessingUnit();
					genLine("          <listitem><para><xref linkend=\"id"
							+ rel.getObjectIdentifier()
							+ "\"/> augmented by <xref linkend=\"id"
							+ pu1.getObjectIdentifier() + "\"/></para></listitem>");

					rel = el.getNextPartOfElementRelation(rel);
					if (rel == null)
						genLine("        </itemizedlist></para></formalpara>");
				}
			}

		for (el = pu.getFirstMadeOfElement(); el != null; el = pu
				.getNextMadeOfElement(el))
			if (el.getType() == 'I') {
				rel = el.getFirstMadeOfElementRelation();
				if (rel != null)
					genLine("        <formalpara><title>Include:</title><para><itemizedlist mark='none' spacing='compact'>");
				while (rel != null) {
					el1 = rel.getPartOfElement();
					pu1 = el1.getInvokeProcessingUnit();
					genLine("          <listitem><para><xref linkend=\"id"
							+ rel.getObjectIdentifier()
							+ "\"/> include <xref linkend=\"id"
							+ pu1.getObjectIdentifier() + "\"/></para></listitem>");

					rel = el.getNextMadeOfElementRelation(rel);
					if (rel == null)
						genLine("        </itemizedlist></para></formalpara>");
				}
			}

		for (el = pu.getFirstInvokeElement(); el != null; el = pu
				.getNextInvokeElement(el))
			if (el.getType() == 'N') {
				rel = el.getFirstPartOfElementRelation();
				if (rel != null)
					genLine("        <formalpara><title>Included in:</title><para><itemizedlist mark='none' spacing='compact'>");
				while (rel != null) {
					el1 = rel.getMadeOfElement();
					pu1 = el1.getMadeOfProcessingUnit();
					genLine("          <listitem><para><xref linkend=\"id"
							+ rel.getObjectIdentifier()
							+ "\"/> included in <xref linkend=\"id"
							+ pu1.getObjectIdentifier() + "\"/></para></listitem>");

					rel = el.getNextPartOfElementRelation(rel);
					if (rel == null)
						genLine("        </itemizedlist></para></formalpara>");
				}
			}
		
		for (el = pu.getFirstMadeOfElement(); el != null; el = pu
				.getNextMadeOfElement(el))
			if (el.getType() == 'G') {
				rel = el.getFirstMadeOfElementRelation();
				if (rel != null)
					genLine("        <formalpara><title>Generalizations:</title><para><itemizedlist mark='none' spacing='compact'>");
				while (rel != null) {
					el1 = rel.getPartOfElement();
					pu1 = el1.getInvokeProcessingUnit();
					genLine("          <listitem><para><xref linkend=\"id"
							+ rel.getObjectIdentifier()
							+ "\"/> specialization of <xref linkend=\"id"
							+ pu1.getObjectIdentifier() + "\"/></para></listitem>");

					rel = el.getNextMadeOfElementRelation(rel);
					if (rel == null)
						genLine("        </itemizedlist></para></formalpara>");
				}
			}

		for (el = pu.getFirstInvokeElement(); el != null; el = pu
				.getNextInvokeElement(el))
			if (el.getType() == 'R') {
				rel = el.getFirstPartOfElementRelation();
				if (rel != null)
					genLine("        <formalpara><title>Specializations:</title><para><itemizedlist mark='none' spacing='compact'>");
				while (rel != null) {
					el1 = rel.getMadeOfElement();
					pu1 = el1.getMadeOfProcessingUnit();
					genLine("          <listitem><para><xref linkend=\"id"
							+ rel.getObjectIdentifier()
							+ "\"/> generalization of <xref linkend=\"id"
							+ pu1.getObjectIdentifier() + "\"/></para></listitem>");

					rel = el.getNextPartOfElementRelation(rel);
					if (rel == null)
						genLine("        </itemizedlist></para></formalpara>");
				}
			}
		
		purole = pu.getFirstProcessingUnitCardinality();
		if (purole != null)
			genLine("        <formalpara><title>Roles:</title><para><itemizedlist mark='none' spacing='compact'>");
		while (purole != null) {
			genLine("          <listitem><para><xref linkend=\"id"
					+ purole.getObjectIdentifier()
					+ "\"/> role of <xref linkend=\"id"
					+ purole.getConsumption().getObjectIdentifier()
					+ "\"/></para></listitem>");
			purole = pu.getNextProcessingUnitCardinality(purole);
			if (purole == null)
				genLine("        </itemizedlist></para></formalpara>");
		}	
		
		
	}
	
	/**
	 * A missing side is left out. Each present side prints its cardinality through maxToStr, for
	 * example "[1-N]", followed by a link to the object that plays it.
	 */
	public void generateContentAssociation(DBMConsumption cons) {
		DBMProcessingUnitCardinality purol;
		DBMResourceCardinality resrol;
		
		purol = cons.getProcessingUnitCardinality();
		if(purol != null) 
			genLine("        <formalpara><title>Use case role:</title><para><xref linkend=\"id" + purol.getObjectIdentifier() + "\"/> [" +
					purol.getMinimumCardinality() + "-" + maxToStr(purol.getMaximumCardinality()) + "] in <xref linkend=\"id" + 
					purol.getProcessingUnit().getObjectIdentifier() + "\"/></para></formalpara>");
		
		resrol = cons.getResourceCardinality();
		if(resrol != null)
			genLine("        <formalpara><title>Actor role:</title><para><xref linkend=\"id" + resrol.getObjectIdentifier() + "\"/> [" +
				resrol.getMinimumCardinality() + "-" + maxToStr(resrol.getMaximumCardinality()) + "] in <xref linkend=\"id" + 
				resrol.getResource().getObjectIdentifier() + "\"/></para></formalpara>");
	}

	/**
	 * Outgoing calls come from made-of elements of type C, and incoming calls from invoke elements
	 * of type A. Every environment of the unit is listed with its mode, and the "of" link to a
	 * state is added only when the environment has a state.
	 */
	public void generateContentActionState(DBMProcessingUnit proc) {
		DBMElement elemSource;
		DBMElement elem2, elem1;
		DBMElementRelation subElem, rel;
		DBMProcessingUnit procTarget, pu1;
		DBMEnvironment env;
		DBMState state;

		for (elemSource = proc.getFirstMadeOfElement(); elemSource != null; elemSource = proc
				.getNextMadeOfElement(elemSource))
			if (elemSource.getType() == 'C') {
				subElem = elemSource.getFirstMadeOfElementRelation();
				if (subElem != null)
					genLine("        <formalpara><title>Call:</title><para><itemizedlist mark='none' spacing='compact'>");
				while (subElem != null) {
					elem2 = subElem.getPartOfElement();
					procTarget = elem2.getInvokeProcessingUnit();
					genLine("          <listitem><para><xref linkend=\"id"
							+ subElem.getObjectIdentifier()
							+ "\"/> call <xref linkend=\"id"
							+ procTarget.getObjectIdentifier()
							+ "\"/></para></listitem>");
					subElem = elemSource.getNextMadeOfElementRelation(subElem);
					if (subElem == null)
						genLine("        </itemizedlist></para></formalpara>");
				}
			}

		for (elemSource = proc.getFirstInvokeElement(); elemSource != null; elemSource = proc
				.getNextInvokeElement(elemSource))
			if (elemSource.getType() == 'A') {
				rel = elemSource.getFirstPartOfElementRelation();
				if (rel != null)
					genLine("        <formalpara><title>Called by:</title><para><itemizedlist mark='none' spacing='compact'>");
				while (rel != null) {
					elem1 = rel.getMadeOfElement();
					pu1 = elem1.getMadeOfProcessingUnit();
					genLine("          <listitem><para><xref linkend=\"id"
							+ rel.getObjectIdentifier()
							+ "\"/> of <xref linkend=\"id"
							+ pu1.getObjectIdentifier() + "\"/></para></listitem>");
					rel = elemSource.getNextPartOfElementRelation(rel);
					if (rel == null)
						genLine("        </itemizedlist></para></formalpara>");
				}
			}

		env = proc.getFirstEnvironment();
		if (env != null)
			genLine("        <formalpara><title>Object flow:</title><para><itemizedlist mark='none' spacing='compact'>");
		while (env != null) {
			state = env.getState();
			genLine("          <listitem><para>"
					+ EnvironmentModeToString(env.getMode())
					+ ": "
					+ "<xref linkend=\"id" + env.getObjectIdentifier() + "\"/>"
					+ (state != null ? " of <xref linkend=\"id" + state.getObjectIdentifier() + "\"/>" : "")
					+ "</para></listitem>");
			env = proc.getNextEnvironment(env);
			if (env == null)
				genLine("        </itemizedlist></para></formalpara>");
		}

	}

	/**
	 * Falls back to "???" when lib has no name for the identifier; when a name exists, the lookup
	 * runs twice. The result is escaped.
	 */
	public String nameOfGen(int gen) {
		String result = "???";
		if (lib.getNameOfConcreteObject(gen,
				inputProject.getProjectIdentifier()) != null)
			result = lib.getNameOfConcreteObject(gen,
					inputProject.getProjectIdentifier());

		return wellFormed(result);
	}

	public String nameOfGen(DBMConcreteObject gen, boolean full) {
		String result = "???";
		DBMRole rol;
		DBMEnvironment env;
		DBMState st;
		DBMElementRelation rel;
		DBMElement el;
		DBMProcessingUnit pu;
		DBMConsumption cons;

		// Named objects use their own name. With full set, schemas gain "/version", and object
		// states take their object's name with the state name in brackets, e.g. "Order [open]".
		// Unnamed objects borrow a related name as below, and any other unnamed type stays "???".
		// Each name is escaped where it is taken, so a borrowed name is not escaped twice.
		if (gen.getName() != null && !gen.getName().equals("")) {
			result = wellFormed(gen.getName());

			if (full)
				switch (gen.getObjectType()) {
				case 2:
					DBMSchema sch = (DBMSchema) gen;
					if (sch.getVersion() != null && !sch.getVersion().equals(""))
						result = result + "/" + wellFormed(sch.getVersion());
					break;
				case 61:
					st = (DBMState) gen;
					if (st.getGenericObject() != null)
						result = nameOfGen((DBMConcreteObject) st
								.getGenericObject()) + " [" + wellFormed(st.getName()) + "]";
					break;
				}
		} else
			// unnamed objects take the name of a related object
			switch (gen.getObjectType()) {
			// An unnamed role borrows the name of the first entity type that plays it.
			case 14:
				rol = (DBMRole) gen;
				result = nameOfGen(rol.getFirstEntityType());
				break;

			// An unnamed environment uses its state's full name, which includes the object's name,
			// and stays "???" when it has no state.
			case 43:
				env = (DBMEnvironment) gen;
				st = env.getState();
				if (st != null)
					result = nameOfGen(st, true);
				break;

			case 61:
				st = (DBMState) gen;
				result = nameOfGen((DBMConcreteObject) st.getGenericObject());
				break;
			case 45:
				rel = (DBMElementRelation) gen;
				el = rel.getPartOfElement();
				pu = el.getInvokeProcessingUnit();
				result = nameOfGen(pu);
				break;

			case 66:
				result = nameOfGen(((DBMResourceCardinality) gen).getResource());
				break;
			case 68:
				result = nameOfGen(((DBMProcessingUnitCardinality) gen)
						.getProcessingUnit());
				break;
			case 47:
				// The two sides' names are joined with no separator, so use case "Order" and actor
				// "Clerk" give "OrderClerk"; with neither side present the name is empty.
				result = "";
				cons = (DBMConsumption) gen;
				if(cons.getProcessingUnitCardinality() != null)
					result = nameOfGen(cons.getProcessingUnitCardinality().getProcessingUnit());
				if(cons.getResourceCardinality() != null)
					result = result + nameOfGen(cons.getResourceCardinality().getResource());
				break;
				
			case 62:
				result = nameOfGen(((DBMResourceSubType) gen)
						.getGeneralizeResource());
				break;
			}
		return result;
	}

	/**
	 * Short form, without schema versions or state brackets.
	 */
	public String nameOfGen(DBMConcreteObject gen) {
		return nameOfGen(gen, false);
	}

	/**
	 * Writes one simplesect for each side that exists. Each one names the association as owner,
	 * prints the cardinality through maxToStr, links the player when known, and then adds the
	 * usual meta-property, description, note and mapping paragraphs.
	 */
	public void generateAssociationRoleSections(DBMConsumption cons) {
		DBMProcessingUnitCardinality procrol;
		DBMResourceCardinality resrol;
		DBMResource res;
		DBMProcessingUnit proc;

		procrol = cons.getProcessingUnitCardinality();
		if (procrol != null) {
			genLine("             <simplesect id=\"id"
					+ procrol.getObjectIdentifier() + "\" xreflabel=\""
					+ nameOfGen(procrol) + "\">");
			genLine("               <indexterm>");
			genLine("                 <primary>Processing unit role</primary>");
			genLine("                 <secondary>" + nameOfGen(procrol)
					+ "</secondary>");
			genLine("               </indexterm>");

			genLine("               <title>" + objectTypeToString(procrol)
					+ " " + nameOfGen(procrol) + "</title>");

			genLine("               <formalpara><title>Owner:</title><para><xref linkend=\"id"
					+ cons.getObjectIdentifier() + "\"/></para></formalpara>");
			
			genLine("               <formalpara><title>Cardinality:</title><para>"
				+ procrol.getMinimumCardinality() + "-" + maxToStr(procrol.getMaximumCardinality()) + "</para></formalpara>");

			proc = procrol.getProcessingUnit();
			if(proc != null)
				genLine("               <formalpara><title>Played by:</title><para><xref linkend=\"id"
						+ proc.getObjectIdentifier() + "\"/></para></formalpara>");

			generateMetaPropertyValues(procrol, "               ");
			generateDescriptions(procrol, "               ");
			generateNotes(procrol, "               ");
			generateMappedObjectsParag(procrol);

			genLine("             </simplesect>");
		}
		
		resrol = cons.getResourceCardinality();
		
		if(resrol != null) {
			genLine("             <simplesect id=\"id"
					+ resrol.getObjectIdentifier() + "\" xreflabel=\""
					+ nameOfGen(resrol) + "\">");
			genLine("               <indexterm>");
			genLine("                 <primary>Actor role</primary>");
			genLine("                 <secondary>" + nameOfGen(resrol)
					+ "</secondary>");
			genLine("               </indexterm>");
		
		genLine("               <title>" + objectTypeToString(resrol)
					+ " " + nameOfGen(resrol) + "</title>");


		genLine("               <formalpara><title>Owner:</title><para><xref linkend=\"id"
					+ cons.getObjectIdentifier() + "\"/></para></formalpara>");

		genLine("               <formalpara><title>Cardinality:</title><para>"
				+ resrol.getMinimumCardinality() + "-" + maxToStr(resrol.getMaximumCardinality()) +"</para></formalpara>");
		
		res = resrol.getResource();
		
		if(res != null)
			genLine("               <formalpara><title>Played by:</title><para><xref linkend=\"id"
						+ res.getObjectIdentifier() + "\"/></para></formalpara>");
		
		
		generateMetaPropertyValues(resrol, "               ");
		generateDescriptions(resrol, "               ");
		generateNotes(resrol, "               ");
		generateMappedObjectsParag(resrol);
		
		genLine("             </simplesect>");
		}
	}
	
	/**
	 * Only this resource's specialize list is walked, so each subtype's simplesect lands in the
	 * section of the actor whose specialize list holds it. generateContentActor links to these
	 * same ids.
	 */
	public void generateActorGeneralizationSection(DBMResource res) {
		DBMResourceSubType tempRes;
		
		for(tempRes = res.getFirstSpecializeResourceSubType(); tempRes != null; tempRes = res.getNextSpecializeResourceSubType(tempRes)) {
			genLine("        <simplesect id=\"id"
					+ tempRes.getObjectIdentifier()  + "\" xreflabel=\""
					+ nameOfGen(tempRes) + "\">");
			genLine("               <indexterm>");
			genLine("                 <primary>Resource subtype</primary>");
			genLine("                 <secondary>" + nameOfGen(tempRes)
					+ "</secondary>");
			genLine("               </indexterm>");
		
		genLine("             <title>" + objectTypeToString(tempRes)
					+ " " + nameOfGen(tempRes) + "</title>");


		genLine("             <formalpara><title>Specialization of:</title><para><xref linkend=\"id"
					+ tempRes.getGeneralizeResource().getObjectIdentifier() + "\"/></para></formalpara>");


		generateMetaPropertyValues(tempRes, "             ");
		generateDescriptions(tempRes, "             ");
		generateNotes(tempRes, "             ");
		generateMappedObjectsParag(tempRes);
		
		genLine("        </simplesect>");
		}
	}
	
	public void generateUseCaseRelationsSectionOfPU(DBMProcessingUnit proc) {
		DBMElement elemSource;
		DBMElement elem2;
		DBMElementRelation subElem;
		DBMProcessingUnit procTarget;
		
		elemSource = proc.getFirstMadeOfElement();
		while(elemSource != null) {

			if(elemSource.getType() == 'G' || 
					elemSource.getType() == 'I' ||
					elemSource.getType() == 'E') {
				for ( subElem = elemSource.getFirstMadeOfElementRelation(); subElem != null; subElem = elemSource.getNextMadeOfElementRelation(subElem)) {
					elem2 = subElem.getPartOfElement();
					procTarget = elem2.getInvokeProcessingUnit();
					genLine("           <simplesect id=\"id"
							+ subElem.getObjectIdentifier() + "\" xreflabel=\""
							+ nameOfGen(subElem) + "\">");
					genLine("               <indexterm>");
					switch(elemSource.getType()) {
					case 'E':
						genLine("                 <primary>Extend</primary>");
						break;
					case 'I':
						genLine("                 <primary>Include</primary>");
						break;
					case 'G':
						genLine("                 <primary>Use case generalization</primary>");
						break;
					}
					
					genLine("                 <secondary>" + nameOfGen(subElem)
							+ "</secondary>");
					genLine("               </indexterm>");
					genLine("             <title>" + objectTypeToString(subElem)
							+ " " + nameOfGen(subElem) + "</title>");
					genLine("             <formalpara><title>" + objectTypeToString(subElem) + ":</title><para><xref linkend=\"id"
							+ procTarget.getObjectIdentifier() + "\"/></para></formalpara>");
					generateMetaPropertyValues(subElem, "             ");
					generateDescriptions(subElem, "             ");
					generateNotes(subElem, "             ");
					generateMappedObjectsParag(subElem);
					genLine("        </simplesect>");
				}
			}
			elemSource = proc.getNextMadeOfElement(elemSource);
		}
	}

	/**
	 * Every environment gets a simplesect. The state link is labelled In, Out or Update for modes
	 * I, O and U, and is left out for any other mode or when no state is set.
	 */
	public void generateObjectFlowSectionOfPU(DBMProcessingUnit proc) {
		DBMEnvironment env;
		DBMState state;

		env = proc.getFirstEnvironment();
		while (env != null) {
			genLine("           <simplesect id=\"id" + env.getObjectIdentifier()
					+ "\" xreflabel=\"" + nameOfGen(env) + "\">");
			genLine("               <indexterm>");
			genLine("                 <primary>Object flow</primary>");
			genLine("                 <secondary>" + nameOfGen(env)
					+ "</secondary>");
			genLine("               </indexterm>");
			genLine("             <title>" + objectTypeToString(env) + " "
					+ nameOfGen(env) + "</title>");
			genLine("             <formalpara><title>Type:</title><para>"
					+ EnvironmentTypeToString(env.getType()) + "</para></formalpara>");
			genLine("             <formalpara><title>Mode:</title><para>"
					+ EnvironmentModeToString(env.getMode()) + "</para></formalpara>");

			state = env.getState();
			if (state != null) {
				switch (env.getMode()) {
				case 'I':
					genLine("             <formalpara><title>In:</title><para><xref linkend=\"id"
							+ state.getObjectIdentifier()
							+ "\"/></para></formalpara>");
					break;

				case 'O':
					genLine("             <formalpara><title>Out:</title><para><xref linkend=\"id"
							+ state.getObjectIdentifier()
							+ "\"/></para></formalpara>");
					break;

				case 'U':
					genLine("             <formalpara><title>Update:</title><para><xref linkend=\"id"
							+ state.getObjectIdentifier()
							+ "\"/></para></formalpara>");
					break;
				}
			}

			generateMetaPropertyValues(env, "             ");
			generateDescriptions(env, "             ");
			generateNotes(env, "             ");
			generateMappedObjectsParag(env);

			genLine("           </simplesect>");
			env = proc.getNextEnvironment(env);
		}
	}

	/**
	 * Only made-of elements of type C are control flows. Each of their relations gets a simplesect
	 * naming the processing unit invoked at its other end.
	 */
	public void generateControlFlowSectionOfPU(DBMProcessingUnit proc) {
		DBMElement elemSource;
		DBMElement elem2;
		DBMElementRelation subElem;
		DBMProcessingUnit procTarget;

		for (elemSource = proc.getFirstMadeOfElement(); elemSource != null; elemSource = proc
				.getNextMadeOfElement(elemSource))
			if (elemSource.getType() == 'C') {

				for (subElem = elemSource.getFirstMadeOfElementRelation(); subElem != null; subElem = elemSource
						.getNextMadeOfElementRelation(subElem)) {
					elem2 = subElem.getPartOfElement();
					procTarget = elem2.getInvokeProcessingUnit();
					genLine("           <simplesect id=\"id"
							+ subElem.getObjectIdentifier() + "\" xreflabel=\""
							+ nameOfGen(subElem) + "\">");
					genLine("               <indexterm>");
					genLine("                 <primary>Control</primary>");
					genLine("                 <secondary>" + nameOfGen(subElem)
							+ "</secondary>");
					genLine("               </indexterm>");
					genLine("             <title>" + objectTypeToString(subElem)
							+ " " + nameOfGen(subElem) + "</title>");
					genLine("             <formalpara><title>Call:</title><para><xref linkend=\"id"
							+ procTarget.getObjectIdentifier()
							+ "\"/></para></formalpara>");
					generateMetaPropertyValues(subElem, "             ");
					generateDescriptions(subElem, "             ");
					generateNotes(subElem, "             ");
					generateMappedObjectsParag(subElem);
					genLine("        </simplesect>");
				}
			}
	}

	/**
	 * The variables of an activity diagram are the attributes of its first entity type; other
	 * entity types in the schema are not read.
	 */
	public void generateObjectStateSectionsOfProcessingSchema(DBMSchema sch) {
		DBMEntityType ent;
		DBMAttribute att;

		ent = sch.getFirstDataObjectEntityType();

		if (ent != null) {
			att = ent.getFirstAttribute();
			while (att != null) {

				generateObjectStateSection(att);

				att = ent.getNextAttribute(att);
			}
		}
	}

	/**
	 * Writes the same fields as generateAttributeSection, but at section level, with the schema as
	 * owner and a list of the attribute's states. Stable is printed only when true and Recyclable
	 * only when false, so the usual values are omitted. A compound attribute also lists and
	 * describes its sub-attributes inside this section.
	 */
	public void generateObjectStateSection(DBMAttribute att) {
		DBMSimpleAttribute siatt;
		DBMCompoundAttribute coatt;
		DBMState st;
		String shortName;
		boolean is_siAtt = false;

		if (att.getObjectType() == 7) {
			is_siAtt = true;
		}

		genLine("    <section id=\"id" + att.getObjectIdentifier()
				+ "\" xreflabel=\"" + nameOfGen(att) + "\">");
		genLine("      <indexterm>");
		genLine("        <primary>Variables</primary>");
		genLine("        <secondary>" + nameOfGen(att) + "</secondary>");
		genLine("      </indexterm>");
		genLine("      <title>" + objectTypeToString(att) + " "
				+ nameOfGen(att) + "</title>");
		genLine("      <formalpara><title>Owner:</title><para><xref linkend=\"id"
				+ att.getSchema().getObjectIdentifier() + "\"/></para></formalpara>");

		shortName = att.getShortName();
		if (shortName.length() > 0)
			genLine("      <formalpara><title>Shortname:</title><para>"
					+ wellFormed(shortName) + "</para></formalpara>");

		if (is_siAtt == false)
			genLine("      <formalpara><title>Type:</title><para>compound</para></formalpara>");

		else
			genLine("      <formalpara><title>Type:</title><para>"
					+ AttFullTypeToStr(att) + "</para></formalpara>");

		genLine("      <formalpara><title>Cardinality:</title><para>"
				+ att.getMinimumCardinality() + "-"
				+ maxToStr(att.getMaximumCardinality()) + "</para></formalpara>");

		if (att.getMaximumCardinality() > 1)
			genLine("      <formalpara><title>Set type:</title><para>"
					+ setTypeToStr(att.getSetType()) + "</para></formalpara>");

		if (is_siAtt) {
			siatt = (DBMSimpleAttribute) att;
			if (siatt.isStable())
				genLine("      <formalpara><title>Stable:</title><para>"
					+ boolToYesOrNo(siatt.isStable()) + "</para></formalpara>");
			if (!siatt.isRecyclable())
				genLine("      <formalpara><title>Recyclable:</title><para>"
					+ boolToYesOrNo(siatt.isRecyclable()) + "</para></formalpara>");
		}

		generateMetaPropertyValues(att, "      ");
		generateDescriptions(att, "      ");
		generateNotes(att, "      ");
		generateMappedObjectsParag(att);

		st = att.getFirstState();
		if (st != null)
			genLine("      <formalpara><title>State:</title><para><itemizedlist mark='none' spacing='compact'>");
		while (st != null) {
			genLine("        <listitem><para><xref linkend=\"id"
					+ st.getObjectIdentifier() + "\"/></para></listitem>");
			st = att.getNextState(st);
			if (st == null)
				genLine("      </itemizedlist></para></formalpara>");
		}

		if (att.getObjectType() == 6) {
			coatt = (DBMCompoundAttribute) att;

			if (coatt.getFirstAttribute() != null) {
				genLine("        <formalpara>");
				genLine("          <title>Attributes:</title>");
				generateAttributeContent(coatt);
				genLine("        </formalpara>");
			}

			generateAttributesSectionOfAttributeOwner(coatt);

		}

		genLine("    </section>");

	}

	/**
	 * Each state of the schema gets a section, in the order the schema yields them.
	 */
	public void generateStateSectionsOfProcessingSchema(DBMSchema sch) {
		DBMState state;
		state = sch.getFirstDataObjectState();
		while (state != null) {
			generateStateSection(state);
			state = sch.getNextDataObjectState(state);
		}
	}

	/**
	 * When the object shares the state's schema, the Object paragraph links it directly. For an
	 * object from another schema it links only if that schema is selected, and otherwise prints
	 * the type label and name. The object must be a data object for the schema casts to work.
	 */
	public void generateStateSection(DBMState state) {
		DBMGenericObject gen;
		DBMProcessingUnit proc;
		DBMEnvironment env;

		genLine("    <section id=\"id" + state.getObjectIdentifier()
				+ "\" xreflabel=\"" + nameOfGen(state, true) + "\">");

		gen = state.getGenericObject();
		genLine("      <title>" + objectTypeToString(state) + " "
				+ nameOfGen(state, true) + "</title>");
		genLine("      <formalpara><title>Object:</title><para>");
		if (state.getSchema() != ((DBMDataObject) gen).getSchema()) {
			if (isSelected(((DBMDataObject) gen).getSchema()))
				genLine("        " + objectTypeToString(gen)
						+ " <xref linkend=\"id" + gen.getObjectIdentifier()
						+ "\"/>");
			else
				genLine("        "
						+ objectTypeToString(gen)
						+ " "
						+ nameOfGen((DBMConcreteObject) gen));
		} else
			genLine("        <xref linkend=\"id" + gen.getObjectIdentifier()
					+ "\"/>");
		genLine("      </para></formalpara>");

		generatePropertiesDataObject(state);

		env = state.getFirstEnvironment();
		if (env != null)
			genLine("      <formalpara><title>Object flow:</title><para><itemizedlist mark='none' spacing='compact'>");
		while (env != null) {
			proc = env.getProcessingUnit();
			genLine("        <listitem><para>"
					+ EnvironmentModeToString(env.getMode()) + ": "
					+ "<xref linkend=\"id" + env.getObjectIdentifier()
					+ "\"/> of <xref linkend=\"id"
					+ proc.getObjectIdentifier() + "\"/></para></listitem>");
			env = state.getNextEnvironment(env);
			if (env == null)
				genLine("      </itemizedlist></para></formalpara>");
		}

		genLine("    </section>");

	}

	/**
	 * One section per collection of the schema.
	 */
	public void generateCollSectionOfSchema(DBMSchema sch) {
		DBMCollection coll;

		for (coll = sch.getFirstCollection(); coll != null; coll = sch
				.getNextCollection(coll)) {
			generateCollectionSection(coll);
		}
	}

	/**
	 * Collections get their general information and an entity-type list, with no index term.
	 */
	public void generateCollectionSection(DBMCollection coll) {

		genLine("        <section id=\"id" + coll.getObjectIdentifier()
				+ "\" xreflabel=\"" + nameOfGen(coll) + "\">");
		genLine("          <title>" + objectTypeToString(coll) + " "
				+ nameOfGen(coll) + "</title>");

		generateGeneralInfoCollection(coll);

		generateEntitySectionOfColl(coll);

		genLine("        </section>");

	}

	/**
	 * The list is written only when the collection holds at least one entity type.
	 */
	public void generateEntitySectionOfColl(DBMCollection coll) {
		DBMEntityType ent;

		ent = coll.getFirstDataObjectEntityType();
		if (ent != null) {
			genLine("          <formalpara><title>Entity types:</title><para>");
			genLine("            <itemizedlist mark='none' spacing='compact'>");

			while (ent != null) {
				genLine("            <listitem><para><xref linkend=\"id"
						+ ent.getObjectIdentifier() + "\"/></para></listitem>");
				ent = coll.getNextDataObjectEntityType(ent);
			}

			genLine("          </itemizedlist></para></formalpara>");
		}
	}

	public void generateRelTypeSectionOfSchema(DBMSchema sch) {
		DBMRelationshipType rel;

		for (rel = sch.getFirstDataObjectRelationshipType(); rel != null; rel = sch
				.getNextDataObjectRelationshipType(rel)) {
			generateRelTypeSection(rel);
		}
	}

	/**
	 * The sections follow a fixed order: properties, mapped objects and summary lists first. Role,
	 * attribute, group and processing-unit simplesects come after, and their ids are what the
	 * summary lists link to.
	 */
	public void generateRelTypeSection(DBMRelationshipType rel) {

		genLine("      <section id=\"id" + rel.getObjectIdentifier()
				+ "\" xreflabel=\"" + nameOfGen(rel) + "\">");
		genLine("        <title>" + objectTypeToString(rel) + " "
				+ nameOfGen(rel) + "</title>");
		genLine("        <indexterm>");
		genLine("          <primary>Rel. types</primary>");
		genLine("          <secondary>" + nameOfGen(rel) + "</secondary>");
		genLine("        </indexterm>");
		generatePropertiesDataObject(rel);
		generateMappedObjectsParag(rel);
		generateContentRelType(rel);
		generateRoleSectionOfRT(rel);
		generateAttributesSectionOfAttributeOwner(rel);
		generateGroupSectionOfDataObject(rel);
		generateProcUnitSectionsOfDataSchema(rel);
		genLine("      </section>");

	}

	/**
	 * One simplesect per role, in the relationship type's role order.
	 */
	public void generateRoleSectionOfRT(DBMRelationshipType rel) {
		DBMRole rol;

		for (rol = rel.getFirstRole(); rol != null; rol = rel.getNextRole(rol)) {
			generateRoleSection(rol);
		}
	}

	/**
	 * The Played by list links every entity type of the role. Cardinality and aggregation are
	 * printed through maxToStr and aggregationToStr.
	 */
	public void generateRoleSection(DBMRole rol) {

		genLine("             <simplesect id=\"id" + rol.getObjectIdentifier()
				+ "\" xreflabel=\"" + nameOfGen(rol) + "\">");
		genLine("               <indexterm>");
		genLine("                 <primary>Roles</primary>");
		genLine("                 <secondary>" + nameOfGen(rol) + "</secondary>");
		genLine("               </indexterm>");
		genLine("               <title>Role " + nameOfGen(rol) + "</title>");

		genLine("               <formalpara><title>Owner:</title><para><xref linkend=\"id"
				+ rol.getRelationshipType().getObjectIdentifier() + "\"/></para></formalpara>");
		genLine("               <formalpara><title>Cardinality:</title><para>"
				+ rol.getMinimumCardinality() + "-" + maxToStr(rol.getMaximumCardinality()) +"</para></formalpara>");
		genLine("               <formalpara><title>Aggregation:</title><para>"
				+ aggregationToStr(rol.getAggregation()) + "</para></formalpara>");

		genLine("               <formalpara><title>Played by:</title><para><simplelist type='inline'>");

		DBMEntityType ent;
		for (ent = rol.getFirstEntityType(); ent != null; ent = rol
				.getNextEntityType(ent))
			genLine("                 <member><xref linkend=\"id"
					+ ent.getObjectIdentifier() + "\"/></member>");

		genLine("               </simplelist></para></formalpara>");

		generateMetaPropertyValues(rol, "               ");
		generateDescriptions(rol, "               ");
		generateNotes(rol, "               ");
		generateMappedObjectsParag(rol);

		genLine("             </simplesect>");
	}

	/**
	 * lib signals the end of the entity types with a negative identifier, which stops the loop.
	 */
	public void generateEntRefTableOfRol(int rol) {
		int ent;

		genLine("                 <informaltable");
		genLine("    <tgroup cols=\"1\" align=\"left\" colsep=\"0\" rowsep=\"0\">");
		genLine("      <tbody>");

		ent = lib.getFirstEntityTypeOfRole(rol, inputProject
				.getProjectIdentifier());
		while (ent >= 0) {
			genLine("                   <row>");
			genLine("                    <entry>");
			genLine("                      <xref linkend=\"id" + ent + "\"/>");
			genLine("                    </entry>");
			genLine("                   </row>");

			ent = lib.getNextEntityTypeOfRole(rol, inputProject
					.getProjectIdentifier(), ent);
		}

		genLine("      </tbody>");
		genLine("    </tgroup<");
		genLine("                 </informaltable");
	}

	/**
	 * The Properties section has no id. Schemas of type E or C also list their own processing
	 * units here, as simplesects.
	 */
	public void generateSchemaProperties(DBMSchema sch) {
		String shortName;

		genLine("    <section>");
		genLine("      <title>Properties</title>");
		genLine("      <formalpara><title>Name:</title><para>"
				+ nameOfGen(sch, true) + "</para></formalpara>");

		shortName = sch.getShortName();
		if (shortName.length() > 0)
			genLine("      <formalpara><title>Short name:</title><para>"
					+ wellFormed(shortName) + "</para></formalpara>");
		genLine("      <formalpara><title>Creation date:</title><para>"
				+ dateToString(sch.getCreationDate()) + "</para></formalpara>");
		genLine("      <formalpara><title>Last update:</title><para>"
				+ dateToString(sch.getLastUpdate()) + "</para></formalpara>");

		generateMetaPropertyValues(sch, "      ");
		generateDescriptions(sch, "      ");
		generateNotes(sch, "      ");

		if (sch.getType() == 'E'
				|| sch.getType() == 'C')
			generateProcUnitSectionsOfDataSchema(sch);

		genLine("    </section>");
	}

	public void generateEntityTypeSectionOfSchema(DBMSchema sch) {
		DBMEntityType ent;

		for (ent = sch.getFirstDataObjectEntityType(); ent != null; ent = sch
				.getNextDataObjectEntityType(ent)) {
			generateEntityTypeSection(ent);
		}
	}

	/**
	 * Nothing is written unless params.viewMapping is set and some mapped object exists in another
	 * schema. The title shows the total count, which can exceed the rows written because
	 * generateMappedTableRow skips objects in unselected schemas.
	 */
	public void generateMappedObjectsParag(DBMGenericObject object) {
		Vector<MapResult> mapObjects;

		if (params.viewMapping) {
			mapObjects = findMappedObjects(object);

			if (mapObjects != null && mapObjects.size() > 0) {
				genLine("           <formalpara><title>Mapped objects ["
						+ mapObjects.size()
						+ "]:</title><para><itemizedlist mark='none' spacing='compact'>");

				for (ListIterator<MapResult> it = mapObjects.listIterator(); it
						.hasNext();) {
					generateMappedTableRow(it.next());
				}
				genLine("           </itemizedlist></para></formalpara>");
			}
		}

	}

	/**
	 * Mirrors generateRelTypeSection: properties, mapped objects and summary lists, then
	 * attribute, group and processing-unit simplesects.
	 */
	public void generateEntityTypeSection(DBMEntityType ent) {

		genLine("      <section id=\"id" + ent.getObjectIdentifier()
				+ "\" xreflabel=\"" + nameOfGen(ent) + "\">");
		genLine("        <title>" + objectTypeToString(ent) + " "
				+ nameOfGen(ent) + "</title>");
		genLine("        <indexterm>");
		genLine("          <primary>Entities</primary>");
		genLine("          <secondary>" + nameOfGen(ent) + "</secondary>");
		genLine("        </indexterm>");

		generatePropertiesDataObject(ent);
		generateMappedObjectsParag(ent);
		generateContentEntityType(ent);
		generateAttributesSectionOfAttributeOwner(ent);
		generateGroupSectionOfDataObject(ent);
		generateProcUnitSectionsOfDataSchema(ent);

		genLine("      </section>");
	}

	/**
	 * Works for any processing-unit owner: schemas, entity types and relationship types. Each unit
	 * gets a simplesect holding only its properties and mapped objects.
	 */
	public void generateProcUnitSectionsOfDataSchema(
			DBMProcessingUnitOwner owp) {
		DBMProcessingUnit proc;

		for (proc = owp.getFirstProcessingUnit(); proc != null; proc = owp
				.getNextProcessingUnit(proc)) {
			genLine("             <simplesect id=\"id"
					+ proc.getObjectIdentifier() + "\" xreflabel=\""
					+ nameOfGen(proc) + "\">");
			genLine("             <title>" + objectTypeToString(proc) + " "
					+ nameOfGen(proc) + "</title>");

			generatePropertiesDataObject(proc);
			generateMappedObjectsParag(proc);

			genLine("             </simplesect>");
		}
	}

	/**
	 * Is-a lists the supertypes. Each cluster then gets its own Sub-types paragraph, titled with
	 * its cluster type when typeOfCluster gives one, for example "Sub-types [Partition]:".
	 * Attributes, groups, processing units and roles follow, each only when present.
	 */
	public void generateContentEntityType(DBMEntityType ent) {
		String toc;
		DBMCluster clu;
		DBMAttribute att;
		DBMGroup gr;
		DBMProcessingUnit pu;
		DBMRole rol;

		if (ent.getFirstSubType() != null) {
			genLine("        <formalpara>");
			genLine("          <title>Is-a:</title>");
			generateIsAContent(ent);
			genLine("        </formalpara>");
		}

		clu = ent.getFirstCluster();
		while (clu != null) {
			genLine("        <formalpara>");
			toc = typeOfCluster(clu.getObjectIdentifier());
			if (!toc.equals(""))
				genLine("          <title>Sub-types [" + toc + "]:</title>");
			else
				genLine("          <title>Sub-types:</title>");
			generateSubTypeContent(clu);
			genLine("        </formalpara>");

			clu = ent.getNextCluster(clu);
		}

		att = ent.getFirstAttribute();
		if (att != null) {
			genLine("        <formalpara>");
			genLine("          <title>Attributes:</title>");
			generateAttributeContent(ent);
			genLine("        </formalpara>");
		}

		gr = ent.getFirstGroup();
		if (gr != null) {
			genLine("        <formalpara>");
			genLine("          <title>Groups:</title>");
			genLine("          <para>");
			genLine("            <itemizedlist mark='none' spacing='compact'>");
			generateGroupContent(ent);
			genLine("            </itemizedlist>");
			genLine("          </para>");
			genLine("        </formalpara>");
		}

		pu = ent.getFirstProcessingUnit();
		if (pu != null) {
			genLine("        <formalpara>");
			genLine("          <title>Processing units:</title>");
			generateProcessingUnitContent(ent);
			genLine("        </formalpara>");
		}

		rol = ent.getFirstRole();
		if (rol != null) {
			genLine("        <formalpara>");
			genLine("          <title>Roles:</title>");
			generateRoleContent(ent);
			genLine("        </formalpara>");
		}
	}

	/**
	 * Same pattern as generateContentEntityType, for relationship types, with roles first.
	 */
	public void generateContentRelType(DBMRelationshipType rel) {
		DBMAttribute att;
		DBMGroup gr;
		DBMRole rol;
		DBMProcessingUnit pu;

		rol = rel.getFirstRole();
		if (rol != null) {
			genLine("        <formalpara>");
			genLine("          <title>Roles:</title>");
			generateRoleContent(rel);
			genLine("        </formalpara>");
		}

		att = rel.getFirstAttribute();
		if (att != null) {
			genLine("        <formalpara>");
			genLine("          <title>Attributes:</title>");
			generateAttributeContent(rel);
			genLine("        </formalpara>");
		}

		gr = rel.getFirstGroup();
		if (gr != null) {
			genLine("        <formalpara>");
			genLine("          <title>Groups:</title>");
			genLine("          <para>");
			genLine("            <itemizedlist mark='none' spacing='compact'>");
			generateGroupContent(rel);
			genLine("            </itemizedlist>");
			genLine("          </para>");
			genLine("        </formalpara>");
		}

		pu = rel.getFirstProcessingUnit();
		if (pu != null) {
			genLine("        <formalpara>");
			genLine("          <title>Processing units:</title>");
			generateProcessingUnitContent(rel);
			genLine("        </formalpara>");
		}

	}

	/**
	 * Each attribute line reads like "[0-N]: string(30)" after its xref. Compound attributes
	 * recurse, nesting their sub-attributes in a list inside their own item.
	 */
	public void generateAttributeContent(DBMAttributeOwner owa) {
		DBMAttribute att;

		genLine("          <para>");
		genLine("            <itemizedlist mark='none' spacing='compact'>");

		for (att = owa.getFirstAttribute(); att != null; att = owa
				.getNextAttribute(att)) {
			genLine("            <listitem>");
			genLine("              <para><xref linkend=\"id"
					+ att.getObjectIdentifier() + "\"/> [" + 
					att.getMinimumCardinality() + "-" + 
					maxToStr(att.getMaximumCardinality()) +
					"]: " + AttFullTypeToStr(att) + "</para>");
			if (att.getObjectType() == 6)
				generateAttributeContent((DBMCompoundAttribute) att);
			genLine("            </listitem>");
		}
		genLine("            </itemizedlist>");
		genLine("          </para>");
	}

	public String groupFunctionToString(DBMGroup gr) {
		String result = "";
		String tmp;
		DBMConstraintMember mcst;

		tmp = groupIdTypeToStr(gr.getFunction());
		if (!tmp.equals("/"))
			result = tmp;

		if (gr.isFunctionConstant(DBMGroup.KEY_GR)) {
			if (!result.equals(""))
				result = result + ",";
			result = result + "key";
		}

		tmp = existenceToStr(gr);
		if (!tmp.equals("/")) {
			if (!result.equals(""))
				result = result + ",";
			result = result + tmp;
		}

		tmp = userConstToStr(gr);
		if (!tmp.equals("/")) {
			if (!result.equals(""))
				result = result + ",";
			result = result + tmp;
		}

		mcst = getOrigin(gr);
		if (mcst != null) {
			tmp = constTypeToStr(mcst.getConstraint().getType());
			if (!tmp.equals("/")) {
				if (!result.equals(""))
					result = result + ",";
				result = result + tmp;
			}
		}

		if (result.equals(""))
			result = "group";

		return result;
	}

	/**
	 * The owner is cast to DBMDataObject to reach its groups. Groups of compound attributes are
	 * added to the same flat list by recursion.
	 */
	public void generateGroupContent(DBMAttributeOwner owa) {
		DBMGroup gr;
		DBMDataObject dto;
		DBMAttribute att;

		dto = (DBMDataObject) owa;

		for (gr = dto.getFirstGroup(); gr != null; gr = dto.getNextGroup(gr)) {
			genLine("            <listitem>");
			genLine("              <para><xref linkend=\"id"
					+ gr.getObjectIdentifier() + "\"/> ["
					+ groupFunctionToString(gr)
					+ "]: <simplelist type='inline'>");

			groupCompoTable(gr, "          ");

			genLine("              </simplelist></para>");
			genLine("            </listitem>");
		}

		att = owa.getFirstAttribute();
		while (att != null) {
			if (att.getObjectType() == 6)
				generateGroupContent((DBMCompoundAttribute) att);
			att = owa.getNextAttribute(att);
		}
	}

	/**
	 * Each subtype record of the entity type points, through its cluster, at the supertype, and
	 * the supertype is what gets linked.
	 */
	public void generateIsAContent(DBMEntityType ent) {
		DBMSubType sub;

		genLine("          <para>");
		sub = ent.getFirstSubType();
		if (sub != null) {
			genLine("            <simplelist type='inline'>");

			while (sub != null) {
				genLine("              <member><xref linkend=\"id"
					+ sub.getCluster().getEntityType().getObjectIdentifier() + "\"/></member>");
				sub = ent.getNextSubType(sub);
			}

			genLine("            </simplelist>");
		}
		genLine("          </para>");
	}

	/**
	 * Links the entity type of every subtype in the cluster.
	 */
	public void generateSubTypeContent(DBMCluster clu) {
		DBMSubType sub;

		genLine("          <para>");
		sub = clu.getFirstSubType();
		if (sub != null) {
			genLine("            <simplelist type='inline'>");
			while (sub != null) {
				genLine("              <member><xref linkend=\"id"
					+ sub.getEntityType().getObjectIdentifier() + "\"/></member>");
				sub = clu.getNextSubType(sub);
			}
			genLine("            </simplelist>");
		}
		genLine("          </para>");
	}

	public void generateProcessingUnitContent(DBMProcessingUnitOwner owp) {
		DBMProcessingUnit pu;

		genLine("          <para>");
		genLine("          <itemizedlist mark='none' spacing='compact'>");
		pu = owp.getFirstProcessingUnit();
		while (pu != null) {
			genLine("            <listitem>");
			genLine("              <para><xref linkend=\"id"
					+ pu.getObjectIdentifier() + "\"/></para>");
			genLine("            </listitem>");
			pu = owp.getNextProcessingUnit(pu);
		}
		genLine("          </itemizedlist>");
		genLine("          </para>");
	}

	/**
	 * Entity-side role list: each role with its cardinality and the relationship type it belongs
	 * to.
	 */
	public void generateRoleContent(DBMEntityType ent) {
		DBMRole rol;

		genLine("          <para>");
		genLine("          <itemizedlist mark='none' spacing='compact'>");
		rol = ent.getFirstRole();
		while (rol != null) {
			genLine("            <listitem>");
			genLine("              <para><xref linkend=\"id"
					+ rol.getObjectIdentifier() + "\"/> ["
					+ rol.getMinimumCardinality() + "-" + maxToStr(rol.getMaximumCardinality())
					+ "] in <xref linkend=\"id"
					+ rol.getRelationshipType().getObjectIdentifier()
					+ "\"/></para>");
			genLine("            </listitem>");
			rol = ent.getNextRole(rol);
		}
		genLine("          </itemizedlist>");
		genLine("          </para>");
	}

	/**
	 * Relationship-side role list: each role with its cardinality and every entity type that plays
	 * it.
	 */
	public void generateRoleContent(DBMRelationshipType rel) {
		DBMRole rol;
		DBMEntityType ent;

		genLine("          <para>");
		genLine("          <itemizedlist mark='none' spacing='compact'>");
		rol = rel.getFirstRole();
		while (rol != null) {
			genLine("            <listitem>");
			genLine("              <para><xref linkend=\"id"
					+ rol.getObjectIdentifier() + "\"/> ["
					+ rol.getMinimumCardinality() + "-" + maxToStr(rol.getMaximumCardinality())
					+ "]: <simplelist type='inline'>");

			ent = rol.getFirstEntityType();
			while (ent != null) {
				genLine("                <member><xref linkend=\"id"
						+ ent.getObjectIdentifier() + "\"/></member>");
				ent = rol.getNextEntityType(ent);
			}

			genLine("              </simplelist></para>");
			genLine("            </listitem>");
			rol = rel.getNextRole(rol);
		}
		genLine("          </itemizedlist>");
		genLine("          </para>");
	}

	/**
	 * Matches meta-objects by comparing their type with the object's type code, and returns the
	 * first hit or null.
	 */
	public DBMMetaObject findMetaObject(DBMGenericObject gen) {
		DBMMetaObject mo;

		for (mo = inputProject.getFirstMetaObject(); mo != null; mo = inputProject
				.getNextMetaObject(mo)) {
			if (mo.getType() == gen.getObjectType())
				return mo;
		}

		return null;
	}

	/**
	 * Sections for the owner's own groups come first, then those of its compound attributes,
	 * recursively.
	 */
	public void generateGroupSectionOfDataObject(DBMAttributeOwner owa) {
		DBMGroup gr;
		DBMDataObject dto;
		DBMAttribute att;

		dto = (DBMDataObject) owa;
		for (gr = dto.getFirstGroup(); gr != null; gr = dto.getNextGroup(gr)) {
			generateGroupSection(gr);
		}

		for (att = owa.getFirstAttribute(); att != null; att = owa
				.getNextAttribute(att))
			if (att.getObjectType() == 6)
				generateGroupSectionOfDataObject((DBMCompoundAttribute) att);
	}

	/**
	 * The Referencing paragraph comes from the group's origin constraint member and names the
	 * target group and its data object. The Referenced by list collects every member in which this
	 * group is the target. i counts those entries, so the list is opened once and closed only if
	 * it was opened.
	 */
	public void generateGroupSection(DBMGroup gr) {
		DBMConstraintMember mcst;
		int i;

		genLine("      <simplesect id=\"id" + gr.getObjectIdentifier()
				+ "\" xreflabel=\"" + nameOfGen(gr) + "\">");
		genLine("        <title>" + objectTypeToString(gr) + " "
				+ nameOfGen(gr) + "</title>");
		genLine("        <indexterm>");
		genLine("          <primary>Groups</primary>");
		genLine("          <secondary>" + nameOfGen(gr) + "</secondary>");
		genLine("        </indexterm>");

		genLine("        <formalpara><title>Components:</title><para><simplelist type='inline'>");
		groupCompoTable(gr, "          ");
		genLine("        </simplelist></para></formalpara>");
		genLine("        <formalpara><title>Functions:</title><para>"
				+ groupFunctionToString(gr) + "</para></formalpara>");

		genLine("        <formalpara><title>Cardinality:</title><para>"
				+ gr.getMinimumCardinality() + "-" + maxToStr(gr.getMaximumCardinality())
				+ "</para></formalpara>");

		generateMetaPropertyValues(gr, "        ");
		generateDescriptions(gr, "        ");
		generateNotes(gr, "        ");
		generateMappedObjectsParag(gr);

		mcst = getOrigin(gr);
		if (mcst != null) {
			genLine("        <formalpara><title>Referencing:</title><para>");
			genLine("          <member><xref linkend=\"id"
					+ getTargetGroupEntry(mcst.getConstraint())
							.getObjectIdentifier()
					+ "\"/> of <xref linkend=\"id"
					+ getTargetDOEntry(mcst.getConstraint())
							.getObjectIdentifier()
					+ "\"/> ["
					+ constTypeToStr(mcst.getConstraint().getType())
					+ "]</member>");
			genLine("        </para></formalpara>");
		}

		mcst = gr.getFirstConstraintMember();
		i = 0;
		while (mcst != null) {
			if (mcst.getMemberRole() == 'T') {
				if (i == 0)
					genLine("        <formalpara><title>Referenced by:</title><para><simplelist type='inline'>");

				genLine("        <member><xref linkend=\"id"
						+ getOriginGroupEntry(mcst.getConstraint())
								.getObjectIdentifier()
						+ "\"/> of <xref linkend=\"id"
						+ getOriginDOEntry(mcst.getConstraint())
								.getObjectIdentifier()
						+ "\"/> ["
						+ constTypeToStr(mcst.getConstraint().getType())
						+ "]</member>");

				i++;
			}

			mcst = gr.getNextConstraintMember(mcst);
		}

		if (i > 0)
			genLine("        </simplelist></para></formalpara>");

		genLine("      </simplesect>");

	}

	/**
	 * Returns the first constraint member in which the group has role 'O', or null.
	 */
	public DBMConstraintMember getOrigin(DBMGroup gr) {
		DBMConstraintMember mcst;
		mcst = gr.getFirstConstraintMember();
		while (mcst != null) {
			if (mcst.getMemberRole() == 'O')
				return mcst;
			else
				mcst = gr.getNextConstraintMember(mcst);
		}
		return null;
	}

	/**
	 * Scans the constraint's members for the first one with role 'T' and returns its group's data
	 * object, or null. generateGroupSection dereferences the result.
	 */
	public DBMDataObject getTargetDOEntry(DBMConstraint cst) {
		DBMConstraintMember memb;
		memb = cst.getFirstConstraintMember();
		while (memb != null) {
			if (memb.getMemberRole() == 'T')
				return memb.getGroup().getDataObject();
			memb = cst.getNextConstraintMember(memb);
		}
		return null;
	}

	/**
	 * Same scan as getTargetDOEntry, for role 'O'.
	 */
	public DBMDataObject getOriginDOEntry(DBMConstraint cst) {
		DBMConstraintMember memb;
		memb = cst.getFirstConstraintMember();
		while (memb != null) {
			if (memb.getMemberRole() == 'O')
				return memb.getGroup().getDataObject();
			memb = cst.getNextConstraintMember(memb);
		}
		return null;
	}

	/**
	 * Same scan as getTargetDOEntry, but returns the group itself.
	 */
	public DBMGroup getTargetGroupEntry(DBMConstraint cst) {
		DBMConstraintMember memb;
		memb = cst.getFirstConstraintMember();
		while (memb != null) {
			if (memb.getMemberRole() == 'T')
				return memb.getGroup();
			memb = cst.getNextConstraintMember(memb);
		}
		return null;
	}

	/**
	 * Same scan as getTargetGroupEntry, for role 'O'.
	 */
	public DBMGroup getOriginGroupEntry(DBMConstraint cst) {
		DBMConstraintMember memb;
		memb = cst.getFirstConstraintMember();
		while (memb != null) {
			if (memb.getMemberRole() == 'O')
				return memb.getGroup();
			memb = cst.getNextConstraintMember(memb);
		}
		return null;
	}

	/**
	 * Lists the relationship types reached through the entity type's roles, as a one-column table.
	 */
	public void generateRelTypeOfEntity(DBMEntityType ent) {
		DBMRole rol;
		DBMRelationshipType rel;

		rol = ent.getFirstRole();
		if (rol != null) {
			genLine("      <formalpara>");
			genLine("        <title>RELATIONSHIP TYPES</title>");
			genLine("      <para>");
			genLine("       <itemizedlist><listitem>");
			genLine("          <para>Relationship types list</para>");
			genLine("       </listitem></itemizedlist>");
			genLine("       <informaltable frame=\"all\">");
			genLine("        <tgroup cols=\"1\" align=\"left\" colsep=\"1\" rowsep=\"1\">");
			genLine("          <thead><row>");
			genLine("              <entry>Name</entry>");
			genLine("            </row></thead>");
			genLine("          <tbody>");
			while (rol != null) {
				rel = rol.getRelationshipType();
				genLine("       <row>");
				genLine("          <entry>");
				genLine("           <xref linkend=\"id" + rel + "\"/>");
				genLine("          </entry>");
				genLine("       </row>");
				rol = ent.getNextRole(rol);
			}
			genLine("          </tbody>");
			genLine("         </tgroup>");
			genLine("        </informaltable>");
			genLine("      </para>");
			genLine("      </simplesect>");
		}
	}

	/**
	 * Depth-first: each attribute's simplesect is followed directly by those of its
	 * sub-attributes, all at the same level.
	 */
	public void generateAttributesSectionOfAttributeOwner(DBMAttributeOwner own) {
		DBMAttribute att;

		for (att = own.getFirstAttribute(); att != null; att = own
				.getNextAttribute(att)) {
			generateAttributeSection(att);
			if (att.getObjectType() == 6)
				generateAttributesSectionOfAttributeOwner((DBMCompoundAttribute) att);
		}
	}

	/**
	 * When getModifyDescription is set, the literal text displayDescription(id, "S") or
	 * displayDescription(id, "T") is written in place of the description, even when the
	 * description is empty. Otherwise a non-empty description is written through wellFormedRef.
	 */
	public void generateDescriptions(DBMConcreteObject co, String tab) {
		String desc;

		if (params.semDesc) {
			if (params.getModifyDescription()) {
				genLine(tab + "<formalpara><title>Sem.:</title><para>"
						+ "displayDescription(" + co.getObjectIdentifier()
						+ ", \"S\")" + "</para></formalpara>");
			} else if (co.getSemanticDescription() != null
					&& !co.getSemanticDescription().equals("")) {
				desc = wellFormedRef(co.getSemanticDescription());
				genLine(tab + "<formalpara><title>Sem.:</title><para>" + desc
						+ "</para></formalpara>");
			}
		}
		if (params.techDesc) {
			if (params.getModifyDescription()) {
				genLine(tab + "<formalpara><title>Tech.:</title><para>"
						+ "displayDescription(" + co.getObjectIdentifier()
						+ ", \"T\")" + "</para></formalpara>");
			} else if (co.getTechnicalDescription() != null
					&& !co.getTechnicalDescription().equals("")) {
				desc = wellFormedRef(co.getTechnicalDescription());
				genLine(tab + "<formalpara><title>Tech.:</title><para>" + desc
						+ "</para></formalpara>");
			}
		}
	}

	/**
	 * Uses the identifier-based lib calls, where a negative subtype identifier ends the loop. Each
	 * row pairs the cluster type with the supertype that owns the cluster.
	 */
	public void generateSuperTypeSectionOfEntity(int ent) {
		int subType;
		int cluster;
		int et;

		subType = lib.getFirstSubTypeOfEntityType(ent,
				inputProject.getProjectIdentifier());

		if (subType >= 0) {
			genLine("        <section>");
			genLine("          <title>Super Types</title>");
			genLine("            <informaltable frame=\"all\">");
			genLine("              <tgroup cols=\"2\" align=\"left\" colsep=\"1\" rowsep=\"1\">");
			genLine("              <thead>");
			genLine("                <row>");
			genLine("                  <entry>Type</entry>");
			genLine("                  <entry>Super Type</entry>");
			genLine("                </row>");
			genLine("              </thead>");
			genLine("              <tbody>");

			while (subType >= 0) {
				cluster = lib.getClusterOfSubType(subType,
						inputProject.getProjectIdentifier());
				et = lib.getEntityTypeOfCluster(cluster,
						inputProject.getProjectIdentifier());

				genLine("               <row>");
				genLine("                 <entry>" + typeOfCluster(cluster)
						+ "</entry>");
				genLine("                 <entry><xref linkend=\"id" + et
						+ "\"/></entry>");
				genLine("               </row>");

				subType = lib.getNextSubTypeOfEntityType(ent,
						inputProject.getProjectIdentifier(), subType);
			}

			genLine("              </tbody>");
			genLine("              </tgroup>");
			genLine("            </informaltable>");
			genLine("        </section>");
		}
	}

	/**
	 * Disjoint and total together give "Partition", and only the disjoint bit gives "Disjoint".
	 * Neither bit gives an empty string, which generateContentEntityType uses to leave the
	 * brackets out.
	 */
	public String typeOfCluster(int cluster) {
		short type;

		type = lib.getTypeOfCluster(cluster, inputProject
				.getProjectIdentifier());

		if (trueOrFalseShort(type, DBMCluster.DISJOINT_CLU)
				&& trueOrFalseShort(type, DBMCluster.TOTAL_CLU))
			return "Partition";
		else if (trueOrFalseShort(type, DBMCluster.DISJOINT_CLU))
			return "Disjoint";
		else if (trueOrFalseShort(type, DBMCluster.TOTAL_CLU))
			return "Total";
		return "";
	}

	/**
	 * Pairs a mapped object's identifier with its schema's identifier, as found by
	 * findMappedObjects.
	 */
	private class MapResult {
		int object, schema;

		public MapResult(int o, int s) {
			object = o;
			schema = s;
		}
	}

	/**
	 * Labels depend on more than the type code. Schemas depend on their type letter, processing
	 * units on their schema's type and, in activity diagrams, on their mode. Attributes read
	 * "Object" when they belong to an entity type in a type A schema, and element relations depend
	 * on their made-of element's type. Unlisted codes and letters leave "unknown".
	 */
	public String objectTypeToString(DBMGenericObject object) {
		String result = "unknown";
		DBMSchema sch;
		DBMElementRelation rel;
		DBMProcessingUnit pu;
		DBMAttribute att;

		switch (object.getObjectType()) {
		case 1:
			result = "Project";
			break;
		case 2:
			sch = (DBMSchema) object;

			switch (sch.getType()) {
			case 'E':
				result = "ER schema";
				break;
			case 'C':
				result = "UML Class Diagram";
				break;			
			case 'A':
				result = "UML Activity Diagram";
				break;
			case 'U':
				result = "UML Use Case";
				break;
			}
			break;
		case 40:
			pu = new DBMProcessingUnit(object.getObjectIdentifier(), object.getProjectIdentifier());

			switch(pu.getSchema().getType()) {
			default:
				result = "Proc. unit";
				break;
			case 'U':
				result = "Use case";
				break;
			case 'A':
				switch(pu.getMode()) {
				default:
					result = "Action state";
					break;
				case 'D':
					result = "Decision";
					break;
				case 'F':
					result = "Final state";
					break;
				case 'H':
					result = "Hor. sync.";
					break;
				case 'I':
					result = "Initial state";
					break;
				case 'R':
					result = "Signal receipt";
					break;
				case 'S':
					result = "Signal sendind";
					break;
				case 'V':
					result = "Vert. sync.";
					break;
				}
			}
			break;
		case 11:
			result = "Ent. type";
			break;
		case 43:
			result = "Obj. flow";
			break;
		case 12:
			result = "Rel. type";
			break;
		case 16:
			result = "Group";
			break;
		case 14:
			result = "Role";
			break;
		case 61:
			result = "Object state";
			break;
		case 4:
			result = "Collection";
			break;
		case 7:
			att = new DBMAttribute(object.getObjectIdentifier(), object.getProjectIdentifier());
			if (att.getAttributeOwner().getObjectType() == 11
				&& att.getSchema().getType() == 'A')
				result = "Object";
			else
				result = "Attribute";
			break;
		case 6:
			att = new DBMAttribute(object.getObjectIdentifier(), object.getProjectIdentifier());
			if (att.getAttributeOwner().getObjectType() == 11
				&& att.getSchema().getType() == 'A')
				result = "Object";
			else
				result = "Compound att.";
			break;
		case 45:
			rel = (DBMElementRelation) object;
			switch (rel.getMadeOfElement().getType()) {
			case 'C':
				result = "Control";
				break;
			case 'E':
				result = "Extend";
				break;
			case 'G':
				result = "Generalization";
				break;
			case 'I':
				result = "Include";
				break;
			}
			break;
		case 62:
			result = "Act. subtype";
			break;
			
		case 47:
			result = "Association";
			break;
			
		case 48:
			result = "Actor";
			break;
			
		case 68:
			result = "Use case role";
			break;
			
		case 66:
			result = "Actor role";
			break;
			
		}
		return result;
	}

	/**
	 * Rows whose schema is not selected are skipped, because their objects have no section to link
	 * to. Groups are shown with their data object, roles with their relationship type, and
	 * attributes with their root owner.
	 */
	public void generateMappedTableRow(MapResult r) {
		DBMGenericObject go;

		if (isSelected(r.schema)) {

			go = new DBMGenericObject(r.object, inputProject
					.getProjectIdentifier());

			switch (go.getObjectType()) {
			case 16:
				genLine("                   <listitem><para>"
						+ objectTypeToString(go) + " <xref linkend=\"id"
						+ r.object
						+ "\"/> of <xref linkend=\"id"
						+ (new DBMGroup(r.object,
								inputProject.getProjectIdentifier()))
								.getDataObject().getObjectIdentifier()
						+ "\"/> in <xref linkend=\"id" + r.schema
						+ "\"/></para></listitem>");
				break;
			case 14:
				genLine("                   <listitem><para>"
						+ objectTypeToString(go) + " <xref linkend=\"id"
						+ r.object
						+ "\"/> of <xref linkend=\"id"
						+ (new DBMRole(r.object,
								inputProject.getProjectIdentifier()))
								.getRelationshipType().getObjectIdentifier()
						+ "\"/> in <xref linkend=\"id" + r.schema
						+ "\"/></para></listitem>");
				break;
			case 6:
			case 7:
				genLine("                   <listitem><para>"
						+ objectTypeToString(go)
						+ " <xref linkend=\"id"
						+ r.object
						+ "\"/> of <xref linkend=\"id"
						+ (getAttributeRootOwner((new DBMAttribute(r.object,
								inputProject.getProjectIdentifier()))))
								.getObjectIdentifier()
						+ "\"/> in <xref linkend=\"id" + r.schema
						+ "\"/></para></listitem>");
				break;
			default:
				genLine("                   <listitem><para>"
						+ objectTypeToString(go) + " <xref linkend=\"id"
						+ r.object + "\"/> in <xref linkend=\"id" + r.schema
						+ "\"/></para></listitem>");
				break;
			}

		}
	}

	/**
	 * Climbs while the owner is a compound attribute. Example: an attribute inside a compound
	 * attribute of an entity type resolves to the entity type.
	 */
	public DBMGenericObject getAttributeRootOwner(DBMAttribute att) {
		DBMGenericObject parent = att.getAttributeOwner();
		while (parent.getObjectType() == 6)
			parent = ((DBMCompoundAttribute) parent).getAttributeOwner();
		return parent;
	}

	/**
	 * The Owner paragraph is omitted for entity types of the domain schema and for owners other
	 * than entity types, relationship types and compound attributes. Stable appears only when true
	 * and Recyclable only when false.
	 */
	public void generateAttributeSection(DBMAttribute att) {
		DBMSimpleAttribute siatt;
		String shortName;
		boolean is_siAtt = false;
		DBMGenericObject owner;

		if (att.getObjectType() == 7) {
			is_siAtt = true;
		}

		genLine("             <simplesect id=\"id"
				+ att.getObjectIdentifier() + "\" xreflabel=\"" + nameOfGen(att)
				+ "\">");
		genLine("               <indexterm>");
		genLine("                 <primary>Attributes</primary>");
		genLine("                 <secondary>" + nameOfGen(att)
				+ "</secondary>");
		genLine("               </indexterm>");
		genLine("               <title>" + objectTypeToString(att) + " "
				+ nameOfGen(att) + "</title>");

		owner = att.getAttributeOwner();
		switch (owner.getObjectType()) {
			case 11:
				if(!isDomainSchema(((DBMEntityType) owner).getSchema()))
					genLine("                    <formalpara><title>Owner:</title><para><xref linkend=\"id"
						+ owner.getObjectIdentifier() + "\"/> [entity type]</para></formalpara>");
			break;
			case 12:
				genLine("                    <formalpara><title>Owner:</title><para><xref linkend=\"id"
					+ owner.getObjectIdentifier() + "\"/> [rel type]</para></formalpara>");
			break;	
			case 6:
				genLine("                    <formalpara><title>Owner:</title><para><xref linkend=\"id"
					+ owner.getObjectIdentifier() + "\"/> [compound attribute]</para></formalpara>");
			break;
		}
		shortName = att.getShortName();
		if (shortName.length() > 0)
			genLine("               <formalpara><title>Shortname:</title><para>"
					+ wellFormed(shortName) + "</para></formalpara>");

		if (is_siAtt == false)
			genLine("               <formalpara><title>Type:</title><para>compound</para></formalpara>");
		else
			genLine("               <formalpara><title>Type:</title><para>"
					+ AttFullTypeToStr(att) + "</para></formalpara>");

		genLine("               <formalpara><title>Cardinality:</title><para>"
				+ att.getMinimumCardinality() + "-"
				+ maxToStr(att.getMaximumCardinality()) + "</para></formalpara>");

		if (att.getMaximumCardinality() > 1)
			genLine("               <formalpara><title>Set type:</title><para>"
					+ setTypeToStr(att.getSetType()) + "</para></formalpara>");

		if (is_siAtt) {
			siatt = (DBMSimpleAttribute) att;
			if (siatt.isStable())
				genLine("      <formalpara><title>Stable:</title><para>"
						+ boolToYesOrNo(siatt.isStable())
						+ "</para></formalpara>");
			if (!siatt.isRecyclable())
				genLine("      <formalpara><title>Recyclable:</title><para>"
						+ boolToYesOrNo(siatt.isRecyclable())
						+ "</para></formalpara>");
		}

		generateMetaPropertyValues(att, "               ");
		generateDescriptions(att, "               ");
		generateNotes(att, "               ");
		generateMappedObjectsParag(att);

		genLine("             </simplesect>");

	}

	/**
	 * It displays parameters
	 */
	public void displayParams() {
		// Prints the chosen flags to standard output; nothing is written to the document.
		System.out.println("Data schema: " + params.dataSchema);
		System.out.println("Process schema: " + params.processSchema);
		System.out.println("Meta properties: " + params.metaProp);
		System.out.println("Notes: " + params.notes);
		System.out.println("Table of contents: " + params.tableOfContents);
		System.out.println("Mappings: " + params.viewMapping);
	}

	/**
	 * It creates a list of schemas, which are considered during the
	 * documentation generation.
	 * 
	 */
	public void initSchemas() {

		// lib walks the project's products by identifier and returns a negative value at the end.
		// Only products of object type 2 are kept, and the list is rebuilt on every call.
		int sch = lib.getFirstProductOfProject(inputProject
				.getObjectIdentifier(), inputProject.getProjectIdentifier());
		schemas = new Vector<Integer>();

		while (sch >= 0) {
			if (lib.getObjectTypeOfGenericObject(sch, inputProject
					.getProjectIdentifier()) == 2) {
				schemas.add(new Integer(sch));
			}

			sch = lib.getNextProductOfProject(inputProject
					.getObjectIdentifier(), inputProject
					.getProjectIdentifier(), sch);
		}

	}

	/**
	 * It generates the DocBook source file.
	 * 
	 * @throws IOException
	 */

	public void docBookGeneration() throws IOException {
		// The steps run in a fixed order. The writer is opened before anything is written and
		// closed after "</book>", or when a step throws. initSchemas must run before prepareMapping,
		// which builds the mapping from the schemas list. prepareMapping must run before any
		// chapter that calls generateMappedObjectsParag; the project chapter comes earlier because
		// it shows no mappings.
		openOutputDocument();
		try {
			initSchemas();

			generateHeader();

			genLine("<book lang=\"en\">");

			generateBookInfo();
			generateProjectChapter();

			// Without viewMapping the mapping stays null; every call path to findMappedObjects
			// tests the same flag first.
			if (params.viewMapping)
				prepareMapping();

			if (params.dataSchema)
				generateDataSchemaChapters();
			if (params.processSchema) {
				generateUMLActivityDiagramChapters();
				generateUMLUseCaseDiagramChapters();
			}
			if (params.metaProp)
				generateMetaPropertyChapter();

			// The domains chapter depends on no params flag. It is written whenever the domain
			// schema's first entity type has attributes.
			generateDomainsChapter();

			genLine("</book>");
		} finally {
			closeOutputDocument();
		}
	}
}
