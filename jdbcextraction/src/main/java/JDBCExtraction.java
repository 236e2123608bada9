import com.velvivo.jidbm.DBMConsole;
import com.velvivo.jidbm.DBMLibrary;
import com.velvivo.jidbm.DBMProject;
import com.velvivo.jidbm.DBMSchema;
import com.velvivo.jidbm.DBMUserObject;
import com.velvivo.jidbm.DBMUserView;
import com.velvivo.logger.LoggerWrapper;
import com.velvivo.logger.LoggerWrapperFactory;

import eu.pelnoren.sql.jdbcextraction.Extract;
import eu.pelnoren.sql.jdbcextraction.ExtractDialog;
import eu.pelnoren.sql.jdbcextraction.JdbcExtractionException;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFrame;

/**
 * DB structure decoding by JDBC from a java application.
 * 
 */
public class JDBCExtraction {
    
	/**
	 * If true then no DBMConsole is created, DBMain being run by the caller.
	 */
	static boolean withoutDBMain = false;

	private static final LoggerWrapper LOGGER = LoggerWrapperFactory.getLogger(JDBCExtraction.class.getName());

	/**
	 * Method provides access to JDBC Extract dialog
	 * 
	 * @throws IOException
	 */
	public static void runDBM() throws IOException {

        LOGGER.setLevel(2);
		// Initialization of DBMain PRODUCT
		DBMLibrary lib = new DBMLibrary();
		// Initialize DBMConsole if DBMain is not run by parent
		if (!withoutDBMain) {
			// Created only when run standalone; when a caller runs DBMain, no console is made
			// here.
			new DBMConsole();
		}
		// Get active schema in case that intended extraction is into currently
		// open schema
		DBMSchema sch = lib.getCurrentDBMSchema();
		if (sch != null) {
			// Open the JDBC Extract dialog
			ExtractDialog dialog = new ExtractDialog(new javax.swing.JFrame(), true);
			dialog.setVisible(true);
		} else {
			LOGGER.debug("No schema selected!");
			LOGGER.warn("Before extraction, open an existing schema or create a new one.");
		}
	}

