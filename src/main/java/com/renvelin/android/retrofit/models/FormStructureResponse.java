/*
 * Carries a list of FormStructure items decoded from a response.
 */
package com.renvelin.android.retrofit.models;

import com.renvelin.android.models.FormStructure;

import java.util.ArrayList;

public class FormStructureResponse {

    public ArrayList<FormStructure> items;
}
