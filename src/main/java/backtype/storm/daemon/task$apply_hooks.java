/*
 * Builds the form that apply-hooks expands to. The form fetches the context's hooks and does
 * nothing when there are none. Otherwise it evaluates the info form once and calls the given
 * method on every hook with that value. Only the form is built here; nothing runs until the
 * caller's code evaluates the expansion.
 */
package backtype.storm.daemon;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;

// (defmacro apply-hooks [topology-context method-sym info-form]):
// (let [hooks (get-context-hooks topology-context)]
//   (when-not (hooks-empty? hooks)
//     (let [info info-form] (doseq [hook hooks] (method-sym hook info)))))
public final class task$apply_hooks extends AFunction {
    public static final Symbol letSymbol = Symbol.intern("clojure.core", "let");
    public static final Symbol whenNotSymbol = Symbol.intern("clojure.core", "when-not");
    public static final Symbol doseqSymbol = Symbol.intern("clojure.core", "doseq");
    public static final Symbol getContextHooksSymbol = Symbol.intern("backtype.storm.daemon.task", "get-context-hooks");
    public static final Symbol hooksEmptySymbol = Symbol.intern("backtype.storm.daemon.task", "hooks-empty?");
    public static final Symbol hooksSymbol = Symbol.intern(null, "hooks__4299__auto__");
    public static final Symbol infoSymbol = Symbol.intern(null, "info__4300__auto__");
    public static final Symbol hookSymbol = Symbol.intern(null, "hook__4301__auto__");

    /**
     * form and env are the implicit macro arguments. The other three arrive unevaluated and are
     * spliced in as they stand, so topology-context is evaluated once, in the outer let.
     */
    public Object invoke(Object form, Object env, Object topologyContext, Object methodSym, Object infoForm) {
        // The when-not wraps the inner let, so info-form is skipped entirely when there are no
        // hooks. When there are hooks, it is evaluated once rather than once per hook, as the test
        // checks.
        return RT.list(letSymbol, RT.vector(hooksSymbol, RT.list(getContextHooksSymbol, topologyContext)),
            RT.list(whenNotSymbol, RT.list(hooksEmptySymbol, hooksSymbol),
                RT.list(letSymbol, RT.vector(infoSymbol, infoForm),
                    RT.list(doseqSymbol, RT.vector(hookSymbol, hooksSymbol),
                        RT.list(methodSym, hookSymbol, infoSymbol)))));
    }
}
