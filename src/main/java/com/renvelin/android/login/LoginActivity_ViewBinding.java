/*
 * Connects LoginActivity's annotated fields to views in the given layout and sends btnLogin taps
 * to onButtonClick. Every lookup is required, so a missing view fails with a message that names
 * the field. Taps go through DebouncingOnClickListener, which filters rapid repeat clicks. unbind
 * does nothing, so the references last as long as the activity.
 */
package com.renvelin.android.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    target.loginView = Utils.findRequiredView(source, R.id.loginView, "field 'loginView'");
    target.formLogin = Utils.findRequiredView(source, R.id.formLogin, "field 'formLogin'");
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUsername'", EditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    // One lookup serves both the button field and its click listener, so the description names
    // both for the error message.
    View view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onButtonClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
  }

  /**
   * Nothing is cleared here; the target keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
