/*
 * Reports work specs that need an unmetered network as unmet while the shared network state is
 * disconnected or metered.
 */
package work.constraints;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;

import model.WorkSpec;

import trackers.Trackers;

import tracking.NetworkState;

import work.NetworkType;

/**
 * Tracks the unmetered network requirement.
 */
public final class UnmeteredController extends ConstraintController {
    public UnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        NetworkType networkType = workSpec.constraints.requiredNetworkType;
        // TEMPORARILY_UNMETERED is matched only from API 30; below that, specs with that type are
        // not tracked by this controller.
        return networkType == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // No API check applies here: any metered or disconnected state is constrained on every
        // version.
        return !state.isConnected || state.isMetered;
    }
}
