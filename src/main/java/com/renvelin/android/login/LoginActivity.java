/*
 * Signs a user in against the sync backend and then hands off to MainActivity. onCreate skips the
 * form when a user id and stored secure credentials exist; otherwise it inflates the login layout,
 * and onButtonClick sends the typed credentials to RenvelinSyncRepository.login. Both paths end in
 * openMainScreen, which runs syncUserSession and then finishes this activity. syncUserSession
 * registers the push token, re-checks the stored credentials when asked to, settles which
 * subscription id is stored, and starts syncing for it. The Realm field is opened in onCreate,
 * opened again in onResume if none is held, and closed in onDestroy.
 */
package com.renvelin.android.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.renvelin.android.R;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.sync.SyncManager;
import com.renvelin.android.ui.snackbar.SnackbarStyler;
import com.renvelin.android.util.ErrorParser;
import com.renvelin.android.util.KeyboardUtils;
import com.renvelin.android.util.LogoutHelper;
import com.renvelin.android.main.MainActivity;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.User;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
import com.renvelin.android.retrofit.models.ErrorResponse;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This activity takes care of logging in the user into the system and retrieving the important data needed.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * These view fields are filled by ButterKnife.bind only when the login layout is inflated;
     * when onCreate goes straight to the main screen they stay null.
     */
    @BindView(R.id.txtPassword)
    EditText txtPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.formLogin)
    View formLogin;
    @BindView(R.id.loginView)
    View loginView;
    @BindView(R.id.txtUsername)
    EditText txtUsername;
    /**
     * Opened in onCreate and closed in onDestroy, so it lasts for the life of this activity.
     */
    private Realm realm;
    /**
     * A new dialog is created on each login tap; onDestroy dismisses it if it is still showing.
     */
    private ProgressDialog progressDialog;

    /**
     * Runs after a successful login or on auto-login: registers the push token, re-validates
     * stored credentials when sync is true, picks and stores a subscription id, and starts
     * syncing. The token and re-login work is asynchronous, so the subscription and sync steps
     * below run before those callbacks arrive.
     */
    private void syncUserSession(final Boolean sync) {
        // Read once here and captured by the asynchronous listeners below.
        String credentials = User.getCredentials(LoginActivity.this);
        Task<InstanceIdResult> task =
                FirebaseInstanceId.getInstance().getInstanceId();

        task.addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String token = instanceIdResult.getToken();
                // An empty or null instance id token falls back to the stored FIREBASE_TOKEN; if
                // that is also empty, no device is registered.
                if (token == null || token.equals("")) {
                    // try to get preferences
                    String refreshedToken = AppPreferences.getInstance(getBaseContext()).getString("FIREBASE_TOKEN");
                    if (refreshedToken != null && !refreshedToken.equals("")) {
                        // register the push token to the current user session
                        RenvelinSyncRepository.getInstance(getApplicationContext()).registerDevice(credentials, refreshedToken);
                    }

                } else {
                    // register the push token to the current user session
                    RenvelinSyncRepository.getInstance(getApplicationContext()).registerDevice(credentials, token);
                }

            }
        });
        // When fetching the instance id fails, the same stored-token fallback is used.
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // In case of errors, use our stored firebase token to register the user push token
                String refreshedToken = AppPreferences.getInstance(getBaseContext()).getString("FIREBASE_TOKEN");
                if (refreshedToken != null && !refreshedToken.equals("")) {
                    // register the push token to the current user session
                    RenvelinSyncRepository.getInstance(getApplicationContext()).registerDevice(credentials, refreshedToken);
                }
            }
        });
        // Only the auto-login path in onCreate passes true. It logs in again with the stored
        // secure credentials; a 403 reply logs the user out, while other errors and network
        // failures are only printed.
        if (sync) {

            String developerUsername = de.adorsys.android.securestoragelibrary.SecurePreferences.getStringValue(this, "username", null);
            String developerPassword = de.adorsys.android.securestoragelibrary.SecurePreferences.getStringValue(this, "password", null);
            RenvelinSyncRepository.getInstance(getApplicationContext()).login(this, developerUsername, developerPassword, new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {

                    if (!response.isSuccessful()) {
                        if (response.code() == 403) {
                            LogoutHelper.logout(getBaseContext(), LoginActivity.this, false);
                        }
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
        // The code below treats a subscription id of 0 as none chosen yet.
        int userId = AppPreferences.getInstance(LoginActivity.this).getInt("user_id");
        int subId = AppPreferences.getInstance(LoginActivity.this).getInt("subscription_id");

        // The user record is read from the local database. If it is missing, the else branch logs
        // out instead of syncing.
        User user = RealmRepository.getInstance().getUser(userId);
        // set the subscription id as needed.
        if (user != null) {

            // The subscription is chosen in this order: the stored id, then the first subscription
            // flagged default, then the first one in the list. For example, with [id 5, id 9
            // default], 9 is chosen; if neither is default, 5 is chosen.
            if (subId == 0) {
                // use the default subscription if there is one
                for (Subscription sub : user.getAvailableSubscriptions()) {
                    if (sub.isDefault()) {
                        subId = sub.getId();
                        break;
                    }
                }
                // With an empty subscription list, subId stays 0 and 0 is what gets stored.
                if (subId == 0 && user.getAvailableSubscriptions().size() > 0) {
                    // case we don't find the default subscription, but we find other sub to use, use the first.
                    Subscription firstSubscription = user.getAvailableSubscriptions().get(0);
                    if (firstSubscription != null) {
                        subId = firstSubscription.getId();
                    }
                }
                // Stored so MainActivity reads the same subscription id when it starts.
                AppPreferences.getInstance(LoginActivity.this).putInt("subscription_id", subId);
            }
            // Tags crash reports with this user's id.
            FirebaseCrashlytics.getInstance().setUserId(Integer.toString(user.getId()));
            // Starts a full sync with the credentials, then a sync scoped to the chosen
            // subscription.
            RenvelinSyncRepository.getInstance(getApplicationContext()).syncAll(credentials);
            SyncManager.getInstance().sync(LoginActivity.this, subId);

        } else {
            // No local user matches the stored id, so the session is ended. false is passed here,
            // whereas onCreate passes true on a fresh database.
            LogoutHelper.logout(getBaseContext(), LoginActivity.this, false);
        }

    }


    /**
     * Open the Main screen of the app, for post-login use.
     */
    private void openMainScreen(final Boolean sync) {
        // The session work starts before the main screen opens. Its asynchronous callbacks may
        // fire after finish() below.
        syncUserSession(sync);
        // open main screen here
        Intent mainScreen = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(mainScreen);
        // finish() takes the login screen off the back stack, so Back from the main screen does
        // not return here.
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so layout inflation in this activity passes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Hides the keyboard, shows a progress overlay that cannot be cancelled, and sends the typed
     * credentials to the login endpoint. Only an HTTP 200 opens the main screen. Any other reply
     * or failure dismisses the dialog, and error paths show a snackbar.
     */
    @OnClick(R.id.btnLogin)
    public void onButtonClick() {
        KeyboardUtils.hideKeyboard(this);
        progressDialog = new ProgressDialog(this, R.style.DialogTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // This runs after show() so the custom overlay layout replaces the dialog's default
        // content rather than being replaced by it.
        progressDialog.setContentView(R.layout.login_progress_overlay);


        String username = txtUsername.getText().toString();
        String passwd = txtPassword.getText().toString();
        RenvelinSyncRepository.getInstance(getApplicationContext()).login(this, username, passwd, new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // isSuccessful() is true for any 2xx reply, but only 200 counts as a login.
                // Another 2xx reply, such as 204, just re-shows the form and closes the dialog.
                if (response.isSuccessful()) {
                    // login success (implicit we got a response)
                    if (response.code() == 200) {
                        // we got data from the server that contains our login data
                        openMainScreen(false);
                    } else {
                        formLogin.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                    }

                } else {
                    // login failed
                    ErrorResponse errorResponse = ErrorParser.parseErrorBody(response);

                    // Uses the server's error message when it has one, and the generic
                    // unknown-error string when it is empty.
                    String msg = TextUtils.isEmpty(errorResponse.getMessage()) ?
                            getApplicationContext().getResources().getString(R.string.alert_unknown_error)
                            : errorResponse.getMessage();


                    formLogin.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(loginView, msg, Snackbar.LENGTH_SHORT);
                    SnackbarStyler.applyErrorColor(snackbar);
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // A network failure dismisses the dialog and shows the generic error message.
                t.printStackTrace();
                // The dialog is dismissed here too, because setCancelable(false) leaves the user
                // no other way to close it.
                progressDialog.dismiss();
                Snackbar snackbar = Snackbar.make(loginView, getApplicationContext().getResources().getString(R.string.alert_unknown_error), Snackbar.LENGTH_SHORT);
                SnackbarStyler.applyErrorColor(snackbar);
                snackbar.show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh_db_set value of 0 logs out with true before anything else runs. This happens
        // before the Realm below is opened and before the stored credentials are read.
        int freshDb = AppPreferences.getInstance(getBaseContext()).getInt("fresh_db_set");
        if (freshDb == 0) {
            LogoutHelper.logout(getBaseContext(), LoginActivity.this, true);
        }

        // Opened only after the possible logout above.
        realm = Realm.getDefaultInstance();

        String username = de.adorsys.android.securestoragelibrary.SecurePreferences.getStringValue(this, "username", null);
        String password = de.adorsys.android.securestoragelibrary.SecurePreferences.getStringValue(this, "password", null);
        int userId = AppPreferences.getInstance(LoginActivity.this).getInt("user_id");
        // All three values must be present to skip the form. For example, user id 12 with a null
        // password still shows the login layout.
        if (userId != 0 && username != null && password != null) {
            openMainScreen(true);
        } else {
            setContentView(R.layout.activity_login);
            ButterKnife.bind(LoginActivity.this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving its activity window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens a Realm when none is held, for example if onCreate did not assign one.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
    }
}
