// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs; the served build needs the
// pre-AndroidX support library, which cannot sit beside AndroidX here): MaterialDialog.Builder with the
// members the app calls, showing a real dialog through AndroidX's AlertDialog. As in material-dialogs,
// typeface(medium, regular) loads "fonts/<name>" from the assets (the title gets the medium font, the
// content and button the regular one) and throws IllegalArgumentException when a font is missing; the
// positive button dismisses the dialog.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Copies the Builder's title, content, positive text and theme into an AppCompat AlertDialog that
 * is created once, then sets fonts and the positive colour in an on-show listener, because the
 * title, message and button views can be found only after the dialog is shown. Unlike
 * material-dialogs, whose MaterialDialog is itself a Dialog, this class wraps the AlertDialog and
 * offers only show(). Builder.show() builds a new dialog on each call.
 */
public class MaterialDialog {

    private final AlertDialog dialog;

    private MaterialDialog(Builder builder) {
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context,
                builder.theme == Theme.LIGHT ? androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert : 0);
        if (builder.title != null) {
            alert.setTitle(builder.title);
        }
        if (builder.content != null) {
            alert.setMessage(builder.content);
        }
        if (builder.positiveText != null) {
            alert.setPositiveButton(builder.positiveText, (d, which) -> d.dismiss());
        }
        this.dialog = alert.create();
        dialog.setOnShowListener(d -> {
            TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            TextView message = dialog.findViewById(android.R.id.message);
            Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (builder.mediumFont != null && title != null) {
                title.setTypeface(builder.mediumFont);
            }
            if (builder.regularFont != null) {
                if (message != null) {
                    message.setTypeface(builder.regularFont);
                }
                if (positive != null) {
                    positive.setTypeface(builder.regularFont);
                }
            }
            if (builder.positiveColor != null && positive != null) {
                positive.setTextColor(builder.positiveColor);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private Integer positiveColor;
        private Theme theme;
        private Typeface mediumFont;
        private Typeface regularFont;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder typeface(String medium, String regular) {
            if (medium != null && !medium.trim().isEmpty()) {
                mediumFont = font(medium);
            }
            if (regular != null && !regular.trim().isEmpty()) {
                regularFont = font(regular);
            }
            return this;
        }

        private Typeface font(String name) {
            try {
                return Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("No font asset found for \"" + name + "\"", e);
            }
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /** LIGHT: AppCompat's light alert theme; without a theme, the context's alert theme. */
        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            this.positiveColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog materialDialog = build();
            materialDialog.show();
            return materialDialog;
        }
    }
}
