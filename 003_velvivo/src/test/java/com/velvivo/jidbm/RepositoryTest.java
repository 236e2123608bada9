package com.velvivo.jidbm;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The repository API through the jidbm wrappers, on projects loaded by the stand-in. */
class RepositoryTest {

  @TempDir
  Path dir;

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
    DBMSimpleAttribute isbn = book.createSimpleAttribute("ISBN", "", 1, 1, 'S', 'A', false, false, 13, (short) 0, sch, null);
    book.createSimpleAttribute("TITLE", "", 0, 1, 'S', 'V', false, false, 80, (short) 0, sch, isbn);
    DBMGroup id = book.createGroup("ID", 'A', DBMGroup.PRIM_GR, 1, 1, null);
    id.addFirstComponent(isbn);
    DBMRelationshipType of = sch.createRelationshipType("OF", "");
    DBMRole role = of.createRole("", 0, DBMRole.N_CARD, 'N');
    role.addFirstEntityType(book);
    of.createRole("", 1, 1, 'N').addFirstEntityType(copy);
    new DBMLibrary().unloadLUN(prj.getProjectIdentifier(), dir.resolve("p.lun").toString());

    prj = load();
    sch = prj.findSchema("LIBRARY", "1");
    book = sch.findEntityType("BOOK");
    assertEquals("BOOK", sch.getFirstDataObjectEntityType().getName());
    assertEquals("COPY", sch.getNextDataObjectEntityType(book).getName());
    DBMAttribute first = book.getFirstAttribute();
    assertEquals("ISBN", first.getName());
    assertEquals("TITLE", book.getNextAttribute(first).getName());
    assertEquals(80, ((DBMSimpleAttribute) book.findAttribute("title")).getLength());
    DBMGroup gr = book.getFirstGroup();
    assertTrue(gr.isPrimaryIdentifier());
    assertEquals(first, gr.getFirstComponent());
    assertEquals(gr, first.getFirstMemberOfGroup());
    role = book.getFirstRole();
    assertEquals("OF", role.getRelationshipType().getName());
    assertEquals(DBMRole.N_CARD, role.getMaximumCardinality());
    assertEquals("COPY", role.getRelationshipType().getLastRole().getFirstEntityType().getName());
  }

  @Test
  void createUniqueRefusesATakenNameAndDeleteEmptiesTheOwnersList() throws Exception {
    DBMSchema sch = load().createSchema("S", "", "", new Date(), new Date(), 'E', null);
    DBMEntityType a = sch.createUniqueEntityType("A", "");
    assertNotNull(a);
    assertNull(sch.createUniqueEntityType("a", ""));
    DBMSimpleAttribute x = a.createSimpleAttribute("X", "", 1, 1, 'S', 'N', false, false, 5, (short) 0, sch, null);
    a.deleteEntityType();
    assertNull(sch.getFirstDataObject());
    assertThrows(DBMException.class, () -> new DBMSimpleAttribute(x.getObjectIdentifier(), x.getProjectIdentifier()));
  }
}
