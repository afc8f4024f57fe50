/*
 * Returns a closure that routes one emit. It collects the target task ids from every grouper
 * registered for the stream in the executor's stream->component->grouper map. It then calls emit
 * on each hook of the user context with an EmitInfo and returns the target list. The grouper map,
 * user context and task id are read once, when the closure is made.
 */
package backtype.storm.daemon;

import backtype.storm.hooks.ITaskHook;
import backtype.storm.hooks.info.EmitInfo;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

// (defn mk-tasks-fn [task-data]): (fn [stream values]) giving the target tasks of an emit, after the emit hooks ran
public final class task$mk_tasks_fn extends AFunction {
    public static final Var getContextHooksVar = RT.var("backtype.storm.daemon.task", "get-context-hooks");
    public static final Var hooksEmptyVar = RT.var("backtype.storm.daemon.task", "hooks-empty?");
    public static final Keyword executorDataKeyword = RT.keyword(null, "executor-data");
    public static final Keyword streamComponentGrouperKeyword = RT.keyword(null, "stream->component->grouper");
    public static final Keyword userContextKeyword = RT.keyword(null, "user-context");
    public static final Keyword taskIdKeyword = RT.keyword(null, "task-id");

    public Object invoke(Object taskData) {
        Object streamComponentGrouper = RT.get(RT.get(taskData, executorDataKeyword), streamComponentGrouperKeyword);
        Object userContext = RT.get(taskData, userContextKeyword);
        Object taskId = RT.get(taskData, taskIdKeyword);
        return new AFunction() {
            public Object invoke(Object stream, Object values) {
                ArrayList<Object> outTasks = new ArrayList<>();
                // Groupers are visited in the map's order, which fixes the order of targets. A
                // stream with no entry yields an empty list, and any hooks still run.
                for (ISeq groupers = RT.seq(RT.get(streamComponentGrouper, stream)); groupers != null; groupers = groupers.next()) {
                    // Each entry maps a component to its grouper, which is called with the
                    // emitting task id and the values.
                    Object grouping = ((IFn) ((Map.Entry<?, ?>) groupers.first()).getValue()).invoke(taskId, values);
                    // A grouper may return a collection or a single target. Groupers returning [1
                    // 2] and 12 give [1 2 12].
                    if (grouping instanceof Collection) {
                        outTasks.addAll((Collection<?>) grouping);
                    } else {
                        outTasks.add(grouping);
                    }
                }
                // (apply-hooks user-context .emit (EmitInfo. values stream task-id out-tasks)), expanded
                Object hooks = ((IFn) getContextHooksVar.getRawRoot()).invoke(userContext);
                // The EmitInfo is built only when there is a hook to receive it.
                if (!RT.booleanCast(((IFn) hooksEmptyVar.getRawRoot()).invoke(hooks))) {
                    // Hooks receive the very list that is returned, so a hook that changes it
                    // changes the routing.
                    EmitInfo info = new EmitInfo((List<Object>) values, (String) stream, RT.intCast(taskId), (Collection) outTasks);
                    for (Object hook : (Iterable<?>) hooks) {
                        ((ITaskHook) hook).emit(info);
                    }
                }
                return outTasks;
            }
        };
    }
}
