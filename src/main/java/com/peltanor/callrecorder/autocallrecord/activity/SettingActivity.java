/*
 * Settings screen for what gets recorded and how the app is locked. onCreate restores the three
 * call switches from "settings_pref" and the four recording-mode radios from RecorderPrefs, adds
 * an adaptive banner, and hands clicks and toggles to listener classes; the incoming and outgoing
 * switches get listeners and stay clickable only while the all-calls switch is on. Contact-list
 * screens report back through onActivityResult with request codes 1 and 2, which either commit the
 * chosen mode or fall back to the stored call mode. The PIN and pattern radios follow the stored
 * lock type on every resume and pause.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.CheckedChangeDispatcher;
import app.listeners.DialogClickListener2;
import app.listeners.SettingCheckedListener;
import app.listeners.OutgoingSwitchListener;
import app.listeners.SettingToggleListener;

import com.eltaria.dialer.phone.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import utils.RecorderPrefs;

public class SettingActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Recording-mode and lock-type radios, whose checked state is set by this class from
     * RecorderPrefs.
     */
    public RadioButton allCallsRadio, pinLockButton, selectedCallsRadio, ignoreContactRadio, unknownContactRadio, patternLockButton;
    public SwitchCompat allCallsSwitch, outgoingSwitch, incomingSwitch;
    public int pendingCountW = 0;
    public int pendingCountX = 0;
    public int ignoreRadioState = 0;
    public int unknownRadioState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        allCallsSwitch = findViewById(R.id.switch_enable_Allcall);
        incomingSwitch = findViewById(R.id.switch_enable_incoming);
        outgoingSwitch = findViewById(R.id.switch_enable_outgoing);
        pinLockButton = findViewById(R.id.radiobtn_pin);
        patternLockButton = findViewById(R.id.radiobtn_pattern);
        allCallsRadio = findViewById(R.id.radiobtn_allCalls);
        selectedCallsRadio = findViewById(R.id.radiobtn_selectedcalls);
        ignoreContactRadio = findViewById(R.id.radiobtn_ignoreContact);
        unknownContactRadio = findViewById(R.id.radiobtn_unknownContact);
        // Each switch defaults to on when its key was never saved.
        allCallsSwitch.setChecked(getSharedPreferences("settings_pref", Context.MODE_PRIVATE).getBoolean("prefsAllCalls", true));
        outgoingSwitch.setChecked(getSharedPreferences("settings_pref", Context.MODE_PRIVATE).getBoolean("prefsOutgoingCalls", true));
        incomingSwitch.setChecked(getSharedPreferences("settings_pref", Context.MODE_PRIVATE).getBoolean("prefIncomingCalls", true));

        // Each radio reads its own flag; none is derived from another.
        boolean isAllcalls = RecorderPrefs.isRecordAll(this);
        allCallsRadio.setChecked(isAllcalls);
        selectedCallsRadio.setChecked(RecorderPrefs.isRecordSelected(this));
        ignoreContactRadio.setChecked(RecorderPrefs.isRecordIgnored(this));
        unknownContactRadio.setChecked(RecorderPrefs.isRecordUnknown(this));



        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.setting));
        }

        FrameLayout adContainerView = findViewById(R.id.adaptiveBannerLayout);
        FrameLayout topAdLayout = findViewById(R.id.topAdLayout);
        BaseAdView adView = new AdView(this);

        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Banner width in dp, for example 720 px at density 2.0 gives 360 dp.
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
        // Load and failure toggle topAdLayout, not the container the banner was added to.
        adView.setAdListener(new SettingBannerAdListener(topAdLayout));
        // With all calls off, the two sub-switches are locked off and their stored flags are
        // forced to false on every open.
        if (allCallsSwitch.isChecked()) {
            outgoingSwitch.setClickable(true);
            incomingSwitch.setClickable(true);
            outgoingSwitch.setOnCheckedChangeListener(new OutgoingSwitchListener(this));
            incomingSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 0));

        } else {
            outgoingSwitch.setClickable(false);
            incomingSwitch.setClickable(false);
            // No listener is attached on this branch, so these setChecked calls trigger nothing.
            outgoingSwitch.setChecked(false);
            incomingSwitch.setChecked(false);
            RecorderPrefs.setRecordOutgoing(this, false);
            RecorderPrefs.setRecordIncoming(this, false);
        }

        // Attached after the initial setChecked on this switch, so restoring saved state does not
        // fire it.
        allCallsSwitch.setOnCheckedChangeListener(new SettingCheckedListener(this));
        allCallsRadio.setOnClickListener(new ActionClickListener(0, this));
        selectedCallsRadio.setOnClickListener(new ActionClickListener3(1, this));
        ignoreContactRadio.setOnClickListener(new DialogClickListener2(this, 1));
        unknownContactRadio.setOnClickListener(new SettingToggleListener(0, this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 reads the "result" extra; a missing extra reads as true, the same as an empty
        // list.
        if (requestCode == 1) {
            if (resultCode == -1) {
                boolean result = data.getBooleanExtra("result", true);
                Boolean fun;
                // A non-empty list switches to selected calls: all calls off, selected on, and
                // true stored for selected below.
                if (!result) {
                    allCallsRadio.setChecked(false);
                    selectedCallsRadio.setChecked(true);
                    RecorderPrefs.setRecordAll(this, false);
                    fun = true;
                } else {
                    Toast.makeText(this, "Please add at least one contact", Toast.LENGTH_SHORT).show();
                    // An empty list rolls back using getCallMode: "all" restores all calls, "uns"
                    // restores the ignore-contact radio, and any other value restores
                    // unknown-contact.
                    if (RecorderPrefs.getCallMode(this).equals("all")) {
                        allCallsRadio.setChecked(true);
                        selectedCallsRadio.setChecked(false);
                        RecorderPrefs.setRecordAll(this, true);

                    } else if (RecorderPrefs.getCallMode(this).equals("uns")) {
                        ignoreContactRadio.setChecked(true);
                        selectedCallsRadio.setChecked(false);
                        RecorderPrefs.setRecordIgnored(this, true);

                    } else {
                        unknownContactRadio.setChecked(true);
                        selectedCallsRadio.setChecked(false);
                        RecorderPrefs.setRecordUnknown(this, true);

                    }
                    fun = false;
                }
                // Written on both branches, true only after a non-empty list.
                RecorderPrefs.setRecordSelected(this, fun);
            }
        }
        // Same flow for request 2 with the "result2" extra and the ignore-contact radio; here
        // "sel" restores selected calls.
        if (requestCode == 2) {
            if (resultCode == -1) {
                boolean result2 = data.getBooleanExtra("result2", true);
                Boolean fun;
                if (!result2) {
                    allCallsRadio.setChecked(false);
                    ignoreContactRadio.setChecked(true);
                    RecorderPrefs.setRecordAll(this, false);
                    fun = true;
                } else {
                    Toast.makeText(this, "Please add at least one contact", Toast.LENGTH_SHORT).show();
                    if (RecorderPrefs.getCallMode(this).equals("all")) {
                        allCallsRadio.setChecked(true);
                        ignoreContactRadio.setChecked(false);
                        RecorderPrefs.setRecordAll(this, true);
                    } else if (RecorderPrefs.getCallMode(this).equals("sel")) {
                        selectedCallsRadio.setChecked(true);
                        ignoreContactRadio.setChecked(false);
                        RecorderPrefs.setRecordSelected(this, true);
                    } else {
                        unknownContactRadio.setChecked(true);
                        ignoreContactRadio.setChecked(false);
                        RecorderPrefs.setRecordUnknown(this, true);
                    }
                    fun = false;
                }
                RecorderPrefs.setRecordIgnored(this, fun);
            }
        }
    }

    public void movietoPinActivity(View view) {
        startActivity(new Intent(this, PinLockViewActivity2.class));
        finish();

    }

    /**
     * Settings closes here; the pattern change callback starts a new SettingActivity once a
     * pattern is saved.
     */
    public void movietoPattenActivity(View view) {
        startActivity(new Intent(this, PatternLockActivity2.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow, enabled in onCreate, only closes the screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void back1(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the lock type, since a lock screen opened from here may have changed it.
        refreshLockChoice();
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshLockChoice();
    }

    public final void refreshLockChoice() {
        String currentMethod = RecorderPrefs.getLockType(this);
        // Any value but "pin", including an unset one, checks the pattern radio.
        if (currentMethod.equals("pin")) {
            pinLockButton.setChecked(true);
            patternLockButton.setChecked(false);
        } else {
            pinLockButton.setChecked(false);
            patternLockButton.setChecked(true);
        }
    }

}
