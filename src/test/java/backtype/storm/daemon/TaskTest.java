/*
 * Tests the task namespace from Java by evaluating Clojure in a task-test namespace. Class setup
 * defines a topology with one spout and one bolt whose objects are serialized strings. It also
 * defines record, a transfer-fn that appends each send to the sent atom, and executor, which
 * builds executor data. Each test first clears sent and RecordingHook's seen list, because both
 * outlive a single test.
 */
package backtype.storm.daemon;

import backtype.storm.hooks.ITaskHook;
import backtype.storm.hooks.info.EmitInfo;
import clojure.lang.Compiler;
import clojure.lang.RT;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class TaskTest {
    /**
     * A static nested class, so mk-task can create it by name through its no-argument constructor.
     * It records into a static list because the test never holds the instance.
     */
    public static class RecordingHook implements ITaskHook {
        static final List<EmitInfo> seen = new ArrayList<>();

        public void emit(EmitInfo info) {
            seen.add(info);
        }
    }

    @BeforeClass
    public static void defineExecutor() {
        // Each executor map carries what the task functions read: the conf, the groupers, record
        // as transfer-fn, and a worker. The worker's :system-topology holds the components, while
        // its :topology is empty.
        eval("(ns task-test (:require [backtype.storm.daemon.task :as task])"
            + " (:import [backtype.storm.generated StormTopology ComponentObject] [backtype.storm.task TopologyContext]"
            + " [java.io ByteArrayOutputStream ObjectOutputStream]))"
            + "(def sent (atom []))"
            + "(defn record [target tuple buffer]"
            + "  (swap! sent conj [target (.getSourceTask tuple) (.getSourceStreamId tuple) (vec (.getValues tuple)) buffer]))"
            + "(defn component [object]"
            + "  (let [bytes (ByteArrayOutputStream.)]"
            + "    (with-open [out (ObjectOutputStream. bytes)] (.writeObject out object))"
            + "    (ComponentObject. (.toByteArray bytes))))"
            + "(def topology (StormTopology. {\"words\" (component \"spout-object\")} {\"counter\" (component \"bolt-object\")}))"
            + "(defn executor [component-id conf groupers]"
            + "  {:worker {:topology (StormTopology. {} {}) :system-topology topology} :component-id component-id"
            + "   :storm-conf conf :stream->component->grouper groupers :transfer-fn record})");
    }

    @Before
    public void clearRecords() {
        eval("(reset! sent [])");
        RecordingHook.seen.clear();
    }

    static Object eval(String code) {
        // The in-ns prefix makes each snippet resolve record, sent, executor and the task alias in
        // the test namespace.
        return Compiler.load(new StringReader("(in-ns 'task-test) " + code));
    }

    static String printed(Object value) {
        return RT.printString(value);
    }

    @Test
    public void mkTaskAddsTheConfsHooksAndSendsStartupToEachTarget() {
        // For task 4 of the words spout, with a single __system grouper returning 9, the startup
        // tuple goes to target 9 with source 4 and no buffer.
        Object taskObject = eval("(:object (task/mk-task (executor \"words\""
            + " {\"topology.auto.task.hooks\" [\"backtype.storm.daemon.TaskTest$RecordingHook\"]}"
            + " {\"__system\" {\"acker\" (fn [task-id values] 9)}}) 4))");
        assertEquals("spout-object", taskObject);
        assertEquals("[[9 4 \"__system\" [\"startup\"] nil]]", printed(eval("@sent")));
        // The hook named in the conf saw one emit, the startup send.
        assertEquals(1, RecordingHook.seen.size());
        EmitInfo info = RecordingHook.seen.get(0);
        assertEquals("__system", info.stream);
        assertEquals(4, info.taskId);
        assertEquals("[\"startup\"] [9]", printed(info.values) + " " + printed(info.outTasks));
    }

    @Test
    public void tasksFnGathersEveryGroupersTargets() {
        // Grouper a returns [1 2]; grouper b returns the task id plus the value count, 10 + 2 =
        // 12. The stream "none" has no groupers and gives an empty list.
        Object result = eval("(let [tasks-fn (task/mk-tasks-fn {:executor-data (executor \"words\" {}"
            + "   {\"s\" (array-map \"a\" (fn [task-id values] [1 2]) \"b\" (fn [task-id values] (+ task-id (count values))))})"
            + "  :task-id 10 :user-context (TopologyContext. topology 10)})]"
            + " [(class (tasks-fn \"s\" [\"x\" \"y\"])) (tasks-fn \"s\" [\"x\" \"y\"]) (tasks-fn \"none\" [\"x\"])])");
        // array-map keeps a before b, which fixes the order [1 2 12].
        assertEquals("[java.util.ArrayList [1 2 12] []]", printed(result));
    }

    @Test
    public void taskObjectComesFromASpoutOrABoltAndAnUnknownComponentIsNamed() {
        // counter is a bolt, so the lookup falls through the spouts.
        assertEquals("bolt-object", eval("(:object (task/mk-task-data (executor \"counter\" {} {}) 2))"));
        RuntimeException e = assertThrows(RuntimeException.class,
            () -> eval("(task/mk-task-data (executor \"missing\" {} {}) 2)"));
        // The thrown exception wraps the lookup's error, and the message of that error names the
        // missing id.
        assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains("missing"));
    }

    @Test
    public void applyHooksEvaluatesItsInfoOnceAndOnlyWhenAContextHasHooks() {
        // The first emit runs with no hooks and must leave evaluated at 0. After one hook is added
        // twice, the info form runs once and the hook sees the stream twice.
        Object result = eval("(let [context (TopologyContext. topology 1) evaluated (atom 0) seen (atom [])"
            + "      emit #(task/apply-hooks context .emit"
            + "             (do (swap! evaluated inc) (backtype.storm.hooks.info.EmitInfo. [\"v\"] \"s\" 1 [])))"
            + "      hook (reify backtype.storm.hooks.ITaskHook (emit [_ info] (swap! seen conj (.stream info))))]"
            + "  (emit)"
            + "  (let [before @evaluated]"
            + "    (.addTaskHook context hook) (.addTaskHook context hook) (emit)"
            + "    [before @evaluated @seen]))");
        assertEquals("[0 1 [\"s\" \"s\"]]", printed(result));
    }

    @Test
    public void sendUnanchoredHandsTheOverflowBufferToEachTransfer() {
        // Targets 5 and 6 each get the same tuple from task 3, together with the :buffer value.
        eval("(task/send-unanchored {:system-context (TopologyContext. topology 3) :tasks-fn (fn [stream values] [5 6])"
            + " :executor-data {:transfer-fn record}} \"s\" [\"v\"] :buffer)");
        assertEquals("[[5 3 \"s\" [\"v\"] :buffer] [6 3 \"s\" [\"v\"] :buffer]]", printed(eval("@sent")));
    }
}
