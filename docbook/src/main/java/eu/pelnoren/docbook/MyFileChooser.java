/*
 * Wraps a JFileChooser that starts in the process's working directory, shows it on demand and
 * reports the chosen file's path.
 */
package eu.pelnoren.docbook;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * This class lets users make a selection by means of a standard Java file chooser.
 */
public class MyFileChooser extends JFrame {

    private static final long serialVersionUID = 1L;

    public JFileChooser chooser;

    public static void main(String[] args) {
        @SuppressWarnings("unused")
		MyFileChooser myFile= new MyFileChooser("Please select a directory");
    }

    public MyFileChooser(String Message) {
        chooser = new JFileChooser();
        chooser.setAcceptAllFileFilterUsed(true);
        chooser.setDialogTitle(Message);
        // An empty relative path made absolute resolves to the working directory, which becomes
        // the chooser's starting folder.
        File f = new File("");
        f = new File(f.getAbsolutePath());
        chooser.setCurrentDirectory(f);
    }

    /**
     * Message becomes the approve button's text; the return value is the JFileChooser option code,
     * such as APPROVE_OPTION.
     */
    public int showDialog(String Message) {
        return chooser.showDialog(getContentPane(), Message);
    }

    public String getSelectedFilePath() {
        return chooser.getSelectedFile().getPath();
    }

}
