package com.renvelin.android.retrofit.models;

/**
 * Error body of a failed request; message is the text shown to the user.
 */
public class ErrorResponse {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
