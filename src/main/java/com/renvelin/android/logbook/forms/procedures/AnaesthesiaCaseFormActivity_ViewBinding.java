/*
 * Fills the activity's five view fields by looking up each id in the source view. It uses
 * ButterKnife's Utils helpers, which throw when a required view is missing or has the wrong type.
 * The quoted field name in each call is used in that error message. unbind leaves the fields
 * assigned.
 */
package com.renvelin.android.logbook.forms.procedures;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class AnaesthesiaCaseFormActivity_ViewBinding implements Unbinder {
  public AnaesthesiaCaseFormActivity_ViewBinding(AnaesthesiaCaseFormActivity target, View source) {
    // toolbarBlock is a plain View, so it is looked up without a type check.
    target.toolbarBlock = Utils.findRequiredView(source, R.id.toolbarBlock, "field 'toolbarBlock'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.formListView = Utils.findRequiredViewAsType(source, R.id.formList, "field 'formListView'", RecyclerView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
