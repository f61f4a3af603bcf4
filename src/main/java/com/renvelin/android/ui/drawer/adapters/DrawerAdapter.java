/*
 * Supplies drawer menu rows from a list of choice items using two row layouts: items whose type
 * field is 2 use a green layout, and the rest use the layout passed to the constructor. The view
 * type reported to the list follows the same split, so a recycled view always has the layout its
 * new item needs. getView therefore only refills the icon, title and subtitle.
 */
package com.renvelin.android.ui.drawer.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.ui.choice.ChoiceItem;

import java.util.ArrayList;

public class DrawerAdapter extends ArrayAdapter<ChoiceItem> {

    private final Context context;
    private final ArrayList<ChoiceItem> items;
    /**
     * Layout for every item whose type is not 2.
     */
    private final int layoutResId;

    public DrawerAdapter(Context context, int layoutResourceId, ArrayList<ChoiceItem> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResId = layoutResourceId;
        this.items = items;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types, matching the two layouts getView inflates.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 maps to view type 1 and anything else to 0. Returned values must stay between 0
        // and getViewTypeCount minus one.
        return items.get(position).type == 2 ? 1 : 0;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is chosen only when a view is inflated: an item whose type field is 2
            // gets the green row, others the layout passed in.
            if (items.get(position).type == 2){
                convertView = inflater.inflate(R.layout.drawer_row_green, parent, false);
            }else {
                convertView = inflater.inflate(layoutResId, parent, false);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ChoiceItem item = items.get(position);

        // code is used as a drawable resource id, and a value of 0 or less hides the icon.
        // Visibility is set in both branches, so a reused row does not keep the icon state of its
        // previous item.
        if (item.code > 0){
            holder.icnMenuItem.setImageResource(item.code);
            holder.icnMenuItem.setVisibility(View.VISIBLE);
        }else{
            holder.icnMenuItem.setVisibility(View.GONE);
        }

        holder.lblMenuItemTitle.setText(item.title);
        holder.lblMenuItemSubTitle.setText(item.subtitle);
        // TextUtils.isEmpty is true for null or empty text, so such a subtitle is hidden instead
        // of leaving a blank line.
        holder.lblMenuItemSubTitle.setVisibility(TextUtils.isEmpty(item.subtitle) ? View.GONE : View.VISIBLE);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.icnMenuItem)
        AppCompatImageView icnMenuItem;
        @BindView(R.id.lblMenuItemTitle)
        AppCompatTextView lblMenuItemTitle;
        @BindView(R.id.lblMenuItemSubTitle)
        AppCompatTextView lblMenuItemSubTitle;

        /**
         * ButterKnife.bind fills the three annotated fields from the row, so every layout this
         * adapter inflates must contain all three ids.
         */
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
