/*
 * Handles an interstitial ad's full-screen events: when the ad is dismissed or fails to show, it
 * closes the drawer at once and switches the main pager to page 1.
 */
package com.eltaria.dialer.phone.activities

import ads.AdHolder
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.AdError

class TabOneAdCallback(private val activity: MainActivity) : FullScreenContentCallback()
{
    // Ad dismissed
    override fun onAdDismissedFullScreenContent()
    {
        activity.activityDrawerBinding.drawerLayout.closeDrawer()
        activity.activityMainBinding.viewPager.currentItem = 1
        MainActivity.isDialerVisible = false
    }

    // Ad failed to show
    override fun onAdFailedToShowFullScreenContent(adError: AdError)
    {
        activity.activityDrawerBinding.drawerLayout.closeDrawer()
        activity.activityMainBinding.viewPager.currentItem = 1
        AdHolder.interstitialAd = null
    }

    /**
     * The ad reference is dropped as soon as the ad appears, so the dismissed path has nothing
     * left to clear; isDialerVisible stays true until dismissal.
     */
    override fun onAdShowedFullScreenContent()
    {
        MainActivity.isDialerVisible = true
        AdHolder.interstitialAd = null
    }
}
