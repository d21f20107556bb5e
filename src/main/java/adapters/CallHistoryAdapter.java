/*
 * Binds CallLogEntry items into call-log rows for a ListAdapter. The DiffCallback passed in
 * decides which rows change when a new list is submitted. onCreateViewHolder inflates one row
 * binding per holder, and onBindViewHolder fills it from the entry at that position. The entry's
 * type string picks both the icon and the colour of the type text.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.dialer.phone.R;

import databinding.CallLogItemBinding;
import model.CallLogEntry;

/**
 * Rows of one contact's call history (PhoneCallHistory): type, time, duration and network, drawn
 * with the call-log row; its call and delete buttons are hidden here.
 */
public final class CallHistoryAdapter extends ListAdapter<CallLogEntry, CallHistoryAdapter.CallHistoryViewHolder> {
    /**
     * Used to inflate each row and to resolve the type colour resource into a colour value.
     */
    public final Context context;

    public static final class CallHistoryViewHolder extends RecyclerView.ViewHolder {
        public final CallLogItemBinding binding;

        public CallHistoryViewHolder(CallLogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public CallHistoryAdapter(Context context, DiffCallback diffCallback) {
        super(diffCallback);
        this.context = context;
    }

    @NonNull
    @Override
    public CallHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the row's layout params.
        return new CallHistoryViewHolder(CallLogItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CallHistoryViewHolder holder, int position) {
        CallLogEntry entry = getItem(position);
        CallLogItemBinding binding = holder.binding;
        // The row's name field carries the entry's number, because the row layout has no separate
        // number field.
        binding.contactName.setText(entry.number);
        binding.network.setText(entry.network);
        binding.callTypeTxt.setText(entry.type);
        binding.callDuration.setText(entry.duration);
        binding.callTime.setText(entry.time);
        // Any type other than the three matched below, e.g. "incoming" or an unknown string, keeps
        // the incoming icon in blue. equals is called on the literal, so a null type also falls
        // through to this default instead of throwing.
        int icon = R.drawable.incomming_call;
        int color = R.color.blue;
        if ("missed".equals(entry.type)) {
            icon = R.drawable.missed_call;
            color = R.color.red;
        } else if ("rejected".equals(entry.type)) {
            icon = R.drawable.rejected_call;
            color = R.color.red;
        } else if ("outgoing".equals(entry.type)) {
            icon = R.drawable.outgoing_call;
            color = R.color.green;
        }
        binding.callTypeIcon.setImageResource(icon);
        // getColor turns the resource id into a colour int; passing the raw id to setTextColor
        // would be read as a colour value itself.
        binding.callTypeTxt.setTextColor(ContextCompat.getColor(context, color));
        // Both buttons are hidden on every bind, so a recycled row never shows them here.
        binding.callContact.setVisibility(View.GONE);
        binding.deleteRecord.setVisibility(View.GONE);
    }
}
