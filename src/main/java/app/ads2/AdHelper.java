package app.ads2;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleKt;

import com.eltaria.dialer.phone.R;
/* Library-internal branch: unreached by the app, not compiled.
import com.google.android.gms.internal.ads.bk0;
import com.google.android.gms.internal.ads.d02;
import com.google.android.gms.internal.ads.d42;
import com.google.android.gms.internal.ads.d90;
import com.google.android.gms.internal.ads.dg;
import com.google.android.gms.internal.ads.e90;
import com.google.android.gms.internal.ads.f30;
import com.google.android.gms.internal.ads.fd0;
import com.google.android.gms.internal.ads.fh1;
import com.google.android.gms.internal.ads.fz1;
import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.gv1;
import com.google.android.gms.internal.ads.h32;
import com.google.android.gms.internal.ads.j02;
import com.google.android.gms.internal.ads.ji0;
import com.google.android.gms.internal.ads.k02;
import com.google.android.gms.internal.ads.mo1;
import com.google.android.gms.internal.ads.n52;
import com.google.android.gms.internal.ads.nx1;
import com.google.android.gms.internal.ads.o02;
import com.google.android.gms.internal.ads.og2;
import com.google.android.gms.internal.ads.ox1;
import com.google.android.gms.internal.ads.p72;
import com.google.android.gms.internal.ads.pq;
import com.google.android.gms.internal.ads.px1;
import com.google.android.gms.internal.ads.q32;
import com.google.android.gms.internal.ads.qg1;
import com.google.android.gms.internal.ads.r62;
import com.google.android.gms.internal.ads.rw1;
import com.google.android.gms.internal.ads.uf0;
import com.google.android.gms.internal.ads.wz1;
import com.google.android.gms.internal.ads.x02;
import com.google.android.gms.internal.ads.xw1;
import com.google.android.gms.internal.ads.yz1;
import com.google.android.gms.internal.ads.za0;
import com.google.android.gms.internal.ads.zw1;
*/

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.SortedSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers plus several shared instances. The class has no instance fields, so every
 * instance behaves the same and the named constants differ only in how callers use them.
 */
public class AdHelper {


    // Ad unit IDs
    public static String admobAppOpenAdId = "ca-app-pub-0000000000000000/0000000001";
    public static String admobMainInterstitialAdId = "ca-app-pub-0000000000000000/0000000002";
    public static String rewardedAdUnitId = "ca-app-pub-0000000000000000/0000000003";
    public static String admobMainInlineAdaptiveBannerId = "ca-app-pub-0000000000000000/0000000006";
    public static String admobMainAdaptiveBannerId = "ca-app-pub-0000000000000000/0000000004";
    public static String admobMainNativeAdId = "ca-app-pub-0000000000000000/0000000005";
/* Library-internal branch: unreached by the app, not compiled.
    public static final d90 fallbackHandler = new d90(0);
*/
    public static final AdHelper aesGcmSerializer = new AdHelper();
/* Library-internal branch: unreached by the app, not compiled.
    public static final e90 sharedExecutor = new e90(1);
    public static AdManager sharedInstance;
    public static final pq mainHandler = new pq(3);
    public static final fd0 lruTracker = new fd0(3);
*/
    public static final AdHelper chaChaSerializer = new AdHelper();
/* Library-internal branch: unreached by the app, not compiled.
    public static final za0 defaultRetryPolicy = new za0(3);
*/
    public static final AdHelper signalProcessor = new AdHelper();
    public static final AdHelper keyDeserializer = new AdHelper();
    public static final AdHelper paramsSerializer = new AdHelper();
    public static final AdHelper jsonSignalListener = new AdHelper();
    /**
     * Position in this array is the attribute index. If it is passed to obtainStyledAttributes,
     * reordering or inserting entries shifts every index read from the result.
     */
/* Library-internal branch: unreached by the app, not compiled.
    public static final int[] indicatorStyleAttrs = {
            R.attr.dotDiameter,
            R.attr.dotEmptyBackground,
            R.attr.dotFilledBackground,
            R.attr.dotSpacing,
            R.attr.indicatorType,
            R.attr.keypadButtonBackgroundDrawable,
            R.attr.keypadButtonSize,
            R.attr.keypadDeleteButtonDrawable,
            R.attr.keypadDeleteButtonPressedColor,
            R.attr.keypadDeleteButtonSize,
            R.attr.keypadHorizontalSpacing,
            R.attr.keypadShowDeleteButton,
            R.attr.keypadTextColor,
            R.attr.keypadTextSize,
            R.attr.keypadVerticalSpacing,
            R.attr.pinLength};
    public static final og2 hashCalculator = new og2(6);
*/

