package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v_2;

import bb.g_2;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.ManageBlockedNumbersActivity;

import databinding.BlockedNumberItemBinding;

import ib.k0_2;
import ib.y_2;

import models.BlockedNumber;

import util.ArrayUtils;

import views.ViewFinder;

/**
 * Items and their comparison come from the BlockedNumberDiffCallback handed to the superclass. The
 * context must be a ManageBlockedNumbersActivity.
 */
public final class BlockedNumbersAdapter extends v_2 {
    public final Context context;

    public static final class BlockedNumberViewHolder extends RecyclerView.b0_2 {
        public final BlockedNumberItemBinding binding;

        public BlockedNumberViewHolder(BlockedNumberItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public BlockedNumbersAdapter(ManageBlockedNumbersActivity manageBlockedNumbersActivity, BlockedNumberDiffCallback blockedNumberDiffCallback) {
        super(blockedNumberDiffCallback);
        g_2.f(manageBlockedNumbersActivity, "context");
        this.context = manageBlockedNumbersActivity;
    }

    @Override
    public final RecyclerView.b0_2 i(RecyclerView parent, int i) {
        g_2.f(parent, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.blocked_list_item, parent, false);
        int i2 = R.id.contactName;
        TextView textView = (TextView) ViewFinder.findChildView(inflate, R.id.contactName);
        if (textView != null) {
            i2 = R.id.contactNumber;
            TextView textView2 = (TextView) ViewFinder.findChildView(inflate, R.id.contactNumber);
            if (textView2 != null) {
                i2 = R.id.delete;
                ImageView imageView = (ImageView) ViewFinder.findChildView(inflate, R.id.delete);
                if (imageView != null) {
                    i2 = R.id.nameIcon;
                    // nameIcon must exist but is not kept in the binding.
                    if (((ImageView) ViewFinder.findChildView(inflate, R.id.nameIcon)) != null) {
                        // The inflated root must itself be a ConstraintLayout or this cast throws.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        return new BlockedNumberViewHolder(
                                new BlockedNumberItemBinding(
                                        imageView, textView, textView2,
                                        constraintLayout
                                )
                        );
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void h(RecyclerView.b0_2 viewHolder, int i) {
        BlockedNumberViewHolder blockedNumberViewHolder = (BlockedNumberViewHolder) viewHolder;
        // The item is looked up by the holder's current position, not by the i argument.
        int adapterPosition = blockedNumberViewHolder.c();
        BlockedNumber blockedNumber = (BlockedNumber) r.f.get(adapterPosition);
        // Filling the row is handed to BlockedNumberBindCoroutine, together with this adapter and
        // the holder.
        ArrayUtils.launch(
                y_2.a(k0_2.b),
                null, new BlockedNumberBindCoroutine(blockedNumber, this, blockedNumberViewHolder, null
                ), 3
        );
    }
}
