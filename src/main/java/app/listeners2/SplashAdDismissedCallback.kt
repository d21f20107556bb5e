/*
 * Closing the splash interstitial dismisses the dialog this callback was given, then runs the same
 * first-run routing as skipOnboardingCoroutine. That routing pauses half a second, opens shared
 * preferences if needed, reads and clears the first-run flag, and swaps the splash activity for
 * onboarding or the default-dialer check.
 */
package app.listeners2

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.eltaria.dialer.phone.activities.CheckDefaultDialerActivity
import com.eltaria.dialer.phone.activities.OnBoardingScreensActivity
import com.eltaria.dialer.phone.activities.SplashActivity
import com.eltaria.dialer.phone.utils.App
import com.eltaria.dialer.phone.utils.AppPreferences
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashAdDismissedCallback(
    private val dialog: AlertDialog,
    private val activity: SplashActivity
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        dialog.dismiss()
        // lifecycleScope ties the delayed navigation to the activity, so it is cancelled if the
        // activity is destroyed during the pause.
        activity.lifecycleScope.launch {
            delay(500)
            // The shared preferences holder may still be empty on this path, so it is filled once
            // here before use.
            if (AppPreferences.sharedPreferences == null) {
                AppPreferences.sharedPreferences =
                    App.instance.getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE)
            }
            val sharedPreferences = AppPreferences.sharedPreferences
            // Onboarding is shown on the first run only; later runs go on to the default-dialer check.
            val isFirstTime = sharedPreferences!!.getBoolean("isFirstTime", true)
            sharedPreferences!!.edit().putBoolean("isFirstTime", false).apply()
            activity.finish()
            activity.startActivity(Intent(activity, if (isFirstTime) OnBoardingScreensActivity::class.java else CheckDefaultDialerActivity::class.java))
        }
    }
}
