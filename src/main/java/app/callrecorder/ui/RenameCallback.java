package app.callrecorder.ui;

import app.ads.AdManager;

/**
 * n() and r() both open the rename dialog. s() sets g0_2.I to true and clears the cached
 * interstitial.
 */
public class RenameCallback extends androidx.fragment.app.b0_2 {
    public final RecordingAdapter adapter;
    public final int position;

    public RenameCallback(RecordingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void n() {
        adapter.showRenameDialog(position);
        androidx.lifecycle.g0_2.I = false;
    }

    @Override
    public void r(r4.a_2 adError) {
        adapter.showRenameDialog(position);
    }

    @Override
    public void s() {
        androidx.lifecycle.g0_2.I = true;
        AdManager.interstitialAd = null;
    }
}
