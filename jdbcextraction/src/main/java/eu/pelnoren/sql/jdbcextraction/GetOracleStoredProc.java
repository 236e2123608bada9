package eu.pelnoren.sql.jdbcextraction;

import com.velvivo.jidbm.DBMEntityType;
import com.velvivo.jidbm.DBMMetaObject;
import com.velvivo.jidbm.DBMMetaProperty;
import com.velvivo.jidbm.DBMProcessingUnit;
import com.velvivo.jidbm.DBMProject;
import com.velvivo.jidbm.DBMSchema;
import com.velvivo.logger.LoggerWrapper;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Vector;

/**
 * Copies Oracle triggers, stored procedures and view definitions into a DB design schema. Triggers
 * and procedures are read from DBA_ dictionary views, falling back to ALL_ views on error 942.
 */
public class GetOracleStoredProc {

	/**
	 * These property names must exist on the meta objects before any value is written under them;
	 * prepareMetaProperties creates them.
	 */
	private final String MP_PACKAGE = "package";
	private final String MP_PROC_CALLS = "calls";
	private final String MP_PROC_USES = "uses";
	private final String MP_VIEW_CALLS = "viewCalls";
	private final String MP_VIEW_USES = "viewUses";
	LoggerWrapper LOGGER;

	/**
	 * Constructor of the class handling Oracle stored procedure extraction.
	 * @param log logger to use by the component.
	 */
	public GetOracleStoredProc(LoggerWrapper log) {
		this.LOGGER = log;
	}

	/**
	 * Extract the stored procedures and the views definitions in the schema and add them in database model project.
	 * @param con The SQL connection already opened.
	 * @param dbSchema The schema name to handle in catalog.
	 * @param prj The DB design project where to insert database objects.
	 * @param sch The schema to fill with extracted procedures and views.
	 * @throws JdbcExtractionException In case of error in this component.
	 */
	public void process(Connection con, String dbSchema, DBMProject prj, DBMSchema sch) throws JdbcExtractionException {
		// Meta properties are prepared first because the next two steps write values into them.
		prepareMetaProperties(prj);
		getStoredProcedures(con, prj, sch, dbSchema);
		getViewDefinitions(con, prj, sch, dbSchema);
	}

	/**
	 * Prepare the meta properties for storing the stored procedures information.
	 * @param prj the DB design project where to insert database objects.
	 */
	private void prepareMetaProperties(DBMProject prj) {
		DBMMetaObject mo = prj.getFirstMetaObject();
		DBMMetaProperty mp;
		while (mo != null) {
			// Processing unit meta object
			if (mo.getType() == 40) {
				// Each property is created only when missing, so running again on the same project
				// adds no duplicates.
				mp = mo.findMetaProperty(MP_PACKAGE);
				if (mp == null) {
					mp = mo.createMetaProperty(MP_PACKAGE, 'V', DBMMetaProperty.MODIF_MP, mo.getLastMetaProperty());
				}
				mp = mo.findMetaProperty(MP_PROC_CALLS);
				if (mp == null) {
					mp = mo.createMetaProperty(MP_PROC_CALLS, 'V', DBMMetaProperty.MODIF_MP | DBMMetaProperty.MULTI_MP, mo.getLastMetaProperty());
				}
				mp = mo.findMetaProperty(MP_PROC_USES);
				if (mp == null) {
					mp = mo.createMetaProperty(MP_PROC_USES, 'V', DBMMetaProperty.MODIF_MP | DBMMetaProperty.MULTI_MP, mo.getLastMetaProperty());
				}
			}
			// Entity type meta object
			if (mo.getType() == 11) {
				mp = mo.findMetaProperty(MP_VIEW_CALLS);
				if (mp == null) {
					mp = mo.createMetaProperty(MP_VIEW_CALLS, 'V', DBMMetaProperty.MODIF_MP | DBMMetaProperty.MULTI_MP, mo.getLastMetaProperty());
				}
				mp = mo.findMetaProperty(MP_VIEW_USES);
				if (mp == null) {
					mp = mo.createMetaProperty(MP_VIEW_USES, 'V', DBMMetaProperty.MODIF_MP | DBMMetaProperty.MULTI_MP, mo.getLastMetaProperty());
				}
			}
			mo = prj.getNextMetaObject(mo);
		}
	}

