package com.eltaria.dialer.phone.activities

import ads.AdHolder
import androidx.fragment.app.b0_2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout
import adsupport.AdFailure
import android.content.Intent

class SettingsAdCallback(private val activity: MainActivity) : b0_2()
{
    // Ad dismissed
    override fun n()
    {
        // SettingsActivity opens whether the ad was dismissed or failed to show.
        activity.startActivity(Intent(activity, SettingsActivity::class.java))

        // Runs 500 ms after startActivity on the main thread; tied to lifecycleScope, so
        // destroying the activity first cancels it and skips a().
        activity.lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            (activity.activityDrawerBinding.drawerLayout as DuoDrawerLayout).a()
        }

        MainActivity.isDialerVisible = false
    }

    // Ad failed to show
    override fun r(adError: AdFailure)
    {
        activity.startActivity(Intent(activity, SettingsActivity::class.java))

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
