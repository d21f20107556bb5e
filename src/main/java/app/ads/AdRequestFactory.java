/*
 * Builds the AdRequestData sent to the ad loader from the caller's AdRequestParams plus the global
 * RequestSettings. It turns each optional field into a sentinel or a copy, decides test status
 * from two device lists, and walks the current stack to record which class outside the app's own
 * package called loadAd.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.c30;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import app.adsapi.RequestSettings;
import app.util.Serializer;

public final class AdRequestFactory {
    /**
     * Shared instance; the only method is static, so nothing depends on this object.
     */
    public static final AdRequestFactory INSTANCE = new AdRequestFactory();

    public static AdRequestData buildAdRequest(Context context, AdRequestParams params) {
        ArrayList arrayList;
        String adapterName;
        String packageName;
        String str;
        long j;
        Date date = params.birthday;
        // A missing birthday becomes -1 rather than 0, so a date at epoch zero stays
        // distinguishable from no date.
        if (date != null) {
            j = date.getTime();
        } else {
            j = -1;
        }
        int i = params.gender;
        Set set = params.keywords;
        List unmodifiableList = null;
        // An empty keyword set yields null, not an empty list; a non-empty set is copied into an
        // unmodifiable list in the set's iteration order.
        if (!set.isEmpty()) {
            unmodifiableList = Collections.unmodifiableList(new ArrayList(set));
        }
        RequestSettings requestSettings = AdsSettingsManager.getInstance().settings;
        c30 adsUtil = ServiceLocator.services.utils;
        String deviceId = c30.l(context);
        List list = params.testDevices;
        // z starts true and is cleared only when the id from c30.l appears in neither
        // params.testDevices nor the global testDeviceIds.
        boolean z = true;
        if (!list.contains(deviceId)) {
            requestSettings.getClass();
            List list2 = requestSettings.testDeviceIds;
            arrayList = new ArrayList(list2);
            if (!arrayList.contains(deviceId)) {
                z = false;
            }
        }
        String className = AdMobAdapter.class.getName();
        Bundle bundle = params.extras.getBundle(className);
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            adapterName = null;
            // The loop stops one short of the end so that stackTrace[i2 + 1] is always in range;
            // if no frame matches, adapterName stays null.
            int i2 = 0;
            // the caller of loadAd on one of the known ad classes
            while (i2 + 1 < stackTrace.length) {
                StackTraceElement stackTraceElement = stackTrace[i2];
                String className2 = stackTraceElement.getClassName();
                if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName()) && (c30.c.equalsIgnoreCase(className2) || c30.d.equalsIgnoreCase(className2) || c30.e.equalsIgnoreCase(className2) || c30.f.equalsIgnoreCase(className2) || c30.g.equalsIgnoreCase(className2) || c30.h.equalsIgnoreCase(className2))) {
                    adapterName = stackTrace[i2 + 1].getClassName();
                    break;
                }
                i2++;
            }
            if (packageName != null) {
                // Keeps at most the first three dot-separated segments: a.b.c.d becomes a.b.c, and
                // a.b stays a.b.
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder sb = new StringBuilder();
                if (stringTokenizer.hasMoreElements()) {
                    sb.append(stringTokenizer.nextToken());
                    for (int i3 = 2; i3 > 0 && stringTokenizer.hasMoreElements(); i3--) {
                        sb.append(".");
                        sb.append(stringTokenizer.nextToken());
                    }
                    packageName = sb.toString();
                }
                // A caller whose class name contains that prefix is treated as the app itself and
                // dropped, so only outside callers are reported.
                if (adapterName != null && !adapterName.contains(packageName)) {
                    str = adapterName;
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        boolean z2 = params.nonPersonalized;
        requestSettings = AdsSettingsManager.getInstance().settings;
        // getClass() throws NullPointerException on a null settings object, so it acts as a null
        // check.
        requestSettings.getClass();
        // Clamps anything below -1 up to -1.
        int max = Math.max(params.maxAdContent, -1);
        String max2 = Collections.max(Arrays.asList(null, ""), ComparatorHolder.LENGTH_COMPARATOR);
        List list3 = params.requestAgents;
        // Excluded tokens and request agents are copied into new lists, so later changes to params
        // do not reach the request.
        return new AdRequestData(8, j, bundle, i, unmodifiableList, z, max, false, null, null, null, null, params.extras, params.contentUrl, Collections.unmodifiableList(new ArrayList(params.excludedTokens)), null, str, z2, null, -1, max2, new ArrayList(list3), params.mediationExtras, null, Serializer.encode(requestSettings.publisherId));
    }
}
