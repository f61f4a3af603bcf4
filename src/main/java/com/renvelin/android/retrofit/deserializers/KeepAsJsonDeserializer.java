/*
 * Keeps a JSON subtree as its compact JSON text instead of binding it, so {"a": 1} becomes the
 * string {"a":1}, and a string value keeps its quotes.
 */
package com.renvelin.android.retrofit.deserializers;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class KeepAsJsonDeserializer extends JsonDeserializer<String> {
    @Keep
    public KeepAsJsonDeserializer() {}

    @Keep
    @Override
    public String deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        return jsonParser.getCodec().readTree(jsonParser).toString();
    }
}
