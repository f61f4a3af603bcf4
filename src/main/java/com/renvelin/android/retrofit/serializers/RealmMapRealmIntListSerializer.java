/*
 * Turns a Realm list of key and integer-list pairs into one JSON object whose fields are the keys
 * and whose values are number arrays. It first collects the pairs into a map and then writes each
 * map entry.
 */
package com.renvelin.android.retrofit.serializers;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.renvelin.android.models.realm.RealmInt;
import com.renvelin.android.models.realm.RealmMapRealmIntList;

import io.realm.RealmList;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RealmMapRealmIntListSerializer extends JsonSerializer<RealmList<RealmMapRealmIntList>> {

    @Keep
    public RealmMapRealmIntListSerializer() {
    }

    @Keep
    @Override
    public void serialize(RealmList<RealmMapRealmIntList> value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // A HashMap keeps only the last pair for a repeated key: ("a",[1,2]) then ("a",[3]) writes
        // {"a":[3]}. Fields come out in map order, not list order.
        Map<String, Integer[]> valuesMap = new HashMap<>();
        for (RealmMapRealmIntList item : value) {
            Integer[] intValue = RealmInt.convertToArray(item.getValue());
            valuesMap.put(item.getKey(), intValue);
        }
        // An empty list writes {}.
        gen.writeStartObject();
        for (Map.Entry<String, Integer[]> entry : valuesMap.entrySet()) {
            gen.writeFieldName(entry.getKey());
            gen.writeStartArray();
            for (Integer par : entry.getValue()) {
                gen.writeNumber(par);
            }
            gen.writeEndArray();
        }
        gen.writeEndObject();

    }
}
