package eu.pelnoren.sql.jdbcextraction;

import com.velvivo.jidbm.DBMAttribute;
import com.velvivo.jidbm.DBMCollection;
import com.velvivo.jidbm.DBMEntityType;
import com.velvivo.jidbm.DBMGenericObject;
import com.velvivo.jidbm.DBMGroup;
import com.velvivo.jidbm.DBMMetaObject;
import com.velvivo.jidbm.DBMMetaProperty;
import com.velvivo.jidbm.DBMProject;
import com.velvivo.jidbm.DBMSchema;
import com.velvivo.jidbm.DBMSimpleAttribute;
import com.velvivo.jidbmx.MetaProperties;
import com.velvivo.logger.LoggerWrapper;
import com.velvivo.logger.LoggerWrapperFactory;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.Vector;

/**
 * Main class.<p>
 *
 */
public class Extract {
	private final static String MP_ET_DB_NAME = "dbName";
	private final static String MP_ET_STEREOTYPE = "Stereotype";
	private final static String MP_SI_DEFAULT = "Default value";
	private final static String MP_SI_DBTYPE = "dbType";
	private final static String MP_SI_ATT_PHYS_TYPE = "physType";
	private final static String MP_AG = "generatedAlways";
	private final static String MP_ID = "Identity";

	public final static String REF_NAME = "refName";

	//----------------------------------------------------
	//Constantes pour les types de BD gérés
    //----------------------------------------------------
	public final static int INTEGER_LENGTH = 20;

    //ACCESS
    public final static int DBMS_ACCESS = 1;
    public final static String DBMS_ACCESS_NAME = "Access";
    public final static String DRIVER_ACCESS = "net.ucanaccess.jdbc.UcanaccessDriver";
    public final static String URL_ACCESS = "jdbc:ucanaccess://<FILENAME>";

    //DB2
    public final static int DBMS_DB2 = 2;
    public final static String DBMS_DB2_NAME = "DB2";
    public final static String DRIVER_DB2 = "com.ibm.db2.jcc.DB2Driver";
    public final static String URL_DB2 = "jdbc:db2://<HOSTNAME>:<PORT>/<DATABASENAME>:currentSchema=<SCHEMANAME>;";

    //FIREBIRD
    public final static int DBMS_FIREBIRD = 3;
    public final static String DBMS_FIREBIRD_NAME = "Firebird";
    public final static String DRIVER_FIREBIRD = "org.firebirdsql.jdbc.FBDriver";
    public final static String URL_FIREBIRD = "jdbc:firebird://<HOSTNAME>:<PORT>]/<DATABASENAME>";

    //INTERBASE
    public final static int DBMS_INTERBASE = 4;
    public final static String DBMS_INTERBASE_NAME = "Interbase";
    public final static String DRIVER_INTERBASE = "interbase.interclient.Driver";
    public final static String URL_INTERBASE = "jdbc:interbase://<HOSTNAME>:<PORT>]/<DATABASENAME>";

    //MYSQL
    public final static int DBMS_MYSQL = 5;
    public final static String DBMS_MYSQL_NAME = "MySQL";
    public final static String DRIVER_MYSQL = "com.mysql.jdbc.Driver";
    public final static String URL_MYSQL = "jdbc:mysql://<HOSTNAME>:<PORT>/<NAME>";

    //ORACLE
    public final static int DBMS_ORACLE = 6;
    public final static String DBMS_ORACLE_NAME = "Oracle";
    public final static String DRIVER_ORACLE = "oracle.jdbc.driver.OracleDriver";
    public final static String URL_ORACLE = "jdbc:oracle:thin:@//<HOSTNAME>/XE";

    //POSTGRESQL
    public final static int DBMS_PSQL = 7;
    public final static String DBMS_PSQL_NAME = "PostgreSQL";
    public final static String DRIVER_PSQL = "org.postgresql.Driver";
    public final static String URL_PSQL = "jdbc:postgresql://<HOSTNAME>:<PORT>/<DATABASENAME>";

    //SQLite
    public final static int DBMS_SQLITE = 8;
    public final static String DBMS_SQLITE_NAME = "SQLite";
    public final static String DRIVER_SQLITE = "org.sqlite.JDBC";
    public final static String URL_SQLITE = "jdbc:sqlite:<FILENAME>";

    //SQL Server
    public final static int DBMS_SQL_SERVER = 9;
    public final static String DBMS_SQL_SERVER_NAME = "SQL Server";
    public final static String DRIVER_SQL_SERVER = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
    public final static String URL_SQL_SERVER = "jdbc:sqlserver://<HOSTNAME>:<PORT>;databaseName=<DATABASENAME>";

    //DB2 Z/OS
    public final static int DBMS_DB2ZOS = 10;
    public final static String DBMS_DB2ZOS_NAME = "DB2-Z/OS";
    public final static String DRIVER_DB2ZOS = "com.ibm.db2.jcc.DB2Driver";
    public final static String URL_DB2ZOS = "jdbc:db2://<HOSTNAME>:<PORT>/<DATABASENAME>";

    //Others
    public final static int DBMS_OTHER = 11;
    public final static String DBMS_OTHER_NAME = "Other";

	private Connection con = null;
	private DatabaseMetaData md = null;
    private DBMSchema sch = null;
    private String schemaName = null;
    private String catalogName = null;
    private String driver = "";
    private String url = "";
    private String login = "";
    private String password = "";
    private int dbms = 0;
    private ArrayList<String> errorMessage;
    private Set<String> lGa;
    private Set<String> lId;
    private Hashtable<String, DBMEntityType> tableHash;
    public Connection getConnection(){
		return con;
	}


    /**
	 * Logger
	 */
	protected LoggerWrapper LOGGER = LoggerWrapperFactory.getLogger(Extract.class.getName());

