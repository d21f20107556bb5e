/*
 * Clears the light navigation bar appearance flag on the given controller, leaving every other
 * appearance flag unchanged.
 */
package ads;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );

    }
}
