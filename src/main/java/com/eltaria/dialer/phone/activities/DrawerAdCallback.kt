package com.eltaria.dialer.phone.activities

import ads.AdHolder
import androidx.fragment.app.b0_2
import androidx.lifecycle.lifecycleScope
import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout
import adsupport.AdFailure
import android.content.Intent

class DrawerAdCallback(private val activity: MainActivity) : b0_2()
{
    // Ad dismissed
    override fun n()
    {
        activity.startActivity(Intent(activity, DrawerActivity::class.java))
        // Copied into admanager.AdManager.adClickCount on both the dismissed and failed paths, right after DrawerActivity is
        // started.
        admanager.AdManager.adClickCount = MainActivity.reviewPromptCount

        // Runs 500 ms after startActivity on the main thread; lifecycleScope cancels it if the
        // activity is destroyed first, and then a() is not called.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            (activity.activityDrawerBinding.drawerLayout as DuoDrawerLayout).a()
        }

        MainActivity.isDialerVisible = false
    }

    // Ad failed to show
    override fun r(adError: AdFailure)
    {
        activity.startActivity(Intent(activity, DrawerActivity::class.java))
        admanager.AdManager.adClickCount = MainActivity.reviewPromptCount

        activity.lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            (activity.activityDrawerBinding.drawerLayout as DuoDrawerLayout).a()
        }

        AdHolder.interstitialAd = null

    }

    override fun s()
    {
        MainActivity.isDialerVisible = true
        AdHolder.interstitialAd = null
    }
}
