/*
 * Tracks whether the app is in the foreground by setting the tracker's inForeground flag to true
 * on a lifecycle start event and false on a stop event; other events leave the flag unchanged.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ForegroundObserver implements LifecycleEventObserver {
    public final ForegroundTracker owner;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(source, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(event, "event");
        if (event == Lifecycle.Event.ON_START) {
            this.owner.inForeground = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.owner.inForeground = false;
        }
    }

    /**
     * The tracker receives updates only after this observer is added to a lifecycle.
     */
    public ForegroundObserver(ForegroundTracker foregroundTracker) {
        this.owner = foregroundTracker;
    }
}
