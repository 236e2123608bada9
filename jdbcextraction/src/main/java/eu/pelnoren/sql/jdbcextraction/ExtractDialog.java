/*
 * Lets a user fill in JDBC connection settings and extract a database's structures into a jidbm
 * schema. Choosing a DBMS in the combo box copies the driver class and URL pattern from parallel
 * tables into their fields, where the user or the setters may then overwrite them. The Extract
 * button, also the default button, builds an Extract from the field values and runs it on the
 * schema given to setSch, or else on the host's current schema. Success disposes the dialog, while
 * a JdbcExtractionException leaves it open and shows its message.
 */
package eu.pelnoren.sql.jdbcextraction;

import com.velvivo.jidbm.DBMLibrary;
import com.velvivo.jidbm.DBMSchema;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * JDBC Extract dialog: the DBMS, its driver and URL, the user, the password and the catalog/schema
 * to extract, and a button that extracts the database structures into the schema.
 */
public class ExtractDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	// Indexed by DBMS number - 1
	private static final String[] DBMS_NAMES = { Extract.DBMS_ACCESS_NAME, Extract.DBMS_DB2_NAME, Extract.DBMS_FIREBIRD_NAME,
			Extract.DBMS_INTERBASE_NAME, Extract.DBMS_MYSQL_NAME, Extract.DBMS_ORACLE_NAME, Extract.DBMS_PSQL_NAME,
			Extract.DBMS_SQLITE_NAME, Extract.DBMS_SQL_SERVER_NAME, Extract.DBMS_DB2ZOS_NAME, Extract.DBMS_OTHER_NAME };
	/**
	 * DBMS_NAMES, DRIVERS and URLS run in the same order, so one combo index selects a name, a
	 * driver and a URL; the last entry has an empty driver and URL.
	 */
	private static final String[] DRIVERS = { Extract.DRIVER_ACCESS, Extract.DRIVER_DB2, Extract.DRIVER_FIREBIRD,
			Extract.DRIVER_INTERBASE, Extract.DRIVER_MYSQL, Extract.DRIVER_ORACLE, Extract.DRIVER_PSQL,
			Extract.DRIVER_SQLITE, Extract.DRIVER_SQL_SERVER, Extract.DRIVER_DB2ZOS, "" };
	private static final String[] URLS = { Extract.URL_ACCESS, Extract.URL_DB2, Extract.URL_FIREBIRD,
			Extract.URL_INTERBASE, Extract.URL_MYSQL, Extract.URL_ORACLE, Extract.URL_PSQL,
			Extract.URL_SQLITE, Extract.URL_SQL_SERVER, Extract.URL_DB2ZOS, "" };

	/**
	 * Target schema; when null, the current schema of the host.
	 */
	private DBMSchema sch = null;

	/**
	 * The selected index plus one is the DBMS number passed to Extract, so the order of DBMS_NAMES
	 * has to follow that numbering.
	 */
	private JComboBox<String> dbms = new JComboBox<String>(DBMS_NAMES);
	private JTextField driver = new JTextField(40);
	private JTextField url = new JTextField(40);
	private JTextField user = new JTextField(40);
	private JPasswordField password = new JPasswordField(40);
	private JTextField catalogSchema = new JTextField(40);

	public ExtractDialog(Frame parent, boolean modal) {
		super(parent, "JDBC Extraction", modal);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		JPanel labels = new JPanel(new GridLayout(0, 1, 5, 5));
		JPanel fields = new JPanel(new GridLayout(0, 1, 5, 5));
		labels.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		fields.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 5));
		labels.add(new JLabel("DBMS"));
		fields.add(dbms);
		labels.add(new JLabel("JDBC driver"));
		fields.add(driver);
		labels.add(new JLabel("URL"));
		fields.add(url);
		labels.add(new JLabel("User"));
		fields.add(user);
		labels.add(new JLabel("Password"));
		fields.add(password);
		labels.add(new JLabel("Catalog/schema"));
		fields.add(catalogSchema);
		// Picking a DBMS fills in its driver and URL pattern
		dbms.addActionListener(e -> {
			// Runs on every selection, including those made by setSelectedIndex, and overwrites
			// any driver and URL typed or set before.
			driver.setText(DRIVERS[dbms.getSelectedIndex()]);
			url.setText(URLS[dbms.getSelectedIndex()]);
		});
		// Index 0 is already selected by the model, but JComboBox still fires the action listener
		// here, which fills in the first DBMS's driver and URL.
		dbms.setSelectedIndex(0);
		JButton extract = new JButton("Extract");
		extract.addActionListener(e -> extract());
		JPanel buttons = new JPanel();
		buttons.add(extract);
		getContentPane().add(labels, BorderLayout.WEST);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Enter in any field presses Extract.
		getRootPane().setDefaultButton(extract);
		pack();
		setLocationRelativeTo(parent);
	}

	/**
	 * Extracts the database structures into the schema, then closes the dialog.
	 */
	private void extract() {
		// Resolved when the button is pressed, so setSch may be called at any time before that.
		DBMSchema target = (sch != null) ? sch : new DBMLibrary().getCurrentDBMSchema();
		String dbSchema = catalogSchema.getText();
		try {
			Extract ex = new Extract(dbms.getSelectedIndex() + 1, driver.getText(), url.getText(), user.getText(),
					new String(password.getPassword()), target);
			// The same text is passed as both the catalog and the schema argument.
			ex.extractDb(dbSchema, dbSchema);
			// Disposed only after success; on failure the dialog stays open with its settings so
			// they can be corrected.
			dispose();
		} catch (JdbcExtractionException e) {
			JOptionPane.showMessageDialog(this, "Error during database structures analysis: " + e.getMessage(),
					getTitle(), JOptionPane.ERROR_MESSAGE);
		}
	}

	public void setSch(DBMSchema sch) {
		this.sch = sch;
	}

	/**
	 * Selects the DBMS by name, "Other" for an unknown name, and fills in its driver and URL.
	 */
	public void selectDbms(String name) {
		// Exact, case-sensitive match on the names; on a miss the last entry is chosen, which
		// empties the driver and URL. Call this before setDriver or setUrl, since the selection
		// overwrites both fields.
		int i = Arrays.asList(DBMS_NAMES).indexOf(name);
		dbms.setSelectedIndex((i < 0) ? DBMS_NAMES.length - 1 : i);
	}

	public void setDriver(String driver) {
		this.driver.setText(driver);
	}

	public void setUrl(String url) {
		this.url.setText(url);
	}

	public void setUser(String user) {
		this.user.setText(user);
	}

	public void setRequiredCatalogSchema(String catalogSchema) {
		this.catalogSchema.setText(catalogSchema);
	}
}
