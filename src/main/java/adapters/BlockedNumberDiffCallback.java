/*
 * Tells the DiffUtil behind a ListAdapter how to compare old and new BlockedNumber lists: key
 * equality decides which rows are the same entry, and full object equality decides whether such a
 * row needs rebinding.
 */
package adapters;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import models.BlockedNumber;

/**
 * Same item when the keys match; same contents when the BlockedNumber objects themselves match.
 */
public final class BlockedNumberDiffCallback extends DiffUtil.ItemCallback<BlockedNumber> {
    @Override
    public final boolean areItemsTheSame(BlockedNumber oldItem, BlockedNumber newItem) {
        // Two null keys count as equal here.
        if (Intrinsics.areEqual(oldItem.key, newItem.key)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean areContentsTheSame(BlockedNumber oldItem, BlockedNumber newItem) {
        if (Intrinsics.areEqual(oldItem, newItem)) {
            return true;
        }
        return false;
    }
}
