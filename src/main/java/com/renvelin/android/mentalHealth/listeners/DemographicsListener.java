/*
 * Callback receiving a row title with a dropdown answer or typed text.
 */
package com.renvelin.android.mentalHealth.listeners;

public interface DemographicsListener {
    void onDropdownSelected(String title, String answer);
    void onTextEntered(String title, String text);
}
