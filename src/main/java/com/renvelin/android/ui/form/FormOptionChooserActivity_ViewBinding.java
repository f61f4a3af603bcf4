/*
 * Binds the activity's views. The constructor looks up each view by id under the given root, casts
 * it to the field's type and assigns it to the activity's package-visible fields. ButterKnife's
 * required lookups throw when a view is missing or has the wrong type. It also routes btnAddItem
 * taps to onButtonClick.
 */
package com.renvelin.android.ui.form;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvelin.android.R;

public class FormOptionChooserActivity_ViewBinding implements Unbinder {

    public FormOptionChooserActivity_ViewBinding(final FormOptionChooserActivity target, View view) {
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.optionsList = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.optionsList, "field 'optionsList'", RecyclerView.class);

        // The view is looked up once and reused for both the field and the click listener, which
        // is why the description names both the field and the method.
        View btnAddItemView = butterknife.internal.Utils.findRequiredView(view, R.id.btnAddItem, "field 'btnAddItem' and method 'onButtonClick'");
        target.btnAddItem = butterknife.internal.Utils.castView(btnAddItemView, R.id.btnAddItem, "field 'btnAddItem'", FloatingActionButton.class);

        // The debouncing listener drops rapid repeat taps, so a double tap does not start
        // LocationFormActivity twice.
        btnAddItemView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick();
            }
        });


        target.emptyView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.emptyView2 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.empty_view_2, "field 'emptyView2'", TextView.class);
        target.emptyViewContainer = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.empty_view_container, "field 'emptyViewContainer'", LinearLayout.class);
        target.searchView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.search, "field 'searchView'", SearchView.class);
        target.searchContainer = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.search_container, "field 'searchContainer'", LinearLayout.class);
    }

    /**
     * Nothing is released here, so the activity's fields keep their view references after
     * unbinding.
     */
    @Override
    public void unbind() {

    }
}
