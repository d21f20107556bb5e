/*
 * Abstract base for a pattern-lock listener that only stores the PatternLockActivity2 it serves.
 * Subclasses implement the callbacks and reach the screen through the public field.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

/**
 * PatternLockActivity2's listener while the new pattern is drawn twice. PatternChangeCallback
 * reads the activity from it.
 */
public abstract class PatternChangeListener implements PatternLockViewListener {
    public final PatternLockActivity2 activity;

    public PatternChangeListener(PatternLockActivity2 activity) {
        this.activity = activity;
    }
}
