/*
 * Keeps a list of ContactItem entries that is stored as Gson JSON under key "Setting" in the
 * private "USER2" preferences. onCreate builds the views and the adaptive banner, reads the stored
 * list into contacts and shows it in the RecyclerView. onActivityResult reads the contact row
 * named by the returned URI, looks up its phone and email, shows them, appends it unless a
 * matching name is already listed, and writes the whole list back. onBackPressed returns RESULT_OK
 * with a "result2" flag and uses the static AdManager.adClickCount to decide when an interstitial
 * is shown first.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.dialer.phone.R;

import java.util.ArrayList;

import app.callrecorder.ui.IgnoreListAdapter;
import app.listeners.ActionClickListener3;
import app.listeners.DialogClickListener2;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.gson.Gson;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import model.ContactItem;

import admanager.AdManager;

public class IgnoreListActivity extends AppCompatActivity {
    /**
     * Passed as the second argument to the add-contact click listener at the end of onCreate.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * These three views show the last contact read in onActivityResult, each value prefixed by its
     * label string.
     */
    public TextView nameView, phoneView, emailView;
    public RecyclerView contactList;
    /**
     * The list the adapter shows and the one serialized on each save; onCreate replaces it with
     * the decoded stored list when one exists.
     */
    public ArrayList<ContactItem> contacts;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; any other code, such as a cancel (0), skips the lookup and the
        // save.
        if (resultCode == -1) {
            Uri data = intent.getData();
            Cursor cursor = getContentResolver().query(data, null, null, null, null);
            if (cursor.moveToFirst()) {
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // absent, which the RuntimeException catch below takes.
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    String contactId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String phoneNumber = "";
                    // The column value "1" maps to the text "true" and so to true; any other
                    // value, e.g. "0", gives false, the phone query is skipped and phoneNumber
                    // stays "".
                    if (Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("has_phone_number")).equalsIgnoreCase("1") ? "true" : "false")) {
                        // The "?" in the selection is bound to contactId, so only Phone rows of
                        // this contact are returned.
                        Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
                        // Keeps the last number of the contact
                        while (phoneCursor.moveToNext()) {
                            // In Phone rows "data1" is the number column.
                            phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow("data1"));
                        }
                        phoneCursor.close();
                    }
                    // Email rows are queried whatever has_phone_number says; with no rows email
                    // stays "" and, as with phones, the last row wins.
                    Cursor emailCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
                    String email = "";
                    while (emailCursor.moveToNext()) {
                        email = emailCursor.getString(emailCursor.getColumnIndexOrThrow("data1"));
                    }
                    emailCursor.close();

                    // "%s%s" joins label and value with no separator, so any space must come from
                    // the label string.
                    this.nameView.setText(String.format("%s%s", getString(R.string.name_contact), displayName));
                    this.phoneView.setText(String.format("%s%s", getString(R.string.phone_contact), phoneNumber));
                    this.emailView.setText(String.format("%s%s", getString(R.string.email_contact), email));
                    // Duplicates are detected by the name without spaces
                    Boolean exist = false;
                    // Example: "Ann Lee" and an existing "AnnLee" count as the same entry, while
                    // "ann lee" does not, since equals is case-sensitive.
                    String name = displayName.replace(" ", "");
                    for (int i = 0; i < contacts.size(); i++) {
                        String listName = contacts.get(i).name.replace(" ", "");
                        if (listName.equals(name)) {
                            exist = true;
                            break;
                        }
                    }
                    if (exist) {
                        Toast.makeText(this, "Number Already Exist", Toast.LENGTH_SHORT).show();
                    } else {
                        // The phone is stored with spaces removed, e.g. "555 0100" becomes
                        // "5550100"; the name keeps its spaces.
                        contacts.add(new ContactItem(displayName, phoneNumber.replace(" ", "")));
                        new IgnoreListAdapter(this, contacts).notifyDataSetChanged();
                    }
                    // A new adapter over contacts is set on every pick, so the RecyclerView shows
                    // the current list.
                    this.contactList.setAdapter(new IgnoreListAdapter(this, contacts));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // The list is saved after every pick, duplicate or not, so the stored string
                // follows the in-memory list.
                SharedPreferences userPref = getSharedPreferences("USER2", MODE_PRIVATE);
                Gson gson = new Gson();
                // The whole list is written each time; onCreate reads it back with
                // IgnoreContactListType.
                String json = gson.toJson(contacts);
                SharedPreferences.Editor editor = userPref.edit();
                editor.putString("Setting", json);
                editor.apply();
            }
            // Closed on both paths; when the cursor has no first row nothing is shown or saved.
            cursor.close();
        }
    }

    @Override
    public final void onBackPressed() {

        // From the third exit on, the loaded interstitial is shown before leaving
        if (admanager.AdManager.adClickCount >= 3) {

            // With an interstitial loaded, the activity finishes from the ad's callbacks rather
            // than here, so it stays open while the ad shows. admanager.AdManager.adClickCount is not raised on this branch,
            // so every later exit comes back here.
            if (AdManager.interstitialAd != null) {
                // Showing the ad leaves the activity open; one of the callbacks below finishes it.
                AdManager.interstitialAd.show(this);
                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        Intent intent = new Intent();
                        // "result2" is true when the list has no entries.
                        intent.putExtra("result2", contacts.isEmpty());
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(AdError adError) {
                        Intent intent = new Intent();
                        intent.putExtra("result2", contacts.isEmpty());
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        // Clearing the shared reference means a later exit takes the plain-finish
                        // branch unless another interstitial has been loaded by then.
                        AdManager.interstitialAd = null;
                    }
                });
            } else {
                // No interstitial is ready, so the activity finishes at once and the count stays
                // at 3 or more.
                Intent intent = new Intent();
                intent.putExtra("result2", contacts.isEmpty());
                setResult(RESULT_OK, intent);

                finish();
            }

        } else {
            // At admanager.AdManager.adClickCount == 2 an interstitial is preloaded, because this exit raises it to 3 and
            // the next exit shows it.
            if (admanager.AdManager.adClickCount == 2) {
                if (AdManager.interstitialAd == null) {
                    AdManager.loadAd(this,  admanager.AdManager.interstitialAdUnitId);
                }
            }
            Intent intent = new Intent();
            intent.putExtra("result2", contacts.isEmpty());
            setResult(RESULT_OK, intent);

            finish();
            // Raised after finish(), e.g. exits at counts 0, 1 and 2 leave 1, 2 and 3; the field
            // is static on AdManager, so it carries over between instances.
            admanager.AdManager.adClickCount += 1;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ignore_list);
        // Clearing FLAG_FULLSCREEN keeps the status bar visible on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        CardView addCon = findViewById(R.id.add_contacts);
        nameView = findViewById(R.id.tvname);
        phoneView = findViewById(R.id.tvphone);
        emailView = findViewById(R.id.tvmail);
        contactList = findViewById(R.id.rvContacts);
        TextView noData = findViewById(R.id.noData);
        contacts = new ArrayList<>();
        FrameLayout frameLayout = findViewById(R.id.adaptiveBannerLayout);
        FrameLayout bannerLayout = findViewById(R.id.bottomAdLayout);

        BaseAdView adView = new AdView(this);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        // The width is converted to dp: e.g. 1080 px at density 2.75 gives 392.7, truncated to
        // 392.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdUnitId(admanager.AdManager.bannerAdUnitId);
        adView.setAdSize(adSize);
        frameLayout.addView(adView);
        frameLayout.setVisibility(View.VISIBLE);
        AdRequest build = new AdRequest.Builder().build();
        adView.loadAd(build);
        // The listener toggles bannerLayout, a different container from frameLayout, which holds
        // the AdView.
        adView.setAdListener(new IgnoreListBannerAdListener(bannerLayout));
        // The same preload as in onBackPressed, so an ad can be ready when the screen opens with
        // the count already at 2.
        if (admanager.AdManager.adClickCount == 2) {
            if (AdManager.interstitialAd == null) {
                AdManager.loadAd(this,  admanager.AdManager.interstitialAdUnitId);
            }
        }

        findViewById(R.id.cardView).setOnClickListener(new ActionClickListener3(0,this));

        SharedPreferences userPref = getSharedPreferences("USER2", MODE_PRIVATE);
        Gson gson = new Gson();
        // "" is the default when nothing has been saved, which shows the noData view.
        String contact_list_json = userPref.getString("Setting", "");

        if (contact_list_json.isEmpty()) {
            noData.setVisibility(View.VISIBLE);
        } else {
            // Gson builds an ArrayList for a List type, which the cast relies on; a stored "[]"
            // decodes to an empty list and leaves noData hidden.
            contacts = (ArrayList<ContactItem>) gson.fromJson(contact_list_json, new IgnoreContactListType().getType());
            contactList.setAdapter(new IgnoreListAdapter(this, contacts));
        }

        addCon.setOnClickListener(new DialogClickListener2(this, DEFAULT_VALUE));
    }
}
