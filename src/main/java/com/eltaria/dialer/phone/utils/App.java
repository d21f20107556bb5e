package com.eltaria.dialer.phone.utils;

import android.app.Application;

import com.eltaria.dialer.phone.activities.MainActivity;

public final class App extends Application {
    public static App instance;
    public static MainActivity.Refreshable appState;

    @Override
    public void onCreate() {
        super.onCreate();

        // This must be set before AppOpenManager is built, because its onStart, called just below,
        // falls back to ContextHolder.getContext().
        instance = this;

        o8.e_2.e(this);
        new AppOpenManager(this).onStart();
    }

    public static final class ContextHolder {
        /**
         * Returns null until App.onCreate has run.
         */
        public static Application getContext() {
            return instance;
        }
    }
}
