/*
 * After half a second, opens the shared preferences if they are not open yet, then reads and
 * clears the first-run flag. It replaces the splash screen with onboarding on the first run, or
 * with the default-dialer check on later runs.
 */
package app.listeners2

import android.content.Context
import android.content.Intent
import com.eltaria.dialer.phone.activities.CheckDefaultDialerActivity
import com.eltaria.dialer.phone.activities.OnBoardingScreensActivity
import com.eltaria.dialer.phone.activities.SplashActivity
import com.eltaria.dialer.phone.utils.App
import com.eltaria.dialer.phone.utils.AppPreferences
import kotlinx.coroutines.delay

suspend fun skipOnboardingCoroutine(activity: SplashActivity) {
    delay(500)
    if (AppPreferences.sharedPreferences == null) {
        AppPreferences.sharedPreferences =
            App.instance.getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE)
    }
    val sharedPreferences = AppPreferences.sharedPreferences
    // Onboarding is shown on the first run only; later runs go on to the default-dialer check.
    val isFirstTime = sharedPreferences!!.getBoolean("isFirstTime", true)
    // The flag is written false before navigating, so later runs go to the check even if
    // onboarding is abandoned partway.
    sharedPreferences!!.edit().putBoolean("isFirstTime", false).apply()
    activity.finish()
    activity.startActivity(Intent(activity, if (isFirstTime) OnBoardingScreensActivity::class.java else CheckDefaultDialerActivity::class.java))
}
