/*
 * Colours a Snackbar's background red for errors or green for success. Each method returns the
 * same instance so calls can be chained. A null snackbar is passed through unchanged.
 */
package com.renvelin.android.ui.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarStyler {
    private static Snackbar setBackground(Snackbar snackbar, final int color) {
        final View content = getView(snackbar);

        if (content != null) {
            content.setBackgroundColor(color);
        }

        return snackbar;
    }

    private static View getView(Snackbar snackbar) {
        // Returning null here lets setBackground skip the colour change instead of throwing.
        return snackbar != null ? snackbar.getView() : null;
    }

    public static Snackbar applyErrorColor(Snackbar snackbar) {
        setBackground(snackbar, 0xffef524e);

        return snackbar;
    }

    public static Snackbar applySuccessColor(Snackbar snackbar) {
        setBackground(snackbar, 0xff79c318);

        return snackbar;
    }
}
