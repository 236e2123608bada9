package com.velvivo.jidbm;

import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * The DBMConsole class in IDBMLib<BR>
 * opens a window that shows what the program prints on its standard and error outputs from then
 * on. What is printed still reaches the former outputs too.
 */
public class DBMConsole extends JFrame {

  private static final long serialVersionUID = 1L;

  private final JTextArea text = new JTextArea(20, 80);

  public DBMConsole() {
    super("Console");
    text.setEditable(false);
    getContentPane().add(new JScrollPane(text));
    pack();
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    System.setOut(new PrintStream(new ConsoleStream(System.out), true));
    System.setErr(new PrintStream(new ConsoleStream(System.err), true));
    setVisible(true);
  }

  /** Writes to the former output and appends to the window. */
  private class ConsoleStream extends OutputStream {
    private final PrintStream former;

    ConsoleStream(PrintStream former) {
      this.former = former;
    }

    @Override
    public void write(int b) {
      write(new byte[] { (byte) b }, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) {
      former.write(b, off, len);
      String s = new String(b, off, len);
      SwingUtilities.invokeLater(() -> text.append(s));
    }
  }
}