	/**
	 * 
	 * Method extracts the database structures into the target schema, or
	 * opens the JDBC Extract dialog when the password is "*".
	 * 
	 * @param args
	 *            list of arguments - LUN file name, schema name, schema
	 *            version, DBMS, DB URL string, login string, password,
	 *            DB schema
	 */
	public static void main(final String[] args) {

		//check number of arguments
		if (args.length != 8) {
			System.out
					.println("Syntax: Extract <LUN file> <Schema name> <schema version> <DBMS> <DB URL> <DB login> <DB password> <DB schema>");

			System.out.println("  where <DBMS> is one of: Access, DB2, Firebird, Interbase, MySQL, Oracle, PostgreSQL, SQLite, SQL Server, DB2-Z/OS, 11, ");
			System.out.println("    and <password> can be * to request it in a dialog box.");

			// Exits before any argument is read, so the indices below are always in range.
			System.exit(1);
		}

		// Initialization arguments passed by calling
		final String lunFilename = args[0];
		final String schemaName = args[1];
		final String schemaVersion = args[2];

		final String dbmsName = args[3];
		final String dbUrl = args[4];
		final String dbUser = args[5];
		final String dbPassword = args[6];
		final String dbSchema = args[7];

		//Initiate data structures in project library
		DBMLibrary lib = new DBMLibrary();
		DBMProject prj;
		DBMSchema sch;
		try {
			prj = lib.loadDBMProject(lunFilename);
		} catch (final IOException e) {
			System.out.println("LUN file not found: " + lunFilename);
			System.exit(1);
			// Unreachable after System.exit, but the compiler needs it so that prj counts as
			// definitely assigned below.
			return;
		}

		sch = initTargetSchema(prj, schemaName, schemaVersion);

		// Map the DBMS name to its code and JDBC driver
		int dbms;
		String driver = "";
		if (dbmsName.equals("Access")) {
			dbms = Extract.DBMS_ACCESS;
			driver = "net.ucanaccess.jdbc.UcanaccessDriver";
		} else if (dbmsName.equals("DB2")) {
			dbms = Extract.DBMS_DB2;
			driver = "com.ibm.db2.jcc.DB2Driver";
		} else if (dbmsName.equals("Firebird")) {
			dbms = Extract.DBMS_FIREBIRD;
			driver = "org.firebirdsql.jdbc.FBDriver";
		} else if (dbmsName.equals("Interbase")) {
			dbms = Extract.DBMS_INTERBASE;
			driver = "interbase.interclient.Driver";
		} else if (dbmsName.equals("MySQL")) {
			dbms = Extract.DBMS_MYSQL;
			driver = "com.mysql.jdbc.Driver";
		} else if (dbmsName.equals("Oracle")) {
			dbms = Extract.DBMS_ORACLE;
			driver = "oracle.jdbc.driver.OracleDriver";
		} else if (dbmsName.equals("PostgreSQL")) {
			dbms = Extract.DBMS_PSQL;
			driver = "org.postgresql.Driver";
		} else if (dbmsName.equals("SQLite")) {
			dbms = Extract.DBMS_SQLITE;
			driver = "org.sqlite.JDBC";
		} else if (dbmsName.equals("SQL Server")) {
			dbms = Extract.DBMS_SQL_SERVER;
			driver = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
		} else if (dbmsName.equals("DB2-Z/OS")) {
			// Uses the same driver as DB2 but keeps its own code, 10.
			dbms = Extract.DBMS_DB2ZOS;
			driver = "com.ibm.db2.jcc.DB2Driver";
		} else { // other DBMS, no driver
			// Unrecognized names get code 11 and leave driver at its initial value.
			dbms = Extract.DBMS_OTHER;
		}

		// A password of "*" opens the dialog prefilled with the other arguments; the password
		// itself is never passed on.
		if (dbPassword.equals("*")) {
			// Open the Extract dialog
			ExtractDialog dialog = new ExtractDialog(new javax.swing.JFrame(), true);
			dialog.setSch(sch);
			dialog.selectDbms(dbmsName);
			dialog.setDriver(driver);
			dialog.setUrl(dbUrl);
			dialog.setUser(dbUser);
			dialog.setRequiredCatalogSchema(dbSchema);
			// The dialog is modal, so this call blocks until it is closed, and the LUN is unloaded
			// only afterwards.
			dialog.setVisible(true);
		} else {
			Extract ex;
			try {
				ex = new Extract(dbms, driver, dbUrl, dbUser, dbPassword, sch);
				ex.extractDb(dbSchema, dbSchema);
			} catch (JdbcExtractionException e) {
				System.out.println("Error during database structures analysis: " + e.getMessage());
				// Exits with status 1 without unloading the LUN.
				System.exit(1);
			}
		}

		// unload LUN
		lib.unloadLUN(prj.getProjectIdentifier(), lunFilename);
		// The JFrame made for the dialog is never disposed, so an explicit exit is needed to end
		// the process.
		System.exit(0);
	}

	/**
	 * Finds the target schema in the project, or creates it when missing.
	 * 
	 * @param prj
	 * @param schemaName
	 * @param schemaVersion
	 * @return the target schema
	 */
	private static DBMSchema initTargetSchema(DBMProject prj, String schemaName, String schemaVersion) {
		DBMSchema sch;
		sch = prj.findSchema(schemaName, schemaVersion);
		if (sch == null) {
			// Create an empty schema into which structures will be imported
			Date now = Calendar.getInstance().getTime();
			// Creation and modification dates are both set to the same moment.
			sch = prj.createSchema(schemaName, "", schemaVersion, now, now, 'E', prj
					.getLastProductSchema());
			int posX = 30000;
			int posY = 0;
			// Requires the project to have at least one user view, since fuv is used without a
			// check.
			DBMUserView fuv = prj.getFirstUserView();
			for (DBMUserObject uo = fuv.getFirstUserObject(); uo != null; uo = fuv.getNextUserObject(uo)) {
				if (uo.getYPosition() > posY)
					posY = uo.getYPosition();
			}
			// The new schema goes 15000 below the largest Y position among existing objects, e.g.
			// 42000 gives 57000; with no objects it lands at 15000.
			posY += 15000;
			sch.createUserView("", DBMUserView.GRAPH_STANDARD, (short) 100, (short) 100, 0, 0, (short) 0, "", (short) 0, "", 1, null);
			// Place the new schema in the project view, below the existing objects
			fuv.createUserObject(posX, posY, 0, sch);
		}
		return sch;
	}

}
