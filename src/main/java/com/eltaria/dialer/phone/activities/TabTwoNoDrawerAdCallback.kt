/*
 * Moves the main pager to page 2 once an interstitial ad is dismissed or fails to show, leaving
 * the drawer as it is. Showing the ad clears AdHolder.interstitialAd and raises
 * MainActivity.isDialerVisible until dismissal.
 */
package com.eltaria.dialer.phone.activities

import ads.AdHolder
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.AdError

class TabTwoNoDrawerAdCallback(private val activity: MainActivity) : FullScreenContentCallback()
{
    // Ad dismissed
    override fun onAdDismissedFullScreenContent()
    {
        activity.activityMainBinding.viewPager.currentItem = 2
        MainActivity.isDialerVisible = false
    }

    // Ad failed to show
    override fun onAdFailedToShowFullScreenContent(adError: AdError)
    {
        // Only this failure path clears the ad itself, because the show callback that would have
        // cleared it never fired.
        activity.activityMainBinding.viewPager.currentItem = 2
        AdHolder.interstitialAd = null
    }

    override fun onAdShowedFullScreenContent()
    {
        MainActivity.isDialerVisible = true
        AdHolder.interstitialAd = null
    }
}
