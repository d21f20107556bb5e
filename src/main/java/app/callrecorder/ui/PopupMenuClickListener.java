/*
 * Handles the item picked in an incoming recording's popup menu, and holds the ad pacing that the
 * outgoing menu reuses. Each listener is bound to one adapter position. Rename and delete first go
 * through showPacedAd: when it returns false, the dialog opens at once; otherwise the ad callback
 * opens it later. add_favourite writes straight to FavouriteStore with no ad.
 */
package app.callrecorder.ui;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.eltaria.dialer.phone.R;
import com.google.android.gms.ads.FullScreenContentCallback;

import admanager.AdManager;
import favourites.FavouriteStore;
import model.CallRecord2;

/**
 * The menu of an incoming recording (pop_up_menu). Rename and delete open their dialogs, after the
 * recorder's interstitial when the shared counter calls for one (RenameAdCallback and
 * DeleteAdCallback then open them); add_favourite puts the recording on the favourites tab.
 */
public final class PopupMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final CallRecordAdapter adapter;
    public final int position;

    public PopupMenuClickListener(CallRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.rename) {
            if (!showPacedAd(adapter.activity, adapter.context, new RenameAdCallback(adapter, position))) {
                adapter.showRenameDialog(position);
            }
        } else if (id == R.id.delete) {
            if (!showPacedAd(adapter.activity, adapter.context, new DeleteAdCallback(adapter, position))) {
                adapter.showDeleteDialog(position);
            }
        } else if (id == R.id.add_favourite) {
            // position is fixed when the listener is built, so this reads whatever record sits at
            // that index when the item is picked.
            CallRecord2 record = (CallRecord2) adapter.records.get(position);
            new FavouriteStore(1, adapter.context).add("incoming", record.name, record.number, record.date, record.time);
            Toast.makeText(adapter.context, "Added to favourites", Toast.LENGTH_SHORT).show();
        } else {
            // Unhandled ids return false, so the click is reported as not consumed.
            return false;
        }
        return true;
    }

    /**
     * The recorder's ad pacing, as on the rows' play clicks: at a count of 3 or more a loaded
     * interstitial is shown with the callback and the count goes back to 1; otherwise the count
     * goes up, and at 2 an interstitial is loaded. Returns whether the ad was shown, i.e. whether
     * the callback takes over the action.
     */
    static boolean showPacedAd(Activity activity, Context context, FullScreenContentCallback callback) {
        boolean shown = false;
        // Example from a count of 1: the first click raises it to 2, and the second starts a load
        // when nothing is cached and raises it to 3. The third click shows a cached ad if there is
        // one and resets the count to 1, so at most every third click shows an ad. The very first
        // cycle starts from 0 and takes one click more.
        if (AdManager.adClickCount >= 3) {
            if (AdManager.interstitialAd != null) {
                AdManager.interstitialAd.show(activity);
                AdManager.interstitialAd.setFullScreenContentCallback(callback);
                shown = true;
            }
            // The count resets even when no ad was ready, so a missed ad waits for the next full
            // cycle rather than the next click.
            AdManager.adClickCount = 1;
        } else {
            if (AdManager.adClickCount == 2 && AdManager.interstitialAd == null) {
                AdManager.loadAd(context, AdManager.interstitialAdUnitId);
            }
            AdManager.adClickCount++;
        }
        return shown;
    }
}
