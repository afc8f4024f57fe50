package backtype.storm.hooks;

import backtype.storm.hooks.info.EmitInfo;

// Told of each emit of the task whose context holds it
public interface ITaskHook {
    /**
     * Runs on the emitting thread before any transfer. An exception stops the emit.
     */
    void emit(EmitInfo info);
}
