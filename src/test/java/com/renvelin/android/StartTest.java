/*
 * Checks that the app starts as RenvelinApp with its default Realm openable, and that the login
 * screen shows its username field, password field and login button.
 */
package com.renvelin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.renvelin.android.login.LoginActivity;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void appStartsWithItsLocalStoreAndShowsTheLoginForm() {
        assertEquals(RenvelinApp.class, RuntimeEnvironment.getApplication().getClass());
        // RenvelinApp.onCreate set the local store up through its key step
        Realm.getDefaultInstance().close();

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A missing view fails at assertNotNull before its visibility is read.
        for (int id : new int[] {R.id.txtUsername, R.id.txtPassword, R.id.btnLogin}) {
            View view = activity.findViewById(id);
            assertNotNull(view);
            assertEquals(View.VISIBLE, view.getVisibility());
        }
    }
}
