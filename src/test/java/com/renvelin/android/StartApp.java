/*
 * Launches the activity that the manifest names as the package's launcher, lets pending work run,
 * then prints the back end's address and an indented tree of the visible text views with their id
 * names, text and hints.
 */
package com.renvelin.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (see README): starts the stand-in back end, runs the manifest's launcher activity
 * under Robolectric and prints what the screen shows. Not a test: surefire runs it only by name.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.renvelin.android");
        // Class.forName throws if the component names a class that is absent, and asSubclass
        // throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        idle();
        System.out.println("Back end: " + "127.0.0.1:" + backend().port() + "  Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Returning here also skips the children, so an invisible or gone container hides its
        // whole subtree from the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Only views with an id have a resource entry name; for NO_ID the printed name is left
            // empty.
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(indent + view.getClass().getSimpleName() + " " + name
                    + (text.getText().length() > 0 ? " \"" + text.getText() + "\"" : "")
                    + (text.getHint() != null ? " hint \"" + text.getHint() + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces, so a grandchild of the decor view prints four spaces
                // in.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
