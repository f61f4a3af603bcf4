/*
 * Carries a count and a list of FormField items from a response.
 */
package com.renvelin.android.retrofit.models;

import com.renvelin.android.models.FormField;

import java.util.ArrayList;

public class FormFieldResponse {

    public int count;

    public ArrayList<FormField> items;
}
