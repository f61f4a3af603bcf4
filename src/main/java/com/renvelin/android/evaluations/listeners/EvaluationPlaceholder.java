/*
 * Declares an empty class with no fields or methods.
 */
package com.renvelin.android.evaluations.listeners;

public class EvaluationPlaceholder {
}
