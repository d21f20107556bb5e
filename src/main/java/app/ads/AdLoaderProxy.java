/*
 * Client-side binder proxy for the IAdLoader descriptor. Each load method writes its arguments
 * into a parcel from d0 and hands it to l0 with a fixed transaction code, returning nothing.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.df;

public final class AdLoaderProxy extends bf implements AdLoaderInterface {
    public AdLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final void loadAdWithCount(AdRequestData adRequest, int i) {
        Parcel obtainData = d0();
        df.c(obtainData, adRequest);
        // The count is written after the request, so the receiving side must read them in this
        // same order.
        obtainData.writeInt(i);
        l0(obtainData, 5);
    }

    @Override
    public final void loadAd(AdRequestData adRequest) {
        Parcel obtainData = d0();
        df.c(obtainData, adRequest);
        l0(obtainData, 1);
    }
}
