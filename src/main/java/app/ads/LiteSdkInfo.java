/*
 * Binder interface exposing an au adapter creator and a LiteSdkVersion.
 */
package app.ads;

import android.os.IInterface;

import com.google.android.gms.internal.ads.au;

public interface LiteSdkInfo extends IInterface {
    au getAdapterCreator();
    LiteSdkVersion getLiteSdkVersion();
}
