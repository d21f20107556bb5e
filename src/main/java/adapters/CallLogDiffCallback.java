package adapters;

import androidx.recyclerview.widget.q;

import bb.g_2;

import models.Contact;

/**
 * Diffs Contact items. a: same item when the keys match. b: same contents when the Contact objects
 * match. Items are cast without checks.
 */
public final class CallLogDiffCallback extends q.d_2 {
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        Contact contact = (Contact) oldItem;
        Contact contact2 = (Contact) newItem;
        if (g_2.a(contact.key, contact2.key)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        if (g_2.a((Contact) oldItem, (Contact) newItem)) {
            return true;
        }
        return false;
    }
}
