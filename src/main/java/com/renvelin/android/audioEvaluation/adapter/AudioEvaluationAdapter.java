package com.renvelin.android.audioEvaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.audioEvaluation.listener.AudioEvaluationListener;
import com.renvelin.android.audioEvaluation.model.Recording;
import com.renvelin.android.audioEvaluation.views.RecordingViewHolder;

import java.util.ArrayList;

/**
 * Shows Recording items as attachment_item rows and gives each row the same listener, so play,
 * stop and more taps go back to the caller.
 */
public class AudioEvaluationAdapter extends RecyclerView.Adapter<RecordingViewHolder> {

  private final Context context;
  private AudioEvaluationListener listener;
  /**
   * Stored as passed in, not copied: changes the caller makes to this list are what getItemCount
   * and binding read.
   */
  public ArrayList<Recording> items;

  public AudioEvaluationAdapter(Context context, ArrayList<Recording> items, AudioEvaluationListener listener) {
    this.items = items;
    this.context = context;
    this.listener = listener;
    setHasStableIds(true);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    // Stable ids come from the name's hash, so two recordings with the same name get the same id,
    // and a null name throws.
    return items.get(position).getName().hashCode();
  }

  @Override
  public void onBindViewHolder(RecordingViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @Override
  public RecordingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Create a new view, which defines the UI of the list item
    View view = LayoutInflater.from(context).inflate(R.layout.attachment_item, parent, false);
    return new RecordingViewHolder(context, view, listener);
  }
}
