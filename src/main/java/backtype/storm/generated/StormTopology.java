/*
 * Holds a topology's components in two maps keyed by component id, one for spouts and one for
 * bolts; get-task-object searches the spouts first.
 */
package backtype.storm.generated;

import java.util.Map;

// A topology's spouts and bolts, each by component id
public class StormTopology {
    private final Map<String, ComponentObject> spouts;
    private final Map<String, ComponentObject> bolts;

    public StormTopology(Map<String, ComponentObject> spouts, Map<String, ComponentObject> bolts) {
        this.spouts = spouts;
        this.bolts = bolts;
    }

    /**
     * The getters return the stored maps themselves.
     */
    public Map<String, ComponentObject> get_spouts() {
        return spouts;
    }

    public Map<String, ComponentObject> get_bolts() {
        return bolts;
    }
}
