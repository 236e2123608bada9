/*
 * Exercises the jidbm repository wrappers on a project copied into a fresh temporary directory for
 * each test. Each test creates schema objects through the wrappers, then walks the first/next
 * lists, owner links and reverse links that the repository reports back. One test saves the
 * project with unloadLUN to the same path and calls load() again, so it reads back its own saved
 * file. Another builds a tiny project file by hand, so notes, flags and selection are checked
 * without the starter file.
 */
package com.velvivo.jidbm;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.velvivo.jidbmx.Groups;

/** The repository API through the jidbm wrappers, on projects loaded by the stand-in. */
class RepositoryTest {

  /**
   * JUnit gives each test its own directory, so changes made to p.lun in one test never reach
   * another.
   */
  @TempDir
  Path dir;

  /**
   * The copy happens only when p.lun is missing, so a second call in the same test loads whatever
   * unloadLUN last wrote rather than the starter file.
   */
  DBMProject load() throws Exception {
    Path file = dir.resolve("p.lun");
    if (!Files.exists(file)) Files.copy(Paths.get("../stubs/starter.lun"), file);
    return new DBMLibrary().loadDBMProject(file.toString());
  }

  @Test
  void schemaSavedAndLoadedBackWithItsObjectsAndLinks() throws Exception {
    DBMProject prj = load();
    DBMSchema sch = prj.createSchema("LIBRARY", "LIB", "1", new Date(), new Date(), 'E', null);
    DBMEntityType book = sch.createEntityType("BOOK", "");
    DBMEntityType copy = sch.createEntityType("COPY", "");
    // Passing null as the last argument puts ISBN first, and passing isbn on the next line places
    // TITLE after it; the reload asserts exactly this ISBN, TITLE order.
    DBMSimpleAttribute isbn = book.createSimpleAttribute("ISBN", "", 1, 1, 'S', 'A', false, false, 13, (short) 0, sch, null);
    book.createSimpleAttribute("TITLE", "", 0, 1, 'S', 'V', false, false, 80, (short) 0, sch, isbn);
    DBMGroup id = book.createGroup("ID", 'A', DBMGroup.PRIM_GR, 1, 1, null);
    id.addFirstComponent(isbn);
    DBMRelationshipType of = sch.createRelationshipType("OF", "");
    // Role on BOOK with minimum 0 and maximum N_CARD; the reload checks that N_CARD survives the
    // save.
    DBMRole role = of.createRole("", 0, DBMRole.N_CARD, 'N');
    role.addFirstEntityType(book);
    of.createRole("", 1, 1, 'N').addFirstEntityType(copy);
    // Writes the project back over the same p.lun, so the next load() finds the file and reads the
    // saved state.
    new DBMLibrary().unloadLUN(prj.getProjectIdentifier(), dir.resolve("p.lun").toString());

    prj = load();
    sch = prj.findSchema("LIBRARY", "1");
    book = sch.findEntityType("BOOK");
    assertEquals("BOOK", sch.getFirstDataObjectEntityType().getName());
    assertEquals("COPY", sch.getNextDataObjectEntityType(book).getName());
    DBMAttribute first = book.getFirstAttribute();
    assertEquals("ISBN", first.getName());
    assertEquals("TITLE", book.getNextAttribute(first).getName());
    // The lower-case "title" still finds TITLE, so attribute lookup ignores case.
    assertEquals(80, ((DBMSimpleAttribute) book.findAttribute("title")).getLength());
    DBMGroup gr = book.getFirstGroup();
    assertTrue(gr.isPrimaryIdentifier());
    assertEquals(first, gr.getFirstComponent());
    // The group's component list and the attribute's group-membership list must agree in both
    // directions.
    assertEquals(gr, first.getFirstMemberOfGroup());
    role = book.getFirstRole();
    assertEquals("OF", role.getRelationshipType().getName());
    assertEquals(DBMRole.N_CARD, role.getMaximumCardinality());
    // getLastRole is the second role created, the one attached to COPY.
    assertEquals("COPY", role.getRelationshipType().getLastRole().getFirstEntityType().getName());
  }

