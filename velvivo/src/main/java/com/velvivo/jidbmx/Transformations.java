/*
 * Static helpers that rewrite a DBMSchema in place. transformRelational removes subtypes, complex
 * or many-to-many relationship types, multi-domain roles, multivalued and compound attributes and
 * one-to-many relationship types, then sets key flags and names groups. transformReverseRelational
 * turns referential and equality groups, and link entities, back into relationship types, then
 * drops bare access keys and all collections. Both drivers repeat one pattern: walk the schema,
 * gather candidates into a Vector, then transform each, so no walk runs over a list the
 * transformation is changing. The class keeps no state, and step order matters because later steps
 * read what earlier ones produced.
 */
package com.velvivo.jidbmx;

import com.velvivo.jidbm.DBMAttribute;
import com.velvivo.jidbm.DBMAttributeOwner;
import com.velvivo.jidbm.DBMCollection;
import com.velvivo.jidbm.DBMCompoundAttribute;
import com.velvivo.jidbm.DBMConcreteObject;
import com.velvivo.jidbm.DBMDataObject;
import com.velvivo.jidbm.DBMEntityType;
import com.velvivo.jidbm.DBMGenericObject;
import com.velvivo.jidbm.DBMGroup;
import com.velvivo.jidbm.DBMRelationshipType;
import com.velvivo.jidbm.DBMRole;
import com.velvivo.jidbm.DBMSchema;
import com.velvivo.jidbm.DBMSimpleAttribute;

import java.util.Vector;

/** Contient des méthodes statiques de transformation de schémas
 */
public class Transformations
{
    /** Change le nom de l'objet en remplaçant les caractères spéciaux et les espaces
     * par "_" et en enlevant les accents. */
    public static void changeName(DBMConcreteObject co)
    {
        // Each replaceAll works on the result of the one before, so every listed character is
        // rewritten wherever it occurs and any other character is kept; for example "Prénom
        // (client)" becomes "Prénom__client)", then "Prénom__client_", then "Prenom__client_".
        String name = co.getName();
        // replaceAll takes a regular expression, which is why the double quote, parentheses and
        // brackets are escaped here while plain characters such as space and hyphen are not.
        name = name.replaceAll("\\\"", "_");
        name = name.replaceAll("\'", "_");
        name = name.replaceAll(" ", "_");
        name = name.replaceAll("-", "_");
        name = name.replaceAll("\\(", "_");
        name = name.replaceAll("\\)", "_");
        name = name.replaceAll("\\[", "_");
        name = name.replaceAll("\\]", "_");
        name = name.replaceAll("à", "a");
        name = name.replaceAll("á", "a");
        name = name.replaceAll("â", "a");
        name = name.replaceAll("ã", "a");
        name = name.replaceAll("ä", "a");
        name = name.replaceAll("å", "a");
        // Ligatures expand to two letters, so the name can grow in length.
        name = name.replaceAll("æ", "ae");
        name = name.replaceAll("ç", "c");
        name = name.replaceAll("è", "e");
        name = name.replaceAll("é", "e");
        name = name.replaceAll("ê", "e");
        name = name.replaceAll("ë", "e");
        name = name.replaceAll("ì", "i");
        name = name.replaceAll("í", "i");
        name = name.replaceAll("î", "i");
        name = name.replaceAll("ï", "i");
        name = name.replaceAll("ñ", "n");
        name = name.replaceAll("ò", "o");
        name = name.replaceAll("ó", "o");
        name = name.replaceAll("ô", "o");
        name = name.replaceAll("õ", "o");
        name = name.replaceAll("ö", "o");
        name = name.replaceAll("ù", "u");
        name = name.replaceAll("ú", "u");
        name = name.replaceAll("û", "u");
        name = name.replaceAll("ü", "u");
        name = name.replaceAll("ý", "y");
        name = name.replaceAll("ÿ", "y");
        name = name.replaceAll("À", "A");
        name = name.replaceAll("Á", "A");
        name = name.replaceAll("Â", "A");
        name = name.replaceAll("Ã", "A");
        name = name.replaceAll("Ä", "A");
        name = name.replaceAll("Å", "A");
        name = name.replaceAll("Æ", "AE");
        name = name.replaceAll("Ç", "C");
        name = name.replaceAll("È", "E");
        name = name.replaceAll("É", "E");
        name = name.replaceAll("Ê", "E");
        name = name.replaceAll("Ë", "E");
        name = name.replaceAll("Ì", "I");
        name = name.replaceAll("Í", "I");
        name = name.replaceAll("Î", "I");
        name = name.replaceAll("Ï", "I");
        name = name.replaceAll("Ñ", "N");
        name = name.replaceAll("Ò", "O");
        name = name.replaceAll("Ó", "O");
        name = name.replaceAll("Ô", "O");
        name = name.replaceAll("Õ", "O");
        name = name.replaceAll("Ö", "O");
        name = name.replaceAll("Ù", "U");
        name = name.replaceAll("Ú", "U");
        name = name.replaceAll("Û", "U");
        name = name.replaceAll("Ü", "U");
        name = name.replaceAll("Ý", "Y");
        // The object is renamed even when no character was replaced.
        co.setName(name);
    }


