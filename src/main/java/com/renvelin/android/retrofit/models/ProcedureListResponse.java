/*
 * Carries a count and a list of Procedure items from a response.
 */
package com.renvelin.android.retrofit.models;

import com.renvelin.android.models.Procedure;

import java.util.ArrayList;

public class ProcedureListResponse {

    public int count;

    public ArrayList<Procedure> items;
}
