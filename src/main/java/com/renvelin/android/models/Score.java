package com.renvelin.android.models;

/**
 * Lightweight model object containing only the text representation
 * of "supervisionLevel" and "module"
 */
public class Score {

    public String supervisionLevel;
    public String module;

    /**
     * Keeps both strings exactly as passed; nothing is checked for null or empty.
     */
    public Score(String supervisionLevel, String module) {
        this.supervisionLevel = supervisionLevel;
        this.module = module;
    }



}
