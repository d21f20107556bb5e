/*
 * Reacts to an interstitial ad's full-screen events by opening SettingsActivity once the ad is
 * dismissed or fails to show, then closing the drawer half a second later. Showing the ad clears
 * AdHolder.interstitialAd and sets MainActivity.isDialerVisible to true, and dismissal sets it
 * back to false.
 */
package com.eltaria.dialer.phone.activities

import ads.AdHolder
import com.google.android.gms.ads.FullScreenContentCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.gms.ads.AdError
import android.content.Intent

class SettingsAdCallback(private val activity: MainActivity) : FullScreenContentCallback()
{
    // Ad dismissed
    override fun onAdDismissedFullScreenContent()
    {
        activity.startActivity(Intent(activity, SettingsActivity::class.java))

        // Runs 500 ms after startActivity on the main thread; tied to lifecycleScope, so
        // destroying the activity first cancels it and skips closeDrawer().
        activity.lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            activity.activityDrawerBinding.drawerLayout.closeDrawer()
        }

        MainActivity.isDialerVisible = false
    }

    // Ad failed to show
    override fun onAdFailedToShowFullScreenContent(adError: AdError)
    {
        activity.startActivity(Intent(activity, SettingsActivity::class.java))

        activity.lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            activity.activityDrawerBinding.drawerLayout.closeDrawer()
        }

        // A failed show skips onAdShowedFullScreenContent, so the held ad is cleared here instead;
        // isDialerVisible is left as it was on this path.
        AdHolder.interstitialAd = null

    }

    override fun onAdShowedFullScreenContent()
    {
        MainActivity.isDialerVisible = true
        AdHolder.interstitialAd = null
    }
}
