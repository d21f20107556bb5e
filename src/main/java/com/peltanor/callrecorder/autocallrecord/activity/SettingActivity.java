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
import app.listeners.SettingCheckedListener2;
import app.listeners.SettingToggleListener;

import com.eltaria.dialer.phone.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import prefs.Prefs;

/**
 * Settings screen for the recording switches, the four recording-mode radio buttons and the lock
 * type.
 */
public class SettingActivity extends androidx.appcompat.app.AppCompatActivity {

    public RadioButton prefsAllcallsBtn, pinLockButton, prefsSelectedCallsBtn, prefIngnoreContactCallsBtn, prefsUnkownContactCallsBtn, patternLockButton;
    public SwitchCompat prefsAllCallsSwitch, prefsOutgoingCallsSwitch, prefIncomingCallsSwitch;
    public int allCallsState = 0;
    public int selectedCallsState = 0;
    public int ignoreContactState = 0;
    public int unknownContactState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefsAllCallsSwitch = findViewById(R.id.switch_enable_Allcall);
        prefIncomingCallsSwitch = findViewById(R.id.switch_enable_incoming);
        prefsOutgoingCallsSwitch = findViewById(R.id.switch_enable_outgoing);
        pinLockButton = findViewById(R.id.radiobtn_pin);
        patternLockButton = findViewById(R.id.radiobtn_pattern);
        prefsAllcallsBtn = findViewById(R.id.radiobtn_allCalls);
        prefsSelectedCallsBtn = findViewById(R.id.radiobtn_selectedcalls);
        prefIngnoreContactCallsBtn = findViewById(R.id.radiobtn_ignoreContact);
        prefsUnkownContactCallsBtn = findViewById(R.id.radiobtn_unknownContact);
        // Each switch defaults to on when its key was never written to "settings_pref".
        prefsAllCallsSwitch.setChecked(getSharedPreferences("settings_pref", Context.MODE_PRIVATE).getBoolean("prefsAllCalls", true));
        prefsOutgoingCallsSwitch.setChecked(getSharedPreferences("settings_pref", Context.MODE_PRIVATE).getBoolean("prefsOutgoingCalls", true));
        prefIncomingCallsSwitch.setChecked(getSharedPreferences("settings_pref", Context.MODE_PRIVATE).getBoolean("prefIncomingCalls", true));

