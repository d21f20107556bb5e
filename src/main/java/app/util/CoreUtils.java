/*
 * Provides a set of stateless helpers. They cover theme color lookup, a test for whether a color
 * is light, a bounds-checked parser for numeric system properties, an MPEG audio frame-size
 * calculator, a SHA-256 digest over files, and an applier for a binary patch format. In the patch
 * format, applyPatchStream reads one command at a time and sends it to copyFromStream or
 * copyBytesFromSource, passing the output budget that remains. The class also implements many
 * small callback and factory interfaces, such as building or parsing Tink key data, creating maps
 * and creating signatures, and exposes them through several static instances. CoreUtils has no
 * instance fields, so every instance behaves the same. The only shared mutable state is the
 * reflective View field that setViewFlagsBits fetches lazily and caches in static fields.
 */
package app.util;

import android.app.UiModeManager;
import android.content.Context;
import android.graphics.Color;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.result.d_2;

import com.google.android.gms.internal.ads.a02;
import com.google.android.gms.internal.ads.ax1;
import com.google.android.gms.internal.ads.b72;
import com.google.android.gms.internal.ads.bk0;
import com.google.android.gms.internal.ads.bw1;
import com.google.android.gms.internal.ads.c42;
import com.google.android.gms.internal.ads.cw1;
import com.google.android.gms.internal.ads.d42;
import com.google.android.gms.internal.ads.dw1;
import com.google.android.gms.internal.ads.e90;
import com.google.android.gms.internal.ads.ew1;
import com.google.android.gms.internal.ads.fd0;
import com.google.android.gms.internal.ads.fz1;
import com.google.android.gms.internal.ads.g90;
import com.google.android.gms.internal.ads.gv1;
import com.google.android.gms.internal.ads.h0_2;
import com.google.android.gms.internal.ads.hx1;
import com.google.android.gms.internal.ads.ik2;
import com.google.android.gms.internal.ads.ix1;
import com.google.android.gms.internal.ads.j02;
import com.google.android.gms.internal.ads.j52;
import com.google.android.gms.internal.ads.k02;
import com.google.android.gms.internal.ads.l32;
import com.google.android.gms.internal.ads.m0_2;
import com.google.android.gms.internal.ads.mh0;
import com.google.android.gms.internal.ads.nf;
import com.google.android.gms.internal.ads.o02;
import com.google.android.gms.internal.ads.p72;
import com.google.android.gms.internal.ads.r32;
import com.google.android.gms.internal.ads.r62;
import com.google.android.gms.internal.ads.s22;
import com.google.android.gms.internal.ads.ta0;
import com.google.android.gms.internal.ads.u30;
import com.google.android.gms.internal.ads.ua0;
import com.google.android.gms.internal.ads.uf0;
import com.google.android.gms.internal.ads.v42;
import com.google.android.gms.internal.ads.w22;
import com.google.android.gms.internal.ads.w32;
import com.google.android.gms.internal.ads.wk;
import com.google.android.gms.internal.ads.y22;
import com.google.android.gms.internal.ads.y32;
import com.google.android.gms.internal.ads.yz1;

import patch.InstanceSupplier;
import patch.PatchFormatException;
import patch.StreamSlice;

import parsing.ValueParser;

import json.JsonTokenReader;

import symbols.NamedSymbol;

import factory.InstanceFactory;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

import consent.ConsentForms;
import consent.FormError;

import theme.ThemeAttributes;

import threadcontext.SystemProps;

import crypto.EngineSource;

import app.ads.KeyParametersBuilder;

import app.ads2.AdHelper;
import app.ads2.DefaultInstance;
import app.ads2.PatchOutput;
import app.ads2.PatchSource;

/**
 * Static helpers for theme colors, MPEG audio frame headers, system properties and binary
 * patch application, plus a number of small interface implementations that are shared
 * through the singleton instances declared below.
 */
