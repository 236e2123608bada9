package com.velvivo.jidbm;

/**
 * Table entry pairing an object with its schema and project index; equality and hashing decide how
 * prepareMapping merges groups.
 */
class dicMap {
    DBMGenericObject object;
    DBMSchema schema;
    int project;

    public dicMap(DBMGenericObject o, DBMSchema s, int p) {
        object = o;
        schema = s;
        project = p;
    }

    /**
     * Equality depends only on the wrapped object, never on schema or project.
     */
    public boolean equals(Object o) {
        dicMap obj = (dicMap) o;
        //Retourne vrai si notre objet et le leur sont identifiés comme identiques
        return (object.equals(obj.object));
    }

    /**
     * Like equality, hashing depends only on the wrapped object.
     */
    public int hashCode() {
        return object.hashCode();
    }
}
