/*
 * Eagerly reads a JSON object whose START_OBJECT is the current token into a persistent map. Each
 * field name passes through key-fn and each value through parse*.
 */
package org.apache.storm.shade.cheshire;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientMap;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// (defn parse-object [jp key-fn bd? array-coerce-fn]): jp on START_OBJECT, read up to its END_OBJECT
public final class parse$parse_object extends AFunction {
    public static final Var parseStarVar = RT.var("org.apache.storm.shade.cheshire.parse", "parse*");

    public Object invoke(Object jp, Object keyFn, Object bd, Object arrayCoerceFn) {
        JsonParser parser = (JsonParser) jp;
        ITransientMap map = PersistentArrayMap.EMPTY.asTransient();
        try {
            // Each step lands on a FIELD_NAME; the second nextToken moves onto the value's first
            // token for parse*.
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                Object key = ((IFn) keyFn).invoke(parser.currentName());
                parser.nextToken();
                // A transient map is filled and made persistent once at the end. A repeated field
                // name keeps its last value.
                map = map.assoc(key, ((IFn) parseStarVar.getRawRoot()).invoke(parser, keyFn, bd, arrayCoerceFn));
            }
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
        return map.persistent();
    }
}