    /** retourne <I>vrai</I> si l'entité doit se faire appliquer une transformation
     * pour la création d'un identifiant technique.
     */
    public static boolean shouldAddTechnicalIdentifier(DBMEntityType ent)
    {
        // An entity that already has a primary identifier never gets a technical one, and one with
        // a cluster always does; both checks come before any role is read.
        if (ent.getPrimaryIdentifier()!=null) return false;
        if (ent.getFirstCluster()!=null) return true;
        // An entity that plays no role and has no cluster gets no technical identifier.
        DBMRole rol = ent.getFirstRole();
        if (rol==null) return false;
        // should starts at 3 and is only ever set to 0 or 1, so the result is false only when ok
        // ends at 0 for some role and at 1 for none.
        short should = 3;
        // Every role is examined; one whose maximum cardinality is not 1 leaves should unchanged.
        for (; rol!=null; rol = ent.getNextRole(rol)) if (rol.getMaximumCardinality()==1)
        { short ok = 1;
            // Only roles whose maximum cardinality is 1 reach this point; ok starts at 1, meaning
            // "needs an identifier", 0 means "does not", and 3 means "this role has no say".
            DBMRelationshipType rel = rol.getRelationshipType();
            if (isOneToMany(rel))
            { DBMRole rol2 = rel.getFirstRole();
                // isOneToMany has confirmed degree 2, so skipping rol from the first role always
                // lands on the other role of the pair.
                if (rol2.equals(rol)) rol2=rel.getNextRole(rol2);
                // When the other side is many, the entity is the "one-to-many" child side, so ok
                // becomes 0; for example a single such role leaves should at 0 and the method
                // returns false.
                if (rol2.getMaximumCardinality()!=1) { ok=0; }
                else if (rol.getMinimumCardinality()==1
                         && rol2.getMinimumCardinality()==0)
                { ok = 0; }
                else if (rol.getMinimumCardinality()==rol2.getMinimumCardinality())
                {
                    // si une entité de rol2 a un identifiant primaire, pas d'identifiant technique
                    for (DBMEntityType et = rol2.getFirstEntityType(); et != null; et = rol2.getNextEntityType(et))
                    { if (et.getPrimaryIdentifier()!=null) ok=0; }
                    // Equal minimum cardinalities with no identified entity on the other side
                    // leave this role neutral; in the remaining case (rol optional, rol2
                    // mandatory), ok stays 1.
                    if (ok==1) ok=3;
                }
            }
            // Once should is 1 no later 0 can lower it, so one role voting 1 makes the result true
            // whatever the other roles say.
            if (ok==1) should=1;
            else if (ok==0 && should!=1) should=0;
        }
        // should is still 3 when every role had maximum cardinality above 1 or voted 3, which also
        // gives true.
        if (should>0) return true;
        return false;
    }
    
    /**
     * Counts the roles of the relationship type, so a type with no role has degree 0.
     */
    public static int getDegree(DBMRelationshipType rel)
    { int res = 0;
        for (DBMRole rol = rel.getFirstRole(); rol != null; rol = rel.getNextRole(rol))
            res++;
        return res;
    }

