/*
 * Turns a Realm list of key and string pairs into one flat JSON object of string fields,
 * collecting them through a map first.
 */
package com.renvelin.android.retrofit.serializers;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.renvelin.android.models.realm.RealmMapString;

import io.realm.RealmList;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RealmMapStringSerializer extends JsonSerializer<RealmList<RealmMapString>> {

    @Keep
    public RealmMapStringSerializer() {
    }

    @Keep
    @Override
    public void serialize(RealmList<RealmMapString> value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // A repeated key keeps only its last value, and fields are written in HashMap order. An
        // empty list writes {}, and two pairs with key "a" write one field.
        Map<String, String> valuesMap = new HashMap<>();
        for (RealmMapString item : value) {
            String intValue = item.getValue();
            valuesMap.put(item.getKey(), intValue);
        }
        gen.writeStartObject();
        for (Map.Entry<String, String> entry : valuesMap.entrySet()) {
            gen.writeStringField(entry.getKey(), entry.getValue());
        }
        gen.writeEndObject();
    }

}