	/**
	 * Get the list of triggers for a given table, store the name and the body of all triggers.
	 * The package referenced by a trigger is stored into a meta property of the
	 * triggers, under the name "package". The functions and procedures called from this one are
	 * stored as a string list in the meta property "calls". The tables referenced
	 * by the triggers are stored in the meta property "uses" as a string list.
	 * @param con SQL connection.
	 * @param table Entity type for the registration of the triggers.
	 * @param tableName Name of the table to consider.
	 * @param dbSchema Name of the DB schema.
	 * @throws JdbcExtractionException
	 */
	public void getTriggers(Connection con, DBMEntityType table, String tableName, String dbSchema) throws JdbcExtractionException {
		ResultSet rs1, rs2, rs3;
		PreparedStatement stmt1_dba, stmt1_all;
		PreparedStatement stmt2, stmt3;
		String body;
		DBMProcessingUnit pu;
		String puOwner, puName;
		Vector<String> calls, uses;
		String targetName, targetType;
		try {
			// Both variants are prepared before the inner try. This lets the fallback use the ALL_
			// statement, and both are closed at the end.
			stmt1_dba = con.prepareStatement("SELECT OWNER, TRIGGER_NAME FROM DBA_TRIGGERS WHERE TABLE_OWNER=? AND TABLE_NAME=?");
			stmt1_all = con.prepareStatement("SELECT OWNER, TRIGGER_NAME FROM ALL_TRIGGERS WHERE TABLE_OWNER=? AND TABLE_NAME=?");
			try {
				stmt1_dba.setString(1, dbSchema);
				stmt1_dba.setString(2, tableName);
				rs1 = stmt1_dba.executeQuery();
				// The source and dependency queries read from the same family of views, DBA_ or
				// ALL_, as the trigger list.
				stmt2 = con.prepareStatement("SELECT TEXT FROM DBA_SOURCE WHERE OWNER=? AND NAME=? ORDER BY LINE");
				stmt3 = con.prepareStatement("SELECT REFERENCED_NAME, REFERENCED_TYPE FROM DBA_DEPENDENCIES WHERE OWNER=? AND NAME=? AND DEPENDENCY_TYPE='HARD'");
			} catch (SQLException e) {
				// Fall back to the ALL_ views when the DBA_ views are not accessible
				if (e.getErrorCode() == 942) {
					stmt1_all.setString(1, dbSchema);
					stmt1_all.setString(2, tableName);
					rs1 = stmt1_all.executeQuery();
					stmt2 = con.prepareStatement("SELECT TEXT FROM ALL_SOURCE WHERE OWNER=? AND NAME=? ORDER BY LINE");
					stmt3 = con.prepareStatement("SELECT REFERENCED_NAME, REFERENCED_TYPE FROM ALL_DEPENDENCIES WHERE OWNER=? AND NAME=? AND DEPENDENCY_TYPE='HARD'");
				} else throw e;
			}
			// Rows are filtered by table owner only. Triggers owned by another schema are skipped
			// here.
			while (rs1.next()) {
				puOwner = rs1.getString(1);
				puName = rs1.getString(2);
				if (puOwner.equals(dbSchema)) {
					// A null result stops the whole extraction with JdbcExtractionException.
					pu = table.createUniqueProcessingUnit(puName, "", 'T', ' ', table.getSchema(), table.getLastProcessingUnit());
					if (pu != null) {
						stmt2.setString(1, puOwner);
						stmt2.setString(2, puName);
						body = "";
						// Source rows are concatenated in LINE order to rebuild the full text.
						rs2 = stmt2.executeQuery();
						while (rs2.next()) {
							body += rs2.getString(1);
						}
						rs2.close();
						if (body != null) {
							pu.setTechnicalDescription(body);
						}
						stmt3.setString(1, puOwner);
						stmt3.setString(2, puName);
						calls = new Vector<String>();
						uses = new Vector<String>();
						rs3 = stmt3.executeQuery();
						// Only HARD dependencies are read. PACKAGE sets the package property, and
						// the last one read wins. FUNCTION and PROCEDURE go to calls, TABLE goes
						// to uses, and other types are ignored.
						while (rs3.next()) {
							targetName = rs3.getString(1);
							targetType = rs3.getString(2);
							if (targetType.equals("PACKAGE")) {
								pu.setMetaPropertyStringValue(MP_PACKAGE, rs3.getString(1));
							}
							if (targetType.equals("FUNCTION") || targetType.equals("PROCEDURE")) {
								calls.add(targetName);
							}
							if (targetType.equals("TABLE")) {
								uses.add(targetName);
							}
						}
						rs3.close();
						// Both lists are always written, even when empty.
						pu.setMetaPropertyStringListValue(MP_PROC_CALLS, calls);
						pu.setMetaPropertyStringListValue(MP_PROC_USES, uses);
					}
					if (pu == null) {
						throw new JdbcExtractionException("Trigger \"" + puName + "\" cannot be added");
					}
				}
			}
			rs1.close();
			stmt1_dba.close();
			stmt1_all.close();
			stmt2.close();
			stmt3.close();
		} catch (SQLException e) {
			throw new JdbcExtractionException("Database error: ", e);
		}
	}

