/** The transformation class the host looks for by this name. */
public class Transfo {
  public static Boolean apply(Integer oid) { return oid == 7; }
  public static Boolean apply(Integer[] toid) { return toid.length == 2; }
  public static Boolean integrate(Integer moid, Integer[] tmoid, Integer soid, Integer[] tsoid, String sup, Integer[] tsuoid, Short type) {
    return moid + tmoid.length + soid + tsoid.length + tsuoid.length + type == 10 && sup.equals("T");
  }
}