    /**
     * Returns the scope cached in the lifecycle's atomic slot, creating and publishing one on
     * first use. Concurrent callers all end up with the same instance.
     */
    public static final LifecycleCoroutineScopeImpl lifecycleScopeOf(androidx.lifecycle.LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        // The slot (Lifecycle's package-private mInternalScopeRef) is read and published by
        // lifecycle-runtime-ktx itself, so Kotlin's lifecycleScope shares the same scope.
        return (LifecycleCoroutineScopeImpl) LifecycleKt.getCoroutineScope(lifecycle);
        /* Library-internal code (Lifecycle.coroutineScope): replaced by the call above, not compiled.
        boolean stored;
        while (true) {
            AtomicReference<Object> atomicReference = lifecycle.a;
            LifecycleCoroutineScopeImpl existingScope = (LifecycleCoroutineScopeImpl) atomicReference.get();
            if (existingScope != null) {
                return existingScope;
            }
            // Each attempt builds a fresh scope, and a scope that loses the race below is dropped.
            coroutines.JobHandle job = new coroutines.SupervisorJobHandle(null);
            scheduling.SharedScheduler defaultScheduler = coroutines.CoroutineDispatchers.defaultScheduler;
            execution.ExecutionContext scopeContext = job.plus(dispatchers.MainDispatcherHolder.dispatcher.getImmediate());
            LifecycleCoroutineScopeImpl newScope = new LifecycleCoroutineScopeImpl(lifecycle, scopeContext);
            // Publish the new scope unless another thread already did.
            while (true) {
                // Retries only while the slot is still null; once any scope is stored the loop
                // exits.
                if (atomicReference.compareAndSet(null, newScope)) {
                    stored = true;
                    break;
                }
                if (atomicReference.get() != null) {
                    stored = false;
                    break;
                }
            }
            // Only the thread that stored its scope launches the h_2 coroutine, so it runs once
            // per lifecycle. A losing thread goes round the outer loop and returns the stored
            // scope.
            if (stored) {
                scheduling.SharedScheduler scheduler = coroutines.CoroutineDispatchers.defaultScheduler;
                launchers.CoroutineLauncher.launch(newScope, dispatchers.MainDispatcherHolder.dispatcher.getImmediate(), new androidx.lifecycle.h_2(newScope, null), 2);
                return newScope;
            }
        }
*/
    }

