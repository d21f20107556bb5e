/*
 * Removes the tapped row from IgnoreListAdapter's shared list, then serialises the whole remaining
 * list with Gson and saves it under Setting in the USER2 preferences. The index is taken from the
 * holder at tap time, and an out-of-range index only skips the removal and the notify. If the list
 * is now empty, the activity's noData view is shown.
 */
package app.callrecorder.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanor.callrecorder.autocallrecord.activity.IgnoreListActivity;
import com.eltaria.dialer.phone.R;

import java.util.List;

public final class IgnoreRemoveListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final IgnoreListAdapter adapter;

    public IgnoreRemoveListener(IgnoreListAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(@NonNull View view) {
        // The index is the row's current position, -1 once removed, which removes nothing and is
        // silently skipped, yet the list is still saved below.
        final int removeIndex = holder.getAdapterPosition();
        IgnoreListAdapter adapterRef = adapter;
        List<model.ContactItem> list = adapterRef.ignoredContacts;
        try {
            list.remove(removeIndex);
            adapterRef.notifyItemRemoved(removeIndex);
        } catch (IndexOutOfBoundsException ignored) {
        }
        // With no rows left nothing gets bound, so the placeholder that onBindViewHolder manages
        // has to be shown here.
        if (list.isEmpty()) {
            View noDataView = ((IgnoreListActivity) adapterRef.context).findViewById(R.id.noData);
            noDataView.setVisibility(View.VISIBLE);
        }
        Context context = view.getContext();
        SharedPreferences prefs = context.getSharedPreferences("USER2", Context.MODE_PRIVATE);
        String json = new com.google.gson.Gson().toJson(list);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Setting", json);
        editor.apply();
    }
}
