package com.velvivo.jidbm;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Vector;

/**
 * This class provides an easy way to manage Mapping
 * <p/>
 * Mapping are all the objects in all schemas that describe the same real object
 * Mapping objects are defined by a list of MappingOID inside each object.
 * Inside this class, each MappingOID is combined with a project index to build the lookup key.
 * This class loads all the schemas and builds a hashtable of MappingOID and DBMGenericObject.
 * This allows finding easily all Objects mapping.
 */

public class Mapping {
    /**
     * Metaproperty name shared by every reader and writer below, so renaming it detaches existing
     * mapping data from this class.
     */
    public static final String MP_MAPPING_OID = "MappingOID";

    /********** Attributes ***********************************************************************/

    /**
     * hashtable that allows find mapping objects
     */
    private Hashtable<dicMap, Vector<dicMap>> mappingtable = null;
    /**
     * list of Projects
     */
    private LinkedList<DBMProject> prjlist = new LinkedList<DBMProject>();
    /**
     * number of projects
     */
    private int nbprj = 0;

    /********** Constructors ***********************************************************************/

    /**
     * Build a mapping from a list of schemas
     *
     * @param schl :the list of schemas
     */
    public Mapping(final LinkedList<LinkedList<DBMGenericObject>> schl) {
        // The first element of each inner list must be its DBMSchema, because prepareMapping takes
        // the schema from index 0 and scans objects from index 1.
        prepareMapping(schl);
    }

    public Mapping(final DBMSchema sch1, final DBMSchema sch2) {
        LinkedList<LinkedList<DBMGenericObject>> twoschl = new LinkedList<LinkedList<DBMGenericObject>>();

        // A schema passed twice is listed only once, so its objects are not registered a second
        // time under the same keys.
        twoschl.add(makeListFromSchema(sch1));
        if (!sch2.equals(sch1)) {
            twoschl.add(makeListFromSchema(sch2));
        }

        prepareMapping(twoschl);
    }

    public Mapping(final DBMSchema sch1, final DBMSchema sch2, final DBMSchema sch3) {
        LinkedList<LinkedList<DBMGenericObject>> threeschl = new LinkedList<LinkedList<DBMGenericObject>>();

        threeschl.add(makeListFromSchema(sch1));
        if (!sch2.equals(sch1)) {
            threeschl.add(makeListFromSchema(sch2));
        }
        // sch3 is skipped when it equals either earlier schema, even if sch2 itself was skipped.
        if (!(sch3.equals(sch1) || sch3.equals(sch2))) {
            threeschl.add(makeListFromSchema(sch3));
        }

        prepareMapping(threeschl);
    }

    public Mapping(final DBMSchema sch1, final DBMSchema sch2, final DBMSchema sch3, final DBMSchema sch4) {
        LinkedList<LinkedList<DBMGenericObject>> fourschl = new LinkedList<LinkedList<DBMGenericObject>>();

        fourschl.add(makeListFromSchema(sch1));
        if (!sch2.equals(sch1)) {
            fourschl.add(makeListFromSchema(sch2));
        }
        if (!(sch3.equals(sch1) || sch3.equals(sch2))) {
            fourschl.add(makeListFromSchema(sch3));
        }
        if (!(sch4.equals(sch1) || sch4.equals(sch2) || sch4.equals(sch3))) {
            fourschl.add(makeListFromSchema(sch4));
        }

        prepareMapping(fourschl);
    }

    /**
     * Build a mapping from a list of schemas
     *
     * @param lsch :a Vector of DBMSchema
     */
    public Mapping(final Vector<DBMSchema> lsch) {
        // No duplicate check here, unlike the fixed-arity constructors: a schema repeated in the
        // Vector is listed repeatedly.
        LinkedList<LinkedList<DBMGenericObject>> lschl = new LinkedList<LinkedList<DBMGenericObject>>();

        for (int i = 0; i < lsch.size(); i++) {
            DBMSchema sch = lsch.get(i);
            lschl.add(makeListFromSchema(sch));
        }

        prepareMapping(lschl);
    }

    /********** Methods ***********************************************************************/

