/*
 * Mirrors PopupMenuClickListener for outgoing recordings: the same rename, delete and favourite
 * handling, over a RecordingAdapter. It borrows PopupMenuClickListener.showPacedAd, so both menus
 * advance one shared counter.
 */
package app.callrecorder.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.eltaria.dialer.phone.R;

import favourites.FavouriteStore;
import model.CallLogEntry;

/**
 * The menu of an outgoing recording (pop_up_menu): rename and delete open their dialogs, after the
 * recorder's interstitial when the shared counter calls for one (RenameCallback and DeleteCallback
 * then open them); add_favourite puts the recording on the favourites tab.
 */
public final class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final RecordingAdapter adapter;
    public final int position;

    public PopupMenuItemClickListener(RecordingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.rename) {
            // A false return means no ad was shown, so the dialog opens now; a true return leaves
            // opening it to RenameCallback.
            if (!PopupMenuClickListener.showPacedAd(adapter.activity, adapter.context, new RenameCallback(adapter, position))) {
                adapter.showRenameDialog(position);
            }
        } else if (id == R.id.delete) {
            if (!PopupMenuClickListener.showPacedAd(adapter.activity, adapter.context, new DeleteCallback(adapter, position))) {
                adapter.showDeleteDialog(position);
            }
        } else if (id == R.id.add_favourite) {
            // The adapter's items hold CallLogEntry objects here. The favourite is stored with the
            // tag "outgoing", where the incoming menu uses "incoming".
            CallLogEntry entry = (CallLogEntry) adapter.items.get(position);
            new FavouriteStore(1, adapter.context).add("outgoing", entry.name, entry.number, entry.date, entry.time);
            Toast.makeText(adapter.context, "Added to favourites", Toast.LENGTH_SHORT).show();
        } else {
            return false;
        }
        return true;
    }
}
