/*
 * Pairs a topology with one task id and keeps a growing list of hooks for that task.
 */
package backtype.storm.task;

import backtype.storm.generated.StormTopology;
import backtype.storm.hooks.ITaskHook;

import java.util.ArrayList;
import java.util.Collection;

// What one task knows of its topology: the topology, its own id and its hooks
public class TopologyContext {
    private final StormTopology topology;
    private final int taskId;
    /**
     * An ArrayList keeps insertion order and allows a hook twice. A hook added twice then sees
     * each emit twice.
     */
    private final Collection<ITaskHook> hooks = new ArrayList<>();

    public TopologyContext(StormTopology topology, int taskId) {
        this.topology = topology;
        this.taskId = taskId;
    }

    public StormTopology getRawTopology() {
        return topology;
    }

    public int getThisTaskId() {
        return taskId;
    }

    public Collection<ITaskHook> getHooks() {
        return hooks;
    }

    public void addTaskHook(ITaskHook hook) {
        hooks.add(hook);
    }
}
