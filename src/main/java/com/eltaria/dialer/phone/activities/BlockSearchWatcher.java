/*
 * Forwards every change in the search text to the contact adapter's Filter. The watcher can be
 * attached before the adapter exists, because it reads the shared Ref holder on each change.
 */
package com.eltaria.dialer.phone.activities;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Ref;

/**
 * Filters the blocked-numbers contact picker as the search text changes. The adapter is read from
 * the holder that ShowContactsDialogCoroutine fills once the contacts are loaded.
 */
public final class BlockSearchWatcher implements TextWatcher {

    public final Ref.ObjectRef<ManageBlockedNumbersActivity.BlockedContactsAdapter> adapterRef;

    public BlockSearchWatcher(Ref.ObjectRef<ManageBlockedNumbersActivity.BlockedContactsAdapter> adapterRef) {
        this.adapterRef = adapterRef;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ManageBlockedNumbersActivity.BlockedContactsAdapter adapter = adapterRef.element;
        // Text typed before the holder is filled is ignored by this watcher.
        if (adapter == null) {
            return;
        }
        // Filter.filter runs the filtering off the UI thread and publishes the result back on it.
        adapter.getFilter().filter(String.valueOf(charSequence));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