    /**
     * Method Extract = constructor.
     *
     * @param _dbms DBMS number
     * @param _driver Name of the driver class
     * @param _url URL for connect to DBMS
     * @param _login User for connect
     * @param _password Password for connect
     * @param sch the schema into which the database is extracted
     */
    public Extract(int _dbms, String _driver, String _url, String _login, String _password, DBMSchema sch) throws JdbcExtractionException {
        this.dbms = _dbms;
        this.driver = _driver;
        this.url = _url;
        this.login = _login;
        this.password = _password;
        // The list exists before connecting, so getErrorMessage never returns null on a built
        // instance.
        errorMessage = new ArrayList<>();
        // The connection is opened before the schema is stored. If it fails, the constructor
        // throws and no instance exists.
        connect(this.driver, this.url, this.login, this.password);
        this.sch = sch;
    }


    /**
     * Connect the extract to the database
     *
     * @param driver the name of the driver class
     * @param url the url for connect to db
     * @param login the login for connect to db
     * @param password the password for connect to db
     * @throws JdbcExtractionException unable to connect to database
     */
    private void connect(String driver, String url, String login, String password) throws JdbcExtractionException {
        // Load the driver
        try {
            // The property is set before the driver class is loaded. It is a JVM-wide system
            // property.
            if (dbms == DBMS_SQLITE) { // Use the pure Java SQLite implementation
                System.setProperty("sqlite.purejava", "true");
            }
            Class.forName(driver);
        }
        catch ( ClassNotFoundException ex) {
            LOGGER.error(ex.getMessage(), ex);
            LOGGER.debug("Modify your CLASSPATH global variable to add the JAR archive(s) corresponding to the required JDBC driver!");
            // A missing driver class ends construction with this exception.
            throw new JdbcExtractionException("Modify your CLASSPATH global variable to add the JAR archive(s) corresponding to the required JDBC driver!", ex);
        }
        // Connect
        try {
            con = DriverManager.getConnection(url, login, password);
        }
        catch ( SQLException ex) {
            // con is reset to null when the connection fails.
            this.con = null;
            LOGGER.error(ex.getMessage(), ex);
            throw new JdbcExtractionException("could not connect to DB", ex);
        }

    }

	/**
	 * Extract the DB.
	 *
	 * @param catalogName the name of the catalog to extract
	 * @param schemaName the name of the schema to extract
	 */
	public void extractDb(String catalogName, String schemaName) throws JdbcExtractionException {
        tableHash = new Hashtable<String, DBMEntityType>();
        this.schemaName = schemaName;
        this.catalogName = catalogName;
        try {
            //Création des méta-propriétés nécessaires
            //Par défaut
            DBMMetaObject mob = findMetaObject(sch.getProject(), (short) 7);
            if (mob != null) {
                mob.createMetaProperty(MP_AG, 'B', DBMMetaProperty.MODIF_MP, mob.getLastMetaProperty());
            }
            // The catch paths below also unlock, so a failure does not leave the schema locked.
            sch.lockUpdated();
            LOGGER.debug("Begin JDBC extraction...");
            LOGGER.debug("Catalog: " + (catalogName!=null?catalogName:"not defined"));
            LOGGER.debug("Schema: " + (schemaName!=null?schemaName:"not defined"));
            md = con.getMetaData();
            String tableType[] = new String[1];
            tableType[0] = "TABLE";
            if ((dbms == DBMS_DB2) || (dbms == DBMS_DB2ZOS)) {
                DBMMetaObject mo = findMetaObject(sch.getProject(), (short) 7);
                if (mo != null) {
                    mo.createMetaProperty(MP_AG, 'B', DBMMetaProperty.MODIF_MP, mo.getLastMetaProperty());
                    mo.createMetaProperty(MP_ID, 'B', DBMMetaProperty.MODIF_MP, mo.getLastMetaProperty());
                }
                //get generated columns
                try {
                    // The catalogue column names differ between the two targets. DB2 is queried on
                    // GENERATED and IDENTITY, while DB2-Z/OS is queried on GENERATED_ATTR and on
                    // DEFAULT 'I' or 'J'.
                    PreparedStatement stGa = con.prepareStatement((dbms==DBMS_DB2)?"select TBNAME, NAME FROM SYSIBM.SYSCOLUMNS WHERE (TBCREATOR = ? AND GENERATED = 'A')":"select TBNAME, NAME FROM SYSIBM.SYSCOLUMNS WHERE (TBCREATOR = ? AND GENERATED_ATTR = 'A')");
                    // These sets are only filled for the DB2 targets. ExtractColumn reads them
                    // under the same condition.
                    lGa = new HashSet<>();
                    lId = new HashSet<>();
                    stGa.setString(1, schemaName);
                    ResultSet rGa = stGa.executeQuery();
                    while (rGa.next())
                        lGa.add(rGa.getString("TBNAME") + "." + rGa.getString("NAME"));
                    rGa.close();
                    stGa.close();
                    PreparedStatement stId = con.prepareStatement((dbms==DBMS_DB2)?"select TBNAME, NAME FROM SYSIBM.SYSCOLUMNS WHERE (TBCREATOR = ? AND IDENTITY = 'Y')":"select TBNAME, NAME FROM SYSIBM.SYSCOLUMNS WHERE (TBCREATOR = ? AND (DEFAULT = 'I' or DEFAULT = 'J'))");
                    stId.setString(1, schemaName);
                    ResultSet rId = stId.executeQuery();
                    while (rId.next())
                        lId.add(rId.getString("TBNAME") + "." + rId.getString("NAME"));
                    rId.close();
                    stId.close();
                }
                catch (java.sql.SQLException e) {
                    // A failure here is only logged, and extraction continues with whatever the
                    // sets hold.
                    LOGGER.debug("SQL Error while accessing DB2 system tables: " + e.getMessage());
                }
            }
            // The query runs before the fallback below, so a null schema stays null for JDBC. The
            // catalog name only replaces it when naming the collection: the later queries filter on
            // the field, which keeps the schema name as given.
            ResultSet rs = md.getTables(catalogName, schemaName, "%", tableType);
            //SQL Schema
            if (schemaName == null && catalogName != null) {
                schemaName = catalogName;
            }
            // A null or empty schema name falls back to the DBM schema's own name, and a "|n"
            // suffix is added on a clash.
            DBMCollection coll = createSQLSchema(schemaName);
            //tables
            extractTable(rs, coll, false);
            rs.close();
            //foreign keys
            rs = md.getTables(catalogName, this.schemaName, "%", tableType);
            while(rs.next()) {
                String curCatalogName = rs.getString(1);
                // This overwrites the local schemaName with each table row's schema. The Oracle
                // step then uses the value from the last row, if there was one. The view query and
                // ExtractColumn read the field set at the top, not this local.
                schemaName = rs.getString(2);
                String tableName = rs.getString(3);
                // This must match the "$" filter in extractTable. A table skipped there is absent
                // from tableHash, and extractFk would report it as not found.
                if (tableName.indexOf("$") < 0){
                    extractFk(curCatalogName, schemaName, tableName);
                }
            }
            rs.close();
            //Views
            tableType[0] = "VIEW";
            LOGGER.debug("Start extraction of views");
            rs = md.getTables(catalogName, this.schemaName, "%", tableType);
            if (schemaName == null && catalogName != null) {
                schemaName = catalogName;
            }
            extractTable(rs, coll, true);
            rs.close();
            if (dbms == DBMS_ORACLE) {
                // Stored procedures are read once, after tables and views, with the schema name as
                // it stands after the view query.
                GetOracleStoredProc gsp = new GetOracleStoredProc(LOGGER);
                gsp.process(con, schemaName, sch.getProject(), sch);
            }
            LOGGER.debug("End JDBC extraction.");
            sch.unlockUpdated();
        } catch (SQLException e) {
            sch.unlockUpdated();
            e.printStackTrace();
            LOGGER.error("extraction error", e);
            throw new JdbcExtractionException(e.getMessage(), e);
        } catch (JdbcExtractionException | RuntimeException e) {
            sch.unlockUpdated();
            throw e;
        }
    }