	/**
	 * Get the list of stored procedures and their body from the database, store the name and the body of all these procedures.
	 * The packages are partially stored into meta properties in the procedures.
	 * The package name referenced by a procedure is stored into a meta property of the
	 * procedures, under the name "package". The functions and procedures called from this one are
	 * stored as a string list in the meta property "calls". The tables referenced
	 * by the procedures are stored in the meta property "uses" as a string list.
	 * Packages, package bodies and triggers are not registered as procedures.
	 *
	 * @param con SQL connection.
	 * @param prj DB design database model.
	 * @param sch DB design schema.
	 * @param dbSchema Name of the database schema.
	 * @throws JdbcExtractionException
	 */
	private void getStoredProcedures(Connection con, DBMProject prj,DBMSchema sch, String dbSchema) throws JdbcExtractionException {
		ResultSet rs1, rs2, rs3, rs4;
		PreparedStatement stmt1_dba, stmt1_all;
		PreparedStatement stmt2, stmt3, stmt4;
		String body;
		DBMProcessingUnit pu;
		String puOwner, puName, puType;
		Vector<String> calls, uses;
		String targetName, targetType;
		try {
			stmt1_dba = con.prepareStatement("SELECT DISTINCT OWNER, NAME, TYPE FROM DBA_SOURCE WHERE TYPE='PACKAGE'");
			stmt1_all = con.prepareStatement("SELECT DISTINCT OWNER, NAME, TYPE FROM ALL_SOURCE WHERE TYPE='PACKAGE'");
			String packageOwner, packageName;
			HashSet<String> packages = new HashSet<String>();
			try {
				rs1 = stmt1_dba.executeQuery();
				stmt2 = con.prepareStatement("SELECT DISTINCT OWNER, NAME, TYPE FROM DBA_SOURCE");
				stmt3 = con.prepareStatement("SELECT TEXT FROM DBA_SOURCE WHERE OWNER=? AND NAME=? ORDER BY LINE");
				stmt4 = con.prepareStatement("SELECT REFERENCED_NAME, REFERENCED_TYPE FROM DBA_DEPENDENCIES WHERE OWNER=? AND NAME=? AND DEPENDENCY_TYPE='HARD'");
			} catch (SQLException e) {
				// Fall back to the ALL_ views when the DBA_ views are not accessible
				if (e.getErrorCode() == 942) {
					stmt2 = con.prepareStatement("SELECT DISTINCT OWNER, NAME, TYPE FROM ALL_SOURCE");
					stmt3 = con.prepareStatement("SELECT TEXT FROM ALL_SOURCE WHERE OWNER=? AND NAME=? ORDER BY LINE");
					stmt4 = con.prepareStatement("SELECT REFERENCED_NAME, REFERENCED_TYPE FROM ALL_DEPENDENCIES WHERE OWNER=? AND NAME=? AND DEPENDENCY_TYPE='HARD'");
					rs1 = stmt1_all.executeQuery();
				} else throw e;
			}
			while (rs1.next()) {
				packageOwner = rs1.getString(1);
				packageName = rs1.getString(2);
				if (packageOwner.equals(dbSchema)) {
					packages.add(packageName);
				}
			}
			rs1.close();
			stmt1_dba.close();
			stmt1_all.close();

			rs2 = stmt2.executeQuery();
			while (rs2.next()) {
				puOwner = rs2.getString(1);
				puName = rs2.getString(2);
				puType = rs2.getString(3);
				if (puOwner.equals(dbSchema)) {
					// contains("PACKAGE") excludes both package specs and package bodies. Triggers
					// are excluded because getTriggers records them under their table.
					if (!puType.contains("PACKAGE") && !puType.equals("TRIGGER")) {
						pu = sch.createUniqueProcessingUnit(puName, "", 'P', ' ', sch, sch.getLastProcessingUnit());
						if (pu != null) {
							stmt3.setString(1, puOwner);
							stmt3.setString(2, puName);
							body = "";
							rs3 = stmt3.executeQuery();
							while (rs3.next()) {
								body += rs3.getString(1);
							}
							rs3.close();
							stmt4.setString(1, puOwner);
							stmt4.setString(2, puName);
							calls = new Vector<String>();
							uses = new Vector<String>();
							rs4 = stmt4.executeQuery();
							while (rs4.next()) {
								targetName = rs4.getString(1);
								targetType = rs4.getString(2);
								if (targetType.equals("PACKAGE")) {
									pu.setMetaPropertyStringValue(MP_PACKAGE, rs4.getString(1));
								}
								if (targetType.equals("FUNCTION") || targetType.equals("PROCEDURE")) {
									calls.add(targetName);
								}
								if (targetType.equals("TABLE")) {
									uses.add(targetName);
								}
							}
							rs4.close();
							pu.setMetaPropertyStringListValue(MP_PROC_CALLS, calls);
							pu.setMetaPropertyStringListValue(MP_PROC_USES, uses);
							if (body != null) {
								pu.setTechnicalDescription(body);
							}
						} else {
							// Any procedure that cannot be created stops the extraction.
							throw new JdbcExtractionException("Stored procedure \"" + puName + "\" cannot be added");
						}
					}
				}
			}
			rs2.close();
			stmt2.close();
			stmt3.close();
			stmt4.close();
		} catch (SQLException e) {
			throw new JdbcExtractionException("Database error: ", e);
		}
	}

