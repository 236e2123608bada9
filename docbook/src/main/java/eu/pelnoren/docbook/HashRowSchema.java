/*
 * Maps a row index to the schema shown on that row, using the boxed int as the key.
 */
package eu.pelnoren.docbook;

import com.velvivo.jidbm.DBMSchema;

import java.util.Hashtable;

public class HashRowSchema extends Hashtable<Integer,DBMSchema> {

    private static final long serialVersionUID = 1L;

    public void add (int row, DBMSchema sch){
        put(new Integer (row), sch);
    }
    
    /**
     * Returns null when no schema was added for that row.
     */
    public DBMSchema getSchema (int row){
        DBMSchema sch = get(new Integer(row));
        if (sch != null) return sch;
        return null;
    }
        
}
