/*
 * Runs the JDBC extraction against SQLite, PostgreSQL and MariaDB and checks the schema it leaves
 * in a project. The same DDL is created in each database. The extraction runs either in a separate
 * JVM through the JDBCExtraction command line, or in process through Extract or ExtractDialog.
 * facts then flattens the resulting schema into sorted one-line strings, which are compared with
 * FACTS and with extras given per test. Every run works on a fresh copy of the starter LUN file in
 * the temporary directory, and the server tests need the databases reachable with the configured
 * URLs and credentials.
 */
package eu.pelnoren.sql.jdbcextraction;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.velvivo.jidbm.DBMCollection;
import com.velvivo.jidbm.DBMConcreteObject;
import com.velvivo.jidbm.DBMConstraintMember;
import com.velvivo.jidbm.DBMDataObject;
import com.velvivo.jidbm.DBMEntityType;
import com.velvivo.jidbm.DBMGenericObject;
import com.velvivo.jidbm.DBMGroup;
import com.velvivo.jidbm.DBMLibrary;
import com.velvivo.jidbm.DBMProject;
import com.velvivo.jidbm.DBMSchema;
import com.velvivo.jidbm.DBMSimpleAttribute;

/**
 * Extraction of a database's structure into a project, the way the program and the plug-in run it.
 * The PostgreSQL and MariaDB servers are reached with the system properties or environment
 * variables JDBCX_PG_URL, JDBCX_MY_URL, JDBCX_USER and JDBCX_PASSWORD (loopback defaults below).
 */
class ExtractionTest {

  /**
   * Read once, when the class loads.
   */
  static final String PG_URL = setting("JDBCX_PG_URL", "jdbc:postgresql://127.0.0.1:5432/jdbcx");
  static final String MY_URL = setting("JDBCX_MY_URL", "jdbc:mysql://127.0.0.1:3306/jdbcx");
  static final String USER = setting("JDBCX_USER", "jdbcx");
  static final String PASSWORD = setting("JDBCX_PASSWORD", "jdbcx");

  /** The same tables in every DBMS: keys, a unique index, foreign keys (one compound), a view. */
  static final String[] DDL = {
      "CREATE TABLE customer (id NUMERIC(9) NOT NULL PRIMARY KEY, name VARCHAR(40) NOT NULL, email VARCHAR(80), balance NUMERIC(10,2))",
      "CREATE UNIQUE INDEX customer_name_ux ON customer (name)",
      "CREATE TABLE product (code CHAR(8) NOT NULL, variant NUMERIC(4) NOT NULL, label VARCHAR(100), PRIMARY KEY (code, variant))",
      "CREATE TABLE orders (id NUMERIC(9) NOT NULL PRIMARY KEY, customer_id NUMERIC(9) NOT NULL, code CHAR(8), variant NUMERIC(4), ordered DATE,"
          + " CONSTRAINT orders_customer_fk FOREIGN KEY (customer_id) REFERENCES customer (id),"
          + " CONSTRAINT orders_product_fk FOREIGN KEY (code, variant) REFERENCES product (code, variant))",
      "CREATE VIEW big_customer AS SELECT id, name FROM customer WHERE balance > 1000" };

  /**
   * Written in the exact format that facts produces, so each string is compared as is;
   * orders.ordered is absent because its length differs by DBMS and each test adds its own line
   * for it.
   */
  static final String[] FACTS = {
      "table customer", "table product", "table orders", "view big_customer [id, name]",
      "col customer.id N 9,0 mandatory", "col customer.name V 40,0 mandatory", "col customer.email V 80,0 optional",
      "col customer.balance N 10,2 optional", "col product.code A 8,0 mandatory", "col product.variant N 4,0 mandatory",
      "col product.label V 100,0 optional", "col orders.customer_id N 9,0 mandatory", "col orders.variant N 4,0 optional",
      "primary customer [id]", "unique customer [name]", "primary product [code, variant]", "primary orders [id]",
      "fk orders [customer_id] orders_customer_fk -> primary customer [id]",
      "fk orders [code, variant] orders_product_fk -> primary product [code, variant]" };

  @TempDir
  Path dir;

