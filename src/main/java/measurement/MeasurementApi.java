/*
 * Wraps the platform measurement manager's callback methods as Kotlin suspend functions: each
 * method takes the caller's Continuation and returns either a result or the COROUTINE_SUSPENDED
 * marker. The implementation fetches the manager once in its constructor. Each call wraps the
 * continuation in a cancellable one, adapts it to an OutcomeReceiver, and hands that receiver and
 * an executor to the manager. It then returns whatever the wrapper already holds. If the manager
 * has not answered yet, that is the suspended marker, and the receiver resumes the coroutine
 * later.
 */
package measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import androidx.core.os.ContinuationOutcomeReceiver;
import androidx.core.os.OutcomeReceiverKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Suspending access to the Privacy Sandbox measurement APIs.
 */
public abstract class MeasurementApi {

    /**
     * Reads the measurement API status.
     */
    public abstract Object getMeasurementApiStatus(Continuation<? super Integer> continuation);

    /**
     * Registers an attribution source together with the [InputEvent] of the current interaction.
     */
    public abstract Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation<? super Unit> continuation);

    /**
     * Registers a trigger.
     */
    public abstract Object registerTrigger(Uri registrationUri, Continuation<? super Unit> continuation);

    /**
     * Implementation backed by the platform [MeasurementManager].
     */
    @SuppressLint({"NewApi", "ClassVerificationFailure"})
    public static final class MeasurementApiImpl extends MeasurementApi {

        // Fetched once and shared by every call on this instance.
        public final MeasurementManager manager;

        public MeasurementApiImpl(Context context) {
            // getSystemService returns null when the service is missing on the device, and the
            // check below then throws, so construction fails rather than a later call.
            MeasurementManager _this = (MeasurementManager) context.getSystemService(
                    MeasurementManager.class);
            Intrinsics.checkNotNullExpressionValue(_this, "context.getSystemService\u2026:class.java\n            )");
            MeasurementManager mm = _this;
            this.manager = mm;
        }

        public Object deleteRegistrations(DeletionRequestParams request, Continuation<? super Unit> continuation) {
            new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation)).initCancellability();
            newDeletionRequest();
            throw null;
        }

        public Object registerSourceRequest(SourceRequest request, Continuation<? super Unit> continuation) {
            new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation)).initCancellability();
            newSourceRequest();
            throw null;
        }

        public Object registerTriggerRequest(TriggerRequest request, Continuation<? super Unit> continuation) {
            new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation)).initCancellability();
            newTriggerRequest();
            throw null;
        }

        public static void newDeletionRequest() {
            new DeletionRequest.Builder();
            throw null;
        }

        public static void newSourceRequest() {
            throw null;
        }

        public static void newTriggerRequest() {
            throw null;
        }

        @Override
        public Object getMeasurementApiStatus(Continuation<? super Integer> continuation) {
            // initCancellability links the wrapper to the caller's job, so cancelling the
            // coroutine cancels this wait.
            CancellableContinuationImpl call = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation));
            call.initCancellability();
            InlineExecutor executor = new InlineExecutor();
            // The receiver resumes the coroutine with the manager's value, or with an exception
            // when the manager reports an error.
            ContinuationOutcomeReceiver receiver = OutcomeReceiverKt.asOutcomeReceiver(call);
            manager.getMeasurementApiStatus(executor, receiver);
            // Yields COROUTINE_SUSPENDED while the manager has not answered. Otherwise it yields
            // the delivered value, or throws the delivered error.
            Object result = call.getResult();
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                // Tells the coroutine debug probes that this call suspended.
                DebugProbesKt.probeCoroutineSuspended(continuation);
            }
            // Unlike the register methods, the status value is returned unchanged, since the
            // caller expects an Integer.
            return result;
        }

        @Override
        public Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation<? super Unit> continuation) {
            CancellableContinuationImpl call = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation));
            call.initCancellability();
            SelectingExecutor executor = new SelectingExecutor(0);
            ContinuationOutcomeReceiver receiver = OutcomeReceiverKt.asOutcomeReceiver(call);
            // Same steps as getMeasurementApiStatus, but the input event is forwarded and a
            // SelectingExecutor built with 0 is used.
            manager.registerSource(attributionSource, inputEvent, executor, receiver);
            Object result = call.getResult();
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result == suspended) {
                DebugProbesKt.probeCoroutineSuspended(continuation);
            }
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Callers expect Unit, so any result that is not the suspended marker is replaced by
            // Unit.INSTANCE.
            if (result == suspended) {
                return result;
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object registerTrigger(Uri registrationUri, Continuation<? super Unit> continuation) {
            CancellableContinuationImpl call = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation));
            call.initCancellability();
            InlineExecutor executor = new InlineExecutor();
            ContinuationOutcomeReceiver receiver = OutcomeReceiverKt.asOutcomeReceiver(call);
            // Same steps as registerSource, without an input event and with an InlineExecutor.
            manager.registerTrigger(registrationUri, executor, receiver);
            Object result = call.getResult();
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result == suspended) {
                DebugProbesKt.probeCoroutineSuspended(continuation);
            }
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (result == suspended) {
                return result;
            }
            return Unit.INSTANCE;
        }
    }
}
