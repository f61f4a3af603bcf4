/*
 * Accepts a long timestamp but stores nothing from it.
 */
package com.renvelin.android.audioEvaluation.model;

public class Timestamp {
    public Timestamp(long timestamp) {}
}
