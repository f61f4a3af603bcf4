package com.renvelin.android.logbook.forms.procedures;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.renvelin.android.R;

public class AnaesthesiaCaseFormActivity_ViewBinding implements Unbinder {
  public AnaesthesiaCaseFormActivity_ViewBinding(AnaesthesiaCaseFormActivity target, View source) {
    target.toolbarBlock = c_2.c(source, R.id.toolbarBlock, "field 'toolbarBlock'");
    target.toolbar = c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = c_2.d(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.formListView = c_2.d(source, R.id.formList, "field 'formListView'", RecyclerView.class);
    target.saveButton = c_2.d(source, R.id.save_button, "field 'saveButton'", LinearLayout.class);
  }

}