    /**
     * True only when the iterable is a SortedSet or SortedIterable whose comparator equals the
     * given one. Any other iterable counts as unsorted.
     */
/* Library-internal branch: unreached by the app, not compiled.
    public static boolean hasSameOrdering(Comparator comparator, Iterable iterable) {
        Comparator iterableComparator;
        // getClass() forces a NullPointerException for a null argument.
        comparator.getClass();
        iterable.getClass();
        if (iterable instanceof SortedSet) {
            iterableComparator = ((SortedSet) iterable).comparator();
            // A SortedSet with no comparator uses natural ordering, so it is compared as
            // NaturalOrdering.INSTANCE.
            if (iterableComparator == null) {
                iterableComparator = collect.NaturalOrdering.INSTANCE;
            }
        } else {
            if (!(iterable instanceof collect.SortedIterable)) {
                return false;
            }
            iterableComparator = ((collect.SortedIterable) iterable).comparator();
        }
        return comparator.equals(iterableComparator);
    }
*/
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
/* Library-internal branch: unreached by the app, not compiled.
    // Reads the 33-bit timestamp from the packet header, if present.
    public static long readSampleTime(fh1 data, int position, int pid) {
        // Returns -9223372036854775807L whenever no timestamp is read: data.c - data.b under 5,
        // bit 23 of header set, bits 8 to 20 not equal to pid, bit 5 clear, or any later check
        // failing.
        data.e(position);
        if (data.c - data.b < 5) {
            return -9223372036854775807L;
        }
        int header = data.g();
        if ((8388608 & header) != 0 || ((header >> 8) & 8191) != pid || (header & 32) == 0 || data.l() < 7 || data.c - data.b < 7 || (data.l() & 16) != 16) {
            return -9223372036854775807L;
        }
        byte[] bytes = new byte[6];
        data.a(bytes, 0, 6);
        // Packs 33 bits: bytes 0 to 3 fill bits 32 down to 1, and the top bit of byte 4 fills bit
        // 0. Five leading 0xFF bytes give 8589934591 (2^33 - 1). Masking with 255L stops sign
        // extension.
        return (((bytes[0] & 255L) << 25) | ((bytes[1] & 255L) << 17) | ((bytes[2] & 255L) << 9) | ((bytes[3] & 255L) << 1) | ((bytes[4] & 255L) >> 7));
    }
*/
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

/* Library-internal branch: unreached by the app, not compiled.
    @Override
    public Object c(AdHelper key) throws GeneralSecurityException {
        x02 typedKey = (x02) key;
        return new n52(typedKey);
    }


    @Override
    public Object a_9() {
        throw new IllegalStateException();
    }
    // Each entry is 18 bytes: two 8-byte values followed by 2 skipped bytes.
    public static media.SeekPointTable readSampleTable(fh1 data) {
        // Reads until count = blockSize / 18 entries or a sample number of -1, ignoring a partial
        // trailing entry. Example: blockSize 40 gives 2 entries and 4 spare bytes.
        data.f(1);
        int blockSize = data.m();
        long start = data.b;
        long blockLength = blockSize;
        int count = blockSize / 18;
        long[] sampleNumbers = new long[count];
        long[] offsets = new long[count];
        for (int i = 0; i < count; i++) {
            long sampleNumber = data.r();
            if (sampleNumber == -1) {
                // Trims both arrays to the entries read so they keep the same length.
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            sampleNumbers[i] = sampleNumber;
            offsets[i] = data.r();
            data.f(2);
        }
        // Always ends at the end of the block, whether the loop stopped early or left spare bytes.
        data.f((int) ((start + blockLength) - data.b));
        return new media.SeekPointTable(sampleNumbers, offsets);
    }
*/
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
/* Library-internal branch: unreached by the app, not compiled.
    public static String buildShingle(String[] ngramArray, int start, int ngramLength) {
        int end = start + ngramLength;
        if (ngramArray.length < end) {
            f30.d("Unable to construct shingle");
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
*/

