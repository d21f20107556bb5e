package app.callrecorder.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanor.callrecorder.autocallrecord.activity.SelectedListActivity;
import com.eltaria.dialer.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the list of selected contacts, with a delete button on each row.
 */
public final class SelectedContactsAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself, so changes made by the caller show after a notify call.
     */
    public final List<model.ContactItem> contacts;
    public final Context context;

    /**
     * Constructor - takes the context and list of selected contacts.
     *
     * @param context  - activity context
     * @param contacts - the selected contact list to show
     */
    public SelectedContactsAdapter(Context context, ArrayList contacts) {
        this.contacts = contacts;
        this.context = context;
    }

    /** Shows the list again after the caller changed it. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return contacts.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_selected_contacts, parent, false);
        return new SelectedContactViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectedContactViewHolder contactHolder = (SelectedContactViewHolder) holder;

        String name = contacts.get(position).name;
        String number = contacts.get(position).number;

        contactHolder.nameView.setText(name);
        contactHolder.numberView.setText(number);

        // Show "no data" placeholder when list is empty
        TextView noDataTextView = ((SelectedListActivity) context).findViewById(R.id.noData);
        if (contacts.isEmpty()) {
            noDataTextView.setVisibility(View.VISIBLE);
        } else {
            noDataTextView.setVisibility(View.GONE);
        }

        // The listener reads the row's position when tapped, so removals need no rebind for
        // the position to match the item.
        View.OnClickListener removeClick =
                new DeleteItemClickListener(this, holder);
        contactHolder.deleteButton.setOnClickListener(removeClick);
    }

    public static final class SelectedContactViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView, numberView;
        public final ImageView deleteButton;

        public SelectedContactViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.contact_name);
            numberView = itemView.findViewById(R.id.contact_number);
            deleteButton = itemView.findViewById(R.id.delete_imageView);
        }
    }

}
