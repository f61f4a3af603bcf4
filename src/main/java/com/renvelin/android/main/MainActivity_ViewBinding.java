/*
 * Assigns MainActivity's five view fields from the inflated layout using required, type-checked
 * lookups; a missing or wrongly typed view fails with a message naming the field. unbind does
 * nothing, so the references last as long as the activity.
 */
package com.renvelin.android.main;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerList = Utils.findRequiredViewAsType(source, R.id.drawerList, "field 'drawerList'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lblUser = Utils.findRequiredViewAsType(source, R.id.lblUser, "field 'lblUser'", AppCompatTextView.class);
    target.notificationNoInternet = Utils.findRequiredViewAsType(source, R.id.notificationNoInternet, "field 'notificationNoInternet'", RelativeLayout.class);
  }

  /**
   * Nothing is released here; the target keeps its views.
   */
  @Override
  public void unbind() {
  }
}
