package com.eltaria.dialer.phone.activities;

import android.text.Editable;
import android.text.TextWatcher;

import bb.n_2;

public final class SearchTextWatcher implements TextWatcher {

    public final n_2<ManageSpeedDialActivity.ContactsAdapter> adapterRef;

    public SearchTextWatcher(n_2<ManageSpeedDialActivity.ContactsAdapter> adapterRef) {
        this.adapterRef = adapterRef;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // When the holder has no adapter yet, the keystroke is dropped and is not replayed once an
        // adapter appears.
        ManageSpeedDialActivity.ContactsAdapter adapter = adapterRef.p;
        if (adapter == null) {
            return;
        }
        // A new filter is built on every keystroke. String.valueOf turns a null sequence into the
        // text "null".
        new ManageSpeedDialActivity.ContactsAdapter.ContactsFilter(adapter)
            .filter(String.valueOf(charSequence));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
