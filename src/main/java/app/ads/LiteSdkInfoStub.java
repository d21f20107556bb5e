/*
 * Server side of the ILiteSdkInfo binder interface. A4 maps incoming transaction codes to the two
 * getters that subclasses implement, and asInterface gives callers a LiteSdkInfo for any binder.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.df;

public abstract class LiteSdkInfoStub extends cf implements LiteSdkInfo {

    public LiteSdkInfoStub() {
        super("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    public static LiteSdkInfo asInterface(IBinder binder) {
        if (binder == null) return null;
        // An object in the same process is returned as it is; a remote binder is wrapped in
        // LiteSdkInfoProxy.
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        if (iface instanceof LiteSdkInfo) return (LiteSdkInfo) iface;
        return new LiteSdkInfoProxy(binder);
    }

    @Override
    public final boolean A4(int tx, Parcel data, Parcel reply) {
        switch (tx) {
            case 1 -> {
                LiteSdkVersion version = getLiteSdkVersion();
                // The no-exception marker is written before the result, in the reply layout the
                // calling side reads.
                reply.writeNoException();
                df.d(reply, version);
            }
            case 2 -> {
                au creator = getAdapterCreator();
                reply.writeNoException();
                df.e(reply, creator);
            }
            // Unknown codes return false, so the transaction is reported as unhandled.
            default -> {
                return false;
            }
        }
        return true;
    }
}