    /** Retourne un autre GROUP du même objet que orig portant le nom name
     * (sans tenir compte de la casse), null sinon
     */
    public static DBMGroup findGroup(DBMGroup orig, String name)
    {
        // Scans every group of orig's data object, skipping orig itself, so a group never counts
        // as clashing with its own name.
        for (DBMGroup gr = orig.getDataObject().getFirstGroup(); gr!=null;
            gr=orig.getDataObject().getNextGroup(gr))
            if (!orig.equals(gr) && gr.getName().equalsIgnoreCase(name))
                return gr;
        return null;
    }


    /** Renomme le GROUP selon sa fonction et le nom de son objet
     */
    public static void renameGroup(DBMGroup gr)
    {
        // The tests run in a fixed priority, so a group with several functions takes the prefix of
        // the first one that matches; for example a primary identifier that is also an access key
        // becomes "ID".
        String name = "";
        if (gr.isPrimaryIdentifier()) name = "ID";
        else if (gr.isSecondaryIdentifier()) name = "SID";
        else if (gr.isReferentialConstraint()) name = "REF";
        else if (gr.isEqualityConstraint()) name = "EQU";
        else if (gr.isInverseConstraint()) name = "INV";
        else if (gr.isInclusionConstraint()) name = "INC";
        else if (gr.isCoexistence()) name = "COEX";
        else if (gr.isExclusion()) name = "EXCL";
        else if (gr.isAtLeastOne()) name = "AL1";
        else if (gr.isExactlyOne()) name = "EX1";
        else if (gr.isAccessKey()) name = "KEY";
        else if (gr.isGenericConstraint()) name = "CST";
        else if (gr.isUserConstraint()) name = "USR";
        else name = "GR";
        // The object name is appended with no separator; a primary identifier of object CLIENT is
        // named "IDCLIENT".
        name = name+gr.getDataObject().getName();
        // tant qu'on trouve un groupe de ce nom ajouter un chiffre
        DBMGroup gr1 = findGroup(gr, name);
        // Suffixes are added to the unchanged base, never stacked: "IDCLIENT" taken gives
        // "IDCLIENT1", and if that is taken too, "IDCLIENT2".
        String base = name;
        int i = 1;
        while (gr1!=null)
        { name = base+i;
            i++;
            gr1 = findGroup(gr, name);
        }
        // Matching ignores case, so an existing "idclient" forces a suffix just like "IDCLIENT".
        gr.setName(name);
    }


    /**
     * True only for degree 2 with both roles above maximum cardinality 1; a one-to-one or
     * one-to-many type gives false.
     */
    public static boolean isManyToMany(DBMRelationshipType rel)
    { boolean res = false;
        if (getDegree(rel)==2)
        { DBMRole rol = rel.getFirstRole();
            if (rol.getMaximumCardinality()>1)
            { rol = rel.getNextRole(rol);
                if (rol.getMaximumCardinality()>1) res=true;
            }
        }
        return res;
    }


    /**
     * Same test as isOneToMany plus a check for attributes; a one-to-one type also passes, since
     * only one role needs maximum cardinality 1.
     */
    public static boolean isOneToManyWithoutAttribute(DBMRelationshipType rel)
    {
        if (getDegree(rel)!=2) return false;
        if (rel.getFirstAttribute()!=null) return false;
        DBMRole r1 = rel.getFirstRole();
        DBMRole r2 = rel.getNextRole(r1);
        // False only when both roles are many-valued.
        if (r1.getMaximumCardinality() != 1 && r2.getMaximumCardinality() != 1) return false;
        else return true;
    }


    /**
     * Degree 2 is checked first, so r1 and r2 are both non-null when their cardinalities are read.
     */
    public static boolean isOneToMany(DBMRelationshipType rel)
    { if (getDegree(rel)!=2) return false;
        DBMRole r1 = rel.getFirstRole();
        DBMRole r2 = rel.getNextRole(r1);
        if (r1.getMaximumCardinality() != 1 && r2.getMaximumCardinality() != 1) return false;
        else return true;
    }
    
    
    /**
     * True only when the entity plays exactly two roles and both have maximum cardinality 1; a
     * first role that is many, a second such role, or a third role each give false.
     */
    public static boolean playTwoOneRole(DBMEntityType ent)
    { DBMRole rol = ent.getFirstRole();
        if (rol != null)
        {   if (rol.getMaximumCardinality()==1)
            {   DBMRole rol1 = ent.getNextRole(rol);
                if (rol1 != null)
                {   if (rol1.getMaximumCardinality()==1)
                    {   if (ent.getNextRole(rol1)!=null)
                            return false;
                        else return true;
                    }
                    else return false;
                } else return false;
            } else return false;
        } else return false;
    }



