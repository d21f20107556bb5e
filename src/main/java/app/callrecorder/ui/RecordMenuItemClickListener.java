/*
 * Handles the favourites list's popup menu. Its one handled item drops the entry from
 * FavouriteStore and from both of the adapter's lists, then refreshes the rows.
 */
package app.callrecorder.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.eltaria.dialer.phone.R;

import favourites.FavouriteStore;
import model.CallRecord;

/**
 * The menu of a favourite recording (popup_menuf): remove_favourite takes it off the favourites
 * tab. The recording itself and its incoming or outgoing row stay.
 */
public final class RecordMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final RecordingListAdapter adapter;
    public final int position;

    public RecordMenuItemClickListener(RecordingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.remove_favourite) {
            return false;
        }
        // The record is read before it is removed, because the store entry is matched by its date
        // and time.
        CallRecord record = (CallRecord) adapter.records.get(position);
        new FavouriteStore(1, adapter.context).remove(record.date, record.time);
        adapter.records.remove(position);
        // The filter's unfiltered copy loses it too, so clearing a search does not bring it back.
        adapter.filteredRecords.remove(record);
        // Every row is rebound, so the rows after the removed one show their shifted positions.
        adapter.notifyDataSetChanged();
        return true;
    }
}
