/*
 * Writes any Date as one JSON string produced by DateFormatter.formatIsoUtc, without the zone
 * shift that the evaluation value serializer applies.
 */
package com.renvelin.android.retrofit.serializers;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.renvelin.android.util.DateFormatter;

import java.io.IOException;
import java.util.Date;

public class JsonDateSerializer extends JsonSerializer<Date> {

    @Keep
    public JsonDateSerializer() {
    }

    @Keep
    @Override
    public void serialize(Date value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeString(DateFormatter.formatIsoUtc(value));
    }
}