    /**
     * Groups that are not access keys always give false.
     */
    public static boolean isPrefixAccessKey(DBMGroup gr)
    {   if (gr.isAccessKey())
        {   DBMDataObject dto = gr.getDataObject();
            for (DBMGroup gr2 = dto.getFirstAccessKey(); gr2!=null;
            gr2=dto.getNextAccessKey(gr2))
            {   if (gr2.equals(gr)) continue;
                // isPrefix(gr2, gr) asks whether gr's components begin gr2, so gr is flagged when
                // it is a leading part of another access key; two keys with identical components
                // flag each other.
                if (isPrefix(gr2, gr)) return true;
            }
        }
        return false;
    }

    /** Retourne vrai si les composantes de gr2 forment, dans le même ordre,
    * le début des composantes de gr1
    */
    public static boolean isPrefix(DBMGroup gr1, DBMGroup gr2)
    {
        // Both component lists advance in step until one ends or a pair differs.
        DBMGenericObject go1 = gr1.getFirstComponent();
        DBMGenericObject go2 = gr2.getFirstComponent();
        while (go1!=null && go2!=null)
        {   if (!go1.equals(go2)) break;
            else {  go1 = gr1.getNextComponent(go1);
                go2 = gr2.getNextComponent(go2);
            }
        }
        // Success means gr2 ran out: (A,B) is a prefix of (A,B,C), (A,C) is not because the walk
        // stops at C, and an empty gr2 is a prefix of anything.
        if (go2==null) return true; else return false;
    }


    /** Retourne vrai si le ROLE a plusieurs domaines */
    public static boolean isMultiDomain(DBMRole rol)
    { boolean res = false;
        // Counts the entity types attached to the role; more than one makes it multi-domain.
        int nbr = 0;
        for (DBMEntityType ent = rol.getFirstEntityType(); ent!=null; ent = rol.getNextEntityType(ent))
            nbr++;
        if (nbr>1) res = true;
        return res;
    }


