/*
 * Kinds of option row; FormOptionAdapter uses the ordinal as the view type.
 */
package com.renvelin.android.ui.form.model;

public enum OptionType {
    DEFAULT("default"),
    LOCATION("location");

    private final String label;

    private OptionType(String s) {
        label = s;
    }

    public String toString() {
        return label;
    }
}
