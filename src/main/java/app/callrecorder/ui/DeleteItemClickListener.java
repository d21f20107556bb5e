/*
 * Removes a contact row from SelectedContactsAdapter's list when its delete control is clicked,
 * and shows the activity's no-data view once the list is empty. It then saves the whole remaining
 * list as JSON in shared preferences, so the stored set follows the in-memory list after each
 * click.
 */
package app.callrecorder.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltanor.callrecorder.autocallrecord.activity.SelectedListActivity;
import com.eltaria.dialer.phone.R;

import java.util.List;

import model.ContactItem;

public class DeleteItemClickListener implements View.OnClickListener {
    public final SelectedContactsAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public DeleteItemClickListener(SelectedContactsAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Read at click time rather than bind time, so it reflects moves made since the row was
        // bound.
        int position = holder.getAdapterPosition();
        SelectedContactsAdapter adapter = this.adapter;
        List<ContactItem> contactItems = adapter.contacts;
        // An out-of-range position, such as the -1 of a row already removed, removes
        // nothing. The list is still saved below.
        try {
            contactItems.remove(position);
            adapter.notifyItemRemoved(position);
        } catch (IndexOutOfBoundsException ignored) {
        }

        if (contactItems.isEmpty()) {
            // The adapter's context must be a SelectedListActivity, or this cast throws
            // ClassCastException.
            Context context = adapter.context;
            TextView noDataTextView = ((SelectedListActivity) context).findViewById(R.id.noData);
            noDataTextView.setVisibility(View.VISIBLE);
        }

        Context context = view.getContext();
        SharedPreferences.Editor editor = context.getSharedPreferences("USER", Context.MODE_PRIVATE).edit();
        // Overwrites the "Set" key each time; an empty list is written as "[]".
        String json = new com.google.gson.Gson().toJson(contactItems);
        editor.putString("Set", json);
        editor.apply();
    }
}
