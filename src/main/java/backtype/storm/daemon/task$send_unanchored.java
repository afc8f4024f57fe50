/*
 * Sends values on a stream from a task. It builds one tuple stamped with the system context's task
 * id and the stream, and asks the task's tasks-fn for targets. It then calls the executor's
 * transfer-fn once per target with that target, the shared tuple and the overflow buffer. The
 * three-argument form passes a nil buffer.
 */
package backtype.storm.daemon;

import backtype.storm.task.TopologyContext;
import backtype.storm.tuple.TupleImpl;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.List;

// (defn send-unanchored ([task-data stream values overflow-buffer] ...) ([task-data stream values] ...)):
// one tuple, handed to the transfer-fn once for each target task
public final class task$send_unanchored extends AFunction {
    public static final Var sendUnanchoredVar = RT.var("backtype.storm.daemon.task", "send-unanchored");
    public static final Keyword systemContextKeyword = RT.keyword(null, "system-context");
    public static final Keyword tasksFnKeyword = RT.keyword(null, "tasks-fn");
    public static final Keyword executorDataKeyword = RT.keyword(null, "executor-data");
    public static final Keyword transferFnKeyword = RT.keyword(null, "transfer-fn");

    public Object invoke(Object taskData, Object stream, Object values, Object overflowBuffer) {
        TopologyContext context = (TopologyContext) RT.get(taskData, systemContextKeyword);
        IFn transferFn = (IFn) RT.get(RT.get(taskData, executorDataKeyword), transferFnKeyword);
        TupleImpl tuple = new TupleImpl((List<Object>) values, context.getThisTaskId(), (String) stream);
        // Calling tasks-fn also runs the emit hooks, so hooks hear of a send once however many
        // targets it has.
        for (Object target : (Iterable<?>) ((IFn) RT.get(taskData, tasksFnKeyword)).invoke(stream, values)) {
            transferFn.invoke(target, tuple, overflowBuffer);
        }
        return null;
    }

    public Object invoke(Object taskData, Object stream, Object values) {
        // Going through the var means a redefined four-argument send-unanchored is the one used.
        return ((IFn) sendUnanchoredVar.getRawRoot()).invoke(taskData, stream, values, null);
    }
}
