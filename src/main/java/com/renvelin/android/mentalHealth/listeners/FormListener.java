/*
 * Callback for form rows: remarks text with a position string, and button taps.
 */
package com.renvelin.android.mentalHealth.listeners;

public interface FormListener {
    void onRemarksChanged(String remarks, String position);
    void onButtonClicked();
}
