/*
 * Lets a list adapter diff Contact lists. DiffUtil first pairs old and new items by key, then
 * calls areContentsTheSame on each pair to decide whether the row is rebound.
 */
package adapters;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import models.Contact;

/**
 * Diffs Contact items: the same item when the keys match, the same contents when the Contact
 * objects match.
 */
public final class ContactDiffCallback extends DiffUtil.ItemCallback<Contact> {
    @Override
    public final boolean areItemsTheSame(Contact oldItem, Contact newItem) {
        // areEqual is null-safe, so two contacts that both have a null key count as the same item.
        if (Intrinsics.areEqual(oldItem.key, newItem.key)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean areContentsTheSame(Contact oldItem, Contact newItem) {
        if (Intrinsics.areEqual(oldItem, newItem)) {
            return true;
        }
        return false;
    }
}
