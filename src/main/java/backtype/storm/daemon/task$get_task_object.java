/*
 * Finds a component's serialized bytes by id and reads them back with Java serialization, so each
 * call yields a new instance.
 */
package backtype.storm.daemon;

import backtype.storm.generated.ComponentObject;
import backtype.storm.generated.StormTopology;
import clojure.lang.AFunction;
import clojure.lang.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

// (defn- get-task-object [topology component-id]): a fresh copy of the spout's or bolt's serialized object
public final class task$get_task_object extends AFunction {
    public Object invoke(Object topology, Object componentId) {
        StormTopology stormTopology = (StormTopology) topology;
        ComponentObject object = stormTopology.get_spouts().get(componentId);
        // An id present among both spouts and bolts resolves to the spout.
        if (object == null) {
            object = stormTopology.get_bolts().get(componentId);
        }
        if (object == null) {
            // The message includes the id; the test checks this through mk-task-data.
            throw new RuntimeException("Could not find " + componentId + " in topology");
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(object.get_serialized_java()))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // sneakyThrow rethrows the checked exception unchanged without declaring it.
            throw Util.sneakyThrow(e);
        }
    }
}
