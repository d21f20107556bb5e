/*
 * Lets the user build a list of selected contacts, kept as JSON under "Set" in the "USER"
 * preferences and shown in a RecyclerView. onCreate sets up an adaptive banner, preloads an
 * interstitial when the shared click counter is 2, and restores the stored list. A picked contact
 * comes back through onActivityResult, which reads its name, number and email from the contacts
 * provider, skips duplicates and saves the list again. Back returns whether the list is empty as
 * the "result" extra, with an interstitial first when AdManager.adClickCount allows.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callrecorder.ui.SelectedContactsAdapter;
import app.listeners.ActionClickListener2;
import app.listeners.MoreAppsClickListener;

import com.eltaria.dialer.phone.R;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import model.ContactItem;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import admanager.AdManager;

public class SelectedListActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Starts empty in onCreate and is replaced by the decoded stored list when one exists.
     */
    public ArrayList<ContactItem> setArray;

    /**
     * Detail rows for the last picked contact, plus the label shown when nothing is stored.
     */
    public TextView nameview, numberview, maillview, noData;
    public RecyclerView rvContacts;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result leaves the list untouched.
        if (resultCode == -1) {
            Uri uri = data.getData();
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            // Only the first row of the returned contact is read; an empty cursor skips all work
            // but is still closed below.
            if (cursor.moveToFirst()) {
                try {
                    String name = "", phone_number = "", Email = "", contact_id;
                    boolean hasPhone;
                    name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                    contact_id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    // HAS_PHONE_NUMBER holds "1" or "0", so "1" becomes true through the string
                    // round trip.
                    hasPhone = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1") ? "true" : "false");
                    if (hasPhone) {
                        Cursor cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contact_id}, null);
                        // A contact can have several numbers; each row overwrites the last, so the
                        // final row's number is kept.
                        while (cursorPhone.moveToNext()) {
                            phone_number = cursorPhone.getString(cursorPhone.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        cursorPhone.close();
                    }
                    Cursor cursorEmail = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contact_id}, null);
                    // As with numbers, the last email row wins, and Email stays empty when there
                    // is none.
                    while (cursorEmail.moveToNext()) {
                        Email = cursorEmail.getString(cursorEmail.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA));

                    }
                    cursorEmail.close();

                    // Only contacts with a number are shown and added; with none, a toast appears
                    // and nothing is saved.
                    if (phone_number != "" && !phone_number.isEmpty()) {
                        nameview.setText(String.format("%s%s", getString(R.string.name_contact), name));
                        numberview.setText(String.format("%s%s", getString(R.string.phone_contact), phone_number));
                        maillview.setText(String.format("%s%s", getString(R.string.email_contact), Email));
                        String num = phone_number.substring(0);
                        // Spaces are stripped before the duplicate check, so "555 0100" and
                        // "5550100" count as the same number; dashes and other separators are
                        // kept.
                        String numb = num.replace(" ", "");
                        Boolean isExist = false;
                        // Linear scan over stored numbers, which were saved with spaces already
                        // removed.
                        for (int j = 0; j < setArray.size(); j++) {
                            if (setArray.get(j).number.equals(numb)) {
                                isExist = true;
                                break;
                            }
                        }
                        // A duplicate still fills the detail rows and re-saves the unchanged list
                        // below.
                        if (isExist) {
                            Toast.makeText(this, "Number Already Exist", Toast.LENGTH_SHORT).show();
                        } else {
                            ContactItem cartModel = new ContactItem(name, phone_number.replace(" ", ""));

                            setArray.add(cartModel);
                            SelectedContactsAdapter adapter = new SelectedContactsAdapter(SelectedListActivity.this, setArray);
                            adapter.refresh();

                        }
                        // A new adapter is attached on each pick, so the view shows the current
                        // list.
                        rvContacts.setAdapter(new SelectedContactsAdapter(this, setArray));
                        SharedPreferences setPrefs = getSharedPreferences("USER", MODE_PRIVATE);
                        Gson gson = new Gson();
                        // The whole list is serialized and overwrites "Set", the key onCreate
                        // reads back.
                        String jsonArray = gson.toJson(setArray);
                        SharedPreferences.Editor editor = setPrefs.edit();
                        editor.putString("Set", jsonArray);
                        editor.apply();
                    } else {
                        Toast.makeText(this, "No Number Found", Toast.LENGTH_SHORT).show();
                    }


                } catch (RuntimeException e) {
                    // A missing column from getColumnIndexOrThrow lands here; the pick is dropped
                    // and only the stack trace is logged.
                    e.printStackTrace();
                }
            }
            // Closed on every RESULT_OK path, whether or not a first row existed.
            cursor.close();
        }
    }

    /**
     * Every path sends "result" as true for an empty list and false otherwise, then finishes; the
     * paths differ only in whether an interstitial comes first and whether the counter moves.
     */
    @Override
    public void onBackPressed() {
        Log.d("onBackPressed", "onBackPressed: 333");
        // From 3 upward, a loaded interstitial is shown and finishing moves into the callback
        // overrides below. On this path admanager.AdManager.adClickCount is not incremented.
        if (admanager.AdManager.adClickCount >= 3) {
            // With no loaded ad the screen finishes at once, so a count of 3 or more without an ad
            // does not hold up back.
            if (AdManager.interstitialAd != null) {
                AdManager.interstitialAd.show(this);
                // Dismissal and failure to show both end the screen with the same result as the
                // no-ad path.
                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Intent intent = new Intent();
                        intent.putExtra("result", setArray.isEmpty());
                        setResult(Activity.RESULT_OK, intent);
                        finish();

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("SelectedListActivity", "admob dismiss");

                        Intent intent = new Intent();
                        intent.putExtra("result", setArray.isEmpty());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the shared ad lets the count-2 branches here and in onCreate
                        // request a new one.
                        AdManager.interstitialAd = null;
                    }
                });
            } else {
                Log.d("SelectedListActivity", "ad not load");
                Intent intent = new Intent();
                intent.putExtra("result", setArray.isEmpty());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else {
            // At count 2 an ad is preloaded before the counter steps to 3, so the next back press
            // can show it; counts 0, 1 and 2 finish directly.
            if (admanager.AdManager.adClickCount == 2) {
                if (AdManager.interstitialAd == null) {
                    AdManager.loadAd(this, admanager.AdManager.interstitialAdUnitId);
                }
            }
            Intent intent = new Intent();
            intent.putExtra("result", setArray.isEmpty());
            setResult(Activity.RESULT_OK, intent);

            finish();
            // finish only schedules teardown, so the counter still increments after it.
            admanager.AdManager.adClickCount++;


        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_list);


        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        CardView linear_cont = findViewById(R.id.add_contacts);
        nameview = findViewById(R.id.tvname);
        numberview = findViewById(R.id.tvphone);
        maillview = findViewById(R.id.tvmail);
        rvContacts = findViewById(R.id.rvContacts);
        noData = findViewById(R.id.noData);
        // Empty list first, so picking and back work even when nothing is stored.
        setArray = new ArrayList<>();



        FrameLayout adContainerView = findViewById(R.id.adaptiveBannerLayout);
        FrameLayout bottomAdLayout = findViewById(R.id.bottomAdLayout);
        BaseAdView adView = new AdView(this);

        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Banner width in dp, for example 1080 px at density 2.75 gives 392 dp after truncating
        // 392.7.
        int adWidth = (int) (widthPixels / density);

        // Adaptive banner size for the screen width in dp.
        AdSize adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdUnitId(admanager.AdManager.bannerAdUnitId);
        adView.setAdSize(adSize);
        adContainerView.addView(adView);
        adContainerView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Load and failure toggle bottomAdLayout, a different view from the container the banner
        // was added to.
        adView.setAdListener(new SelectedBannerAdListener(bottomAdLayout));
        // Same count-2 preload as in onBackPressed, so an ad can be ready before the user leaves.
        if (admanager.AdManager.adClickCount == 2) {
            if (AdManager.interstitialAd == null) {
                AdManager.loadAd(this, admanager.AdManager.interstitialAdUnitId);
            }
        }

        CardView more_app = findViewById(R.id.cardView);
        more_app.setOnClickListener(new MoreAppsClickListener(1, this));

        SharedPreferences appSharedPref = getSharedPreferences("USER",
                Activity.MODE_PRIVATE);
        Gson gsonObj = new Gson();
        String selected = appSharedPref.getString("Set", "");
        // An absent key reads as the empty default and shows the empty label; otherwise the stored
        // JSON is decoded into the list.
        if (selected.isEmpty()) {
            noData.setVisibility(View.VISIBLE);
        } else {
            // TypeToken keeps the generic element type, so Gson builds ContactItem objects rather
            // than maps.
            final Type gsonType = new TypeToken<List<ContactItem>>() {
            }.getType();
            setArray = gsonObj.fromJson(selected, gsonType);
            SelectedContactsAdapter adapter = new SelectedContactsAdapter(this, setArray);

            rvContacts.setAdapter(adapter);



        }



        linear_cont.setOnClickListener(new ActionClickListener2(1, this));

    }

}
