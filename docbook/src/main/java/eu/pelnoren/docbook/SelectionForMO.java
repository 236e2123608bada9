package eu.pelnoren.docbook;

import java.util.HashSet;

/**
 * For one meta-object, the user selects a certain number of meta-properties.
 * The user's selection is described in an object of this class.
 */
public class SelectionForMO {

    /**
     * Adding a name twice keeps one entry; names never added report not selected.
     */
    HashSet<String> set = new HashSet<String>();

    public void select(String metaPropName) {
        set.add(metaPropName);
    }

    public boolean isSelected(String metaPropName) {
        return set.contains(metaPropName);
    }

}
