/*
 * Callback reporting a question's answer change as one code string.
 */
package com.renvelin.android.mentalHealth.listeners;

public interface QuestionListener {
    void onAnswerChanged(String code);
}
