/*
 * Eagerly reads a JSON array whose START_ARRAY is the current token, adding each item parsed by
 * parse* to a starting collection until END_ARRAY.
 */
package org.apache.storm.shade.cheshire;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// (defn parse-array [jp key-fn bd? array-coerce-fn]): jp on START_ARRAY, read up to its END_ARRAY
public final class parse$parse_array extends AFunction {
    public static final Var parseStarVar = RT.var("org.apache.storm.shade.cheshire.parse", "parse*");
    public static final Var conjVar = RT.var("clojure.core", "conj");

    public Object invoke(Object jp, Object keyFn, Object bd, Object arrayCoerceFn) {
        JsonParser parser = (JsonParser) jp;
        try {
            // With array-coerce-fn, the start collection is whatever it returns for the current
            // field name, which is null when the array is not a field's value. Items are added
            // with conj, so a set start collection drops duplicates.
            Object coll = arrayCoerceFn != null
                ? ((IFn) arrayCoerceFn).invoke(parser.currentName())
                : PersistentVector.EMPTY;
            // Each step moves onto the next item's first token, where parse* expects to begin.
            while (parser.nextToken() != JsonToken.END_ARRAY) {
                coll = ((IFn) conjVar.getRawRoot()).invoke(coll,
                    ((IFn) parseStarVar.getRawRoot()).invoke(parser, keyFn, bd, arrayCoerceFn));
            }
            return coll;
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
    }
}
