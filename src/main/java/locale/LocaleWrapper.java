/*
 * Copies the base resources' configuration, sets the given language's locale on the copy, and
 * returns a context built from it, leaving the base context's own configuration unchanged. A null
 * or empty language returns base itself.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Gives a screen's base context the resources of the given language.
 */
public final class LocaleWrapper {
    private LocaleWrapper() {
    }

    public static Context wrap(Context base, String language) {
        if (TextUtils.isEmpty(language)) {
            return base;
        }
        Locale locale = new Locale(language);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
