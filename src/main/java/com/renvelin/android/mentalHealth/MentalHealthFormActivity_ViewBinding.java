/*
 * Binds the form activity's toolbar block, toolbar, title, list and container from the root view
 * into the target's fields. It uses Butter Knife's required-view helpers, which throw when a view
 * is missing or has the wrong type. unbind() is empty, so the references remain after unbinding.
 */
package com.renvelin.android.mentalHealth;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class MentalHealthFormActivity_ViewBinding implements Unbinder {
  public MentalHealthFormActivity_ViewBinding(MentalHealthFormActivity target, View source) {
    target.toolbarBlock = Utils.findRequiredView(source, R.id.toolbarBlock, "field 'toolbarBlock'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
