/*
 * Shows BlockedNumber rows in a RecyclerView through ListAdapter, which diffs each submitted list
 * with the BlockedNumberDiffCallback given to the constructor. onCreateViewHolder inflates
 * blocked_list_item, checks that its child views exist and wraps them in a
 * BlockedNumberItemBinding inside a BlockedNumberViewHolder. onBindViewHolder fetches the row's
 * BlockedNumber from the current list and starts a BlockedNumberBindCoroutine on the IO dispatcher
 * with that item, the adapter and the holder.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.ManageBlockedNumbersActivity;

import databinding.BlockedNumberItemBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import models.BlockedNumber;

import androidx.viewbinding.ViewBindings;

public final class BlockedNumbersAdapter extends ListAdapter<BlockedNumber, RecyclerView.ViewHolder> {
    public final Context context;

    /**
     * Keeps the row's binding; the whole holder is handed to the bind coroutine.
     */
    public static final class BlockedNumberViewHolder extends RecyclerView.ViewHolder {
        public final BlockedNumberItemBinding binding;

        public BlockedNumberViewHolder(BlockedNumberItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public BlockedNumbersAdapter(ManageBlockedNumbersActivity manageBlockedNumbersActivity, BlockedNumberDiffCallback blockedNumberDiffCallback) {
        super(blockedNumberDiffCallback);
        // A null activity throws here with the name "context"; the diff callback goes to
        // ListAdapter unchecked.
        Intrinsics.checkNotNullParameter(manageBlockedNumbersActivity, "context");
        this.context = manageBlockedNumbersActivity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View root = LayoutInflater.from(this.context).inflate(R.layout.blocked_list_item, parent, false);
        // missingId is set to each id just before its lookup, so when a view is absent the
        // exception below names the first missing id.
        int missingId = R.id.contactName;
        TextView contactName = (TextView) ViewBindings.findChildViewById(root, R.id.contactName);
        if (contactName != null) {
            missingId = R.id.contactNumber;
            TextView contactNumber = (TextView) ViewBindings.findChildViewById(root, R.id.contactNumber);
            if (contactNumber != null) {
                missingId = R.id.delete;
                ImageView delete = (ImageView) ViewBindings.findChildViewById(root, R.id.delete);
                if (delete != null) {
                    missingId = R.id.nameIcon;
                    // nameIcon only has to be present; it is not passed into the binding.
                    if (((ImageView) ViewBindings.findChildViewById(root, R.id.nameIcon)) != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) root;
                        return new BlockedNumberViewHolder(
                                new BlockedNumberItemBinding(
                                        delete, contactName, contactNumber,
                                        constraintLayout
                                )
                        );
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form of the missing id for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BlockedNumberViewHolder blockedNumberViewHolder = (BlockedNumberViewHolder) viewHolder;
        // The item is looked up by the holder's current position, not by the position argument.
        int adapterPosition = blockedNumberViewHolder.getBindingAdapterPosition();
        BlockedNumber blockedNumber = getCurrentList().get(adapterPosition);
        // Each bind launches a separate job in a newly built scope on the IO dispatcher, and
        // nothing in this adapter keeps or cancels it.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BlockedNumberBindCoroutine(blockedNumber, this, blockedNumberViewHolder
                ).invoke(continuation)
        );
    }
}
