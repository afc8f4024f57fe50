/*
 * Creates a ready task in three steps. It builds the task map via mk-task-data, then instantiates
 * every class named under topology.auto.task.hooks in the storm conf and adds it to the map's user
 * context. Finally it emits a startup tuple on the __system stream and returns the map.
 */
package backtype.storm.daemon;

import backtype.storm.hooks.ITaskHook;
import backtype.storm.task.TopologyContext;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

// (defn mk-task [executor-data task-id]): the task data, its conf's hooks added, after its startup emit
public final class task$mk_task extends AFunction {
    public static final Var mkTaskDataVar = RT.var("backtype.storm.daemon.task", "mk-task-data");
    public static final Var sendUnanchoredVar = RT.var("backtype.storm.daemon.task", "send-unanchored");
    public static final Keyword stormConfKeyword = RT.keyword(null, "storm-conf");
    public static final Keyword userContextKeyword = RT.keyword(null, "user-context");

    public Object invoke(Object executorData, Object taskId) {
        Object taskData = ((IFn) mkTaskDataVar.getRawRoot()).invoke(executorData, taskId);
        TopologyContext userContext = (TopologyContext) RT.get(taskData, userContextKeyword);
        Object hookClasses = RT.get(RT.get(executorData, stormConfKeyword), "topology.auto.task.hooks");
        try {
            // Hooks go in before the startup send, so they see that emit. A nil or empty list adds
            // no hooks.
            for (ISeq klass = RT.seq(hookClasses); klass != null; klass = klass.next()) {
                // Each class needs an accessible no-argument constructor. One that is not an
                // ITaskHook fails the cast.
                userContext.addTaskHook((ITaskHook) Class.forName((String) klass.first()).getDeclaredConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as an unknown class name, are rethrown unchecked.
            throw Util.sneakyThrow(e);
        }
        ((IFn) sendUnanchoredVar.getRawRoot()).invoke(taskData, "__system", RT.vector("startup"));
        return taskData;
    }
}
