/*
 * Waits three seconds, then asks the Google Mobile Ads SDK for an interstitial and stores the
 * loaded ad on the splash activity so it can be shown later.
 */
package app.listeners2

import android.util.Log
import app.ads2.AdHelper
import com.eltaria.dialer.phone.activities.SplashActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.delay

suspend fun interstitialLoadCoroutine(activity: SplashActivity){
    delay(3000)
    val interstitialAdUnitId = AdHelper.admobMainInterstitialAdId
    val adRequest = AdRequest.Builder().build()

    InterstitialAd.load(activity, interstitialAdUnitId, adRequest,
        object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                activity.interstitialAd = interstitialAd
                Log.v("Ad", "AdMob Interstitial Ad Successfully Loaded!")

            }

            // Failure is only logged, so the activity's interstitialAd field keeps whatever value
            // it had before.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.v("Ad", "AdMob Interstitial Ad Failed to Load! $adError")
            }
        }
    )
}