    /**
     * Extract tables and add them to the schema.
     *
     * @param rs ResultSet originated by the database metadata method getTables.
     * @param coll DBMCollection into which an extracted table is to be added.
     *        coll can be null. In this case, an extracted table is not added to any collection.
     * @param isView true if the extracted table is a view
     */
    private void extractTable(ResultSet rs, DBMCollection coll, boolean isView) throws JdbcExtractionException, SQLException{
        while(rs.next()) {
            String catalogName = rs.getString(1);
            String schemaName = rs.getString(2);
            String tableName = rs.getString(3);
            String desc = rs.getString(5);
            // Names containing "$" are skipped. The foreign-key loop in extractDb applies the same
            // rule.
            if (tableName.indexOf("$") >= 0)
                continue;
            // A name clash with an existing entity type gives the new one a "|n" suffix.
            DBMEntityType table = createUniqueEntityType(tableName);
            if (schemaName != null)
                table.setMetaPropertyStringValue(MP_ET_DB_NAME, schemaName);
            if(desc != null) {
                table.setSemanticDescription(desc);
            }
            if (isView) {
                Vector<String> mps = new Vector<String>();
                mps.add("view");
                table.setMetaPropertyStringListValue(MP_ET_STEREOTYPE, mps);
            }
            LOGGER.debug("Extract table " + tableName + ".");
            ExtractColumn(table, tableName);
            // Triggers are read per table under Oracle, right after its columns.
            if(dbms == DBMS_ORACLE){
                GetOracleStoredProc gsp = new GetOracleStoredProc(LOGGER);
                gsp.getTriggers(con, table, tableName, schemaName);
            }
            extractIndex(catalogName, schemaName, tableName, table);
            // A null coll means the table stays in the schema without being added to any
            // collection.
            if (coll != null && table != null) {
                coll.addNextDataObject(table, coll.getLastDataObject());
            }
        }
    }

	/**
	 * Create a new SQL schema and added it to a project.
	 *
	 * @param schemaName name of the schema to create
	 * @return DBMCollection corresponding to the new SQL schema.
	 */
    private DBMCollection createSQLSchema(String schemaName) {
        String colName = schemaName;
        if(colName == null || colName.isEmpty()) {
            colName = sch.getName();
        }
        DBMCollection coll = null;
        coll = createUniqueCollection(colName);
        if(coll == null) {
            return null;
        }
        Vector<String> list = coll.getMetaPropertyStringListValue(MP_ET_STEREOTYPE);
        if(list == null || !list.contains("SQLSchema")) {
            if(list == null) {
                list = new Vector<String>();
            }
            list.add("SQLSchema");
            coll.setMetaPropertyStringListValue(MP_ET_STEREOTYPE, list);
        }
        //Create metaproperties used to store extraction informations
        DBMMetaObject mo = findMetaObject(sch.getProject(), (short) 4);
        // Meta-property definitions are created only the first time. Their values are written on
        // every extraction. The password is not among the values stored.
        DBMMetaProperty mp = mo.findMetaProperty("URL");
        if (mp == null) {
            mo.createMetaProperty("URL", 'V', DBMMetaProperty.MODIF_MP, mo.getLastMetaProperty());
        }
        coll.setMetaPropertyStringValue("URL", url);
        mp = mo.findMetaProperty("DBMS");
        if (mp == null) {
            mp = mo.createMetaProperty("DBMS", 'V', DBMMetaProperty.MODIF_MP | DBMMetaProperty.PREDEF_MP, mo.getLastMetaProperty());
            if (mp != null) {
                // The accepted values of the DBMS property are listed here. getDBMSName supplies
                // the value written below.
                mp.setSemanticDescription("#VALUES=\r\n" + DBMS_ACCESS_NAME + "\r\n" + DBMS_DB2_NAME + "\r\n" + DBMS_FIREBIRD_NAME + "\r\n" + DBMS_INTERBASE_NAME + "\r\n" + DBMS_MYSQL_NAME + "\r\n" + DBMS_ORACLE_NAME + "\r\n" + DBMS_PSQL_NAME + "\r\n" + DBMS_SQLITE_NAME + "\r\n" + DBMS_SQL_SERVER_NAME + "\r\n" + DBMS_OTHER_NAME + "\r\n#");
            }
        }
        // Unknown DBMS numbers are recorded as "Other".
        coll.setMetaPropertyStringValue("DBMS", getDBMSName(dbms));
        mp = mo.findMetaProperty("driverJDBC");
        if (mp == null) {
            mo.createMetaProperty("driverJDBC", 'V', DBMMetaProperty.MODIF_MP, mo.getLastMetaProperty());
        }
        coll.setMetaPropertyStringValue("driverJDBC", driver);
        mp = mo.findMetaProperty("login");
        if (mp == null) {
            mo.createMetaProperty("login", 'V', DBMMetaProperty.MODIF_MP, mo.getLastMetaProperty());
        }
        coll.setMetaPropertyStringValue("login", login);

        return coll;
    }

