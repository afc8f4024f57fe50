/*
 * Reads the next top-level JSON value, returning eof when no tokens remain. A top-level array
 * comes back as a lazy seq unless array-coerce-fn is given. Every other value is read eagerly by
 * parse*.
 */
package org.apache.storm.shade.cheshire;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// (defn parse [jp key-fn eof array-coerce-fn]): a top-level array is read lazily unless array-coerce-fn is given
public final class parse$parse extends AFunction {
    public static final Var parseStarVar = RT.var("org.apache.storm.shade.cheshire.parse", "parse*");
    public static final Var lazilyParseArrayVar = RT.var("org.apache.storm.shade.cheshire.parse", "lazily-parse-array");
    public static final Var useBigdecimalsVar = RT.var("org.apache.storm.shade.cheshire.parse", "*use-bigdecimals?*");

    public Object invoke(Object jp, Object keyFn, Object eof, Object arrayCoerceFn) {
        JsonParser parser = (JsonParser) jp;
        JsonToken token;
        try {
            token = parser.nextToken();
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
        if (token == null) {
            return eof;
        }
        // With input [1,2] and no coerce fn the result is lazy. With one, parse-array fills the
        // coerce fn's collection at once.
        Var reader = token == JsonToken.START_ARRAY && arrayCoerceFn == null ? lazilyParseArrayVar : parseStarVar;
        // keyFnOf maps true to keyword, nil or false to identity, and keeps a function as given.
        // *use-bigdecimals?* is read at call time.
        return ((IFn) reader.getRawRoot()).invoke(parser, parse$parse_strict.keyFnOf(keyFn), useBigdecimalsVar.deref(), arrayCoerceFn);
    }
}
