/*
 * Writes one EvaluationFormValueToSend as a JSON object with itemid, fieldname and value fields.
 * The item's value type string chooses both the JSON type of the value and the getter it is read
 * from. Text-like types write strings and numeric choice types write numbers. Dates are shifted by
 * the device zone offset before formatting, and location and supervisor values use their own
 * string forms.
 */
package com.renvelin.android.retrofit.serializers;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.renvelin.android.models.EvaluationFormValueToSend;
import com.renvelin.android.util.DateFormatter;

import java.io.IOException;
import java.util.Calendar;
import java.util.TimeZone;

public class EvaluationFormValueToSendSerializer extends JsonSerializer<EvaluationFormValueToSend> {

    @Keep
    public EvaluationFormValueToSendSerializer() {
    }

    @Keep
    @Override
    public void serialize(EvaluationFormValueToSend value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        String valueType = value.getValueType();
        gen.writeStartObject();
        gen.writeNumberField("itemid", value.getItemId());
        gen.writeStringField("fieldname", value.getFieldName());
        gen.writeFieldName("value");
        // Only the first matching branch runs: label, text and textarea all read getStringValue,
        // while number, slider, radio and dropdown read getIntValue.
        if (valueType.equals("label"))
            gen.writeString(value.getStringValue());
        else if (valueType.equals("text"))
            gen.writeString(value.getStringValue());
        else if (valueType.equals("textarea"))
            gen.writeString(value.getStringValue());
        else if (valueType.equals("number"))
            gen.writeNumber(value.getIntValue());
        else if (valueType.equals("slider"))
            gen.writeNumber(value.getIntValue());
        else if (valueType.equals("radio"))
            gen.writeNumber(value.getIntValue());
        else if (valueType.equals("date")) {
            // Shift the date by the timezone offset in effect at that date before formatting
            Calendar calendar = Calendar.getInstance();
            TimeZone timeZone = calendar.getTimeZone();
            // A zone at +5:30 has an offset of 19,800,000 ms, applied in full; any daylight
            // saving in effect at that date is included in the offset.
            int offset = timeZone.getOffset(value.getDateValue().getTime());
            // setTime must come before add, or the offset would be added to the current time and
            // then overwritten. With the order shown, a value at 22:00 UTC in a +2:00 zone is
            // formatted as 00:00 on the next day.
            calendar.setTime(value.getDateValue());
            calendar.add(Calendar.MILLISECOND, offset);
            gen.writeString(DateFormatter.formatIsoUtc(calendar.getTime()));
        } else if (valueType.equals("location"))
            gen.writeString(value.getLocationValueString());
        else if (valueType.equals("supervisor"))
            gen.writeString(value.getSupervisorValueString());
        else if (valueType.equals("dropdown"))
            gen.writeNumber(value.getIntValue());
        gen.writeEndObject();
    }
}
