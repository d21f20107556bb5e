/*
 * Follows the app's own start-up flow and prints where it ends. launch starts from the launcher
 * intent, builds each activity through setup, lets the main looper run for a fixed amount of app
 * time, then takes the next intent the app started, skipping intents no activity here resolves.
 * describe walks a view tree depth-first and keeps one line per visible view that has an id or
 * text. run reads the hop and time limits from system properties, defaulting to 8 and 5.
 */
package com.eltaria.dialer.phone;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does: the manifest's launcher activity, then every activity the flow starts,
 * letting the main looper run between them; prints the screen that is reached.
 * Run: mvn -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /** Follows the flow from the launcher for at most {@code hops} activities, {@code seconds} of app time each. */
    public static Activity launch(int hops, int seconds) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Stops after hops activities, or earlier when the last activity started nothing
        // resolvable.
        for (int i = 0; i < hops && intent != null; i++) {
            activity = Robolectric.buildActivity(resolve(intent), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            intent = shadowOf(app).getNextStartedActivity();
            // Intents that no activity resolves, such as ones meant for other apps, are skipped in
            // order until one resolves.
            while (intent != null && app.getPackageManager().resolveActivity(intent, 0) == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        // The last activity built, or null when there is no launch intent or hops is 0.
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolve(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // An explicit component gives the class name directly; otherwise the package manager picks
        // the activity.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A name that cannot be loaded is rethrown unchecked, so the caller need not declare
            // it.
            throw new IllegalStateException(e);
        }
    }

    /** Visible texts and view ids of a view tree, one line each. */
    public static List<String> describe(View view) {
        List<String> out = new ArrayList<>();
        describe(view, out);
        return out;
    }

    private static void describe(View view, List<String> out) {
        // An invisible view is dropped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
                // An id without a resource entry name is printed as its number.
                id = String.valueOf(view.getId());
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            // A line reads as the class name, then "#" and the id, then the quoted text, for
            // example Button #call "Call".
            out.add(view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
        }
    }

    @Test
    public void run() {
        Activity activity = launch(Integer.getInteger("hops", 8), Integer.getInteger("seconds", 5));
        System.out.println("Screen reached: " + activity.getClass().getName());
        for (String line : describe(activity.getWindow().getDecorView())) System.out.println("  " + line);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            for (String line : describe(dialog.getWindow().getDecorView())) System.out.println("  " + line);
        }
    }
}
