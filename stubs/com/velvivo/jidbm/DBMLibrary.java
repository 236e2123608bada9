/*
 * STAND-IN for the host modelling tool's repository library.
 *
 * The real DBMLibrary is the native side of the host: the wrappers of com.velvivo.jidbm reach the
 * host's repository through it. The host is not part of this project, so this class stands in for
 * it, in plain Java and in memory:
 * - objects live per project (sysid), each with its identifier, its type code (the codes that the
 *   wrappers switch on and pass to checkGenericObject), its owner, its values, its references to
 *   other objects and its ordered lists; a relation (Rel) ties a list of one object to a reference
 *   or a list of the other, and both sides are kept in step;
 * - first/last/next/previous walk a list (-1 for "none"); create* insert after prev, at the head
 *   when prev is -1, and answer the new identifier or -1; createUnique* answer -1 on a name already
 *   taken; delete* remove the object and what it owns; copy* copy an object and what it owns;
 * - meta-property values are kept per object and name;
 * - loadDBMProject reads a project from this stand-in's own plain text file format and unloadLUN
 *   writes it back; the current project is the one loaded last, its first schema the current one;
 * - the licence calls always refuse; version and platform are the stand-in's own;
 * - the host's engine operations (transformations, SQL generation, extractors, aggregation...) are
 *   not rebuilt: they answer "not done" (-1 or null) the way their wrappers read a failure.
 */