    private void prepareMapping(LinkedList<LinkedList<DBMGenericObject>> schl) {
        // Total object count over all lists; it is only the initial capacity of both hashtables.
        int sz = 0;
        for (int i = 0; i < schl.size(); i++) {
            sz = sz + (schl.get(i)).size();
        }
        // With no objects at all the table stays null, and every findMapping returns an empty
        // array.
        if (sz == 0) {
            mappingtable = null;
            return;
        }

        Hashtable<Long, Vector<dicMap>> maptmp = new Hashtable<Long, Vector<dicMap>>(sz);

        // prepare a list of project Id
        for (int i = 0; i < schl.size(); i++) {
            LinkedList<DBMGenericObject> sch = schl.get(i);
            DBMProject prj = null;
            DBMSchema schobj = null;
            int pid = 0, j, k;

            // An empty inner list leaves schobj and prj null and contributes no objects.
            if (sch.size() > 0) {
                schobj = (DBMSchema) sch.get(0);
            }

            if (schobj != null) {
                prj = schobj.getProject();
                for (pid = 0; pid < nbprj; pid++) {
                    DBMProject prj2 = prjlist.get(pid);
                    if (Objects.equals(prj.getName(), prj2.getName()) && Objects.equals(prj.getCreationDate(), prj2.getCreationDate())) {
                        break;
                    }
                }
                if ((pid == nbprj)) {
                    prjlist.add(prj);
                    nbprj++;
                }
            }

            // Starts at 1 because index 0 holds the schema itself.
            for (j = 1; j < sch.size(); j++) {
                DBMGenericObject go = sch.get(j);
                Object[] oid1 = getMappingOID(go);

                // Objects without a MappingOID metaproperty never enter the table, so lookups for
                // them return empty results.
                if (oid1 != null) {

                    // One dicMap per object is shared by all of its OIDs, so one object can sit in
                    // several groups.
                    dicMap map = new dicMap(go, schobj, pid);

                    for (k = 0; k < oid1.length; k++) {
                        long lpid = pid;
                        // Packs the project index into the high 32 bits and the OID into the low
                        // 32, so equal OIDs from different projects land in different groups. For
                        // a non-negative OID 5 and pid 2, the key is (2 << 32) | 5 = 8589934597.
                        Long key = new Long(((((Integer) oid1[k]).intValue() | (lpid << 32))));
                        Vector<dicMap> mapped = maptmp.get(key);
                        if (mapped == null) {
                            mapped = new Vector<dicMap>(); // create a vector of mapped objects
                            // without any other element
                            mapped.add(map);
                            maptmp.put(key, mapped);
                        } else {
                            mapped.add(map);
                        }

                    }
                }
            }
        }

        // update mapped hashtable with all the found mapping
        mappingtable = new Hashtable<dicMap, Vector<dicMap>>(sz);
        // Second pass: every object in a group is mapped to every member of that group, itself
        // included.
        Enumeration<Vector<dicMap>> elems = maptmp.elements();
        while (elems.hasMoreElements()) {

            Vector<dicMap> objects = elems.nextElement();
            int szobj = objects.size();
            dicMap key;
            int i, j;

            // An object already present from another group keeps its vector, so the result is the
            // union of all groups it belongs to.
            for (i = 0; i < szobj; i++) {
                key = objects.get(i);
                Vector<dicMap> mapped = mappingtable.get(key);
                if (mapped == null) {
                    mapped = new Vector<dicMap>(szobj, 1); // create a vector of mapped objects without any other element
                }
                for (j = 0; j < szobj; j++) { // add each mapped object
                    dicMap obj = objects.get(j);
                    // contains relies on dicMap.equals, which compares only the wrapped object, so
                    // an object reached through several shared OIDs is listed once.
                    if (!mapped.contains(obj)) {
                        mapped.add(obj);
                    }
                }
                mappingtable.put(key, mapped);
            }

        }
    }

