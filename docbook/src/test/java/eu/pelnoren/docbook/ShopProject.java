/*
 * Builds the small project the DocBook tests document, by copying a starter LUN file into the
 * given directory, loading it and adding three schemas through the jidbm API. Library holds two
 * entity types tied by an identifier and a referencing group, a relationship type with two roles,
 * a collection, a subtype cluster and two meta-property values. Archive holds one entity type, and
 * Flow holds a state, two processing units and an environment. The public fields expose the
 * objects the tests look up.
 */
package eu.pelnoren.docbook;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

import com.velvivo.jidbm.*;
import com.velvivo.jidbmx.Groups;

/** A project for the tests, built through the jidbm API on a copy of the starter project. */
public class ShopProject {
    public DBMProject project;
    public DBMSchema library, archive, flow;
    public DBMEntityType customer, order;
    public DBMSimpleAttribute custId, ordCust;
    public DBMGroup custKey, fk;
    public DBMRelationshipType places;
    public DBMRole buyer;
    public DBMCollection file;
    public DBMProcessingUnit receive, ship;
    public DBMState received;
    public DBMEnvironment env;

    public ShopProject(Path dir) throws Exception {
        Path lun = dir.resolve("shop.lun");
        // The source path is relative to the working directory, and Files.copy throws if shop.lun
        // already exists, so a directory takes only one ShopProject.
        Files.copy(Paths.get("../stubs/starter.lun"), lun);
        project = new DBMLibrary().loadDBMProject(lun.toString());
        project.setName("Shop");
        Date d = new Date();
        library = project.createSchema("Library", "LIB", "1", d, d, 'E', null);
        customer = library.createEntityType("Customer", "");
        custId = customer.createSimpleAttribute("CustId", "", 1, 1, 'S', 'N', false, true, 10, (short) 0, library, null);
        custKey = customer.createGroup("IDCustomer", 'A', DBMGroup.PRIM_GR, 1, 1, null);
        custKey.addFirstComponent(custId);
        order = library.createEntityType("Order", "");
        ordCust = order.createSimpleAttribute("OrdCust", "", 1, 1, 'S', 'N', false, true, 10, (short) 0, library, null);
        fk = order.createGroup("FKCustomer", 'A', 0, 1, 1, null);
        fk.addFirstComponent(ordCust);
        // Makes fk reference custKey; the generator prints this link on both sides, as foreign key
        // and as referenced by.
        Groups.createConstraint(fk, custKey, DBMConstraint.REF_CONSTRAINT);
        places = library.createRelationshipType("places", "");
        buyer = places.createRole("buyer", 0, DBMRole.N_CARD, 'N');
        buyer.addFirstEntityType(customer);
        places.createRole("bought", 1, 1, 'N').addFirstEntityType(order);
        file = library.createCollection("SHOPFILE", "");
        file.addFirstDataObject(customer);
        DBMEntityType vip = library.createEntityType("VIPCustomer", "");
        // VIPCustomer becomes a subtype in a cluster of Customer; the generator tests expect a
        // "Sub-types [Partition]" title from it.
        vip.createSubType("", customer.createCluster("", (short) 3, ""));
        // Two meta-property values whose printing the generator tests switch on and off through
        // MetaPropSelection.
        customer.setMetaPropertyValue("dbName", "T_CUSTOMER");
        customer.setMetaPropertyValue("Stereotype", "persistent");
        archive = project.createSchema("Archive", "", "1", d, d, 'E', library);
        archive.createEntityType("OldOrder", "");
        flow = project.createSchema("Flow", "", "1", d, d, 'A', archive);
        DBMEntityType objects = flow.createEntityType("Objects", "");
        DBMSimpleAttribute parcel = objects.createSimpleAttribute("parcel", "", 1, 1, 'S', 'O', false, true, 0, (short) 0, flow, null);
        // The state is tied to the attribute parcel, which the generator prints as "Object state
        // parcel [received]".
        received = flow.createState("received", "", parcel);
        receive = flow.createProcessingUnit("Receive", "", 'P', 'I', flow, null);
        ship = flow.createProcessingUnit("Ship", "", 'P', 'F', flow, receive);
        // The environment of Receive carries the state received, which gives the "output: env of
        // received" line.
        env = receive.createEnvironment("", 'I', 'O', received);
    }
}
