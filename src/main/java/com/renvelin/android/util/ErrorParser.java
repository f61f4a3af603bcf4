/*
 * Turns the error body of a Retrofit response into an ErrorResponse, using the converter of the
 * shared Retrofit instance.
 */
package com.renvelin.android.util;

import com.renvelin.android.retrofit.RenvelinSyncRepository;
import com.renvelin.android.retrofit.models.ErrorResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public class ErrorParser {

    public static ErrorResponse parseErrorBody(Response<?> response) {
        Converter<ResponseBody, ErrorResponse> converter = RenvelinSyncRepository
                .getRetrofit()
                .responseBodyConverter(ErrorResponse.class, new Annotation[0]);

        ErrorResponse error = null;

        try {
            ResponseBody errorBody = response.errorBody();
            // Retrofit gives no error body for successful responses, so the result is null in that
            // case.
            error = errorBody != null ? converter.convert(errorBody) : null;
        } catch (IOException e) {
            // A body that cannot be read or converted yields an empty ErrorResponse rather than
            // null.
            error = new ErrorResponse();
        }

        return error;
    }

}