        boolean isAllcalls = Prefs.isRecordAll(this);
        prefsAllcallsBtn.setChecked(isAllcalls);
        prefsSelectedCallsBtn.setChecked(Prefs.isRecordSelected(this));
        prefIngnoreContactCallsBtn.setChecked(Prefs.isRecordUnsaved(this));
        prefsUnkownContactCallsBtn.setChecked(Prefs.getRadioUNKNOWNCallPrefs(this));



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
        adView.setAdListener(new SettingBannerAdListener(topAdLayout));
        // The incoming and outgoing switches only react when the all-calls switch is on at
        // creation. Otherwise they are forced off and false is written for both, overriding stored
        // values.
        if (prefsAllCallsSwitch.isChecked()) {
            prefsOutgoingCallsSwitch.setClickable(true);
            prefIncomingCallsSwitch.setClickable(true);
            prefsOutgoingCallsSwitch.setOnCheckedChangeListener(new SettingCheckedListener2(this));
            prefIncomingCallsSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 0));

        } else {
            prefsOutgoingCallsSwitch.setClickable(false);
            prefIncomingCallsSwitch.setClickable(false);
            prefsOutgoingCallsSwitch.setChecked(false);
            prefIncomingCallsSwitch.setChecked(false);
            Prefs.setRecordOutgoing(this, false);
            Prefs.setRecordIncoming(this, false);
        }

        // Listeners are attached after the initial setChecked calls, so loading the saved state
        // does not fire them.
        prefsAllCallsSwitch.setOnCheckedChangeListener(new SettingCheckedListener(this));
        prefsAllcallsBtn.setOnClickListener(new ActionClickListener(0, this));
        prefsSelectedCallsBtn.setOnClickListener(new ActionClickListener3(1, this));
        prefIngnoreContactCallsBtn.setOnClickListener(new DialogClickListener2(this, 1));
        prefsUnkownContactCallsBtn.setOnClickListener(new SettingToggleListener(0, this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 reports on the selected-contacts mode via "result". A missing extra defaults
        // to true, which is treated as an empty list.
        if (requestCode == 1) {
            if (resultCode == -1) {
                boolean result = data.getBooleanExtra("result", true);
                Boolean fun;
                // With a non-empty list, this mode is checked, all-calls is turned off and the
                // mode is saved as on.
                if (!result) {
                    prefsAllcallsBtn.setChecked(false);
                    prefsSelectedCallsBtn.setChecked(true);
                    Prefs.setRecordAll(this, false);
                    fun = true;
                } else {
                    // With an empty list, the radio button for the mode getCallMode reports is
                    // restored: "all", "uns", or otherwise unknown contacts.
                    Toast.makeText(this, "Please add at least one contact", Toast.LENGTH_SHORT).show();
                    if (Prefs.getCallMode(this).equals("all")) {
                        prefsAllcallsBtn.setChecked(true);
                        prefsSelectedCallsBtn.setChecked(false);
                        Prefs.setRecordAll(this, true);

                    } else if (Prefs.getCallMode(this).equals("uns")) {
                        prefIngnoreContactCallsBtn.setChecked(true);
                        prefsSelectedCallsBtn.setChecked(false);
                        Prefs.setRecordIgnored(this, true);

                    } else {
                        prefsUnkownContactCallsBtn.setChecked(true);
                        prefsSelectedCallsBtn.setChecked(false);
                        Prefs.setRecordUnknown(this, true);

                    }
                    fun = false;
                }
                // Written last, so the selected-calls flag follows whichever branch ran.
                Prefs.setRecordSelected(this, fun);
            }
        }
        // Request 2 does the same for the ignore-contacts mode, using the "result2" extra and
        // "sel" as the alternative mode.
        if (requestCode == 2) {
            if (resultCode == -1) {
                boolean result2 = data.getBooleanExtra("result2", true);
                Boolean fun;
                if (!result2) {
                    prefsAllcallsBtn.setChecked(false);
                    prefIngnoreContactCallsBtn.setChecked(true);
                    Prefs.setRecordAll(this, false);
                    fun = true;
                } else {
                    Toast.makeText(this, "Please add at least one contact", Toast.LENGTH_SHORT).show();
                    if (Prefs.getCallMode(this).equals("all")) {
                        prefsAllcallsBtn.setChecked(true);
                        prefIngnoreContactCallsBtn.setChecked(false);
                        Prefs.setRecordAll(this, true);
                    } else if (Prefs.getCallMode(this).equals("sel")) {
                        prefsSelectedCallsBtn.setChecked(true);
                        prefIngnoreContactCallsBtn.setChecked(false);
                        Prefs.setRecordSelected(this, true);
                    } else {
                        prefsUnkownContactCallsBtn.setChecked(true);
                        prefIngnoreContactCallsBtn.setChecked(false);
                        Prefs.setRecordUnknown(this, true);
                    }
                    fun = false;
                }
                Prefs.setRecordIgnored(this, fun);
            }
        }
    }

    /**
     * finish() after starting means leaving the lock screen does not return here.
     */
    public void movietoPinActivity(View view) {
        startActivity(new Intent(this, PinLockViewActivity2.class));
        finish();

    }

    public void movietoPattenActivity(View view) {
        startActivity(new Intent(this, PatternLockActivity2.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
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
        // Refreshed on both resume and pause so the radio buttons match the stored lock type.
        refreshLockChoice();
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshLockChoice();
    }

    public final void refreshLockChoice() {
        String currentMethod = Prefs.getLockType(this);
        // Any stored lock type other than "pin" shows pattern as checked.
        if (currentMethod.equals("pin")) {
            pinLockButton.setChecked(true);
            patternLockButton.setChecked(false);
        } else {
            pinLockButton.setChecked(false);
            patternLockButton.setChecked(true);
        }
    }

}