  @Test
  void createUniqueRefusesATakenNameAndDeleteEmptiesTheOwnersList() throws Exception {
    DBMSchema sch = load().createSchema("S", "", "", new Date(), new Date(), 'E', null);
    DBMEntityType a = sch.createUniqueEntityType("A", "");
    assertNotNull(a);
    // "a" collides with the existing "A", so the unique variant returns null instead of creating a
    // second entity type.
    assertNull(sch.createUniqueEntityType("a", ""));
    DBMSimpleAttribute x = a.createSimpleAttribute("X", "", 1, 1, 'S', 'N', false, false, 5, (short) 0, sch, null);
    // Deleting the entity type also takes its attribute X out of the schema's data-object list,
    // which leaves that list empty.
    a.deleteEntityType();
    assertNull(sch.getFirstDataObject());
    // Rebuilding a wrapper from X's identifiers fails, which shows that X was deleted along with
    // its owner.
    assertThrows(DBMException.class, () -> new DBMSimpleAttribute(x.getObjectIdentifier(), x.getProjectIdentifier()));
  }

  @Test
  void removingOneDataObjectFromACollectionKeepsTheOthers() throws Exception {
    DBMSchema sch = load().createSchema("S", "", "", new Date(), new Date(), 'E', null);
    DBMEntityType a = sch.createEntityType("A", "");
    DBMEntityType b = sch.createEntityType("B", "");
    DBMCollection col = sch.createCollection("ALL", "");
    col.addFirstDataObject(a);
    col.addNextDataObject(b, a);
    col.removeDataObject(a);
    assertEquals(b, col.getFirstDataObject());
    assertNull(col.getNextDataObject(b));
    // Removal also clears the reverse side: A no longer belongs to any collection.
    assertNull(a.getFirstCollection());
  }

  @Test
  void metaPropertyValuesOfEachKindReadBack() throws Exception {
    DBMEntityType et = load().createSchema("S", "", "", new Date(), new Date(), 'E', null).createEntityType("E", "");
    et.setMetaPropertyStringValue("dbName", "public");
    et.setMetaPropertyBooleanValue("generatedAlways", true);
    et.setMetaPropertyValue("dbType", "INTEGER");
    et.setMetaPropertyStringListValue("Stereotype", new Vector<>(Arrays.asList("view", "SQLSchema")));
    et.setMetaPropertyIntListValue("MappingOID", Arrays.asList(3, 5));
    assertEquals("public", et.getMetaPropertyValue("dbName"));
    // A boolean stored with its own setter comes back from the generic getter as a Boolean.
    assertEquals(Boolean.TRUE, et.getMetaPropertyValue("generatedAlways"));
    assertEquals("INTEGER", et.getMetaPropertyValue("dbType"));
    assertEquals(Arrays.asList("view", "SQLSchema"), et.getMetaPropertyStringListValue("Stereotype"));
    assertEquals(Arrays.asList(3, 5), et.getMetaPropertyIntListValue("MappingOID"));
    // The same int list can also be read as a plain Object array.
    assertArrayEquals(new Object[] { 3, 5 }, et.getMetaPropertyListValue("MappingOID"));
    // Setting a list replaces the earlier values; it does not append to them.
    et.setMetaPropertyListValue("MappingOID", new Object[] { 8 });
    assertEquals(Arrays.asList(8), et.getMetaPropertyIntListValue("MappingOID"));
    // An unknown property name gives null, not an exception.
    assertNull(et.getMetaPropertyValue("none"));
    assertNull(et.getMetaPropertyStringListValue("none"));
  }

  @Test
  void foreignKeyConstraintJoinsTheTwoGroupsAndGoesWithThem() throws Exception {
    DBMSchema sch = load().createSchema("S", "", "", new Date(), new Date(), 'E', null);
    DBMEntityType cust = sch.createEntityType("CUSTOMER", "");
    DBMEntityType ord = sch.createEntityType("ORDER", "");
    DBMGroup id = cust.createGroup("ID", 'A', DBMGroup.PRIM_GR, 1, 1, null);
    DBMGroup fk = ord.createGroup("FK", 'A', DBMGroup.NONE_GR, 1, 1, null);
    // Only fk, the referencing side, reports a referential constraint; id sees the same constraint
    // only as a target.
    DBMConstraint cst = Groups.createConstraint(fk, id, DBMConstraint.REF_CONSTRAINT);
    assertTrue(fk.isReferentialConstraint());
    assertFalse(id.isReferentialConstraint());
    assertEquals(id, fk.getLinkedGroup(cst));
    assertEquals(cst, id.getFirstConstraintTarget());
    assertEquals(fk, ord.getFirstReferentialConstraint());
    // Deleting the target group removes the constraint, so fk is left with none.
    id.deleteGroup();
    assertNull(fk.getFirstConstraint());
  }

