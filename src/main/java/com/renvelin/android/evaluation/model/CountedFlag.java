/*
 * Immutable pair of an enabled flag and a count, both fixed at construction and exposed through
 * getters.
 */
package com.renvelin.android.evaluation.model;

public final class CountedFlag {
    private final boolean enabled;
    private final int count;

    public CountedFlag(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
