/*
 * Plays the click sound, dismisses the dialog, finishes this activity, and then finishes the
 * activities below it that share its task affinity.
 */
package app.ui;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dorratia.countrycapital.activity.StartActivity;

public class StartExitListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartExitListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.playSound("click.mp3");
        // The dialog is dismissed before finishing so no window stays attached to the closing
        // activity.
        this.activity.dialog.dismiss();
        this.activity.finish();

        ActivityCompat.finishAffinity(this.activity);
    }
}
