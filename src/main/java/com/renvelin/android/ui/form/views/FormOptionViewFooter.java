/*
 * Holds a list footer with one text view, attached by ButterKnife in the constructor.
 */
package com.renvelin.android.ui.form.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;

public class FormOptionViewFooter extends RecyclerView.ViewHolder {

    @BindView(R.id.footer_text)
    public AppCompatTextView footerText;

    public FormOptionViewFooter(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * True shows the string resource read from the item view's context; false clears the text but
     * keeps the view visible.
     */
    public void showNoSupervisorsMessage(boolean show) {
        if (show) {
            footerText.setText(itemView.getContext().getResources().getString(R.string.no_supervisors_available_descr));
        } else {
            footerText.setText("");
        }
    }
}
