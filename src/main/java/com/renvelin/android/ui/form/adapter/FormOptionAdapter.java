/*
 * Shows a list of FormOptionItem rows followed by one extra footer row. Option rows use their
 * OptionType ordinal as view type and get either the LOCATION layout or the default one, while the
 * footer uses view type -1. The hasDisabledOption flag is computed from the options at
 * construction and handed to every FormOptionView created. Each option row is bound with the
 * shared OptionSelectListener.
 */
package com.renvelin.android.ui.form.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.ui.form.callbacks.OptionSelectListener;
import com.renvelin.android.ui.form.model.FormOptionItem;
import com.renvelin.android.ui.form.model.OptionType;
import com.renvelin.android.ui.form.views.FormOptionView;
import com.renvelin.android.ui.form.views.FormOptionViewFooter;

import java.util.ArrayList;

public class FormOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<FormOptionItem> options;
    private final OptionSelectListener selectListener;
    /**
     * True when at least one option is disabled; it is read each time a row view is created.
     */
    private boolean hasDisabledOption;

    private boolean showFooter = false;


    public FormOptionAdapter(ArrayList<FormOptionItem> options, OptionSelectListener selectListener, Boolean showFooter) {
        this.options = options;
        this.selectListener = selectListener;
        this.showFooter = showFooter;
        updateDisabledFlag();
    }


    @Override
    public int getItemCount() {
        return options.size() + 1; // additional footer row
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last option is the footer, so with 3 options it is position
        // 3. The footer's -1 cannot clash with an ordinal, which starts at 0.
        if (position == options.size()) {
            return -1; // footer
        }
        return options.get(position).getOption().getType().ordinal();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (position == options.size()) {
            ((FormOptionViewFooter) holder).showNoSupervisorsMessage(showFooter);
        } else {
            FormOptionItem option = options.get(position);
            ((FormOptionView) holder).bind(option, selectListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == -1) {
            return new FormOptionViewFooter(LayoutInflater.from(parent.getContext()).inflate(R.layout.form_option_row_footer, parent, false));
        } else {
            // Turns the view type back into the enum, so this relies on getItemViewType having
            // returned an ordinal. Any OptionType without its own case gets the default row
            // layout.
            OptionType rowType = OptionType.values()[viewType];
            switch (rowType) {
                case LOCATION:
                    return new FormOptionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.form_option_location_row, parent, false), hasDisabledOption);
                case DEFAULT:
                default:
                    return new FormOptionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.form_option_row, parent, false), hasDisabledOption);
            }
        }
    }

    /**
     * Stops at the first disabled option. It only sets the flag and never clears it, and rows
     * already created keep the value they were built with.
     */
    public void updateDisabledFlag() {
        for (FormOptionItem option : options) {
            if (!option.getOption().getEnabled()) {
                hasDisabledOption = true;
                break;
            }
        }
    }

}
