/*
 * Attaches the footer holder's text view from the given root; the required lookup throws when
 * footer_text is missing or has another type, and unbind does nothing.
 */
package com.renvelin.android.ui.form.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class FormOptionViewFooter_ViewBinding implements Unbinder {
    public FormOptionViewFooter_ViewBinding(FormOptionViewFooter target, View source) {
        target.footerText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'footerText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
