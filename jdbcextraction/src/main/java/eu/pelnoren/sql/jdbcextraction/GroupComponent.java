package eu.pelnoren.sql.jdbcextraction;

import com.velvivo.jidbm.DBMGenericObject;

/**
 * Class to represent a component from an index in group index (such as primary key index,
 * foreign key index, ...). It implements the {@link Comparable} interface in order to sort arrays
 * of components in ascending order.
 *
 */
public class GroupComponent implements Comparable<GroupComponent> {
	int pos;
	DBMGenericObject comp;

	/**
	 * Constructor for a database repository component.
	 * @param pos position of the component in the index
	 * @param comp the component, i.e. an attribute.
	 */
	GroupComponent(int pos, DBMGenericObject comp) {
		super();
		this.pos = pos;
		this.comp = comp;
	}

	public int getPos() {
		return pos;
	}

	public Object getComponent() {
		return comp;
	}

	/**
	 * Orders by pos only, ascending. Comparing instead of subtracting cannot overflow. Components
	 * at the same position compare as equal.
	 */
	@Override
	public int compareTo(GroupComponent o) {
		int oPos = o.getPos();
		if (pos < oPos) {
			return -1;
		}
		if (pos == oPos) {
			return 0;
		}
		return 1;
	}
}
