/*
 * Coroutine body that, once the history fragment's call logs are in place, switches between the
 * fragment's empty view and the hosting MainActivity's top ad layout. It suspends nowhere: invoke
 * creates a fresh instance bound to the same fragment and runs invokeSuspend to completion,
 * returning Unit.
 */
package app.contacts;

import android.content.Context;
import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;

import databinding.FragmentHistoryBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.eltaria.dialer.phone.fragments.HistoryFragment$readCallLog$1$2", f = "HistoryFragment.kt", l = {}, m = "invokeSuspend")
public final class ReadCallLogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fragment whose callLogs, binding and mContext are read on each run; binding and mContext
    // must already be set.
    public final HistoryFragment historyFragment;

    @Override
    public final Object invokeSuspend(Object result) {
        View viewToShow;
        // Rethrows the exception carried by a failed result before any view is touched.
        ResultKt.throwOnFailure(result);
        // With no logs, only the empty view is made visible. Otherwise the empty view is hidden
        // and the activity's top ad layout is shown instead.
        if (this.historyFragment.callLogs.isEmpty()) {
            FragmentHistoryBinding fragmentHistoryBinding = this.historyFragment.binding;
            if (fragmentHistoryBinding == null) {
                // Mirrors Kotlin lateinit: an unset binding throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            viewToShow = fragmentHistoryBinding.emptyView;
        } else {
            FragmentHistoryBinding fragmentHistoryBinding = this.historyFragment.binding;
            if (fragmentHistoryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fragmentHistoryBinding.emptyView.setVisibility(View.GONE);
            Context context = this.historyFragment.mContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            // mContext must be a MainActivity, or the cast fails with ClassCastException.
            viewToShow = ((MainActivity) context).getTopAdLayout();
        }
        viewToShow.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public ReadCallLogLambda(HistoryFragment historyFragment, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments of invoke.
        super(2, continuation);
        this.historyFragment = historyFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReadCallLogLambda(this.historyFragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ReadCallLogLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
