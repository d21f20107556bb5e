package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Colour and drawable lookups across API levels; hands on to androidx ContextCompat.
 */
public final class ContextCompatHelper {
    private ContextCompatHelper() {
    }

    /** Colour lookup, as ContextCompat.getColor. */
    public static final class ContextColorCompat {
        private ContextColorCompat() {
        }

        @ColorInt
        public static int getColor(Context context, @ColorRes int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    /** The same colour lookup under the name the recorder's list adapter uses. */
    public static final class ColorAccess {
        private ColorAccess() {
        }

        @ColorInt
        public static int getColor(Context context, @ColorRes int id) {
            return ContextColorCompat.getColor(context, id);
        }
    }

    /** The same colour lookup under the name the PIN screens use. */
    public static final class ColorResolver {
        private ColorResolver() {
        }

        @ColorInt
        public static int get(Context context, @ColorRes int id) {
            return ContextColorCompat.getColor(context, id);
        }
    }

    /** Drawable lookup, as ContextCompat.getDrawable. */
    public static final class DrawableResolver {
        private DrawableResolver() {
        }

        @Nullable
        public static Drawable get(Context context, @DrawableRes int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
