package eu.pelnoren.sql.jdbcextraction;

import com.velvivo.jidbm.DBMAttribute;
import com.velvivo.jidbm.DBMEntityType;
import com.velvivo.jidbm.DBMGenericObject;
import com.velvivo.jidbm.DBMGroup;
import com.velvivo.jidbmx.Groups;
import com.velvivo.logger.LoggerWrapper;
import com.velvivo.logger.LoggerWrapperFactory;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * A foreign key built from JDBC metadata. fkCols and pkCols are parallel lists: the i-th FK column
 * refers to the i-th PK column.
 */
public class FK {
	protected static LoggerWrapper LOGGER = LoggerWrapperFactory.getLogger(FK.class.getName());
	private String fkName;
	private DBMEntityType fkTable;
	private ArrayList<String> fkCols;
	private DBMEntityType pkTable;
	private ArrayList<String> pkCols;

	public FK(String fkName, DBMEntityType fkTable, DBMEntityType pkTable) {
		super();
		this.fkName = fkName;
		this.fkTable = fkTable;
		this.fkCols = new ArrayList<String>();
		this.pkTable = pkTable;
		this.pkCols = new ArrayList<String>();
	}

	public FK(String fkName, DBMEntityType fkTable, String fkCol, DBMEntityType pkTable, String pkCol) {
		super();
		this.fkName = fkName;
		this.fkTable = fkTable;
		this.fkCols = new ArrayList<String>();
		this.fkCols.add(fkCol);
		this.pkTable = pkTable;
		this.pkCols = new ArrayList<String>();
		this.pkCols.add(pkCol);
	}
	
	/**
	 * A column pair is appended only when index is greater than the number of pairs already held.
	 * Otherwise nothing changes and only a debug message is logged. For example, with 2 pairs,
	 * index 3 appends and index 2 does nothing.
	 */
	public void addCol(int index, String fkCol, String pkCol) {
		if (fkCols.size() >= index)
			LOGGER.debug("Replace foreign key column element.");
		else {
			fkCols.add(fkCol);
			pkCols.add(pkCol);
		}			
	}
	
	public void createFk() {
		// Names not found in the table are logged and dropped, so this list may be shorter than
		// fkCols.
		ArrayList<DBMAttribute> lFkComp = getListColumn(fkTable, fkCols);
		// An existing group with exactly these columns is reused instead of creating a second one.
		DBMGroup fk = findSameGroup(fkTable, lFkComp);
		if (fk == null) {
			// If there is no same group (with same columns), it must be created
			if (fkName == null) fkName = "Ref";
			fk = fkTable.createUniqueGroup(fkName, 'A', DBMGroup.NONE_GR, 1, 1, null);
			DBMAttribute col, prevCol = null;
			// Starting from a null predecessor, each column is placed after the previous one, so
			// the group keeps the fkCols order.
			ListIterator<DBMAttribute> it = lFkComp.listIterator();
			while (it.hasNext()) {
				col = it.next();
				fk.addNextComponent(col, prevCol);
				prevCol = col;
			}
		}
		// This is also set on a reused group, overwriting any refName it had.
		fk.setMetaPropertyStringValue("refName", fkName);
		ArrayList<DBMAttribute> lPkComp = getListColumn(pkTable, pkCols);
		// The constraint is created only when the target table has a group with exactly these
		// columns in this order. Otherwise the FK group stays without a reference constraint.
		DBMGroup id = findSameGroup(pkTable, lPkComp);
		if (id != null) {
			Groups.createConstraint(fk, id, 'I');
		} else {
			LOGGER.error("Foreign key target not found: " + fkName + " in " + fkTable.getName() + "/" + pkTable.getName() + ":" + lPkComp + ".");
		}
	}

	/**
	 * Find the group having same component as the list of columns passed in parameter.
	 * @param table The entity type containing the group.
	 * @param cols The columns to search in the group.
	 * @return The group found or NULL.
	 */
	private DBMGroup findSameGroup(DBMEntityType table, ArrayList<DBMAttribute> cols) {
		DBMGroup gr = table.getFirstGroup();
		DBMGenericObject go;
		ListIterator<DBMAttribute> it;
		DBMAttribute comp;
		boolean sameComp;
		while (gr != null) {
			go = gr.getFirstComponent();
			sameComp = true;
			it = cols.listIterator();
			while (go != null && it.hasNext() && sameComp) {
				comp = it.next();
				if (!go.equals(comp))
					sameComp = false;
				go = gr.getNextComponent(go);				
			}
			// A match requires both sides to run out together: same components, same order, same
			// count. An empty cols list matches only a group with no components.
			if (go == null && !it.hasNext() && sameComp)
				return gr;
			gr = table.getNextGroup(gr);
		}
		return null;
	}

	/**
	 * Find the list of columns corresponding to the given list of column names passed in parameter.
	 * @param table The entity type supposed to contain the columns.
	 * @param colNames The list of column names to retrieve. 
	 * @return The list of columns.
	 */
	private ArrayList<DBMAttribute> getListColumn(DBMEntityType table, ArrayList<String> colNames) {
		ArrayList<DBMAttribute> cols = new ArrayList<DBMAttribute>();
		DBMAttribute col;
		ListIterator<String> it = colNames.listIterator();
		while (it.hasNext()) {
			String colName = it.next();
			col = table.findAttribute(colName);
			if (col == null)
				LOGGER.error("Column not found: " + table.getName() + "." + colName + ".");
			else
				cols.add(col);
		}
		return cols;
	}

	/**
	 * Returns "??" when no target table is set.
	 */
	public Object getPkTableName() {
		if (pkTable == null)
			return "??";
		else return pkTable.getName();
	}

}
