/*
 * Keeps one SelectionForMO per mo number and answers whether a named meta-property is chosen for a
 * given mo.
 */
package eu.pelnoren.docbook;

import java.util.Hashtable;

public class MetaPropSelection {
    Hashtable<Integer,SelectionForMO> table;

    public MetaPropSelection(){
        table = new Hashtable<Integer, SelectionForMO>();
    }

    /**
     * A second call for the same mo replaces the earlier selection instead of merging with it.
     */
    public void selectMetaPropOfMO(int mo, SelectionForMO selectedMetaProperties) {
        table.put(new Integer(mo),selectedMetaProperties);
    }

    /**
     * Returns false when nothing is registered for mo; otherwise the answer comes from that mo's
     * SelectionForMO.
     */
    public boolean isSelected(int mo, String metaPropName) {
        SelectionForMO s = table.get(new Integer(mo));
        if (s != null) return s.isSelected(metaPropName);
        return false;
    }
    
    
}
