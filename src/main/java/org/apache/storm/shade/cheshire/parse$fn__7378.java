/*
 * Marks the parse namespace as loaded by commuting conj of its symbol onto the ref held in
 * clojure.core's *loaded-libs*, which require checks before loading again. commute requires a
 * transaction, which the namespace's load provides.
 */
package org.apache.storm.shade.cheshire;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (commute @#'*loaded-libs* conj 'org.apache.storm.shade.cheshire.parse), run by load() in a transaction
public final class parse$fn__7378 extends AFunction {
    public static final Var commuteVar = RT.var("clojure.core", "commute");
    public static final Var derefVar = RT.var("clojure.core", "deref");
    public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    public static final Var conjVar = RT.var("clojure.core", "conj");
    public static final Symbol nsSymbol = Symbol.intern(null, "org.apache.storm.shade.cheshire.parse");

    public Object invoke() {
        return ((IFn) commuteVar.getRawRoot()).invoke(
            ((IFn) derefVar.getRawRoot()).invoke(loadedLibsVar), conjVar.getRawRoot(), nsSymbol);
    }
}
