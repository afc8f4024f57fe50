/*
 * Reports whether a hook collection is empty, as a boxed Boolean that Clojure's truth test reads.
 */
package backtype.storm.daemon;

import clojure.lang.AFunction;

import java.util.Collection;

// (defn hooks-empty? [hooks])
public final class task$hooks_empty_QMARK_ extends AFunction {
    public Object invoke(Object hooks) {
        return ((Collection) hooks).isEmpty() ? Boolean.TRUE : Boolean.FALSE;
    }
}