    /**
     * Make a List of DBMGenericObject from a DBMSchema.
     *
     * @param sch : the DBMSchema
     * @return a List of DBMGenericObject
     */
    private static LinkedList<DBMGenericObject> makeListFromSchema(final DBMSchema sch) {
        // Order matters to prepareMapping: the schema first, then collections, then each data
        // object followed by its roles (relationship types only) and its groups.
        LinkedList<DBMGenericObject> schl = new LinkedList<DBMGenericObject>();

        schl.add(sch);
        for (DBMCollection col = sch.getFirstCollection(); col != null; col = sch.getNextCollection(col)) {
            schl.add(col);
        }
        for (DBMDataObject dob = sch.getFirstDataObject(); dob != null; dob = sch.getNextDataObject(dob)) {
            schl.add(dob);
            // Roles are only reachable through their relationship type, so they are added right
            // after it.
            if (dob.getObjectType() == 12) { // relationship type
                DBMRelationshipType rel = (DBMRelationshipType) dob;

                for (DBMRole rol = rel.getFirstRole(); rol != null; rol = rel.getNextRole(rol)) {
                    schl.add(rol);
                }
            }
            if (dob.getObjectType() == 40) {
            }
            for (DBMGroup gr = dob.getFirstGroup(); gr != null; gr = dob.getNextGroup(gr)) {
                schl.add(gr);
            }
        }
        return schl;
    }

    /**
     * Find all found mapping object for a DBMGenericObject.
     * This includes DBMGenericObject from the same Schema and other Schema.
     *
     * @param go : object whose mapping is wanted
     * @return array of all DBMGenericObject found mapped with this GO
     */
    public DBMGenericObject[] findMapping(DBMGenericObject go) {
        // Returns an empty array rather than null in every no-result case, so callers can iterate
        // without checks.
        if (go == null) {
            return new DBMGenericObject[0];
        }
        if (mappingtable == null) { // no MappingOID at all in any schemas
            return new DBMGenericObject[0];
        }

        // The project comes from the object itself here, while the two-argument overload takes it
        // from the schema.
        DBMProject prj = new DBMProject(go.getProjectIdentifier());
        int pid;
        for (pid = 0; pid < nbprj; pid++) {
            DBMProject prj2 = prjlist.get(pid);
            if (Objects.equals(prj.getName(), prj2.getName()) && Objects.equals(prj.getCreationDate(), prj2.getCreationDate())) {
                break;
            }
        }

        // The probe's schema and project index are ignored by dicMap equality and hashing.
        Vector<dicMap> map = mappingtable.get(new dicMap(go, null, pid));
        if (map == null) { // no MappingOID, return an array of size 0
            return new DBMGenericObject[0];
        }
        int n = 0, i, j;
        // count the mapped objects
        for (i = 0; i < map.size(); i++) {
            n++;
        }
        // create an array with all object pointers
        DBMGenericObject[] res = new DBMGenericObject[n];
        j = 0;
        for (i = 0; i < map.size(); i++) {
            res[j] = map.elementAt(i).object;
            j++;
        }
        return res;
    }

    /**
     * Find all found mapping object for a DBMGenericObject.
     * Only objects of the given schema are returned.
     *
     * @param go  : object whose mapping is wanted
     * @param sch : schema whose mapping is wanted
     * @return array of all DBMGenericObject found mapped with this GO
     */
    public DBMGenericObject[] findMapping(DBMGenericObject go, DBMSchema sch) {
        if (go == null) {
            return new DBMGenericObject[0];
        }
        if (mappingtable == null) { // no oid mapping in any schemas
            return new DBMGenericObject[0];
        }

        int pid;

        // The project is read from sch, which must not be null.
        DBMProject prj = sch.getProject();
        for (pid = 0; pid < nbprj; pid++) {
            DBMProject prj2 = prjlist.get(pid);
            if (Objects.equals(prj.getName(), prj2.getName()) && Objects.equals(prj.getCreationDate(), prj2.getCreationDate())) {
                break;
            }
        }
        Vector<dicMap> map = mappingtable.get(new dicMap(go, null, pid));
        if (map == null) { // no OID mapping, return an array of size 0
            return new DBMGenericObject[0];
        }
        int n = 0, i, j;
        // count the mapped objects of the schema
        for (i = 0; i < map.size(); i++) {
            // Filters on the schema recorded for each object at build time; this is the only place
            // the stored schema is used.
            if (map.elementAt(i).schema.equals(sch)) {
                n++;
            }
        }
        // create an array with all object pointers
        DBMGenericObject[] res = new DBMGenericObject[n];
        j = 0;
        // Same test as the counting pass, so exactly n slots are filled in map order.
        for (i = 0; i < map.size(); i++) {
            if (map.elementAt(i).schema.equals(sch)) {
                res[j] = map.elementAt(i).object;
                j++;
            }
        }
        return res;
    }

