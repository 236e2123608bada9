/*
 * Builds small projects from a copy of the starter file and checks the Mapping helpers. Objects
 * that share a MappingOID meta-property value are found across two schemas, and equal values in
 * different projects are kept apart. A lookup from an attribute of a relationship type into an
 * entity type returns the entity type's attribute.
 */
package com.velvivo.jidbm;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Mapping between schemas through the MappingOID meta-property. */
class MappingTest {

  @TempDir
  Path dir;

  @Test
  void objectsSharingAMappingOidAreFoundInTheOtherSchema() throws Exception {
    Path file = dir.resolve("p.lun");
    // The starter project is copied into the temporary folder so loading and editing never touch
    // the shared stub.
    Files.copy(Paths.get("../stubs/starter.lun"), file);
    DBMProject prj = new DBMLibrary().loadDBMProject(file.toString());
    DBMSchema conceptual = prj.createSchema("C", "", "", new Date(), new Date(), 'C', null);
    DBMSchema logical = prj.createSchema("L", "", "", new Date(), new Date(), 'E', conceptual);
    DBMEntityType client = conceptual.createEntityType("CLIENT", "");
    DBMEntityType other = conceptual.createEntityType("OTHER", "");
    DBMEntityType customer = logical.createEntityType("CUSTOMER", "");
    DBMSimpleAttribute name = customer.createSimpleAttribute("NAME", "", 1, 1, 'S', 'V', false, false, 30, (short) 0, logical, null);
    Mapping.initializeMapping(client);
    Mapping.initializeMapping(other);
    // customer takes client's OID, so the two map to each other; other keeps its own fresh OID and
    // stays unmapped.
    Mapping.setMapping(customer, Mapping.getMappingOID(client));
    Mapping.initializeMapping(name);
    Mapping.updateMapping(name, client);
    // A second identical update must not add a duplicate: getListMapping below expects name's and
    // client's identifiers once each.
    Mapping.updateMapping(name, client);

    Mapping map = new Mapping(conceptual, logical);
    // findMapping returns the matches in the target schema in this order, entity type before
    // attribute.
    assertEquals(Arrays.asList(customer, name), Arrays.asList(map.findMapping(client, logical)));
    assertEquals(customer, map.findFirstMappingEntityType(client, logical));
    assertEquals(name, map.findFirstMappingAttribute(client, logical));
    assertEquals(client, map.findFirstMappingEntityType(customer, conceptual));
    assertEquals(0, map.findMapping(other, logical).length);
    assertTrue(Mapping.areMapped(client, name));
    assertFalse(Mapping.areMapped(other, customer));
    assertEquals(Arrays.asList(name.getObjectIdentifier(), client.getObjectIdentifier()), Mapping.getListMapping(name));
  }

  @Test
  void equalMappingOidsOfTwoProjectsStayApart() throws Exception {
    Files.copy(Paths.get("../stubs/starter.lun"), dir.resolve("a.lun"));
    Files.copy(Paths.get("../stubs/starter.lun"), dir.resolve("b.lun"));
    DBMProject first = new DBMLibrary().loadDBMProject(dir.resolve("a.lun").toString());
    DBMProject second = new DBMLibrary().loadDBMProject(dir.resolve("b.lun").toString());
    // Both projects come from the same starter file, so one is renamed to tell them apart.
    second.setName("Second");
    DBMSchema one = first.createSchema("S", "", "", new Date(), new Date(), 'C', null);
    DBMSchema two = second.createSchema("S", "", "", new Date(), new Date(), 'C', null);
    DBMEntityType client = one.createEntityType("CLIENT", "");
    DBMEntityType alien = two.createEntityType("ALIEN", "");
    // Both objects get OID 31 in different projects; the lookups below expect each to find only
    // objects of its own project.
    Mapping.setMapping(client, new Object[] {31});
    Mapping.setMapping(alien, new Object[] {31});

    Mapping map = new Mapping(one, two);
    assertEquals(Arrays.asList(client), Arrays.asList(map.findMapping(client)));
    assertEquals(0, map.findMapping(client, two).length);
    assertEquals(Arrays.asList(alien), Arrays.asList(map.findMapping(alien, two)));
    // Two dicMap values with the same object and schema but a different last argument count as one
    // element of a HashSet.
    assertEquals(1, new HashSet<>(Arrays.asList(new dicMap(client, one, 0), new dicMap(client, one, 1))).size());
  }

  @Test
  void mappedAttributeOfARelationshipTypeIsSkipped() throws Exception {
    Files.copy(Paths.get("../stubs/starter.lun"), dir.resolve("p.lun"));
    DBMSchema sch = new DBMLibrary().loadDBMProject(dir.resolve("p.lun").toString()).createSchema("S", "", "", new Date(), new Date(), 'C', null);
    DBMSimpleAttribute qty = sch.createRelationshipType("ORDERS", "").createSimpleAttribute("QTY", "", 1, 1, 'S', 'V', false, false, 5, (short) 0, sch, null);
    DBMEntityType client = sch.createEntityType("CLIENT", "");
    DBMSimpleAttribute name = client.createSimpleAttribute("NAME", "", 1, 1, 'S', 'V', false, false, 5, (short) 0, sch, null);
    // qty, on a relationship type, and name, on an entity type, share OID 5 in one schema, used as
    // both sides of the Mapping.
    Mapping.setMapping(qty, new Object[] {5});
    Mapping.setMapping(name, new Object[] {5});

    Mapping map = new Mapping(sch, sch);
    assertEquals(name, map.findMappingAttribute(qty, client));
    // The list form gives the same single match.
    assertEquals(Arrays.asList(name), map.findMappingAttributeList(qty, client));
  }
}
