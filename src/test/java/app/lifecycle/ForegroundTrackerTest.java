/*
 * Checks that ForegroundTracker follows start and stop only: resume and pause leave the flag set.
 */
package app.lifecycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForegroundTrackerTest {
    @Test
    public void followsStartAndStopOnly() {
        ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class).create();
        // The tracker is made after create, so the flag begins false.
        ForegroundTracker tracker = new ForegroundTracker(activity.get());
        assertFalse(tracker.inForeground);
        activity.start().resume().pause();
        assertTrue(tracker.inForeground);
        activity.stop();
        assertFalse(tracker.inForeground);
        // Starting again after stop sets the flag back to true.
        activity.start();
        assertTrue(tracker.inForeground);
    }
}