  static String setting(String name, String dflt) {
    // A system property wins over the environment variable of the same name; getenv gives null
    // when unset, so the default applies only when neither is set.
    String v = System.getProperty(name, System.getenv(name));
    return v == null ? dflt : v;
  }

  @Test
  void sqliteExtractedThroughTheCommandLineTwiceIntoTheSameSchema() throws Exception {
    // The SQLite database is a file in the temporary directory, created by the first connection.
    String url = "jdbc:sqlite:" + dir.resolve("shop.db");
    createTables(url, "", "");
    String lun = checkExtracted(url, "SQLite", "", "", "main", "col orders.ordered D 10,0 optional");
    // the second time, the new tables' names take a suffix, and their keys still meet their targets
    assertRun(0, "", lun, "shop", "1", "SQLite", url, "", "", "main");
    // Reloads the project that the second run saved into the same LUN file.
    Set<String> facts = facts(new DBMLibrary().loadDBMProject(lun).findSchema("shop", "1"));
    assertTrue(facts.contains("fk orders|1 [code, variant] orders_product_fk -> primary product|1 [code, variant]"), facts::toString);
    // The collection's name takes the suffix as well, and it lists the second run's tables and
    // view.
    assertTrue(facts.contains("collection main|1 [SQLSchema] SQLite " + url + " [customer|1, orders|1, product|1, big_customer|1]"), facts::toString);
  }

  @Test
  void postgresqlExtractedThroughTheCommandLine() throws Exception {
    createTables(PG_URL, USER, PASSWORD);
    // PostgreSQL reports the DATE column with length 13, where SQLite and MariaDB report 10.
    checkExtracted(PG_URL, "PostgreSQL", USER, PASSWORD, "public", "col orders.ordered D 13,0 optional");
  }

  @Test
  void mariadbExtractedThroughTheCommandLine() throws Exception {
    createTables(MY_URL, USER, PASSWORD);
    // The database name is the URL's last path segment, "jdbcx" with the default URL, and it
    // serves as the catalog/schema argument.
    String db = MY_URL.substring(MY_URL.lastIndexOf('/') + 1);
    checkExtracted(MY_URL, "MySQL", USER, PASSWORD, db, "col orders.ordered D 10,0 optional");
  }

  @Test
  void commandLineErrorsAreReported() throws Exception {
    String lun = starter();
    String url = "jdbc:sqlite:" + dir.resolve("shop.db");
    // The arguments are the LUN file, schema name, version, DBMS, URL, user, password and
    // catalog/schema; with only seven, the program prints its syntax and exits with status 1.
    assertRun(1, "Syntax: Extract <LUN file>", lun, "shop", "1", "SQLite", url, "", "");
    assertRun(1, "LUN file not found: " + dir.resolve("none.lun"), dir.resolve("none.lun").toString(), "shop", "1", "SQLite", url, "", "", "main");
    // The Oracle driver is not on the class path, as missingDriverAndFailedConnectionThrow also
    // shows, so the program asks for the driver JARs.
    assertRun(1, "add the JAR archive(s) corresponding to the required JDBC driver", lun, "shop", "1", "Oracle", url, "", "", "main");
    assertRun(1, "Error during database structures analysis: could not connect to DB", lun, "shop", "1", "PostgreSQL", PG_URL, USER, "wrong", "public");
    // After the four failed runs the LUN file must still equal the starter byte for byte, so none
    // of the failures saved a partial project.
    assertArrayEquals(Files.readAllBytes(Paths.get("../stubs/starter.lun")), Files.readAllBytes(Paths.get(lun)));
  }

  @Test
  void missingDriverAndFailedConnectionThrow() {
    JdbcExtractionException e = assertThrows(JdbcExtractionException.class,
        () -> new Extract(Extract.DBMS_ORACLE, Extract.DRIVER_ORACLE, "jdbc:oracle:thin:@//127.0.0.1/XE", "u", "p", null));
    assertInstanceOf(ClassNotFoundException.class, e.getCause());
    e = assertThrows(JdbcExtractionException.class, () -> new Extract(Extract.DBMS_SQLITE, Extract.DRIVER_SQLITE,
        "jdbc:sqlite:" + dir.resolve("no/such/dir/x.db"), "", "", null));
    assertInstanceOf(SQLException.class, e.getCause());
  }

