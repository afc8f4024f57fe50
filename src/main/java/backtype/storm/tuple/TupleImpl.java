package backtype.storm.tuple;

import java.util.List;

// A tuple sent by a task: its values, source task and stream
public class TupleImpl {
    private final List<Object> values;
    private final int taskId;
    private final String streamId;

    /**
     * The values are stored by reference. send-unanchored shares one instance among all targets of
     * a send.
     */
    public TupleImpl(List<Object> values, int taskId, String streamId) {
        this.values = values;
        this.taskId = taskId;
        this.streamId = streamId;
    }

    public List<Object> getValues() {
        return values;
    }

    public int getSourceTask() {
        return taskId;
    }

    public String getSourceStreamId() {
        return streamId;
    }
}
