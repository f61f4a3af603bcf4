/*
 * Row holder for the footer at the end of the search list. It shows the text it is given and
 * reports a tap on its container to the listener as onAddClicked.
 */
package com.renvelin.android.search.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.search.listener.SearchActionListener;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    LinearLayout container;

    SearchActionListener listener;

    public FooterViewHolder(final Context context, final View itemRow, final SearchActionListener listener) {
        super(itemRow);
        titleView = itemRow.findViewById(R.id.title);
        container = itemRow.findViewById(R.id.container);
        this.listener = listener;
    }

    /**
     * Runs on every bind, and each time it replaces the container's previous click listener; the
     * tap carries no row data.
     */
    public void bind(String title) {
        titleView.setText(title);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddClicked();
            }
        });
    }
}
