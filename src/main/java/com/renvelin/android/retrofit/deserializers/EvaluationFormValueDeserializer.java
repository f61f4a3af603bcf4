/*
 * Turns one JSON object into an EvaluationFormValue by reading its ids and valueType, then storing
 * "value" in the typed field that valueType selects. The whole object is first read as a tree, so
 * the nested objects for location, supervisor and dropdown are converted through the same codec.
 */
package com.renvelin.android.retrofit.deserializers;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.renvelin.android.models.DropdownValue;
import com.renvelin.android.models.EvaluationFormValue;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.Supervisor;
import com.renvelin.android.util.DateFormatter;

import io.realm.RealmList;

import java.io.IOException;

public class EvaluationFormValueDeserializer extends JsonDeserializer<EvaluationFormValue> {
    @Keep
    public EvaluationFormValueDeserializer() {}

    @Keep
    @Override
    public EvaluationFormValue deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        RealmList itemValue = new RealmList<>();
        ObjectCodec oc = jsonParser.getCodec();
        JsonNode itemValueNode = oc.readTree(jsonParser);
        EvaluationFormValue evaluationFormValue = new EvaluationFormValue();
        // The node must carry composite_id, itemid and valueType, because get returns null for a
        // missing field.
        evaluationFormValue.setCompositeId(itemValueNode.get("composite_id").asText());
        evaluationFormValue.setItemId(itemValueNode.get("itemid").asInt());
        String valueType = itemValueNode.get("valueType").asText();
        evaluationFormValue.setValueType(valueType);
        if (valueType.equals("label")) {
            // The string kinds use textValue, which yields null when value is not a JSON string,
            // for example 5 rather than "5".
            evaluationFormValue.setStringValue(itemValueNode.get("value").textValue());
        } else if (valueType.equals("text")) {
            evaluationFormValue.setStringValue(itemValueNode.get("value").textValue());
        } else if (valueType.equals("textarea")) {
            evaluationFormValue.setStringValue(itemValueNode.get("value").textValue());
        } else if (valueType.equals("number")) {
            // The integer kinds use intValue, which gives 0 for a non-numeric node, so
            // {"valueType":"slider","value":7} stores 7 but a value of "7" stores 0.
            evaluationFormValue.setIntValue(itemValueNode.get("value").intValue());
        } else if (valueType.equals("slider")) {
            evaluationFormValue.setIntValue(itemValueNode.get("value").intValue());
        } else if (valueType.equals("radio")) {
            evaluationFormValue.setIntValue(itemValueNode.get("value").intValue());
        } else if (valueType.equals("date")) {
            // The text is handed to DateFormatter.parseIsoDate, which decides what a null or badly
            // formed string produces.
            evaluationFormValue.setDateValue(DateFormatter.parseIsoDate(itemValueNode.get("value").textValue()));
        } else if (valueType.equals("location")) {
            evaluationFormValue.setLocationValue(oc.treeToValue(itemValueNode.get("value"), Location.class));
        } else if (valueType.equals("supervisor")) {
            evaluationFormValue.setSupervisorValue(oc.treeToValue(itemValueNode.get("value"), Supervisor.class));
        } else if (valueType.equals("dropdown")) {
            // Only the dropdown's inner value is kept, as an int; when treeToValue gives null, the
            // int field is left unset.
            DropdownValue dropdownValue = oc.treeToValue(itemValueNode.get("value"), DropdownValue.class);
            if (dropdownValue != null) {
                evaluationFormValue.setIntValue(dropdownValue.getValue());
            }
        }
        // Any other valueType keeps only the ids and the type, with no value set.
        return evaluationFormValue;

    }
}
