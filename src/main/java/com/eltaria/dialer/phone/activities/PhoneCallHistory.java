/*
 * Shows the call history list for one contact, taken from the launching Intent. onCreate inflates
 * the layout and builds the view binding by hand. It titles the action bar with the "contact"
 * extra and reads the "history" parcelable list, choosing the read path by API level. It then
 * hands a copy of that list to a CallHistoryAdapter on a vertical RecyclerView. attachBaseContext
 * applies the device's default language before any resource is read, and the up button closes the
 * screen.
 */
package com.eltaria.dialer.phone.activities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapters.CallHistoryAdapter;
import adapters.DiffCallback;

import databinding.ActivityPhoneCallHistoryBinding;

import com.eltaria.dialer.phone.R;

import extras.IntentExtras;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import locale.LocaleWrapper;

public final class PhoneCallHistory extends AppCompatActivity {

    /**
     * Assigned once in onCreate and read there afterwards; the null checks before each read throw
     * Kotlin's uninitialized-property exception instead of a plain NullPointerException.
     */
    public ActivityPhoneCallHistoryBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent (null, false), so the root gets no layout params until it
        // becomes the content view below.
        View root = getLayoutInflater().inflate(R.layout.activity_phone_call_history, null, false);
        // This is the only child the binding needs; if it is absent, onCreate fails at once with
        // the full resource name in the message.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.callHistoryRV);
        if (recyclerView == null) {
            String resourceName = root.getResources().getResourceName(R.id.callHistoryRV);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        ActivityPhoneCallHistoryBinding binding = new ActivityPhoneCallHistoryBinding(rootLayout, recyclerView);
        this.binding = binding;
        setContentView(binding.getRoot());
        String contactName = getIntent().getStringExtra("contact");
        if (contactName == null) {
            contactName = "Unknown";
        }
        // getSupportActionBar returns null when the theme has no action bar, so each of the three
        // calls is guarded separately.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(contactName);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeButtonEnabled(true);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayHomeAsUpEnabled(true);
        }
        ArrayList history = null;
        // On API 33 (TIRAMISU) and later the list is read through IntentExtras; older versions use
        // the untyped getParcelableArrayListExtra with key "history". On both paths a
        // RuntimeException during unparceling is logged and replaced by an empty list, so the
        // screen still opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                history = IntentExtras.getParcelableArrayListExtra(getIntent());
            } catch (RuntimeException e) {
                Log.d("ParcelableException", "exception: " + e);
                history = new ArrayList<>();
            }
        } else {
            try {
                history = getIntent().getParcelableArrayListExtra("history");
            } catch (RuntimeException e) {
                Log.d("ParcelableException", "exception: " + e);
                history = new ArrayList<>();
            }
        }
        CallHistoryAdapter callHistoryAdapter = new CallHistoryAdapter(this, new DiffCallback());
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        RecyclerView callHistoryRV = this.binding.callHistoryRV;
        callHistoryRV.setLayoutManager(new LinearLayoutManager(this));
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        this.binding.callHistoryRV.setAdapter(callHistoryAdapter);
        // An absent extra leaves history null, and the adapter then gets EmptyList and shows no
        // rows; otherwise it receives a read-only copy made by toList rather than the Intent's own
        // ArrayList.
        callHistoryAdapter.submitList(history != null ? CollectionsKt.toList(history) : EmptyList.INSTANCE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the home (up) item is handled, by closing the screen; any other item returns false and is
        // left to default handling.
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        finish();
        return true;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Locale.getDefault().getLanguage() yields only the language code, for example "fr" for
        // fr_FR, and the wrapped context is passed to super so every later resource lookup uses
        // it.
        Context context = LocaleWrapper.wrap(newBase, Locale.getDefault().getLanguage());
        super.attachBaseContext(context);
    }
}
