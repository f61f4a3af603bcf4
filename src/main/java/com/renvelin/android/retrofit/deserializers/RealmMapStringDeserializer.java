/*
 * Converts a JSON object into a Realm list of RealmMapString key/value entries, one per field in
 * JSON order, with every value flattened to text.
 */
package com.renvelin.android.retrofit.deserializers;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.renvelin.android.models.realm.RealmMapString;

import io.realm.RealmList;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class RealmMapStringDeserializer extends JsonDeserializer<RealmList<RealmMapString>> {
    @Keep
    public RealmMapStringDeserializer() {}

    @Keep
    @Override
    public RealmList<RealmMapString> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        RealmList<RealmMapString> realmMapString = new RealmList<>();
        ObjectCodec oc = jsonParser.getCodec();
        JsonNode node = oc.readTree(jsonParser);
        // A non-object node has no fields and yields an empty list.
        Iterator<Map.Entry<String, JsonNode>> it = node.fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> entry = it.next();
            RealmMapString realmMapStringNode = new RealmMapString();
            realmMapStringNode.setKey(entry.getKey());
            // asText renders scalars as text, so {"en":"Yes","n":5} gives en→Yes and n→5; a nested
            // object or array becomes an empty string and a JSON null becomes "null".
            realmMapStringNode.setValue(entry.getValue().asText());
            realmMapString.add(realmMapStringNode);
        }
        return realmMapString;
    }
}
