/*
 * Loads the backtype.storm.daemon.task namespace into the Clojure runtime when this class
 * initializes. __init0 interns the namespace's Vars and builds a metadata map for each one. load
 * then makes the namespace current, runs its loading steps, and binds each Var's root to a
 * function object. The static fields are state shared between the two: __init0 writes them and
 * load reads them, so __init0 must run first. The static block enforces that order and wraps load
 * in a namespace and class-loader binding that is popped afterwards.
 */
package backtype.storm.daemon;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class task__init
{
    /**
     * Resolved clojure.core/in-ns; load calls its root function with the task namespace symbol.
     */
    public static Var inNsVar;
    public static AFn taskNamespaceSymbol;
    public static AFn clojureCoreSymbol;
    public static Var mkTopologyContextBuilderVar;
    /**
     * The :file, :column and :line keywords and the column value are shared by every metadata map
     * built in __init0 rather than rebuilt per Var.
     */
    public static Keyword fileKeyword;
    public static Keyword columnKeyword;
    public static Object columnValue;
    public static Keyword lineKeyword;
    public static Object mkTopologyContextBuilderLine;
    public static Keyword arglistsKeyword;
    public static Object mkTopologyContextBuilderArglists;
    public static AFn mkTopologyContextBuilderMeta;
    public static Var systemTopologyContextVar;
    public static Object systemTopologyContextLine;
    public static Object systemTopologyContextArglists;
    public static AFn systemTopologyContextMeta;
    public static Var userTopologyContextVar;
    public static Object userTopologyContextLine;
    public static Object userTopologyContextArglists;
    public static AFn userTopologyContextMeta;
    public static Var getTaskObjectVar;
    public static Object getTaskObjectLine;
    public static Object getTaskObjectArglists;
    /**
     * Used only in getTaskObjectMeta, which makes get-task-object the one Var here marked private.
     */
    public static Keyword privateKeyword;
    public static AFn getTaskObjectMeta;
    public static Var getContextHooksVar;
    public static Object getContextHooksLine;
    public static Object getContextHooksArglists;
    public static AFn getContextHooksMeta;
    public static Var hooksEmptyVar;
    public static Object hooksEmptyLine;
    public static Object hooksEmptyArglists;
    public static AFn hooksEmptyMeta;
    public static Var applyHooksVar;
    public static Object applyHooksLine;
    public static Object applyHooksArglists;
    public static AFn applyHooksMeta;
    /**
     * The arglists for send-unanchored hold two arities, so its metadata lists both argument
     * vectors.
     */
    public static Var sendUnanchoredVar;
    public static Object sendUnanchoredLine;
    public static Object sendUnanchoredArglists;
    public static AFn sendUnanchoredMeta;
    public static Var mkTasksFnVar;
    public static Object mkTasksFnLine;
    public static Object mkTasksFnArglists;
    public static AFn mkTasksFnMeta;
    public static Var mkTaskDataVar;
    public static Object mkTaskDataLine;
    public static Object mkTaskDataArglists;
    public static AFn mkTaskDataMeta;
    public static Var mkTaskVar;
    public static Object mkTaskLine;
    public static Object mkTaskArglists;
    public static AFn mkTaskMeta;

    // Sets up the constants and loads the namespace when the class is initialized
    static {
        try {
            __init0();
            // Pushes thread bindings for the current namespace and class loader, using this
            // class's own loader, so load resolves classes through the same loader that defined
            // this class.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("backtype.storm.daemon.task__init").getClassLoader());
            try {
                load();
            } finally {
                // Popping in finally restores the thread's earlier bindings even when load throws;
                // without it the pushed namespace and loader would stay bound on this thread.
                Var.popThreadBindings();
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw is there only so Java's flow analysis
            // accepts the block. The JVM wraps any non-Error that escapes a static initializer in
            // ExceptionInInitializerError.
            throw rethrow(thrown);
        }
    }

    /**
     * Relies on every field being set by __init0. Each Var gets its metadata first and its root
     * binding second, so the Var already carries arglists and :private by the time it holds a
     * value.
     */
    public static void load() throws Exception {
        ((IFn)inNsVar.getRawRoot()).invoke(taskNamespaceSymbol);
        new task$loading__4958__auto__().invoke();
        // Both symbols are fixed constants and differ, so the transaction below always runs here.
        if (!((Symbol)taskNamespaceSymbol).equals(clojureCoreSymbol)) {
            LockingTransaction.runInTransaction(new task$fn__4297());
        }
        Var mkTopologyContextBuilder = mkTopologyContextBuilderVar;
        mkTopologyContextBuilder.setMeta((IPersistentMap)mkTopologyContextBuilderMeta);
        mkTopologyContextBuilder.bindRoot(new task$mk_topology_context_builder());
        Var systemTopologyContext = systemTopologyContextVar;
        systemTopologyContext.setMeta((IPersistentMap)systemTopologyContextMeta);
        systemTopologyContext.bindRoot(new task$system_topology_context());
        Var userTopologyContext = userTopologyContextVar;
        userTopologyContext.setMeta((IPersistentMap)userTopologyContextMeta);
        userTopologyContext.bindRoot(new task$user_topology_context());
        Var getTaskObject = getTaskObjectVar;
        getTaskObject.setMeta((IPersistentMap)getTaskObjectMeta);
        // The :private entry in this metadata means code outside the namespace cannot refer to
        // get-task-object by name.
        getTaskObject.bindRoot(new task$get_task_object());
        Var getContextHooks = getContextHooksVar;
        getContextHooks.setMeta((IPersistentMap)getContextHooksMeta);
        getContextHooks.bindRoot(new task$get_context_hooks());
        Var hooksEmpty = hooksEmptyVar;
        hooksEmpty.setMeta((IPersistentMap)hooksEmptyMeta);
        hooksEmpty.bindRoot(new task$hooks_empty_QMARK_());
        Var applyHooks = applyHooksVar;
        applyHooks.setMeta((IPersistentMap)applyHooksMeta);
        applyHooks.bindRoot(new task$apply_hooks());
        // Marks apply-hooks as a macro after its root is bound. Call sites then expand it at
        // compile time, so its topology-context, method-sym and info-form arguments arrive as
        // unevaluated forms.
        applyHooks.setMacro();
        Var sendUnanchored = sendUnanchoredVar;
        sendUnanchored.setMeta((IPersistentMap)sendUnanchoredMeta);
        sendUnanchored.bindRoot(new task$send_unanchored());
        Var mkTasksFn = mkTasksFnVar;
        mkTasksFn.setMeta((IPersistentMap)mkTasksFnMeta);
        mkTasksFn.bindRoot(new task$mk_tasks_fn());
        Var mkTaskData = mkTaskDataVar;
        mkTaskData.setMeta((IPersistentMap)mkTaskDataMeta);
        mkTaskData.bindRoot(new task$mk_task_data());
        Var mkTask = mkTaskVar;
        mkTask.setMeta((IPersistentMap)mkTaskMeta);
        mkTask.bindRoot(new task$mk_task());
    }

    /**
     * Fills every static field that load dereferences; calling load before this would meet null
     * fields. RT.var interns each Var in the named namespace, so a repeated call returns the same
     * Var object.
     */
    public static void __init0() {
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        taskNamespaceSymbol = Symbol.intern(null, "backtype.storm.daemon.task");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        mkTopologyContextBuilderVar = (Var)RT.var("backtype.storm.daemon.task", "mk-topology-context-builder");
        fileKeyword = RT.keyword(null, "file");
        columnKeyword = RT.keyword(null, "column");
        // Every Var's :column entry shares this one boxed 1.
        columnValue = Integer.valueOf(1);
        lineKeyword = RT.keyword(null, "line");
        mkTopologyContextBuilderLine = Integer.valueOf(34);
        arglistsKeyword = RT.keyword(null, "arglists");
        // Arglists are a list of argument vectors, one vector per arity; here there is a single
        // arity with three parameters.
        mkTopologyContextBuilderArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "worker"), Symbol.intern(null, "executor-data"), Symbol.intern(null, "topology"))));
        // The metadata map holds the line and arglists fields, with :file giving the source path.
        mkTopologyContextBuilderMeta = (AFn)RT.map(fileKeyword, "backtype/storm/daemon/task.clj", columnKeyword, columnValue, lineKeyword, mkTopologyContextBuilderLine, arglistsKeyword, mkTopologyContextBuilderArglists);
        systemTopologyContextVar = (Var)RT.var("backtype.storm.daemon.task", "system-topology-context");
        systemTopologyContextLine = Integer.valueOf(55);
        systemTopologyContextArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "worker"), Symbol.intern(null, "executor-data"), Symbol.intern(null, "tid"))));
        systemTopologyContextMeta = (AFn)RT.map(fileKeyword, "backtype/storm/daemon/task.clj", columnKeyword, columnValue, lineKeyword, systemTopologyContextLine, arglistsKeyword, systemTopologyContextArglists);
        userTopologyContextVar = (Var)RT.var("backtype.storm.daemon.task", "user-topology-context");
        userTopologyContextLine = Integer.valueOf(62);
        userTopologyContextArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "worker"), Symbol.intern(null, "executor-data"), Symbol.intern(null, "tid"))));
        userTopologyContextMeta = (AFn)RT.map(fileKeyword, "backtype/storm/daemon/task.clj", columnKeyword, columnValue, lineKeyword, userTopologyContextLine, arglistsKeyword, userTopologyContextArglists);
        getTaskObjectVar = (Var)RT.var("backtype.storm.daemon.task", "get-task-object");
        getTaskObjectLine = Integer.valueOf(69);
        // withMeta attaches a :tag of StormTopology to the topology parameter, a type hint
        // recorded in the arglists. component-id carries no hint.
        getTaskObjectArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "topology").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "StormTopology"))), Symbol.intern(null, "component-id"))));
        privateKeyword = RT.keyword(null, "private");
        // Same shape as the other metadata maps, plus :private true ahead of the shared entries.
        getTaskObjectMeta = (AFn)RT.map(privateKeyword, Boolean.TRUE, fileKeyword, "backtype/storm/daemon/task.clj", columnKeyword, columnValue, lineKeyword, getTaskObjectLine, arglistsKeyword, getTaskObjectArglists);
        getContextHooksVar = (Var)RT.var("backtype.storm.daemon.task", "get-context-hooks");
        getContextHooksLine = Integer.valueOf(90);
        // The context parameter carries a :tag of TopologyContext.
        getContextHooksArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "context").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "TopologyContext"))))));
        getContextHooksMeta = (AFn)RT.map(fileKeyword, "backtype/storm/daemon/task.clj", columnKeyword, columnValue, lineKeyword, getContextHooksLine, arglistsKeyword, getContextHooksArglists);
        hooksEmptyVar = (Var)RT.var("backtype.storm.daemon.task", "hooks-empty?");
        hooksEmptyLine = Integer.valueOf(93);
        // The hooks parameter is tagged Collection.
        hooksEmptyArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "hooks").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Collection"))))));
        hooksEmptyMeta = (AFn)RT.map(fileKeyword, "backtype/storm/daemon/task.clj", columnKeyword, columnValue, lineKeyword, hooksEmptyLine, arglistsKeyword, hooksEmptyArglists);
        applyHooksVar = (Var)RT.var("backtype.storm.daemon.task", "apply-hooks");
        applyHooksLine = Integer.valueOf(96);
        // These are the three forms the apply-hooks macro receives.
        applyHooksArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "topology-context"), Symbol.intern(null, "method-sym"), Symbol.intern(null, "info-form"))));
        applyHooksMeta = (AFn)RT.map(fileKeyword, "backtype/storm/daemon/task.clj", columnKeyword, columnValue, lineKeyword, applyHooksLine, arglistsKeyword, applyHooksArglists);
        sendUnanchoredVar = (Var)RT.var("backtype.storm.daemon.task", "send-unanchored");
        sendUnanchoredLine = Integer.valueOf(107);
        // Two argument vectors: the four-parameter form takes overflow-buffer and the
        // three-parameter form omits it.
        sendUnanchoredArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "task-data"), Symbol.intern(null, "stream"), Symbol.intern(null, "values"), Symbol.intern(null, "overflow-buffer")), RT.vector(Symbol.intern(null, "task-data"), Symbol.intern(null, "stream"), Symbol.intern(null, "values"))));
        sendUnanchoredMeta = (AFn)RT.map(fileKeyword, "backtype/storm/daemon/task.clj", columnKeyword, columnValue, lineKeyword, sendUnanchoredLine, arglistsKeyword, sendUnanchoredArglists);
        mkTasksFnVar = (Var)RT.var("backtype.storm.daemon.task", "mk-tasks-fn");
        mkTasksFnLine = Integer.valueOf(125);
        mkTasksFnArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "task-data"))));
        mkTasksFnMeta = (AFn)RT.map(fileKeyword, "backtype/storm/daemon/task.clj", columnKeyword, columnValue, lineKeyword, mkTasksFnLine, arglistsKeyword, mkTasksFnArglists);
        mkTaskDataVar = (Var)RT.var("backtype.storm.daemon.task", "mk-task-data");
        mkTaskDataLine = Integer.valueOf(177);
        // mk-task-data and mk-task take the same two parameters, executor-data and task-id.
        mkTaskDataArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "executor-data"), Symbol.intern(null, "task-id"))));
        mkTaskDataMeta = (AFn)RT.map(fileKeyword, "backtype/storm/daemon/task.clj", columnKeyword, columnValue, lineKeyword, mkTaskDataLine, arglistsKeyword, mkTaskDataArglists);
        mkTaskVar = (Var)RT.var("backtype.storm.daemon.task", "mk-task");
        mkTaskLine = Integer.valueOf(188);
        mkTaskArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "executor-data"), Symbol.intern(null, "task-id"))));
        mkTaskMeta = (AFn)RT.map(fileKeyword, "backtype/storm/daemon/task.clj", columnKeyword, columnValue, lineKeyword, mkTaskLine, arglistsKeyword, mkTaskArglists);
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original throwable is
        // rethrown unchanged and callers never have to declare checked exceptions.
        throw (T) thrown;
    }

}
