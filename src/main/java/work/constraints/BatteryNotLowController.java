/*
 * Reports work specs that require the battery not to be low as unmet while the shared
 * battery-not-low tracker reports false.
 */
package work.constraints;

import android.content.Context;

import executor.TaskExecutor;

import model.WorkSpec;

import trackers.Trackers;

/**
 * Tracks [Constraints.requiresBatteryNotLow].
 */
public final class BatteryNotLowController extends ConstraintController {
    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).batteryNotLowTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow;
    }

    @Override
    public final boolean isConstrained(Object value) {
        // true from the tracker means the battery is not low, so only false counts as constrained.
        return !(Boolean) value;
    }
}
