/*
 * Reads and writes the dialer's settings in the "DialerAppSharedPreferences" file, which is opened
 * once through the application and cached in a static field. Speed-dial slots 2 to 9 each keep a
 * number under SpeedDialNumberAt<slot> and a separate flag under IsSpeedDialNumberSetAt<slot>;
 * other slots read as null or false, and writes to them are dropped. The outer class forwards to
 * SpeedDialPrefs, and the BlockUnknownNumbers flag it writes is the one MyCallScreeningService
 * reads.
 */
package com.eltaria.dialer.phone.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    /**
     * Null until SpeedDialPrefs.getPreferences or MyCallScreeningService first opens the file;
     * both fill it with the same file, so either may go first.
     */
    public static SharedPreferences preferences;
    // Further caches of the same "DialerAppSharedPreferences" file, under the names other callers use.
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences prefs;

    public static boolean isSpeedDialNumberSet(int slot) {
        return SpeedDialPrefs.isSpeedDialNumberSet(slot);
    }

    public static String getSpeedDialNumber(int slot) {
        return SpeedDialPrefs.getSpeedDialNumber(slot);
    }

    /**
     * Returns false when the flag has never been written.
     */
    public static boolean getBlockUnknownNumber() {
        return SpeedDialPrefs.getPreferences().getBoolean("BlockUnknownNumbers", false);
    }

    // Read by MyCallScreeningService when it screens a call from a number with no contact.
    public static void setBlockUnknownNumber(boolean block) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read that follows sees the new value before the disk write finishes.
        SpeedDialPrefs.getPreferences().edit().putBoolean("BlockUnknownNumbers", block).apply();
    }

    public static final class SpeedDialPrefs {
        /**
         * Depends on App.onCreate having set the application instance; if this runs before that,
         * getContext returns null and opening the file throws a NullPointerException. Two threads
         * may both open the file, but getSharedPreferences returns the same object for one name,
         * so the cached value is the same either way.
         */
        public static SharedPreferences getPreferences() {
            if (preferences == null) {
                preferences = App.ContextHolder.getContext().getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
            }
            return preferences;
        }

        /**
         * Slots outside 2 to 9 return null, while an in-range slot with nothing stored returns "",
         * so callers can tell the two apart; for example slot 1 gives null and an unused slot 5
         * gives "".
         */
        public static String getSpeedDialNumber(int slot) {
            switch (slot) {
                case 2:
                    return getPreferences().getString("SpeedDialNumberAt2", "");
                case 3:
                    return getPreferences().getString("SpeedDialNumberAt3", "");
                case 4:
                    return getPreferences().getString("SpeedDialNumberAt4", "");
                case 5:
                    return getPreferences().getString("SpeedDialNumberAt5", "");
                case 6:
                    return getPreferences().getString("SpeedDialNumberAt6", "");
                case 7:
                    return getPreferences().getString("SpeedDialNumberAt7", "");
                case 8:
                    return getPreferences().getString("SpeedDialNumberAt8", "");
                case 9:
                    return getPreferences().getString("SpeedDialNumberAt9", "");
                default:
                    return null;
            }
        }

        /**
         * Reads only the flag key, so a slot whose number was stored without also setting the flag
         * still reports false.
         */
        public static boolean isSpeedDialNumberSet(int slot) {
            switch (slot) {
                case 2:
                    return getPreferences().getBoolean("IsSpeedDialNumberSetAt2", false);
                case 3:
                    return getPreferences().getBoolean("IsSpeedDialNumberSetAt3", false);
                case 4:
                    return getPreferences().getBoolean("IsSpeedDialNumberSetAt4", false);
                case 5:
                    return getPreferences().getBoolean("IsSpeedDialNumberSetAt5", false);
                case 6:
                    return getPreferences().getBoolean("IsSpeedDialNumberSetAt6", false);
                case 7:
                    return getPreferences().getBoolean("IsSpeedDialNumberSetAt7", false);
                case 8:
                    return getPreferences().getBoolean("IsSpeedDialNumberSetAt8", false);
                case 9:
                    return getPreferences().getBoolean("IsSpeedDialNumberSetAt9", false);
                default:
                    return false;
            }
        }

        /**
         * Writes only the number; the set flag is a separate key changed through
         * setSpeedDialNumberSet, so changing one leaves the other as it was. Each call applies its
         * own edit.
         */
        public static void setSpeedDialNumber(int slot, String number) {
            switch (slot) {
                case 2:
                    getPreferences()
                        .edit()
                        .putString("SpeedDialNumberAt2", number)
                        .apply();
                    return;
                case 3:
                    getPreferences()
                        .edit()
                        .putString("SpeedDialNumberAt3", number)
                        .apply();
                    return;
                case 4:
                    getPreferences()
                        .edit()
                        .putString("SpeedDialNumberAt4", number)
                        .apply();
                    return;
                case 5:
                    getPreferences()
                        .edit()
                        .putString("SpeedDialNumberAt5", number)
                        .apply();
                    return;
                case 6:
                    getPreferences()
                        .edit()
                        .putString("SpeedDialNumberAt6", number)
                        .apply();
                    return;
                case 7:
                    getPreferences()
                        .edit()
                        .putString("SpeedDialNumberAt7", number)
                        .apply();
                    return;
                case 8:
                    getPreferences()
                        .edit()
                        .putString("SpeedDialNumberAt8", number)
                        .apply();
                    return;
                case 9:
                    getPreferences()
                        .edit()
                        .putString("SpeedDialNumberAt9", number)
                        .apply();
                    return;
                default:
                    return;
            }
        }

        /**
         * Slots outside 2 to 9 are ignored without error, as in setSpeedDialNumber.
         */
        public static void setSpeedDialNumberSet(int slot, boolean isSet) {
            switch (slot) {
                case 2:
                    getPreferences()
                        .edit()
                        .putBoolean("IsSpeedDialNumberSetAt2", isSet)
                        .apply();
                    return;
                case 3:
                    getPreferences()
                        .edit()
                        .putBoolean("IsSpeedDialNumberSetAt3", isSet)
                        .apply();
                    return;
                case 4:
                    getPreferences()
                        .edit()
                        .putBoolean("IsSpeedDialNumberSetAt4", isSet)
                        .apply();
                    return;
                case 5:
                    getPreferences()
                        .edit()
                        .putBoolean("IsSpeedDialNumberSetAt5", isSet)
                        .apply();
                    return;
                case 6:
                    getPreferences()
                        .edit()
                        .putBoolean("IsSpeedDialNumberSetAt6", isSet)
                        .apply();
                    return;
                case 7:
                    getPreferences()
                        .edit()
                        .putBoolean("IsSpeedDialNumberSetAt7", isSet)
                        .apply();
                    return;
                case 8:
                    getPreferences()
                        .edit()
                        .putBoolean("IsSpeedDialNumberSetAt8", isSet)
                        .apply();
                    return;
                case 9:
                    getPreferences()
                        .edit()
                        .putBoolean("IsSpeedDialNumberSetAt9", isSet)
                        .apply();
                    return;
                default:
                    return;
            }
        }
    }
}
