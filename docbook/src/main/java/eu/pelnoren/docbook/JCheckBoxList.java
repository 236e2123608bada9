/*
 * Shows one check box per value of a vector and keeps the ticked state in its own Entry array, not
 * in the list's selection model. The renderer reuses a single JCheckBox, reset from a row's Entry
 * each time that row is painted. The mouse listener flips an Entry's flag on click. selectAll,
 * deselectAll and getCheckedValues read or write that same array, so every change to it needs a
 * repaint before it shows.
 */
package eu.pelnoren.docbook;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

/**
 * List of check boxes, one row per value of the vector it is built from. A click on a row ticks
 * or clears its box, while the list is enabled.
 */
public class JCheckBoxList extends JList<JCheckBoxList.Entry> {

    private static final long serialVersionUID = 1L;

    /**
     * One row: the value shown and whether its box is ticked.
     */
    public static class Entry {
        public Object value;
        public boolean checked;

        public Entry(Object value) {
            this.value = value;
        }

        public String toString() {
            return String.valueOf(value);
        }
    }

    /**
     * The same array is handed to setListData, so the rows shown and the flags toggled are the
     * same objects; getValues returns this array itself, and a change made through it shows only
     * after a repaint.
     */
    private Entry[] entries;

    public JCheckBoxList(Vector<?> values) {
        entries = new Entry[values.size()];
        for (int i = 0; i < entries.length; i++)
            entries[i] = new Entry(values.get(i));
        setListData(entries);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setCellRenderer(new ListCellRenderer<Entry>() {
            private JCheckBox box = new JCheckBox();

            public Component getListCellRendererComponent(JList<? extends Entry> list, Entry e,
                    int index, boolean isSelected, boolean cellHasFocus) {
                // One box serves every row, so each property must be set on every call, or a row
                // would keep the previous row's text or tick.
                box.setText(e.toString());
                box.setSelected(e.checked);
                box.setEnabled(list.isEnabled());
                box.setBackground(list.getBackground());
                return box;
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                int i = locationToIndex(evt.getPoint());
                // locationToIndex gives the nearest row even for a click below the last one, so
                // the bounds check keeps such a click from toggling the last row; i is -1 on an
                // empty list.
                if (isEnabled() && i >= 0 && getCellBounds(i, i).contains(evt.getPoint())) {
                    entries[i].checked = !entries[i].checked;
                    repaint();
                }
            }
        });
    }

    public void selectAll() {
        for (int i = 0; i < entries.length; i++)
            entries[i].checked = true;
        repaint();
    }

    public void deselectAll() {
        for (int i = 0; i < entries.length; i++)
            entries[i].checked = false;
        repaint();
    }

    /**
     * The values of the ticked rows, in row order.
     */
    public Object[] getCheckedValues() {
        Vector<Object> v = new Vector<Object>();
        for (int i = 0; i < entries.length; i++)
            if (entries[i].checked) v.add(entries[i].value);
        return v.toArray();
    }

    public Entry[] getValues() {
        return entries;
    }

    public int getRowCount() {
        return entries.length;
    }
}
