/*
 * Base class that links one constraint tracker to a set of work specs and reports to a listener
 * whether that constraint is met. replace picks the specs that declare the constraint and
 * registers this controller with the tracker, or unregisters it when none match. The tracker
 * pushes each state into onConstraintChanged, which stores it and calls notifyListener.
 * notifyListener uses the subclass's isConstrained to report the matching ids as met or not met.
 */
package work.constraints;

import java.util.ArrayList;
import java.util.Collection;

import model.WorkSpec;

import trackers.ConstraintTracker;

import tracking.ConstraintStateListener;
import tracking.ConstraintsCallback;
import tracking.ConstraintsMonitor;

import work.Logger;

/**
 * Represents a controller for a constraint tracked by a tracker.
 */
public abstract class ConstraintController<T> implements ConstraintStateListener<T> {

    /**
     * Ids from the last replace call whose specs declare this constraint. While the list is empty
     * the controller is detached from the tracker and reports nothing.
     */
    public final ArrayList matchingWorkSpecIds = new ArrayList<>();
    public ConstraintListener listener;
    /**
     * Last state received from the tracker; null until the first report, which notifyListener
     * treats as not met.
     */
    public T value;
    public final ConstraintTracker<T> tracker;
    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);
    public abstract boolean isConstrained(T t);

    /**
     * Example: given specs A, which requires charging, and B, which does not, the charging
     * controller keeps [A.id] and attaches to its tracker. Given an empty collection, it detaches.
     */
    public final void replace(Collection<WorkSpec> workSpecs) {
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this); // stop tracking since we don't need more of listener's data
        } else {
            // start tracking; the first listener reads the initial state and starts the tracker
            ConstraintTracker<T> currentTracker = tracker;
            synchronized (currentTracker.lock) {
                // add returns false when this controller is already registered. A repeated replace
                // then neither rereads the state nor restarts tracking.
                if (currentTracker.listeners.add(this)) {
                    // Only the first listener reads the initial state and starts the tracker;
                    // later listeners reuse currentState.
                    if (currentTracker.listeners.size() == 1) {
                        currentTracker.currentState = currentTracker.readInitialState();
                        Logger.get().log(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s", currentTracker.getClass().getSimpleName(), currentTracker.currentState));
                        currentTracker.startTracking();
                    }
                    onConstraintChanged(currentTracker.currentState);
                }
            }
        }
        // Reports the stored value against the new id list even when registration was skipped.
        // After a fresh registration this repeats the report just made by onConstraintChanged.
        notifyListener(listener, value);
    }

    @Override
    public final void onConstraintChanged(T newValue) {
        this.value = newValue;
        notifyListener(this.listener, this.value);
    }

    public final void notifyListener(ConstraintListener listener, T value) {
        if (matchingWorkSpecIds.isEmpty() || listener == null) {
            return;
        }

        // No value yet or a value that does not satisfy the constraint: report it as not met.
        if (value == null || isConstrained(value)) {
            // The listener must be a ConstraintsMonitor. The not-met call runs under its lock and
            // is skipped when its callback is null, while the met path goes through
            // onConstraintMet.
            synchronized (((ConstraintsMonitor) listener).lock) {
                ConstraintsCallback n = ((ConstraintsMonitor) listener).callback;
                if (n != null) {
                    n.onAllConstraintsNotMet(matchingWorkSpecIds);
                }
            }

        } else {
            ((ConstraintsMonitor) listener).onConstraintMet(matchingWorkSpecIds);
        }
    }

    public interface ConstraintListener {
    }
}