    /**
     * Find all found mapping object for a DBMGenericObject.
     * Only objects of the given schema are returned.
     *
     * @param go  : object whose mapping is wanted
     * @param sch : schema whose mapping is wanted
     * @return Vector of all DBMGenericObject found mapped with this GO
     */
    public Vector<DBMGenericObject> findMappingGenericObject(DBMGenericObject go, DBMSchema sch) {
        // findMapping already returns an empty array for a null go, so the null check below
        // changes nothing in the result.
        DBMGenericObject[] map = findMapping(go, sch);
        Vector<DBMGenericObject> mappingGo = new Vector<DBMGenericObject>();
        if (go == null) {
            return mappingGo;
        }
        for (int i = 0; i < map.length; i++) {
            mappingGo.add(map[i]);
        }
        return mappingGo;
    }

    /**
     * Returns the first attribute or pseudo-attribute mapped with att whose owning entity type,
     * reached through nested attribute owners, is ent; null if none.
     */
    public DBMAttribute findMappingAttribute(final DBMDataObject att, final DBMEntityType ent) {
        DBMSchema sch = ent.getSchema();
        Vector<DBMDataObject> lDo = findMappingDataObject(att, sch);
        ListIterator<DBMDataObject> it = lDo.listIterator();
        while (it.hasNext()) {
            DBMDataObject dO = it.next();
            // attribute or pseudo-attribute
            if ((dO.getObjectType() == 7)
                    || (dO.getObjectType() == 6)) {
                DBMEntityType doEnt = getEntityType(dO);
                if (ent.equals(doEnt)) {
                    return (DBMAttribute) dO;
                }
            }
        }
        return null;
    }

    /**
     * Same filter as findMappingAttribute, but collects every match in mapping order.
     */
    public Vector<DBMAttribute> findMappingAttributeList(final DBMDataObject att, final DBMEntityType ent) {
        Vector<DBMAttribute> lAtt = new Vector<DBMAttribute>();
        DBMSchema sch = ent.getSchema();
        Vector<DBMDataObject> lDo = findMappingDataObject(att, sch);
        ListIterator<DBMDataObject> it = lDo.listIterator();
        while (it.hasNext()) {
            DBMDataObject dO = it.next();
            // attribute or pseudo-attribute
            if ((dO.getObjectType() == 7)
                    || (dO.getObjectType() == 6)) {
                DBMEntityType doEnt = getEntityType(dO);
                if (ent.equals(doEnt)) {
                    lAtt.add((DBMAttribute) dO);
                }
            }
        }
        return lAtt;
    }

    /**
     * Walks up attribute owners until it reaches an entity type, so an attribute nested in other
     * attributes resolves to the entity type at the top. Any other object type on the way gives
     * null.
     */
    public static DBMEntityType getEntityType(DBMDataObject dO) {

        switch (dO.getObjectType()) {

            case 11: // entity type
                return (DBMEntityType) dO;


            case 7:
            case 6: // attribute or pseudo-attribute: climb to the owner
                return getEntityType((DBMDataObject) ((DBMAttribute) dO).getAttributeOwner());

            default:
                return null;
        }
    }

    /**
     * Find the first data object found mapped with this GO.
     * Only objects of the given schema are considered.
     *
     * @param go  : object whose mapping is wanted
     * @param sch : schema whose mapping is wanted
     * @return first found data object
     */
    public DBMDataObject findFirstMappingDataObject(DBMGenericObject go, DBMSchema sch) {
        // Only entity types, relationship types, attributes and pseudo-attributes are candidates,
        // because findMappingDataObject keeps only those.
        Vector<DBMDataObject> dOL = findMappingDataObject(go, sch);
        if (dOL.size() > 0) {
            return dOL.get(0);
        }
        return null;
    }


