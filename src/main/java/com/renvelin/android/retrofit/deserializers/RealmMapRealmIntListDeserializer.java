/*
 * Converts a JSON object whose values are integer arrays into a Realm list of key/value entries.
 * It makes one RealmMapRealmIntList per field, in the field order of the JSON.
 */
package com.renvelin.android.retrofit.deserializers;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.renvelin.android.models.realm.RealmInt;
import com.renvelin.android.models.realm.RealmMapRealmIntList;

import io.realm.RealmList;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class RealmMapRealmIntListDeserializer extends JsonDeserializer<RealmList<RealmMapRealmIntList>> {
    @Keep
    public RealmMapRealmIntListDeserializer() {}

    @Keep
    @Override
    public RealmList<RealmMapRealmIntList> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        RealmList<RealmMapRealmIntList> realmMapRealmIntList = new RealmList<>();
        ObjectCodec oc = jsonParser.getCodec();
        JsonNode node = oc.readTree(jsonParser);
        // fields() yields nothing for a non-object node, so an array or a scalar here gives an
        // empty list.
        Iterator<Map.Entry<String, JsonNode>> it = node.fields();

        while (it.hasNext()) {
            Map.Entry<String, JsonNode> entry = it.next();
            RealmMapRealmIntList realmMapRealmIntListNode = new RealmMapRealmIntList();
            realmMapRealmIntListNode.setKey(entry.getKey());
            JsonNode valuesNode = entry.getValue();
            RealmList<RealmInt> realmIntList = new RealmList<>();
            // elements() is empty for a scalar value, which gives that key an empty list;
            // {"a":[1,2],"b":[]} becomes a→[1,2] and b→[].
            Iterator<JsonNode> valuesIterator = valuesNode.elements();
            while (valuesIterator.hasNext()) {
                JsonNode value = valuesIterator.next();
                // asInt turns "3" into 3 and any non-numeric element into 0, so every element adds
                // exactly one RealmInt.
                realmIntList.add(new RealmInt(value.asInt()));
            }
            realmMapRealmIntListNode.setValue(realmIntList);
            realmMapRealmIntList.add(realmMapRealmIntListNode);
        }
        return realmMapRealmIntList;
    }
}
