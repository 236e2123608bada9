package eu.pelnoren.docbook;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Chooser filter that shows directories and the files ending with "." and the given extension,
 * whatever its case. Example: "lun" accepts "library.lun" and "OLD.LUN".
 */
public class ExampleFileFilter extends FileFilter {

    private String extension;
    private String description = "";

    public ExampleFileFilter(String extension) {
        this.extension = extension.toLowerCase();
    }

    public boolean accept(File f) {
        if (f.isDirectory()) return true;
        return f.getName().toLowerCase().endsWith("." + extension);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description + " (*." + extension + ")";
    }
}
