/*
 * Shows the activity_popup layout and nothing else; it holds no state and adds no listeners of its
 * own.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eltaria.dialer.phone.R;

public class PopupActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
    }
}
