/*
 * Checks the static Transformations helpers on a new schema per test: the relational pass that
 * cleans names and re-marks or renames groups, the reverse pass that drops plain keys and
 * collections, and the predicates over relationship shapes. Each test builds entity types, groups
 * and roles through the jidbm wrappers, makes one Transformations call, and asserts the resulting
 * names, group functions and remaining objects.
 */
package com.velvivo.jidbmx;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.velvivo.jidbm.DBMEntityType;
import com.velvivo.jidbm.DBMGroup;
import com.velvivo.jidbm.DBMLibrary;
import com.velvivo.jidbm.DBMRelationshipType;
import com.velvivo.jidbm.DBMRole;
import com.velvivo.jidbm.DBMSchema;
import com.velvivo.jidbm.DBMSimpleAttribute;

/** The own logic of the schema transformations; the host's engine steps answer "not done". */
class TransformationsTest {

  /**
   * Each test gets a fresh directory, and schema() must run at most once per test because
   * Files.copy fails when the target already exists.
   */
  @TempDir
  Path dir;

  DBMSchema schema() throws Exception {
    Path file = dir.resolve("p.lun");
    Files.copy(Paths.get("../stubs/starter.lun"), file);
    return new DBMLibrary().loadDBMProject(file.toString()).createSchema("S", "", "", new Date(), new Date(), 'E', null);
  }

  @Test
  void relationalCleansNamesMarksIdentifiersAndRenamesGroups() throws Exception {
    DBMSchema sch = schema();
    // Worked example: "Dépôt client" becomes "Depot_client" (accents removed, space to
    // underscore), while "N° (ancien)" becomes "N°__ancien_", where ° stays and the space and each
    // parenthesis become an underscore.
    DBMEntityType et = sch.createEntityType("Dépôt client", "");
    DBMSimpleAttribute a = et.createSimpleAttribute("N° (ancien)", "", 1, 1, 'S', 'N', false, false, 5, (short) 0, sch, null);
    DBMSimpleAttribute b = et.createSimpleAttribute("B", "", 1, 1, 'S', 'N', false, false, 5, (short) 0, sch, a);
    // keyAB covers A and B, keyA covers A alone, and id covers B; the pass is expected to treat
    // each of the three differently.
    DBMGroup keyAB = et.createGroup("k1", 'A', DBMGroup.KEY_GR, 1, 1, null);
    keyAB.addNextComponent(a, null);
    keyAB.addNextComponent(b, a);
    DBMGroup keyA = et.createGroup("k2", 'A', DBMGroup.KEY_GR, 1, 1, keyAB);
    keyA.addNextComponent(a, null);
    DBMGroup id = et.createGroup("id", 'A', DBMGroup.PRIM_GR, 1, 1, keyA);
    id.addNextComponent(b, null);

    Transformations.transformRelational(sch);

    assertEquals("Depot_client", et.getName());
    assertEquals("N°__ancien_", a.getName());
    // The primary identifier gains KEY_GR and is renamed "ID" followed by the cleaned entity name.
    assertEquals(DBMGroup.PRIM_GR | DBMGroup.KEY_GR, id.getFunction());
    assertEquals("IDDepot_client", id.getName());
    assertEquals("KEYDepot_client", keyAB.getName());
    // keyA loses every function and takes the "GR" prefix, while keyAB remains a key named with
    // "KEY".
    assertEquals(0, keyA.getFunction());
    assertEquals("GRDepot_client", keyA.getName());
  }

  @Test
  void reverseRelationalDropsPlainAccessKeysAndCollections() throws Exception {
    DBMSchema sch = schema();
    DBMEntityType et = sch.createEntityType("E", "");
    DBMGroup key = et.createGroup("K", 'A', DBMGroup.KEY_GR, 1, 1, null);
    // The identifier is also a key, and the reverse pass is expected to keep it but strip KEY_GR,
    // while the plain key K is removed.
    DBMGroup id = et.createGroup("ID", 'A', DBMGroup.PRIM_GR | DBMGroup.KEY_GR, 1, 1, key);
    sch.createCollection("C", "").addFirstDataObject(et);

    Transformations.transformReverseRelational(sch);

    assertEquals(id, et.getFirstGroup());
    assertNull(et.getNextGroup(id));
    assertEquals(DBMGroup.PRIM_GR, id.getFunction());
    assertNull(sch.getFirstCollection());
  }

  @Test
  void relationshipShapesAndTechnicalIdentifierRule() throws Exception {
    DBMSchema sch = schema();
    DBMEntityType a = sch.createEntityType("A", "");
    DBMEntityType b = sch.createEntityType("B", "");
    DBMRelationshipType r = sch.createRelationshipType("R", "");
    DBMRole ra = r.createRole("", 0, DBMRole.N_CARD, 'N');
    ra.addFirstEntityType(a);
    DBMRole rb = r.createRole("", 1, 1, 'N');
    rb.addFirstEntityType(b);
    assertEquals(2, Transformations.getDegree(r));
    assertTrue(Transformations.isOneToManyWithoutAttribute(r));
    assertFalse(Transformations.isManyToMany(r));
    // B's 1-1 role faces A's 0-N role, so B needs no technical identifier; once both sides are N
    // it does, until B gets a primary identifier.
    assertFalse(Transformations.shouldAddTechnicalIdentifier(b));
    rb.setMaximumCardinality(DBMRole.N_CARD);
    assertTrue(Transformations.isManyToMany(r));
    assertTrue(Transformations.shouldAddTechnicalIdentifier(b));
    b.createGroup("ID", 'A', DBMGroup.PRIM_GR, 1, 1, null);
    assertFalse(Transformations.shouldAddTechnicalIdentifier(b));
    // an entity with a 0-1 role facing 0-N and one facing 1-1, in either order
    DBMEntityType g = sch.createEntityType("G", "");
    // Pass 0 creates the 0-1 role facing A's 0-N first and the one facing G's 1-1 second; pass 1
    // swaps that order. The assertion message names the order that failed.
    for (int order = 0; order < 2; order++) {
      DBMEntityType e = sch.createEntityType("E" + order, "");
      for (int i = 0; i < 2; i++) {
        boolean toMany = i == order;
        DBMRelationshipType rel = sch.createRelationshipType("R" + order + i, "");
        rel.createRole("", 0, 1, 'N').addFirstEntityType(e);
        rel.createRole("", toMany ? 0 : 1, toMany ? DBMRole.N_CARD : 1, 'N').addFirstEntityType(toMany ? a : g);
      }
      assertTrue(Transformations.shouldAddTechnicalIdentifier(e), "order " + order);
    }
    ra.addNextEntityType(b, a);
    // With both A and B on the same role, the role counts as multi-domain.
    assertTrue(Transformations.isMultiDomain(ra));
  }
}
