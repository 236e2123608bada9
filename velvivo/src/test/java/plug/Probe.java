package plug;

import com.velvivo.jidbm.DBMLoader;

/** A plug-in for the host entry tests; its functions note their calls. */
public class Probe {
  public static String calls = "";

  public static void runDBM() { calls += "runDBM;"; }
  public static void mdl(String name, Integer n) { calls += "mdl " + name + n + ";"; }
  public static Integer analyse(Integer colid, String comment) { return colid + comment.length(); }
  public static Integer transform(Integer[] toid, Integer type) { return toid.length * 10 + type; }
  public static void pattern(String a, String b) { calls += "pattern " + a + b + ";"; }
  public static Integer verify(Integer g1, Integer g2) { return g1 - g2; }
  public static Integer verify(Integer g1, Integer g2, Character type) { return g1 + g2 + type; }

  /** Run under the licence agent: loads a plain class and a protected one from their bytes. */
  public static void main(String[] args) throws Exception {
    System.out.println("agent " + (DBMLoader.getInstrumentation() != null));
    byte[] plain = Probe.class.getResourceAsStream("Probe.class").readAllBytes();
    System.out.println("plain " + new Loader().define("plug.Probe", plain).getName());
    // header the transformer checks, then the class itself: with no password its key is all zeros
    byte[] prot = new byte[10 + plain.length];
    System.arraycopy("DBMSECURE\1".getBytes(), 0, prot, 0, 10);
    System.arraycopy(plain, 0, prot, 10, plain.length);
    try {
      new Loader().define("plug.Probe", prot);
      System.out.println("protected loaded");
    } catch (Throwable e) {
      System.out.println("protected refused");
    }
  }

  static class Loader extends ClassLoader {
    Class<?> define(String name, byte[] b) {
      return defineClass(name, b, 0, b.length);
    }
  }
}
