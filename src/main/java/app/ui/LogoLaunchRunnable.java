/*
 * Starts StartActivity and finishes the logo screen, so Back from the start screen does not return
 * to the logo.
 */
package app.ui;

import android.content.Intent;

import com.dorratia.countrycapital.activity.LogoActivity;
import com.dorratia.countrycapital.activity.StartActivity;

public class LogoLaunchRunnable implements Runnable {
    public final LogoActivity activity;

    public LogoLaunchRunnable(LogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
            final Intent i = new Intent(activity.getBaseContext(), StartActivity.class);
            activity.startActivity(i);
            activity.finish();
    }
}
