/*
 * Callback contract for changes to the call list and for the removal of one call.
 */
package ads;

import androidx.annotation.NonNull;

public interface CallListener {
    void onCallListUpdated();
    void onCallRemoved(@NonNull final android.telecom.Call call);
}
