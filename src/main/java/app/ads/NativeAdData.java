/*
 * Binder interface exposing a native ad's headline, body, price, icon, images and extras.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface NativeAdData extends IInterface {
    Bundle getExtras();
    String getBody();
    List getImages();
    NativeImage getIcon();
    String getHeadline();
    String getPrice();
}
