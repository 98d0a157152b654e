package com.dorratia.countrycapital;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's screens under Robolectric the way the system would: an intent that a screen
 * starts is handed to a new activity of its class, and the main looper is run while the app's
 * background work finishes.
 */
public final class AppHost {
    private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    private AppHost() {
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // The device's decoder: every asset sound lasts 100 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Takes the activity through pause, stop and destroy, as the system does when it goes. */
    public static void destroy(Activity activity) {
        controllers.get(activity).pause().stop().destroy();
    }

    /** The intent that the activity started last, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the activity that the given activity started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent intent = started(from);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The words of every visible text under the view, in layout order. */
    public static List<String> words(View view) {
        List<String> words = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return words;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            words.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                words.addAll(words(group.getChildAt(i)));
            }
        }
        return words;
    }
}
