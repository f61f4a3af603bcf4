package com.renvelin.android.models;

/**
 * The object a dropdown answer arrives as; only its int value is kept.
 */
public class DropdownValue {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
