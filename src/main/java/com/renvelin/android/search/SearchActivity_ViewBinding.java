/*
 * Fills the view fields of a SearchActivity by looking up each resource id under the given root
 * view and casting it to the field's type. Utils.findRequiredViewAsType is passed the field's name
 * for its error message when a view is absent. unbind does nothing, so the fields keep their views
 * after unbinding.
 */
package com.renvelin.android.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.emptyInitial = Utils.findRequiredViewAsType(source, R.id.empty_initial, "field 'emptyInitial'", LinearLayout.class);
    target.emptyCreateNew = Utils.findRequiredViewAsType(source, R.id.empty_create_new, "field 'emptyCreateNew'", LinearLayout.class);
    target.addProcedure = Utils.findRequiredViewAsType(source, R.id.add_procedure, "field 'addProcedure'", LinearLayout.class);
    target.addProcedureExpl = Utils.findRequiredViewAsType(source, R.id.add_procedure_expl, "field 'addProcedureExpl'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
  }
}
