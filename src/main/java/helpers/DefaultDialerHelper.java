/*
 * Detects MIUI either through the ro.miui.ui.version.name system property or through the device
 * manufacturer, and either signal alone is enough. The property is read by reflection, as
 * android.os.SystemProperties is hidden from the public SDK.
 */
package helpers;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Decides whether the first run needs the MIUI "modify system settings" step after the dialer
 * role and the runtime permissions are granted.
 */
public final class DefaultDialerHelper {
    private DefaultDialerHelper() {
    }

    /**
     * True on MIUI (Xiaomi) devices, whose permission editor holds the extra settings permission.
     */
    public static boolean needsSettingsDialog() {
        return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"))
                || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static String systemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
