/*
 * Binds the demographics activity's views from the given root view into the target's fields. Each
 * lookup uses Butter Knife's required-view helpers, which throw when the id is missing or the view
 * has another type. The quoted field name appears in that error. unbind() is empty, so the bound
 * fields keep their references after unbinding.
 */
package com.renvelin.android.mentalHealth;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class MentalHealthDemographicsActivity_ViewBinding implements Unbinder {
  public MentalHealthDemographicsActivity_ViewBinding(MentalHealthDemographicsActivity target,
      View source) {
    target.toolbarBlock = Utils.findRequiredView(source, R.id.toolbarBlock, "field 'toolbarBlock'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // saveButton is bound to the toolbar action view, while saveButtonBottom on the next line is
    // the separate view with id save.
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.toolbarAction, "field 'saveButton'", Button.class);
    target.mhNotNow = Utils.findRequiredViewAsType(source, R.id.mh_not_now, "field 'mhNotNow'", TextView.class);
    target.saveButtonBottom = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveButtonBottom'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