    /**
     * Find all found mapping attributes for a DBMGenericObject.
     * Only objects of the given schema are returned.
     *
     * @param go  : object whose mapping is wanted
     * @param sch : schema whose mapping is wanted
     * @return Vector of all DBMAttribute found mapped with this GO
     */
    public Vector<DBMAttribute> findMappingAttribute(DBMGenericObject go, DBMSchema sch) {
        DBMGenericObject[] map = findMapping(go, sch);
        Vector<DBMAttribute> mappingDo = new Vector<DBMAttribute>();
        if (go == null) {
            return mappingDo;
        }
        for (int i = 0; i < map.length; i++) {
            if (map[i].isAttribute()) {
                mappingDo.add((DBMAttribute) map[i]);
            }
        }
        return mappingDo;
    }

    /**
     * Find the first attribute found mapped with this GO.
     * Only objects of the given schema are considered.
     *
     * @param go  : object whose mapping is wanted
     * @param sch : schema whose mapping is wanted
     * @return first found attribute
     */
    public DBMAttribute findFirstMappingAttribute(DBMGenericObject go, DBMSchema sch) {
        // Returns the first attribute or pseudo-attribute in mapping order, whatever its owner.
        Vector<DBMDataObject> doL = findMappingDataObject(go, sch);
        ListIterator<DBMDataObject> it = doL.listIterator();
        while (it.hasNext()) {
            DBMDataObject dO = it.next();
            // attribute or pseudo-attribute
            if ((dO.getObjectType() == 7)
                    || (dO.getObjectType() == 6)) {
                return (DBMAttribute) dO;
            }
        }
        return null;
    }

    /**
     * Find all found mapping relationshipTypes for a DBMGenericObject.
     * Only objects of the given schema are returned.
     *
     * @param go  : object whose mapping is wanted
     * @param sch : schema whose mapping is wanted
     * @return Vector of all DBMRelationshipType found mapped with this GO
     */
    public Vector<DBMRelationshipType> findMappingRelationshipType(DBMGenericObject go, DBMSchema sch) {
        DBMGenericObject[] map = findMapping(go, sch);
        Vector<DBMRelationshipType> mappingDo = new Vector<DBMRelationshipType>();
        if (go == null) {
            return mappingDo;
        }
        for (int i = 0; i < map.length; i++) {
            if (map[i].isRelationshipType()) {
                mappingDo.add((DBMRelationshipType) map[i]);
            }
        }
        return mappingDo;
    }

    /**
     * Find the first relationship type found mapped with this GO.
     * Only objects of the given schema are considered.
     *
     * @param go  : object whose mapping is wanted
     * @param sch : schema whose mapping is wanted
     * @return first found relationship type
     */
    public DBMRelationshipType findFirstMappingRelationshipType(DBMGenericObject go, DBMSchema sch) {
        Vector<DBMDataObject> doL = findMappingDataObject(go, sch);
        ListIterator<DBMDataObject> it = doL.listIterator();
        while (it.hasNext()) {
            DBMDataObject dO = it.next();
            if (dO.getObjectType() == 12) { // relationship type
                return (DBMRelationshipType) dO;
            }
        }
        return null;
    }

    /**
     * Find the first group found mapped with this GO.
     * Only objects of the given schema are considered.
     *
     * @param go  : object whose mapping is wanted
     * @param sch : schema whose mapping is wanted
     * @return first found group
     */
    public DBMGroup findFirstMappingGroup(DBMGenericObject go, DBMSchema sch) {
        // First group in mapping order, or null when none is mapped.
        Vector<DBMGroup> grL = findMappingGroup(go, sch);
        if (grL.size() > 0) {
            return grL.get(0);
        }
        return null;
    }

    /**
     * Find the first entityType found mapped with this GO.
     *
     * @param go  : object whose mapping is wanted
     * @param sch : schema whose mapping is wanted
     * @return first found entityType
     */
    public DBMEntityType findFirstMappingEntityType(DBMGenericObject go, DBMSchema sch) {
        Vector<DBMDataObject> doL = findMappingDataObject(go, sch);
        ListIterator<DBMDataObject> it = doL.listIterator();
        while (it.hasNext()) {
            DBMDataObject dO = it.next();
            if (dO.getObjectType() == 11) { // entity type
                return (DBMEntityType) dO;
            }
        }
        return null;
    }

