package com.dorratia.countrycapital;

import android.app.Activity;
import android.app.Dialog;

import com.dorratia.countrycapital.activity.LogoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: launches the app from its launcher under Robolectric, lets the
 * 2.2 s splash pass and prints the screen that shows then, with its buttons' words.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        LogoActivity logo = AppHost.launch(LogoActivity.class, null);
        print(logo);
        AppHost.pass(2200);
        Activity screen = AppHost.follow(logo);
        print(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog on top: " + AppHost.words(dialog.getWindow().getDecorView()));
        }
    }

    private static void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "")
                + ": " + AppHost.words(activity.getWindow().getDecorView()));
    }
}
