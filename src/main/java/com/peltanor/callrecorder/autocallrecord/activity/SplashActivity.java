package com.peltanor.callrecorder.autocallrecord.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

import app.listeners.DialogClickListener3;
import app.listeners.NavigationClickListener;
import app.listeners.SplashAdLoader;

import com.eltaria.dialer.phone.R;

import java.util.ArrayList;
import java.util.Arrays;

import r4.e_2;

import utils.TypeWriter;

public class SplashActivity extends androidx.appcompat.app.c_2 {



    public static final int DEFAULT_CODE = 0;

    public b5.a_2 interstitialAd;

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
        // Back and outside touches cannot close the dialog. Only its own buttons can.
        dialog.setCancelable(false);

        // Installer package names for which the dialog is shown.
        ArrayList<String> list=new ArrayList<String>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        String installer=getPackageManager().getInstallerPackageName(getPackageName());
        // getInstallerPackageName returns null when no installer was recorded, and null counts as
        // not matching.
        boolean isFromPlayStore=((installer!=null && list.contains(installer)) ? true : false);
        if (isFromPlayStore) {

            accept = dialog.findViewById(R.id.accept);
            close = dialog.findViewById(R.id.close);

            close.setOnClickListener(new DialogClickListener3(1, this));

            accept.setOnClickListener(new NavigationClickListener(1, this));
            // Makes the dialog span the screen width, with height sized to its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.show();

        }
        else
        {
             TypeWriter patternContainerLayout = findViewById(R.id.title);


            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(6000);

            patternContainerLayout.startAnimation(fadeIn);

            patternContainerLayout.setCharacterDelay(160);
            String mainstring = getString(R.string.description);
            patternContainerLayout.setText("");
            throw new NullPointerException();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        e_2 adRequest = new e_2(new e_2.a_2());

        b5.a_2.b(this, "", adRequest, new SplashAdLoader(this));
    }


}
