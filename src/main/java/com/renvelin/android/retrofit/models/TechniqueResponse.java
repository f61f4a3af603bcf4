/*
 * Carries a list of Technique items and their count from a response.
 */
package com.renvelin.android.retrofit.models;

import com.renvelin.android.models.Technique;

import java.util.ArrayList;

public class TechniqueResponse {

    public ArrayList<Technique> items;

    public int count;
}
