/*
 * Makes the context of task tid over the worker's :topology. mk-task-data keeps it as the user
 * context, the one that carries hooks.
 */
package backtype.storm.daemon;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// (defn user-topology-context [worker executor-data tid]): the context of task tid over the worker's :topology
public final class task$user_topology_context extends AFunction {
    public static final Var mkTopologyContextBuilderVar = RT.var("backtype.storm.daemon.task", "mk-topology-context-builder");
    public static final Keyword topologyKeyword = RT.keyword(null, "topology");

    public Object invoke(Object worker, Object executorData, Object tid) {
        Object builder = ((IFn) mkTopologyContextBuilderVar.getRawRoot()).invoke(
            worker, executorData, RT.get(worker, topologyKeyword));
        // Every call builds a new context with an empty hook list, so contexts never share hooks.
        return ((IFn) builder).invoke(tid);
    }
}
