/*
 * Assembles the map for one task. It holds the executor data, the task id, a system context over
 * the worker's system topology, and a user context over the worker's topology. It also holds a
 * tasks-fn for routing emits and the component's deserialized object. The map is built before
 * :tasks-fn is added because mk-tasks-fn reads :executor-data, :user-context and :task-id from it.
 */
package backtype.storm.daemon;

import backtype.storm.task.TopologyContext;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// (defn mk-task-data [executor-data task-id]): the task-data map, its :tasks-fn over the map built so far
public final class task$mk_task_data extends AFunction {
    public static final Var systemTopologyContextVar = RT.var("backtype.storm.daemon.task", "system-topology-context");
    public static final Var userTopologyContextVar = RT.var("backtype.storm.daemon.task", "user-topology-context");
    public static final Var mkTasksFnVar = RT.var("backtype.storm.daemon.task", "mk-tasks-fn");
    public static final Var getTaskObjectVar = RT.var("backtype.storm.daemon.task", "get-task-object");
    public static final Keyword workerKeyword = RT.keyword(null, "worker");
    public static final Keyword componentIdKeyword = RT.keyword(null, "component-id");
    public static final Keyword executorDataKeyword = RT.keyword(null, "executor-data");
    public static final Keyword taskIdKeyword = RT.keyword(null, "task-id");
    public static final Keyword systemContextKeyword = RT.keyword(null, "system-context");
    public static final Keyword userContextKeyword = RT.keyword(null, "user-context");
    public static final Keyword tasksFnKeyword = RT.keyword(null, "tasks-fn");
    public static final Keyword objectKeyword = RT.keyword(null, "object");

    public Object invoke(Object executorData, Object taskId) {
        Object worker = RT.get(executorData, workerKeyword);
        // Kept in a local because its raw topology is also where the component object is looked up
        // below.
        TopologyContext systemContext = (TopologyContext) ((IFn) systemTopologyContextVar.getRawRoot()).invoke(worker, executorData, taskId);
        Object taskData = RT.map(
            executorDataKeyword, executorData,
            taskIdKeyword, taskId,
            systemContextKeyword, systemContext,
            userContextKeyword, ((IFn) userTopologyContextVar.getRawRoot()).invoke(worker, executorData, taskId));
        // mk-tasks-fn captures values from this map without :tasks-fn or :object, and it needs
        // neither.
        taskData = RT.assoc(taskData, tasksFnKeyword, ((IFn) mkTasksFnVar.getRawRoot()).invoke(taskData));
        // The object is found by the executor's :component-id in the system topology. An id absent
        // there makes get-task-object throw, so no map is returned.
        return RT.assoc(taskData, objectKeyword, ((IFn) getTaskObjectVar.getRawRoot()).invoke(
            systemContext.getRawTopology(), RT.get(executorData, componentIdKeyword)));
    }
}
