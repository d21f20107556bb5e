package ads;

import android.telecom.Call;

import androidx.annotation.NonNull;
import androidx.fragment.app.b0_2;

/**
 * Holds one Call, fixed at construction and never null.
 */
public final class CallFragment extends b0_2 {

    @NonNull
    public final Call call;

    public CallFragment(@NonNull final Call call) {
        this.call = call;
    }

}
