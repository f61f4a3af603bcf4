/*
 * Callback for consent rows: answer changes keyed by item string, and continue.
 */
package com.renvelin.android.mentalHealth.listeners;

public interface ConsentListener {
    void onAnswerChanged(String item, Boolean answer);
    void onContinue();
}