    public static void transformRelational(DBMSchema sch)
    {
        //// TRANSFORMATIONS PRÉLIMINAIRES
        // transformation en association des SUBTYPE
        Vector<DBMEntityType> listEnt = new Vector<>();
        // Every entity type with a cluster is listed first and then transformed, since the
        // transformation adds relationship types to the schema.
        DBMEntityType ent;
        for (ent = sch.getFirstDataObjectEntityType(); ent!=null;
        ent=sch.getNextDataObjectEntityType(ent))
            if (ent.getFirstCluster()!=null) listEnt.add(ent);
        for (int i=0; i<listEnt.size(); i++)
        {   listEnt.get(i).transformSubTypeIntoRelationshipType(false);
        }
        
        // transformation en entité type des assos avec attribut, PU,
        // degré>2 ou n-n
        Vector<DBMRelationshipType> listRel = new Vector<>();
        // A relationship type is turned into an entity type when it has an attribute or a
        // processing unit, degree above 2, or two many-valued roles.
        DBMRelationshipType rel;
        for (rel = sch.getFirstDataObjectRelationshipType(); rel!=null;
        rel=sch.getNextDataObjectRelationshipType(rel))
            if (rel.getFirstAttribute()!=null || rel.getFirstProcessingUnit()!=null
                || getDegree(rel)>2 || isManyToMany(rel))
                listRel.add(rel);
        for (int i=0; i<listRel.size(); i++)
            listRel.get(i).transformIntoEntityType(false);
            
        // rôles à plusieurs domaines
        Vector<DBMRole> listRol = new Vector<>();
        // Roles are checked after the previous step, so relationship types created there are also
        // scanned.
        for (rel = sch.getFirstDataObjectRelationshipType(); rel!=null;
        rel=sch.getNextDataObjectRelationshipType(rel))
        {   for (DBMRole rol = rel.getFirstRole(); rol!=null;
            rol=rel.getNextRole(rol))
                if (isMultiDomain(rol)) listRol.add(rol);
        }
        for (int i=0; i<listRol.size(); i++)
            listRol.get(i).transformIntoRelationshipType(false);
        
        // attributs unions matérialisés
        Vector<DBMSimpleAttribute> listSiAtt = new Vector<>();
        // Simple attributes of type 'U' are materialized before the multivalued attributes are
        // handled.
        DBMSimpleAttribute siAtt;
        for (siAtt = sch.getFirstDataObjectSimpleAttribute(); siAtt!=null;
        siAtt=sch.getNextDataObjectSimpleAttribute(siAtt))
            if (siAtt.getType()=='U') listSiAtt.add(siAtt);
        for (int i=0; i<listSiAtt.size(); i++)
            listSiAtt.get(i).materializeAttribute(false);
            
        // simples de card max entre 2 et 5
        boolean transfo = true;
        // The loop repeats while a pass changed the schema, since splitting or disaggregating can
        // create new multivalued or compound attributes; it stops after a pass that changes
        // nothing.
        while (transfo)
        {   transfo = false;
            listSiAtt = new Vector<>();
            for (siAtt = sch.getFirstDataObjectSimpleAttribute(); siAtt!=null;
            siAtt=sch.getNextDataObjectSimpleAttribute(siAtt))
                if (siAtt.getMaximumCardinality()>1 && siAtt.getMaximumCardinality()<=5)
                    listSiAtt.add(siAtt);
            // les éclater
            for (int i=0; i<listSiAtt.size(); i++)
            {   DBMAttributeOwner ao =
                    (DBMAttributeOwner)listSiAtt.get(i).getAttributeOwner();
                    // The owner and object identifier are saved before the transformation, so they
                    // can still be used to see whether the attribute was removed.
                    int oid = listSiAtt.get(i).getObjectIdentifier();
                listSiAtt.get(i).transformMultivaluedIntoAttributeList(false);
                // si l'ao n'a plus l'attribut éclaté, on boucle
                boolean find = false;
                for (siAtt = ao.getFirstAttributeSimpleAttribute(); siAtt!=null;
                siAtt=ao.getNextAttributeSimpleAttribute(siAtt))
                    if (siAtt.getObjectIdentifier()==oid)
                        { find=true; break; }
                // A missing identifier means the attribute was split, which counts as a change and
                // causes another pass.
                if (!find) transfo = true;
            }
            // attributs multivalués restants en entités
            Vector<DBMAttribute> listAtt = new Vector<>();
            // Any attribute of object type 6 or 7 still above maximum cardinality 1 after
            // splitting, including those above 5, becomes an entity type.
            DBMDataObject dto;
            for (dto = sch.getFirstDataObject(); dto!=null;
            dto=sch.getNextDataObject(dto))
                if (dto.getObjectType()==6
                || dto.getObjectType()==7)
                {   DBMAttribute att = (DBMAttribute)dto;
                    if (att.getMaximumCardinality()>1)
                        listAtt.add((DBMAttribute)dto);
                }
            // A non-null result means an entity type was created, which counts as a change.
            for (int i=0; i<listAtt.size(); i++)
                if (listAtt.get(i).transformIntoEntityType(false)!=null)
                    transfo = true;
            // désagréger les attributs composés
            Vector<DBMCompoundAttribute> listCoAtt = new Vector<>();
            // Every compound attribute is listed, whatever its cardinality.
            DBMCompoundAttribute coAtt;
            for (coAtt = sch.getFirstDataObjectCompoundAttribute(); coAtt!=null;
            coAtt=sch.getNextDataObjectCompoundAttribute(coAtt))
                listCoAtt.add(coAtt);
            for (int i=0; i<listCoAtt.size(); i++)
            {   DBMAttributeOwner ao = 
                    (DBMAttributeOwner)listCoAtt.get(i).getAttributeOwner();
                    // As for simple attributes, the owner and identifier are taken before
                    // disaggregate so its removal can be detected.
                    int oid = listCoAtt.get(i).getObjectIdentifier();
                listCoAtt.get(i).disaggregate(false);
                // si l'ao n'a plus l'éclaté, on boucle
                boolean find = false;
                for (coAtt = ao.getFirstAttributeCompoundAttribute(); coAtt!=null;
                coAtt=ao.getNextAttributeCompoundAttribute(coAtt))
                    if (coAtt.getObjectIdentifier()==oid)
                        { find=true; break; }
                if (!find) transfo = true;
            }
        }
        
        // assos de n-1 en attributs
        listRel = new Vector<>();
        // Remaining two-role relationship types without attributes and with at least one role of
        // maximum cardinality 1 become attributes.
        for (rel = sch.getFirstDataObjectRelationshipType(); rel!=null;
        rel=sch.getNextDataObjectRelationshipType(rel))
            if (isOneToManyWithoutAttribute(rel))
                listRel.add(rel);
        for (int i=0; i<listRel.size(); i++)
            listRel.get(i).transformIntoAttribute(false, false);

        // entités qui doivent recevoir un identifiant technique
        listEnt = new Vector<>();
        // Candidates are chosen after all earlier steps, so shouldAddTechnicalIdentifier sees the
        // final roles and clusters.
        for (ent = sch.getFirstDataObjectEntityType(); ent!=null;
        ent=sch.getNextDataObjectEntityType(ent))
            if (shouldAddTechnicalIdentifier(ent))
                listEnt.add(ent);
        
        // ajout des identifiants techniques
        for (int i=0; i<listEnt.size(); i++)
        {   listEnt.get(i).addTechnicalIdentifier(false);
        }
        
        // et refaire les assos de n-1 en attributs
        listRel = new Vector<>();
        // The same test is run again so any relationship type that still qualifies once the
        // technical identifiers exist is also turned into attributes.
        for (rel = sch.getFirstDataObjectRelationshipType(); rel!=null;
        rel=sch.getNextDataObjectRelationshipType(rel))
            if (isOneToManyWithoutAttribute(rel))
                listRel.add(rel);
        for (int i=0; i<listRel.size(); i++)
        {   listRel.get(i).transformIntoAttribute(false, false);
        }
        
        // activer la fonction 64 des identifiants et contraintes référentielles ou d'égalité
        Vector<DBMGroup> listGr = new Vector<>();
        // Only groups of objects of type 11 get the KEY_GR flag.
        DBMDataObject dto;
        for (dto = sch.getFirstDataObject(); dto!=null; dto=sch.getNextDataObject(dto))
            if (dto.getObjectType()==11)
                for (DBMGroup gr = dto.getFirstGroup(); gr!=null;
                    gr=dto.getNextGroup(gr))
                    if (gr.isPrimaryIdentifier() || gr.isSecondaryIdentifier()
                        || gr.isReferentialConstraint() || gr.isEqualityConstraint())
                        listGr.add(gr);
        // This runs before the next step so that flags on prefix access keys can then be cleared.
        for (int i=0; i<listGr.size(); i++)
            listGr.get(i).setFunctionConstant(
            DBMGroup.KEY_GR, true);
            
        // la désactiver pour les clés d'accès qui sont préfixes d'une autre clé d'accès
        listGr = new Vector<>();
        // Prefix access keys lose KEY_GR after it was set above, so the clearing wins for groups
        // caught by both steps.
        for (dto = sch.getFirstDataObject(); dto!=null; dto=sch.getNextDataObject(dto))
            if (dto.getObjectType()==11)
                for (DBMGroup gr = dto.getFirstGroup(); gr!=null;
                    gr=dto.getNextGroup(gr))
                    if (isPrefixAccessKey(gr))
                        listGr.add(gr);
        for (int i=0; i<listGr.size(); i++)
            listGr.get(i).setFunctionConstant(
            DBMGroup.KEY_GR, false);


        // nettoyer les noms des objets et de leurs groupes
        Vector<DBMConcreteObject> listCo = new Vector<>();
        // Objects of type 7 or 11 are cleaned, and for type 11 their groups as well.
        for (dto = sch.getFirstDataObject(); dto!=null; dto=sch.getNextDataObject(dto))
            if (dto.getObjectType()==11
                || dto.getObjectType()==7)
                    { listCo.add(dto);
                if (dto.getObjectType()==11)
                    for (DBMGroup gr = dto.getFirstGroup(); gr!=null;
                        gr=dto.getNextGroup(gr))
                        listCo.add(gr);
            }
        // Names are cleaned before groups are renamed, so group names built from type 11 object
        // names use the cleaned form.
        for (int i=0; i<listCo.size(); i++)
            changeName(listCo.get(i));

        // nommer les groupes
        listGr = new Vector<>();
        // Groups of object types 11, 12 and 6 are renamed, one at a time in list order.
        for (dto = sch.getFirstDataObject(); dto!=null; dto=sch.getNextDataObject(dto))
            if (dto.getObjectType()==11
                || dto.getObjectType()==12
                || dto.getObjectType()==6)
                for (DBMGroup gr = dto.getFirstGroup(); gr!=null;
                    gr=dto.getNextGroup(gr))
                    listGr.add(gr);
        // Each rename checks against the current names of sibling groups, including those already
        // renamed, so duplicates get a numeric suffix.
        for (int i=0; i<listGr.size(); i++)
            renameGroup(listGr.get(i));
    }


    
    public static void transformReverseRelational(DBMSchema sch)
    {
        // contraintes référentielles et d'égalité en associations
        boolean transfo = true;
        // Transforming a group can change the schema, so the scan repeats until a pass makes no
        // relationship type.
        while (transfo)
        {   transfo = false;
            // The list is rebuilt on each pass from the schema's current state.
            Vector<DBMGroup> listGr = new Vector<>();
            DBMEntityType ent;
            for (ent = sch.getFirstDataObjectEntityType(); ent!=null; ent=sch.getNextDataObjectEntityType(ent))
                for (DBMGroup gr = ent.getFirstGroup(); gr!=null;
                    gr=ent.getNextGroup(gr))
                    if (gr.isReferentialConstraint() || gr.isEqualityConstraint())
                        listGr.add(gr);
            
            // A non-null result means a relationship type was made, which asks for another pass.
            for (int i=0; i<listGr.size(); i++)
            if (listGr.get(i).transformIntoRelationshipType(false)!=null) transfo=true;
        }
        
        // entités sans attributs qui jouent exactement deux rôles de card max 1
        Vector<DBMEntityType> listEnt = new Vector<>();
        // Only entity types with no attribute are considered, and only those that play exactly two
        // roles of maximum cardinality 1.
        DBMEntityType ent;
        for (ent = sch.getFirstDataObjectEntityType(); ent!=null;
        ent=sch.getNextDataObjectEntityType(ent))
        {   if (ent.getFirstAttribute()==null)
            {   if (playTwoOneRole(ent)) listEnt.add(ent);
            }
        }
        // These entity types are turned into relationship types after the referential and equality
        // groups have already become associations.
        for (int i=0; i<listEnt.size(); i++)
            listEnt.get(i).transformIntoRelationshipType(false);
            
            
        // retirer la fonction 64 des clés d'accès et noter les groupes sans autre fonction
        Vector<DBMGroup> listGr = new Vector<>();
        // Access keys of every data object are listed, whatever the object type.
        for (DBMDataObject dto = sch.getFirstDataObject(); dto!=null;
            dto=sch.getNextDataObject(dto))
            for (DBMGroup gr = dto.getFirstGroup(); gr!=null; gr=dto.getNextGroup(gr))
                if (gr.isAccessKey())
                    listGr.add(gr);
        // Groups left with none of the functions tested below are kept here for deletion.
        Vector<DBMGroup> listToDelGr = new Vector<>();
        for (int i=0; i<listGr.size(); i++)
        {   DBMGroup gr = listGr.get(i);
            listGr.get(i).setFunctionConstant(
            DBMGroup.KEY_GR, false);
            // The list of functions does not include access key, so a group whose only function
            // was access key is deleted.
            if (!gr.isAtLeastOne() && !gr.isCoexistence() && !gr.isEqualityConstraint()
               && !gr.isExactlyOne() && !gr.isExclusion() && !gr.isGenericConstraint()
               && !gr.isIdentifier() && !gr.isInclusionConstraint()
               && !gr.isInverseConstraint() && !gr.isReferentialConstraint()
               && !gr.isUserConstraint())
                listToDelGr.add(gr);
        }
        
        // les delete
        for (int i=listToDelGr.size()-1; i>=0; i--)
            listToDelGr.get(i).deleteGroup();

        // supprimer toutes les collections
        Vector<DBMCollection> listCol = new Vector<>();
        // Every collection is listed first and deleted only after the whole scan, in reverse
        // order.
        for (DBMCollection col = sch.getFirstCollection(); col!=null;
        col=sch.getNextCollection(col))
            listCol.add(col);
        for (int i=listCol.size()-1; i>=0; i--)
            listCol.get(i).deleteCollection();
    }
}
