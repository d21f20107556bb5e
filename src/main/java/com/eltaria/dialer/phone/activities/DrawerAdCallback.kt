package com.eltaria.dialer.phone.activities

import ads.AdHolder
import com.google.android.gms.ads.FullScreenContentCallback
import androidx.lifecycle.lifecycleScope
import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.gms.ads.AdError
import android.content.Intent

class DrawerAdCallback(private val activity: MainActivity) : FullScreenContentCallback()
{
    // Ad dismissed
    override fun onAdDismissedFullScreenContent()
    {
        activity.startActivity(Intent(activity, DrawerActivity::class.java))
        // Copied into admanager.AdManager.adClickCount on both the dismissed and failed paths, right after DrawerActivity is
        // started.
        admanager.AdManager.adClickCount = MainActivity.reviewPromptCount

        // Runs 500 ms after startActivity on the main thread; lifecycleScope cancels it if the
        // activity is destroyed first, and then closeDrawer() is not called.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            activity.activityDrawerBinding.drawerLayout.closeDrawer()
        }

        MainActivity.isDialerVisible = false
    }

    // Ad failed to show
    override fun onAdFailedToShowFullScreenContent(adError: AdError)
    {
        activity.startActivity(Intent(activity, DrawerActivity::class.java))
        admanager.AdManager.adClickCount = MainActivity.reviewPromptCount

        activity.lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            activity.activityDrawerBinding.drawerLayout.closeDrawer()
        }

        AdHolder.interstitialAd = null

    }

    override fun onAdShowedFullScreenContent()
    {
        MainActivity.isDialerVisible = true
        AdHolder.interstitialAd = null
    }
}
