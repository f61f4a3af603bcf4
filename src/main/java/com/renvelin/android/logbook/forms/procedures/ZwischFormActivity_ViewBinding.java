/*
 * Finds each view the activity binds by its id within the given root view and assigns it to the
 * matching ZwischFormActivity field; ButterKnife's findRequired helpers throw when a view is
 * missing or has the wrong type.
 */
package com.renvelin.android.logbook.forms.procedures;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class ZwischFormActivity_ViewBinding implements Unbinder {
	public ZwischFormActivity_ViewBinding(ZwischFormActivity target, View source) {
		// The quoted string only names the field in the error message raised when the lookup
		// fails.
		target.toolbarBlock = Utils.findRequiredView(source, R.id.toolbarBlock, "field 'toolbarBlock'");
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
		target.notificationNoInternet = Utils.findRequiredViewAsType(source, R.id.notificationNoInternet, "field 'notificationNoInternet'", RelativeLayout.class);
		target.formListView = Utils.findRequiredViewAsType(source, R.id.formList, "field 'formListView'", RecyclerView.class);
		target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", LinearLayout.class);
	}

	@Override
	public void unbind() {
	}
}
