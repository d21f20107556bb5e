package app.ads2;

import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleKt;


import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers plus several shared instances. The class has no instance fields, so every
 * instance behaves the same and the named constants differ only in how callers use them.
 */
public class AdHelper {


    // Ad unit IDs, named by the remote-config keys that RemoteConfigFetchListener copies into them
    public static String admobAppOpenAdId = "ca-app-pub-0000000000000000/0000000001";
    public static String admobMainInterstitialAdId = "ca-app-pub-0000000000000000/0000000002";
    public static String rewardedAdUnitId = "ca-app-pub-0000000000000000/0000000003";
    public static String admobMainInlineAdaptiveBannerId = "ca-app-pub-0000000000000000/0000000006";
    public static String admobMainAdaptiveBannerId = "ca-app-pub-0000000000000000/0000000004";
    public static String admobMainNativeAdId = "ca-app-pub-0000000000000000/0000000005";
    public static final AdHelper aesGcmSerializer = new AdHelper();
    public static admanager.AdManager sharedInstance;
    public static final AdHelper chaChaSerializer = new AdHelper();
    public static final AdHelper signalProcessor = new AdHelper();
    public static final AdHelper keyDeserializer = new AdHelper();
    public static final AdHelper paramsSerializer = new AdHelper();
    public static final AdHelper jsonSignalListener = new AdHelper();

    /**
     * Returns the scope cached in the lifecycle's atomic slot, creating and publishing one on
     * first use. Concurrent callers all end up with the same instance.
     */
    public static final LifecycleCoroutineScopeImpl lifecycleScopeOf(androidx.lifecycle.LifecycleOwner owner) {
        runtime.NullChecks.checkNotNull(owner, "<this>");
        androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
        runtime.NullChecks.checkNotNull(lifecycle, "<this>");
        // The slot is Lifecycle's package-private mInternalScopeRef, which lifecycle-runtime-ktx's
        // own accessor reads and publishes, so Kotlin's lifecycleScope shares the same scope.
        return (LifecycleCoroutineScopeImpl) LifecycleKt.getCoroutineScope(lifecycle);
    }

    /**
     * Substitutes args for "%s" in order and appends unused args as " [a, b]"; surplus "%s" stay
     * literal. Example: ("x%s y%s", 1) gives "x1 y%s", and ("x%s", 1, 2) gives "x1 [2]". The
     * template must not be null.
     */
    public static String formatMessage(String template, Object... args) {
        int argIndex = 0;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                // An argument whose toString throws never aborts formatting. A warning is logged
                // and "<Class@hexhash threw ExceptionClass>" is used instead.
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String className = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    StringBuilder sb = new StringBuilder(className.length() + 1 + String.valueOf(hexString).length());
                    sb.append(className);
                    sb.append('@');
                    sb.append(hexString);
                    String objectToString = sb.toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String valueOf = String.valueOf(objectToString);
                    String logMessage;
                    if (valueOf.length() != 0) {
                        logMessage = "Exception during lenientFormat for ".concat(valueOf);
                    } else {
                        logMessage = new String("Exception during lenientFormat for ");
                    }
                    logger.log(level, logMessage, e);
                    String exceptionName = e.getClass().getName();
                    // The 9 covers "<", " threw " and ">" (1 + 7 + 1 characters).
                    int capacity = exceptionName.length() + 9 + String.valueOf(objectToString).length();
                    StringBuilder errorBuilder = new StringBuilder(capacity);
                    errorBuilder.append("<");
                    errorBuilder.append(objectToString);
                    errorBuilder.append(" threw ");
                    errorBuilder.append(exceptionName);
                    errorBuilder.append(">");
                    arg = errorBuilder.toString();
                }
            }
            // Writes the converted strings back into args, so a caller-supplied array is modified.
            args[i] = arg;
        }
        // Capacity guess of 16 characters per argument; the builder grows if that is short.
        StringBuilder builder = new StringBuilder(args.length * 16 + template.length());
        int templateStart = 0;
        while (argIndex < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append((CharSequence) template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            argIndex++;
            // Skips past the two characters of "%s".
            templateStart = placeholderStart + 2;
        }
        builder.append((CharSequence) template, templateStart, template.length());
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
    /**
     * Computes base^exponent mod 1073807359 by repeated squaring, e.g. modPow(3, 5) = 243.
     * exponent must be at least 1, since 0 or a negative value recurses until the stack overflows.
     * base must stay below the modulus so base * base fits in a long.
     */
    public static long modPow(long base, int exponent) {
        if (exponent == 1) {
            return base;
        }
        int halfExponent = exponent >> 1;
        long squared = (base * base) % 1073807359;
        return (exponent & 1) == 0 ? modPow(squared, halfExponent) % 1073807359 : (modPow(squared, halfExponent) * base) % 1073807359;
    }
    /**
     * Waits for the result while ignoring interrupts, then re-sets the interrupt flag if one
     * arrived, so the interrupt is delayed rather than lost. ExecutionException and unchecked
     * failures from get() propagate unchanged.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object result = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable t) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw t;
            }
        }
    }
    /**
     * Two nulls are equal; a single null equals no string.
     */
    public static boolean nullSafeEquals(String first, String second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        return first.equals(second);
    }



    public Object a_9() {
        throw new IllegalStateException();
    }
    public static final int roundFloat(float value) {
        // Math.round would turn NaN into 0, so NaN is rejected instead. Infinities still clamp to
        // Integer.MIN_VALUE or MAX_VALUE.
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
    public static int scrambleHash(int value) {
        // The int casts make this 32-bit wrapping arithmetic, and the rotate moves high product
        // bits into the low ones. scrambleHash(0) is 0.
        return (int) (Integer.rotateLeft((int) (value * -862048943L), 15) * 461845907L);
    }
    /**
     * Joins ngramLength tokens from start with single spaces, e.g. (["a","b","c"], 1, 2) gives "b
     * c". If the range runs past the array it logs and returns "". ngramLength must be at least 1.
     */
    public static String buildShingle(String[] ngramArray, int start, int ngramLength) {
        int end = start + ngramLength;
        if (ngramArray.length < end) {
            Log.d("AdHelper", "Unable to construct shingle");
            return "";
        }
        StringBuilder sb2 = new StringBuilder();

        while (start < end - 1) {
            sb2.append(ngramArray[start]);
            sb2.append(' ');
            start++;
        }
        sb2.append(ngramArray[end - 1]);
        return sb2.toString();
    }

    public static int clampToInt(long arg) {
        // Saturates instead of wrapping, so 3000000000L becomes 2147483647.
        if (arg > 2147483647L)
            return 2147483647;
        if (arg < -2147483648L) {
            return -2147483648;
        }
        return (int) arg;
    }

    public static int hashOf(Object obj) {
        // null hashes as 0, and scrambleHash(0) is 0, so null collides with any object whose
        // hashCode is 0.
        return scrambleHash(obj == null ? 0 : obj.hashCode());
    }

    public Object f_5(Object obj) throws JSONException {
        JSONObject signals = (JSONObject) obj;
        Log.v("AdHelper", "GMS AdRequest Signals: ");
        Log.v("AdHelper", signals.toString(2));
        return signals;
    }

}
