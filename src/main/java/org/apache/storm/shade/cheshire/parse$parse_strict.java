package org.apache.storm.shade.cheshire;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

// (defn parse-strict [jp key-fn eof array-coerce-fn]): like parse, with a top-level array read at once
public final class parse$parse_strict extends AFunction {
    public static final Var parseStarVar = RT.var("org.apache.storm.shade.cheshire.parse", "parse*");
    public static final Var useBigdecimalsVar = RT.var("org.apache.storm.shade.cheshire.parse", "*use-bigdecimals?*");
    public static final Var keywordVar = RT.var("clojure.core", "keyword");
    public static final Var identityVar = RT.var("clojure.core", "identity");

    /**
     * Unlike parse, a top-level array goes through parse* and is read whole now, so jp is not
     * needed after this call returns.
     */
    public Object invoke(Object jp, Object keyFn, Object eof, Object arrayCoerceFn) {
        JsonParser parser = (JsonParser) jp;
        try {
            if (parser.nextToken() == null) {
                return eof;
            }
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
        return ((IFn) parseStarVar.getRawRoot()).invoke(parser, keyFnOf(keyFn), useBigdecimalsVar.deref(), arrayCoerceFn);
    }

    // true gives keyword keys, nil or false string keys, a function its own keys
    static Object keyFnOf(Object keyFn) {
        // Only a Boolean true selects keyword. Any other truthy value must itself be callable.
        if (Boolean.TRUE.equals(keyFn)) {
            return keywordVar.getRawRoot();
        }
        // identity leaves keys as the Strings that Jackson reports.
        return RT.booleanCast(keyFn) ? keyFn : identityVar.getRawRoot();
    }
}
