/*
 * Entry screen that branches on which package installed the app. When the installer is one of the
 * two listed names, a non-cancelable dialog is shown and its accept and close buttons are handled
 * by listener classes; otherwise the description is typed out under a fade-in and openRecorder
 * runs 3000 ms later. openRecorder picks the PIN, pattern or lock-chooser screen from the stored
 * lock type. onStart requests an interstitial whenever the screen starts, handing the result to
 * SplashAdLoader.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

import app.listeners.PauseOrCloseClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.SplashAdLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.eltaria.dialer.phone.R;

import java.util.ArrayList;
import java.util.Arrays;

import utils.RecorderPrefs;

import utils.TypeWriter;

public class SplashActivity extends androidx.appcompat.app.AppCompatActivity {




    /**
     * Cleared by SplashAdCallback once the ad shows.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final Dialog dialog = new Dialog(SplashActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//for hiding title
        dialog.setContentView(R.layout.appcheckerrdialog);//custom layout
        Button accept;
        ImageView close;
        // The dialog closes only through its own buttons, not through back or outside taps.
        dialog.setCancelable(false);

        ArrayList<String> list=new ArrayList<String>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // getInstallerPackageName can return null when no installer is recorded, which counts as
        // not listed.
        String installer=getPackageManager().getInstallerPackageName(getPackageName());
        boolean isFromPlayStore=((installer!=null && list.contains(installer)) ? true : false);
        if (isFromPlayStore) {

            accept = dialog.findViewById(R.id.accept);
            close = dialog.findViewById(R.id.close);

            close.setOnClickListener(new PauseOrCloseClickListener(1, this));

            accept.setOnClickListener(new NavigationClickListener(1, this));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.show();

        }
        else
        {
             TypeWriter patternContainerLayout = findViewById(R.id.title);


            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            // The 6000 ms fade runs alongside the 160 ms-per-character typing, and the 3000 ms
            // handoff below fires before the fade ends.
            fadeIn.setDuration(6000);

            patternContainerLayout.startAnimation(fadeIn);

            patternContainerLayout.setCharacterDelay(160);
            String mainstring = getString(R.string.description);
            patternContainerLayout.setText("");
            patternContainerLayout.animateText(mainstring);
            // Once the text is typed, the recorder opens behind its lock.
            new Handler().postDelayed(this::openRecorder, 3000);
        }

    }

    /**
     * Opens the recorder home through the lock the user set: the PIN or pattern screen unlocks
     * into DrawerActivity. While no lock is set, the lock chooser comes first.
     */
    public void openRecorder() {
        String lockType = RecorderPrefs.getLockType(this);
        // Any value other than "pin" or "pattern" leads to LockerActivity.
        Class<?> next = lockType.equals("pin") ? PinLockViewActivity1.class
                : lockType.equals("pattern") ? PatternLockActivity1.class : LockerActivity.class;
        startActivity(new Intent(this, next));
        // finish removes the splash, so back from the next screen does not return here.
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again on every return to this screen, so each start requests a new ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, "", adRequest, new SplashAdLoader(this));
    }


}
