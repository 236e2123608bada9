/*
 * Opens a window for generating DocBook documentation from a project, started either by runDBM
 * with the library's current project or by main after the user picks a project file. The
 * constructor builds the parameter frame, the meta-property frame and a directory chooser from the
 * same project, then attaches one MyListener per control. Each listener carries a fixed label, and
 * actionPerformed dispatches on it. All listeners share the frames, the chooser and inputProject.
 * On "generate", the frame's current settings and the meta-property selection are read and passed
 * to a new generator.
 */
import com.velvivo.jidbm.DBMConsole;
import com.velvivo.jidbm.DBMLibrary;
import com.velvivo.jidbm.DBMProject;

import eu.pelnoren.docbook.DocBookParameterFrame;
import eu.pelnoren.docbook.ExampleFileFilter;
import eu.pelnoren.docbook.GenParameter;
import eu.pelnoren.docbook.MetaPropSelection;
import eu.pelnoren.docbook.MetaPropSelectionFrame;
import eu.pelnoren.docbook.MyFileChooser;
import eu.pelnoren.docbook.dbmDocBookGenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/*
 * Classe main du plugin
 */

public class DocBookGeneration {
    
    /**
     * Replaced on each "generate" click that has a non-empty file name, and used only within that
     * click.
     */
    private dbmDocBookGenerator generator; 
    
    private DocBookParameterFrame mainFrame;
    private MyFileChooser fileChooser;
    private DBMProject inputProject;
    private MetaPropSelectionFrame metaPropFrame;

