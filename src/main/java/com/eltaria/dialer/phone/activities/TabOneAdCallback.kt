package com.eltaria.dialer.phone.activities

import ads.AdHolder
import androidx.fragment.app.b0_2
import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout
import adsupport.AdFailure

class TabOneAdCallback(private val activity: MainActivity) : b0_2()
{
    // Ad dismissed
    override fun n()
    {
        (activity.activityDrawerBinding.drawerLayout as DuoDrawerLayout).a()
        // Page 1 is selected whether the ad was dismissed or failed to show.
        activity.activityMainBinding.viewPager.currentItem = 1
        MainActivity.isDialerVisible = false
    }

    // Ad failed to show
    override fun r(adError: AdFailure)
    {
        (activity.activityDrawerBinding.drawerLayout as DuoDrawerLayout).a()
        activity.activityMainBinding.viewPager.currentItem = 1
        AdHolder.interstitialAd = null
    }

    override fun s()
    {
        // Both fields are class-level, shared by every callback and activity instance.
        MainActivity.isDialerVisible = true
        AdHolder.interstitialAd = null
    }
}
