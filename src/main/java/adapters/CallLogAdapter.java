/*
 * Binds CallLogEntry rows from a shared list into call_log_layout items for a RecyclerView.
 * onCreateViewHolder builds a CallLogItemBinding once every child view is found, and
 * CallLogViewHolder copies the views it needs into fields. onBindViewHolder fills the row's texts,
 * picks an icon and a text color from the entry's type, and attaches three click listeners, each
 * built with this adapter and the bound entry. getItemCount and onBindViewHolder both read the
 * list given to the constructor, so changes made to it elsewhere change what they report.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callrecorder.ui.ContactOpenListener;
import app.listeners.DialogClickListener;
import app.listeners.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.eltaria.dialer.phone.R;

import androidx.core.content.ContextCompat;

import databinding.CallLogItemBinding;

import java.util.ArrayList;

import model.CallLogEntry;

import androidx.viewbinding.ViewBindings;

/**
 * Adapter over a list held by reference. CallLogDeleteListener removes entries from this same
 * callLogList, so getItemCount() reflects those removals.
 */
public final class CallLogAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows and to resolve colors; unlike the list, it is not null-checked in the
     * constructor.
     */
    public final Context context;
    /**
     * Read on every bind and count; nothing in this class adds or removes entries.
     */
    public final ArrayList<CallLogEntry> callLogList;

    /**
     * Declared as an inner class, so each holder also keeps a reference to the adapter that
     * created it.
     */
    public final class CallLogViewHolder extends RecyclerView.ViewHolder {
        public final TextView contactName;
        public final TextView network;
        public final ImageView callTypeIcon;
        public final TextView callTypeTxt;
        public final TextView callDuration;
        public final TextView callTime;
        public final ImageView callContact;
        public final ImageView deleteRecord;
        public final ConstraintLayout parentLayout;

        /**
         * Each binding field is checked before it is stored; a null one throws
         * NullPointerException naming that field, for example "network".
         */
        public CallLogViewHolder(CallLogItemBinding callLogItemBinding) {
            super(callLogItemBinding.getRoot());
            TextView contactName = callLogItemBinding.contactName;
            Intrinsics.checkNotNullExpressionValue(contactName, "contactName");
            this.contactName = contactName;
            TextView network = callLogItemBinding.network;
            Intrinsics.checkNotNullExpressionValue(network, "network");
            this.network = network;
            ImageView callTypeIcon = callLogItemBinding.callTypeIcon;
            Intrinsics.checkNotNullExpressionValue(callTypeIcon, "callTypeIcon");
            this.callTypeIcon = callTypeIcon;
            TextView callTypeTxt = callLogItemBinding.callTypeTxt;
            Intrinsics.checkNotNullExpressionValue(callTypeTxt, "callTypeTxt");
            this.callTypeTxt = callTypeTxt;
            TextView callDuration = callLogItemBinding.callDuration;
            Intrinsics.checkNotNullExpressionValue(callDuration, "callDuration");
            this.callDuration = callDuration;
            TextView callTime = callLogItemBinding.callTime;
            Intrinsics.checkNotNullExpressionValue(callTime, "callTime");
            this.callTime = callTime;
            ImageView callContact = callLogItemBinding.callContact;
            Intrinsics.checkNotNullExpressionValue(callContact, "callContact");
            this.callContact = callContact;
            ImageView deleteRecord = callLogItemBinding.deleteRecord;
            Intrinsics.checkNotNullExpressionValue(deleteRecord, "deleteRecord");
            this.deleteRecord = deleteRecord;
            // This is the layout's root itself, since onCreateViewHolder passes the same
            // ConstraintLayout for both the root and parentLayout.
            ConstraintLayout parentLayout = callLogItemBinding.parentLayout;
            Intrinsics.checkNotNullExpressionValue(parentLayout, "parentLayout");
            this.parentLayout = parentLayout;
        }
    }

    public CallLogAdapter(Context context, ArrayList<CallLogEntry> callLogList) {
        // Only the list is checked; a null list throws here, naming "callLogList".
        Intrinsics.checkNotNullParameter(callLogList, "callLogList");
        this.context = context;
        this.callLogList = callLogList;
    }

    /**
     * Inflates call_log_layout and checks eight child views one by one. missingId always holds the id
     * under test, so the exception names the first view that is missing.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View root = LayoutInflater.from(this.context).inflate(
                R.layout.call_log_layout,
                parent, false
        );
        // The checks run callContact, callDuration, callTime, callTypeIcon, callTypeTxt,
        // contactName, deleteRecord, network; if both callTime and network are missing, the
        // message names callTime.
        int missingId = R.id.callContact;
        ImageView callContact = (ImageView) ViewBindings.findChildViewById(root, R.id.callContact);
        if (callContact != null) {
            missingId = R.id.callDuration;
            TextView callDuration = (TextView) ViewBindings.findChildViewById(root, R.id.callDuration);
            if (callDuration != null) {
                missingId = R.id.callTime;
                TextView callTime = (TextView) ViewBindings.findChildViewById(root, R.id.callTime);
                if (callTime != null) {
                    missingId = R.id.callTypeIcon;
                    ImageView callTypeIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.callTypeIcon);
                    if (callTypeIcon != null) {
                        missingId = R.id.callTypeTxt;
                        TextView callTypeTxt = (TextView) ViewBindings.findChildViewById(root, R.id.callTypeTxt);
                        if (callTypeTxt != null) {
                            missingId = R.id.contactName;
                            TextView contactName = (TextView) ViewBindings.findChildViewById(root, R.id.contactName);
                            if (contactName != null) {
                                missingId = R.id.deleteRecord;
                                ImageView deleteRecord = (ImageView) ViewBindings.findChildViewById(root, R.id.deleteRecord);
                                if (deleteRecord != null) {
                                    missingId = R.id.network;
                                    TextView network = (TextView) ViewBindings.findChildViewById(root, R.id.network);
                                    if (network != null) {
                                        // The inflated root must be a ConstraintLayout, otherwise
                                        // this cast throws ClassCastException.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                        // The same ConstraintLayout goes in as both root and
                                        // parentLayout, so the row click listener set on
                                        // parentLayout covers the whole item.
                                        return new CallLogViewHolder(
                                                new CallLogItemBinding(
                                                        constraintLayout,
                                                        callContact, callDuration, callTime,
                                                        callTypeIcon, callTypeTxt, contactName,
                                                        deleteRecord, network,
                                                        constraintLayout
                                                )
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the rest of the nest is skipped as soon as one view
        // is null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets all five texts before the type check, so the type text is shown even when no case
     * matches.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CallLogViewHolder callLogViewHolder = (CallLogViewHolder) viewHolder;
        // Reads the entry at the holder's current position, not at the position argument.
        CallLogEntry callLogEntry = this.callLogList.get(callLogViewHolder.getAdapterPosition());
        // A null element in the list throws here, labelled "get(...)".
        Intrinsics.checkNotNullExpressionValue(callLogEntry, "get(...)");
        callLogViewHolder.contactName.setText(callLogEntry.name);
        callLogViewHolder.network.setText(callLogEntry.network);
        // type must be non-null: it is shown as text first, then its hashCode() selects a case,
        // which throws for null.
        String type = callLogEntry.type;
        callLogViewHolder.callTypeTxt.setText(type);
        callLogViewHolder.callDuration.setText(callLogEntry.duration);
        callLogViewHolder.callTime.setText(callLogEntry.time);
        // The hash code narrows to one case and equals() then confirms the exact string, so a
        // different string with the same hash matches nothing. Only the lowercase strings
        // "missed", "rejected", "outgoing" and "incoming" set an icon and color; any other type,
        // such as "Missed", leaves both as the holder last had them.
        switch (type.hashCode()) {
            case -1073880421:
                if (type.equals("missed")) {
                    callLogViewHolder.callTypeIcon.setImageResource(R.drawable.missed_call);
                    callLogViewHolder.callTypeTxt.setTextColor(
                            ContextCompat.getColor(
                                    this.context, R.color.red));
                    break;
                }
                // Hash matched but the string did not: nothing is set for this row.
                break;
            // Rejected calls share red text with missed ones; only the icon differs.
            case -608496514:
                if (type.equals("rejected")) {
                    callLogViewHolder.callTypeIcon.setImageResource(R.drawable.rejected_call);
                    callLogViewHolder.callTypeTxt.setTextColor(
                            ContextCompat.getColor(
                                    this.context, R.color.red));
                    break;
                }
                break;
            case 61682540:
                if (type.equals("outgoing")) {
                    callLogViewHolder.callTypeIcon.setImageResource(R.drawable.outgoing_call);
                    callLogViewHolder.callTypeTxt.setTextColor(
                            ContextCompat.getColor(
                                    this.context, R.color.green));
                    break;
                }
                break;
            case 92796966:
                if (type.equals("incoming")) {
                    callLogViewHolder.callTypeIcon.setImageResource(R.drawable.incomming_call);
                    callLogViewHolder.callTypeTxt.setTextColor(
                            ContextCompat.getColor(
                                    this.context, R.color.blue));
                    break;
                }
                break;
        }
        // All three listeners are set again on every bind, replacing those from the row's previous
        // entry, so each click acts on the entry now shown.
        callLogViewHolder.parentLayout.setOnClickListener(new ContactOpenListener(callLogEntry, 1, this));
        callLogViewHolder.callContact.setOnClickListener(new ItemClickListener(this, 3, callLogEntry));
        callLogViewHolder.deleteRecord.setOnClickListener(new DialogClickListener(this, 1, callLogEntry));
    }

    @Override
    public final int getItemCount() {
        // Counts the shared list at call time, so entries removed from it elsewhere drop out of
        // the count at once.
        return this.callLogList.size();
    }
}
