/*
 * Filters the speed-dial contacts list as the search text changes: each change passes the whole
 * current text, as a String, to a new ContactsFilter of the adapter held in the shared reference,
 * and nothing is filtered while that reference is empty.
 */
package com.eltaria.dialer.phone.activities;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Ref;

public final class SearchTextWatcher implements TextWatcher {

    /**
     * The reference is read on every change rather than copied, so an adapter stored into it after
     * construction is still used.
     */
    public final Ref.ObjectRef<ManageSpeedDialActivity.ContactsAdapter> adapterRef;

    public SearchTextWatcher(Ref.ObjectRef<ManageSpeedDialActivity.ContactsAdapter> adapterRef) {
        this.adapterRef = adapterRef;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ManageSpeedDialActivity.ContactsAdapter adapter = adapterRef.element;
        if (adapter == null) {
            return;
        }
        adapter.new ContactsFilter()
            .filter(String.valueOf(charSequence));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
