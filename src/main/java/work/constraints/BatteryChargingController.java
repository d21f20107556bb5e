/*
 * Reports work specs that require charging as unmet while the shared battery charging tracker
 * reports false.
 */
package work.constraints;

import android.content.Context;

import executor.TaskExecutor;

import model.WorkSpec;

import trackers.Trackers;

/**
 * Tracks [Constraints.requiresCharging].
 */
public final class BatteryChargingController extends ConstraintController {

    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).batteryChargingTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging;
    }

    @Override
    public final boolean isConstrained(Object value) {
        // The tracker value is a Boolean where true means charging, so true leaves the constraint
        // met and false blocks it.
        return !(Boolean) value;
    }
}
