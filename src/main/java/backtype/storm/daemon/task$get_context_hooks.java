/*
 * Returns the context's live hook list, the same collection that addTaskHook appends to.
 */
package backtype.storm.daemon;

import backtype.storm.task.TopologyContext;
import clojure.lang.AFunction;

// (defn get-context-hooks [context])
public final class task$get_context_hooks extends AFunction {
    public Object invoke(Object context) {
        return ((TopologyContext) context).getHooks();
    }
}
