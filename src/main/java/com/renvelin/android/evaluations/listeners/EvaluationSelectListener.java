/*
 * Callback receiving the evaluation whose list row was tapped.
 */
package com.renvelin.android.evaluations.listeners;

import com.renvelin.android.evaluations.model.Evaluation2;

public interface EvaluationSelectListener {
    public void onEvaluationSelected(Evaluation2 evaluation);
}