  /** A catalog with no schema reads every schema: public's keys and view as well as the sales table. */
  @Test
  void postgresqlCatalogWithoutSchemaReadsEverySchema() throws Exception {
    createTables(PG_URL, USER, PASSWORD);
    execute(PG_URL, USER, PASSWORD, "DROP SCHEMA IF EXISTS sales CASCADE", "CREATE SCHEMA sales",
        "CREATE TABLE sales.region (id NUMERIC(4) NOT NULL PRIMARY KEY)");
    DBMSchema sch = newSchema();
    // The catalog is the database name from the URL and the schema is null, so the public facts
    // must all be found alongside the key of sales.region.
    new Extract(Extract.DBMS_PSQL, Extract.DRIVER_PSQL, PG_URL, USER, PASSWORD, sch).extractDb(PG_URL.substring(PG_URL.lastIndexOf('/') + 1), null);
    Set<String> facts = facts(sch);
    assertTrue(facts.containsAll(Arrays.asList(FACTS)) && facts.contains("primary region [id]"), () -> "missing: " + missing(facts, FACTS) + " in " + facts);
  }

  /** Unnamed foreign keys of two columns, two of them toward the same table, each make one key. */
  @Test
  void sqliteUnnamedCompoundForeignKeys() throws Exception {
    String url = "jdbc:sqlite:" + dir.resolve("shop.db");
    // Both foreign keys are unnamed; the assertion below expects the first declared to be named
    // fk_2 and the second fk_1.
    execute(url, "", "", "CREATE TABLE product (code CHAR(8) NOT NULL, variant NUMERIC(4) NOT NULL, PRIMARY KEY (code, variant))",
        "CREATE TABLE orders (id NUMERIC(9) NOT NULL PRIMARY KEY, code CHAR(8), variant NUMERIC(4), code2 CHAR(8), variant2 NUMERIC(4),"
            + " FOREIGN KEY (code, variant) REFERENCES product (code, variant), FOREIGN KEY (code2, variant2) REFERENCES product (code, variant))");
    DBMSchema sch = newSchema();
    new Extract(Extract.DBMS_SQLITE, Extract.DRIVER_SQLITE, url, "", "", sch).extractDb("main", "main");
    Set<String> facts = facts(sch);
    assertTrue(facts.containsAll(Arrays.asList("fk orders [code, variant] fk_2 -> primary product [code, variant]",
        "fk orders [code2, variant2] fk_1 -> primary product [code, variant]")), facts::toString);
  }

  /** An extraction that fails in the index step (an index on an expression) leaves the schema unlocked. */
  @Test
  void failedExtractionUnlocksTheSchema() throws Exception {
    String url = "jdbc:sqlite:" + dir.resolve("shop.db");
    createTables(url, "", "");
    execute(url, "", "", "CREATE INDEX customer_email_ix ON customer (lower(email))");
    DBMSchema sch = newSchema();
    assertThrows(JdbcExtractionException.class, () -> new Extract(Extract.DBMS_SQLITE, Extract.DRIVER_SQLITE, url, "", "", sch).extractDb("main", "main"));
    // Unloading writes the project back to shop.lun, so its text shows whether the schema was left
    // locked.
    new DBMLibrary().unloadLUN(sch.getProject().getProjectIdentifier(), dir.resolve("shop.lun").toString());
    assertFalse(Files.readString(dir.resolve("shop.lun")).contains("Locked\tZtrue"));
  }

