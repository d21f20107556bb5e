/*
 * Returns null when the intent has no "history" extra; each element is rebuilt through
 * CallLogEntry.CREATOR.
 */
package extras;

import android.content.Intent;

import java.util.ArrayList;

import model.CallLogEntry;

/**
 * Reads the "history" list extra of PhoneCallHistory with the typed getter of API 33.
 */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static ArrayList<CallLogEntry> getParcelableArrayListExtra(Intent intent) {
        return intent.getParcelableArrayListExtra("history", CallLogEntry.class);
    }
}
