/*
 * Client-side proxy for the IVideoController binder interface. Each working call builds a request
 * parcel with d0 and sends it under its own transaction code: code 11 reads back a callbacks
 * binder and code 8 sends one.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.df;

public final class VideoControllerProxy extends bf implements VideoControllerInterface {
    public VideoControllerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoController");
    }

    @Override
    public final float getAspectRatio() {
        throw null;
    }

    @Override
    public final float getCurrentTime() {
        throw null;
    }

    @Override
    public final float getDuration() {
        throw null;
    }

    @Override
    public final VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        Parcel obtainData = d0();
        // The reply parcel is recycled below, only after the binder has been read from it.
        Parcel transactForResult = f0(obtainData, 11);
        IBinder readStrongBinder = transactForResult.readStrongBinder();
        VideoLifecycleCallbacks videoLifecycleCallbacksProxy = null;
        // A null binder yields null. A binder from this process is used directly, and any other is
        // wrapped in VideoLifecycleCallbacksProxy.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
            if (queryLocalInterface instanceof VideoLifecycleCallbacks) {
                videoLifecycleCallbacksProxy = (VideoLifecycleCallbacks) queryLocalInterface;
            } else {
                videoLifecycleCallbacksProxy = new VideoLifecycleCallbacksProxy(readStrongBinder);
            }
        }
        transactForResult.recycle();
        return videoLifecycleCallbacksProxy;
    }

    @Override
    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks) {
        Parcel obtainData = d0();
        // The callbacks are written with df.e, the same helper LiteSdkInfoStub uses for its au
        // result.
        df.e(obtainData, videoLifecycleCallbacks);
        l0(obtainData, 8);
    }
}
