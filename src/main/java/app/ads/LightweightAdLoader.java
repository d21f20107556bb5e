/*
 * Ad loader that never loads: its getters report nothing loaded, and every load request is ignored
 * apart from a log message and a failure report posted to run later.
 */
package app.ads;

import com.google.android.gms.internal.ads.c30;
import com.google.android.gms.internal.ads.f30;

public final class LightweightAdLoader extends AdLoaderStub {
    public final AdLoadHolder holder;

    public LightweightAdLoader(AdLoadHolder holder2) {
        this.holder = holder2;
    }

    @Override
    public final String getMediationAdapterName() {
        return null;
    }

    @Override
    public final String getResponseId() {
        return null;
    }

    @Override
    public final boolean isLoaded() {
        return false;
    }

    @Override
    public final void loadAd(AdRequestData request) {
        loadAdWithCount(request, 1);
    }

    @Override
    public final void loadAdWithCount(AdRequestData request, int i) {
        f30.d("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Posting defers the failure callback until after this call returns; DeferredTask kind 0
        // then sends error code 1 to holder's listener.
        c30.b.post(new DeferredTask(0, this));
    }
}
