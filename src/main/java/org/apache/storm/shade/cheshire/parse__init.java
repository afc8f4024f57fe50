/*
 * Registers a Clojure namespace with the runtime when this class is initialized, defining a
 * dynamic flag, a private macro and several functions whose arglists take a JsonParser. The static
 * initializer first calls initConstants, which fills every static field with interned vars,
 * keywords and metadata maps. It then pushes thread bindings and calls load, popping the bindings
 * afterwards even if load fails. load switches into the namespace, runs its loading function, then
 * gives each var its metadata and a root value in a fixed order. The static fields are written
 * once by initConstants and only read by load, so load depends on initConstants having run first.
 */
package org.apache.storm.shade.cheshire;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Holds the namespace's vars and metadata as static fields so that load can reach them once the
 * static initializer has filled them.
 */
public class parse__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    /**
     * One var with two metadata maps: parseStarMeta marks it as declared only, and
     * parseStarDefinedMeta replaces that map when the var gets its root in load.
     */
    public static Var parseStarVar;
    public static Keyword fileKeyword;
    public static Keyword columnKeyword;
    public static Object columnOne;
    public static Keyword lineKeyword;
    public static Object lineFour;
    public static Keyword declaredKeyword;
    /**
     * Metadata for the forward declaration of parse*; it carries :declared true so the var can be
     * referred to before its function is bound.
     */
    public static AFn parseStarMeta;
    public static Var useBigdecimalsVar;
    public static Object lineSix;
    public static Keyword dynamicKeyword;
    public static Keyword docKeyword;
    public static AFn useBigdecimalsMeta;
    public static Var tagVar;
    public static Object lineEleven;
    public static Keyword arglistsKeyword;
    public static Object tagArglists;
    public static Keyword privateKeyword;
    public static AFn tagMeta;
    public static Var parseObjectVar;
    public static Object lineFifteen;
    public static Object parseObjectArglists;
    public static AFn parseObjectMeta;
    public static Var alterMetaVar;
    public static Var assocVar;
    public static Keyword inlineKeyword;
    public static Var parseArrayVar;
    public static Object lineThirtyOne;
    public static Object parseArrayArglists;
    public static AFn parseArrayMeta;
    public static Var lazilyParseArrayVar;
    public static Object lineFortySix;
    public static Object lazilyParseArrayArglists;
    public static AFn lazilyParseArrayMeta;
    public static Object lineSixtyOne;
    public static Object parseStarArglists;
    /**
     * Metadata applied when parse* is finally defined; it has no :declared entry, so setMeta drops
     * that flag.
     */
    public static AFn parseStarDefinedMeta;
    public static Var parseStrictVar;
    public static Object lineSeventySeven;
    public static Object parseStrictArglists;
    public static AFn parseStrictMeta;
    public static Var parseVar;
    public static Object lineEightyFive;
    public static Object parseArglists;
    public static AFn parseMeta;

    // -----------------------------------------------------------------------
    // Static initializer — builds the constants, then loads the namespace
    // with this class's loader pushed
    // -----------------------------------------------------------------------
    static {
        try {
            parse__init.initConstants();
            // Pushes thread bindings that include the current namespace and this class's loader,
            // so vars and classes resolved during load use this loader.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("org.apache.storm.shade.cheshire.parse__init").getClassLoader());
            try {
                parse__init.load();
            } finally {
                // Pops the bindings pushed above even when load throws, so they do not stay on the
                // initializing thread.
                Var.popThreadBindings();
            }
        } catch (Throwable t) {
            // Rethrows the same throwable unchanged; the JVM wraps any non-Error thrown from a
            // static initializer in ExceptionInInitializerError, and the class cannot be
            // initialized again afterwards.
            throw parse__init.<RuntimeException>sneakyThrow(t);
        }
    }

    // -----------------------------------------------------------------------
    // load() — the body of parse.clj: switches to the namespace, runs the
    // loading function, then defines each var in source order
    // -----------------------------------------------------------------------
    public static void load() throws Exception {
        // (in-ns 'org.apache.storm.shade.cheshire.parse)
        ((IFn) inNsVar.getRawRoot()).invoke(parse__init.nsSymbol);

        // Runs the namespace's loading function before any var below gets a root, after in-ns has
        // made this namespace current.
        new parse$loading__4958__auto__().invoke();

        // Runs only when the namespace is not clojure.core
        if (!((Symbol) parse__init.nsSymbol).equals(parse__init.clojureCoreSymbol)) {
            // Runs the callable inside an STM transaction, which retries it if the transaction
            // conflicts.
            LockingTransaction.runInTransaction(new parse$fn__7378());
        }

        // --- inner-class + Var creation -------------------------------------

        // (declare parse*) — var only
        parse__init.parseStarVar.setMeta((IPersistentMap) parse__init.parseStarMeta);

        // (def ^:dynamic *use-bigdecimals?* false)
        Var useBigdecimals = parse__init.useBigdecimalsVar.setDynamic(true);
        // setDynamic returns the same var, so this chain configures the shared var; the metadata
        // also records :dynamic true and the doc string.
        useBigdecimals.setMeta((IPersistentMap) parse__init.useBigdecimalsMeta);
        // The root value is false; a thread that rebinds the dynamic var with binding sees its own
        // value instead until that binding ends.
        useBigdecimals.bindRoot(Boolean.FALSE);

        // (defmacro ^:private tag [obj] ...)
        Var tagVarLocal = parse__init.tagVar;
        // Metadata must be set before setMacro, because setMeta replaces the whole map and would
        // drop the :macro flag that setMacro adds.
        tagVarLocal.setMeta((IPersistentMap) parse__init.tagMeta);
        tagVarLocal.bindRoot(new parse$tag());
        // Marks the var as a macro, so the compiler calls its root function on the unevaluated obj
        // form instead of calling it at run time.
        tagVarLocal.setMacro();

        // (defn parse-object ...)
        Var parseObjectVarLocal = parse__init.parseObjectVar;
        // setMeta replaces the map and adds the var's name and namespace; the :inline entry must
        // be added after this, or it would be lost.
        parseObjectVarLocal.setMeta((IPersistentMap) parse__init.parseObjectMeta);
        // Binds the root before adding :inline so that the var already holds its function when
        // other code is compiled against it.
        parseObjectVarLocal.bindRoot(new parse$parse_object());
        ((IFn) parse__init.alterMetaVar.getRawRoot()).invoke(
            parse__init.parseObjectVar,
            parse__init.assocVar.getRawRoot(),
            parse__init.inlineKeyword,
            // (partial list '(var parse-object)): the inline gives a call form through the var itself
            ((IFn) RT.var("clojure.core", "partial").getRawRoot()).invoke(RT.var("clojure.core", "list").getRawRoot(),
                RT.list(Symbol.intern(null, "var"), Symbol.intern("org.apache.storm.shade.cheshire.parse", "parse-object"))));

        // (defn parse-array ...)
        Var parseArrayVarLocal = parse__init.parseArrayVar;
        // Same order as for parse-object: replace the metadata, bind the root, then add the
        // :inline entry with alter-meta!.
        parseArrayVarLocal.setMeta((IPersistentMap) parse__init.parseArrayMeta);
        // With the inline entry added next, a call such as (parse-array p k b f) compiles to ((var
        // parse-array) p k b f), which still invokes whatever root the var holds.
        parseArrayVarLocal.bindRoot(new parse$parse_array());
        ((IFn) parse__init.alterMetaVar.getRawRoot()).invoke(
            parse__init.parseArrayVar,
            parse__init.assocVar.getRawRoot(),
            parse__init.inlineKeyword,
            // (partial list '(var parse-array)): the inline gives a call form through the var itself
            ((IFn) RT.var("clojure.core", "partial").getRawRoot()).invoke(RT.var("clojure.core", "list").getRawRoot(),
                RT.list(Symbol.intern(null, "var"), Symbol.intern("org.apache.storm.shade.cheshire.parse", "parse-array"))));

        // (defn lazily-parse-array ...)
        Var lazilyParseArrayVarLocal = parse__init.lazilyParseArrayVar;
        // Gets metadata and a root but no :inline entry, so calls to it compile as ordinary var
        // calls.
        lazilyParseArrayVarLocal.setMeta((IPersistentMap) parse__init.lazilyParseArrayMeta);
        lazilyParseArrayVarLocal.bindRoot(new parse$lazily_parse_array());

        // (defn parse* ...)
        Var parseStarVarLocal = parse__init.parseStarVar;
        // Replaces the declared-only metadata set earlier; parse* was declared first so the
        // functions bound before this point could name it.
        parseStarVarLocal.setMeta((IPersistentMap) parse__init.parseStarDefinedMeta);
        parseStarVarLocal.bindRoot(new parse$parse_STAR_());

        // (defn parse-strict ...)
        Var parseStrictVarLocal = parse__init.parseStrictVar;
        // The arglist recorded in this metadata has eof in place of bd?.
        parseStrictVarLocal.setMeta((IPersistentMap) parse__init.parseStrictMeta);
        parseStrictVarLocal.bindRoot(new parse$parse_strict());

        // (defn parse ...)
        Var parseVarLocal = parse__init.parseVar;
        // Bound last, after every function defined before it in this namespace already holds its
        // root.
        parseVarLocal.setMeta((IPersistentMap) parse__init.parseMeta);
        parseVarLocal.bindRoot(new parse$parse());
    }

    // Builds the vars, keywords and metadata maps used by load()
    public static void initConstants() {
        // RT.var interns the var, creating the namespace if needed, so every var exists before
        // load touches it.
        parse__init.inNsVar = (Var) RT.var("clojure.core", "in-ns");
        parse__init.nsSymbol = Symbol.intern(null, "org.apache.storm.shade.cheshire.parse");
        parse__init.clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        parse__init.parseStarVar = (Var) RT.var("org.apache.storm.shade.cheshire.parse", "parse*");
        parse__init.fileKeyword = (Keyword) RT.keyword(null, "file");
        parse__init.columnKeyword = (Keyword) RT.keyword(null, "column");
        // Autoboxed to an Integer; the same boxed value is shared as the :column entry of every
        // metadata map below.
        parse__init.columnOne = 1;
        parse__init.lineKeyword = (Keyword) RT.keyword(null, "line");
        parse__init.lineFour = 4;
        parse__init.declaredKeyword = (Keyword) RT.keyword(null, "declared");
        // Metadata for the forward declaration only: file, column, line and :declared true.
        parse__init.parseStarMeta = (AFn) RT.map(
            parse__init.fileKeyword, "org/apache/storm/shade/cheshire/parse.clj",
            parse__init.columnKeyword, parse__init.columnOne,
            parse__init.lineKeyword, parse__init.lineFour,
            parse__init.declaredKeyword, Boolean.TRUE);
        parse__init.useBigdecimalsVar = (Var) RT.var("org.apache.storm.shade.cheshire.parse", "*use-bigdecimals?*");
        parse__init.lineSix = 6;
        parse__init.dynamicKeyword = (Keyword) RT.keyword(null, "dynamic");
        parse__init.docKeyword = (Keyword) RT.keyword(null, "doc");
        // Marks the flag dynamic in metadata as well; setDynamic in load sets the var's own
        // dynamic state.
        parse__init.useBigdecimalsMeta = (AFn) RT.map(
            parse__init.fileKeyword, "org/apache/storm/shade/cheshire/parse.clj",
            parse__init.columnKeyword, parse__init.columnOne,
            parse__init.dynamicKeyword, Boolean.TRUE,
            parse__init.lineKeyword, parse__init.lineSix,
            parse__init.docKeyword, "Flag to determine whether float values should be returned as\n             BigDecimals to retain precision. Defaults to false.");
        parse__init.tagVar = (Var) RT.var("org.apache.storm.shade.cheshire.parse", "tag");
        parse__init.lineEleven = 11;
        parse__init.arglistsKeyword = (Keyword) RT.keyword(null, "arglists");
        // A list holding one vector [obj], the macro's only arity.
        parse__init.tagArglists = PersistentList.create(
            Arrays.asList(RT.vector(Symbol.intern(null, "obj"))));
        parse__init.privateKeyword = (Keyword) RT.keyword(null, "private");
        // The only map with :private true, so the macro is not meant for use from other
        // namespaces.
        parse__init.tagMeta = (AFn) RT.map(
            parse__init.privateKeyword, Boolean.TRUE,
            parse__init.fileKeyword, "org/apache/storm/shade/cheshire/parse.clj",
            parse__init.columnKeyword, parse__init.columnOne,
            parse__init.lineKeyword, parse__init.lineEleven,
            parse__init.arglistsKeyword, parse__init.tagArglists);
        parse__init.parseObjectVar = (Var) RT.var("org.apache.storm.shade.cheshire.parse", "parse-object");
        parse__init.lineFifteen = 15;
        // jp carries {:tag JsonParser} metadata, a type hint for the first parameter.
        parse__init.parseObjectArglists = PersistentList.create(
            Arrays.asList(RT.vector(
                ((IObj) Symbol.intern(null, "jp")).withMeta(
                    (IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "JsonParser"))),
                Symbol.intern(null, "key-fn"),
                Symbol.intern(null, "bd?"),
                Symbol.intern(null, "array-coerce-fn"))));
        // Builds a fresh arglist list inside the map rather than reusing the field above.
        parse__init.parseObjectMeta = (AFn) RT.map(
            parse__init.fileKeyword, "org/apache/storm/shade/cheshire/parse.clj",
            parse__init.columnKeyword, parse__init.columnOne,
            parse__init.lineKeyword, parse__init.lineFifteen,
            parse__init.arglistsKeyword,
                PersistentList.create(Arrays.asList(RT.vector(
                    ((IObj) Symbol.intern(null, "jp")).withMeta(
                        (IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "JsonParser"))),
                    Symbol.intern(null, "key-fn"),
                    Symbol.intern(null, "bd?"),
                    Symbol.intern(null, "array-coerce-fn")))));
        // alter-meta! with assoc adds one entry to a var's existing metadata without replacing the
        // rest.
        parse__init.alterMetaVar = (Var) RT.var("clojure.core", "alter-meta!");
        parse__init.assocVar = (Var) RT.var("clojure.core", "assoc");
        // Keyword under which load stores the inline expander for parse-object and parse-array.
        parse__init.inlineKeyword = (Keyword) RT.keyword(null, "inline");
        parse__init.parseArrayVar = (Var) RT.var("org.apache.storm.shade.cheshire.parse", "parse-array");
        parse__init.lineThirtyOne = 31;
        parse__init.parseArrayArglists = PersistentList.create(
            Arrays.asList(RT.vector(
                ((IObj) Symbol.intern(null, "jp")).withMeta(
                    (IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "JsonParser"))),
                Symbol.intern(null, "key-fn"),
                Symbol.intern(null, "bd?"),
                Symbol.intern(null, "array-coerce-fn"))));
        // Same four-parameter shape as parse-object: jp, key-fn, bd? and array-coerce-fn.
        parse__init.parseArrayMeta = (AFn) RT.map(
            parse__init.fileKeyword, "org/apache/storm/shade/cheshire/parse.clj",
            parse__init.columnKeyword, parse__init.columnOne,
            parse__init.lineKeyword, parse__init.lineThirtyOne,
            parse__init.arglistsKeyword,
                PersistentList.create(Arrays.asList(RT.vector(
                    ((IObj) Symbol.intern(null, "jp")).withMeta(
                        (IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "JsonParser"))),
                    Symbol.intern(null, "key-fn"),
                    Symbol.intern(null, "bd?"),
                    Symbol.intern(null, "array-coerce-fn")))));
        parse__init.lazilyParseArrayVar = (Var) RT.var("org.apache.storm.shade.cheshire.parse", "lazily-parse-array");
        parse__init.lineFortySix = 46;
        parse__init.lazilyParseArrayArglists = PersistentList.create(
            Arrays.asList(RT.vector(
                ((IObj) Symbol.intern(null, "jp")).withMeta(
                    (IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "JsonParser"))),
                Symbol.intern(null, "key-fn"),
                Symbol.intern(null, "bd?"),
                Symbol.intern(null, "array-coerce-fn"))));
        // Recorded with the same parameter list as parse-array.
        parse__init.lazilyParseArrayMeta = (AFn) RT.map(
            parse__init.fileKeyword, "org/apache/storm/shade/cheshire/parse.clj",
            parse__init.columnKeyword, parse__init.columnOne,
            parse__init.lineKeyword, parse__init.lineFortySix,
            parse__init.arglistsKeyword,
                PersistentList.create(Arrays.asList(RT.vector(
                    ((IObj) Symbol.intern(null, "jp")).withMeta(
                        (IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "JsonParser"))),
                    Symbol.intern(null, "key-fn"),
                    Symbol.intern(null, "bd?"),
                    Symbol.intern(null, "array-coerce-fn")))));
        parse__init.lineSixtyOne = 61;
        parse__init.parseStarArglists = PersistentList.create(
            Arrays.asList(RT.vector(
                ((IObj) Symbol.intern(null, "jp")).withMeta(
                    (IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "JsonParser"))),
                Symbol.intern(null, "key-fn"),
                Symbol.intern(null, "bd?"),
                Symbol.intern(null, "array-coerce-fn"))));
        // Metadata that parse* takes once it is defined, replacing parseStarMeta.
        parse__init.parseStarDefinedMeta = (AFn) RT.map(
            parse__init.fileKeyword, "org/apache/storm/shade/cheshire/parse.clj",
            parse__init.columnKeyword, parse__init.columnOne,
            parse__init.lineKeyword, parse__init.lineSixtyOne,
            parse__init.arglistsKeyword,
                PersistentList.create(Arrays.asList(RT.vector(
                    ((IObj) Symbol.intern(null, "jp")).withMeta(
                        (IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "JsonParser"))),
                    Symbol.intern(null, "key-fn"),
                    Symbol.intern(null, "bd?"),
                    Symbol.intern(null, "array-coerce-fn")))));
        parse__init.parseStrictVar = (Var) RT.var("org.apache.storm.shade.cheshire.parse", "parse-strict");
        parse__init.lineSeventySeven = 77;
        // Differs from the arglists above only in its third parameter, eof instead of bd?.
        parse__init.parseStrictArglists = PersistentList.create(
            Arrays.asList(RT.vector(
                ((IObj) Symbol.intern(null, "jp")).withMeta(
                    (IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "JsonParser"))),
                Symbol.intern(null, "key-fn"),
                Symbol.intern(null, "eof"),
                Symbol.intern(null, "array-coerce-fn"))));
        // Metadata for parse-strict, with the eof arglist.
        parse__init.parseStrictMeta = (AFn) RT.map(
            parse__init.fileKeyword, "org/apache/storm/shade/cheshire/parse.clj",
            parse__init.columnKeyword, parse__init.columnOne,
            parse__init.lineKeyword, parse__init.lineSeventySeven,
            parse__init.arglistsKeyword,
                PersistentList.create(Arrays.asList(RT.vector(
                    ((IObj) Symbol.intern(null, "jp")).withMeta(
                        (IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "JsonParser"))),
                    Symbol.intern(null, "key-fn"),
                    Symbol.intern(null, "eof"),
                    Symbol.intern(null, "array-coerce-fn")))));
        parse__init.parseVar = (Var) RT.var("org.apache.storm.shade.cheshire.parse", "parse");
        parse__init.lineEightyFive = 85;
        parse__init.parseArglists = PersistentList.create(
            Arrays.asList(RT.vector(
                ((IObj) Symbol.intern(null, "jp")).withMeta(
                    (IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "JsonParser"))),
                Symbol.intern(null, "key-fn"),
                Symbol.intern(null, "eof"),
                Symbol.intern(null, "array-coerce-fn"))));
        // Metadata for parse, recording the same arglist shape as parse-strict.
        parse__init.parseMeta = (AFn) RT.map(
            parse__init.fileKeyword, "org/apache/storm/shade/cheshire/parse.clj",
            parse__init.columnKeyword, parse__init.columnOne,
            parse__init.lineKeyword, parse__init.lineEightyFive,
            parse__init.arglistsKeyword,
                PersistentList.create(Arrays.asList(RT.vector(
                    ((IObj) Symbol.intern(null, "jp")).withMeta(
                        (IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "JsonParser"))),
                    Symbol.intern(null, "key-fn"),
                    Symbol.intern(null, "eof"),
                    Symbol.intern(null, "array-coerce-fn")))));
    }

    // Rethrows any throwable without declaring it; used by the static initializer
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The unchecked cast lets a checked throwable leave without a throws clause; the method
        // never returns normally, so the RuntimeException return type only lets callers write
        // throw.
        throw (T) t;
    }
}