  /** The plug-in's dialog, given no schema, extracts into the host's current schema and closes. */
  @Test
  void dialogExtractsIntoTheCurrentSchema() throws Exception {
    String url = "jdbc:sqlite:" + dir.resolve("shop.db");
    createTables(url, "", "");
    DBMProject prj = new DBMLibrary().loadDBMProject(starter());
    DBMSchema sch = prj.createSchema("plug", "", "1", new Date(), new Date(), 'E', null);
    // A one-element array lets the lambda on the event thread hand the dialog back to this thread.
    ExtractDialog[] dialog = new ExtractDialog[1];
    // All dialog work runs in one invokeAndWait, so the extraction has ended and the dialog is
    // disposed before the assertions below run.
    SwingUtilities.invokeAndWait(() -> {
      dialog[0] = new ExtractDialog(new JFrame(), false);
      // selectDbms comes before setUrl because a selection overwrites the URL field; the driver
      // field keeps the SQLite default it fills in.
      dialog[0].selectDbms("SQLite");
      dialog[0].setUrl(url);
      dialog[0].setRequiredCatalogSchema("main");
      dialog[0].setVisible(true);
      // No schema was set on the dialog, so it extracts into the host's current schema; the facts
      // are then expected in sch, the plug schema created above.
      dialog[0].getRootPane().getDefaultButton().doClick();
    });
    // isDisplayable turns false once the dialog is disposed, which extract does only on success.
    assertFalse(dialog[0].isDisplayable());
    Set<String> facts = facts(sch);
    assertTrue(facts.containsAll(Arrays.asList(FACTS)), () -> "missing: " + missing(facts, FACTS));
  }

  /** Runs the program on a copy of the starter project, loads it back and checks what it holds. */
  String checkExtracted(String url, String dbms, String user, String password, String dbSchema, String... more) throws Exception {
    String lun = starter();
    assertRun(0, "", lun, "shop", "1", dbms, url, user, password, dbSchema);
    DBMSchema sch = new DBMLibrary().loadDBMProject(lun).findSchema("shop", "1");
    Set<String> facts = facts(sch);
    List<String> expected = new ArrayList<>(Arrays.asList(FACTS));
    expected.addAll(Arrays.asList(more));
    // Built from the DBMS name, URL and catalog/schema passed in, with the three tables before the
    // view.
    expected.add("collection " + dbSchema + " [SQLSchema] " + dbms + " " + url + " [customer, orders, product, big_customer]");
    assertTrue(facts.containsAll(expected), () -> "missing: " + missing(facts, expected.toArray(new String[0])) + " in " + facts);
    // Exactly four tables or views and two foreign keys, so the extraction added no table, view or
    // key beyond the DDL.
    assertEquals(4, facts.stream().filter(f -> f.startsWith("table ") || f.startsWith("view ")).count(), facts::toString);
    assertEquals(2, facts.stream().filter(f -> f.startsWith("fk ")).count(), facts::toString);
    return lun;
  }

  String starter() throws Exception {
    Path lun = dir.resolve("shop.lun");
    // Files.copy fails if shop.lun exists, so each test may call starter or newSchema only once.
    Files.copy(Paths.get("../stubs/starter.lun"), lun);
    return lun.toString();
  }

  DBMSchema newSchema() throws Exception {
    // A fresh project holding an empty schema named shop, version 1, for extractions run in
    // process.
    return new DBMLibrary().loadDBMProject(starter()).createSchema("shop", "", "1", new Date(), new Date(), 'E', null);
  }

  static void execute(String url, String user, String password, String... sql) throws SQLException {
    // try-with-resources closes the statement and the connection even when a statement fails;
    // statements run one by one, under the connection's default auto-commit.
    try (Connection con = DriverManager.getConnection(url, user, password); Statement st = con.createStatement()) {
      for (String s : sql)
        st.execute(s);
    }
  }

  static void createTables(String url, String user, String password) throws SQLException {
    try (Connection con = DriverManager.getConnection(url, user, password); Statement st = con.createStatement()) {
      // Drops in dependency order, the view first and orders before the tables it references, so
      // reruns succeed against a server that still holds the previous tables.
      for (String drop : new String[] { "DROP VIEW IF EXISTS big_customer", "DROP TABLE IF EXISTS orders", "DROP TABLE IF EXISTS product",
          "DROP TABLE IF EXISTS customer" })
        st.execute(drop);
      for (String sql : DDL)
        st.execute(sql);
    }
  }

