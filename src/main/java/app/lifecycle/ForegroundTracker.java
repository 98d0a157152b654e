package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * Tells whether the lifecycle it was made with is started: a ForegroundObserver on that lifecycle
 * keeps inForeground in step with its ON_START and ON_STOP events.
 */
public class ForegroundTracker {
    public boolean inForeground;

    public ForegroundTracker(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new ForegroundObserver(this));
    }
}