    /**
     * Find meta object with a specific type
     *
     * @param pro The project which contains the meta-objects
     * @param type The type of the searched meta-object
     * @return The meta-object found with the searched type
     */
    public static DBMMetaObject findMetaObject(DBMProject pro, short type){
        DBMMetaObject mo;
        mo = pro.getFirstMetaObject();
        // The meta-objects are scanned in project order. The first one of the requested type wins,
        // and null is returned if none match.
        while (mo != null) {
            if (mo.getType() == type)
                return mo;
            mo = pro.getNextMetaObject(mo);
        }
        return null;
    }

	/**
	 * Extract columns form a table and add it to this table.
	 *
	 * @param table the table into which a column is to be added
	 * @param tableName the name of the table corresponding to table
	 */
	private void ExtractColumn(DBMEntityType table, String tableName) throws SQLException {
        DBMSimpleAttribute col = null;

        // The table name is passed as a pattern, so "_" or "%" in it can match other tables. The
        // equality test below drops their columns.
        ResultSet rs = md.getColumns(catalogName, schemaName, tableName, "%");
        while(rs.next()) {
            String columnTableName = rs.getString(3);
            if(columnTableName.equals(tableName)) {
                String columnName = rs.getString(4);
                int    columnType = rs.getInt(5);

                String columnTypeName = rs.getString(6);

                int columnSize = rs.getInt(7);
                int columnDecimal = rs.getInt(9);

                int columnNullable = rs.getInt(11);
                String desc = rs.getString(12);
                String dVal = rs.getString(13);

                int columnMinCard = 0;
                if(columnNullable == DatabaseMetaData.columnNoNulls) {
                    columnMinCard = 1;
                }

                char   dbmType = 0;
    		    switch (columnType)
    		      {  case java.sql.Types.BIGINT:
    		              dbmType = 'N';
    		              break;
    		           case java.sql.Types.TINYINT:
    		              dbmType = 'N';
    		              break;
    		           case java.sql.Types.BINARY:
    		              dbmType = 'N';
    		              break;
    		           case java.sql.Types.VARBINARY:
    		              dbmType = 'V';
    		              break;
    		          case java.sql.Types.LONGVARBINARY:
    		              dbmType = 'V';
    		              break;
    		           case java.sql.Types.BIT:
    		              dbmType = 'N';
    		              break;
    		           case java.sql.Types.REAL:
    		              dbmType = 'F';
    		              break;
    		           case java.sql.Types.FLOAT:
    		              dbmType = 'F';
    		              break;
    		           case java.sql.Types.DECIMAL:
    		              dbmType = 'N';
    		              // A DECIMAL or INTEGER reported with size 0 becomes 20 digits with no
    		              // decimals.
    		              if ( columnSize == 0)
    		    		  {  columnSize = INTEGER_LENGTH;
    		    		     columnDecimal = 0;
    		    		  }
    		              break;
    		           case java.sql.Types.DOUBLE:
    		              dbmType = 'F';
    		              break;
    		           case java.sql.Types.INTEGER:
    		              dbmType = 'N';
    		              if ( columnSize == 0)
    		    		  {  columnSize = INTEGER_LENGTH;
    		    		     columnDecimal = 0;
    		    		  }
    		              break;
    		           case java.sql.Types.NUMERIC:
    		              dbmType = 'N';
    		              break;
    		           case java.sql.Types.SMALLINT:
    		              dbmType = 'N';
    		              break;
    		           case Types.BOOLEAN:
                           dbmType = 'B';
    		               break;
    		           case java.sql.Types.DATE:
    			          dbmType = 'D';
    			          break;
    		           case Types.TIME:
                           dbmType = 'D';
                           break;
    		           case java.sql.Types.TIMESTAMP:
    		              dbmType = 'D';
    		              break;
    		           case java.sql.Types.CHAR:
    		              dbmType = 'A';
    		              break;
    		           case Types.NCHAR:
    		              dbmType = 'A';
    		              break;
                       case Types.NVARCHAR:
                           dbmType = 'V';
                           break;
                       case Types.LONGNVARCHAR:
                           dbmType = 'V';
                           break;
    		           case java.sql.Types.VARCHAR:
    		              dbmType = 'V';
    		              break;
    		           case java.sql.Types.LONGVARCHAR:
    		              dbmType = 'V';
                          break;
                       case Types.NCLOB:
                           dbmType = 'V';
                           break;
                       case Types.CLOB:
                           dbmType = 'V';
                           break;
                       case Types.SQLXML:
                           dbmType = 'V';
                           break;
                       case Types.BLOB:
                           dbmType = 'V';
                           break;
    		           // Unlisted JDBC codes are stored as 'V', and dbType below stays an empty
    		           // string for them.
    		           default:
                           // best default guess
    		        	  dbmType = 'V';
                      }

                String dbType = "";

                switch (columnType) {
                    case Types.DATE: dbType = "DATE";break;
                    case Types.TIME: dbType = "TIME";break;
                    case Types.TIMESTAMP: dbType = "TIMESTAMP";break;
                    case Types.INTEGER: dbType = "INTEGER";break;
                    case Types.NUMERIC: dbType = "NUMERIC";break;
                    case Types.DECIMAL: dbType = "DECIMAL";break;
                    case Types.SMALLINT: dbType = "SMALLINT";break;
                    case Types.BINARY: dbType = "BINARY";break;
                    case Types.VARBINARY: dbType = "VARBINARY";break;
                    case Types.CHAR: dbType = "CHAR";break;
                    case Types.NCHAR: dbType = "NCHAR";break;
                    case Types.VARCHAR: dbType = "VARCHAR";break;
                    case Types.BLOB: dbType = "BLOB";break;
                    case Types.BIGINT: dbType = "BIGINT";break;
                    case Types.BIT: dbType = "BIT";break;
                    case Types.BOOLEAN: dbType = "BOOLEAN";break;
                    case Types.CLOB: dbType = "CLOB";break;
                    case Types.DOUBLE: dbType = "DOUBLE";break;
                    case Types.FLOAT: dbType = "FLOAT";break;
                    case Types.LONGNVARCHAR: dbType = "LONGNVARCHAR";break;
                    case Types.LONGVARBINARY: dbType = "LONGVARBINARY";break;
                    case Types.LONGVARCHAR: dbType = "LONGVARCHAR";break;
                    case Types.NCLOB: dbType = "NCLOB";break;
                    case Types.NVARCHAR: dbType = "NVARCHAR";break;
                    case Types.REAL: dbType = "REAL";break;
                    case Types.SQLXML: dbType = "SQLXML";break;
                    case Types.TINYINT: dbType = "TINYINT";break;
                }

                // The previous column is passed back so each new attribute follows the last one
                // created, keeping the result-set order.
                col = table.createSimpleAttribute(columnName, "", columnMinCard, 1, 'S', dbmType, false, false, columnSize, (short)columnDecimal, sch, col);
                if(col != null) {
                    col.setMetaPropertyValue(MP_SI_DBTYPE, dbType);
                    if((columnSize <= 0) && (columnDecimal < 0)) {
                        col.setLength(INTEGER_LENGTH);
                        col.setDecimalNumber((short)0);
                    }
                    // Any other column with no positive size gets length 1 here.
                    else if (columnSize <= 0)
                        col.setLength(1);
                    if (dVal != null)
                        col.setMetaPropertyStringValue(MP_SI_DEFAULT, dVal);

                    if ((dbms == DBMS_DB2) || (dbms == DBMS_DB2ZOS)) {
                        // The key format must match the "TBNAME.NAME" strings built from the DB2
                        // catalogue queries, hence the database's table name, not the model's.
                        String sTableColumn = tableName + "." + columnName;
                        col.setMetaPropertyBooleanValue(MP_AG, lGa.contains(sTableColumn));
                        col.setMetaPropertyBooleanValue(MP_ID, lId.contains(sTableColumn));
                    }
                    col.setMetaPropertyValue(MP_SI_ATT_PHYS_TYPE, transformPhysType(columnTypeName, columnSize));
                    // SQLite type names are reparsed, overriding the type, length and decimals set
                    // from JDBC.
                    if (dbms==DBMS_SQLITE)
                        changeType(col, columnTypeName);
                    if(desc != null) {
                        col.setSemanticDescription(desc);
                    }
                }
                else{
                    LOGGER.error("Impossible to create column " + table.getName() + "." + columnName + ".");
                    errorMessage.add("Error: creating column " + table.getName() + "." + columnName + ".");
                }
            }
        }
        rs.close();
    }

