/*
 * Builds a window in which the user picks, for each meta-object of a DBM project, which of its
 * meta-property names to keep. The constructor walks the meta-objects and their meta-properties
 * with first/next calls. Each object that has properties gets a tab with a checkbox list, all
 * checked at the start, plus Select All and Deselect All buttons, and its list is stored in table.
 * getMetaPropSelection reads the checked names back from those lists, so its result reflects the
 * boxes at the moment it is called.
 */
package eu.pelnoren.docbook;

import com.velvivo.jidbm.DBMMetaObject;
import com.velvivo.jidbm.DBMMetaProperty;
import com.velvivo.jidbm.DBMProject;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * This class builds a panel that contains one tab for one meta-object. In each tab, there are a list of
 * checkboxes for all meta-properties contained in the meta-object. Users will select a subset of the meta-properties.
 */
public class MetaPropSelectionFrame extends JFrame {

    private static final long serialVersionUID = 1L;

    JTabbedPane metaObjectPane = new JTabbedPane();
    /**
     * Links each tabbed meta-object to its checkbox list; the constructor fills it and
     * getMetaPropSelection reads it.
     */
    Hashtable<DBMMetaObject, JCheckBoxList> table = new Hashtable<DBMMetaObject, JCheckBoxList>();
    /**
     * No listener is attached here, so any action for OK must be registered from outside through
     * this public field.
     */
    public JButton confirmButton = new JButton("OK");

    public MetaPropSelectionFrame(DBMProject project) {

        setTitle("Meta-properties Selection");

        DBMMetaObject mo = project.getFirstMetaObject();
        // One constraints object serves both addToPanel calls; GridBagLayout copies the
        // constraints when a component is added, so later changes to the grid fields do not move
        // earlier components.
        GridBagConstraints constraints = new GridBagConstraints();
        GridBagLayout g = new GridBagLayout();
        while (mo != null) {
            Vector<String> v = new Vector<String>();
            DBMMetaProperty mp = mo.getFirstMetaProperty();
            while (mp != null) {
                v.add(mp.getName());
                mp = mo.getNextMetaProperty(mp);
            }

            // A meta-object without meta-properties gets no tab and no table entry, so
            // getMetaPropSelection records nothing for it.
            if (v.size() > 0) {

                JCheckBoxList list = new JCheckBoxList(v);
                list.selectAll();
                JPanel p = new JPanel();
                JScrollPane scrollPanel = new JScrollPane(list);
                scrollPanel.setPreferredSize(new Dimension(280, 250));
                p.add(scrollPanel);
                JButton b1 = new JButton("Select All");
                // Each button gets its own listener bound to this tab's list, so it acts only on
                // this tab.
                b1.addActionListener(new MyListener(list, true));
                JButton b2 = new JButton("Deselect All");
                b2.addActionListener(new MyListener(list, false));
                JPanel p2 = new JPanel();
                p2.setLayout(new BorderLayout());
                p2.add(b1, BorderLayout.NORTH);
                p2.add(b2, BorderLayout.SOUTH);
                p.add(p2); 

                metaObjectPane.addTab(mo.getName(), p);
                table.put(mo, list);
            }
            mo = project.getNextMetaObject(mo);
        }

        JPanel globalPane = new JPanel();
        globalPane.setLayout(g);
        // The tabs go in grid cell (0,0) and the OK button in cell (0,1), just below them.
        addToPanel(globalPane, metaObjectPane, constraints, 0, 0, 1, 1);
        addToPanel(globalPane, confirmButton, constraints, 0, 1, 1, 1);

        getContentPane().add(globalPane);
        pack();

        setLocation(300, 300);
    }

    private void addToPanel(JPanel p, Component c, GridBagConstraints constraints, int x, int y, int w, int h) {
        constraints.gridx = x;
        constraints.gridy = y;
        constraints.gridwidth = w;
        constraints.gridheight = h;
        p.add(c, constraints);
    }

    public MetaPropSelection getMetaPropSelection() {

        MetaPropSelection selection = new MetaPropSelection();
        // Hashtable enumeration order is unspecified, so meta-objects reach selectMetaPropOfMO in
        // no particular order.
        Enumeration<DBMMetaObject> enumeration = table.keys();
        while (enumeration.hasMoreElements()) {
            DBMMetaObject mo = enumeration.nextElement();
            JCheckBoxList list = table.get(mo);
            SelectionForMO moSelection = makeMOSelection(list.getCheckedValues());
            selection.selectMetaPropOfMO(mo.getObjectIdentifier(), moSelection);
        }

        return selection;
    }

    private SelectionForMO makeMOSelection(Object[] values) {

        SelectionForMO selection = new SelectionForMO();

        // Each checked value is cast to String; an empty array yields a selection with nothing
        // selected.
        for (int i = 0; i < values.length; i++)
            selection.select((String) values[i]);

        return selection;
    }

    private class MyListener implements ActionListener {

        private JCheckBoxList list;
        private boolean selectAll;

        public MyListener(JCheckBoxList list, boolean selectAll) {
            this.list = list;
            this.selectAll = selectAll;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            // selectAll was fixed at construction: true for the Select All button, false for
            // Deselect All.
            if (selectAll) {
                list.selectAll();
            } else {
                list.deselectAll();
            }
        }

    }

}
