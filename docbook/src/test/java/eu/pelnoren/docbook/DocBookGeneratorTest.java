/*
 * Runs dbmDocBookGenerator directly on the ShopProject fixture and checks the DocBook XML it
 * writes. generate builds the schema selection and the parameters, writes doc.xml into the
 * temporary directory, parses it to prove it well-formed and returns it as text. The tests then
 * search that text for section ids, xref links and titles, built by section and link from the same
 * object identifiers. entityTypeProperties builds the meta-property selection that decides which
 * property values get printed.
 */
package eu.pelnoren.docbook;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.velvivo.jidbm.DBMGenericObject;
import com.velvivo.jidbm.DBMMetaObject;
import com.velvivo.jidbm.DBMSchema;

/** Generation through dbmDocBookGenerator, without windows. */
class DocBookGeneratorTest {

    @TempDir
    Path dir;
    ShopProject shop;

    @BeforeEach
    void build() throws Exception {
        shop = new ShopProject(dir);
    }

    /**
     * Each call overwrites doc.xml, so a test may generate several times in a row; only the
     * schemas passed in are added to the table, each marked true.
     */
    String generate(MetaPropSelection meta, DBMSchema... selected) throws Exception {
        HashSchemaSelected table = new HashSchemaSelected();
        for (DBMSchema s : selected) table.add(s.getObjectIdentifier(), true);
        // Eight flags on and the ninth off, followed by the schema table.
        GenParameter g = new GenParameter(true, true, true, true, true, true, true, true, false, table);
        // The title holds an ampersand so that the first test can check it comes out escaped as
        // &amp;.
        new dbmDocBookGenerator(shop.project, dir.toString(), "doc.xml", g, meta, "Ada", "Shop & doc", "Sub").docBookGeneration();
        byte[] xml = Files.readAllBytes(dir.resolve("doc.xml"));
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Turns off loading of the external DTD (a Xerces feature understood by the JDK parser),
        // so the parse neither fetches nor needs any DTD the document declares.
        f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // parse throws on malformed XML, which fails the test; the tree it builds is not used.
        f.newDocumentBuilder().parse(new ByteArrayInputStream(xml)); // well-formed
        return new String(xml, StandardCharsets.UTF_8);
    }

    /**
     * Matches the id attribute of an object's section, e.g. id="id42" for identifier 42.
     */
    static String section(DBMGenericObject o) {
        return " id=\"id" + o.getObjectIdentifier() + "\"";
    }

    static String link(DBMGenericObject o) {
        return "<xref linkend=\"id" + o.getObjectIdentifier() + "\"/>";
    }

    /**
     * One shared SelectionForMO holding the given names is applied to every meta object of type
     * 11.
     */
    MetaPropSelection entityTypeProperties(String... names) {
        SelectionForMO s = new SelectionForMO();
        for (String n : names) s.select(n);
        MetaPropSelection meta = new MetaPropSelection();
        for (DBMMetaObject mo = shop.project.getFirstMetaObject(); mo != null; mo = shop.project.getNextMetaObject(mo))
            if (mo.getType() == 11) meta.selectMetaPropOfMO(mo.getObjectIdentifier(), s);
        return meta;
    }

