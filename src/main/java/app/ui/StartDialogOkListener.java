/*
 * Plays the click sound and then dismisses the start screen's current dialog.
 */
package app.ui;

import android.view.View;

import com.dorratia.countrycapital.activity.StartActivity;

public class StartDialogOkListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartDialogOkListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.playSound("click.mp3");
        this.activity.dialog.dismiss();
    }
}
