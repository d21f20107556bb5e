/*
 * Reports work specs that need a metered network as unmet unless the shared network state shows a
 * suitable connection. What counts as suitable depends on the API level.
 */
package work.constraints;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;

import model.WorkSpec;

import trackers.Trackers;

import tracking.NetworkState;

import work.Logger;
import work.NetworkType;

/**
 * Tracks the metered network requirement.
 */
public final class MeteredController extends ConstraintController {
    /**
     * Log tag for the message written when metering cannot be checked.
     */
    public static final String TAG = Logger.makeTag("NetworkMeteredCtrlr");

    public MeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 the network must be connected and metered. Example: a connected
            // unmetered network is constrained.
            return !state.isConnected || !state.isMetered;
        }
        // This message is logged on every evaluation below API 26, where only connection is
        // checked.
        Logger.get().log(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
        return !state.isConnected;
    }

}