    @Test
    void documentsEveryObjectOfTheDataAndProcessSchemasWithTheirLinks() throws Exception {
        // All three schemas are selected and no meta property is, so every listed object must get
        // its own section.
        String xml = generate(new MetaPropSelection(), shop.library, shop.archive, shop.flow);
        assertTrue(xml.contains("<title>Shop &amp; doc</title>") && xml.contains("<firstname>Ada</firstname>"));
        for (DBMGenericObject o : new DBMGenericObject[] {shop.library, shop.customer, shop.order, shop.custId, shop.ordCust,
                shop.custKey, shop.fk, shop.places, shop.buyer, shop.file, shop.flow, shop.receive, shop.ship, shop.received, shop.env})
            assertTrue(xml.contains(section(o)), "section of " + o.getObjectIdentifier());
        assertTrue(xml.contains("Ent. type Customer") && xml.contains("Rel. type places") && xml.contains("Role buyer"));
        assertTrue(xml.contains("Collection SHOPFILE") && xml.contains("Initial state Receive") && xml.contains("Final state Ship"));
        // The foreign key group lists the identifier it references, and the identifier lists the
        // group that references it, each as xref links with the [reference] tag.
        assertTrue(xml.contains("<member>" + link(shop.custKey) + " of " + link(shop.customer) + " [reference]</member>"), "foreign key");
        assertTrue(xml.contains("<member>" + link(shop.fk) + " of " + link(shop.order) + " [reference]</member>"), "referenced by");
        assertTrue(xml.contains("<member>" + link(shop.customer) + "</member>"), "role played by Customer");
        // The [0-N] comes from createRole("buyer", 0, DBMRole.N_CARD, ...) in ShopProject.
        assertTrue(xml.contains(link(shop.buyer) + " [0-N] in " + link(shop.places)));
        assertTrue(xml.contains("<title>Sub-types [Partition]:</title>"));
        assertTrue(xml.contains("output: " + link(shop.env) + " of " + link(shop.received)));
        assertTrue(xml.contains("Object state parcel [received]"));
    }

    @Test
    void descriptionsKeepClosedLinksAndEscapeAllOtherText() throws Exception {
        // A description whose ulink is closed keeps that tag as markup while its other text is
        // escaped; one with an unclosed ulink is escaped entirely, quotes included.
        shop.customer.setSemanticDescription("See <ulink url='u'>site</ulink> & more");
        shop.order.setSemanticDescription("Open orders <ulink url='v'>no end & more");
        String xml = generate(new MetaPropSelection(), shop.library);
        assertTrue(xml.contains("<para>See <ulink url='u'>site</ulink> &amp; more</para>"));
        assertTrue(xml.contains("<para>Open orders &lt;ulink url=&apos;v&apos;&gt;no end &amp; more</para>"));
    }

    @Test
    void objectFlowWithoutStateIsListedWithoutIt() throws Exception {
        // With the state removed, the output line ends right after the environment link, with no "
        // of " part.
        shop.env.removeState();
        String xml = generate(new MetaPropSelection(), shop.flow);
        assertTrue(xml.contains("output: " + link(shop.env) + "</para>"));
    }

    @Test
    void onlySelectedSchemasGetChaptersTheOthersAreNamedOnly() throws Exception {
        // With only Library selected, Archive and Flow appear only as name/version entries with
        // their kind, and neither their sections nor their contents, such as OldOrder or Receive,
        // appear.
        String xml = generate(new MetaPropSelection(), shop.library);
        assertTrue(xml.contains(section(shop.library)) && xml.contains(section(shop.customer)));
        assertFalse(xml.contains(section(shop.archive)) || xml.contains("OldOrder"));
        assertFalse(xml.contains(section(shop.flow)) || xml.contains(section(shop.receive)));
        assertTrue(xml.contains("<member><para>Archive/1 [ER schema]</para></member>"));
        assertTrue(xml.contains("<member><para>Flow/1 [UML activity diagram]</para></member>"));
    }

    @Test
    void onlySelectedMetaPropertiesShowTheirValues() throws Exception {
        // Selecting dbName prints its value under a dbName title, selecting Stereotype lists its
        // value as a member, and with nothing selected neither value appears.
        String xml = generate(entityTypeProperties("dbName"), shop.library);
        assertTrue(xml.contains("<title>dbName:</title><para>T_CUSTOMER</para>"));
        assertFalse(xml.contains("persistent"));
        xml = generate(entityTypeProperties("Stereotype"), shop.library);
        assertFalse(xml.contains("T_CUSTOMER"));
        assertTrue(xml.contains("<member>persistent</member>"));
        assertFalse(generate(new MetaPropSelection(), shop.library).contains("persistent"));
    }
}
