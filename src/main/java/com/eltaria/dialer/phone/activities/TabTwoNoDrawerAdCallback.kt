package com.eltaria.dialer.phone.activities

import ads.AdHolder
import androidx.fragment.app.b0_2
import adsupport.AdFailure

class TabTwoNoDrawerAdCallback(private val activity: MainActivity) : b0_2()
{
    // Ad dismissed
    override fun n()
    {
        // Unlike TabTwoAdCallback, only the page changes here; the drawer layout is never touched.
        activity.activityMainBinding.viewPager.currentItem = 2
        MainActivity.isDialerVisible = false
    }

    // Ad failed to show
    override fun r(adError: AdFailure)
    {
        activity.activityMainBinding.viewPager.currentItem = 2
        AdHolder.interstitialAd = null
    }

    override fun s()
    {
        MainActivity.isDialerVisible = true
        AdHolder.interstitialAd = null
    }
}
