/*
 * Wraps a single telecom Call in an immutable holder.
 */
package ads;

import android.telecom.Call;

import androidx.annotation.NonNull;

public final class CallFragment {

    @NonNull
    public final Call call;

    public CallFragment(@NonNull final Call call) {
        this.call = call;
    }

}
