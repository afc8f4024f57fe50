/*
 * A macro that returns its argument with :tag metadata naming the JsonParser class. This lets
 * calls on that form resolve without reflection.
 */
package org.apache.storm.shade.cheshire;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (defmacro ^:private tag [obj]): obj with :tag metadata naming JsonParser
public final class parse$tag extends AFunction {
    public static final Var varyMetaVar = RT.var("clojure.core", "vary-meta");
    public static final Var assocVar = RT.var("clojure.core", "assoc");
    public static final Keyword tagKeyword = RT.keyword(null, "tag");
    public static final Symbol jsonParserSymbol = Symbol.intern(null, "com.fasterxml.jackson.core.JsonParser");

    /**
     * form and env are the implicit macro arguments. obj must be a form that can carry metadata,
     * such as a symbol.
     */
    public Object invoke(Object form, Object env, Object obj) {
        return ((IFn) varyMetaVar.getRawRoot()).invoke(obj, assocVar.getRawRoot(), tagKeyword, jsonParserSymbol);
    }
}
