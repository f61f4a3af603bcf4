/*
 * Compares form sections by sequence number; relational comparison rather than subtraction keeps
 * the result correct even for values far apart.
 */
package com.renvelin.android.evaluation.comparators;

import com.renvelin.android.models.FormSection;

import java.util.Comparator;

public class FormSectionComparator implements Comparator<FormSection> {

    @Override
    public int compare(FormSection e1, FormSection e2) {
        // Sorts by ascending sequence; equal sequences give 0.
        return e1.getSequence() > e2.getSequence() ? 1 : (e1.getSequence() < e2.getSequence() ? -1 : 0);
    }
}
