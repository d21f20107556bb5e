// Stand-in for play-services-ads' com.google.android.gms.ads.initialization.InitializationStatus
// (no mediation adapters here, so the map is empty).
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    @NonNull
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