    /**
     * Transform the physType param value
     *
     * @param columnTypeName the name of the type of the argument. The value return by getColumns
     * @param length the length of the argument
     * @return The string value that corresponds to the physType param
     */
    private String transformPhysType(String columnTypeName, int length) {
        // These names yield an empty physical type. Names not listed are returned unchanged.
        if(columnTypeName.equalsIgnoreCase("CHAR")
            || columnTypeName.equalsIgnoreCase("CHARACTER")
            || columnTypeName.equalsIgnoreCase("VARCHAR")
            || columnTypeName.equalsIgnoreCase("DECIMAL")

        ) {
            return "";
        }
        else if (columnTypeName.equalsIgnoreCase("VARGRAPHIC")) {
            return "VARGRAPHIC(%l)";
        }
        else if (columnTypeName.equalsIgnoreCase("NVARCHAR")) {
            return "NVARCHAR(%l)";
        }
        else if(columnTypeName.equalsIgnoreCase("VARCHAR2")) {
            return "VARCHAR2(%l)";
        }
        else if(columnTypeName.equalsIgnoreCase("NUMERIC")) {
            return "NUMERIC(%l,%d)";
        }
        else if(columnTypeName.equalsIgnoreCase("NUMBER")) {
            return "NUMBER(%l,%d)";
        }
        else if(columnTypeName.equalsIgnoreCase("NUM")) {
            return "NUMBER(%l,%d)";
        }
        else if(columnTypeName.equalsIgnoreCase("FLOAT")) {
            return "FLOAT";
        }
        else if(columnTypeName.equalsIgnoreCase("CLOB")) {
            return "CLOB(%l)";
        }
        else if(columnTypeName.equalsIgnoreCase("GRAPHIC")) {
            return "GRAPHIC(%l)";
        }
        else if(columnTypeName.equalsIgnoreCase("NCHAR")) {
            return "NCHAR(%l)";
        }
        else if(columnTypeName.equalsIgnoreCase("DBCLOB")) {
            return "DBCLOB(%l)";
        }
        else if(columnTypeName.equalsIgnoreCase("BINARY")) {
            return "BINARY(%l)";
        }
        else if(columnTypeName.equalsIgnoreCase("VARBINARY")) {
            switch (dbms) {
                case DBMS_SQL_SERVER:
                    // Example: a SQL Server VARBINARY of 8001 bytes gives "VARBINARY(MAX)", while
                    // 8000 keeps the length pattern.
                    if (length > 8000)
                        return "VARBINARY(MAX)";
                    else
                        return "VARBINARY(%l)";
                default:
                    return "VARBINARY(%l)";
            }
        }
        else if(columnTypeName.equalsIgnoreCase("BLOB")) {
            switch (dbms) {
                case DBMS_DB2:
                case DBMS_DB2ZOS:
                    return "BLOB(%l)";
                case DBMS_ORACLE:
                    return "BLOB";
                default:
                    return "BLOB(%l)";
            }
        }
        else {
            return columnTypeName;
        }

    }

