/*
 * Assigns the five view fields of MentalHealthConsentActivity by id from the given root view. Each
 * lookup goes through ButterKnife's required-view helpers, which fail when the id is absent, and
 * the four typed fields are also checked against their class. unbind does nothing, so the fields
 * keep their views after it is called.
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

public class MentalHealthConsentActivity_ViewBinding implements Unbinder {

    public MentalHealthConsentActivity_ViewBinding(
            MentalHealthConsentActivity target, View source) {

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
