/*
 * Drives the DocBook windows as a user would and checks what they produce for the ShopProject
 * fixture. Each test gets a fresh project in a temporary directory, is skipped when no display is
 * available, and disposes every window afterwards. Clicks are sent as synthetic MOUSE_CLICKED
 * events on the event thread. Message boxes raised by Generate are found by polling the open
 * windows while the click runs on the event thread.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.velvivo.jidbm.DBMMetaObject;

import eu.pelnoren.docbook.DocBookParameterFrame;
import eu.pelnoren.docbook.HashSchemaSelected;
import eu.pelnoren.docbook.JCheckBoxList;
import eu.pelnoren.docbook.MetaPropSelection;
import eu.pelnoren.docbook.MetaPropSelectionFrame;
import eu.pelnoren.docbook.ShopProject;

/** The windows of the DocBook program; these tests need a display (DISPLAY set, e.g. on Xvfb). */
class DocBookWindowsTest {

    @TempDir
    Path dir;
    ShopProject shop;

    @BeforeEach
    void build() throws Exception {
        // On a headless JVM creating frames would throw, so the assumption makes the test count as
        // skipped instead of failed.
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
        shop = new ShopProject(dir);
    }

    @AfterEach
    void close() {
        // Window.getWindows also returns hidden windows, so disposing all of them keeps frames and
        // dialogs of one test out of the next test's window search.
        for (Window w : Window.getWindows()) w.dispose();
    }

    /**
     * Depth-first search of the component tree in child order; a match that is itself a Container
     * is searched as well, so nested matches follow their parent in the list.
     */
    static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) found.add(type.cast(k));
            if (k instanceof Container) found.addAll(all((Container) k, type));
        }
        return found;
    }

    static void click(JCheckBoxList list, int row) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // The click lands 5 pixels inside the row's top-left corner, inside the cell bounds
            // that JCheckBoxList checks, so the row's box is toggled.
            Rectangle r = list.getCellBounds(row, row);
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 5, r.y + 5, 1, false));
        });
    }

    @Test
    void untickedSchemasAndMetaPropertiesAreLeftOut() throws Exception {
        DocBookParameterFrame frame = new DocBookParameterFrame(shop.project);
        // The assertions show that row 0 is Library and that the boxes start ticked, since after
        // this one click Archive and Flow are still selected.
        click(frame.dataSchemaList, 0);
        HashSchemaSelected selected = frame.getHashTable();
        assertFalse(selected.isSelected(shop.library.getObjectIdentifier()));
        assertTrue(selected.isSelected(shop.archive.getObjectIdentifier()));
        assertTrue(selected.isSelected(shop.flow.getObjectIdentifier()));
        // Clearing row 0 of the process schema list turns off the processSchema flag of the
        // generation parameters, while dataSchema stays on.
        click(frame.processSchemaList, 0);
        assertFalse(frame.getGenParameter().processSchema);
        assertTrue(frame.getGenParameter().dataSchema);

        MetaPropSelectionFrame metaFrame = new MetaPropSelectionFrame(shop.project);
        JTabbedPane tabs = all(metaFrame.getContentPane(), JTabbedPane.class).get(0);
        Container tab = (Container) tabs.getComponentAt(tabs.indexOfTab("Entity type"));
        click(all(tab, JCheckBoxList.class).get(0), 0);
        MetaPropSelection meta = metaFrame.getMetaPropSelection();
        int entityType = -1;
        // Keeps the identifier of the last meta object of type 11; entityType stays -1 if there is
        // none.
        for (DBMMetaObject mo = shop.project.getFirstMetaObject(); mo != null; mo = shop.project.getNextMetaObject(mo))
            if (mo.getType() == 11) entityType = mo.getObjectIdentifier();
        assertFalse(meta.isSelected(entityType, "dbName"));
        assertTrue(meta.isSelected(entityType, "Stereotype"));
    }

    JOptionPane pressGenerate(DocBookParameterFrame frame) throws Exception {
        // invokeLater lets this thread go on polling while the click, and any message box it
        // opens, run on the event thread.
        SwingUtilities.invokeLater(frame.generate::doClick);
        // Polls up to 100 times, 100 ms apart (about ten seconds), for a showing window other than
        // the frame that holds a JOptionPane, disposes that window on the event thread and returns
        // the pane so its message can be checked.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows())
                if (w.isShowing() && w != frame && !all(w, JOptionPane.class).isEmpty()) {
                    JOptionPane pane = all(w, JOptionPane.class).get(0);
                    SwingUtilities.invokeAndWait(w::dispose);
                    return pane;
                }
            Thread.sleep(100);
        }
        // fail always throws; its generic return type only lets it stand as the return value.
        return fail("no message box");
    }

    @Test
    void generateRefusesAnEmptyFileNameAndNamesTheFileItWrites() throws Exception {
        // The assertions below rely on this constructor opening a DocBookParameterFrame, which the
        // loop then finds among the showing windows.
        new DocBookGeneration(shop.project, false);
        DocBookParameterFrame frame = null;
        for (Window w : Window.getWindows())
            if (w instanceof DocBookParameterFrame && w.isShowing()) frame = (DocBookParameterFrame) w;
        frame.setDirPath(dir.toString());
        JTextField fileName = null;
        for (JTextField f : all(frame, JTextField.class))
            if (f.getText().equals("Shop-documentation.xml")) fileName = f;
        fileName.setText("");
        JOptionPane pane = pressGenerate(frame);
        assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
        assertEquals("Invalid File name !!!", pane.getMessage());
        // The temporary directory already holds shop.lun, so a single entry means the empty name
        // wrote nothing.
        assertEquals(1, dir.toFile().list().length, "nothing written");

        fileName.setText("doc.xml");
        pane = pressGenerate(frame);
        // The expected message joins the directory and the file name with a slash.
        assertEquals("Documentation generated in " + dir + "/doc.xml", pane.getMessage());
        assertTrue(Files.readString(dir.resolve("doc.xml")).contains("Ent. type Customer"));
    }
}