  @Test
  void notesStatesFlagsUserViewsAndProcessingUnitsOfASchema() throws Exception {
    Path file = dir.resolve("notes.lun");
    // A hand-written project: each object line is followed by its values, refs and lists. The
    // description holds an escaped tab that must come back as a real tab. The entity also carries
    // a Flag value, and the test later expects that entity as the schema's only selected object.
    Files.write(file, Arrays.asList("object\t0\t1\t0", " list\tProduct\t1",
        "object\t1\t2\t0", " value\tName\tSS", " ref\tProject\t0", " list\tDataObject\t2",
        "object\t2\t11\t1", " value\tName\tSE", " value\tFlag\tJ2147483648", " ref\tSchema\t1", " list\tGenericNoteRelation\t4",
        "object\t3\t59\t0", " value\tDescription\tSsee\\tthe catalogue", " list\tNoteRelation\t4",
        "object\t4\t60\t3", " ref\tNote\t3", " ref\tGenericObject\t2"));
    DBMProject prj = new DBMLibrary().loadDBMProject(file.toString());
    DBMSchema sch = prj.getFirstProductSchema();
    DBMEntityType et = sch.findEntityType("E");
    DBMNoteRelation nr = et.getFirstNoteRelation();
    assertEquals("see\tthe catalogue", nr.getNote().getDescription());
    assertEquals(et, nr.getGenericObject());
    assertNull(et.getNextNoteRelation(nr));
    assertEquals(Arrays.asList(et), sch.getSelectedObjects());
    // Asking about flag constant 0 raises DBMException rather than returning false.
    assertThrows(DBMException.class, () -> et.isFlagConstant(0));

    DBMState st = sch.createState("ACTIVE", "", et);
    assertEquals(st, et.getFirstState());
    assertNull(et.getNextState(st));
    assertEquals(et, st.getGenericObject());
    DBMUserView uv = sch.createUserView("V", (short) 1, (short) 100, (short) 100, 0, 0, (short) 0, "", (short) 0, "", 0, null);
    DBMUserObject uo = uv.createUserObject(10, 20, 0, et);
    assertEquals(uo, et.getFirstUserObject());
    assertEquals(et, uv.getFirstUserObject().getGenericObject());
    DBMProcessingUnit pu = sch.createProcessingUnit("ORDERING", "", 'P', 'S', sch, null);
    // The processing unit is found by its lower-case name, so this lookup also ignores case.
    assertEquals(pu, sch.findProcessingUnit("ordering"));
    assertEquals(sch, pu.getProcessingUnitOwner());
    // A copy in the same schema keeps the name "E" but gets no note relations.
    DBMEntityType copy = sch.copyEntityType(et);
    assertEquals("E", copy.getName());
    assertNull(copy.getFirstNoteRelation());
  }

  @Test
  void copiedEntityTypeTakesItsAttributesAndGroupsIntoTheOtherSchema() throws Exception {
    DBMProject prj = load();
    DBMSchema s1 = prj.createSchema("S1", "", "", new Date(), new Date(), 'E', null);
    DBMSchema s2 = prj.createSchema("S2", "", "", new Date(), new Date(), 'E', s1);
    DBMEntityType et = s1.createEntityType("E", "");
    DBMSimpleAttribute a = et.createSimpleAttribute("A", "", 1, 1, 'S', 'N', false, false, 5, (short) 0, s1, null);
    et.createGroup("ID", 'A', DBMGroup.PRIM_GR, 1, 1, null).addFirstComponent(a);
    // The copy into S2 gets new attribute objects, and its primary identifier points at the copied
    // attribute, while the original group still holds the original attribute.
    DBMEntityType copy = s2.copyEntityType(et);
    DBMAttribute ca = copy.findAttribute("A");
    assertNotEquals(a, ca);
    assertEquals(s2, copy.getSchema());
    assertEquals(s2, ca.getSchema());
    assertEquals(ca, copy.getPrimaryIdentifier().getFirstComponent());
    assertEquals(a, et.getPrimaryIdentifier().getFirstComponent());
    // In S2's data-object list the copied entity type comes first, followed by its attribute.
    assertEquals(Arrays.asList(copy, ca), Arrays.asList(s2.getFirstDataObject(), s2.getNextDataObject(copy)));
  }
}
