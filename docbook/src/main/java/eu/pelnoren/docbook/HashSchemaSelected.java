/*
 * Records, for each schema OID, whether that schema is selected; a later add for the same OID
 * overwrites the earlier value.
 */
package eu.pelnoren.docbook;

import java.util.Hashtable;

public class HashSchemaSelected extends Hashtable<Integer,Boolean>{
    private static final long serialVersionUID = 1L;

    public HashSchemaSelected(){
    }
    
    public void add (int schemaOID, boolean selected){
        put(new Integer(schemaOID),new Boolean(selected));
    }
    
    /**
     * An OID that was never added counts as not selected; for example, 3 in main prints false.
     */
    public boolean isSelected (int schemaOID){
        Boolean b = get(new Integer(schemaOID));
        if (b != null) return b.booleanValue();
        return false;
    }
    
        /**
         * Prints true for 1, false for 2 (stored false) and false for 3 (never added).
         */
        public static void main (String[]args){
        HashSchemaSelected table = new HashSchemaSelected();
        table.add(1, true);
        table.add(2, false);
        System.out.println("1 : "+table.isSelected(1));
        System.out.println("2 : "+table.isSelected(2));
        System.out.println("3 : "+table.isSelected(3));
    }
}
