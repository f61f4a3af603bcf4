/*
 * Draws one logbook entry row. Each bind clears the title container and inflates one title box per
 * title, showing the coloured label only when both text and colour are non-empty, and colouring
 * the title text by sync state. It then shows the location, or a fallback string, plus the arrow
 * for all modules except "research". A click listener forwards to the supplied listener. The
 * Context kept from the constructor is used for inflating views and reading resources.
 */
package com.renvelin.android.logbook.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.logbook.events.OnLogbookItemClickListener;
import com.renvelin.android.logbook.models.LogbookListItem;

public class LogbookItemViewHolder extends LogbookViewHolder
{
    @BindView(R.id.view_background)
    public View backgroundView;

    @BindView(R.id.itemView)
    public View itemView;

    @BindView(R.id.title_container)
    LinearLayout titleContainer;

    @BindView(R.id.arrow)
    AppCompatImageView arrow;

    @BindView(R.id.locationContainer)
    LinearLayout locationContainer;

    @BindView(R.id.icnLocation)
    AppCompatImageView icnLocation;

    @BindView(R.id.lblLocation)
    AppCompatTextView lblLocation;

    private Context context;

    public LogbookItemViewHolder(Context context, View view)
    {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(final LogbookListItem item, final OnLogbookItemClickListener onLogbookItemClickListener)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Holders are reused for different rows, so without clearing, titles from earlier rows
        // would build up in the container.
        titleContainer.removeAllViews();
        for (String title : item.getTitles())
        {
            // Inflated with a null parent and attached later by addView at the end of the loop.
            LinearLayout titleTextBox = (LinearLayout) inflater.inflate(R.layout.logbook_list_title_item, null);
            AppCompatTextView lblTitle = (AppCompatTextView) titleTextBox.findViewById(R.id.lblTitle);
            AppCompatTextView lbl_text = (AppCompatTextView) titleTextBox.findViewById(R.id.label_text);
            LinearLayout label_background = (LinearLayout) titleTextBox.findViewById(R.id.label_background);

            lblTitle.setText(title);

            // The label is hidden if either its text or its colour is null or empty; text with an
            // empty colour still hides it.
            if (item.getLabelText() == null || item.getLabelText().equals("") ||
                    item.getLabelColor() == null || item.getLabelColor().equals("")) {
                lbl_text.setVisibility(View.GONE);
                label_background.setVisibility(View.GONE);
            } else {
                lbl_text.setVisibility(View.VISIBLE);
                label_background.setVisibility(View.VISIBLE);
                lbl_text.setText(item.getLabelText());
                GradientDrawable bgShape = (GradientDrawable) label_background.getBackground();
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // such as one without the leading "#" form it expects.
                bgShape.setColor(Color.parseColor(item.getLabelColor()));
            }

            // Unboxing the Boolean relies on item rows, which always set it from a primitive
            // boolean.
            if (item.getSynchronized()) {
                lblTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.renvelin_blue_text));
            } else {
                lblTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.renvelin_gray));
            }

            titleContainer.addView(titleTextBox);
        }

        String location = item.getLocation();

        // getModule() must be non-null here; header rows never reach this holder.
        if (item.getModule().equals("research")) {
            locationContainer.setVisibility(View.GONE);
        } else {
            locationContainer.setVisibility(View.VISIBLE);
            // The icon is set visible every time so a reused holder always shows it.
            icnLocation.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(location)) {
                lblLocation.setText(context.getResources().getString(R.string.no_location));
            } else {
                lblLocation.setText(location);
            }
        }

        // The listener is replaced on each bind, so a click reports the item currently bound; with
        // a null listener, clicks do nothing.
        itemView.setOnClickListener(view -> {
            if (onLogbookItemClickListener != null)
            {
                onLogbookItemClickListener.OnLogbookItemClicked(item);
            }
        });

        if (item.getModule().equals("research")) {
            // INVISIBLE rather than GONE keeps the arrow's space in the layout.
            arrow.setVisibility(View.INVISIBLE);
        } else {
            arrow.setVisibility(View.VISIBLE);
        }

    }
}
