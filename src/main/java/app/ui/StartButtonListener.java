package app.ui;

import android.view.View;

import com.dorratia.countrycapital.activity.StartActivity;

public class StartButtonListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartButtonListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Plays the click sound and animates the cancel button, then dismisses the dialog.
        this.activity.playSound("click.mp3");
        this.activity.cancelButton.startAnimation(activity.clickAnimation);
        this.activity.dialog.dismiss();
    }
}
