/*
 * Wraps the API 26 keyguard-dismiss request so callers need no version check. On older releases
 * the call returns without doing anything.
 */
package compat

import android.app.Activity
import android.app.KeyguardManager
import android.os.Build

/**
 * Asks the system to dismiss the keyguard for the call screen (API 26 and up; older releases use
 * the window flag the caller sets). The screen needs no answer, so the callback does nothing.
 */
object KeyguardHelper {
    @JvmStatic
    fun requestDismiss(keyguardManager: KeyguardManager, activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyguardManager.requestDismissKeyguard(activity, object : KeyguardManager.KeyguardDismissCallback() {})
        }
    }
}
