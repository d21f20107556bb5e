/*
 * Reports work specs that need a non-roaming network as unmet unless the shared network state
 * shows a suitable connection. What counts as suitable depends on the API level.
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
 * Tracks the not-roaming network requirement.
 */
public final class NotRoamingController extends ConstraintController {
    /**
     * Log tag for the message written when roaming cannot be checked.
     */
    public static final String TAG = Logger.makeTag("NetworkNotRoamingCtrlr");

    public NotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the network must be connected and not roaming. Example: a connected
            // roaming network is constrained.
            return !state.isConnected || !state.isNotRoaming;
        }
        // This message is logged on every evaluation below API 24, where a roaming connection also
        // counts as met.
        Logger.get().log(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
        return !state.isConnected;
    }

}
