/*
 * Shows an attachment row as its underlined file name and reports taps on it to the evaluation
 * listener. Tapping never depends on the editable flag.
 */
package com.renvelin.android.evaluation.holders;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.evaluation.listeners.EvaluationListener;
import com.renvelin.android.evaluation.model.EvaluationRow;

public class AttachmentViewHolder extends RecyclerView.ViewHolder {

    TextView fileNameView;
    EvaluationListener listener;

    public AttachmentViewHolder(Context context, View itemView, EvaluationListener listener) {
        super(itemView);
        this.fileNameView =(TextView)itemView.findViewById(R.id.text);

        this.listener = listener;
    }

    public void bind(final EvaluationRow row, int position, boolean editable) {
        // The row must carry an attachment; its file name is wrapped in u tags and rendered
        // through Html.fromHtml to draw the underline.
        this.fileNameView.setText(Html.fromHtml("<u>" + row.getAttachment().getFileName() + "</u>"));

        // The listener is replaced on every bind, so a recycled holder reports the attachment of
        // the row it currently shows.
        this.fileNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onAttachmentClicked(row.getAttachment());
            }
        });
    }

}
