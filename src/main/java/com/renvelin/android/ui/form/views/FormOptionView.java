/*
 * Binds one row of a selectable option list: it shows the item's title, an optional uppercased
 * subtitle and a selection mark, and reports taps on the row to an OptionSelectListener. The
 * indented flag is fixed when the holder is built and decides whether the option's enabled state
 * changes the row's styling. Views are attached by ButterKnife in the constructor, so bind can run
 * again each time the holder is reused for another item.
 */
package com.renvelin.android.ui.form.views;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.ui.form.callbacks.OptionSelectListener;
import com.renvelin.android.ui.form.model.FormOptionItem;
import com.renvelin.android.util.HtmlUtils;

public class FormOptionView extends RecyclerView.ViewHolder {

    @BindView(R.id.optionName)
    public AppCompatTextView optionName;
    @Nullable @BindView(R.id.optionSubName)
    public AppCompatTextView optionSubName;
    @BindView(R.id.optionSelector)
    public AppCompatImageView optionSelector;
    @BindView(R.id.optionsView)
    public View optionsView;
    /**
     * Set once in the constructor; when false, every row gets the same plain white, normal-weight,
     * unpadded style.
     */
    public boolean indented;

    public FormOptionView(View itemView, Boolean indented) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.indented = indented;
    }

    /**
     * Each view property is written on every path, so a recycled holder never keeps the previous
     * item's text, background, typeface or padding.
     */
    public void bind(FormOptionItem item, OptionSelectListener listener) {
        if (!TextUtils.isEmpty(item.getTitle())) {
            optionName.setText(item.getTitle());
        } else {
            optionName.setText("");
        }
        // The subtitle view is optional and is null in layouts that lack it.
        if (optionSubName != null) {
            if (!TextUtils.isEmpty(item.getSubtitle())) {
                optionSubName.setVisibility(View.VISIBLE);
                optionSubName.setText(HtmlUtils.toUpperCaseSpanned(item.getSubtitle()));
            } else {
                optionSubName.setVisibility(View.GONE);
            }
        }
        // Indented rows: enabled gives bold text on light gray with no padding, disabled gives
        // normal text on white with 60 pixels of left padding.
        if (indented) {
            if (item.getOption().getEnabled()) {
                optionsView.setBackgroundResource(R.color.renvelin_very_light_gray);
                optionName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                optionName.setPadding(0, 0, 0, 0);
            } else {
                optionsView.setBackgroundResource(android.R.color.white);
                optionName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                optionName.setPadding(60, 0 , 0, 0);
            }
        } else {
            optionsView.setBackgroundResource(android.R.color.white);
            optionName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            optionName.setPadding(0, 0, 0, 0);
        }
        // INVISIBLE rather than GONE keeps the mark's space, so titles stay aligned whether or not
        // the row is selected.
        optionSelector.setVisibility(item.getOption().getSelected() ? View.VISIBLE : View.INVISIBLE);
        // A new listener is set on every bind and captures this item, so a tap always reports the
        // option currently shown; with a null listener the tap does nothing.
        optionsView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOptionSelected(item.getOption());
            }
        });
    }
}
