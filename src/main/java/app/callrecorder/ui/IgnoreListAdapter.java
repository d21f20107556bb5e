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

import com.peltanor.callrecorder.autocallrecord.activity.IgnoreListActivity;
import com.eltaria.dialer.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the list of numbers you've marked to ignore,
 * lets you remove them via delete button.
 */
public final class IgnoreListAdapter extends RecyclerView.Adapter {

    /**
     * IgnoreRemoveListener removes entries from this same list and saves it, so the list must stay
     * mutable.
     */
    public final List<model.ContactItem> ignoredContacts;
    public final Context context;

    /**
     * Constructor - takes the context and list of ignored contacts.
     *
     * @param context   - activity context
     * @param ignoredContacts - the ignored contact list to show
     */
    public IgnoreListAdapter(Context context, ArrayList ignoredContacts) {
        this.ignoredContacts = ignoredContacts;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return ignoredContacts.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_selected_contacts, parent, false);
        return new IgnoreListAdapter.IgnoreViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IgnoreListAdapter.IgnoreViewHolder ignoreHolder = (IgnoreListAdapter.IgnoreViewHolder) holder;

        String name = ignoredContacts.get(position).name;
        String number = ignoredContacts.get(position).number;

        ignoreHolder.nameView.setText(name);
        ignoreHolder.numberView.setText(number);

        // Show "no data" placeholder when list is empty
        TextView noDataTextView = ((IgnoreListActivity) context).findViewById(R.id.noData);
        if (ignoredContacts.isEmpty()) {
            noDataTextView.setVisibility(View.VISIBLE);
        } else {
            noDataTextView.setVisibility(View.GONE);
        }

        // The position is read at tap time, so after a removal rows below it need no rebinding for
        // their delete buttons to target the right item.
        View.OnClickListener removeClick =
                new IgnoreRemoveListener(this, holder);
        ignoreHolder.deleteButton.setOnClickListener(removeClick);
    }

    public static final class IgnoreViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView, numberView;
        public final ImageView deleteButton;

        public IgnoreViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.contact_name);
            numberView = itemView.findViewById(R.id.contact_number);
            deleteButton = itemView.findViewById(R.id.delete_imageView);
        }
    }

}
