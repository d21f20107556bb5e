/*
 * Abstract base for a pattern-lock listener that stores only its PatternLockActivity1. Subclasses
 * implement the callbacks and reach that screen through the public field.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

/**
 * PatternLockActivity1's listener while a new pattern is drawn twice. PatternSaveCallback reads
 * the activity from it.
 */
public abstract class PatternSaveListener implements PatternLockViewListener {
    public final PatternLockActivity1 activity;

    public PatternSaveListener(PatternLockActivity1 activity) {
        this.activity = activity;
    }
}