    /**
     * Extract the foreign key of a table.<p>
     *
     * @param catalog Current catalog in which the table is defined
     * @param schema Current schema in which the table is defined
     * @param tableName   Table name.
     *
     */
    private void extractFk(String catalog, String schema, String tableName) throws SQLException, JdbcExtractionException{
        LOGGER.trace("Extract foreign keys of " + tableName + ".");
        // Keys are the names reported by JDBC, not the possibly suffixed model names. Every table,
        // including a referenced one, must already be in tableHash, which is why extractDb reads
        // all tables before any foreign key.
        DBMEntityType fkTable = tableHash.get(tableName);
        if(fkTable == null) {
            LOGGER.error("Table not found: " + tableName + ".");
            errorMessage.add("Error: table not found " + tableName + ".");
            return;
        }
        Hashtable<String, FK> fkHash = new Hashtable<String, FK>();
        // Rows read so far per referenced table and KEY_SEQ, and the names given to unnamed keys
        Hashtable<String, Integer> seqRows = new Hashtable<String, Integer>();
        Hashtable<String, String> unnamedFks = new Hashtable<String, String>();
        try {
            int fkNbr = 1;
            ResultSet rs = md.getImportedKeys(catalog, schema, tableName);
            while(rs.next()) {
                String fkName = rs.getString(12);
                // An unnamed key is named fk_ and the counter's value at its first row. The counter
                // only advances for rows that reach the end of the loop. Rows come ordered by
                // referenced table, then KEY_SEQ, so the n-th row with a given KEY_SEQ toward a table
                // belongs to the n-th unnamed key toward it, and all rows of one key share its name.
                if(fkName == null || fkName.isEmpty()) {
                    String seqKey = rs.getString(3) + "." + rs.getInt(9);
                    seqRows.put(seqKey, seqRows.getOrDefault(seqKey, 0) + 1);
                    String keyId = rs.getString(3) + "#" + seqRows.get(seqKey);
                    unnamedFks.putIfAbsent(keyId, "fk_" + fkNbr);
                    fkName = unnamedFks.get(keyId);
                }
                String pkTableName = rs.getString(3);
                FK curFk = fkHash.get(fkName);
                if(curFk == null) {
                    DBMEntityType pkTable = tableHash.get(pkTableName);
                    if(pkTable == null) {
                        LOGGER.error("Table not found: " + pkTableName + "("+tableName+"."+fkName+").");
                        errorMessage.add("Error: table not found " + pkTableName + "("+tableName+"."+fkName+").");
                        continue;
                    }
                    curFk = new FK(fkName, fkTable, pkTable);
                    fkHash.put(fkName, curFk);
                }
                else {
                    // If one name is reused toward a different referenced table, that row is
                    // skipped and an error is recorded instead of merging the columns.
                    if(tableHash.get(pkTableName) == null || !tableHash.get(pkTableName).getName().equals(curFk.getPkTableName())) {
                        LOGGER.error("Two foreign keys with same name: " + fkName + ".");
                        errorMessage.add("Two foreign keys with same name: " + fkName + ".");
                        continue;
                    }
                }
                String fkCol = rs.getString(8);
                String pkCol = rs.getString(4);
                // KEY_SEQ gives the column's place in the key, so rows may arrive in any order.
                int index = rs.getInt(9);
                curFk.addCol(index, fkCol, pkCol);
                fkNbr++;
            }
            rs.close();
        }
        catch (NullPointerException e) {
            LOGGER.error("Could not access foreign key definitions: NullPointerException.");
            LOGGER.trace(e.getMessage(), e);
            throw new JdbcExtractionException("Could not access foreign key definitions", e);
        }
        // The refName meta-property is ensured before any key of this table is created.
        DBMMetaObject mo = findMetaObject(sch.getProject(), (short) 16);
        if (mo != null) {
            DBMMetaProperty mp = mo.findMetaProperty(REF_NAME);
            if (mp == null) {
                mo.createMetaProperty(REF_NAME, 'V', DBMMetaProperty.MODIF_MP, mo.getLastMetaProperty());
            }
        }

        // Keys are created only after all rows are read, because a multi-column key spans several
        // rows. Hashtable order is unspecified, so the creation order varies.
        Iterator<FK> it = fkHash.values().iterator();
        while(it.hasNext()) {
            FK curFk = it.next();
            curFk.createFk();
        }

    }

