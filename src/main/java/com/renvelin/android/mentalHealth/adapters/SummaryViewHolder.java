/*
 * Shows the consent summary: bind loads the item's description into a WebView as UTF-8 HTML, with
 * JavaScript enabled in its settings before the load.
 */
package com.renvelin.android.mentalHealth.adapters;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.MentalHealthConsentActivity;
import com.renvelin.android.mentalHealth.listeners.ConsentListener;
import com.renvelin.android.mentalHealth.items.ConsentItem;

public class SummaryViewHolder extends RecyclerView.ViewHolder {
    WebView summaryView;

    public SummaryViewHolder(MentalHealthConsentActivity activity, Context context, View view, ConsentListener listener) {
      super(view);

      LinearLayout container = (LinearLayout)view.findViewById(R.id.itemView);
      summaryView = (WebView) view.findViewById(R.id.summary);
    }

    public void bind(ConsentItem item, int position) {
      summaryView.getSettings().setJavaScriptEnabled(true);
      // Uses an empty base URL and history URL; the description string is rendered as the page
      // content.
      summaryView.loadDataWithBaseURL("", item.getDescription(), "text/html", "UTF-8", "");
    }
}
