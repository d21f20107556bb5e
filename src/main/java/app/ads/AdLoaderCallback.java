/*
 * Binder interface with two callbacks: one takes an AdResult, the other takes nothing.
 */
package app.ads;

import android.os.IInterface;

public interface AdLoaderCallback extends IInterface {
    void onDone();
    void onResult(AdResult result);
}
