/*
 * Pairs a FormOption2 with the styled title and subtitle shown for it in a FormOptionAdapter row.
 * The option is fixed at construction, while the title and subtitle can be replaced through the
 * setters.
 */
package com.renvelin.android.ui.form.model;

import android.text.Spanned;

public class FormOptionItem {
    private FormOption2 option;
    private Spanned title;
    private Spanned subtitle;

    public FormOptionItem(FormOption2 option, Spanned title, Spanned subtitle){
        this.option = option;
        this.title = title;
        this.subtitle = subtitle;
    }

    public Spanned getTitle() {
        return title;
    }

    public Spanned getSubtitle() {
        return subtitle;
    }

    public FormOption2 getOption() {
        return option;
    }

    public void setTitle(Spanned title) {
        this.title = title;
    }

    public void setSubtitle(Spanned subtitle) {
        this.subtitle = subtitle;
    }
}
