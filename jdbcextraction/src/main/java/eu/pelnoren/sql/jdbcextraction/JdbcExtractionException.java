/*
 * Checked exception that reports extraction failures, with a message and, optionally, the
 * exception that caused them.
 */
package eu.pelnoren.sql.jdbcextraction;

public class JdbcExtractionException extends Exception {

	private static final long serialVersionUID = -4663606620435582474L;

	public JdbcExtractionException(String msg, Exception e) {
		super(msg, e);
	}

	public JdbcExtractionException(String msg) {
		super(msg);
	}

}
