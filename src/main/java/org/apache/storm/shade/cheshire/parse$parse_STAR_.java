/*
 * Turns the value at the parser's current token into Clojure data without moving past a scalar.
 * Objects and arrays go to parse-object and parse-array, which leave the parser on their closing
 * token.
 */
package org.apache.storm.shade.cheshire;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// (defn parse* [jp key-fn bd? array-coerce-fn]): the value at jp's current token
public final class parse$parse_STAR_ extends AFunction {
    public static final Var parseObjectVar = RT.var("org.apache.storm.shade.cheshire.parse", "parse-object");
    public static final Var parseArrayVar = RT.var("org.apache.storm.shade.cheshire.parse", "parse-array");

    public Object invoke(Object jp, Object keyFn, Object bd, Object arrayCoerceFn) {
        JsonParser parser = (JsonParser) jp;
        // The caller must already have moved the parser onto the value's first token; this
        // function never calls nextToken itself.
        JsonToken token = parser.currentToken();
        try {
            if (token == JsonToken.START_OBJECT) {
                return ((IFn) parseObjectVar.getRawRoot()).invoke(parser, keyFn, bd, arrayCoerceFn);
            } else if (token == JsonToken.START_ARRAY) {
                return ((IFn) parseArrayVar.getRawRoot()).invoke(parser, keyFn, bd, arrayCoerceFn);
            } else if (token == JsonToken.VALUE_STRING) {
                return parser.getText();
            } else if (token == JsonToken.VALUE_NUMBER_INT) {
                // Integers come back as Integer, Long or BigInteger, by magnitude.
                return parser.getNumberValue();
            } else if (token == JsonToken.VALUE_NUMBER_FLOAT) {
                // Floats become BigDecimal when bd? is truthy, otherwise a Double.
                return RT.booleanCast(bd) ? parser.getDecimalValue() : parser.getNumberValue();
            } else if (token == JsonToken.VALUE_TRUE) {
                return Boolean.TRUE;
            } else if (token == JsonToken.VALUE_FALSE) {
                return Boolean.FALSE;
            } else if (token == JsonToken.VALUE_NULL) {
                return null;
            }
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
        // Every other token, including null once input is exhausted, lands here with the token in
        // the message.
        throw new RuntimeException("Cannot parse " + token);
    }
}