	/**
	 * Populate the technical description of all the views in the schema using an SQL request.
	 * The functions and the procedures called by the views are
	 * stored as a string list in the meta property "viewCalls". The tables referenced
	 * by the views are stored in the meta property "viewUses" as a string list.
	 * @param con SQL connection.
	 * @param prj DB design project.
	 * @param sch DB design schema.
	 * @param dbSchema Name of the database schema.
	 * @throws JdbcExtractionException
	 */
	private void getViewDefinitions(Connection con, DBMProject prj, DBMSchema sch, String dbSchema) throws JdbcExtractionException {
		ResultSet rs0, rs1, rs2;
		PreparedStatement stmt1, stmt2;
		DatabaseMetaData dbmd;
		String viewOwner, viewName;
		Vector<String> calls, uses;
		String body;
		DBMEntityType view;
		String targetName, targetType;

		try {
			stmt1 = con.prepareStatement("SELECT TEXT FROM ALL_VIEWS WHERE VIEW_NAME=? AND OWNER=?");
			stmt2 = con.prepareStatement("SELECT REFERENCED_NAME, REFERENCED_TYPE FROM ALL_DEPENDENCIES WHERE OWNER=? AND NAME=? AND DEPENDENCY_TYPE='HARD'");
			dbmd = con.getMetaData();
			// This lists views of every schema. Per DatabaseMetaData.getTables, column 2 is the
			// schema and column 3 the name, so the owner is filtered below.
			rs0 = dbmd.getTables(null, null, null, new String[] {"VIEW"});
			while (rs0.next()) {
				viewOwner = rs0.getString(2);
				viewName = rs0.getString(3);
				if (viewOwner.equals(dbSchema)) {
					stmt1.setString(1, viewName);
					stmt1.setString(2, viewOwner);
					body = "";
					rs1 = stmt1.executeQuery();
					while (rs1.next()) {
						body += rs1.getString(1);
					}
					rs1.close();
					// The view must already exist as an entity type in sch; if it does not, the
					// extraction stops with an exception.
					view = sch.findEntityType(viewName);

					if (view == null) {
						throw new JdbcExtractionException("The view \"" + viewName + "\" is not found");
					}
					if (body != null) {
						view.setTechnicalDescription(body);
					}
					if (view != null) {
						calls = new Vector<String>();
						uses = new Vector<String>();
						stmt2.setString(1, viewOwner);
						stmt2.setString(2, viewName);
						rs2 = stmt2.executeQuery();
						while (rs2.next()) {
							targetName = rs2.getString(1);
							targetType = rs2.getString(2);
							// Unlike procedures, views record no package dependency.
							if (targetType.equals("FUNCTION") || targetType.equals("PROCEDURE")) {
								calls.add(targetName);
							}
							if (targetType.equals("TABLE")) {
								uses.add(targetName);
							}
						}
						rs2.close();
						view.setMetaPropertyStringListValue(MP_VIEW_CALLS, calls);
						view.setMetaPropertyStringListValue(MP_VIEW_USES, uses);
					}
				}
			}
			rs0.close();
			stmt1.close();
			stmt2.close();
		} catch (SQLException e) {
			throw new JdbcExtractionException("Database error", e);
		}
	}

}