package com.velvivo.jidbm;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DBMLibrary {

  // - - - - - - - - - - storage - - - - - - - - - -

  /** One repository object. */
  private static final class Obj {
    final int id;
    final int type;
    int owner;
    final Map<String, Object> values = new LinkedHashMap<>();
    final Map<String, Integer> refs = new LinkedHashMap<>();
    final Map<String, List<Integer>> lists = new LinkedHashMap<>();
    final Map<String, Object> meta = new LinkedHashMap<>();

    Obj(int id, int type, int owner) {
      this.id = id;
      this.type = type;
      this.owner = owner;
    }
  }

  /** One loaded project: its objects by identifier, the project object being 0. */
  private static final class Project {
    final TreeMap<Integer, Obj> objects = new TreeMap<>();
    int nextId = 1;
  }

  private static final Map<Long, Project> projects = new HashMap<>();
  private static long nextSysid = 1;
  private static long current = -1;

  /** A relation between a list of an owner (key) and a reference or a list of its members (inverse). */
  private static final class Rel {
    final String key;
    final String inverse;
    final boolean listToList;
    final boolean oneToOne;
    /** for a list-to-list relation: its members stay when an owner of this type is copied */
    final int keptByCopyOf;

    Rel(String key, String inverse, boolean listToList, boolean oneToOne, int keptByCopyOf) {
      this.key = key;
      this.inverse = inverse;
      this.listToList = listToList;
      this.oneToOne = oneToOne;
      this.keptByCopyOf = keptByCopyOf;
    }
  }

  private static Rel owns(String list, String ref) {
    return new Rel(list, ref, false, false, -1);
  }

  private static Rel many(String list, String inverseList, int keptByCopyOf) {
    return new Rel(list, inverseList, true, false, keptByCopyOf);
  }

  private static Rel one(String ref, String inverseRef) {
    return new Rel(ref, inverseRef, false, true, -1);
  }

  private static final Rel PRODUCT = owns("Product", "Project");
  private static final Rel META_OBJECT = owns("MetaObject", "Project");
  private static final Rel META_PROPERTY = owns("MetaProperty", "MetaObject");
  private static final Rel USER_VIEW = owns("UserView", "UserViewOwner");
  private static final Rel USER_OBJECT = owns("UserObject", "UserView");
  private static final Rel USER_OBJECT_OF_OBJECT = owns("GenericUserObject", "GenericObject");
  private static final Rel NOTE_OF_OWNER = owns("OwnedNoteRelation", "UserViewOwner");
  private static final Rel NOTE_OF_OBJECT = owns("GenericNoteRelation", "GenericObject");
  private static final Rel NOTE_RELATION = owns("NoteRelation", "Note");
  private static final Rel STATE_OF_OBJECT = owns("GenericState", "GenericObject");
  private static final Rel DATA_OBJECT = owns("DataObject", "Schema");
  private static final Rel COLLECTION = owns("Collection", "Schema");
  private static final Rel PROCESSING_UNIT = owns("ProcessingUnit", "ProcessingUnitOwner");
  private static final Rel TEXT_LINE = owns("TextLine", "Text");
  private static final Rel GROUP = owns("Group", "DataObject");
  private static final Rel DOMAIN_OF = owns("SimpleAttribute", "DataObject");
  private static final Rel ATTRIBUTE = owns("Attribute", "AttributeOwner");
  private static final Rel MEMBER_OF_CONSTRAINT_GROUP = owns("ConstraintMember", "Group");
  private static final Rel MEMBER_OF_CONSTRAINT = owns("ConstraintMember", "Constraint");
  private static final Rel ROLE = owns("Role", "RelationshipType");
  private static final Rel SUB_TYPE = owns("SubType", "EntityType");
  private static final Rel CLUSTER = owns("Cluster", "EntityType");
  private static final Rel SUB_TYPE_OF_CLUSTER = owns("SubType", "Cluster");
  private static final Rel ENVIRONMENT = owns("Environment", "ProcessingUnit");
  private static final Rel ENVIRONMENT_OF_STATE = owns("Environment", "State");
  private static final Rel PU_CARDINALITY = owns("ProcessingUnitCardinality", "ProcessingUnit");
  private static final Rel INVOKE_ELEMENT = owns("InvokeElement", "InvokeProcessingUnit");
  private static final Rel MADE_OF_ELEMENT = owns("MadeOfElement", "MadeOfProcessingUnit");
  private static final Rel MADE_OF_RELATION = owns("MadeOfElementRelation", "MadeOfElement");
  private static final Rel PART_OF_RELATION = owns("PartOfElementRelation", "PartOfElement");
  private static final Rel RESOURCE_CARDINALITY = owns("ResourceCardinality", "Resource");
  private static final Rel GENERALIZE_SUB_TYPE = owns("GeneralizeResourceSubType", "GeneralizeResource");
  private static final Rel SPECIALIZE_SUB_TYPE = owns("SpecializeResourceSubType", "SpecializeResource");
  private static final Rel COMPONENT = many("Component", "MemberOfGroup", 16);
  private static final Rel MEMBER_OF_GROUP = many("MemberOfGroup", "Component", -1);
  private static final Rel ENTITY_TYPE_OF_ROLE = many("EntityType", "Role", 14);
  private static final Rel ROLE_OF_ENTITY_TYPE = many("Role", "EntityType", -1);
  private static final Rel DATA_OBJECT_OF_COLLECTION = many("DataObject", "Collection", 4);
  private static final Rel COLLECTION_OF_DATA_OBJECT = many("Collection", "DataObject", -1);
  private static final Rel CONSUMPTION_OF_RESOURCE_CARDINALITY = one("ResourceCardinality", "Consumption");
  private static final Rel RESOURCE_CARDINALITY_OF_CONSUMPTION = one("Consumption", "ResourceCardinality");
  private static final Rel CONSUMPTION_OF_PU_CARDINALITY = one("ProcessingUnitCardinality", "Consumption");
  private static final Rel PU_CARDINALITY_OF_CONSUMPTION = one("Consumption", "ProcessingUnitCardinality");
  private static final Rel FROM_PRODUCT = one(null, "FromProduct");
  private static final Rel TO_PRODUCT = one(null, "ToProduct");

  private static final List<Rel> KEPT_BY_COPY = Arrays.asList(COMPONENT, ENTITY_TYPE_OF_ROLE, DATA_OBJECT_OF_COLLECTION);

  /** "insert at the end", for the creations that take no predecessor */
  private static final int END = Integer.MIN_VALUE;

  // - - - - - - - - - - type codes - - - - - - - - - -

  private static final List<Integer> CONCRETE = Arrays.asList(1, 2, 4, 6, 7, 11, 12, 14, 16, 31, 33, 34, 40, 41, 43, 45, 47, 48, 61, 62, 66, 68);
  private static final List<Integer> DATA_OBJECTS = Arrays.asList(6, 7, 11, 12, 40, 47, 48, 61);

  /** True when an object of type is one of kind: 69 concrete object, 3 data object, 5 attribute, else the type itself. */
  private static boolean isA(int type, int kind) {
    switch (kind) {
      case 69: return CONCRETE.contains(type);
      case 3: return DATA_OBJECTS.contains(type);
      case 5: return type == 6 || type == 7;
      default: return type == kind;
    }
  }

  // - - - - - - - - - - core helpers - - - - - - - - - -

  private static Obj obj(long sysid, int id) {
    Project p = projects.get(sysid);
    return p == null ? null : p.objects.get(id);
  }

  private static List<Integer> list(long sysid, int id, String key) {
    Obj o = obj(sysid, id);
    return o == null ? new ArrayList<>() : o.lists.computeIfAbsent(key, k -> new ArrayList<>());
  }

  private static int first(long sysid, int id, Rel rel) {
    List<Integer> l = list(sysid, id, rel.key);
    return l.isEmpty() ? -1 : l.get(0);
  }

  private static int last(long sysid, int id, Rel rel) {
    List<Integer> l = list(sysid, id, rel.key);
    return l.isEmpty() ? -1 : l.get(l.size() - 1);
  }

  /** the member after cur, the first one when cur is -1 */
  private static int next(long sysid, int id, Rel rel, int cur) {
    List<Integer> l = list(sysid, id, rel.key);
    int i = cur == -1 ? 0 : l.indexOf(cur) + 1;
    return i > 0 || cur == -1 ? (i < l.size() ? l.get(i) : -1) : -1;
  }

  /** the member before cur, the last one when cur is -1 */
  private static int previous(long sysid, int id, Rel rel, int cur) {
    List<Integer> l = list(sysid, id, rel.key);
    int i = cur == -1 ? l.size() - 1 : l.indexOf(cur) - 1;
    return i >= 0 ? l.get(i) : -1;
  }

  /** Puts cur in the list of id after prev (at the head for -1, at the end for END) and links it back. */
  private static void add(long sysid, int id, Rel rel, int cur, int prev) {
    Obj o = obj(sysid, id);
    Obj c = obj(sysid, cur);
    if (o == null || c == null) return;
    if (rel.listToList) {
      List<Integer> back = list(sysid, cur, rel.inverse);
      if (!back.contains(id)) back.add(id);
    } else if (!Integer.valueOf(id).equals(c.refs.get(rel.inverse))) {
      unlinkRef(sysid, cur, rel);
      c.refs.put(rel.inverse, id);
    }
    List<Integer> l = list(sysid, id, rel.key);
    l.remove(Integer.valueOf(cur));
    int at = prev == END ? l.size() : l.indexOf(prev) + 1;
    l.add(at, cur);
  }

  /** Takes cur out of the list of id, and id out of cur. */
  private static void unlink(long sysid, int id, Rel rel, int cur) {
    if (!list(sysid, id, rel.key).remove(Integer.valueOf(cur))) return;
    if (rel.listToList) list(sysid, cur, rel.inverse).remove(Integer.valueOf(id));
    else obj(sysid, cur).refs.remove(rel.inverse);
  }

  private static void removeAll(long sysid, int id, Rel rel) {
    for (int cur : new ArrayList<>(list(sysid, id, rel.key))) unlink(sysid, id, rel, cur);
  }

  /** the object that id refers to through rel, or -1 */
  private static int ref(long sysid, int id, Rel rel) {
    Obj o = obj(sysid, id);
    Integer r = o == null ? null : o.refs.get(rel.inverse);
    return r == null ? -1 : r;
  }

  /** Makes id refer to target through a one-to-one relation, and target back to id. */
  private static void linkRef(long sysid, int id, Rel rel, int target) {
    Obj t = obj(sysid, target);
    if (obj(sysid, id) == null || t == null) return;
    unlinkRef(sysid, id, rel);
    if (rel.key != null) {
      Integer old = t.refs.get(rel.key);
      if (old != null && obj(sysid, old) != null) obj(sysid, old).refs.remove(rel.inverse);
      t.refs.put(rel.key, id);
    }
    obj(sysid, id).refs.put(rel.inverse, target);
  }

  /** Ends the reference of id through rel, on both sides. */
  private static void unlinkRef(long sysid, int id, Rel rel) {
    int target = ref(sysid, id, rel);
    if (target < 0) return;
    obj(sysid, id).refs.remove(rel.inverse);
    Obj t = obj(sysid, target);
    if (t == null || rel.key == null) return;
    if (rel.oneToOne) t.refs.remove(rel.key);
    else list(sysid, target, rel.key).remove(Integer.valueOf(id));
  }

  private static Object get(long sysid, int id, String field) {
    Obj o = obj(sysid, id);
    return o == null ? null : o.values.get(field);
  }

  private static void set(long sysid, int id, String field, Object val) {
    Obj o = obj(sysid, id);
    if (o != null) o.values.put(field, val);
  }

  private static String str(long sysid, int id, String field) {
    Object v = get(sysid, id, field);
    return v == null ? "" : v.toString();
  }

  private static int num(long sysid, int id, String field) {
    Object v = get(sysid, id, field);
    return v instanceof Number ? ((Number) v).intValue() : 0;
  }

  private static short sht(long sysid, int id, String field) {
    return (short) num(sysid, id, field);
  }

  private static char chr(long sysid, int id, String field) {
    Object v = get(sysid, id, field);
    return v instanceof Character ? (Character) v : ' ';
  }

  private static boolean bool(long sysid, int id, String field) {
    return Boolean.TRUE.equals(get(sysid, id, field));
  }

  /** A new object of type owned by owner, or -1 when the owner is unknown. */
  private static int create(long sysid, int type, int owner) {
    Project p = projects.get(sysid);
    if (p == null || !p.objects.containsKey(owner)) return -1;
    Obj o = new Obj(p.nextId++, type, owner);
    p.objects.put(o.id, o);
    return o.id;
  }

  /** A new named object of type, put in the list rel of owner after prev. */
  private static int createIn(long sysid, int owner, Rel rel, int prev, int type, String name, String shortName) {
    int id = create(sysid, type, owner);
    if (id < 0) return -1;
    set(sysid, id, "Name", name);
    set(sysid, id, "ShortName", shortName);
    add(sysid, owner, rel, id, prev);
    return id;
  }

  /** True when the list rel of owner holds an object of the kind with that name (any case). */
  private static boolean taken(long sysid, int owner, Rel rel, int kind, String name) {
    for (int m : list(sysid, owner, rel.key)) {
      if (isA(obj(sysid, m).type, kind) && str(sysid, m, "Name").equalsIgnoreCase(name)) return true;
    }
    return false;
  }

  /** Puts a new data object in the data-object list of its schema. */
  private static int inSchema(long sysid, int id, int schema) {
    if (id >= 0 && schema >= 0) add(sysid, schema, DATA_OBJECT, id, END);
    return id;
  }

  /** The identifiers of id and of all that it owns, the owned ones after their owner. */
  private static List<Integer> subtree(Project p, int id) {
    List<Integer> ids = new ArrayList<>();
    ids.add(id);
    for (int i = 0; i < ids.size(); i++) {
      for (Obj o : p.objects.values()) {
        if (o.owner == ids.get(i) && o.id != 0 && !ids.contains(o.id)) ids.add(o.id);
      }
    }
    return ids;
  }

  /** Removes id and what it owns; a constraint goes with any of its members. */
  private static void delete(long sysid, int id) {
    Project p = projects.get(sysid);
    if (p == null || id <= 0 || !p.objects.containsKey(id)) return;
    List<Integer> gone = subtree(p, id);
    for (int i = 0; i < gone.size(); i++) {
      int cst = ref(sysid, gone.get(i), MEMBER_OF_CONSTRAINT);
      if (cst >= 0 && !gone.contains(cst)) {
        gone.add(cst);
        for (int m : list(sysid, cst, MEMBER_OF_CONSTRAINT.key)) if (!gone.contains(m)) gone.addAll(subtree(p, m));
      }
    }
    for (int g : gone) p.objects.remove(g);
    for (Obj o : p.objects.values()) {
      o.refs.values().removeIf(gone::contains);
      for (List<Integer> l : o.lists.values()) l.removeIf(gone::contains);
    }
  }

  /**
   * Copies orig and what it owns under owner. References among the copied objects point to the
   * copies; a reference to orig's owner or schema points to the new owner or schema; the lists of
   * the objects outside that held an original also hold its copy, at their end. The copy is put
   * after prev in the list rel of owner (at its end for END).
   */
  private static int copy(long sysid, int orig, int owner, Rel rel, int prev) {
    Project p = projects.get(sysid);
    if (p == null || !p.objects.containsKey(orig) || !p.objects.containsKey(owner) || orig == 0) return -1;
    List<Integer> olds = subtree(p, orig);
    Map<Integer, Integer> map = new HashMap<>();
    for (int old : olds) map.put(old, create(sysid, obj(sysid, old).type, 0));
    Map<Integer, Integer> outside = new HashMap<>();
    outside.put(obj(sysid, orig).owner, owner);
    int schema = obj(sysid, owner).type == 2 ? owner : ref(sysid, owner, DATA_OBJECT);
    if (ref(sysid, orig, DATA_OBJECT) >= 0 && schema >= 0) outside.put(ref(sysid, orig, DATA_OBJECT), schema);
    for (int old : olds) {
      Obj o = obj(sysid, old);
      Obj c = obj(sysid, map.get(old));
      c.owner = map.getOrDefault(o.owner, owner);
      c.values.putAll(o.values);
      for (Map.Entry<String, Object> m : o.meta.entrySet()) {
        c.meta.put(m.getKey(), m.getValue() instanceof List ? new ArrayList<>((List<?>) m.getValue()) : m.getValue());
      }
      for (Map.Entry<String, Integer> r : o.refs.entrySet()) {
        Integer to = map.get(r.getValue());
        if (to == null) {
          to = outside.getOrDefault(r.getValue(), r.getValue());
          joinListsOf(sysid, r.getValue(), to, old, c.id);
        }
        c.refs.put(r.getKey(), to);
      }
      for (Map.Entry<String, List<Integer>> l : o.lists.entrySet()) {
        List<Integer> cl = list(sysid, c.id, l.getKey());
        boolean kept = KEPT_BY_COPY.stream().anyMatch(k -> k.key.equals(l.getKey()) && k.keptByCopyOf == o.type);
        for (int m : l.getValue()) {
          if (map.containsKey(m)) cl.add(map.get(m));
          else if (kept) {
            cl.add(m);
            joinListsOf(sysid, m, m, old, c.id);
          }
        }
      }
    }
    int copy = map.get(orig);
    if (prev != END || !list(sysid, owner, rel.key).contains(copy)) add(sysid, owner, rel, copy, prev);
    return copy;
  }

  /** Puts copy at the end of each list of to whose namesake list in from holds orig. */
  private static void joinListsOf(long sysid, int from, int to, int orig, int copy) {
    Obj f = obj(sysid, from);
    if (f == null || obj(sysid, to) == null) return;
    for (Map.Entry<String, List<Integer>> l : f.lists.entrySet()) {
      if (l.getValue().contains(orig)) list(sysid, to, l.getKey()).add(copy);
    }
  }

  // - - - - - - - - - - project files - - - - - - - - - -
  //
  // One object a line, then its values, references, lists and meta-property values, one a line
  // and indented; the fields are separated by tabs, and text escapes \, tab and new line:
  //   object <id> <type> <owner>
  //    value <name> <tagged value>          tags: S text, C char, I int, H short, J long, D double, Z boolean
  //    ref <name> <id>
  //    list <name> <id>...
  //    meta <name> <tagged value>           a meta-property value
  //    metalist <name> <tagged value>...    a multivalued meta-property value

  /**
   * Reads a project file and makes it the current project.
   *
   * @throws IOException when the file is missing or not a project file
   */
  public DBMProject loadDBMProject(String file) throws IOException {
    Project p = new Project();
    Obj o = null;
    try (BufferedReader in = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
      for (String line = in.readLine(); line != null; line = in.readLine()) {
        if (line.isEmpty() || line.startsWith("#")) continue;
        String[] f = (line.startsWith(" ") ? line.substring(1) : line).split("\t", -1);
        if (f[0].equals("object")) {
          o = new Obj(Integer.parseInt(f[1]), Integer.parseInt(f[2]), Integer.parseInt(f[3]));
          p.objects.put(o.id, o);
          p.nextId = Math.max(p.nextId, o.id + 1);
        } else if (o == null) {
          throw new IOException("not a project file: " + file);
        } else if (f[0].equals("value")) {
          o.values.put(f[1], parse(f[2]));
        } else if (f[0].equals("ref")) {
          o.refs.put(f[1], Integer.parseInt(f[2]));
        } else if (f[0].equals("list")) {
          List<Integer> l = o.lists.computeIfAbsent(f[1], k -> new ArrayList<>());
          for (int i = 2; i < f.length; i++) l.add(Integer.parseInt(f[i]));
        } else if (f[0].equals("meta")) {
          o.meta.put(f[1], parse(f[2]));
        } else if (f[0].equals("metalist")) {
          List<Object> l = new ArrayList<>();
          for (int i = 2; i < f.length; i++) l.add(parse(f[i]));
          o.meta.put(f[1], l);
        }
      }
    } catch (RuntimeException e) {
      throw new IOException("not a project file: " + file, e);
    }
    if (p.objects.get(0) == null || p.objects.get(0).type != 1) throw new IOException("no project in " + file);
    long sysid = nextSysid++;
    projects.put(sysid, p);
    current = sysid;
    set(sysid, 0, "Filename", file);
    return new DBMProject(sysid);
  }

  /** Writes the project to file and unloads it. */
  public void unloadLUN(long sysid, String file) {
    Project p = projects.get(sysid);
    if (p == null) return;
    set(sysid, 0, "Filename", file);
    try (PrintWriter out = new PrintWriter(new BufferedWriter(Files.newBufferedWriter(Paths.get(file), StandardCharsets.UTF_8)))) {
      out.println("# project file of the repository stand-in");
      for (Obj o : p.objects.values()) {
        out.println("object\t" + o.id + "\t" + o.type + "\t" + o.owner);
        o.values.forEach((k, v) -> out.println(" value\t" + k + "\t" + tagged(v)));
        o.refs.forEach((k, v) -> out.println(" ref\t" + k + "\t" + v));
        o.lists.forEach((k, l) -> out.println(" list\t" + k + (l.isEmpty() ? "" : "\t" + String.join("\t", l.stream().map(String::valueOf).toArray(String[]::new)))));
        o.meta.forEach((k, v) -> out.println(v instanceof List
            ? " metalist\t" + k + (((List<?>) v).isEmpty() ? "" : "\t" + String.join("\t", ((List<?>) v).stream().map(DBMLibrary::tagged).toArray(String[]::new)))
            : " meta\t" + k + "\t" + tagged(v)));
      }
    } catch (IOException e) {
      throw new DBMException("cannot write " + file + ": " + e.getMessage());
    }
    projects.remove(sysid);
    if (current == sysid) current = -1;
  }

  private static String tagged(Object v) {
    char tag = v instanceof Character ? 'C' : v instanceof Integer ? 'I' : v instanceof Short ? 'H' : v instanceof Long ? 'J'
        : v instanceof Double ? 'D' : v instanceof Boolean ? 'Z' : 'S';
    return tag + v.toString().replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
  }

  private static Object parse(String s) {
    String v = s.substring(1).replace("\\\\", "\u0000").replace("\\t", "\t").replace("\\n", "\n").replace("\\r", "\r").replace('\u0000', '\\');
    switch (s.charAt(0)) {
      case 'C': return v.charAt(0);
      case 'I': return Integer.valueOf(v);
      case 'H': return Short.valueOf(v);
      case 'J': return Long.valueOf(v);
      case 'D': return Double.valueOf(v);
      case 'Z': return Boolean.valueOf(v);
      default: return v;
    }
  }

  // - - - - - - - - - - host - - - - - - - - - -

  /** the version of this stand-in */
  public static String getVersion() {
    return "1.0-stand-in";
  }

  /** the platform this stand-in runs on */
  public static String getPlatform() {
    return System.getProperty("os.name") + "-" + System.getProperty("os.arch");
  }

  /** The project loaded last, or null. */
  public DBMProject getCurrentDBMProject() {
    return projects.containsKey(current) ? new DBMProject(current) : null;
  }

  /** The first schema of the current project, or null. */
  public DBMSchema getCurrentDBMSchema() {
    for (int id : list(current, 0, PRODUCT.key)) {
      if (obj(current, id).type == 2) return new DBMSchema(id, current);
    }
    return null;
  }

  /**
   * Checks that the object exists in the project and is of the given type code or kind.
   *
   * @throws DBMException otherwise
   */
  public static void checkGenericObject(int id, long sysid, int type) {
    Obj o = obj(sysid, id);
    if (o == null) throw new DBMException("no object " + id + " in project " + sysid);
    if (!isA(o.type, type)) throw new DBMException("object " + id + " is of type " + o.type + ", not " + type);
  }

  public int getObjectTypeOfGenericObject(int id, long sysid) {
    Obj o = obj(sysid, id);
    return o == null ? -1 : o.type;
  }

  public long getFlagOfGenericObject(int id, long sysid) {
    Object v = get(sysid, id, "Flag");
    return v instanceof Number ? ((Number) v).longValue() : 0;
  }

  /** The licence stand-in: no password. */
  public String getLicensePassword() {
    return "";
  }

  /** The licence stand-in: no validity date. */
  public String getLicenseValidityDate() {
    return "";
  }

  /** The licence stand-in: no function is allowed. */
  public boolean isLicenseFunctionAllowed(byte function) {
    return false;
  }

  public void deleteProject(int id, long sysid) {
    projects.remove(sysid);
    if (current == sysid) current = -1;
  }

  public void lockUpdatedOfSchema(int id, long sysid) {
    set(sysid, id, "Locked", true);
  }

  public void unlockUpdatedOfSchema(int id, long sysid) {
    set(sysid, id, "Locked", false);
  }

  // - - - - - - - - - - creation - - - - - - - - - -

  private static int product(long sysid, int project, int prev, int type, String name, String version, String created, String updated, boolean unique) {
    for (int m : list(sysid, project, PRODUCT.key)) {
      if (unique && obj(sysid, m).type == type && str(sysid, m, "Name").equalsIgnoreCase(name) && str(sysid, m, "Version").equals(version)) return -1;
    }
    int id = createIn(sysid, project, PRODUCT, prev, type, name, "");
    set(sysid, id, "Version", version);
    set(sysid, id, "CreationDate", created);
    set(sysid, id, "LastUpdate", updated);
    return id;
  }

  public int createSchemaOfProject(int id, long sysid, String name, String shortName, String version, String created, String updated, char type, int productSet, int prev) {
    int sch = product(sysid, id, prev, 2, name, version, created, updated, false);
    set(sysid, sch, "ShortName", shortName);
    set(sysid, sch, "Type", type);
    return sch;
  }

  public int createUniqueSchemaOfProject(int id, long sysid, String name, String shortName, String version, String created, String updated, char type, int productSet, int prev) {
    int sch = product(sysid, id, prev, 2, name, version, created, updated, true);
    set(sysid, sch, "ShortName", shortName);
    set(sysid, sch, "Type", type);
    return sch;
  }

  public int createTextOfProject(int id, long sysid, String name, String version, String created, String updated, String path, String fileType, int productSet, int prev) {
    int txt = product(sysid, id, prev, 31, name, version, created, updated, false);
    set(sysid, txt, "Path", path);
    set(sysid, txt, "FileType", fileType);
    return txt;
  }

  public int createUniqueTextOfProject(int id, long sysid, String name, String version, String created, String updated, String path, String fileType, int productSet, int prev) {
    int txt = product(sysid, id, prev, 31, name, version, created, updated, true);
    set(sysid, txt, "Path", path);
    set(sysid, txt, "FileType", fileType);
    return txt;
  }

  public int createProductSetOfProject(int id, long sysid, String name, String version, String created, String updated, int type, int prev) {
    int ps = product(sysid, id, prev, 41, name, version, created, updated, false);
    set(sysid, ps, "Type", type);
    return ps;
  }

  public int createUniqueProductSetOfProject(int id, long sysid, String name, String version, String created, String updated, int type, int prev) {
    int ps = product(sysid, id, prev, 41, name, version, created, updated, true);
    set(sysid, ps, "Type", type);
    return ps;
  }

  private static int userView(long sysid, int owner, boolean unique, String name, short type, short zoom, short reduce, int xgrid, int ygrid,
      short fontSize, String fontName, short textFontSize, String textFontName, int plan, int prev) {
    if (unique && taken(sysid, owner, USER_VIEW, 38, name)) return -1;
    int uv = createIn(sysid, owner, USER_VIEW, prev, 38, name, "");
    set(sysid, uv, "Type", type);
    set(sysid, uv, "Zoom", zoom);
    set(sysid, uv, "Reduce", reduce);
    set(sysid, uv, "XGrid", xgrid);
    set(sysid, uv, "YGrid", ygrid);
    set(sysid, uv, "FontSize", fontSize);
    set(sysid, uv, "FontName", fontName);
    set(sysid, uv, "TextFontSize", textFontSize);
    set(sysid, uv, "TextFontName", textFontName);
    set(sysid, uv, "HighlightingPlan", plan);
    return uv;
  }

  public int createUserViewOfProject(int id, long sysid, String name, short type, short zoom, short reduce, int xgrid, int ygrid, short fontSize, String fontName, short textFontSize, String textFontName, int plan, int prev) {
    return userView(sysid, id, false, name, type, zoom, reduce, xgrid, ygrid, fontSize, fontName, textFontSize, textFontName, plan, prev);
  }

  public int createUniqueUserViewOfProject(int id, long sysid, String name, short type, short zoom, short reduce, int xgrid, int ygrid, short fontSize, String fontName, short textFontSize, String textFontName, int plan, int prev) {
    return userView(sysid, id, true, name, type, zoom, reduce, xgrid, ygrid, fontSize, fontName, textFontSize, textFontName, plan, prev);
  }

  public int createUserViewOfSchema(int id, long sysid, String name, short type, short zoom, short reduce, int xgrid, int ygrid, short fontSize, String fontName, short textFontSize, String textFontName, int plan, int prev) {
    return userView(sysid, id, false, name, type, zoom, reduce, xgrid, ygrid, fontSize, fontName, textFontSize, textFontName, plan, prev);
  }

  public int createUniqueUserViewOfSchema(int id, long sysid, String name, short type, short zoom, short reduce, int xgrid, int ygrid, short fontSize, String fontName, short textFontSize, String textFontName, int plan, int prev) {
    return userView(sysid, id, true, name, type, zoom, reduce, xgrid, ygrid, fontSize, fontName, textFontSize, textFontName, plan, prev);
  }

  public int createUserViewOfText(int id, long sysid, String name, short type, short zoom, short reduce, int xgrid, int ygrid, short fontSize, String fontName, short textFontSize, String textFontName, int plan, int prev) {
    return userView(sysid, id, false, name, type, zoom, reduce, xgrid, ygrid, fontSize, fontName, textFontSize, textFontName, plan, prev);
  }

  public int createUniqueUserViewOfText(int id, long sysid, String name, short type, short zoom, short reduce, int xgrid, int ygrid, short fontSize, String fontName, short textFontSize, String textFontName, int plan, int prev) {
    return userView(sysid, id, true, name, type, zoom, reduce, xgrid, ygrid, fontSize, fontName, textFontSize, textFontName, plan, prev);
  }

  public int createUserObjectOfUserView(int id, long sysid, int x, int y, int color, int object) {
    if (obj(sysid, object) == null) return -1;
    int uo = create(sysid, 37, id);
    add(sysid, id, USER_OBJECT, uo, END);
    add(sysid, object, USER_OBJECT_OF_OBJECT, uo, END);
    set(sysid, uo, "XPosition", x);
    set(sysid, uo, "YPosition", y);
    set(sysid, uo, "Color", color);
    return uo;
  }

  public int createMetaPropertyOfMetaObject(int id, long sysid, String name, char type, int function, int prev) {
    if (taken(sysid, id, META_PROPERTY, 34, name)) return -1;
    int mp = createIn(sysid, id, META_PROPERTY, prev, 34, name, "");
    set(sysid, mp, "Type", type);
    set(sysid, mp, "Function", function);
    return mp;
  }

  private static int dataObject(long sysid, int schema, boolean unique, int type, String name, String shortName) {
    if (unique && taken(sysid, schema, DATA_OBJECT, type, name)) return -1;
    return createIn(sysid, schema, DATA_OBJECT, END, type, name, shortName);
  }

  public int createEntityTypeOfSchema(int id, long sysid, String name, String shortName) {
    return dataObject(sysid, id, false, 11, name, shortName);
  }

  public int createUniqueEntityTypeOfSchema(int id, long sysid, String name, String shortName) {
    return dataObject(sysid, id, true, 11, name, shortName);
  }

  public int createRelationshipTypeOfSchema(int id, long sysid, String name, String shortName) {
    return dataObject(sysid, id, false, 12, name, shortName);
  }

  public int createUniqueRelationshipTypeOfSchema(int id, long sysid, String name, String shortName) {
    return dataObject(sysid, id, true, 12, name, shortName);
  }

  public int createConsumptionOfSchema(int id, long sysid, String name, String shortName) {
    return dataObject(sysid, id, false, 47, name, shortName);
  }

  public int createUniqueConsumptionOfSchema(int id, long sysid, String name, String shortName) {
    return dataObject(sysid, id, true, 47, name, shortName);
  }

  public int createResourceOfSchema(int id, long sysid, String name, String shortName, char type) {
    int res = dataObject(sysid, id, false, 48, name, shortName);
    set(sysid, res, "Type", type);
    return res;
  }

  public int createUniqueResourceOfSchema(int id, long sysid, String name, String shortName, char type) {
    int res = dataObject(sysid, id, true, 48, name, shortName);
    set(sysid, res, "Type", type);
    return res;
  }

  public int createStateOfSchema(int id, long sysid, String name, String shortName, int object) {
    int st = dataObject(sysid, id, false, 61, name, shortName);
    add(sysid, object, STATE_OF_OBJECT, st, END);
    return st;
  }

  public int createUniqueStateOfSchema(int id, long sysid, String name, String shortName, int object) {
    int st = dataObject(sysid, id, true, 61, name, shortName);
    add(sysid, object, STATE_OF_OBJECT, st, END);
    return st;
  }

  public int createCollectionOfSchema(int id, long sysid, String name, String shortName) {
    return createIn(sysid, id, COLLECTION, END, 4, name, shortName);
  }

  public int createUniqueCollectionOfSchema(int id, long sysid, String name, String shortName) {
    return taken(sysid, id, COLLECTION, 4, name) ? -1 : createIn(sysid, id, COLLECTION, END, 4, name, shortName);
  }

  private static int processingUnit(long sysid, int owner, boolean unique, String name, String shortName, char type, char mode, int schema, int prev) {
    if (unique && taken(sysid, owner, PROCESSING_UNIT, 40, name)) return -1;
    int pu = createIn(sysid, owner, PROCESSING_UNIT, prev, 40, name, shortName);
    set(sysid, pu, "Type", type);
    set(sysid, pu, "Mode", mode);
    return inSchema(sysid, pu, schema);
  }

  public int createProcessingUnitOfSchema(int id, long sysid, String name, String shortName, char type, char mode, int schema, int prev) {
    return processingUnit(sysid, id, false, name, shortName, type, mode, schema, prev);
  }

  public int createUniqueProcessingUnitOfSchema(int id, long sysid, String name, String shortName, char type, char mode, int schema, int prev) {
    return processingUnit(sysid, id, true, name, shortName, type, mode, schema, prev);
  }

  public int createProcessingUnitOfEntityRelationshipType(int id, long sysid, String name, String shortName, char type, char mode, int schema, int prev) {
    return processingUnit(sysid, id, false, name, shortName, type, mode, schema, prev);
  }

  public int createUniqueProcessingUnitOfEntityRelationshipType(int id, long sysid, String name, String shortName, char type, char mode, int schema, int prev) {
    return processingUnit(sysid, id, true, name, shortName, type, mode, schema, prev);
  }

  private static int attribute(long sysid, int owner, boolean unique, int type, String name, String shortName, int min, int max, char setType, int schema, int prev) {
    if (unique && taken(sysid, owner, ATTRIBUTE, 5, name)) return -1;
    int att = createIn(sysid, owner, ATTRIBUTE, prev, type, name, shortName);
    set(sysid, att, "MinimumCardinality", min);
    set(sysid, att, "MaximumCardinality", max);
    set(sysid, att, "SetType", setType);
    return inSchema(sysid, att, schema);
  }

  private static int simpleAttribute(long sysid, int owner, boolean unique, String name, String shortName, int min, int max, char setType, char type,
      boolean stable, boolean recyclable, int length, short decim, int schema, int prev) {
    int att = attribute(sysid, owner, unique, 7, name, shortName, min, max, setType, schema, prev);
    set(sysid, att, "Type", type);
    set(sysid, att, "Stable", stable);
    set(sysid, att, "Recyclable", recyclable);
    set(sysid, att, "Length", length);
    set(sysid, att, "DecimalNumber", decim);
    return att;
  }

  public int createSimpleAttributeOfCompoundAttribute(int id, long sysid, String name, String shortName, int min, int max, char setType, char type, boolean stable, boolean recyclable, int length, short decim, int schema, int prev) {
    return simpleAttribute(sysid, id, false, name, shortName, min, max, setType, type, stable, recyclable, length, decim, schema, prev);
  }

  public int createUniqueSimpleAttributeOfCompoundAttribute(int id, long sysid, String name, String shortName, int min, int max, char setType, char type, boolean stable, boolean recyclable, int length, short decim, int schema, int prev) {
    return simpleAttribute(sysid, id, true, name, shortName, min, max, setType, type, stable, recyclable, length, decim, schema, prev);
  }

  public int createSimpleAttributeOfEntityRelationshipType(int id, long sysid, String name, String shortName, int min, int max, char setType, char type, boolean stable, boolean recyclable, int length, short decim, int schema, int prev) {
    return simpleAttribute(sysid, id, false, name, shortName, min, max, setType, type, stable, recyclable, length, decim, schema, prev);
  }

  public int createUniqueSimpleAttributeOfEntityRelationshipType(int id, long sysid, String name, String shortName, int min, int max, char setType, char type, boolean stable, boolean recyclable, int length, short decim, int schema, int prev) {
    return simpleAttribute(sysid, id, true, name, shortName, min, max, setType, type, stable, recyclable, length, decim, schema, prev);
  }

  public int createCompoundAttributeOfCompoundAttribute(int id, long sysid, String name, String shortName, int min, int max, char setType, int schema, int prev) {
    return attribute(sysid, id, false, 6, name, shortName, min, max, setType, schema, prev);
  }

  public int createUniqueCompoundAttributeOfCompoundAttribute(int id, long sysid, String name, String shortName, int min, int max, char setType, int schema, int prev) {
    return attribute(sysid, id, true, 6, name, shortName, min, max, setType, schema, prev);
  }

  public int createCompoundAttributeOfEntityRelationshipType(int id, long sysid, String name, String shortName, int min, int max, char setType, int schema, int prev) {
    return attribute(sysid, id, false, 6, name, shortName, min, max, setType, schema, prev);
  }

  public int createUniqueCompoundAttributeOfEntityRelationshipType(int id, long sysid, String name, String shortName, int min, int max, char setType, int schema, int prev) {
    return attribute(sysid, id, true, 6, name, shortName, min, max, setType, schema, prev);
  }

  private static int group(long sysid, int owner, boolean unique, String name, char type, int function, int min, int max, int prev) {
    if (unique && taken(sysid, owner, GROUP, 16, name)) return -1;
    int gr = createIn(sysid, owner, GROUP, prev, 16, name, "");
    set(sysid, gr, "Type", type);
    set(sysid, gr, "Function", function);
    set(sysid, gr, "MinimumCardinality", min);
    set(sysid, gr, "MaximumCardinality", max);
    return gr;
  }

  public int createGroupOfDataObject(int id, long sysid, String name, char type, int function, int min, int max, int prev) {
    return group(sysid, id, false, name, type, function, min, max, prev);
  }

  public int createUniqueGroupOfDataObject(int id, long sysid, String name, char type, int function, int min, int max, int prev) {
    return group(sysid, id, true, name, type, function, min, max, prev);
  }

  public int createRoleOfRelationshipType(int id, long sysid, String name, int min, int max, char aggregation) {
    int rol = createIn(sysid, id, ROLE, END, 14, name, "");
    set(sysid, rol, "MinimumCardinality", min);
    set(sysid, rol, "MaximumCardinality", max);
    set(sysid, rol, "Aggregation", aggregation);
    return rol;
  }

  public int createClusterOfEntityType(int id, long sysid, String name, short type, String criterion) {
    int clu = create(sysid, 13, id);
    add(sysid, id, CLUSTER, clu, END);
    set(sysid, clu, "ClusterIdentifier", name);
    set(sysid, clu, "Type", type);
    set(sysid, clu, "Criterion", criterion);
    return clu;
  }

  public int createSubTypeOfEntityType(int id, long sysid, String value, int cluster) {
    if (obj(sysid, cluster) == null) return -1;
    int sub = create(sysid, 24, id);
    add(sysid, id, SUB_TYPE, sub, END);
    add(sysid, cluster, SUB_TYPE_OF_CLUSTER, sub, END);
    set(sysid, sub, "Value", value);
    return sub;
  }

  public int createConstraintOfConstraint(long sysid, char type) {
    int cst = create(sysid, 15, 0);
    set(sysid, cst, "Type", type);
    return cst;
  }

  public int createConstraintMemberOfGroup(int id, long sysid, char role, int constraint) {
    if (obj(sysid, constraint) == null) return -1;
    int mem = create(sysid, 25, id);
    add(sysid, id, MEMBER_OF_CONSTRAINT_GROUP, mem, END);
    add(sysid, constraint, MEMBER_OF_CONSTRAINT, mem, END);
    set(sysid, mem, "MemberRole", role);
    return mem;
  }

  public int createEnvironmentOfProcessingUnit(int id, long sysid, String name, char type, char mode, int state) {
    if (obj(sysid, state) == null) return -1;
    int env = createIn(sysid, id, ENVIRONMENT, END, 43, name, "");
    add(sysid, state, ENVIRONMENT_OF_STATE, env, END);
    set(sysid, env, "Type", type);
    set(sysid, env, "Mode", mode);
    return env;
  }

  public int createProcessingUnitCardinalityOfProcessingUnit(int id, long sysid, String name, int min, int max, int consumption) {
    if (obj(sysid, consumption) == null) return -1;
    int card = createIn(sysid, id, PU_CARDINALITY, END, 68, name, "");
    linkRef(sysid, card, CONSUMPTION_OF_PU_CARDINALITY, consumption);
    set(sysid, card, "MinimumCardinality", min);
    set(sysid, card, "MaximumCardinality", max);
    return card;
  }

  public int createResourceCardinalityOfResource(int id, long sysid, String name, int min, int max, int consumption) {
    if (obj(sysid, consumption) == null) return -1;
    int card = createIn(sysid, id, RESOURCE_CARDINALITY, END, 66, name, "");
    linkRef(sysid, card, CONSUMPTION_OF_RESOURCE_CARDINALITY, consumption);
    set(sysid, card, "MinimumCardinality", min);
    set(sysid, card, "MaximumCardinality", max);
    return card;
  }

  public void addResourceCardinalityOfConsumption(int id, long sysid, int cur) {
    linkRef(sysid, cur, CONSUMPTION_OF_RESOURCE_CARDINALITY, id);
  }

  public void addProcessingUnitCardinalityOfConsumption(int id, long sysid, int cur) {
    linkRef(sysid, cur, CONSUMPTION_OF_PU_CARDINALITY, id);
  }

  public int createResourceSubTypeOfResource(int id, long sysid, String name, int specialization) {
    if (obj(sysid, specialization) == null) return -1;
    int sub = createIn(sysid, id, GENERALIZE_SUB_TYPE, END, 62, name, "");
    add(sysid, specialization, SPECIALIZE_SUB_TYPE, sub, END);
    return sub;
  }

  public int createElementOfElement(long sysid, char type, char mode) {
    int el = create(sysid, 44, 0);
    set(sysid, el, "Type", type);
    set(sysid, el, "Mode", mode);
    return el;
  }

  public int createElementRelationOfElement(int id, long sysid, String name, char type, char mode, int partOf) {
    if (obj(sysid, partOf) == null) return -1;
    int rel = createIn(sysid, id, MADE_OF_RELATION, END, 45, name, "");
    add(sysid, partOf, PART_OF_RELATION, rel, END);
    set(sysid, rel, "Type", type);
    set(sysid, rel, "Mode", mode);
    return rel;
  }

  public int createTextLineOfText(int id, long sysid, int number) {
    int line = create(sysid, 50, id);
    add(sysid, id, TEXT_LINE, line, END);
    set(sysid, line, "Number", number);
    return line;
  }

  // - - - - - - - - - - copy - - - - - - - - - -

  public int copySchemaOfSchema(int id, long sysid, String name, String version, String process) {
    int sch = copy(sysid, id, 0, PRODUCT, last(sysid, 0, PRODUCT));
    set(sysid, sch, "Name", name);
    set(sysid, sch, "Version", version);
    return sch;
  }

  public int copyEntityTypeOfSchema(int id, long sysid, int orig) {
    return copy(sysid, orig, id, DATA_OBJECT, END);
  }

  public int copyRelationshipTypeOfSchema(int id, long sysid, int orig) {
    return copy(sysid, orig, id, DATA_OBJECT, END);
  }

  public int copyConsumptionOfSchema(int id, long sysid, int orig) {
    return copy(sysid, orig, id, DATA_OBJECT, END);
  }

  public int copyResourceOfSchema(int id, long sysid, int orig) {
    return copy(sysid, orig, id, DATA_OBJECT, END);
  }

  public int copyCollectionOfSchema(int id, long sysid, int orig) {
    return copy(sysid, orig, id, COLLECTION, END);
  }

  public int copyProcessingUnitOfSchema(int id, long sysid, int orig, int prev) {
    return copy(sysid, orig, id, PROCESSING_UNIT, prev);
  }

  public int copyProcessingUnitOfEntityRelationshipType(int id, long sysid, int orig, int prev) {
    return copy(sysid, orig, id, PROCESSING_UNIT, prev);
  }

  public int copyAttributeOfCompoundAttribute(int id, long sysid, int orig, int prev) {
    return copy(sysid, orig, id, ATTRIBUTE, prev);
  }

  public int copyAttributeOfEntityRelationshipType(int id, long sysid, int orig, int prev) {
    return copy(sysid, orig, id, ATTRIBUTE, prev);
  }

  public int copyGroupOfDataObject(int id, long sysid, int orig, int prev) {
    return copy(sysid, orig, id, GROUP, prev);
  }

  // - - - - - - - - - - meta-property values - - - - - - - - - -

  private static Object meta(long sysid, int id, String name) {
    Obj o = obj(sysid, id);
    return o == null ? null : o.meta.get(name);
  }

  private static void setMeta(long sysid, int id, String name, Object val) {
    Obj o = obj(sysid, id);
    if (o == null) return;
    if (val == null) o.meta.remove(name);
    else o.meta.put(name, val instanceof Object[] ? new ArrayList<>(Arrays.asList((Object[]) val)) : val);
  }

  /** the values of a meta-property as a list, a single value making a list of one, or null */
  private static List<?> metaList(long sysid, int id, String name) {
    Object v = meta(sysid, id, name);
    return v == null ? null : v instanceof List ? (List<?>) v : Arrays.asList(v);
  }

  /** the value of a meta-property, the first one when it has several */
  private static Object metaValue(long sysid, int id, String name) {
    List<?> l = metaList(sysid, id, name);
    return l == null || l.isEmpty() ? null : l.get(0);
  }

  private static int toInt(Object v) {
    return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : Integer.parseInt(v.toString().trim());
  }

  private static double toDouble(Object v) {
    return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(v.toString().trim());
  }

  private static char toChar(Object v) {
    return v instanceof Character ? (Character) v : v == null || v.toString().isEmpty() ? 0 : v.toString().charAt(0);
  }

  private static boolean toBoolean(Object v) {
    return v instanceof Boolean ? (Boolean) v : v != null && Boolean.parseBoolean(v.toString().trim());
  }

  public Object getMetaPropertyValue(int id, long sysid, String name) {
    Object v = meta(sysid, id, name);
    return v instanceof List ? ((List<?>) v).toArray() : v;
  }

  public void setMetaPropertyValue(int id, long sysid, String name, Object val) {
    setMeta(sysid, id, name, val);
  }

  public String getMetaPropertyValueString(int id, long sysid, String name) {
    Object v = metaValue(sysid, id, name);
    return v == null ? "" : v.toString();
  }

  public void setMetaPropertyValueString(int id, long sysid, String name, String val) {
    setMeta(sysid, id, name, val);
  }

  public char getMetaPropertyValueChar(int id, long sysid, String name) {
    return toChar(metaValue(sysid, id, name));
  }

  public int getMetaPropertyValueInteger(int id, long sysid, String name) {
    return toInt(metaValue(sysid, id, name));
  }

  public double getMetaPropertyValueDouble(int id, long sysid, String name) {
    return toDouble(metaValue(sysid, id, name));
  }

  public boolean isMetaPropertyValueBoolean(int id, long sysid, String name) {
    return toBoolean(metaValue(sysid, id, name));
  }

  public void setMetaPropertyValueBoolean(int id, long sysid, String name, boolean val) {
    setMeta(sysid, id, name, val);
  }

  public Object[] getMetaPropertyListValue(int id, long sysid, String name) {
    List<?> l = metaList(sysid, id, name);
    return l == null ? null : l.toArray();
  }

  public void setMetaPropertyListValue(int id, long sysid, String name, Object[] val) {
    setMeta(sysid, id, name, val == null ? null : new ArrayList<>(Arrays.asList(val)));
  }

  public Object[] getMetaPropertyListValueString(int id, long sysid, String name) {
    List<?> l = metaList(sysid, id, name);
    return l == null ? null : l.stream().map(String::valueOf).toArray();
  }

  public void setMetaPropertyListValueString(int id, long sysid, String name, Object[] val) {
    setMeta(sysid, id, name, val == null ? null : new ArrayList<>(Arrays.asList(Arrays.stream(val).map(String::valueOf).toArray())));
  }

  public int[] getMetaPropertyListValueInteger(int id, long sysid, String name) {
    List<?> l = metaList(sysid, id, name);
    return l == null ? null : l.stream().mapToInt(DBMLibrary::toInt).toArray();
  }

  public void setMetaPropertyListValueInteger(int id, long sysid, String name, int[] val) {
    setMeta(sysid, id, name, val == null ? null : new ArrayList<>(Arrays.asList(Arrays.stream(val).boxed().toArray())));
  }

  public double[] getMetaPropertyListValueDouble(int id, long sysid, String name) {
    List<?> l = metaList(sysid, id, name);
    return l == null ? null : l.stream().mapToDouble(DBMLibrary::toDouble).toArray();
  }

  public char[] getMetaPropertyListValueChar(int id, long sysid, String name) {
    List<?> l = metaList(sysid, id, name);
    if (l == null) return null;
    char[] chars = new char[l.size()];
    for (int i = 0; i < chars.length; i++) chars[i] = toChar(l.get(i));
    return chars;
  }

  public boolean[] getMetaPropertyListValueBoolean(int id, long sysid, String name) {
    List<?> l = metaList(sysid, id, name);
    if (l == null) return null;
    boolean[] bools = new boolean[l.size()];
    for (int i = 0; i < bools.length; i++) bools[i] = toBoolean(l.get(i));
    return bools;
  }

  // - - - - - - - - - - the host's engine operations: not rebuilt, they answer "not done" - - - - - - - - - -

  public int transformEntityTypeIntoRelationshipType(int id, long sysid, boolean show) { return -1; }
  public int transformEntityTypeIntoAttribute(int id, long sysid, boolean show) { return -1; }
  public int[] transformSubTypeIntoRelationshipType(int id, long sysid, boolean show) { return null; }
  public int[] transformRelationshipTypeIntoSubType(int id, long sysid, boolean show) { return null; }
  public int transformRelationshipTypeIntoEntityType(int id, long sysid, boolean show) { return -1; }
  public int[] transformRelationshipTypeIntoAttribute(int id, long sysid, boolean show, boolean multi) { return null; }
  public int[] transformRelationshipTypeIntoObjectAttribute(int id, long sysid, boolean show) { return null; }
  public int[] transformRoleIntoRelationshipType(int id, long sysid, boolean show) { return null; }
  public int transformAttributeIntoEntityType(int id, long sysid, boolean show) { return -1; }
  public int transformMultivaluedAttributeIntoMonovaluedAttribute(int id, long sysid, boolean show) { return -1; }
  public int transformMonovaluedAttributeIntoMultivaluedAttribute(int id, long sysid, boolean show) { return -1; }
  public int[] transformMultivaluedAttributeIntoAttributeList(int id, long sysid, boolean show) { return null; }
  public int transformObjectAttributeIntoRelationshipType(int id, long sysid, boolean show) { return -1; }
  public int transformGroupIntoMultivaluedAttribute(int id, long sysid, boolean show) { return -1; }
  public int transformReferentialConstraintIntoRelationshipType(int id, long sysid, boolean show) { return -1; }
  public int convertMultivaluedAttribute(int id, long sysid, boolean show) { return -1; }
  public int convertMultivaluedAttribute(int id, long sysid, char type, boolean loss, boolean show) { return -1; }
  public int materializeUserDefinedAttribute(int id, long sysid, boolean show) { return -1; }
  public int aggregateGroup(int id, long sysid, boolean show) { return -1; }
  public int[] disaggregateCompoundAttribute(int id, long sysid, boolean show) { return null; }
  public int splitMergeEntityType(int id, long sysid, boolean reuse) { return -1; }
  public int addTechnicalIdentifierToEntityType(int id, long sysid, boolean reuse) { return -1; }
  public int unprefixAttribute(int id, long sysid, boolean show) { return -1; }
  public int generateSQLOfSchema(int id, long sysid, String file, int style, String process) { return -1; }
  public int extractSqlOfSchema(int id, long sysid, int view, String sqlFile, String logFile) { return -1; }
  public int extractCobolOfSchema(int id, long sysid, String file, String logFile) { return -1; }
  public int extractImsOfSchema(int id, long sysid, String file, String logFile) { return -1; }
  public int extractIdsOfSchema(int id, long sysid, String file, String logFile) { return -1; }
  public int extractPl1OfSchema(int id, long sysid, String file, String logFile) { return -1; }

  // - - - - - - - - - - deletion - - - - - - - - - -

  public void deleteAttribute(int id, long sysid) { delete(sysid, id); }
  public void deleteCluster(int id, long sysid) { delete(sysid, id); }
  public void deleteCollection(int id, long sysid) { delete(sysid, id); }
  public void deleteCompoundAttribute(int id, long sysid) { delete(sysid, id); }
  public void deleteConcreteObject(int id, long sysid) { delete(sysid, id); }
  public void deleteConnection(int id, long sysid) { delete(sysid, id); }
  public void deleteConstraint(int id, long sysid) { delete(sysid, id); }
  public void deleteConstraintMember(int id, long sysid) { delete(sysid, id); }
  public void deleteConsumption(int id, long sysid) { delete(sysid, id); }
  public void deleteDataObject(int id, long sysid) { delete(sysid, id); }
  public void deleteElement(int id, long sysid) { delete(sysid, id); }
  public void deleteElementRelation(int id, long sysid) { delete(sysid, id); }
  public void deleteEntityType(int id, long sysid) { delete(sysid, id); }
  public void deleteEnvironment(int id, long sysid) { delete(sysid, id); }
  public void deleteGroup(int id, long sysid) { delete(sysid, id); }
  public void deleteMetaObject(int id, long sysid) { delete(sysid, id); }
  public void deleteMetaProperty(int id, long sysid) { delete(sysid, id); }
  public void deleteNote(int id, long sysid) { delete(sysid, id); }
  public void deleteNoteRelation(int id, long sysid) { delete(sysid, id); }
  public void deleteProcessingUnit(int id, long sysid) { delete(sysid, id); }
  public void deleteRelationshipType(int id, long sysid) { delete(sysid, id); }
  public void deleteResource(int id, long sysid) { delete(sysid, id); }
  public void deleteResourceCardinality(int id, long sysid) { delete(sysid, id); }
  public void deleteResourceSubType(int id, long sysid) { delete(sysid, id); }
  public void deleteRole(int id, long sysid) { delete(sysid, id); }
  public void deleteSchema(int id, long sysid) { delete(sysid, id); }
  public void deleteSimpleAttribute(int id, long sysid) { delete(sysid, id); }
  public void deleteState(int id, long sysid) { delete(sysid, id); }
  public void deleteSubType(int id, long sysid) { delete(sysid, id); }
  public void deleteText(int id, long sysid) { delete(sysid, id); }
  public void deleteTextLine(int id, long sysid) { delete(sysid, id); }
  public void deleteUserObject(int id, long sysid) { delete(sysid, id); }
  public void deleteUserView(int id, long sysid) { delete(sysid, id); }

  // - - - - - - - - - - lists: first, last, next, previous, add, remove - - - - - - - - - -

  public void addFirstAttributeOfCompoundAttribute(int id, long sysid, int cur) { add(sysid, id, ATTRIBUTE, cur, -1); }
  public void addFirstAttributeOfEntityRelationshipType(int id, long sysid, int cur) { add(sysid, id, ATTRIBUTE, cur, -1); }
  public void addFirstClusterOfEntityType(int id, long sysid, int cur) { add(sysid, id, CLUSTER, cur, -1); }
  public void addFirstCollectionOfSchema(int id, long sysid, int cur) { add(sysid, id, COLLECTION, cur, -1); }
  public void addFirstComponentOfGroup(int id, long sysid, int cur) { add(sysid, id, COMPONENT, cur, -1); }
  public void addFirstConstraintMemberOfConstraint(int id, long sysid, int cur) { add(sysid, id, MEMBER_OF_CONSTRAINT, cur, -1); }
  public void addFirstConstraintMemberOfGroup(int id, long sysid, int cur) { add(sysid, id, MEMBER_OF_CONSTRAINT_GROUP, cur, -1); }
  public void addFirstDataObjectOfCollection(int id, long sysid, int cur) { add(sysid, id, DATA_OBJECT_OF_COLLECTION, cur, -1); }
  public void addFirstDataObjectOfSchema(int id, long sysid, int cur) { add(sysid, id, DATA_OBJECT, cur, -1); }
  public void addFirstEntityTypeOfRole(int id, long sysid, int cur) { add(sysid, id, ENTITY_TYPE_OF_ROLE, cur, -1); }
  public void addFirstEnvironmentOfProcessingUnit(int id, long sysid, int cur) { add(sysid, id, ENVIRONMENT, cur, -1); }
  public void addFirstEnvironmentOfState(int id, long sysid, int cur) { add(sysid, id, ENVIRONMENT_OF_STATE, cur, -1); }
  public void addFirstGeneralizeResourceSubTypeOfResource(int id, long sysid, int cur) { add(sysid, id, GENERALIZE_SUB_TYPE, cur, -1); }
  public void addFirstGroupOfDataObject(int id, long sysid, int cur) { add(sysid, id, GROUP, cur, -1); }
  public void addFirstInvokeElementOfProcessingUnit(int id, long sysid, int cur) { add(sysid, id, INVOKE_ELEMENT, cur, -1); }
  public void addFirstMadeOfElementOfProcessingUnit(int id, long sysid, int cur) { add(sysid, id, MADE_OF_ELEMENT, cur, -1); }
  public void addFirstMadeOfElementRelationOfElement(int id, long sysid, int cur) { add(sysid, id, MADE_OF_RELATION, cur, -1); }
  public void addFirstMetaPropertyOfMetaObject(int id, long sysid, int cur) { add(sysid, id, META_PROPERTY, cur, -1); }
  public void addFirstNoteRelationOfGenericObject(int id, long sysid, int cur) { add(sysid, id, NOTE_OF_OBJECT, cur, -1); }
  public void addFirstNoteRelationOfNote(int id, long sysid, int cur) { add(sysid, id, NOTE_RELATION, cur, -1); }
  public void addFirstNoteRelationOfProject(int id, long sysid, int cur) { add(sysid, id, NOTE_OF_OWNER, cur, -1); }
  public void addFirstNoteRelationOfSchema(int id, long sysid, int cur) { add(sysid, id, NOTE_OF_OWNER, cur, -1); }
  public void addFirstNoteRelationOfText(int id, long sysid, int cur) { add(sysid, id, NOTE_OF_OWNER, cur, -1); }
  public void addFirstPartOfElementRelationOfElement(int id, long sysid, int cur) { add(sysid, id, PART_OF_RELATION, cur, -1); }
  public void addFirstProcessingUnitCardinalityOfProcessingUnit(int id, long sysid, int cur) { add(sysid, id, PU_CARDINALITY, cur, -1); }
  public void addFirstProcessingUnitOfEntityRelationshipType(int id, long sysid, int cur) { add(sysid, id, PROCESSING_UNIT, cur, -1); }
  public void addFirstProcessingUnitOfSchema(int id, long sysid, int cur) { add(sysid, id, PROCESSING_UNIT, cur, -1); }
  public void addFirstProductOfProject(int id, long sysid, int cur) { add(sysid, id, PRODUCT, cur, -1); }
  public void addFirstResourceCardinalityOfResource(int id, long sysid, int cur) { add(sysid, id, RESOURCE_CARDINALITY, cur, -1); }
  public void addFirstRoleOfRelationshipType(int id, long sysid, int cur) { add(sysid, id, ROLE, cur, -1); }
  public void addFirstSimpleAttributeOfDataObject(int id, long sysid, int cur) { add(sysid, id, DOMAIN_OF, cur, -1); }
  public void addFirstSpecializeResourceSubTypeOfResource(int id, long sysid, int cur) { add(sysid, id, SPECIALIZE_SUB_TYPE, cur, -1); }
  public void addFirstSubTypeOfCluster(int id, long sysid, int cur) { add(sysid, id, SUB_TYPE_OF_CLUSTER, cur, -1); }
  public void addFirstSubTypeOfEntityType(int id, long sysid, int cur) { add(sysid, id, SUB_TYPE, cur, -1); }
  public void addFirstTextLineOfText(int id, long sysid, int cur) { add(sysid, id, TEXT_LINE, cur, -1); }
  public void addFirstUserObjectOfGenericObject(int id, long sysid, int cur) { add(sysid, id, USER_OBJECT_OF_OBJECT, cur, -1); }
  public void addFirstUserObjectOfUserView(int id, long sysid, int cur) { add(sysid, id, USER_OBJECT, cur, -1); }
  public void addFirstUserViewOfProject(int id, long sysid, int cur) { add(sysid, id, USER_VIEW, cur, -1); }
  public void addFirstUserViewOfSchema(int id, long sysid, int cur) { add(sysid, id, USER_VIEW, cur, -1); }
  public void addFirstUserViewOfText(int id, long sysid, int cur) { add(sysid, id, USER_VIEW, cur, -1); }
  public void addNextAttributeOfCompoundAttribute(int id, long sysid, int cur, int prev) { add(sysid, id, ATTRIBUTE, cur, prev); }
  public void addNextAttributeOfEntityRelationshipType(int id, long sysid, int cur, int prev) { add(sysid, id, ATTRIBUTE, cur, prev); }
  public void addNextClusterOfEntityType(int id, long sysid, int cur, int prev) { add(sysid, id, CLUSTER, cur, prev); }
  public void addNextCollectionOfSchema(int id, long sysid, int cur, int prev) { add(sysid, id, COLLECTION, cur, prev); }
  public void addNextComponentOfGroup(int id, long sysid, int cur, int prev) { add(sysid, id, COMPONENT, cur, prev); }
  public void addNextConstraintMemberOfConstraint(int id, long sysid, int cur, int prev) { add(sysid, id, MEMBER_OF_CONSTRAINT, cur, prev); }
  public void addNextConstraintMemberOfGroup(int id, long sysid, int cur, int prev) { add(sysid, id, MEMBER_OF_CONSTRAINT_GROUP, cur, prev); }
  public void addNextDataObjectOfCollection(int id, long sysid, int cur, int prev) { add(sysid, id, DATA_OBJECT_OF_COLLECTION, cur, prev); }
  public void addNextDataObjectOfSchema(int id, long sysid, int cur, int prev) { add(sysid, id, DATA_OBJECT, cur, prev); }
  public void addNextEntityTypeOfRole(int id, long sysid, int cur, int prev) { add(sysid, id, ENTITY_TYPE_OF_ROLE, cur, prev); }
  public void addNextEnvironmentOfProcessingUnit(int id, long sysid, int cur, int prev) { add(sysid, id, ENVIRONMENT, cur, prev); }
  public void addNextEnvironmentOfState(int id, long sysid, int cur, int prev) { add(sysid, id, ENVIRONMENT_OF_STATE, cur, prev); }
  public void addNextGeneralizeResourceSubTypeOfResource(int id, long sysid, int cur, int prev) { add(sysid, id, GENERALIZE_SUB_TYPE, cur, prev); }
  public void addNextGroupOfDataObject(int id, long sysid, int cur, int prev) { add(sysid, id, GROUP, cur, prev); }
  public void addNextInvokeElementOfProcessingUnit(int id, long sysid, int cur, int prev) { add(sysid, id, INVOKE_ELEMENT, cur, prev); }
  public void addNextMadeOfElementOfProcessingUnit(int id, long sysid, int cur, int prev) { add(sysid, id, MADE_OF_ELEMENT, cur, prev); }
  public void addNextMadeOfElementRelationOfElement(int id, long sysid, int cur, int prev) { add(sysid, id, MADE_OF_RELATION, cur, prev); }
  public void addNextMetaPropertyOfMetaObject(int id, long sysid, int cur, int prev) { add(sysid, id, META_PROPERTY, cur, prev); }
  public void addNextNoteRelationOfGenericObject(int id, long sysid, int cur, int prev) { add(sysid, id, NOTE_OF_OBJECT, cur, prev); }
  public void addNextNoteRelationOfNote(int id, long sysid, int cur, int prev) { add(sysid, id, NOTE_RELATION, cur, prev); }
  public void addNextNoteRelationOfProject(int id, long sysid, int cur, int prev) { add(sysid, id, NOTE_OF_OWNER, cur, prev); }
  public void addNextNoteRelationOfSchema(int id, long sysid, int cur, int prev) { add(sysid, id, NOTE_OF_OWNER, cur, prev); }
  public void addNextNoteRelationOfText(int id, long sysid, int cur, int prev) { add(sysid, id, NOTE_OF_OWNER, cur, prev); }
  public void addNextPartOfElementRelationOfElement(int id, long sysid, int cur, int prev) { add(sysid, id, PART_OF_RELATION, cur, prev); }
  public void addNextProcessingUnitCardinalityOfProcessingUnit(int id, long sysid, int cur, int prev) { add(sysid, id, PU_CARDINALITY, cur, prev); }
  public void addNextProcessingUnitOfEntityRelationshipType(int id, long sysid, int cur, int prev) { add(sysid, id, PROCESSING_UNIT, cur, prev); }
  public void addNextProcessingUnitOfSchema(int id, long sysid, int cur, int prev) { add(sysid, id, PROCESSING_UNIT, cur, prev); }
  public void addNextProductOfProject(int id, long sysid, int cur, int prev) { add(sysid, id, PRODUCT, cur, prev); }
  public void addNextResourceCardinalityOfResource(int id, long sysid, int cur, int prev) { add(sysid, id, RESOURCE_CARDINALITY, cur, prev); }
  public void addNextRoleOfRelationshipType(int id, long sysid, int cur, int prev) { add(sysid, id, ROLE, cur, prev); }
  public void addNextSimpleAttributeOfDataObject(int id, long sysid, int cur, int prev) { add(sysid, id, DOMAIN_OF, cur, prev); }
  public void addNextSpecializeResourceSubTypeOfResource(int id, long sysid, int cur, int prev) { add(sysid, id, SPECIALIZE_SUB_TYPE, cur, prev); }
  public void addNextSubTypeOfCluster(int id, long sysid, int cur, int prev) { add(sysid, id, SUB_TYPE_OF_CLUSTER, cur, prev); }
  public void addNextSubTypeOfEntityType(int id, long sysid, int cur, int prev) { add(sysid, id, SUB_TYPE, cur, prev); }
  public void addNextTextLineOfText(int id, long sysid, int cur, int prev) { add(sysid, id, TEXT_LINE, cur, prev); }
  public void addNextUserObjectOfGenericObject(int id, long sysid, int cur, int prev) { add(sysid, id, USER_OBJECT_OF_OBJECT, cur, prev); }
  public void addNextUserObjectOfUserView(int id, long sysid, int cur, int prev) { add(sysid, id, USER_OBJECT, cur, prev); }
  public void addNextUserViewOfProject(int id, long sysid, int cur, int prev) { add(sysid, id, USER_VIEW, cur, prev); }
  public void addNextUserViewOfSchema(int id, long sysid, int cur, int prev) { add(sysid, id, USER_VIEW, cur, prev); }
  public void addNextUserViewOfText(int id, long sysid, int cur, int prev) { add(sysid, id, USER_VIEW, cur, prev); }
  public int getFirstAttributeOfCompoundAttribute(int id, long sysid) { return first(sysid, id, ATTRIBUTE); }
  public int getFirstAttributeOfEntityRelationshipType(int id, long sysid) { return first(sysid, id, ATTRIBUTE); }
  public int getFirstClusterOfEntityType(int id, long sysid) { return first(sysid, id, CLUSTER); }
  public int getFirstCollectionOfDataObject(int id, long sysid) { return first(sysid, id, COLLECTION_OF_DATA_OBJECT); }
  public int getFirstCollectionOfSchema(int id, long sysid) { return first(sysid, id, COLLECTION); }
  public int getFirstComponentOfGroup(int id, long sysid) { return first(sysid, id, COMPONENT); }
  public int getFirstConstraintMemberOfConstraint(int id, long sysid) { return first(sysid, id, MEMBER_OF_CONSTRAINT); }
  public int getFirstConstraintMemberOfGroup(int id, long sysid) { return first(sysid, id, MEMBER_OF_CONSTRAINT_GROUP); }
  public int getFirstDataObjectOfCollection(int id, long sysid) { return first(sysid, id, DATA_OBJECT_OF_COLLECTION); }
  public int getFirstDataObjectOfSchema(int id, long sysid) { return first(sysid, id, DATA_OBJECT); }
  public int getFirstEntityTypeOfRole(int id, long sysid) { return first(sysid, id, ENTITY_TYPE_OF_ROLE); }
  public int getFirstEnvironmentOfProcessingUnit(int id, long sysid) { return first(sysid, id, ENVIRONMENT); }
  public int getFirstEnvironmentOfState(int id, long sysid) { return first(sysid, id, ENVIRONMENT_OF_STATE); }
  public int getFirstGeneralizeResourceSubTypeOfResource(int id, long sysid) { return first(sysid, id, GENERALIZE_SUB_TYPE); }
  public int getFirstGroupOfDataObject(int id, long sysid) { return first(sysid, id, GROUP); }
  public int getFirstInvokeElementOfProcessingUnit(int id, long sysid) { return first(sysid, id, INVOKE_ELEMENT); }
  public int getFirstMadeOfElementOfProcessingUnit(int id, long sysid) { return first(sysid, id, MADE_OF_ELEMENT); }
  public int getFirstMadeOfElementRelationOfElement(int id, long sysid) { return first(sysid, id, MADE_OF_RELATION); }
  public int getFirstMemberOfGroupOfAttribute(int id, long sysid) { return first(sysid, id, MEMBER_OF_GROUP); }
  public int getFirstMemberOfGroupOfGroup(int id, long sysid) { return first(sysid, id, MEMBER_OF_GROUP); }
  public int getFirstMemberOfGroupOfRole(int id, long sysid) { return first(sysid, id, MEMBER_OF_GROUP); }
  public int getFirstMetaObjectOfProject(int id, long sysid) { return first(sysid, id, META_OBJECT); }
  public int getFirstMetaPropertyOfMetaObject(int id, long sysid) { return first(sysid, id, META_PROPERTY); }
  public int getFirstNoteRelationOfGenericObject(int id, long sysid) { return first(sysid, id, NOTE_OF_OBJECT); }
  public int getFirstNoteRelationOfNote(int id, long sysid) { return first(sysid, id, NOTE_RELATION); }
  public int getFirstNoteRelationOfProject(int id, long sysid) { return first(sysid, id, NOTE_OF_OWNER); }
  public int getFirstNoteRelationOfSchema(int id, long sysid) { return first(sysid, id, NOTE_OF_OWNER); }
  public int getFirstNoteRelationOfText(int id, long sysid) { return first(sysid, id, NOTE_OF_OWNER); }
  public int getFirstPartOfElementRelationOfElement(int id, long sysid) { return first(sysid, id, PART_OF_RELATION); }
  public int getFirstProcessingUnitCardinalityOfProcessingUnit(int id, long sysid) { return first(sysid, id, PU_CARDINALITY); }
  public int getFirstProcessingUnitOfEntityRelationshipType(int id, long sysid) { return first(sysid, id, PROCESSING_UNIT); }
  public int getFirstProcessingUnitOfSchema(int id, long sysid) { return first(sysid, id, PROCESSING_UNIT); }
  public int getFirstProductOfProject(int id, long sysid) { return first(sysid, id, PRODUCT); }
  public int getFirstResourceCardinalityOfResource(int id, long sysid) { return first(sysid, id, RESOURCE_CARDINALITY); }
  public int getFirstRoleOfEntityType(int id, long sysid) { return first(sysid, id, ROLE_OF_ENTITY_TYPE); }
  public int getFirstRoleOfRelationshipType(int id, long sysid) { return first(sysid, id, ROLE); }
  public int getFirstSimpleAttributeOfDataObject(int id, long sysid) { return first(sysid, id, DOMAIN_OF); }
  public int getFirstSpecializeResourceSubTypeOfResource(int id, long sysid) { return first(sysid, id, SPECIALIZE_SUB_TYPE); }
  public int getFirstStateOfGenericObject(int id, long sysid) { return first(sysid, id, STATE_OF_OBJECT); }
  public int getFirstSubTypeOfCluster(int id, long sysid) { return first(sysid, id, SUB_TYPE_OF_CLUSTER); }
  public int getFirstSubTypeOfEntityType(int id, long sysid) { return first(sysid, id, SUB_TYPE); }
  public int getFirstTextLineOfText(int id, long sysid) { return first(sysid, id, TEXT_LINE); }
  public int getFirstUserObjectOfGenericObject(int id, long sysid) { return first(sysid, id, USER_OBJECT_OF_OBJECT); }
  public int getFirstUserObjectOfUserView(int id, long sysid) { return first(sysid, id, USER_OBJECT); }
  public int getFirstUserViewOfProject(int id, long sysid) { return first(sysid, id, USER_VIEW); }
  public int getFirstUserViewOfSchema(int id, long sysid) { return first(sysid, id, USER_VIEW); }
  public int getFirstUserViewOfText(int id, long sysid) { return first(sysid, id, USER_VIEW); }
  public int getLastAttributeOfCompoundAttribute(int id, long sysid) { return last(sysid, id, ATTRIBUTE); }
  public int getLastAttributeOfEntityRelationshipType(int id, long sysid) { return last(sysid, id, ATTRIBUTE); }
  public int getLastClusterOfEntityType(int id, long sysid) { return last(sysid, id, CLUSTER); }
  public int getLastCollectionOfDataObject(int id, long sysid) { return last(sysid, id, COLLECTION_OF_DATA_OBJECT); }
  public int getLastCollectionOfSchema(int id, long sysid) { return last(sysid, id, COLLECTION); }
  public int getLastComponentOfGroup(int id, long sysid) { return last(sysid, id, COMPONENT); }
  public int getLastConstraintMemberOfConstraint(int id, long sysid) { return last(sysid, id, MEMBER_OF_CONSTRAINT); }
  public int getLastConstraintMemberOfGroup(int id, long sysid) { return last(sysid, id, MEMBER_OF_CONSTRAINT_GROUP); }
  public int getLastDataObjectOfCollection(int id, long sysid) { return last(sysid, id, DATA_OBJECT_OF_COLLECTION); }
  public int getLastDataObjectOfSchema(int id, long sysid) { return last(sysid, id, DATA_OBJECT); }
  public int getLastEntityTypeOfRole(int id, long sysid) { return last(sysid, id, ENTITY_TYPE_OF_ROLE); }
  public int getLastEnvironmentOfProcessingUnit(int id, long sysid) { return last(sysid, id, ENVIRONMENT); }
  public int getLastEnvironmentOfState(int id, long sysid) { return last(sysid, id, ENVIRONMENT_OF_STATE); }
  public int getLastGeneralizeResourceSubTypeOfResource(int id, long sysid) { return last(sysid, id, GENERALIZE_SUB_TYPE); }
  public int getLastGroupOfDataObject(int id, long sysid) { return last(sysid, id, GROUP); }
  public int getLastInvokeElementOfProcessingUnit(int id, long sysid) { return last(sysid, id, INVOKE_ELEMENT); }
  public int getLastMadeOfElementOfProcessingUnit(int id, long sysid) { return last(sysid, id, MADE_OF_ELEMENT); }
  public int getLastMadeOfElementRelationOfElement(int id, long sysid) { return last(sysid, id, MADE_OF_RELATION); }
  public int getLastMemberOfGroupOfAttribute(int id, long sysid) { return last(sysid, id, MEMBER_OF_GROUP); }
  public int getLastMemberOfGroupOfGroup(int id, long sysid) { return last(sysid, id, MEMBER_OF_GROUP); }
  public int getLastMemberOfGroupOfRole(int id, long sysid) { return last(sysid, id, MEMBER_OF_GROUP); }
  public int getLastMetaObjectOfProject(int id, long sysid) { return last(sysid, id, META_OBJECT); }
  public int getLastMetaPropertyOfMetaObject(int id, long sysid) { return last(sysid, id, META_PROPERTY); }
  public int getLastNoteRelationOfGenericObject(int id, long sysid) { return last(sysid, id, NOTE_OF_OBJECT); }
  public int getLastNoteRelationOfNote(int id, long sysid) { return last(sysid, id, NOTE_RELATION); }
  public int getLastNoteRelationOfProject(int id, long sysid) { return last(sysid, id, NOTE_OF_OWNER); }
  public int getLastNoteRelationOfSchema(int id, long sysid) { return last(sysid, id, NOTE_OF_OWNER); }
  public int getLastNoteRelationOfText(int id, long sysid) { return last(sysid, id, NOTE_OF_OWNER); }
  public int getLastPartOfElementRelationOfElement(int id, long sysid) { return last(sysid, id, PART_OF_RELATION); }
  public int getLastProcessingUnitCardinalityOfProcessingUnit(int id, long sysid) { return last(sysid, id, PU_CARDINALITY); }
  public int getLastProcessingUnitOfEntityRelationshipType(int id, long sysid) { return last(sysid, id, PROCESSING_UNIT); }
  public int getLastProcessingUnitOfSchema(int id, long sysid) { return last(sysid, id, PROCESSING_UNIT); }
  public int getLastProductOfProject(int id, long sysid) { return last(sysid, id, PRODUCT); }
  public int getLastResourceCardinalityOfResource(int id, long sysid) { return last(sysid, id, RESOURCE_CARDINALITY); }
  public int getLastRoleOfEntityType(int id, long sysid) { return last(sysid, id, ROLE_OF_ENTITY_TYPE); }
  public int getLastRoleOfRelationshipType(int id, long sysid) { return last(sysid, id, ROLE); }
  public int getLastSimpleAttributeOfDataObject(int id, long sysid) { return last(sysid, id, DOMAIN_OF); }
  public int getLastSpecializeResourceSubTypeOfResource(int id, long sysid) { return last(sysid, id, SPECIALIZE_SUB_TYPE); }
  public int getLastSubTypeOfCluster(int id, long sysid) { return last(sysid, id, SUB_TYPE_OF_CLUSTER); }
  public int getLastSubTypeOfEntityType(int id, long sysid) { return last(sysid, id, SUB_TYPE); }
  public int getLastTextLineOfText(int id, long sysid) { return last(sysid, id, TEXT_LINE); }
  public int getLastUserObjectOfGenericObject(int id, long sysid) { return last(sysid, id, USER_OBJECT_OF_OBJECT); }
  public int getLastUserObjectOfUserView(int id, long sysid) { return last(sysid, id, USER_OBJECT); }
  public int getLastUserViewOfProject(int id, long sysid) { return last(sysid, id, USER_VIEW); }
  public int getLastUserViewOfSchema(int id, long sysid) { return last(sysid, id, USER_VIEW); }
  public int getLastUserViewOfText(int id, long sysid) { return last(sysid, id, USER_VIEW); }
  public int getNextAttributeOfCompoundAttribute(int id, long sysid, int cur) { return next(sysid, id, ATTRIBUTE, cur); }
  public int getNextAttributeOfEntityRelationshipType(int id, long sysid, int cur) { return next(sysid, id, ATTRIBUTE, cur); }
  public int getNextClusterOfEntityType(int id, long sysid, int cur) { return next(sysid, id, CLUSTER, cur); }
  public int getNextCollectionOfDataObject(int id, long sysid, int cur) { return next(sysid, id, COLLECTION_OF_DATA_OBJECT, cur); }
  public int getNextCollectionOfSchema(int id, long sysid, int cur) { return next(sysid, id, COLLECTION, cur); }
  public int getNextComponentOfGroup(int id, long sysid, int cur) { return next(sysid, id, COMPONENT, cur); }
  public int getNextConstraintMemberOfConstraint(int id, long sysid, int cur) { return next(sysid, id, MEMBER_OF_CONSTRAINT, cur); }
  public int getNextConstraintMemberOfGroup(int id, long sysid, int cur) { return next(sysid, id, MEMBER_OF_CONSTRAINT_GROUP, cur); }
  public int getNextDataObjectOfCollection(int id, long sysid, int cur) { return next(sysid, id, DATA_OBJECT_OF_COLLECTION, cur); }
  public int getNextDataObjectOfSchema(int id, long sysid, int cur) { return next(sysid, id, DATA_OBJECT, cur); }
  public int getNextEntityTypeOfRole(int id, long sysid, int cur) { return next(sysid, id, ENTITY_TYPE_OF_ROLE, cur); }
  public int getNextEnvironmentOfProcessingUnit(int id, long sysid, int cur) { return next(sysid, id, ENVIRONMENT, cur); }
  public int getNextEnvironmentOfState(int id, long sysid, int cur) { return next(sysid, id, ENVIRONMENT_OF_STATE, cur); }
  public int getNextGeneralizeResourceSubTypeOfResource(int id, long sysid, int cur) { return next(sysid, id, GENERALIZE_SUB_TYPE, cur); }
  public int getNextGroupOfDataObject(int id, long sysid, int cur) { return next(sysid, id, GROUP, cur); }
  public int getNextInvokeElementOfProcessingUnit(int id, long sysid, int cur) { return next(sysid, id, INVOKE_ELEMENT, cur); }
  public int getNextMadeOfElementOfProcessingUnit(int id, long sysid, int cur) { return next(sysid, id, MADE_OF_ELEMENT, cur); }
  public int getNextMadeOfElementRelationOfElement(int id, long sysid, int cur) { return next(sysid, id, MADE_OF_RELATION, cur); }
  public int getNextMemberOfGroupOfAttribute(int id, long sysid, int cur) { return next(sysid, id, MEMBER_OF_GROUP, cur); }
  public int getNextMemberOfGroupOfGroup(int id, long sysid, int cur) { return next(sysid, id, MEMBER_OF_GROUP, cur); }
  public int getNextMemberOfGroupOfRole(int id, long sysid, int cur) { return next(sysid, id, MEMBER_OF_GROUP, cur); }
  public int getNextMetaObjectOfProject(int id, long sysid, int cur) { return next(sysid, id, META_OBJECT, cur); }
  public int getNextMetaPropertyOfMetaObject(int id, long sysid, int cur) { return next(sysid, id, META_PROPERTY, cur); }
  public int getNextNoteRelationOfGenericObject(int id, long sysid, int cur) { return next(sysid, id, NOTE_OF_OBJECT, cur); }
  public int getNextNoteRelationOfNote(int id, long sysid, int cur) { return next(sysid, id, NOTE_RELATION, cur); }
  public int getNextNoteRelationOfProject(int id, long sysid, int cur) { return next(sysid, id, NOTE_OF_OWNER, cur); }
  public int getNextNoteRelationOfSchema(int id, long sysid, int cur) { return next(sysid, id, NOTE_OF_OWNER, cur); }
  public int getNextNoteRelationOfText(int id, long sysid, int cur) { return next(sysid, id, NOTE_OF_OWNER, cur); }
  public int getNextPartOfElementRelationOfElement(int id, long sysid, int cur) { return next(sysid, id, PART_OF_RELATION, cur); }
  public int getNextProcessingUnitCardinalityOfProcessingUnit(int id, long sysid, int cur) { return next(sysid, id, PU_CARDINALITY, cur); }
  public int getNextProcessingUnitOfEntityRelationshipType(int id, long sysid, int cur) { return next(sysid, id, PROCESSING_UNIT, cur); }
  public int getNextProcessingUnitOfSchema(int id, long sysid, int cur) { return next(sysid, id, PROCESSING_UNIT, cur); }
  public int getNextProductOfProject(int id, long sysid, int cur) { return next(sysid, id, PRODUCT, cur); }
  public int getNextResourceCardinalityOfResource(int id, long sysid, int cur) { return next(sysid, id, RESOURCE_CARDINALITY, cur); }
  public int getNextRoleOfEntityType(int id, long sysid, int cur) { return next(sysid, id, ROLE_OF_ENTITY_TYPE, cur); }
  public int getNextRoleOfRelationshipType(int id, long sysid, int cur) { return next(sysid, id, ROLE, cur); }
  public int getNextSimpleAttributeOfDataObject(int id, long sysid, int cur) { return next(sysid, id, DOMAIN_OF, cur); }
  public int getNextSpecializeResourceSubTypeOfResource(int id, long sysid, int cur) { return next(sysid, id, SPECIALIZE_SUB_TYPE, cur); }
  public int getNextStateOfGenericObject(int id, long sysid, int cur) { return next(sysid, id, STATE_OF_OBJECT, cur); }
  public int getNextSubTypeOfCluster(int id, long sysid, int cur) { return next(sysid, id, SUB_TYPE_OF_CLUSTER, cur); }
  public int getNextSubTypeOfEntityType(int id, long sysid, int cur) { return next(sysid, id, SUB_TYPE, cur); }
  public int getNextTextLineOfText(int id, long sysid, int cur) { return next(sysid, id, TEXT_LINE, cur); }
  public int getNextUserObjectOfGenericObject(int id, long sysid, int cur) { return next(sysid, id, USER_OBJECT_OF_OBJECT, cur); }
  public int getNextUserObjectOfUserView(int id, long sysid, int cur) { return next(sysid, id, USER_OBJECT, cur); }
  public int getNextUserViewOfProject(int id, long sysid, int cur) { return next(sysid, id, USER_VIEW, cur); }
  public int getNextUserViewOfSchema(int id, long sysid, int cur) { return next(sysid, id, USER_VIEW, cur); }
  public int getNextUserViewOfText(int id, long sysid, int cur) { return next(sysid, id, USER_VIEW, cur); }
  public int getPreviousAttributeOfCompoundAttribute(int id, long sysid, int cur) { return previous(sysid, id, ATTRIBUTE, cur); }
  public int getPreviousAttributeOfEntityRelationshipType(int id, long sysid, int cur) { return previous(sysid, id, ATTRIBUTE, cur); }
  public int getPreviousClusterOfEntityType(int id, long sysid, int cur) { return previous(sysid, id, CLUSTER, cur); }
  public int getPreviousCollectionOfDataObject(int id, long sysid, int cur) { return previous(sysid, id, COLLECTION_OF_DATA_OBJECT, cur); }
  public int getPreviousCollectionOfSchema(int id, long sysid, int cur) { return previous(sysid, id, COLLECTION, cur); }
  public int getPreviousComponentOfGroup(int id, long sysid, int cur) { return previous(sysid, id, COMPONENT, cur); }
  public int getPreviousConstraintMemberOfConstraint(int id, long sysid, int cur) { return previous(sysid, id, MEMBER_OF_CONSTRAINT, cur); }
  public int getPreviousConstraintMemberOfGroup(int id, long sysid, int cur) { return previous(sysid, id, MEMBER_OF_CONSTRAINT_GROUP, cur); }
  public int getPreviousDataObjectOfCollection(int id, long sysid, int cur) { return previous(sysid, id, DATA_OBJECT_OF_COLLECTION, cur); }
  public int getPreviousDataObjectOfSchema(int id, long sysid, int cur) { return previous(sysid, id, DATA_OBJECT, cur); }
  public int getPreviousEntityTypeOfRole(int id, long sysid, int cur) { return previous(sysid, id, ENTITY_TYPE_OF_ROLE, cur); }
  public int getPreviousEnvironmentOfProcessingUnit(int id, long sysid, int cur) { return previous(sysid, id, ENVIRONMENT, cur); }
  public int getPreviousEnvironmentOfState(int id, long sysid, int cur) { return previous(sysid, id, ENVIRONMENT_OF_STATE, cur); }
  public int getPreviousGeneralizeResourceSubTypeOfResource(int id, long sysid, int cur) { return previous(sysid, id, GENERALIZE_SUB_TYPE, cur); }
  public int getPreviousGroupOfDataObject(int id, long sysid, int cur) { return previous(sysid, id, GROUP, cur); }
  public int getPreviousInvokeElementOfProcessingUnit(int id, long sysid, int cur) { return previous(sysid, id, INVOKE_ELEMENT, cur); }
  public int getPreviousMadeOfElementOfProcessingUnit(int id, long sysid, int cur) { return previous(sysid, id, MADE_OF_ELEMENT, cur); }
  public int getPreviousMadeOfElementRelationOfElement(int id, long sysid, int cur) { return previous(sysid, id, MADE_OF_RELATION, cur); }
  public int getPreviousMemberOfGroupOfAttribute(int id, long sysid, int cur) { return previous(sysid, id, MEMBER_OF_GROUP, cur); }
  public int getPreviousMemberOfGroupOfGroup(int id, long sysid, int cur) { return previous(sysid, id, MEMBER_OF_GROUP, cur); }
  public int getPreviousMemberOfGroupOfRole(int id, long sysid, int cur) { return previous(sysid, id, MEMBER_OF_GROUP, cur); }
  public int getPreviousMetaObjectOfProject(int id, long sysid, int cur) { return previous(sysid, id, META_OBJECT, cur); }
  public int getPreviousMetaPropertyOfMetaObject(int id, long sysid, int cur) { return previous(sysid, id, META_PROPERTY, cur); }
  public int getPreviousNoteRelationOfGenericObject(int id, long sysid, int cur) { return previous(sysid, id, NOTE_OF_OBJECT, cur); }
  public int getPreviousNoteRelationOfNote(int id, long sysid, int cur) { return previous(sysid, id, NOTE_RELATION, cur); }
  public int getPreviousNoteRelationOfProject(int id, long sysid, int cur) { return previous(sysid, id, NOTE_OF_OWNER, cur); }
  public int getPreviousNoteRelationOfSchema(int id, long sysid, int cur) { return previous(sysid, id, NOTE_OF_OWNER, cur); }
  public int getPreviousNoteRelationOfText(int id, long sysid, int cur) { return previous(sysid, id, NOTE_OF_OWNER, cur); }
  public int getPreviousPartOfElementRelationOfElement(int id, long sysid, int cur) { return previous(sysid, id, PART_OF_RELATION, cur); }
  public int getPreviousProcessingUnitCardinalityOfProcessingUnit(int id, long sysid, int cur) { return previous(sysid, id, PU_CARDINALITY, cur); }
  public int getPreviousProcessingUnitOfEntityRelationshipType(int id, long sysid, int cur) { return previous(sysid, id, PROCESSING_UNIT, cur); }
  public int getPreviousProcessingUnitOfSchema(int id, long sysid, int cur) { return previous(sysid, id, PROCESSING_UNIT, cur); }
  public int getPreviousProductOfProject(int id, long sysid, int cur) { return previous(sysid, id, PRODUCT, cur); }
  public int getPreviousResourceCardinalityOfResource(int id, long sysid, int cur) { return previous(sysid, id, RESOURCE_CARDINALITY, cur); }
  public int getPreviousRoleOfEntityType(int id, long sysid, int cur) { return previous(sysid, id, ROLE_OF_ENTITY_TYPE, cur); }
  public int getPreviousRoleOfRelationshipType(int id, long sysid, int cur) { return previous(sysid, id, ROLE, cur); }
  public int getPreviousSimpleAttributeOfDataObject(int id, long sysid, int cur) { return previous(sysid, id, DOMAIN_OF, cur); }
  public int getPreviousSpecializeResourceSubTypeOfResource(int id, long sysid, int cur) { return previous(sysid, id, SPECIALIZE_SUB_TYPE, cur); }
  public int getPreviousSubTypeOfCluster(int id, long sysid, int cur) { return previous(sysid, id, SUB_TYPE_OF_CLUSTER, cur); }
  public int getPreviousSubTypeOfEntityType(int id, long sysid, int cur) { return previous(sysid, id, SUB_TYPE, cur); }
  public int getPreviousTextLineOfText(int id, long sysid, int cur) { return previous(sysid, id, TEXT_LINE, cur); }
  public int getPreviousUserObjectOfGenericObject(int id, long sysid, int cur) { return previous(sysid, id, USER_OBJECT_OF_OBJECT, cur); }
  public int getPreviousUserObjectOfUserView(int id, long sysid, int cur) { return previous(sysid, id, USER_OBJECT, cur); }
  public int getPreviousUserViewOfProject(int id, long sysid, int cur) { return previous(sysid, id, USER_VIEW, cur); }
  public int getPreviousUserViewOfSchema(int id, long sysid, int cur) { return previous(sysid, id, USER_VIEW, cur); }
  public int getPreviousUserViewOfText(int id, long sysid, int cur) { return previous(sysid, id, USER_VIEW, cur); }
  public void removeAttributeOfCompoundAttribute(int id, long sysid) { removeAll(sysid, id, ATTRIBUTE); }
  public void removeAttributeOfEntityRelationshipType(int id, long sysid) { removeAll(sysid, id, ATTRIBUTE); }
  public void removeClusterOfEntityType(int id, long sysid) { removeAll(sysid, id, CLUSTER); }
  public void removeCollectionOfDataObject(int id, long sysid) { removeAll(sysid, id, COLLECTION_OF_DATA_OBJECT); }
  public void removeCollectionOfDataObject(int id, long sysid, int cur) { unlink(sysid, id, COLLECTION_OF_DATA_OBJECT, cur); }
  public void removeCollectionOfSchema(int id, long sysid) { removeAll(sysid, id, COLLECTION); }
  public void removeComponentOfGroup(int id, long sysid) { removeAll(sysid, id, COMPONENT); }
  public void removeConstraintMemberOfConstraint(int id, long sysid) { removeAll(sysid, id, MEMBER_OF_CONSTRAINT); }
  public void removeConstraintMemberOfGroup(int id, long sysid) { removeAll(sysid, id, MEMBER_OF_CONSTRAINT_GROUP); }
  public void removeDataObjectOfSchema(int id, long sysid) { removeAll(sysid, id, DATA_OBJECT); }
  public void removeEntityTypeOfRole(int id, long sysid) { removeAll(sysid, id, ENTITY_TYPE_OF_ROLE); }
  public void removeEnvironmentOfProcessingUnit(int id, long sysid) { removeAll(sysid, id, ENVIRONMENT); }
  public void removeEnvironmentOfState(int id, long sysid) { removeAll(sysid, id, ENVIRONMENT_OF_STATE); }
  public void removeGeneralizeResourceSubTypeOfResource(int id, long sysid) { removeAll(sysid, id, GENERALIZE_SUB_TYPE); }
  public void removeGroupOfDataObject(int id, long sysid) { removeAll(sysid, id, GROUP); }
  public void removeInvokeElementOfProcessingUnit(int id, long sysid) { removeAll(sysid, id, INVOKE_ELEMENT); }
  public void removeMadeOfElementOfProcessingUnit(int id, long sysid) { removeAll(sysid, id, MADE_OF_ELEMENT); }
  public void removeMadeOfElementRelationOfElement(int id, long sysid) { removeAll(sysid, id, MADE_OF_RELATION); }
  public void removeMemberOfGroupOfAttribute(int id, long sysid) { removeAll(sysid, id, MEMBER_OF_GROUP); }
  public void removeMemberOfGroupOfAttribute(int id, long sysid, int cur) { unlink(sysid, id, MEMBER_OF_GROUP, cur); }
  public void removeMemberOfGroupOfGroup(int id, long sysid) { removeAll(sysid, id, MEMBER_OF_GROUP); }
  public void removeMemberOfGroupOfGroup(int id, long sysid, int cur) { unlink(sysid, id, MEMBER_OF_GROUP, cur); }
  public void removeMemberOfGroupOfRole(int id, long sysid) { removeAll(sysid, id, MEMBER_OF_GROUP); }
  public void removeMemberOfGroupOfRole(int id, long sysid, int cur) { unlink(sysid, id, MEMBER_OF_GROUP, cur); }
  public void removeMetaPropertyOfMetaObject(int id, long sysid) { removeAll(sysid, id, META_PROPERTY); }
  public void removeNoteRelationOfGenericObject(int id, long sysid) { removeAll(sysid, id, NOTE_OF_OBJECT); }
  public void removeNoteRelationOfNote(int id, long sysid) { removeAll(sysid, id, NOTE_RELATION); }
  public void removeNoteRelationOfProject(int id, long sysid) { removeAll(sysid, id, NOTE_OF_OWNER); }
  public void removeNoteRelationOfSchema(int id, long sysid) { removeAll(sysid, id, NOTE_OF_OWNER); }
  public void removeNoteRelationOfText(int id, long sysid) { removeAll(sysid, id, NOTE_OF_OWNER); }
  public void removePartOfElementRelationOfElement(int id, long sysid) { removeAll(sysid, id, PART_OF_RELATION); }
  public void removeProcessingUnitCardinalityOfProcessingUnit(int id, long sysid) { removeAll(sysid, id, PU_CARDINALITY); }
  public void removeProcessingUnitOfEntityRelationshipType(int id, long sysid) { removeAll(sysid, id, PROCESSING_UNIT); }
  public void removeProcessingUnitOfSchema(int id, long sysid) { removeAll(sysid, id, PROCESSING_UNIT); }
  public void removeProductOfProject(int id, long sysid) { removeAll(sysid, id, PRODUCT); }
  public void removeResourceCardinalityOfResource(int id, long sysid) { removeAll(sysid, id, RESOURCE_CARDINALITY); }
  public void removeRoleOfEntityType(int id, long sysid) { removeAll(sysid, id, ROLE_OF_ENTITY_TYPE); }
  public void removeRoleOfEntityType(int id, long sysid, int cur) { unlink(sysid, id, ROLE_OF_ENTITY_TYPE, cur); }
  public void removeRoleOfRelationshipType(int id, long sysid) { removeAll(sysid, id, ROLE); }
  public void removeSimpleAttributeOfDataObject(int id, long sysid) { removeAll(sysid, id, DOMAIN_OF); }
  public void removeSpecializeResourceSubTypeOfResource(int id, long sysid) { removeAll(sysid, id, SPECIALIZE_SUB_TYPE); }
  public void removeStateOfGenericObject(int id, long sysid) { removeAll(sysid, id, STATE_OF_OBJECT); }
  public void removeSubTypeOfCluster(int id, long sysid) { removeAll(sysid, id, SUB_TYPE_OF_CLUSTER); }
  public void removeSubTypeOfEntityType(int id, long sysid) { removeAll(sysid, id, SUB_TYPE); }
  public void removeTextLineOfText(int id, long sysid) { removeAll(sysid, id, TEXT_LINE); }
  public void removeUserObjectOfGenericObject(int id, long sysid) { removeAll(sysid, id, USER_OBJECT_OF_OBJECT); }
  public void removeUserObjectOfUserView(int id, long sysid) { removeAll(sysid, id, USER_OBJECT); }
  public void removeUserViewOfProject(int id, long sysid) { removeAll(sysid, id, USER_VIEW); }
  public void removeUserViewOfSchema(int id, long sysid) { removeAll(sysid, id, USER_VIEW); }
  public void removeUserViewOfText(int id, long sysid) { removeAll(sysid, id, USER_VIEW); }

  // - - - - - - - - - - references - - - - - - - - - -

  public int getAttributeOwnerOfAttribute(int id, long sysid) { return ref(sysid, id, ATTRIBUTE); }
  public int getClusterOfSubType(int id, long sysid) { return ref(sysid, id, SUB_TYPE_OF_CLUSTER); }
  public int getConstraintOfConstraintMember(int id, long sysid) { return ref(sysid, id, MEMBER_OF_CONSTRAINT); }
  public int getConsumptionOfProcessingUnitCardinality(int id, long sysid) { return ref(sysid, id, CONSUMPTION_OF_PU_CARDINALITY); }
  public int getConsumptionOfResourceCardinality(int id, long sysid) { return ref(sysid, id, CONSUMPTION_OF_RESOURCE_CARDINALITY); }
  public int getDataObjectOfGroup(int id, long sysid) { return ref(sysid, id, GROUP); }
  public int getDataObjectOfSimpleAttribute(int id, long sysid) { return ref(sysid, id, DOMAIN_OF); }
  public int getEntityTypeOfCluster(int id, long sysid) { return ref(sysid, id, CLUSTER); }
  public int getEntityTypeOfSubType(int id, long sysid) { return ref(sysid, id, SUB_TYPE); }
  public int getFromProductOfConnection(int id, long sysid) { return ref(sysid, id, FROM_PRODUCT); }
  public int getGeneralizeResourceOfResourceSubType(int id, long sysid) { return ref(sysid, id, GENERALIZE_SUB_TYPE); }
  public int getGenericObjectOfNoteRelation(int id, long sysid) { return ref(sysid, id, NOTE_OF_OBJECT); }
  public int getGenericObjectOfState(int id, long sysid) { return ref(sysid, id, STATE_OF_OBJECT); }
  public int getGenericObjectOfUserObject(int id, long sysid) { return ref(sysid, id, USER_OBJECT_OF_OBJECT); }
  public int getGroupOfConstraintMember(int id, long sysid) { return ref(sysid, id, MEMBER_OF_CONSTRAINT_GROUP); }
  public int getInvokeProcessingUnitOfElement(int id, long sysid) { return ref(sysid, id, INVOKE_ELEMENT); }
  public int getMadeOfElementOfElementRelation(int id, long sysid) { return ref(sysid, id, MADE_OF_RELATION); }
  public int getMadeOfProcessingUnitOfElement(int id, long sysid) { return ref(sysid, id, MADE_OF_ELEMENT); }
  public int getMetaObjectOfMetaProperty(int id, long sysid) { return ref(sysid, id, META_PROPERTY); }
  public int getNoteOfNoteRelation(int id, long sysid) { return ref(sysid, id, NOTE_RELATION); }
  public int getPartOfElementOfElementRelation(int id, long sysid) { return ref(sysid, id, PART_OF_RELATION); }
  public int getProcessingUnitCardinalityOfConsumption(int id, long sysid) { return ref(sysid, id, PU_CARDINALITY_OF_CONSUMPTION); }
  public int getProcessingUnitOfEnvironment(int id, long sysid) { return ref(sysid, id, ENVIRONMENT); }
  public int getProcessingUnitOfProcessingUnitCardinality(int id, long sysid) { return ref(sysid, id, PU_CARDINALITY); }
  public int getProcessingUnitOwnerOfProcessingUnit(int id, long sysid) { return ref(sysid, id, PROCESSING_UNIT); }
  public int getProjectOfMetaObject(int id, long sysid) { return ref(sysid, id, META_OBJECT); }
  public int getProjectOfProduct(int id, long sysid) { return ref(sysid, id, PRODUCT); }
  public int getRelationshipTypeOfRole(int id, long sysid) { return ref(sysid, id, ROLE); }
  public int getResourceCardinalityOfConsumption(int id, long sysid) { return ref(sysid, id, RESOURCE_CARDINALITY_OF_CONSUMPTION); }
  public int getResourceOfResourceCardinality(int id, long sysid) { return ref(sysid, id, RESOURCE_CARDINALITY); }
  public int getSchemaOfCollection(int id, long sysid) { return ref(sysid, id, COLLECTION); }
  public int getSchemaOfDataObject(int id, long sysid) { return ref(sysid, id, DATA_OBJECT); }
  public int getSpecializeResourceOfResourceSubType(int id, long sysid) { return ref(sysid, id, SPECIALIZE_SUB_TYPE); }
  public int getStateOfEnvironment(int id, long sysid) { return ref(sysid, id, ENVIRONMENT_OF_STATE); }
  public int getTextOfTextLine(int id, long sysid) { return ref(sysid, id, TEXT_LINE); }
  public int getToProductOfConnection(int id, long sysid) { return ref(sysid, id, TO_PRODUCT); }
  public int getUserViewOfUserObject(int id, long sysid) { return ref(sysid, id, USER_OBJECT); }
  public int getUserViewOwnerOfNoteRelation(int id, long sysid) { return ref(sysid, id, NOTE_OF_OWNER); }
  public int getUserViewOwnerOfUserView(int id, long sysid) { return ref(sysid, id, USER_VIEW); }
  public void removeAttributeOwnerOfAttribute(int id, long sysid) { unlinkRef(sysid, id, ATTRIBUTE); }
  public void removeClusterOfSubType(int id, long sysid) { unlinkRef(sysid, id, SUB_TYPE_OF_CLUSTER); }
  public void removeConstraintOfConstraintMember(int id, long sysid) { unlinkRef(sysid, id, MEMBER_OF_CONSTRAINT); }
  public void removeConsumptionOfResourceCardinality(int id, long sysid) { unlinkRef(sysid, id, CONSUMPTION_OF_RESOURCE_CARDINALITY); }
  public void removeDataObjectOfGroup(int id, long sysid) { unlinkRef(sysid, id, GROUP); }
  public void removeDataObjectOfSimpleAttribute(int id, long sysid) { unlinkRef(sysid, id, DOMAIN_OF); }
  public void removeEntityTypeOfCluster(int id, long sysid) { unlinkRef(sysid, id, CLUSTER); }
  public void removeEntityTypeOfSubType(int id, long sysid) { unlinkRef(sysid, id, SUB_TYPE); }
  public void removeFromProductOfConnection(int id, long sysid) { unlinkRef(sysid, id, FROM_PRODUCT); }
  public void removeGeneralizeResourceOfResourceSubType(int id, long sysid) { unlinkRef(sysid, id, GENERALIZE_SUB_TYPE); }
  public void removeGenericObjectOfNoteRelation(int id, long sysid) { unlinkRef(sysid, id, NOTE_OF_OBJECT); }
  public void removeGenericObjectOfState(int id, long sysid) { unlinkRef(sysid, id, STATE_OF_OBJECT); }
  public void removeGenericObjectOfUserObject(int id, long sysid) { unlinkRef(sysid, id, USER_OBJECT_OF_OBJECT); }
  public void removeGroupOfConstraintMember(int id, long sysid) { unlinkRef(sysid, id, MEMBER_OF_CONSTRAINT_GROUP); }
  public void removeInvokeProcessingUnitOfElement(int id, long sysid) { unlinkRef(sysid, id, INVOKE_ELEMENT); }
  public void removeMadeOfElementOfElementRelation(int id, long sysid) { unlinkRef(sysid, id, MADE_OF_RELATION); }
  public void removeMadeOfProcessingUnitOfElement(int id, long sysid) { unlinkRef(sysid, id, MADE_OF_ELEMENT); }
  public void removeMetaObjectOfMetaProperty(int id, long sysid) { unlinkRef(sysid, id, META_PROPERTY); }
  public void removeNoteOfNoteRelation(int id, long sysid) { unlinkRef(sysid, id, NOTE_RELATION); }
  public void removePartOfElementOfElementRelation(int id, long sysid) { unlinkRef(sysid, id, PART_OF_RELATION); }
  public void removeProcessingUnitCardinalityOfConsumption(int id, long sysid) { unlinkRef(sysid, id, PU_CARDINALITY_OF_CONSUMPTION); }
  public void removeProcessingUnitOfEnvironment(int id, long sysid) { unlinkRef(sysid, id, ENVIRONMENT); }
  public void removeProcessingUnitOwnerOfProcessingUnit(int id, long sysid) { unlinkRef(sysid, id, PROCESSING_UNIT); }
  public void removeRelationshipTypeOfRole(int id, long sysid) { unlinkRef(sysid, id, ROLE); }
  public void removeResourceCardinalityOfConsumption(int id, long sysid) { unlinkRef(sysid, id, RESOURCE_CARDINALITY_OF_CONSUMPTION); }
  public void removeResourceOfResourceCardinality(int id, long sysid) { unlinkRef(sysid, id, RESOURCE_CARDINALITY); }
  public void removeSchemaOfCollection(int id, long sysid) { unlinkRef(sysid, id, COLLECTION); }
  public void removeSchemaOfDataObject(int id, long sysid) { unlinkRef(sysid, id, DATA_OBJECT); }
  public void removeSpecializeResourceOfResourceSubType(int id, long sysid) { unlinkRef(sysid, id, SPECIALIZE_SUB_TYPE); }
  public void removeStateOfEnvironment(int id, long sysid) { unlinkRef(sysid, id, ENVIRONMENT_OF_STATE); }
  public void removeTextOfTextLine(int id, long sysid) { unlinkRef(sysid, id, TEXT_LINE); }
  public void removeToProductOfConnection(int id, long sysid) { unlinkRef(sysid, id, TO_PRODUCT); }
  public void removeUserViewOfUserObject(int id, long sysid) { unlinkRef(sysid, id, USER_OBJECT); }
  public void removeUserViewOwnerOfNoteRelation(int id, long sysid) { unlinkRef(sysid, id, NOTE_OF_OWNER); }
  public void removeUserViewOwnerOfUserView(int id, long sysid) { unlinkRef(sysid, id, USER_VIEW); }

  // - - - - - - - - - - values - - - - - - - - - -

  public char getAggregationOfRole(int id, long sysid) { return chr(sysid, id, "Aggregation"); }
  public String getClusterIdentifierOfCluster(int id, long sysid) { return str(sysid, id, "ClusterIdentifier"); }
  public int getColorOfUserObject(int id, long sysid) { return num(sysid, id, "Color"); }
  public String getCreationDateOfProduct(int id, long sysid) { return str(sysid, id, "CreationDate"); }
  public String getCreationDateOfProject(int id, long sysid) { return str(sysid, id, "CreationDate"); }
  public String getCriterionOfCluster(int id, long sysid) { return str(sysid, id, "Criterion"); }
  public short getDecimalNumberOfSimpleAttribute(int id, long sysid) { return sht(sysid, id, "DecimalNumber"); }
  public String getDescriptionOfElement(int id, long sysid) { return str(sysid, id, "Description"); }
  public String getDescriptionOfNote(int id, long sysid) { return str(sysid, id, "Description"); }
  public String getDescriptionOfTextLine(int id, long sysid) { return str(sysid, id, "Description"); }
  public String getFileTypeOfText(int id, long sysid) { return str(sysid, id, "FileType"); }
  public String getFilenameOfProject(int id, long sysid) { return str(sysid, id, "Filename"); }
  public String getFontNameOfUserView(int id, long sysid) { return str(sysid, id, "FontName"); }
  public short getFontSizeOfUserView(int id, long sysid) { return sht(sysid, id, "FontSize"); }
  public int getFunctionOfGroup(int id, long sysid) { return num(sysid, id, "Function"); }
  public int getFunctionOfMetaProperty(int id, long sysid) { return num(sysid, id, "Function"); }
  public int getHighlightingPlanOfUserView(int id, long sysid) { return num(sysid, id, "HighlightingPlan"); }
  public String getLastUpdateOfProduct(int id, long sysid) { return str(sysid, id, "LastUpdate"); }
  public int getLengthOfSimpleAttribute(int id, long sysid) { return num(sysid, id, "Length"); }
  public int getMaximumCardinalityOfAttribute(int id, long sysid) { return num(sysid, id, "MaximumCardinality"); }
  public int getMaximumCardinalityOfGroup(int id, long sysid) { return num(sysid, id, "MaximumCardinality"); }
  public int getMaximumCardinalityOfProcessingUnitCardinality(int id, long sysid) { return num(sysid, id, "MaximumCardinality"); }
  public int getMaximumCardinalityOfResourceCardinality(int id, long sysid) { return num(sysid, id, "MaximumCardinality"); }
  public int getMaximumCardinalityOfRole(int id, long sysid) { return num(sysid, id, "MaximumCardinality"); }
  public char getMemberRoleOfConstraintMember(int id, long sysid) { return chr(sysid, id, "MemberRole"); }
  public int getMinimumCardinalityOfAttribute(int id, long sysid) { return num(sysid, id, "MinimumCardinality"); }
  public int getMinimumCardinalityOfGroup(int id, long sysid) { return num(sysid, id, "MinimumCardinality"); }
  public int getMinimumCardinalityOfProcessingUnitCardinality(int id, long sysid) { return num(sysid, id, "MinimumCardinality"); }
  public int getMinimumCardinalityOfResourceCardinality(int id, long sysid) { return num(sysid, id, "MinimumCardinality"); }
  public int getMinimumCardinalityOfRole(int id, long sysid) { return num(sysid, id, "MinimumCardinality"); }
  public char getModeOfElement(int id, long sysid) { return chr(sysid, id, "Mode"); }
  public char getModeOfElementRelation(int id, long sysid) { return chr(sysid, id, "Mode"); }
  public char getModeOfEnvironment(int id, long sysid) { return chr(sysid, id, "Mode"); }
  public char getModeOfProcessingUnit(int id, long sysid) { return chr(sysid, id, "Mode"); }
  public String getNameOfConcreteObject(int id, long sysid) { return str(sysid, id, "Name"); }
  public String getNameOfUserView(int id, long sysid) { return str(sysid, id, "Name"); }
  public int getNumberOfTextLine(int id, long sysid) { return num(sysid, id, "Number"); }
  public String getPathOfText(int id, long sysid) { return str(sysid, id, "Path"); }
  public short getReduceOfUserView(int id, long sysid) { return sht(sysid, id, "Reduce"); }
  public String getSemanticDescriptionOfConcreteObject(int id, long sysid) { return str(sysid, id, "SemanticDescription"); }
  public short getSequenceNumberOfConnection(int id, long sysid) { return sht(sysid, id, "SequenceNumber"); }
  public char getSetTypeOfAttribute(int id, long sysid) { return chr(sysid, id, "SetType"); }
  public String getShortNameOfConcreteObject(int id, long sysid) { return str(sysid, id, "ShortName"); }
  public String getTechnicalDescriptionOfConcreteObject(int id, long sysid) { return str(sysid, id, "TechnicalDescription"); }
  public String getTextFontNameOfUserView(int id, long sysid) { return str(sysid, id, "TextFontName"); }
  public short getTextFontSizeOfUserView(int id, long sysid) { return sht(sysid, id, "TextFontSize"); }
  public short getTypeOfCluster(int id, long sysid) { return sht(sysid, id, "Type"); }
  public String getTypeOfConnection(int id, long sysid) { return str(sysid, id, "Type"); }
  public char getTypeOfConstraint(int id, long sysid) { return chr(sysid, id, "Type"); }
  public char getTypeOfElement(int id, long sysid) { return chr(sysid, id, "Type"); }
  public char getTypeOfElementRelation(int id, long sysid) { return chr(sysid, id, "Type"); }
  public char getTypeOfEnvironment(int id, long sysid) { return chr(sysid, id, "Type"); }
  public char getTypeOfGroup(int id, long sysid) { return chr(sysid, id, "Type"); }
  public short getTypeOfMetaObject(int id, long sysid) { return sht(sysid, id, "Type"); }
  public char getTypeOfMetaProperty(int id, long sysid) { return chr(sysid, id, "Type"); }
  public char getTypeOfProcessingUnit(int id, long sysid) { return chr(sysid, id, "Type"); }
  public char getTypeOfResource(int id, long sysid) { return chr(sysid, id, "Type"); }
  public char getTypeOfSchema(int id, long sysid) { return chr(sysid, id, "Type"); }
  public char getTypeOfSimpleAttribute(int id, long sysid) { return chr(sysid, id, "Type"); }
  public short getTypeOfUserView(int id, long sysid) { return sht(sysid, id, "Type"); }
  public int getUpdatedOfSchema(int id, long sysid) { return num(sysid, id, "Updated"); }
  public String getValueOfSubType(int id, long sysid) { return str(sysid, id, "Value"); }
  public String getVersionOfProduct(int id, long sysid) { return str(sysid, id, "Version"); }
  public int getXGridOfUserView(int id, long sysid) { return num(sysid, id, "XGrid"); }
  public int getXPositionOfUserObject(int id, long sysid) { return num(sysid, id, "XPosition"); }
  public int getYGridOfUserView(int id, long sysid) { return num(sysid, id, "YGrid"); }
  public int getYPositionOfUserObject(int id, long sysid) { return num(sysid, id, "YPosition"); }
  public short getZoomOfUserView(int id, long sysid) { return sht(sysid, id, "Zoom"); }
  public boolean isRecyclableOfSimpleAttribute(int id, long sysid) { return bool(sysid, id, "Recyclable"); }
  public boolean isStableOfSimpleAttribute(int id, long sysid) { return bool(sysid, id, "Stable"); }
  public void setAggregationOfRole(int id, long sysid, char val) { set(sysid, id, "Aggregation", val); }
  public void setClusterIdentifierOfCluster(int id, long sysid, String val) { set(sysid, id, "ClusterIdentifier", val); }
  public void setColorOfUserObject(int id, long sysid, int val) { set(sysid, id, "Color", val); }
  public void setCreationDateOfProject(int id, long sysid, String val) { set(sysid, id, "CreationDate", val); }
  public void setCriterionOfCluster(int id, long sysid, String val) { set(sysid, id, "Criterion", val); }
  public void setDecimalNumberOfSimpleAttribute(int id, long sysid, short val) { set(sysid, id, "DecimalNumber", val); }
  public void setDescriptionOfElement(int id, long sysid, String val) { set(sysid, id, "Description", val); }
  public void setDescriptionOfNote(int id, long sysid, String val) { set(sysid, id, "Description", val); }
  public void setDescriptionOfTextLine(int id, long sysid, String val) { set(sysid, id, "Description", val); }
  public void setFileTypeOfText(int id, long sysid, String val) { set(sysid, id, "FileType", val); }
  public void setFontNameOfUserView(int id, long sysid, String val) { set(sysid, id, "FontName", val); }
  public void setFontSizeOfUserView(int id, long sysid, short val) { set(sysid, id, "FontSize", val); }
  public void setFunctionOfGroup(int id, long sysid, int val) { set(sysid, id, "Function", val); }
  public void setFunctionOfMetaProperty(int id, long sysid, int val) { set(sysid, id, "Function", val); }
  public void setHighlightingPlanOfUserView(int id, long sysid, int val) { set(sysid, id, "HighlightingPlan", val); }
  public void setLengthOfSimpleAttribute(int id, long sysid, int val) { set(sysid, id, "Length", val); }
  public void setMaximumCardinalityOfAttribute(int id, long sysid, int val) { set(sysid, id, "MaximumCardinality", val); }
  public void setMaximumCardinalityOfGroup(int id, long sysid, int val) { set(sysid, id, "MaximumCardinality", val); }
  public void setMaximumCardinalityOfResourceCardinality(int id, long sysid, int val) { set(sysid, id, "MaximumCardinality", val); }
  public void setMaximumCardinalityOfRole(int id, long sysid, int val) { set(sysid, id, "MaximumCardinality", val); }
  public void setMemberRoleOfConstraintMember(int id, long sysid, char val) { set(sysid, id, "MemberRole", val); }
  public void setMinimumCardinalityOfAttribute(int id, long sysid, int val) { set(sysid, id, "MinimumCardinality", val); }
  public void setMinimumCardinalityOfGroup(int id, long sysid, int val) { set(sysid, id, "MinimumCardinality", val); }
  public void setMinimumCardinalityOfResourceCardinality(int id, long sysid, int val) { set(sysid, id, "MinimumCardinality", val); }
  public void setMinimumCardinalityOfRole(int id, long sysid, int val) { set(sysid, id, "MinimumCardinality", val); }
  public void setModeOfElement(int id, long sysid, char val) { set(sysid, id, "Mode", val); }
  public void setModeOfElementRelation(int id, long sysid, char val) { set(sysid, id, "Mode", val); }
  public void setModeOfEnvironment(int id, long sysid, char val) { set(sysid, id, "Mode", val); }
  public void setModeOfProcessingUnit(int id, long sysid, char val) { set(sysid, id, "Mode", val); }
  public void setNameOfConcreteObject(int id, long sysid, String val) { set(sysid, id, "Name", val); }
  public void setNameOfUserView(int id, long sysid, String val) { set(sysid, id, "Name", val); }
  public void setNumberOfTextLine(int id, long sysid, int val) { set(sysid, id, "Number", val); }
  public void setPathOfText(int id, long sysid, String val) { set(sysid, id, "Path", val); }
  public void setRecyclableOfSimpleAttribute(int id, long sysid, boolean val) { set(sysid, id, "Recyclable", val); }
  public void setReduceOfUserView(int id, long sysid, short val) { set(sysid, id, "Reduce", val); }
  public void setSemanticDescriptionOfConcreteObject(int id, long sysid, String val) { set(sysid, id, "SemanticDescription", val); }
  public void setSequenceNumberOfConnection(int id, long sysid, short val) { set(sysid, id, "SequenceNumber", val); }
  public void setSetTypeOfAttribute(int id, long sysid, char val) { set(sysid, id, "SetType", val); }
  public void setShortNameOfConcreteObject(int id, long sysid, String val) { set(sysid, id, "ShortName", val); }
  public void setStableOfSimpleAttribute(int id, long sysid, boolean val) { set(sysid, id, "Stable", val); }
  public void setTechnicalDescriptionOfConcreteObject(int id, long sysid, String val) { set(sysid, id, "TechnicalDescription", val); }
  public void setTextFontNameOfUserView(int id, long sysid, String val) { set(sysid, id, "TextFontName", val); }
  public void setTextFontSizeOfUserView(int id, long sysid, short val) { set(sysid, id, "TextFontSize", val); }
  public void setTypeOfCluster(int id, long sysid, short val) { set(sysid, id, "Type", val); }
  public void setTypeOfConnection(int id, long sysid, String val) { set(sysid, id, "Type", val); }
  public void setTypeOfConstraint(int id, long sysid, char val) { set(sysid, id, "Type", val); }
  public void setTypeOfElement(int id, long sysid, char val) { set(sysid, id, "Type", val); }
  public void setTypeOfElementRelation(int id, long sysid, char val) { set(sysid, id, "Type", val); }
  public void setTypeOfEnvironment(int id, long sysid, char val) { set(sysid, id, "Type", val); }
  public void setTypeOfGroup(int id, long sysid, char val) { set(sysid, id, "Type", val); }
  public void setTypeOfMetaProperty(int id, long sysid, char val) { set(sysid, id, "Type", val); }
  public void setTypeOfProcessingUnit(int id, long sysid, char val) { set(sysid, id, "Type", val); }
  public void setTypeOfResource(int id, long sysid, char val) { set(sysid, id, "Type", val); }
  public void setTypeOfSchema(int id, long sysid, char val) { set(sysid, id, "Type", val); }
  public void setTypeOfSimpleAttribute(int id, long sysid, char val) { set(sysid, id, "Type", val); }
  public void setTypeOfUserView(int id, long sysid, short val) { set(sysid, id, "Type", val); }
  public void setValueOfSubType(int id, long sysid, String val) { set(sysid, id, "Value", val); }
  public void setXGridOfUserView(int id, long sysid, int val) { set(sysid, id, "XGrid", val); }
  public void setXPositionOfUserObject(int id, long sysid, int val) { set(sysid, id, "XPosition", val); }
  public void setYGridOfUserView(int id, long sysid, int val) { set(sysid, id, "YGrid", val); }
  public void setYPositionOfUserObject(int id, long sysid, int val) { set(sysid, id, "YPosition", val); }
  public void setZoomOfUserView(int id, long sysid, short val) { set(sysid, id, "Zoom", val); }
}
