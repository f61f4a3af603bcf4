/*
 * Builds a full-width dialog pinned to the bottom of the screen around an optional custom view.
 * The Builder collects settings; build() passes it to the constructor, which creates the Dialog at
 * once and stores it back in the builder, where show() and dismiss() look it up. Because that
 * dialog lives on the shared builder, building twice from one Builder makes earlier BottomDialog
 * objects show and dismiss the newest dialog.
 */
package com.renvelin.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvelin.android.R;

public class BottomDialog {
    protected final Builder builder;
    protected FrameLayout container;

    /**
     * 初始化，并创建Dialog
     *
     * @param builder
     */
    protected BottomDialog(Builder builder) {
        this.builder = builder;
        builder.dialog = createDialog(builder);
    }

    private Dialog createDialog(final Builder builder) {
        final Dialog dialog = new Dialog(builder.context, R.style.BottomDialogs);

        View view = LayoutInflater.from(builder.context).inflate(R.layout.library_bottom_dialog, null);
        container = (FrameLayout) view.findViewById(R.id.bottomDialog_custom_view);
        if (builder.customView != null) {
            // A View can have only one parent, so it is detached from any earlier container before
            // being added, or addView would throw.
            if (builder.customView.getParent() != null) {
                ((ViewGroup) builder.customView.getParent()).removeView(builder.customView);
            }
            container.addView(builder.customView);
            // Padding applies only when there is a custom view; setCustomView resets all four
            // sides to zero.
            container.setPadding(builder.paddingLeft, builder.paddingTop, builder.paddingRight, builder.paddingBottom);
        }
        if (builder.cancelCallback != null) {
            // Fires when the dialog is canceled, as by the back key while cancelable, not when
            // dismiss() is called.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    builder.cancelCallback.onCancel2(BottomDialog.this);
                }
            });
        }
        dialog.setContentView(view);
        dialog.setCancelable(builder.cancelable);
        // Window size and bottom gravity are set after the content view, stretching the dialog to
        // the screen width and wrapping its height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /**
     * Dialog消失
     */
    public void dismiss() {
        if (builder != null && builder.dialog != null) {
            builder.dialog.dismiss();
        }

    }

    /**
     * Dialog展示
     */
    public void show() {
        if (builder != null && builder.dialog != null) {
            builder.dialog.show();
        }
    }


    /**
     * 关闭时的回调
     */
    public interface CancelCallback {
        void onCancel2(BottomDialog dialog);
    }

    static public class Builder {

        protected Context context;
        protected int paddingLeft;
        protected int paddingRight;
        protected int paddingTop;
        protected int paddingBottom;
        protected View customView;
        protected boolean cancelable;
        protected CancelCallback cancelCallback;
        protected Dialog dialog;

        public Builder(Context context) {
            this.context = context;
            // Defaults to cancelable; createDialog passes this flag to setCancelable.
            this.cancelable = true;
        }


        public BottomDialog build() {
            return new BottomDialog(this);
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            this.paddingLeft = 0;
            this.paddingRight = 0;
            this.paddingTop = 0;
            this.paddingBottom = 0;
            return this;
        }

        public BottomDialog buildAndShow() {
            BottomDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
