/*
 * Static accessors over one private SharedPreferences file. Each setter writes a single key with
 * apply, and each getter supplies its own default. The four mode flags are separate booleans:
 * setting one clears none of the others, so a caller switching modes must set each one. With
 * nothing stored, the mode reads as all.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The recorder's settings, all in the "settings_pref" file: the recording switches, the recording
 * mode (all, selected, ignore list, unknown numbers), the mode remembered while a contact list is
 * open ("all", "sel", "uns" or "unk") and the lock type ("pin" or "pattern"). SettingActivity
 * writes them; CallActionReceiver and the recorder splash read them.
 */
public final class RecorderPrefs {
    /**
     * Other readers share these key strings and this file, so renaming a key or the file loses the
     * stored value.
     */
    private static final String FILE = "settings_pref";

    private RecorderPrefs() {
    }

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a get
     * right after a put sees the new value.
     */
    private static void put(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    /** Recording on or off as a whole (the all-calls switch). */
    public static void setRecordCalls(Context context, boolean value) {
        // The three switch keys use different prefixes, and each must match the stored file
        // exactly.
        put(context, "prefsAllCalls", value);
    }

    public static void setRecordIncoming(Context context, boolean value) {
        put(context, "prefIncomingCalls", value);
    }

    public static void setRecordOutgoing(Context context, boolean value) {
        put(context, "prefsOutgoingCalls", value);
    }

    /** Mode "all": every call is recorded. The default when no mode was chosen. */
    public static boolean isRecordAll(Context context) {
        // This defaults to true while the other three modes default to false, so a fresh install
        // reads as mode all.
        return get(context).getBoolean("radioAll", true);
    }

    public static void setRecordAll(Context context, boolean value) {
        put(context, "radioAll", value);
    }

    /** Mode "selected": the USER/Set contact list decides. */
    public static boolean isRecordSelected(Context context) {
        return get(context).getBoolean("radioSelected", false);
    }

    public static void setRecordSelected(Context context, boolean value) {
        put(context, "radioSelected", value);
    }

    /** Mode "ignore list": the numbers in USER2/Setting are not recorded. */
    public static boolean isRecordIgnored(Context context) {
        return get(context).getBoolean("radioUnselected", false);
    }

    public static void setRecordIgnored(Context context, boolean value) {
        put(context, "radioUnselected", value);
    }

    /** Mode "unknown": only numbers without a contact name are recorded. */
    public static boolean isRecordUnknown(Context context) {
        return get(context).getBoolean("radioUnknown", false);
    }

    public static void setRecordUnknown(Context context, boolean value) {
        put(context, "radioUnknown", value);
    }

    /** The mode to go back to when a contact list comes back empty: "all", "sel", "uns" or "unk". */
    public static String getCallMode(Context context) {
        // The default of all matches isRecordAll's default.
        return get(context).getString("lastMode", "all");
    }

    /**
     * This writes the same lastMode key that getCallMode reads. The value is not checked against
     * the four codes, so any string is stored.
     */
    public static void setRecordMode(Context context, String mode) {
        get(context).edit().putString("lastMode", mode).apply();
    }

    /** "pin", "pattern", or "" while no lock was set. */
    public static String getLockType(Context context) {
        return get(context).getString("lockType", "");
    }

    public static void setLockType(Context context, String type) {
        get(context).edit().putString("lockType", type).apply();
    }
}
