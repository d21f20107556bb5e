/*
 * Walks CheckDefaultDialerActivity through the dialer role request and the core permission
 * request, with Robolectric shadows acting as the system. requestRole opens the screen, closes its
 * prompt and checks the role request. grantRole marks the role held, returns RESULT_OK, accepts
 * the permissions dialog and returns the request that follows. answer replies with one result for
 * every permission, and nextStarted checks the class of the next started activity. The helpers
 * must run in this order, because each one reads what the previous one left queued.
 */
package com.eltaria.dialer.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eltaria.dialer.phone.LaunchApp;
import com.eltaria.dialer.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** D2 (default dialer role and core permissions) and D3 (MIUI settings step) from CheckDefaultDialerActivity. */
@RunWith(RobolectricTestRunner.class)
public class DefaultDialerTest {
    /**
     * The four permissions the screen is expected to request, in this order, once the role is
     * held.
     */
    private static final String[] CORE = {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG, Manifest.permission.CALL_PHONE};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper clock by ms and runs whatever falls due, so delayed posts fire.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the screen as onboarding does, closes its prompt and asks for the dialer role. */
    private CheckDefaultDialerActivity requestRole() {
        CheckDefaultDialerActivity activity = Robolectric.buildActivity(CheckDefaultDialerActivity.class,
                new Intent(app, CheckDefaultDialerActivity.class)).setup().get();
        // The prompt is shown after a delay, so 600 ms pass before the latest dialog is read.
        idle(600);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.done).performClick();
        assertFalse(prompt.isShowing());
        activity.findViewById(R.id.button).performClick();
        // peek leaves the request queued, so grantRole or a test can later take it with
        // getNextStartedActivityForResult.
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.getAction());
        assertEquals(RoleManager.ROLE_DIALER, request.getStringExtra(Intent.EXTRA_ROLE_NAME));
        return activity;
    }

    /** The system grants the role; the permissions dialog's accept asks for the missing permissions. */
    private ShadowActivity.PermissionsRequest grantRole(CheckDefaultDialerActivity activity) {
        // The role is marked as held first, so the RESULT_OK delivered next finds it held.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
        idle(600);
        // Returns the last permission request, which is the one the accept button triggered after
        // the delay.
        return shadowOf(activity).getLastRequestedPermission();
    }

    private static void answer(Activity activity, ShadowActivity.PermissionsRequest request, int result) {
        // Builds one entry per requested permission, all set to result; for example, four denied
        // permissions give four PERMISSION_DENIED entries.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private Intent nextStarted(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void grantingRoleAndPermissionsOpensMainWithSnackbar() {
        CheckDefaultDialerActivity activity = requestRole();
        ShadowActivity.PermissionsRequest request = grantRole(activity);
        assertEquals(Arrays.asList(CORE), Arrays.asList(request.requestedPermissions));
        // Granting on the application shadow first keeps the app's own permission checks in line
        // with the granted results passed to the callback.
        shadowOf(app).grantPermissions(CORE);
        answer(activity, request, PackageManager.PERMISSION_GRANTED);

        Intent main = nextStarted(MainActivity.class);
        // The setAsDefault extra is what leads MainActivity to show the snackbar checked below.
        assertTrue(main.getBooleanExtra("setAsDefault", false));
        assertTrue(activity.isFinishing());
        Activity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // One second passes so the snackbar appears before the decor view is described.
        idle(1000);
        assertTrue(LaunchApp.describe(mainActivity.getWindow().getDecorView()).toString()
                .contains("\"Phone Call Dialer was set as Default\""));
    }

    @Test
    public void alreadyDefaultGoesStraightToMain() {
        // With this package already the default dialer, setup alone must start MainActivity, and
        // without the extra.
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        CheckDefaultDialerActivity activity = Robolectric.buildActivity(CheckDefaultDialerActivity.class).setup().get();
        assertFalse(nextStarted(MainActivity.class).hasExtra("setAsDefault"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingRoleShowsToast() {
        CheckDefaultDialerActivity activity = requestRole();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Set app as default Dialer to continue", ShadowToast.getTextOfLatestToast());
        // After a refusal the screen stays open, so the user can try again.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusingPermissionsShowsPermissionsRequiredDialog_AllowAsksAgain_CancelLeaves() {
        CheckDefaultDialerActivity activity = requestRole();
        ShadowActivity.PermissionsRequest first = grantRole(activity);
        answer(activity, first, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permissions Required", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(300);
        ShadowActivity.PermissionsRequest second = shadowOf(activity).getLastRequestedPermission();
        // Allow must produce a new permission request, not leave the first one as the last.
        assertNotSame(first, second);
        assertEquals(Arrays.asList(CORE), Arrays.asList(second.requestedPermissions));

        answer(activity, second, PackageManager.PERMISSION_DENIED);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle(0) runs tasks that are already due without moving the clock forward.
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void miuiAsksForSettingsPermissionThenOpensMain() {
        // With this manufacturer the screen shows an extra dialog after the role is granted, and
        // its allow button opens the manufacturer's permission editor.
        ShadowBuild.setManufacturer("Xiaomi");
        // Core permissions are granted up front, so no permission request comes between the role
        // and that dialog.
        shadowOf(app).grantPermissions(CORE);
        CheckDefaultDialerActivity activity = requestRole();
        grantRole(activity);
        View allow = ShadowDialog.getLatestDialog().findViewById(R.id.allow);
        allow.performClick();

        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("miui.intent.action.APP_PERM_EDITOR", editor.getAction());
        assertEquals("com.miui.permcenter.permissions.PermissionsEditorActivity", editor.getComponent().getClassName());
        assertEquals(app.getPackageName(), editor.getStringExtra("extra_pkgname"));
        // Even a cancelled result from the editor leads on to MainActivity with setAsDefault set.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_CANCELED, null);
        assertTrue(nextStarted(MainActivity.class).getBooleanExtra("setAsDefault", false));
    }
}
