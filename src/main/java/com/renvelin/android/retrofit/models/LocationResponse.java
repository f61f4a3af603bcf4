/*
 * Carries a list of Location items and their count from a response.
 */
package com.renvelin.android.retrofit.models;

import com.renvelin.android.models.Location;

import java.util.ArrayList;

public class LocationResponse {

    public ArrayList<Location> items;

    public int count;
}
