package backtype.storm.daemon;

import backtype.storm.generated.StormTopology;
import backtype.storm.task.TopologyContext;
import clojure.lang.AFunction;
import clojure.lang.RT;

// (defn mk-topology-context-builder [worker executor-data topology]): a function of a task id to its context
public final class task$mk_topology_context_builder extends AFunction {
    public Object invoke(Object worker, Object executorData, Object topology) {
        // worker and executorData go unused. Every call of the returned function makes a new
        // context with an empty hook list.
        return new AFunction() {
            public Object invoke(Object taskId) {
                return new TopologyContext((StormTopology) topology, RT.intCast(taskId));
            }
        };
    }
}
