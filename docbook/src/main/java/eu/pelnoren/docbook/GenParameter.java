/*
 * Carries the generation options: flags for which sections to include, a table of selected schema
 * OIDs, and a modify-description flag that is readable only through getModifyDescription.
 */
package eu.pelnoren.docbook;

public class GenParameter {
    public boolean tableOfContents = true;
    public boolean dataSchema = true;
    public boolean processSchema = true;
    public boolean metaProp = true;
    public boolean semDesc = true;
    public boolean techDesc = true;
    public boolean notes = true;
    public boolean viewMapping = true;
    /**
     * Holds the same table object passed to the constructor, not a copy.
     */
    HashSchemaSelected hashTable;
    private boolean modifyDescription;
    
    /**
     * viewMap is the eighth argument and modifyDescription the ninth, while the assignments below
     * run in a different order, so callers must follow the signature.
     */
    public GenParameter(boolean toc, boolean data, boolean process, boolean meta, boolean sem, boolean tech, boolean note, boolean viewMap, boolean modifyDescription, HashSchemaSelected table){
        tableOfContents = toc;
        dataSchema = data;
        processSchema = process;
        metaProp = meta;
        semDesc = sem;
        techDesc = tech;
        notes = note;
        hashTable = table;
        viewMapping = viewMap;
        this.modifyDescription = modifyDescription;
    }

    public boolean getModifyDescription(){
        return modifyDescription;
    }
}
