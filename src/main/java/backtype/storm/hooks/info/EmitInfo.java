/*
 * Carries one emit to task hooks as public final fields: the values, stream, emitting task id and
 * target tasks.
 */
package backtype.storm.hooks.info;

import java.util.Collection;
import java.util.List;

// One emit: its values, stream, emitting task and target tasks
public class EmitInfo {
    public final List<Object> values;
    public final String stream;
    public final int taskId;
    /**
     * When built in mk-tasks-fn, this is the same list the emit returns as its targets.
     */
    public final Collection<Integer> outTasks;

    public EmitInfo(List<Object> values, String stream, int taskId, Collection<Integer> outTasks) {
        this.values = values;
        this.stream = stream;
        this.taskId = taskId;
        this.outTasks = outTasks;
    }
}
