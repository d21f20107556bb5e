/*
 * Reports work specs that require storage not to be low as unmet while the shared storage tracker
 * reports false.
 */
package work.constraints;

import android.content.Context;

import executor.TaskExecutor;

import model.WorkSpec;

import trackers.Trackers;

/**
 * Tracks [Constraints.requiresStorageNotLow].
 */
public final class StorageNotLowController extends ConstraintController {
    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).storageNotLowTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow;
    }

    @Override
    public final boolean isConstrained(Object value) {
        // true from the tracker means storage is not low, so only false counts as constrained.
        return !(Boolean) value;
    }
}