    /**
     * exitOnClose decides whether closing the main window also ends the JVM: main passes true, and
     * runDBM passes false so the hosting process keeps running.
     */
    public DocBookGeneration(DBMProject project, boolean exitOnClose) {
        fileChooser = new MyFileChooser("DocBookGenerator - Select output directory");
        fileChooser.chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        inputProject = project;
        mainFrame = new DocBookParameterFrame(inputProject);
        metaPropFrame = new MetaPropSelectionFrame(inputProject);
        // The confirm button only hides the meta-property frame, so the choices made in it remain
        // readable by a later "generate".
        metaPropFrame.confirmButton.addActionListener(new MyListener("MetaOK"));
        if (exitOnClose) {
            mainFrame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent evt) {
                    mainFrame.dispose();
                    System.exit(0);
                }
            });
        } else {
            mainFrame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent evt) {
                    mainFrame.dispose();
                }
            });
        }
        mainFrame.setTitle("DB-MAIN DocBook Generator");
        // Each label must equal one of the strings tested in actionPerformed, or clicks on that
        // control do nothing.
        mainFrame.generate.addActionListener(new MyListener("generate"));
        mainFrame.browse.addActionListener(new MyListener("browse"));
        mainFrame.cancel.addActionListener(new MyListener("cancel"));
        mainFrame.dataSchema.addActionListener(new MyListener("data"));
        mainFrame.processSchema.addActionListener(new MyListener("process"));
        mainFrame.metaProperty.addActionListener(new MyListener("meta"));
        mainFrame.advanced.addActionListener(new MyListener("advanced"));
        // The frame is shown only after every listener is attached.
        mainFrame.setVisible(true);
    }
    
    /**
     * Entry point for running inside the host, using its currently open project; if the look and
     * feel cannot be set, the default is kept.
     */
    public static void runDBM() throws IOException {
        try{
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (Exception ex) {
        }
        DBMLibrary lib = new DBMLibrary();
        DBMProject p = lib.getCurrentDBMProject();
        // The constructor shows the frame itself, so the new object is not stored.
        if (p != null) new DocBookGeneration(p, false);
        else {
            new DBMConsole();
            System.out.println("No current project!");
            System.out.println("Open a project before running this plugin.");
        }
    }
    
    /**
     * Standalone entry point: the user chooses a project file with the "lun" extension, and that
     * project is loaded before the window opens.
     */
    public static void main(String[] args) throws IOException {
        try{
            javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (Exception ex) {
            //Fenêtre non modifiée
        }
        DBMLibrary lib = new DBMLibrary();
        MyFileChooser fileChooser = new MyFileChooser("DocBook Generator - Select input project");
        ExampleFileFilter filter = new ExampleFileFilter("lun");
        filter.setDescription("DB-MAIN project");
        fileChooser.chooser.addChoosableFileFilter(filter);
        // Only approve and cancel are handled; any other result leaves main without opening a
        // window or calling System.exit.
        int res = fileChooser.showDialog("Ok");
        if (res == JFileChooser.APPROVE_OPTION){
            DBMProject sys = lib.loadDBMProject(fileChooser.getSelectedFilePath());
            fileChooser.setVisible(false);
            fileChooser.dispose();
            // If loading returns null, no window opens and main simply returns.
            if (sys != null) new DocBookGeneration(sys, true);         
        }
        if (res == JFileChooser.CANCEL_OPTION)
        {
            fileChooser.setVisible(false);
            fileChooser.dispose();
            System.exit(0);
        }
        
    }
    
    /**
     * One instance is made per control. The labels are all distinct, so each event runs at most
     * one of the independent if blocks below.
     */
    private class MyListener implements ActionListener {
        private String label;
        
        public MyListener(String name){
            super();
            label = name;
        }
        
        public void actionPerformed(ActionEvent event){
            if (label.equals("generate"))  {
                GenParameter g = mainFrame.getGenParameter();
                MetaPropSelection metaSelection = new MetaPropSelection();
                // Without meta properties, an empty MetaPropSelection is passed, and its
                // isSelected returns false for every mo.
                if (g.metaProp == true) metaSelection = metaPropFrame.getMetaPropSelection();
                // Only an empty file name is rejected; the directory path is passed on unchecked.
                if (!(mainFrame.getFileName().equals(""))) {
                    
                    generator = new dbmDocBookGenerator(inputProject,mainFrame.getDirPath(),
                                                        mainFrame.getFileName(),g, metaSelection, mainFrame.getDocAuthor(), mainFrame.getDocTitle(), mainFrame.getDocSubTitle());

                    try {
                         generator.docBookGeneration();
                         // The reported path is the directory, the platform separator, then the
                         // name; for example "C:\out" and "doc.xml" give "C:\out\doc.xml" on
                         // Windows.
                         JOptionPane.showMessageDialog(null, "Documentation generated in " + mainFrame.getDirPath() + System.getProperty("file.separator") + mainFrame.getFileName());
            
                    } catch (IOException e) {
                        // The error is shown and printed, but the frame stays open, so the user
                        // can change settings and retry.
                        JOptionPane.showMessageDialog(null, "Execution error !!!", "Error", JOptionPane.ERROR_MESSAGE);
                        System.out.println("IOException: " + e.getMessage());
                    }
                } else {
                  JOptionPane.showMessageDialog(null, "Invalid File name !!!", "Error", JOptionPane.ERROR_MESSAGE);
                  System.out.println("Invalid file!");
                }
            }
            if (label.equals("browse")){
                // The mode is set again before each browse, so the chooser returns directories
                // only.
                fileChooser.chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                int res = fileChooser.showDialog("OK");
                if (res == JFileChooser.APPROVE_OPTION)
                {
                    // The path is stored only on approve; cancel keeps the directory already in
                    // the frame.
                    mainFrame.setDirPath(fileChooser.getSelectedFilePath());
                    fileChooser.setVisible(false);
                }
                if (res == JFileChooser.CANCEL_OPTION)
                {
                    fileChooser.setVisible(false);
                }
            }
            // Disposes the windows without calling System.exit, unlike closing the frame when
            // exitOnClose is true.
            if (label.equals("cancel")) {
                mainFrame.dispose();
                fileChooser.dispose();
                metaPropFrame.dispose();
            }
            // The checkbox selects or deselects every entry of the data schema list at once.
            if (label.equals("data")) {
                if (mainFrame.dataSchema.isSelected()) {
                    mainFrame.dataSchemaList.selectAll();
                }
                else{
                    mainFrame.dataSchemaList.deselectAll();
                }
            }
            if (label.equals("process")) {
                if (mainFrame.processSchema.isSelected()) {
                    // Checking the box also enables the list, but unchecking only deselects it and
                    // leaves it enabled.
                    mainFrame.processSchemaList.setEnabled(true);
                    mainFrame.processSchemaList.selectAll();
                }
                else{
                    mainFrame.processSchemaList.deselectAll();
                }
            }
            if (label.equals("meta")) {
                if (mainFrame.metaProperty.isSelected()) {
                // The advanced button, which opens the meta-property frame, is enabled only while
                // the meta-property box is checked.
                mainFrame.advanced.setEnabled(true);
                }
                else {
                    mainFrame.advanced.setEnabled(false);
                }
            }
            if (label.equals("advanced"))  {
                metaPropFrame.setVisible(true);
            } 
            if (label.equals("MetaOK")) {
                metaPropFrame.setVisible(false);
            }
        }
    }
}