    /**
     * Find all found mapping dataobjects for a DBMGenericObject.
     * Only objects of the given schema are returned.
     *
     * @param go  : object whose mapping is wanted
     * @param sch : schema whose mapping is wanted
     * @return Vector of all DBMDataObject found mapped with this GO
     */
    public Vector<DBMDataObject> findMappingDataObject(DBMGenericObject go, DBMSchema sch) {
        Vector<DBMDataObject> mappingDo = new Vector<DBMDataObject>();
        if (go == null) {
            return mappingDo;
        }
        // Objects of other types, such as groups, roles and collections, are dropped here.
        DBMGenericObject[] map = findMapping(go, sch);
        for (int i = 0; i < map.length; i++) {
            // entity types, relationship types, attributes and pseudo-attributes
            if ((map[i].getObjectType() == 11)
                    || (map[i].getObjectType() == 12)
                    || (map[i].getObjectType() == 7)
                    || (map[i].getObjectType() == 6)) {
                mappingDo.add((DBMDataObject) map[i]);
            }
        }
        return mappingDo;
    }

    /**
     * Find all found mapping EntityType for a DBMGenericObject.
     * Only objects of the given schema are returned.
     *
     * @param go  : object whose mapping is wanted
     * @param sch : schema whose mapping is wanted
     * @return Vector of all DBMEntityType found mapped with this GO
     */
    public Vector<DBMEntityType> findMappingEntityType(DBMGenericObject go, DBMSchema sch) {
        DBMGenericObject[] map = findMapping(go, sch);
        Vector<DBMEntityType> mappingDo = new Vector<DBMEntityType>();
        if (go == null) {
            return mappingDo;
        }
        for (int i = 0; i < map.length; i++) {
            if (map[i].getObjectType() == 11) { // entity type
                mappingDo.add((DBMEntityType) map[i]);
            }
        }
        return mappingDo;
    }


