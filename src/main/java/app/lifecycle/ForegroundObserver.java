package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import h2.z_2;

public final class ForegroundObserver implements LifecycleEventObserver {
    public final ForegroundTracker owner;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        z_2.e(this.owner, "this$0");
        z_2.e(source, "<anonymous parameter 0>");
        z_2.e(event, "event");
        // ON_START marks the owner as in the foreground and ON_STOP clears it. Every other
        // lifecycle event leaves the flag as it was.
        if (event == Lifecycle.Event.ON_START) {
            this.owner.inForeground = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.owner.inForeground = false;
        }
    }

    public ForegroundObserver(ForegroundTracker foregroundTracker) {
        this.owner = foregroundTracker;
    }
}