	/**
     * Extract the groups of the table.
	 *
	 * @param catalog catalog in which the table is defined
	 * @param schema schema in which the table is defined
	 * @param tableName   Table name
	 * @param table DBM object corresponding to the table
	 */
    private void extractIndex(String catalog, String schema, String tableName, DBMEntityType table) throws SQLException, JdbcExtractionException{
        LOGGER.trace("Extract indexes of " + tableName +".");
        ResultSet rs;
        try {
            // A driver that cannot list primary keys is tolerated. rs stays null and the table
            // gets no primary group.
            rs = md.getPrimaryKeys(catalog, schema, tableName);
        } catch (SQLException e) {
            rs = null;
        }
        // create a primary key and add primary key attributes.
        List<GroupComponent> lComp = new ArrayList<>();
        String grName = null;
        if(rs != null) {
            while(rs.next()) {
                // The group takes the PK_NAME of the last row. A null name becomes "Id" in
                // getGroup.
                grName = rs.getString(6);
                String colName = rs.getString(4);
                // SQLite can report the column name in double quotes; the first and last
                // characters are dropped.
                if ((dbms == DBMS_SQLITE) && (colName.charAt(0)=='"'))//Correction pour SQLite
                    colName = colName.substring(1, colName.length() - 1);
                int colPos = rs.getInt(5);
                DBMAttribute col = table.findAttribute(colName);
                lComp.add(new GroupComponent(colPos, col));
            }
            rs.close();
        }
        if(lComp.size() > 0) {
            getGroup(table, grName, lComp, DBMGroup.PRIM_GR);
        }

        //Create other index

        int grType = DBMGroup.KEY_GR;
        boolean ok;
        try {
            try {
                rs = md.getIndexInfo(catalog, schema, tableName, false, true);
                String curGrName = "";
                // Rows of one index arrive consecutively. A group is only built when the index
                // name changes, and the last one is built after the loop.
                while(rs.next()) {
                    int type = rs.getInt(7);
                    // Statistic rows describe the table rather than an index, so they are skipped
                    // and contribute no group name or column.
                    if(type != DatabaseMetaData.tableIndexStatistic)
                    {
                        grName = rs.getString(6);
                        if(!grName.equals(curGrName)) {
                            // curGrName starts empty, so the first index row never flushes the
                            // primary-key components still held in lComp.
                            if(!curGrName.isEmpty() && lComp.size() > 0) {
                                getGroup(table, curGrName, lComp, grType);
                            }
                            lComp = new ArrayList<>();
                            grType = DBMGroup.KEY_GR;
                            boolean nonUnique = rs.getBoolean(4);
                            curGrName = grName;
                            // A unique index adds flag 2. A primary key is passed as 1, and
                            // getGroup clears 2 when both are set.
                            if(!nonUnique) {
                                grType |= DBMGroup.SEC_GR;
                            }
                        }
                        String colName = rs.getString(9);
                        int colPos = rs.getInt(8);
                        DBMAttribute col = table.findAttribute(colName);
                        // This retries with surrounding double quotes removed, for drivers that
                        // return quoted identifiers.
                        if ((col == null) && colName.startsWith("\""))
                            col = table.findAttribute(colName.substring(1, colName.length() - 1));
                        if(col != null) {
                            lComp.add(new GroupComponent(colPos, col));
                            ok = true;
                        }
                        else if (dbms==DBMS_ORACLE) {
                            PreparedStatement dbaTabColsStmt = con.prepareStatement("select data_default, virtual_column, hidden_column from dba_tab_cols where owner=? and table_name=? and column_name=?");
                            dbaTabColsStmt.setString(1, schema);
                            dbaTabColsStmt.setString(2, tableName);
                            dbaTabColsStmt.setString(3, colName);
                            try {
                                ResultSet dbaTabColsRs = dbaTabColsStmt.executeQuery();
                                if (dbaTabColsRs.next()) {
                                    String dataDefault = dbaTabColsRs.getString(1);
                                    String virtual = dbaTabColsRs.getString(2);
                                    if (virtual.equalsIgnoreCase("YES")) {
                                        LOGGER.debug("  Virtual column " + table.getName() + "." + colName + " defined as: " + dataDefault);
                                        DBMSimpleAttribute att = table.getFirstAttributeSimpleAttribute();
                                        ok = false;
                                        for (; att != null; att = table.getNextAttributeSimpleAttribute(att)) {
                                            // This is a substring test, so an attribute named ID
                                            // also matches an expression mentioning USER_ID. Every
                                            // matching attribute is added at the same position.
                                            if (dataDefault.indexOf(att.getName()) > -1) {
                                                lComp.add(new GroupComponent(colPos, att));
                                                ok = true;
                                            }
                                        }
                                    } else {
                                        if (dbaTabColsRs.getString("hidden_column").equalsIgnoreCase("YES")) {
                                            ok = true;
                                        } else {
                                            ok = false;
                                        }
                                    }
                                } else
                                    ok = false;
                                dbaTabColsRs.close();
                            } catch (SQLException e) {
                                LOGGER.error(e.getMessage());
                                ok = false;
                            }
                            dbaTabColsStmt.close();
                        }
                        else
                            ok = false;
                        if(! ok ) {
                            // Print error
                            LOGGER.error("Column not found: " + table.getName() + "." + colName + ".");
                            // Add error in message
                            errorMessage.add("Error: column not found " + table.getName() + "." + colName + ".");
                        }
                    }
                }
            }
            catch (java.sql.SQLException e) {
                LOGGER.error("Could not read indexes of " + table.getName() + ": " + e.getMessage());
                errorMessage.add("Error: reading indexes of " + table.getName() + ".");
            }
            if (lComp.size() > 0) {
                getGroup(table, grName, lComp, grType);
            }
            rs.close();
        }
        catch (NullPointerException e) {
            LOGGER.error("Could not access index definitions: NullPointerException.");
            LOGGER.trace(e.getMessage(), e);
            throw new JdbcExtractionException("Could not access index definitions: NullPointerException.", e);
        }
    }

	/**
	 * Change the DBM type of a column.
	 *
	 * @param col column whose type is to be changed
	 * @param _type name of the sqlite type
	 */
	private void changeType(DBMSimpleAttribute col, String _type){
		// methode pour traiter les cas particuliers de sqlite qui
		// n'indique pas le type dans les definitions de colonne's
		if (col!=null){
			// Length and decimals are reset first, so a declared type without parentheses keeps
			// length 1 and 0 decimals, except DATE (10) and TEXT (65535).
			col.setLength(1);
			col.setDecimalNumber((short)0);
			// A type name not listed below keeps the type chosen from the JDBC code.
			if (_type.toUpperCase().startsWith("DATE")){
				col.setType('D');
				col.setLength(10);
			}
			else if (_type.toUpperCase().startsWith("TEXT")){
				// cas particulier du type texte qui depasse 255
				col.setType('V');
				col.setLength(65535);
			}
			else if (_type.toUpperCase().startsWith("CHAR")){
				col.setType('A');
			}
			else if (_type.toUpperCase().startsWith("VARCHAR")){
				col.setType('V');
			}
			else if (_type.toUpperCase().startsWith("NUMERIC")){
				col.setType('N');
			}
			else if (_type.toUpperCase().startsWith("FLOAT")){
				col.setType('F');
			}
			// Example: "NUMERIC(10,2)" gives type N, length 10, decimals 2, and "VARCHAR(30)"
			// gives V with length 30. Non-numeric content between the parentheses throws
			// NumberFormatException, which is not caught here. Non-positive values leave the reset
			// values.
			if (_type.indexOf("(")!=-1){
				if (_type.indexOf(",")!=-1){
					int length = new Integer(_type.substring(_type.indexOf("(")+1,_type.indexOf(","))).intValue();
					if (length>0)
						col.setLength(length);
					short decim = new Short(_type.substring(_type.indexOf(",")+1,_type.lastIndexOf(")"))).shortValue();
					if (decim>0)
						col.setDecimalNumber(decim);
				}
				else{
					int length = new Integer(_type.substring(_type.indexOf("(")+1,_type.indexOf(")"))).intValue();
					if (length>0)
						col.setLength(length);
				}
			}
		}
	}