    public static int clampToInt(long arg) {
        // Saturates instead of wrapping, so 3000000000L becomes 2147483647.
        if (arg > 2147483647L)
            return 2147483647;
        if (arg < -2147483648L) {
            return -2147483648;
        }
        return (int) arg;
    }
    /**
     * Keeps at most k nodes. When full, a node is added only if the head's c is not above
     * processed and its a is not above score; the head is then polled to restore size k. A node
     * equal to one already queued is skipped.
     */
/* Library-internal branch: unreached by the app, not compiled.
    public static void offerTopK(int k, long score, String ngramString, int processed, PriorityQueue pq) {
        gg node = new gg(processed, score, ngramString);
        if (pq.size() != k || (((gg) pq.peek()).c <= processed && ((gg) pq.peek()).a <= score)) {
            if (pq.contains(node)) {
                return;
            }
            pq.add(node);
            if (pq.size() > k) {
                pq.poll();
            }
        }
    }
*/
    /**
     * Polynomial hash of tokens[0..length-1] with multiplier 16785407 modulo 1073807359, the
     * modulus modPow uses. tokens must be non-empty and length at most tokens.length. Each product
     * stays below 2^55, so the long never overflows.
     */
/* Library-internal branch: unreached by the app, not compiled.
    public static long rollingHash(String[] tokens, int length) {
        long tempHash = (dg.a(tokens[0]) + 2147483647L) % 1073807359;
        for (int boost = 1; boost < length; boost++) {
            tempHash = (((tempHash * 16785407) % 1073807359) + ((dg.a(tokens[boost]) + 2147483647L) % 1073807359)) % 1073807359;
        }
        return tempHash;
    }
*/

/* Library-internal branch: unreached by the app, not compiled.
    @Override
    public AdHelper h(o02 o) throws GeneralSecurityException {
        j02 serialization = (j02) o;
        yz1 parser = zw1.a;
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmProtoSerialization.parseKey");
        }
        try {
            if (false) {
                throw (p72) null;
            }
            h32 protoKey = h32.z(serialization.c, r62.c);
            if (protoKey.w() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            crypto.ParametersBuilder builder = new crypto.ParametersBuilder();
            // Key size comes from the stored key bytes, while IV and tag sizes use the builder
            // defaults.
            builder.setKeySize(protoKey.B().m());
            builder.setDefaultIvSize();
            builder.setDefaultTagSize();
            builder.variant = zw1.a(serialization.e);
            xw1 parameters = builder.build();
            rw1 keyBuilder = new rw1();
            keyBuilder.a = parameters;
            keyBuilder.b = uf0.h(protoKey.B().e());
            keyBuilder.c = serialization.f;
            return keyBuilder.a();
        } catch (p72 e) {
            throw new GeneralSecurityException("Parsing AesGcmKey failed");
        }
    }
    @Override
    public gv1 i(k02 serialization) throws GeneralSecurityException {
        yz1 parser = px1.a;
        d42 keyFormat = serialization.b;
        if (!keyFormat.D().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: " + String.valueOf(keyFormat.D()));
        }
        try {
            if (false) {
                throw (p72) null;
            }
            q32.y(keyFormat.C(), r62.c);
        } catch (p72 e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
        }
        nx1 variant = px1.a(keyFormat.B());
        return new ox1(variant);
    }
*/
    /**
     * Always returns a new ExecutorDispatcher wrapper, even for an executor that is already a
     * DispatchingExecutor.
     */
/* Library-internal branch: unreached by the app, not compiled.
    public static final coroutines.ExecutorDispatcher asDispatcher(Executor executor) {
        if (executor instanceof coroutines.DispatchingExecutor) {
            coroutines.DispatchingExecutor dispatchingExecutor = (coroutines.DispatchingExecutor) executor;
        }
        return new coroutines.ExecutorDispatcher(executor);
    }
*/
    public static int hashOf(Object obj) {
        // null hashes as 0, and scrambleHash(0) is 0, so null collides with any object whose
        // hashCode is 0.
        return scrambleHash(obj == null ? 0 : obj.hashCode());
    }

/* Library-internal branch: unreached by the app, not compiled.
    @Override
    public Object f_5(Object obj) throws JSONException {
        JSONObject signals = (JSONObject) obj;
        logging.AdLogger.verbose("GMS AdRequest Signals: ");
        logging.AdLogger.verbose(signals.toString(2));
        return signals;
    }

    @Override
    public void f(Object obj) {
        ((ji0) obj).x();
    }
*/
}
