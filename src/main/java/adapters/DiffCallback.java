/*
 * Tells DiffUtil how CallLogEntry lists differ for CallHistoryAdapter, which receives it through
 * its constructor.
 */
package adapters;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import model.CallLogEntry;

/**
 * Compares two calls of one contact's history: the same call when number and time match, the
 * same contents when type and duration match too.
 */
public final class DiffCallback extends DiffUtil.ItemCallback<CallLogEntry> {
    @Override
    public boolean areItemsTheSame(CallLogEntry oldItem, CallLogEntry newItem) {
        // Objects.equals treats two nulls as equal, so entries with null number and time pair up.
        return Objects.equals(oldItem.number, newItem.number) && Objects.equals(oldItem.time, newItem.time);
    }

    @Override
    public boolean areContentsTheSame(CallLogEntry oldItem, CallLogEntry newItem) {
        // Network and name are not compared, so a change only in those fields does not rebind the
        // row.
        return areItemsTheSame(oldItem, newItem) && Objects.equals(oldItem.type, newItem.type)
                && Objects.equals(oldItem.duration, newItem.duration);
    }
}