  /** Runs JDBCExtraction in its own JVM, as a user does, and checks its exit status and output. */
  static void assertRun(int status, String output, String... args) throws Exception {
    // Starts the java binary of this JVM with the same class path, running the JDBCExtraction main
    // class from the default package.
    List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
        "-cp", System.getProperty("java.class.path"), "JDBCExtraction"));
    cmd.addAll(Arrays.asList(args));
    // Merges error output into standard output so messages are captured; the output is read to the
    // end before waitFor, so a full pipe cannot stall the child process.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // The captured output is the failure message of both assertions; an empty expected output
    // makes the second check always pass.
    assertEquals(status, p.waitFor(), out);
    assertTrue(out.contains(output), out);
  }

  static String names(DBMGroup g) {
    List<String> l = new ArrayList<>();
    // The cast needs every component to be a concrete object; the result reads like "[code,
    // variant]".
    for (DBMGenericObject c = g.getFirstComponent(); c != null; c = g.getNextComponent(c))
      l.add(((DBMConcreteObject) c).getName());
    return l.toString();
  }

  /** One line for each table, view, column, identifier, foreign key and collection of sch. */
  static Set<String> facts(DBMSchema sch) {
    // A TreeSet sorts the facts and merges duplicates, so failure messages list them in order.
    Set<String> facts = new TreeSet<>();
    for (DBMEntityType e = sch.getFirstDataObjectEntityType(); e != null; e = sch.getNextDataObjectEntityType(e)) {
      // An entity type whose Stereotype list contains "view" becomes a view fact with its column
      // names, any other a table fact.
      Vector<String> stereotype = e.getMetaPropertyStringListValue("Stereotype");
      List<String> atts = new ArrayList<>();
      for (DBMSimpleAttribute a = e.getFirstAttributeSimpleAttribute(); a != null; a = e.getNextAttributeSimpleAttribute(a)) {
        atts.add(a.getName());
        facts.add("col " + e.getName() + "." + a.getName() + " " + a.getType() + " " + a.getLength() + "," + a.getDecimalNumber()
            + (a.getMinimumCardinality() == 1 ? " mandatory" : " optional"));
      }
      facts.add(stereotype != null && stereotype.contains("view") ? "view " + e.getName() + " " + atts : "table " + e.getName());
      for (DBMGroup g = e.getFirstGroup(); g != null; g = e.getNextGroup(g)) {
        // Function bits are tested separately, so a group that is both primary and unique gives
        // two facts.
        if ((g.getFunction() & DBMGroup.PRIM_GR) != 0)
          facts.add("primary " + e.getName() + " " + names(g));
        if ((g.getFunction() & DBMGroup.SEC_GR) != 0)
          facts.add("unique " + e.getName() + " " + names(g));
        for (DBMConstraintMember m = g.getFirstConstraintMember(); m != null; m = g.getNextConstraintMember(m)) {
          // Only a group that is the origin member of a constraint of type 'I' counts; every
          // target member of that constraint then gives one fk fact, naming the target group's
          // owner and marking it primary when its group is.
          if (m.getMemberRole() != DBMConstraintMember.OR_MEM_CST || m.getConstraint().getType() != 'I')
            continue;
          for (DBMConstraintMember t = m.getConstraint().getFirstConstraintMember(); t != null; t = m.getConstraint().getNextConstraintMember(t)) {
            if (t.getMemberRole() == DBMConstraintMember.TAR_MEM_CST)
              facts.add("fk " + e.getName() + " " + names(g) + " " + g.getMetaPropertyValue("refName") + " -> "
                  + ((t.getGroup().getFunction() & DBMGroup.PRIM_GR) != 0 ? "primary " : "")
                  + t.getGroup().getDataObject().getName() + " " + names(t.getGroup()));
          }
        }
      }
    }
    for (DBMCollection c = sch.getFirstCollection(); c != null; c = sch.getNextCollection(c)) {
      List<String> members = new ArrayList<>();
      for (DBMDataObject d = c.getFirstDataObject(); d != null; d = c.getNextDataObject(d))
        members.add(d.getName());
      // The collection's Stereotype list, DBMS and URL meta properties, then its members in
      // collection order.
      facts.add("collection " + c.getName() + " " + c.getMetaPropertyStringListValue("Stereotype") + " " + c.getMetaPropertyValue("DBMS")
          + " " + c.getMetaPropertyValue("URL") + " " + members);
    }
    return facts;
  }

  static List<String> missing(Set<String> facts, String[] expected) {
    // The expected strings not found among the facts, in the order expected, for failure messages.
    List<String> l = new ArrayList<>(Arrays.asList(expected));
    l.removeAll(facts);
    return l;
  }
}