	/**
     * Create a group if it doesn't exists
	 *
	 * @param table DBM object corresponding to the table
     * @param grName name of the created group
     * @param lComp list of the components of the group and their position
	 * @param grType type of the group to create
     * @return the created group or the already existing group with the same components
	 */
    private DBMGroup getGroup(DBMEntityType table, String grName, List<GroupComponent> lComp, int grType) {

        // Components are put in GroupComponent's natural order before comparison and insertion.
        // findSameGroup compares position by position.
        Collections.sort(lComp);
        DBMGroup gr = findSameGroup(table, lComp);

        if(gr == null) {
            // A group built from a primary key without a reported name is called "Id".
            if (grName == null)
                grName = "Id";
            // a primary identifier is not flagged as unique
            if (MetaProperties.isFlag(grType, DBMGroup.PRIM_GR) && MetaProperties.isFlag(grType, DBMGroup.SEC_GR))
                grType = grType & ~DBMGroup.SEC_GR;
            gr = table.createUniqueGroup(grName, 'A', grType, 1, 1, null);
            // add all group components.
            DBMAttribute prevCol = null;
            ListIterator<GroupComponent> it = lComp.listIterator();
            while(it.hasNext()) {
                GroupComponent comp = it.next();
                DBMAttribute col = (DBMAttribute)comp.getComponent();
                gr.addNextComponent(col, prevCol);
                prevCol = col;
            }
        }
        else {
            // An existing group with the same ordered components is kept, and the new type flags
            // are ORed in. Example: a unique index 66 (64|2) merged with a primary key 1 gives 67,
            // then the unique bit is cleared, leaving 65.
            int thisGrType = gr.getFunction() | grType;
            if (MetaProperties.isFlag(thisGrType, DBMGroup.PRIM_GR) && MetaProperties.isFlag(thisGrType, DBMGroup.SEC_GR))
                thisGrType = thisGrType & ~DBMGroup.SEC_GR;
            gr.setFunction(thisGrType);
        }
        return gr;
    }

	/**
     * Find a group with same components
	 *
     * @param table DBM object corresponding to the table
	 * @param lComp list of the components of the group
     * @return the group if it exists else return null
	 */
    private DBMGroup findSameGroup(DBMEntityType table, List<GroupComponent> lComp) {
        DBMGroup gr = table.getFirstGroup();
        while(gr != null) {
            DBMGenericObject go = gr.getFirstComponent();
            ListIterator<GroupComponent> it = lComp.listIterator();
            while(go != null && it.hasNext()) {
                GroupComponent comp = it.next();
                if(!go.equals(comp.getComponent())) {
                    break;
                }
                go = gr.getNextComponent(go);
            }
            // A match needs both sequences to end together, so a group with extra or fewer
            // components is not reused.
            if(go == null && !it.hasNext()) {
                return gr;
            }
            gr = table.getNextGroup(gr);
        }
        return null;
    }


	/**
	 * DBMS number to DBMS name.
	 *
     * @param dbmsNumber DBMS number
     * @return the DBMS name
	 */
    public static String getDBMSName(int dbmsNumber) {
        switch (dbmsNumber) {
            case DBMS_ACCESS:
                return DBMS_ACCESS_NAME;
            case DBMS_DB2:
                return DBMS_DB2_NAME;
            case DBMS_DB2ZOS:
                return DBMS_DB2ZOS_NAME;
            case DBMS_FIREBIRD:
                return DBMS_FIREBIRD_NAME;
            case DBMS_INTERBASE:
                return DBMS_INTERBASE_NAME;
            case DBMS_MYSQL:
                return DBMS_MYSQL_NAME;
            case DBMS_ORACLE:
                return DBMS_ORACLE_NAME;
            case DBMS_PSQL:
                return DBMS_PSQL_NAME;
            case DBMS_SQL_SERVER:
                return DBMS_SQL_SERVER_NAME;
            case DBMS_SQLITE:
                return DBMS_SQLITE_NAME;
            default:
                return DBMS_OTHER_NAME;
        }
    }

    /**
     * Gets a list of error occurred during extraction.
     *
     * @return a list containing the string messages of the errors met during the extraction
     */
    public List<String> getErrorMessage() {
        // The live list is returned, and it keeps growing across extractions.
        return errorMessage;
    }

	/**
	 * Create a unique DBMEntityType of the schema.
	 *
	 * @param name expected DBMEntityType name
	 * @return The created DBMEntityType.
	 */
    private DBMEntityType createUniqueEntityType(String name) {
        int count = 1;
        String newName = name;
        DBMEntityType table = sch.findEntityType(newName);
        while(table != null){
            // Example: if "T" and "T|1" exist, the new entity type is "T|2". tableHash still maps
            // "T" to it, replacing any earlier entry under that name.
            newName = name + "|" + count;
            table = sch.findEntityType(newName);
            count ++;
        }
        table = sch.createEntityType(newName, "");
        tableHash.put(name, table);
        return table;
    }

    /**
     * Create a unique DBMCollection of the schema.
     *
     * @param name expected DBMCollection name
     *
     * @return The created DBMCollection schema.
     */
    private DBMCollection createUniqueCollection(String name) {
        int count = 1;
        String newName = name;
        DBMCollection coll = findCollection(sch,newName);
        while(coll != null){
            // Same suffix scheme as for entity types. findCollection matches names ignoring case,
            // so "S" also blocks "s".
            newName = name + "|" + count;
            coll = findCollection(sch,newName);
            count ++;
        }
        return sch.createCollection(newName, "");
    }

	/**
	 * Find a DBMCollection of a schema.
	 *
	 * @param sch the schema in which the collection is searched
	 * @param name DBMCollection name
	 * @return The DBMCollection or null if coll doesn't exist.
	 */
    private DBMCollection findCollection(DBMSchema sch, String name) {
        DBMCollection coll;
        coll = sch.getFirstCollection();
        while(coll != null){
            if(coll.getName().equalsIgnoreCase(name)) {
                return coll;
            }
            coll = sch.getNextCollection(coll);
        }
        return null;
    }

}//End of class