public class CoreUtils
        implements
        j52,
        InstanceSupplier,
        h0_2,
        u30,
        bk0,
        EngineSource,
        a02,
        fz1,
        ik2,
        ValueParser,
        ConsentForms.LoadFailureListener,
        InstanceFactory {

    /**
     * Resolves the color referenced by a theme attribute on the supplied {@link Context}.
     *
     * @param context      context owning the theme to query.
     * @param attrColor    the attribute identifier describing the desired color.
     * @param defaultColor color returned when the attribute cannot be resolved.
     * @return resolved color integer, or {@code defaultColor} when the attribute is not set.
     */
    public static int getAttrColor(Context context, int attrColor, int defaultColor) {
        // The attribute is resolved against the context's theme, and resolveAttr may return null,
        // which the next check handles.
        TypedValue typedValue = ThemeAttributes.resolveAttr(context, attrColor);
        // A null TypedValue falls through to defaultColor. Otherwise a non-zero resourceId means
        // the attribute refers to a color resource that must be loaded through the compat helper,
        // while zero means the color value is stored inline in data.
        if (typedValue != null) {
            int colorResId = typedValue.resourceId;
            if (colorResId != 0) {
                Object obj = compat.ContextCompatHelper.instance;
                // The color is loaded from the resource with the same context whose theme was
                // queried, so theme-dependent resources resolve the same way as the attribute did.
                return compat.ContextCompatHelper.ContextColorCompat.getColor(context, colorResId);
            } else {
                return typedValue.data;
            }
        }
        return defaultColor;
    }

    /**
     * Resolves a theme color attribute using the theme of the supplied view's context.
     *
     * @param view      view whose theme should be consulted.
     * @param attrColor attribute identifier describing the target color.
     * @return resolved ARGB color integer.
     */
    public static int getViewThemeColor(View view, int attrColor) {
        int color;
        Context context = view.getContext();
        // This method has no fallback, unlike getAttrColor. The result is dereferenced on the next
        // line, so a null from resolveThemeAttr would raise a NullPointerException. The view's
        // class name is passed along with the attribute.
        TypedValue typedValue = ThemeAttributes.resolveThemeAttr(attrColor, view.getContext(), view.getClass().getCanonicalName());
        int i = typedValue.resourceId;
        // As in getAttrColor, a non-zero resourceId selects a resource lookup, and otherwise the
        // inline data field is already the ARGB color.
        if (i != 0) {
            Object obj = compat.ContextCompatHelper.instance;
            color = compat.ContextCompatHelper.ContextColorCompat.getColor(context, i);
        } else {
            color = typedValue.data;
        }
        return color;
    }

    /**
     * Determines whether the supplied ARGB value represents a light color, based on the
     * Y component of its XYZ representation.
     *
     * @param color ARGB integer to evaluate; a zero value always resolves to dark.
     * @return {@code true} when the luminance is greater than 0.5; {@code false} otherwise.
     */
    public static boolean isColorLight(int color) {
        // A zero ARGB value (fully transparent black) returns false at once, without touching the
        // per-thread buffer.
        if (color == 0) {
            return false;
        }
        // A per-thread double array is reused to hold the X, Y and Z results, so repeated calls on
        // one thread allocate nothing. It is created lazily the first time a thread calls this
        // method.
        ThreadLocal threadLocal = colors.ColorMath.xyzCache;
        double[] dArr = (double[]) threadLocal.get();
        if (dArr == null) {
            dArr = new double[3];
            threadLocal.set(dArr);
        }
        double d;
        double pow;
        double pow2;
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Another user of the shared thread-local could have stored an array of a different size
        // there, so the length is checked before any element is written.
        if (dArr.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        // Each channel is scaled to 0..1 and converted from sRGB gamma to linear light. Values
        // below 0.04045 use the linear segment (divide by 12.92), and all others use the 2.4 power
        // curve.
        double d2 = red / 255.0d;
        if (d2 < 0.04045d) {
            d = d2 / 12.92d;
        } else {
            d = Math.pow((d2 + 0.055d) / 1.055d, 2.4d);
        }
        double d3 = green / 255.0d;
        if (d3 < 0.04045d) {
            pow = d3 / 12.92d;
        } else {
            pow = Math.pow((d3 + 0.055d) / 1.055d, 2.4d);
        }
        double d4 = blue / 255.0d;
        if (d4 < 0.04045d) {
            pow2 = d4 / 12.92d;
        } else {
            pow2 = Math.pow((d4 + 0.055d) / 1.055d, 2.4d);
        }
        // These are the standard sRGB-to-XYZ matrix rows, scaled to 0..100. X and Z are written to
        // the buffer only as a side effect, because the return value depends on Y alone.
        dArr[0] = ((0.1805d * pow2) + ((0.3576d * pow) + (d * 0.4124d))) * 100.0d;
        double d5 = ((0.0722d * pow2) + ((0.7152d * pow) + (0.2126d * d))) * 100.0d;
        dArr[1] = d5;
        dArr[2] = ((pow2 * 0.9505d) + ((pow * 0.1192d) + (d * 0.0193d))) * 100.0d;
        // For white, every linear channel is 1.0, so Y = (0.2126 + 0.7152 + 0.0722) * 100 = 100,
        // and 1.0 > 0.5 gives true. For mid gray (128,128,128), each channel linearizes to about
        // 0.216, so Y is about 21.6 and the result is false. The alpha channel never affects the
        // result.
        return (d5 / 100.0d) > 0.5d;
    }

    /**
     * Scales the alpha of {@code foreground} by {@code alphaFactor} and composites the result
     * over {@code background}.
     *
     * @param alphaFactor factor applied to the foreground's alpha channel.
     * @param background  color the foreground is composited over.
     * @param foreground  color whose alpha is scaled.
     * @return the composited ARGB color.
     */
    public static int blendColorAlpha(float alphaFactor, int background, int foreground) {
        // Only the foreground's alpha is scaled, and the result is rounded. For example, an opaque
        // foreground (alpha 255) with alphaFactor 0.5 gives round(127.5) = 128 before compositing
        // over the background.
        return colors.ColorMath.compositeOver(colors.ColorMath.withAlpha(foreground, Math.round(Color.alpha(foreground) * alphaFactor)), background);
    }

    /**
     * Reads a system property as a decimal {@code long}.
     *
     * @param str property name.
     * @param j   value returned when the property is not set or cannot be read.
     * @param j2  inclusive lower bound.
     * @param j3  inclusive upper bound.
     * @return the parsed value, or {@code j} when the property is not set.
     * @throws IllegalStateException when the value cannot be parsed or lies outside the bounds.
     */
    public static final long getLongSystemProperty(String str, long j, long j2, long j3) {
        int flag = SystemProps.flag;
        String tofind = null;
        // A SecurityException is treated like an unset property, so the caller's default j is
        // returned.
        try {
            tofind = System.getProperty(str);
        } catch (SecurityException unused) {
        }
        // The default j is returned only when the property is absent or could not be read. A
        // property that is present but empty goes through the parser, is rejected and throws.
        if (tofind != null) {
            ta0.k();
            int length = tofind.length();
            Long k;
            parsed:
            {
                invalid:
                {
                    // An empty string skips parsing entirely and ends as k = null, which is
                    // rejected below.
                    if (length != 0) {
                        char charAt = tofind.charAt(0);
                        long limit = -9223372036854775807L;
                        int i;
                        int negative;
                        // The first character is classified. Anything below '0' is treated as a
                        // possible sign, '0' itself is 0, and anything above '0' is treated as a
                        // digit. Non-digits above '0' are caught later by Character.digit.
                        int i3 = charAt < '0' ? -1 : charAt == '0' ? 0 : 1;
                        if (i3 < 0) {
                            // A lone "+" or "-" has no digits and is rejected. Any other character
                            // below '0' that is not a sign is also rejected.
                            if (length == 1) {
                                break invalid;
                            }
                            if (charAt != '-') {
                                if (charAt != '+') {
                                    break invalid;
                                }
                                negative = 0;
                                i = 1;
                            } else {
                                // A leading minus widens the limit to Long.MIN_VALUE. Positive
                                // numbers keep -Long.MAX_VALUE, so the negative accumulator can
                                // hold the full magnitude of either sign.
                                limit = Long.MIN_VALUE;
                                i = 1;
                                negative = 1;
                            }
                        } else {
                            i = 0;
                            negative = 0;
                        }
                        // The value is accumulated as a negative number so that Long.MIN_VALUE fits.
                        long j5 = 0L;
                        // Sentinel meaning the per-digit limit has not been computed yet.
                        long j4 = -256204778801521550L;
                        while (true) {
                            if (i >= length) {
                                // The accumulator holds the negated magnitude, so it is returned
                                // as is for a leading minus and negated otherwise. For example,
                                // "-42" builds j5 = -4 and then -42, and is returned unchanged,
                                // while "42" builds the same -42 and returns 42.
                                k = negative != 0 ? j5 : -j5;
                                break parsed;
                            }
                            int digit = Character.digit((int) tofind.charAt(i), 10);
                            // Any non-decimal character after the optional sign makes the whole
                            // value invalid. The number is never truncated at that character.
                            if (digit < 0) {
                                break;
                            }
                            // The limit divided by 10 is computed only the first time the
                            // accumulator falls below the sentinel. If the accumulator is below
                            // that value, multiplying by 10 would overflow, so parsing fails.
                            if (j5 < j4) {
                                if (j4 != -256204778801521550L) {
                                    break;
                                }
                                j4 = limit / 10;
                                if (j5 < j4) {
                                    break;
                                }
                            }
                            long j7 = j5 * 10;
                            long j8 = digit;
                            // This checks, before subtracting the digit, that the result stays at
                            // or above the limit. For "9223372036854775808", the last step has j7
                            // = -9223372036854775800, which is below limit + 8 =
                            // -9223372036854775799, so the value is rejected.
                            // "9223372036854775807" passes exactly.
                            if (j7 < limit + j8) {
                                break;
                            }
                            j5 = j7 - j8;
                            i++;
                        }
                    }
                }
                k = null;
            }

            // A value with a sign but no digits, an empty value, a stray character or an overflow
            // all end here as an IllegalStateException that quotes both the property name and the
            // raw text.
            if (k == null) {
                throw new IllegalStateException(("System property '" + str + "' has unrecognized value '" + tofind + "'").toString());
            }
            j = ((Number) k).longValue();
            // The bounds are inclusive, and a value that parses correctly but lies outside them
            // also throws rather than being clamped.
            if (!(j2 <= j && j <= j3)) {
                throw new IllegalStateException(("System property '" + str + "' should be in range " + j2 + ".." + j3 + ", but is '" + j + "'").toString());
            }
        }
        return j;
    }

    /**
     * Parses an MPEG audio frame header and derives the frame size in bytes,
     * including padding.
     *
     * @param header the four header bytes as a big-endian integer.
     * @return frame length in bytes, or {@code -1} when the data does not look like a valid header.
     */
    public static int parseMp3FrameSize(int header) {
        // The mask -2097152 keeps the top eleven bits of the header, and all eleven must be set,
        // otherwise the word is not treated as a frame start.
        if (((header & -2097152) == -2097152 ? 1 : 0) == 0) {
            return -1;
        }
        // Bits 19-20 select the table family. Value 3 uses the full sample rate and the first set
        // of tables, 2 halves the rate, 0 quarters it, and 1 is rejected.
        int numOfSamples = (header >>> 19) & 3;
        if (numOfSamples == 1) {
            return -1;
        }
        // Bits 17-18 select the formula. Value 3 uses the Layer 1 formula, value 2 (with family 3)
        // uses the Layer 2 table, value 1 uses the Layer 3 table, and 0 is rejected.
        int checksumIndex = (header >>> 17) & 3;
        if (checksumIndex == 0) {
            return -1;
        }
        // The 4-bit bitrate index must be in 1..14, because 0 and 15 are rejected. After
        // subtracting one it indexes a 14-entry table directly.
        int index = (header >>> 12) & 15;
        if (index == 0 || index == 15) {
            return -1;
        }
        // The sample-rate field may only be 0, 1 or 2, which matches the three entries of
        // mpegSampleRates.
        int samplingFrequency = (header >>> 10) & 3;
        if (samplingFrequency == 3) {
            return -1;
        }
        int bitRate = index - 1;
        int sampleRateHz = mpegSampleRates[samplingFrequency];
        if (numOfSamples == 2) {
            sampleRateHz /= 2;
        } else if (numOfSamples == 0) {
            sampleRateHz /= 4;
        }
        int padding = (header >>> 9) & 1;
        if (checksumIndex == 3) {
            // For header 0xFFFF9000, the family is 3, the formula field is 3, the index is 9 and
            // the rate field is 0. That gives mpeg1Layer1Bitrates[8] = 288000 and 44100 Hz, so
            // (288000 * 12 / 44100 + 0) * 4 = 78 * 4 = 312 bytes. The integer division truncates
            // before padding is added.
            return ((numOfSamples == 3 ? mpeg1Layer1Bitrates : mpeg2Layer1Bitrates)[bitRate] * 12 / sampleRateHz + padding) * 4;
        }
        // Table choice: family 3 uses the Layer 2 table when the formula field is 2 and the Layer
        // 3 table otherwise. The other families share a single table for both of those formula
        // values.
        int coefficient = (numOfSamples == 3 ? checksumIndex == 2 ? mpeg1Layer2Bitrates : mpeg1Layer3Bitrates : mpeg2Layer2And3Bitrates)[bitRate];
        if (numOfSamples == 3) {
            // For family 3 the bitrate, the factor 144, the sample rate and the padding bit are
            // passed to d_2.a. For the other families the factor is 72 when the formula field is 1
            // and 144 otherwise.
            return d_2.a(coefficient, 144, sampleRateHz, padding);
        }
        return d_2.a(checksumIndex == 1 ? 72 : 144, coefficient, sampleRateHz, padding);
    }

    /**
     * Copies {@code i} bytes starting at offset {@code j} of the patch source into the output.
     */
    public static void copyBytesFromSource(byte[] bArr, PatchSource source, PatchOutput output, long j, int i, long j2) throws IOException {
        // Patch commands can carry 32-bit lengths and offsets, so negative values from a signed
        // read are rejected here before any I/O.
        if (i < 0) {
            throw new IOException("copyLength negative");
        }
        if (j < 0L) {
            throw new IOException("inputOffset negative");
        }
        long length = i;
        // j2 is the output budget still left for the whole patch, as computed by applyPatchStream.
        // A copy longer than the remaining budget fails before reading anything.
        if (length > j2) {
            throw new IOException("Output length overrun");
        }
        try {
            // The slice covers source bytes j to j + length, and the stream is opened from the
            // slice's start to its end while holding the slice's monitor.
            StreamSlice slice = new StreamSlice(source, j, length);
            InputStream inputStream;
            synchronized (slice) {
                inputStream = slice.openStream(0L, slice.end - slice.start);
            }
            while (i > 0) {
                try {
                    // Data is moved in chunks of at most 16384 bytes, so bArr must hold at least
                    // that many. applyPatchStream allocates exactly 16384.
                    int min = Math.min(i, 16384);
                    int read;
                    // A single read may return fewer bytes than requested, so the loop keeps
                    // reading until the chunk is full. An end of stream before that point means
                    // the source is shorter than the command claims.
                    for (int readTotal = 0; readTotal < min; readTotal += read) {
                        read = inputStream.read(bArr, readTotal, min - readTotal);
                        if (read == -1) {
                            throw new IOException("truncated input stream");
                        }
                    }
                    output.write(bArr, 0, min);
                    i -= min;
                } catch (Throwable th) {
                    try {
                        inputStream.close();
                    } catch (Throwable th2) {
                    }
                    throw th;
                }
            }
            inputStream.close();
        } catch (EOFException e) {
            throw new IOException("patch underrun", e);
        }
    }

    /** Returns whether the byte is not a UTF-8 continuation byte (0x80..0xBF). */
    public static boolean isUtf8LeadByte(byte b) {
        // Bytes are signed, so 0x80..0xBF become -128..-65. For example, 0xC3 (-61) and 'A' (65)
        // return true, while 0xA9 (-87) returns false.
        return b > -65;
    }

    /**
     * Opens an HTTP GET connection to the given URL and wraps it.
     *
     * @param p_1 URL to request.
     */
    public static network.HttpResponse requestAdSet(String p_1) throws IOException {
        // The URL string is parsed here, so a malformed string fails with MalformedURLException,
        // which is a subclass of IOException.
        HttpURLConnection connection = (HttpURLConnection) new URL(p_1).openConnection();
        connection.setRequestMethod("GET");
        // connect() is called before wrapping, so connection failures surface from this method as
        // IOException rather than later.
        connection.connect();
        return new network.HttpResponse(connection);
    }

    /**
     * Wrapper around {@link #getLongSystemProperty(String, long, long, long)} that narrows the
     * result to an {@code int}.
     *
     * @param message property name.
     * @param i       value returned when the property is not set.
     * @param i2      inclusive lower bound; replaced by {@code 1} when bit {@code 4} of {@code i4} is set.
     * @param i3      inclusive upper bound; replaced by {@link Integer#MAX_VALUE} when bit {@code 8} of {@code i4} is set.
     * @param i4      mask selecting default bounds.
     */
    public static int getIntSystemProperty(String message, int i, int i2, int i3, int i4) {
        // Bit 4 of i4 forces the lower bound to 1, and bit 8 forces the upper bound to
        // Integer.MAX_VALUE. For example, i4 = 12 applies both, giving the range
        // 1..Integer.MAX_VALUE.
        if ((i4 & 4) != 0) {
            i2 = 1;
        }
        if ((i4 & 8) != 0) {
            i3 = Integer.MAX_VALUE;
        }
        // The narrowing cast cannot lose data, because the long parser has already enforced bounds
        // that came from int values.
        return (int) getLongSystemProperty(message, (long) i, (long) i2, (long) i3);
    }

    /**
     * Computes a SHA-256 digest over the contents of all given files and returns it as
     * unpadded, unwrapped URL-safe Base64.
     */
    public static String computeSha256Base64(List list) throws IOException, NoSuchAlgorithmException {
        // The files' bytes are hashed as one stream in list order, so reordering the list changes
        // the result, and an empty list gives the digest of empty input.
        MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
        byte[] bArr = new byte[8192];
        // Each element is cast to File as it is read, so a non-File element fails with
        // ClassCastException partway through the hashing.
        for (File file : (List<File>) list) {
            InputStream inputStream = new FileInputStream(file);
            try {
                int readInto;
                // The loop runs until read returns -1. A read of zero bytes is skipped and does
                // not stop the loop.
                do {
                    readInto = inputStream.read(bArr);
                    if (readInto > 0) {
                        messageDigest.update(bArr, 0, readInto);
                    }
                } while (readInto != -1);
            } catch (Throwable th) {
                try {
                    inputStream.close();
                } catch (Throwable th2) {
                }
                throw th;
            }
            inputStream.close();
        }
        // 11 = URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.encodeToString(messageDigest.digest(), 11);
    }

    /**
     * Applies a binary patch: after checking the magic and version, each command either copies
     * literal bytes from the patch stream or copies a range of the source into the output.
     * The output is flushed when the patch ends or fails.
     */
    public static void applyPatchStream(PatchSource source, InputStream inputstream, PatchOutput output, long j) {
        try {
            byte[] bArr = new byte[16384];
            // The patch stream is buffered and wrapped in a DataInputStream, so multi-byte fields
            // are read big-endian.
            DataInputStream dataInputStream = new DataInputStream(new BufferedInputStream(inputstream, 4096));
            int readInt = dataInputStream.readInt();
            // The first four bytes must equal a fixed magic number. On a mismatch, the value
            // actually read is shown in hex.
            if (readInt != -771763713) {
                String valueOf = String.valueOf(String.format("%x", Integer.valueOf(readInt)));
                throw new PatchFormatException(valueOf.length() != 0 ? "Unexpected magic=".concat(valueOf) : new String("Unexpected magic="));
            }
            int read = dataInputStream.read();
            // Only format version 4 is accepted. A stream that ends right after the magic reports
            // version -1.
            if (read != 4) {
                throw new PatchFormatException(new StringBuilder(30).append("Unexpected version=").append(read).toString());
            }
            // j2 counts the bytes produced so far, and j4 = j - j2 is the budget left for the next
            // command. Every copy helper rejects lengths larger than that budget.
            long j2 = 0;
            try {
                while (true) {
                    long j4 = j - j2;
                    int read2 = dataInputStream.read();
                    // The patch must end with an explicit zero opcode. Running out of input before
                    // that point is an error, not a normal end.
                    if (read2 == -1) {
                        throw new IOException("Patch file overrun");
                    }
                    if (read2 == 0) {
                        break;
                    }
                    // Opcodes 1..246 (the default branch) copy that many literal bytes from the
                    // patch. Opcode 247 reads a 2-byte literal length and 248 a 4-byte one.
                    // Opcodes 249..255 copy from the source, using an offset read as 2, 4 or 8
                    // bytes and a length read as 1, 2 or 4 bytes.
                    switch (read2) {
                        case 247:
                            read2 = dataInputStream.readUnsignedShort();
                            copyFromStream(bArr, dataInputStream, output, read2, j4);
                            break;
                        case 248:
                            read2 = dataInputStream.readInt();
                            copyFromStream(bArr, dataInputStream, output, read2, j4);
                            break;
                        case 249: {
                            long offset = dataInputStream.readUnsignedShort();
                            read2 = dataInputStream.read();
                            // Unlike readUnsignedShort and readInt, read() signals end of stream
                            // by returning -1 instead of throwing, so that case is checked
                            // explicitly here.
                            if (read2 == -1) {
                                throw new IOException("Unexpected end of patch");
                            }
                            copyBytesFromSource(bArr, source, output, offset, read2, j4);
                            break;
                        }
                        case 250: {
                            long offset = dataInputStream.readUnsignedShort();
                            read2 = dataInputStream.readUnsignedShort();
                            copyBytesFromSource(bArr, source, output, offset, read2, j4);
                            break;
                        }
                        case 251: {
                            long offset = dataInputStream.readUnsignedShort();
                            read2 = dataInputStream.readInt();
                            copyBytesFromSource(bArr, source, output, offset, read2, j4);
                            break;
                        }
                        case 252: {
                            // readInt is signed, so an offset at or above 2^31 becomes negative
                            // and is rejected by copyBytesFromSource.
                            long offset = dataInputStream.readInt();
                            read2 = dataInputStream.read();
                            if (read2 == -1) {
                                throw new IOException("Unexpected end of patch");
                            }
                            copyBytesFromSource(bArr, source, output, offset, read2, j4);
                            break;
                        }
                        case 253: {
                            long offset = dataInputStream.readInt();
                            read2 = dataInputStream.readUnsignedShort();
                            copyBytesFromSource(bArr, source, output, offset, read2, j4);
                            break;
                        }
                        case 254: {
                            long offset = dataInputStream.readInt();
                            read2 = dataInputStream.readInt();
                            copyBytesFromSource(bArr, source, output, offset, read2, j4);
                            break;
                        }
                        case 255: {
                            long readLong = dataInputStream.readLong();
                            read2 = dataInputStream.readInt();
                            copyBytesFromSource(bArr, source, output, readLong, read2, j4);
                            break;
                        }
                        default:
                            copyFromStream(bArr, dataInputStream, output, read2, j4);
                            break;
                    }
                    // read2 now holds the copy length of the command just processed. For example,
                    // opcode 5 adds 5 and opcode 250 with length 300 adds 300, which shrinks the
                    // next command's budget.
                    j2 += (long) read2;
                }
            } catch (Throwable th) {
                // The output is flushed on both the failure path and the success path, so bytes
                // already written reach it even when the patch is rejected.
                output.flush();
                throw th;
            }
            output.flush();
        } catch (Throwable th2) {
            // Checked exceptions such as IOException leave this method through sneakyThrow,
            // without being wrapped and without a throws clause.
            throw sneakyThrow(th2);
        }
    }

    /**
     * Performs a null-safe {@link String#equals(Object)} check, treating identical references
     * (including two {@code null}s) as equal.
     *
     * @param str left-hand string.
     * @param obj right-hand object.
     * @return {@code true} when both operands are the same reference or equal.
     */
    public static boolean equalsNullable(String str, Object obj) {
        // A reference check comes first, so two nulls are equal. For example, ("a", new
        // String("a")) is true through equals, and (null, "a") is false.
        if (str == obj || (str != null && str.equals(obj))) {
            return true;
        }
        return false;
    }

    /**
     * Ensures a Dagger provider never returns {@code null}.
     *
     * @param t instance produced by the binding.
     * @throws NullPointerException when {@code t} is {@code null}.
     */
    public static void checkReturnNotNull(Object t) {
        // Callers rely on this method to throw on null before the value is used, so the check must
        // run before any dereference.
        if (t == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Ensures a Dagger provider never returns {@code null}.
     *
     * @param t instance produced by the binding.
     * @throws NullPointerException when {@code t} is {@code null}.
     */
    public static void checkProvidedNotNull(Object t) {
        // This check behaves exactly like checkReturnNotNull and gives the same message.
        if (t == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Fails when a required component of the given type has not been set.
     *
     * @param t   the component instance.
     * @param cls the component's type, used in the message.
     */
    public static void checkProvided(Object t, Class cls) {
        if (t == null) {
            // The message is built from the canonical name. For anonymous or local classes that
            // name is null, and String.valueOf turns it into "null must be set". A null cls causes
            // a NullPointerException instead.
            throw new IllegalStateException(String.valueOf(cls.getCanonicalName()).concat(" must be set"));
        }
    }

    /** Logs a failure to load a consent form. */
    @Override
    public void onConsentFormLoadError(FormError error) {
        // String.valueOf keeps a null message from throwing, and a null is logged as the text
        // "null".
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(error.message)));
    }

    /** Serializes AES-CTR-HMAC AEAD parameters into a key template. */
    @Override
    public k02 e(gv1 key) throws GeneralSecurityException {
        // The cast fails with ClassCastException for any key that is not a dw1.
        dw1 keyAsDw1 = (dw1) key;
        yz1 keyFormat = ew1.a_5;
        c42 keyBuilder = d42.w();
        // The template's type URL names the Tink AES-CTR-HMAC AEAD key type, so the serialized
        // value built below must match that key type.
        keyBuilder.i("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");

        b72 aesCtrHmacAeadKeyBuilder = s22.w();
        b72 aesCtrKeyBuilder = w22.x();
        b72 aesCtrParamsBuilder = y22.x();
        // In each builder, g() is called on the builder before every static setter that writes
        // into its q field, and e() is called only after all fields are set. This order is kept
        // for every nested message below.
        aesCtrParamsBuilder.g();
        // Field c of the key goes into the innermost AES-CTR parameters, and field a is set on the
        // AES-CTR key that wraps them.
        y22.B((y22) aesCtrParamsBuilder.q, keyAsDw1.c);
        y22 aesCtrParams = (y22) aesCtrParamsBuilder.e();

        aesCtrKeyBuilder.g();
        w22.D((w22) aesCtrKeyBuilder.q, aesCtrParams);
        aesCtrKeyBuilder.g();
        w22.E((w22) aesCtrKeyBuilder.q, keyAsDw1.a);
        w22 aesCtrKey = (w22) aesCtrKeyBuilder.e();

        aesCtrHmacAeadKeyBuilder.g();
        s22.C((s22) aesCtrHmacAeadKeyBuilder.q, aesCtrKey);

        b72 hmacKeyBuilder = w32.y();
        b72 hmacParamsBuilder = y32.y();
        hmacParamsBuilder.g();
        // Field d of the key is set on the HMAC parameters, and field f_4 is then mapped to a hash
        // enum.
        y32.D((y32) hmacParamsBuilder.q, keyAsDw1.d);

        bw1 sha1 = bw1.b;
        bw1 hh = keyAsDw1.f_4;

        r32 hashType;
        // Only the five hash values bw1.b to bw1.f are mapped, to SHA1, SHA224, SHA256, SHA384 and
        // SHA512 in that order. Any other value aborts serialization with
        // GeneralSecurityException.
        if (sha1.equals(hh)) {
            hashType = r32.SHA1;
        } else if (bw1.c.equals(hh)) {
            hashType = r32.SHA224;
        } else if (bw1.d.equals(hh)) {
            hashType = r32.SHA256;
        } else if (bw1.e.equals(hh)) {
            hashType = r32.SHA384;
        } else if (bw1.f.equals(hh)) {
            hashType = r32.SHA512;
        } else {
            throw new GeneralSecurityException("Unable to serialize HashType ".concat(String.valueOf(hh)));
        }

        hmacParamsBuilder.g();
        y32.C((y32) hmacParamsBuilder.q, hashType);
        y32 hmacParams = (y32) hmacParamsBuilder.e();

        hmacKeyBuilder.g();
        w32.E((w32) hmacKeyBuilder.q, hmacParams);
        hmacKeyBuilder.g();
        // Field b of the key is set on the HMAC key after its parameters are attached.
        w32.F((w32) hmacKeyBuilder.q, keyAsDw1.b);
        w32 hmacKey = (w32) hmacKeyBuilder.e();

        aesCtrHmacAeadKeyBuilder.g();
        s22.D((s22) aesCtrHmacAeadKeyBuilder.q, hmacKey);

        // The assembled AES-CTR-HMAC message is serialized and stored as the template's value,
        // after both the AES-CTR part and the HMAC part have been attached.
        keyBuilder.j(((s22) aesCtrHmacAeadKeyBuilder.e()).c());

        cw1 hhh = cw1.b;
        cw1 wtf = keyAsDw1.e;

        v42 orp;
        // The key's field e chooses the output prefix: cw1.b gives TINK, cw1.c gives CRUNCHY and
        // cw1.d gives RAW. Any other value throws, so no template is produced for it.
        if (hhh.equals(wtf)) {
            orp = v42.TINK;
        } else if (cw1.c.equals(wtf)) {
            orp = v42.CRUNCHY;
        } else if (cw1.d.equals(wtf)) {
            orp = v42.RAW;
        } else {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(wtf)));
        }
        keyBuilder.h(orp);

        return k02.a((d42) keyBuilder.e());
    }

    /** Parses a serialized AES-GCM-SIV key. */
    @Override
    public AdHelper h(o02 serialization) throws GeneralSecurityException {
        j02 serialized = (j02) serialization;
        yz1 keyFormat = ix1.a_5;

        // Only the AES-GCM-SIV type URL is accepted. A mismatch throws IllegalArgumentException,
        // not GeneralSecurityException.
        if (!serialized.a.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
        }
        try {
            if (false) {
                throw (p72) null;
            }
            // The key bytes in field c of the serialization are parsed into a message, and a parse
            // failure comes back as p72, which the catch below converts.
            l32 wtf = l32.z(serialized.c, r62.c);
            // Only version 0 keys are accepted, and any other version is refused before parameters
            // are built.
            if (wtf.w() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            KeyParametersBuilder k1 = new KeyParametersBuilder();
            // The key size comes from the length reported by the parsed key bytes, and the variant
            // comes from field e of the serialization.
            k1.setKeySizeBytes(wtf.B().m());
            k1.variant = ix1.a(serialized.e);
            hx1 parameters = k1.build();

            ax1 key = new ax1();
            key.a = parameters;
            // The parsed key bytes go into field b and field f of the serialization goes into
            // field c, before key.a() builds the result.
            key.b = uf0.h(wtf.B().e());
            key.c = serialized.f;

            return key.a();
        } catch (p72 e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }

    /**
     * Copies {@code len} bytes from the patch stream into the output in chunks.
     */
    public static void copyFromStream(byte[] buffer, DataInputStream input, PatchOutput output, int len, long limit) throws IOException {
        // The same negative-length and budget checks as copyBytesFromSource are applied before
        // reading, so a failing command writes nothing.
        if (len < 0) {
            throw new IOException("copyLength negative");
        }
        if (len > limit) {
            throw new IOException("Output length overrun");
        }
        while (len > 0) {
            try {
                int c = Math.min(len, 16384);
                // readFully either fills the whole chunk or throws EOFException. That exception is
                // converted into the "patch underrun" IOException.
                input.readFully(buffer, 0, c);
                // Data is written in chunks of at most 16384 bytes, so the buffer must hold at
                // least min(len, 16384) bytes.
                output.write(buffer, 0, c);
                len -= c;
            } catch (EOFException e) {
                throw new IOException("patch underrun");
            }
        }
    }

    /**
     * Does nothing; calling it has no effect.
     */
    @Override
    public void a_8() {
    }

    @Override
    public Object createExtractor() {
        // A new DefaultInstance is returned on every call, so callers never share one.
        return new DefaultInstance();
    }

    /**
     * Looks up the {@code MidiExtractor} constructor by reflection, so that it is only used when present.
     */
    @Override
    public Constructor a_7() throws ClassNotFoundException, NoSuchMethodException {
        // Class.forName throws ClassNotFoundException when the class is not on the classpath, and
        // asSubclass throws ClassCastException if it is not an m0_2. getConstructor needs a public
        // no-argument constructor.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(m0_2.class).getConstructor();
    }

    @Override
    public Object parse(JsonTokenReader reader, float scale) throws json.JsonParseException {
        // This method only delegates, passing the reader and the scale factor through unchanged.
        return parsing.JsonValues.parseValue(reader, scale);
    }

    /**
     * Does nothing; calling it has no effect.
     */
    @Override
    public void c() {
    }

    /**
     * Creates a {@link Signature} for the algorithm, using the given provider when it is not {@code null}.
     */
    @Override
    public Object getSignatureInstance(String str, Provider prov) throws NoSuchAlgorithmException {
        // The provider-specific overload throws NoSuchAlgorithmException when that provider lacks
        // the algorithm. It does not fall back to the default providers.
        return prov == null ? Signature.getInstance(str) : Signature.getInstance(str, prov);
    }

    @Override
    public void f(Object o) {
        // Any argument that is not an mh0 fails here with ClassCastException before p() is called.
        mh0 v = (mh0) o;
        v.p();
    }

    @Override
    public Object createConcurrentMap() {
        // A new, empty map is returned on each call. It sorts keys by natural ordering, so keys
        // must be mutually Comparable, and null keys are rejected.
        return new ConcurrentSkipListMap<>();
    }

    public void unsupportedOperation(float f, float f2, shape.PathBuilder path) {
        // Throwing a null reference raises a NullPointerException, so this method always fails.
        throw null;
    }

    /**
     * Replaces the visibility bits (mask 0xC) of the view's {@code mViewFlags} field by reflection.
     */
    public void setViewFlagsBits(View view, int visibility) {
        // The field lookup runs at most once per process. The fetched flag is set even when the
        // lookup fails, so a missing field is not searched for again, and later calls do nothing.
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFieldFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                int viewFlags = viewFlagsField.getInt(view);
                // Only bits 2-3 (mask 0xC) are replaced, and all other flags are kept. For
                // example, flags 0x4010 with View.GONE (8) become 0x4018. A value with bits
                // outside 0xC would also set those bits.
                viewFlagsField.setInt(view, visibility | viewFlags & ~0xc);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this unchecked cast throws the original throwable unchanged,
        // even a checked one. The RuntimeException return type lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }

    /**
     * No code here assigns this field, so it stays null until some other code sets it.
     */
    public static UiModeManager uiModeManager;
    /**
     * The reflective handle set up by setViewFlagsBits. It stays null if the field was not found.
     */
    public static Field viewFlagsField;
    /**
     * Set to true after the first lookup attempt, whether or not it succeeded, to stop further
     * lookups.
     */
    public static boolean viewFlagsFieldFetched;
    /**
     * When an attribute array is passed to obtainStyledAttributes, each attribute's position in it
     * is its index in the returned TypedArray. Reordering or inserting entries in this array or
     * the arrays below shifts those indices.
     */
    public static final int[] coordinatorLayoutAttrs = {com.eltaria.dialer.phone.R.attr.keylines,
            com.eltaria.dialer.phone.R.attr.statusBarBackground};
    public static final int[] coordinatorLayoutParamsAttrs = {android.R.attr.layout_gravity, com.eltaria.dialer.phone.R.attr.layout_anchor,
            com.eltaria.dialer.phone.R.attr.layout_anchorGravity, com.eltaria.dialer.phone.R.attr.layout_behavior,
            com.eltaria.dialer.phone.R.attr.layout_dodgeInsetEdges, com.eltaria.dialer.phone.R.attr.layout_insetEdge,
            com.eltaria.dialer.phone.R.attr.layout_keyline};
    /**
     * All CoreUtils instances behave the same, because the class has no instance fields. This
     * instance and the companions exist only so that each can be passed where one of the
     * implemented interfaces is expected.
     */
    public static final CoreUtils sharedInstance = new CoreUtils();
    /**
     * Three fixed MIME strings kept alongside the MPEG tables.
     */
    public static final String[] mpegAudioMimeTypes = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    /**
     * Indexed by the 2-bit sample-rate field. Value 3 is rejected before indexing, so three
     * entries are enough.
     */
    public static final int[] mpegSampleRates = {44100, 48000, 32000};
    /**
     * Each bitrate table has 14 entries, in bits per second, indexed by the header's bitrate index
     * minus one (0..13).
     */
    public static final int[] mpeg1Layer1Bitrates = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000,
            384000, 416000, 448000};
    public static final int[] mpeg2Layer1Bitrates = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000,
            192000, 224000, 256000};
    public static final int[] mpeg1Layer2Bitrates = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000,
            256000, 320000, 384000};
    public static final int[] mpeg1Layer3Bitrates = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000,
            224000, 256000, 320000};
    /**
     * This table is shared by the non-family-3 headers for both non-Layer-1 formula values.
     */
    public static final int[] mpeg2Layer2And3Bitrates = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
            144000, 160000};
    /**
     * Created once at class initialization and shared by all users of the constant, like the other
     * static instances here.
     */
    public static final wk defaultWk = new wk(0);
    public static final CoreUtils companionC = new CoreUtils();
    public static final fd0 defaultFd = new fd0(0);
    public static final g90 defaultG90 = new g90(1);
    public static final CoreUtils companionF = new CoreUtils();
    public static final nf defaultNf = new nf(2);
    public static final e90 defaultE90 = new e90(2);
    public static final CoreUtils companionI = new CoreUtils();
    public static final ua0 defaultUa = new ua0(4);
    public static final CoreUtils companionL = new CoreUtils();
    public static final CoreUtils companionM = new CoreUtils();
    public static final CoreUtils companionN = new CoreUtils();
    /**
     * Same index rule as the other attribute arrays: position equals the TypedArray index.
     */
    public static final int[] actionBarAttrs = {com.eltaria.dialer.phone.R.attr.background,
            com.eltaria.dialer.phone.R.attr.backgroundSplit, com.eltaria.dialer.phone.R.attr.backgroundStacked,
            com.eltaria.dialer.phone.R.attr.contentInsetEnd, com.eltaria.dialer.phone.R.attr.contentInsetEndWithActions,
            com.eltaria.dialer.phone.R.attr.contentInsetLeft, com.eltaria.dialer.phone.R.attr.contentInsetRight,
            com.eltaria.dialer.phone.R.attr.contentInsetStart,
            com.eltaria.dialer.phone.R.attr.contentInsetStartWithNavigation,
            com.eltaria.dialer.phone.R.attr.customNavigationLayout, com.eltaria.dialer.phone.R.attr.displayOptions,
            com.eltaria.dialer.phone.R.attr.divider, com.eltaria.dialer.phone.R.attr.elevation,
            com.eltaria.dialer.phone.R.attr.height, com.eltaria.dialer.phone.R.attr.hideOnContentScroll,
            com.eltaria.dialer.phone.R.attr.homeAsUpIndicator, com.eltaria.dialer.phone.R.attr.homeLayout,
            com.eltaria.dialer.phone.R.attr.icon, com.eltaria.dialer.phone.R.attr.indeterminateProgressStyle,
            com.eltaria.dialer.phone.R.attr.itemPadding, com.eltaria.dialer.phone.R.attr.logo,
            com.eltaria.dialer.phone.R.attr.navigationMode, com.eltaria.dialer.phone.R.attr.popupTheme,
            com.eltaria.dialer.phone.R.attr.progressBarPadding, com.eltaria.dialer.phone.R.attr.progressBarStyle,
            com.eltaria.dialer.phone.R.attr.subtitle, com.eltaria.dialer.phone.R.attr.subtitleTextStyle,
            com.eltaria.dialer.phone.R.attr.title, com.eltaria.dialer.phone.R.attr.titleTextStyle};
    public static final int[] layoutGravityAttrs = {android.R.attr.layout_gravity};
    public static final int[] minWidthAttrs = {android.R.attr.minWidth};
    public static final int[] actionModeAttrs = {com.eltaria.dialer.phone.R.attr.background,
            com.eltaria.dialer.phone.R.attr.backgroundSplit, com.eltaria.dialer.phone.R.attr.closeItemLayout,
            com.eltaria.dialer.phone.R.attr.height, com.eltaria.dialer.phone.R.attr.subtitleTextStyle,
            com.eltaria.dialer.phone.R.attr.titleTextStyle};
    public static final int[] alertDialogLayoutAttrs = {android.R.attr.layout, com.eltaria.dialer.phone.R.attr.buttonIconDimen,
            com.eltaria.dialer.phone.R.attr.buttonPanelSideLayout, com.eltaria.dialer.phone.R.attr.listItemLayout,
            com.eltaria.dialer.phone.R.attr.listLayout, com.eltaria.dialer.phone.R.attr.multiChoiceItemLayout,
            com.eltaria.dialer.phone.R.attr.showTitle, com.eltaria.dialer.phone.R.attr.singleChoiceItemLayout};
    public static final int[] imageViewAttrs = {android.R.attr.src, com.eltaria.dialer.phone.R.attr.srcCompat,
            com.eltaria.dialer.phone.R.attr.tint, com.eltaria.dialer.phone.R.attr.tintMode};
    public static final int[] seekBarAttrs = {android.R.attr.thumb, com.eltaria.dialer.phone.R.attr.tickMark,
            com.eltaria.dialer.phone.R.attr.tickMarkTint, com.eltaria.dialer.phone.R.attr.tickMarkTintMode};
    public static final int[] textAppearanceAttrs = {android.R.attr.textAppearance, android.R.attr.drawableTop,
            android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight,
            android.R.attr.drawableStart, android.R.attr.drawableEnd};
    public static final int[] appCompatTextHelperAttrs = {android.R.attr.textAppearance, com.eltaria.dialer.phone.R.attr.autoSizeMaxTextSize,
            com.eltaria.dialer.phone.R.attr.autoSizeMinTextSize, com.eltaria.dialer.phone.R.attr.autoSizePresetSizes,
            com.eltaria.dialer.phone.R.attr.autoSizeStepGranularity, com.eltaria.dialer.phone.R.attr.autoSizeTextType,
            com.eltaria.dialer.phone.R.attr.drawableBottomCompat, com.eltaria.dialer.phone.R.attr.drawableEndCompat,
            com.eltaria.dialer.phone.R.attr.drawableLeftCompat, com.eltaria.dialer.phone.R.attr.drawableRightCompat,
            com.eltaria.dialer.phone.R.attr.drawableStartCompat, com.eltaria.dialer.phone.R.attr.drawableTint,
            com.eltaria.dialer.phone.R.attr.drawableTintMode, com.eltaria.dialer.phone.R.attr.drawableTopCompat,
            com.eltaria.dialer.phone.R.attr.emojiCompatEnabled, com.eltaria.dialer.phone.R.attr.firstBaselineToTopHeight,
            com.eltaria.dialer.phone.R.attr.fontFamily, com.eltaria.dialer.phone.R.attr.fontVariationSettings,
            com.eltaria.dialer.phone.R.attr.lastBaselineToBottomHeight, com.eltaria.dialer.phone.R.attr.lineHeight,
            com.eltaria.dialer.phone.R.attr.textAllCaps, com.eltaria.dialer.phone.R.attr.textLocale};
    /**
     * This is the largest attribute array here, and the index rule matters most, because code that
     * reads it refers to entries by position.
     */
    public static final int[] appThemeAttrs = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle,
            com.eltaria.dialer.phone.R.attr.actionBarDivider, com.eltaria.dialer.phone.R.attr.actionBarItemBackground,
            com.eltaria.dialer.phone.R.attr.actionBarPopupTheme, com.eltaria.dialer.phone.R.attr.actionBarSize,
            com.eltaria.dialer.phone.R.attr.actionBarSplitStyle, com.eltaria.dialer.phone.R.attr.actionBarStyle,
            com.eltaria.dialer.phone.R.attr.actionBarTabBarStyle, com.eltaria.dialer.phone.R.attr.actionBarTabStyle,
            com.eltaria.dialer.phone.R.attr.actionBarTabTextStyle, com.eltaria.dialer.phone.R.attr.actionBarTheme,
            com.eltaria.dialer.phone.R.attr.actionBarWidgetTheme, com.eltaria.dialer.phone.R.attr.actionButtonStyle,
            com.eltaria.dialer.phone.R.attr.actionDropDownStyle, com.eltaria.dialer.phone.R.attr.actionMenuTextAppearance,
            com.eltaria.dialer.phone.R.attr.actionMenuTextColor, com.eltaria.dialer.phone.R.attr.actionModeBackground,
            com.eltaria.dialer.phone.R.attr.actionModeCloseButtonStyle,
            com.eltaria.dialer.phone.R.attr.actionModeCloseContentDescription,
            com.eltaria.dialer.phone.R.attr.actionModeCloseDrawable, com.eltaria.dialer.phone.R.attr.actionModeCopyDrawable,
            com.eltaria.dialer.phone.R.attr.actionModeCutDrawable, com.eltaria.dialer.phone.R.attr.actionModeFindDrawable,
            com.eltaria.dialer.phone.R.attr.actionModePasteDrawable,
            com.eltaria.dialer.phone.R.attr.actionModePopupWindowStyle,
            com.eltaria.dialer.phone.R.attr.actionModeSelectAllDrawable,
            com.eltaria.dialer.phone.R.attr.actionModeShareDrawable,
            com.eltaria.dialer.phone.R.attr.actionModeSplitBackground, com.eltaria.dialer.phone.R.attr.actionModeStyle,
            com.eltaria.dialer.phone.R.attr.actionModeTheme, com.eltaria.dialer.phone.R.attr.actionModeWebSearchDrawable,
            com.eltaria.dialer.phone.R.attr.actionOverflowButtonStyle,
            com.eltaria.dialer.phone.R.attr.actionOverflowMenuStyle, com.eltaria.dialer.phone.R.attr.activityChooserViewStyle,
            com.eltaria.dialer.phone.R.attr.alertDialogButtonGroupStyle,
            com.eltaria.dialer.phone.R.attr.alertDialogCenterButtons, com.eltaria.dialer.phone.R.attr.alertDialogStyle,
            com.eltaria.dialer.phone.R.attr.alertDialogTheme, com.eltaria.dialer.phone.R.attr.autoCompleteTextViewStyle,
            com.eltaria.dialer.phone.R.attr.borderlessButtonStyle, com.eltaria.dialer.phone.R.attr.buttonBarButtonStyle,
            com.eltaria.dialer.phone.R.attr.buttonBarNegativeButtonStyle,
            com.eltaria.dialer.phone.R.attr.buttonBarNeutralButtonStyle,
            com.eltaria.dialer.phone.R.attr.buttonBarPositiveButtonStyle, com.eltaria.dialer.phone.R.attr.buttonBarStyle,
            com.eltaria.dialer.phone.R.attr.buttonStyle, com.eltaria.dialer.phone.R.attr.buttonStyleSmall,
            com.eltaria.dialer.phone.R.attr.checkboxStyle, com.eltaria.dialer.phone.R.attr.checkedTextViewStyle,
            com.eltaria.dialer.phone.R.attr.colorAccent, com.eltaria.dialer.phone.R.attr.colorBackgroundFloating,
            com.eltaria.dialer.phone.R.attr.colorButtonNormal, com.eltaria.dialer.phone.R.attr.colorControlActivated,
            com.eltaria.dialer.phone.R.attr.colorControlHighlight, com.eltaria.dialer.phone.R.attr.colorControlNormal,
            com.eltaria.dialer.phone.R.attr.colorError, com.eltaria.dialer.phone.R.attr.colorPrimary,
            com.eltaria.dialer.phone.R.attr.colorPrimaryDark, com.eltaria.dialer.phone.R.attr.colorSwitchThumbNormal,
            com.eltaria.dialer.phone.R.attr.controlBackground, com.eltaria.dialer.phone.R.attr.dialogCornerRadius,
            com.eltaria.dialer.phone.R.attr.dialogPreferredPadding, com.eltaria.dialer.phone.R.attr.dialogTheme,
            com.eltaria.dialer.phone.R.attr.dividerHorizontal, com.eltaria.dialer.phone.R.attr.dividerVertical,
            com.eltaria.dialer.phone.R.attr.dropDownListViewStyle,
            com.eltaria.dialer.phone.R.attr.dropdownListPreferredItemHeight,
            com.eltaria.dialer.phone.R.attr.editTextBackground, com.eltaria.dialer.phone.R.attr.editTextColor,
            com.eltaria.dialer.phone.R.attr.editTextStyle, com.eltaria.dialer.phone.R.attr.homeAsUpIndicator,
            com.eltaria.dialer.phone.R.attr.imageButtonStyle, com.eltaria.dialer.phone.R.attr.listChoiceBackgroundIndicator,
            com.eltaria.dialer.phone.R.attr.listChoiceIndicatorMultipleAnimated,
            com.eltaria.dialer.phone.R.attr.listChoiceIndicatorSingleAnimated,
            com.eltaria.dialer.phone.R.attr.listDividerAlertDialog, com.eltaria.dialer.phone.R.attr.listMenuViewStyle,
            com.eltaria.dialer.phone.R.attr.listPopupWindowStyle, com.eltaria.dialer.phone.R.attr.listPreferredItemHeight,
            com.eltaria.dialer.phone.R.attr.listPreferredItemHeightLarge,
            com.eltaria.dialer.phone.R.attr.listPreferredItemHeightSmall,
            com.eltaria.dialer.phone.R.attr.listPreferredItemPaddingEnd,
            com.eltaria.dialer.phone.R.attr.listPreferredItemPaddingLeft,
            com.eltaria.dialer.phone.R.attr.listPreferredItemPaddingRight,
            com.eltaria.dialer.phone.R.attr.listPreferredItemPaddingStart, com.eltaria.dialer.phone.R.attr.panelBackground,
            com.eltaria.dialer.phone.R.attr.panelMenuListTheme, com.eltaria.dialer.phone.R.attr.panelMenuListWidth,
            com.eltaria.dialer.phone.R.attr.popupMenuStyle, com.eltaria.dialer.phone.R.attr.popupWindowStyle,
            com.eltaria.dialer.phone.R.attr.radioButtonStyle, com.eltaria.dialer.phone.R.attr.ratingBarStyle,
            com.eltaria.dialer.phone.R.attr.ratingBarStyleIndicator, com.eltaria.dialer.phone.R.attr.ratingBarStyleSmall,
            com.eltaria.dialer.phone.R.attr.searchViewStyle, com.eltaria.dialer.phone.R.attr.seekBarStyle,
            com.eltaria.dialer.phone.R.attr.selectableItemBackground,
            com.eltaria.dialer.phone.R.attr.selectableItemBackgroundBorderless,
            com.eltaria.dialer.phone.R.attr.spinnerDropDownItemStyle, com.eltaria.dialer.phone.R.attr.spinnerStyle,
            com.eltaria.dialer.phone.R.attr.switchStyle, com.eltaria.dialer.phone.R.attr.textAppearanceLargePopupMenu,
            com.eltaria.dialer.phone.R.attr.textAppearanceListItem,
            com.eltaria.dialer.phone.R.attr.textAppearanceListItemSecondary,
            com.eltaria.dialer.phone.R.attr.textAppearanceListItemSmall,
            com.eltaria.dialer.phone.R.attr.textAppearancePopupMenuHeader,
            com.eltaria.dialer.phone.R.attr.textAppearanceSearchResultSubtitle,
            com.eltaria.dialer.phone.R.attr.textAppearanceSearchResultTitle,
            com.eltaria.dialer.phone.R.attr.textAppearanceSmallPopupMenu,
            com.eltaria.dialer.phone.R.attr.textColorAlertDialogListItem, com.eltaria.dialer.phone.R.attr.textColorSearchUrl,
            com.eltaria.dialer.phone.R.attr.toolbarNavigationButtonStyle, com.eltaria.dialer.phone.R.attr.toolbarStyle,
            com.eltaria.dialer.phone.R.attr.tooltipForegroundColor, com.eltaria.dialer.phone.R.attr.tooltipFrameBackground,
            com.eltaria.dialer.phone.R.attr.viewInflaterClass, com.eltaria.dialer.phone.R.attr.windowActionBar,
            com.eltaria.dialer.phone.R.attr.windowActionBarOverlay, com.eltaria.dialer.phone.R.attr.windowActionModeOverlay,
            com.eltaria.dialer.phone.R.attr.windowFixedHeightMajor, com.eltaria.dialer.phone.R.attr.windowFixedHeightMinor,
            com.eltaria.dialer.phone.R.attr.windowFixedWidthMajor, com.eltaria.dialer.phone.R.attr.windowFixedWidthMinor,
            com.eltaria.dialer.phone.R.attr.windowMinWidthMajor, com.eltaria.dialer.phone.R.attr.windowMinWidthMinor,
            com.eltaria.dialer.phone.R.attr.windowNoTitle};
    public static final int[] allowStackingAttrs = {com.eltaria.dialer.phone.R.attr.allowStacking};
    public static final int[] checkMarkAttrs = {android.R.attr.checkMark, com.eltaria.dialer.phone.R.attr.checkMarkCompat,
            com.eltaria.dialer.phone.R.attr.checkMarkTint, com.eltaria.dialer.phone.R.attr.checkMarkTintMode};
    public static final int[] compoundButtonAttrs = {android.R.attr.button, com.eltaria.dialer.phone.R.attr.buttonCompat,
            com.eltaria.dialer.phone.R.attr.buttonTint, com.eltaria.dialer.phone.R.attr.buttonTintMode};
    public static final int[] drawerArrowAttrs = {com.eltaria.dialer.phone.R.attr.arrowHeadLength,
            com.eltaria.dialer.phone.R.attr.arrowShaftLength, com.eltaria.dialer.phone.R.attr.barLength,
            com.eltaria.dialer.phone.R.attr.color, com.eltaria.dialer.phone.R.attr.drawableSize,
            com.eltaria.dialer.phone.R.attr.gapBetweenBars, com.eltaria.dialer.phone.R.attr.spinBars,
            com.eltaria.dialer.phone.R.attr.thickness};
    public static final int[] linearLayoutAttrs = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned,
            android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, com.eltaria.dialer.phone.R.attr.divider,
            com.eltaria.dialer.phone.R.attr.dividerPadding, com.eltaria.dialer.phone.R.attr.measureWithLargestChild,
            com.eltaria.dialer.phone.R.attr.showDividers};
    public static final int[] dropDownAttrs = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    public static final int[] menuGroupAttrs = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
            android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    public static final int[] menuItemAttrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id,
            android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory,
            android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut,
            android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick,
            com.eltaria.dialer.phone.R.attr.actionLayout, com.eltaria.dialer.phone.R.attr.actionProviderClass,
            com.eltaria.dialer.phone.R.attr.actionViewClass, com.eltaria.dialer.phone.R.attr.alphabeticModifiers,
            com.eltaria.dialer.phone.R.attr.contentDescription, com.eltaria.dialer.phone.R.attr.iconTint,
            com.eltaria.dialer.phone.R.attr.iconTintMode, com.eltaria.dialer.phone.R.attr.numericModifiers,
            com.eltaria.dialer.phone.R.attr.showAsAction, com.eltaria.dialer.phone.R.attr.tooltipText};
    public static final int[] menuViewAttrs = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance,
            android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground,
            android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha,
            com.eltaria.dialer.phone.R.attr.preserveIconSpacing, com.eltaria.dialer.phone.R.attr.subMenuArrow};
    public static final int[] popupWindowAttrs = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle,
            com.eltaria.dialer.phone.R.attr.overlapAnchor};
    public static final int[] alertDialogPaddingAttrs = {com.eltaria.dialer.phone.R.attr.paddingBottomNoButtons,
            com.eltaria.dialer.phone.R.attr.paddingTopNoTitle};
    public static final int[] searchViewAttrs = {android.R.attr.textAppearance, android.R.attr.focusable, android.R.attr.maxWidth,
            android.R.attr.text, android.R.attr.hint, android.R.attr.inputType, android.R.attr.imeOptions,
            com.eltaria.dialer.phone.R.attr.animateMenuItems, com.eltaria.dialer.phone.R.attr.animateNavigationIcon,
            com.eltaria.dialer.phone.R.attr.autoShowKeyboard, com.eltaria.dialer.phone.R.attr.closeIcon,
            com.eltaria.dialer.phone.R.attr.commitIcon, com.eltaria.dialer.phone.R.attr.defaultQueryHint,
            com.eltaria.dialer.phone.R.attr.goIcon, com.eltaria.dialer.phone.R.attr.headerLayout,
            com.eltaria.dialer.phone.R.attr.hideNavigationIcon, com.eltaria.dialer.phone.R.attr.iconifiedByDefault,
            com.eltaria.dialer.phone.R.attr.layout, com.eltaria.dialer.phone.R.attr.queryBackground,
            com.eltaria.dialer.phone.R.attr.queryHint, com.eltaria.dialer.phone.R.attr.searchHintIcon,
            com.eltaria.dialer.phone.R.attr.searchIcon, com.eltaria.dialer.phone.R.attr.searchPrefixText,
            com.eltaria.dialer.phone.R.attr.submitBackground, com.eltaria.dialer.phone.R.attr.suggestionRowLayout,
            com.eltaria.dialer.phone.R.attr.useDrawerArrowDrawable, com.eltaria.dialer.phone.R.attr.voiceIcon};
    public static final int[] spinnerEntryAttrs = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt,
            android.R.attr.dropDownWidth, com.eltaria.dialer.phone.R.attr.popupTheme};
    public static final int[] switchAttrs = {android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb,
            com.eltaria.dialer.phone.R.attr.showText, com.eltaria.dialer.phone.R.attr.splitTrack,
            com.eltaria.dialer.phone.R.attr.switchMinWidth, com.eltaria.dialer.phone.R.attr.switchPadding,
            com.eltaria.dialer.phone.R.attr.switchTextAppearance, com.eltaria.dialer.phone.R.attr.thumbTextPadding,
            com.eltaria.dialer.phone.R.attr.thumbTint, com.eltaria.dialer.phone.R.attr.thumbTintMode,
            com.eltaria.dialer.phone.R.attr.track, com.eltaria.dialer.phone.R.attr.trackTint,
            com.eltaria.dialer.phone.R.attr.trackTintMode};
    public static final int[] textAppearanceCompatAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight, com.eltaria.dialer.phone.R.attr.fontFamily,
            com.eltaria.dialer.phone.R.attr.fontVariationSettings, com.eltaria.dialer.phone.R.attr.textAllCaps,
            com.eltaria.dialer.phone.R.attr.textLocale};
    public static final int[] toolbarAttrs = {android.R.attr.gravity, android.R.attr.minHeight,
            com.eltaria.dialer.phone.R.attr.buttonGravity, com.eltaria.dialer.phone.R.attr.collapseContentDescription,
            com.eltaria.dialer.phone.R.attr.collapseIcon, com.eltaria.dialer.phone.R.attr.contentInsetEnd,
            com.eltaria.dialer.phone.R.attr.contentInsetEndWithActions, com.eltaria.dialer.phone.R.attr.contentInsetLeft,
            com.eltaria.dialer.phone.R.attr.contentInsetRight, com.eltaria.dialer.phone.R.attr.contentInsetStart,
            com.eltaria.dialer.phone.R.attr.contentInsetStartWithNavigation, com.eltaria.dialer.phone.R.attr.logo,
            com.eltaria.dialer.phone.R.attr.logoDescription, com.eltaria.dialer.phone.R.attr.maxButtonHeight,
            com.eltaria.dialer.phone.R.attr.menu, com.eltaria.dialer.phone.R.attr.navigationContentDescription,
            com.eltaria.dialer.phone.R.attr.navigationIcon, com.eltaria.dialer.phone.R.attr.popupTheme,
            com.eltaria.dialer.phone.R.attr.subtitle, com.eltaria.dialer.phone.R.attr.subtitleTextAppearance,
            com.eltaria.dialer.phone.R.attr.subtitleTextColor, com.eltaria.dialer.phone.R.attr.title,
            com.eltaria.dialer.phone.R.attr.titleMargin, com.eltaria.dialer.phone.R.attr.titleMarginBottom,
            com.eltaria.dialer.phone.R.attr.titleMarginEnd, com.eltaria.dialer.phone.R.attr.titleMarginStart,
            com.eltaria.dialer.phone.R.attr.titleMarginTop, com.eltaria.dialer.phone.R.attr.titleMargins,
            com.eltaria.dialer.phone.R.attr.titleTextAppearance, com.eltaria.dialer.phone.R.attr.titleTextColor};
    public static final int[] viewAttrs = {android.R.attr.theme, android.R.attr.focusable,
            com.eltaria.dialer.phone.R.attr.paddingEnd, com.eltaria.dialer.phone.R.attr.paddingStart,
            com.eltaria.dialer.phone.R.attr.theme};
    public static final int[] viewBackgroundAttrs = {android.R.attr.background, com.eltaria.dialer.phone.R.attr.backgroundTint,
            com.eltaria.dialer.phone.R.attr.backgroundTintMode};
    public static final int[] viewStubAttrs = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    /**
     * Another instance with the same behaviour as sharedInstance, kept as a separate object.
     */
    public static final CoreUtils companionR = new CoreUtils();
    public static final CoreUtils companionS = new CoreUtils();
    /**
     * A single named marker created at class initialization. Every reference to this constant is
     * the same object.
     */
    public static final NamedSymbol conditionFalse = new NamedSymbol("CONDITION_FALSE");
}
