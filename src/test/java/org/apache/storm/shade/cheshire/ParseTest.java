/*
 * Tests a Clojure JSON-parsing namespace from Java. Each test wraps a literal string in a Jackson
 * parser, calls a namespace function through the Clojure Java API, and compares the printed form
 * of the result. The namespace is required once before any test so its vars are bound when called.
 * The arguments follow the order parser, key function, end-of-input value, array-coerce function.
 */
package org.apache.storm.shade.cheshire;

import clojure.java.api.Clojure;
import clojure.lang.ArraySeq;
import clojure.lang.Compiler;
import clojure.lang.LazySeq;
import clojure.lang.RT;
import clojure.lang.Var;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.StringReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ParseTest {
    static final String NS = "org.apache.storm.shade.cheshire.parse";

    @BeforeClass
    public static void requireNamespace() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
    }

    /**
     * Applies the named var to the arguments as one seq, so they are passed positionally in the
     * order given.
     */
    static Object call(String name, Object... args) {
        return Clojure.var(NS, name).applyTo(ArraySeq.create(args));
    }

    /**
     * Compares results by their printed form, so vectors, lists and sets show up by their
     * brackets.
     */
    static String printed(Object value) {
        return RT.printString(value);
    }

    static JsonParser parser(String text) throws IOException {
        return new JsonFactory().createParser(text);
    }

    @Test
    public void parseReadsNestedValuesWithTheKeysKeyFnAsks() throws IOException {
        String json = "{\"a\":{\"b\":[1,2.5,\"x\",true,false,null]},\"c\":[]}";
        // A key argument of true gives keywords, null leaves keys as strings, and a function such
        // as symbol is applied to each key.
        assertEquals("{:a {:b [1 2.5 \"x\" true false nil]}, :c []}", printed(call("parse", parser(json), true, null, null)));
        assertEquals("{\"a\" 1}", printed(call("parse", parser("{\"a\":1}"), null, null, null)));
        assertEquals("{a 1}", printed(call("parse", parser("{\"a\":1}"), RT.var("clojure.core", "symbol").getRawRoot(), null, null)));
    }

    @Test
    public void parseReadsATopLevelArrayOnlyAsItIsWalkedAndGivesEofOnEmptyInput() throws IOException {
        JsonParser jp = parser("[1,{\"k\":[2]}]");
        Object items = call("parse", jp, true, null, null);
        assertTrue(items instanceof LazySeq);
        // The parser still sits on the opening bracket, so no element has been read until printing
        // walks the lazy seq.
        assertEquals(JsonToken.START_ARRAY, jp.currentToken());
        assertEquals("(1 {:k [2]})", printed(items));
        // Input that is only whitespace yields the supplied end-of-input value.
        assertEquals("eof", call("parse", parser("  "), true, "eof", null));
    }

    @Test
    public void parseStrictReadsATopLevelArrayAtOnce() throws IOException {
        JsonParser jp = parser("[1,[2]]");
        assertEquals("[1 [2]]", printed(call("parse-strict", jp, null, null, null)));
        // The parser is already on the closing bracket, so the whole array was consumed before the
        // call returned.
        assertEquals(JsonToken.END_ARRAY, jp.currentToken());
        assertEquals("eof", call("parse-strict", parser(""), null, "eof", null));
    }

    @Test
    public void floatsAreBigDecimalsOnlyWhileTheFlagIsBound() throws IOException {
        assertEquals("[1 1.5]", printed(call("parse-strict", parser("[1,1.5]"), null, null, null)));
        // The binding lasts only for this thread, and popping it in finally keeps it from reaching
        // other tests.
        Var.pushThreadBindings(RT.map(Clojure.var(NS, "*use-bigdecimals?*"), true));
        try {
            assertEquals("[1 1.5M]", printed(call("parse-strict", parser("[1,1.5]"), null, null, null)));
        } finally {
            Var.popThreadBindings();
        }
    }

    @Test
    public void arrayCoerceFnMakesEachArrayFromItsFieldName() throws IOException {
        Object coerce = Clojure.read("(fn [field-name] (if (= \"tags\" field-name) (sorted-set) (list)))");
        coerce = Compiler.eval(coerce);
        // The sorted set drops the duplicate and sorts [2,1,2] to #{1 2}, while conj onto a list
        // prepends, turning [3,4] into (4 3).
        assertEquals("{:tags #{1 2}, :list (4 3)}",
            printed(call("parse", parser("{\"tags\":[2,1,2],\"list\":[3,4]}"), true, null, coerce)));
        // A top-level array has no field name, so the function returns a list and [3,1] becomes (1
        // 3).
        assertEquals("(1 3)", printed(call("parse", parser("[3,1]"), true, null, coerce)));
    }

    @Test
    public void parseStarRejectsATokenThatIsNoValue() throws IOException {
        JsonParser jp = parser("{\"a\":1}");
        // The two advances leave the parser on the FIELD_NAME token for "a", which cannot start a
        // value.
        jp.nextToken();
        jp.nextToken();
        RuntimeException e = assertThrows(RuntimeException.class, () -> call("parse*", jp, null, false, null));
        assertTrue(e.getMessage(), e.getMessage().contains("FIELD_NAME"));
    }

    @Test
    public void callFormsOfParseObjectAndParseArrayCompileThroughTheirInline() {
        // Loading source text compiles direct calls to both functions, and the jp helper moves
        // each parser onto its opening token first.
        Object result = Compiler.load(new StringReader(
            "(let [jp #(doto (.createParser (com.fasterxml.jackson.core.JsonFactory.) ^String %) .nextToken)]"
            + " [(org.apache.storm.shade.cheshire.parse/parse-object (jp \"{\\\"a\\\":[1]}\") keyword false nil)"
            + " (org.apache.storm.shade.cheshire.parse/parse-array (jp \"[2]\") keyword false nil)])"));
        assertEquals("[{:a [1]} [2]]", printed(result));
    }
}
