/*
 * Reads a JSON array lazily, one item per realized step. Each step advances the parser and ends
 * the seq at END_ARRAY. Otherwise it parses one item with parse* and conses it onto a lazy
 * continuation of the same array.
 */
package org.apache.storm.shade.cheshire;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.LazySeq;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// (defn lazily-parse-array [jp key-fn bd? array-coerce-fn]): the array's items, read from jp as the seq is walked
public final class parse$lazily_parse_array extends AFunction {
    public static final Var parseStarVar = RT.var("org.apache.storm.shade.cheshire.parse", "parse*");
    public static final Var lazilyParseArrayVar = RT.var("org.apache.storm.shade.cheshire.parse", "lazily-parse-array");

    public Object invoke(Object jp, Object keyFn, Object bd, Object arrayCoerceFn) {
        JsonParser parser = (JsonParser) jp;
        // Realizing the seq advances the shared parser. Items must therefore be consumed before
        // anything else reads from that parser, or the two will take each other's tokens.
        return new LazySeq(new AFn() {
            public Object invoke() {
                try {
                    if (parser.nextToken() == JsonToken.END_ARRAY) {
                        return null;
                    }
                } catch (IOException e) {
                    throw Util.sneakyThrow(e);
                }
                Object item = ((IFn) parseStarVar.getRawRoot()).invoke(parser, keyFn, bd, arrayCoerceFn);
                // The rest of the array is read through the var, only when the rest is realized.
                return RT.cons(item, ((IFn) lazilyParseArrayVar.getRawRoot()).invoke(parser, keyFn, bd, arrayCoerceFn));
            }
        });
    }
}
