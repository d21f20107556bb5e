package adapters;

import androidx.recyclerview.widget.q;

import bb.g_2;

import models.BlockedNumber;

/**
 * a: same item when the keys match. b: same contents when the BlockedNumber objects themselves
 * match. Both cast without checks, so only BlockedNumber items may be diffed.
 */
public final class BlockedNumberDiffCallback extends q.d_2 {
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        BlockedNumber blockedNumber = (BlockedNumber) oldItem;
        BlockedNumber blockedNumber2 = (BlockedNumber) newItem;
        if (g_2.a(blockedNumber.key, blockedNumber2.key)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        if (g_2.a((BlockedNumber) oldItem, (BlockedNumber) newItem)) {
            return true;
        }
        return false;
    }
}