    /**
     * Find the DBMEntityType of the schema for specified oid
     */
    public DBMEntityType findFirstMappingEntityType(Object[] mappingOid, DBMSchema sch) { 
        // Ignores the table and project keys: compares raw OID values against every entity type of
        // sch, in schema order, and returns the first one sharing any OID.
        if (mappingOid == null) {
            return null;
        }


        for (DBMEntityType et = sch.getFirstDataObjectEntityType(); et != null; et = sch.getNextDataObjectEntityType(et)) {
            Object[] oid2 = getMappingOID(et);
            if (oid2 != null) {
                for (int k = 0; k < oid2.length; k++) {
                    // Both sides must hold Integer values; the Long wrapping only compares their
                    // int values.
                    Long key = new Long((((Integer) oid2[k]).intValue()));
                    for (int j = 0; j < mappingOid.length; j++) {
                        Long keyMap = new Long((((Integer) mappingOid[j]).intValue()));
                        if (keyMap.equals(key)) {
                            return et;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Find all found mapping groups for a DBMGenericObject.
     * Only objects of the given schema are returned.
     *
     * @param go  : object whose mapping is wanted
     * @param sch : schema whose mapping is wanted
     * @return Vector of all DBMGroup found mapped with this GO
     */
    public Vector<DBMGroup> findMappingGroup(DBMGenericObject go, DBMSchema sch) {
        DBMGenericObject[] map = findMapping(go, sch);
        Vector<DBMGroup> mappingGr = new Vector<DBMGroup>();
        if (go == null) {
            return mappingGr;
        }
        for (int i = 0; i < map.length; i++) {
            if (map[i].getObjectType() == 16) { // group
                mappingGr.add((DBMGroup) map[i]);
            }
        }
        return mappingGr;
    }

    /**
     * Are objects o1 and o2 mapped ?
     *
     * @param o1 : object
     * @param o2 : object
     * @return true if o1 mappedwith o2, false in other cases
     */
    public static boolean areMapped(DBMGenericObject o1, DBMGenericObject o2) {

        // Static and independent of any Mapping table: two objects are mapped when their raw
        // MappingOID lists share a value, whatever their project.
        if ((o1 == null) || (o2 == null)) {
            return false;
        }

        Object[] map1 = getMappingOID(o1);
        if (map1 == null) {
            return false;
        }
        Object[] map2 = getMappingOID(o2);
        if (map2 == null) {
            return false;
        }
        for (int i = 0; i < map1.length; i++) {
            for (int j = 0; j < map2.length; j++) {
                if (map1[i].equals(map2[j])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Get the MappingOID list from a DBMGenericObject
     *
     * @param go : the Generic Object whose oidlist will be returned
     * @return : the oidlist of the Generic Object
     */
    public static Object[] getMappingOID(DBMGenericObject go) {
        return go.getMetaPropertyListValue(MP_MAPPING_OID);
    }

    /**
     * Do both oid lists share at least one oid ?
     * Two null lists are considered as sharing.
     */
    public static boolean haveCommonMappingOid(Object[] oid1, Object[] oid2) {
        // Two null lists count as sharing, while a single null list does not.
        if(oid2 == null && oid1==null){
            return true ;
        }
        if ((oid1 == null) || (oid2 == null)) {
            return false;
        }
        for (int j = 0; j < oid2.length; j++) {
            // Elements of both lists must be Integer, or the cast throws ClassCastException.
            Integer id2 = (Integer) oid2[j];
            for (int k = 0; k < oid1.length; k++) {
                Integer id1 = (Integer) oid1[k];
                if (id1.equals(id2)) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Get the MappingOID list from a DBMGenericObject
     *
     * @param go : the Generic Object whose oidlist will be returned
     * @return a list containings mapping
     */
    public static List<Integer> getListMapping(DBMGenericObject go) {
        // Integer-list view of the same metaproperty that getMappingOID reads as Object[].
        return go.getMetaPropertyIntListValue(MP_MAPPING_OID);
    }

    /**
     * Set a new MappingOID list for a DBMGenericObject
     *
     * @param go         : the DBMGenericObject
     * @param mappingOid : the new list of oid
     */
    public static void setMapping(DBMGenericObject go, Object[] mappingOid) {
        // Replaces the whole list; use updateMapping to merge.
        go.setMetaPropertyListValue(MP_MAPPING_OID, mappingOid);
    }

    /**
     * Create MappingOID property and mapped the object with itself
     *
     * @param go the DBMGenericObject to initialize
     */

    public static void initializeMapping(DBMGenericObject go) {
        // Overwrites any existing list with a single OID equal to the object's own identifier.
        Object[] mapOID = new Object[1];
        mapOID[0] = go.getObjectIdentifier();
        setMapping(go, mapOID);

    }

    /**
     * Mapped the slave object with a master object
     *
     * @param masterGo the DBMGenericObject to initialize mapping
     * @param slaveGo  the DBMGenericObject to map
     */

    public static void updateMapping(DBMGenericObject masterGo, DBMGenericObject slaveGo) {

        // The cast requires the stored list to come back as a Vector; the master's list is
        // extended in place and then written back.
        Vector<Integer> sourceMOID = (Vector<Integer>) getListMapping(masterGo);

        // For a master list [3, 5] and a slave list [5, 8], the master ends as [3, 5, 8]; the
        // slave is left unchanged.
        addUnique(sourceMOID, getListMapping(slaveGo));

        masterGo.setMetaPropertyIntListValue(MP_MAPPING_OID, sourceMOID);
    }

    /**
     * Add slave mapping OID to the master Mapping OID list
     *
     * @param masterOid master Mapping OID list
     * @param slaveOid  slave Mapping OID list
     */
    public static void addUnique(List<Integer> masterOid, List<Integer> slaveOid) {

        // Keeps the master order and appends new slave OIDs in slave order; a value repeated in
        // the slave list is added once. Both lists must be non-null.
        ListIterator<Integer> it = slaveOid.listIterator();

        while (it.hasNext()) {
            Integer oid = it.next();
            if (!masterOid.contains(oid)) {
                masterOid.add(oid);
            }
        }
    }

} // end Mapping
