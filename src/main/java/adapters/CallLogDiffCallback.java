package adapters;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import models.Contact;

/**
 * Diffs Contact items. a: same item when the keys match. b: same contents when the Contact objects
 * match. Items are cast without checks.
 */
public final class CallLogDiffCallback extends DiffUtil.ItemCallback<Contact> {
    @Override
    public final boolean areItemsTheSame(Contact oldItem, Contact newItem) {
        Contact contact = (Contact) oldItem;
        Contact contact2 = (Contact) newItem;
        if (Intrinsics.areEqual(contact.key, contact2.key)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean areContentsTheSame(Contact oldItem, Contact newItem) {
        if (Intrinsics.areEqual((Contact) oldItem, (Contact) newItem)) {
            return true;
        }
        return false;
    }
}
