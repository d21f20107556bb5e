/*
 * Reports work specs that need a connected network as unmet while the shared network state tracker
 * shows no suitable connection.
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
 * Tracks the connected network requirement.
 */
public final class ConnectivityController extends ConstraintController {
    public ConnectivityController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // From API 26 the network must be both connected and validated; earlier only connection is
        // checked. Example: on API 28, a connected but unvalidated network is constrained.
        return  ((( Build.VERSION.SDK_INT >= 26)) ? (!state.isConnected || !state.isValidated) : !state.isConnected);
    }
}
