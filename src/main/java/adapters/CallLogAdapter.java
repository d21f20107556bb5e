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
 * callLogList, so c() reflects those removals.
 */
public final class CallLogAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<CallLogEntry> callLogList;

    /**
     * Keeps direct references to the row's views so binding does not look them up again.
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

        public CallLogViewHolder(CallLogItemBinding callLogItemBinding) {
            super(callLogItemBinding.getRoot());
            TextView textView = callLogItemBinding.contactName;
            Intrinsics.checkNotNullExpressionValue(textView, "contactName");
            this.contactName = textView;
            TextView textView2 = callLogItemBinding.network;
            Intrinsics.checkNotNullExpressionValue(textView2, "network");
            this.network = textView2;
            ImageView imageView = callLogItemBinding.callTypeIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "callTypeIcon");
            this.callTypeIcon = imageView;
            TextView textView3 = callLogItemBinding.callTypeTxt;
            Intrinsics.checkNotNullExpressionValue(textView3, "callTypeTxt");
            this.callTypeTxt = textView3;
            TextView textView4 = callLogItemBinding.callDuration;
            Intrinsics.checkNotNullExpressionValue(textView4, "callDuration");
            this.callDuration = textView4;
            TextView textView5 = callLogItemBinding.callTime;
            Intrinsics.checkNotNullExpressionValue(textView5, "callTime");
            this.callTime = textView5;
            ImageView imageView2 = callLogItemBinding.callContact;
            Intrinsics.checkNotNullExpressionValue(imageView2, "callContact");
            this.callContact = imageView2;
            ImageView imageView3 = callLogItemBinding.deleteRecord;
            Intrinsics.checkNotNullExpressionValue(imageView3, "deleteRecord");
            this.deleteRecord = imageView3;
            ConstraintLayout constraintLayout = callLogItemBinding.parentLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "parentLayout");
            this.parentLayout = constraintLayout;
        }
    }

    /**
     * The list is stored as given, not copied. Changes the caller makes to it show up here.
     */
    public CallLogAdapter(Context context2, ArrayList<CallLogEntry> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "callLogList");
        this.context = context2;
        this.callLogList = arrayList;
    }

    /**
     * Inflates call_log_layout and checks eight child views one by one. i2 always holds the id
     * under test, so the exception names the first view that is missing.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(
                R.layout.call_log_layout,
                parent, false
        );
        int i2 = R.id.callContact;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.callContact);
        if (imageView != null) {
            i2 = R.id.callDuration;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.callDuration);
            if (textView != null) {
                i2 = R.id.callTime;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.callTime);
                if (textView2 != null) {
                    i2 = R.id.callTypeIcon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.callTypeIcon);
                    if (imageView2 != null) {
                        i2 = R.id.callTypeTxt;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.callTypeTxt);
                        if (textView3 != null) {
                            i2 = R.id.contactName;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.contactName);
                            if (textView4 != null) {
                                i2 = R.id.deleteRecord;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.deleteRecord);
                                if (imageView3 != null) {
                                    i2 = R.id.network;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.network);
                                    if (textView5 != null) {
                                        // The root must be a ConstraintLayout. It is passed both
                                        // as the binding root and as parentLayout.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        return new CallLogViewHolder(
                                                new CallLogItemBinding(
                                                        constraintLayout,
                                                        imageView, textView, textView2,
                                                        imageView2, textView3, textView4,
                                                        imageView3, textView5,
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
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CallLogViewHolder callLogViewHolder = (CallLogViewHolder) viewHolder;
        // Reads the entry at the holder's current position, not at the i argument.
        Object obj = this.callLogList.get(callLogViewHolder.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        CallLogEntry callLogEntry = (CallLogEntry) obj;
        callLogViewHolder.contactName.setText(callLogEntry.name);
        callLogViewHolder.network.setText(callLogEntry.network);
        // The call type is shown as text and also chooses the icon and color. A null type would
        // throw at hashCode below.
        String str = callLogEntry.type;
        callLogViewHolder.callTypeTxt.setText(str);
        callLogViewHolder.callDuration.setText(callLogEntry.duration);
        callLogViewHolder.callTime.setText(callLogEntry.time);
        // Each case constant is the hashCode of the string literal tested under it, and the equals
        // check rules out other strings with the same hash. Only missed, rejected, outgoing and
        // incoming change the icon and color. Any other type keeps whatever icon and color the
        // recycled row last had.
        switch (str.hashCode()) {
            case -1073880421:
                if (str.equals("missed")) {
                    callLogViewHolder.callTypeIcon.setImageResource(R.drawable.missed_call);
                    callLogViewHolder.callTypeTxt.setTextColor(
                            ContextCompat.getColor(
                                    this.context, R.color.red));
                    break;
                }
                break;
            // Rejected calls share the red color used for missed calls.
            case -608496514:
                if (str.equals("rejected")) {
                    callLogViewHolder.callTypeIcon.setImageResource(R.drawable.rejected_call);
                    callLogViewHolder.callTypeTxt.setTextColor(
                            ContextCompat.getColor(
                                    this.context, R.color.red));
                    break;
                }
                break;
            case 61682540:
                if (str.equals("outgoing")) {
                    callLogViewHolder.callTypeIcon.setImageResource(R.drawable.outgoing_call);
                    callLogViewHolder.callTypeTxt.setTextColor(
                            ContextCompat.getColor(
                                    this.context, R.color.green));
                    break;
                }
                break;
            case 92796966:
                if (str.equals("incoming")) {
                    callLogViewHolder.callTypeIcon.setImageResource(R.drawable.incomming_call);
                    callLogViewHolder.callTypeTxt.setTextColor(
                            ContextCompat.getColor(
                                    this.context, R.color.blue));
                    break;
                }
                break;
        }
        // New listeners are attached on every bind, replacing the previous entry's listeners on a
        // recycled row.
        callLogViewHolder.parentLayout.setOnClickListener(new ContactOpenListener(callLogEntry, 1, this));
        callLogViewHolder.callContact.setOnClickListener(new ItemClickListener(this, 3, callLogEntry));
        callLogViewHolder.deleteRecord.setOnClickListener(new DialogClickListener(this, 1, callLogEntry));
    }

    @Override
    public final int getItemCount() {
        // Item count is the live size of the shared list, so removals elsewhere change it
        // immediately.
        return this.callLogList.size();
    }
}
