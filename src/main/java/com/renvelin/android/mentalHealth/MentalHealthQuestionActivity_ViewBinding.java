/*
 * Binds the question activity's toolbar block, toolbar, title, list, question title view and
 * container from the root view into the target's fields. It uses Butter Knife's required-view
 * helpers, which throw when an id is missing or the view has another type. unbind() is empty, so
 * the fields keep their views after unbinding.
 */
package com.renvelin.android.mentalHealth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class MentalHealthQuestionActivity_ViewBinding implements Unbinder {
  public MentalHealthQuestionActivity_ViewBinding(MentalHealthQuestionActivity target,
      View source) {
    target.toolbarBlock = Utils.findRequiredView(source, R.id.toolbarBlock, "field 'toolbarBlock'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
