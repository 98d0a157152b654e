/*
 * Opens ReportActivity from the start screen, after clearing animations, sliding the report button
 * and playing the click sound.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dorratia.countrycapital.activity.ReportActivity;
import com.dorratia.countrycapital.activity.StartActivity;

public class StartReportClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartReportClickListener(StartActivity startActivity) {

        this.activity = startActivity;
    }

    public void onClick(View view) {
        this.activity.clearStartAnimations();
        this.activity.reportButton.startAnimation(this.activity.slideAnimation);
        this.activity.playSound("click.mp3");
        // The start activity is not finished, so back returns to it.
        this.activity.startActivity(new Intent(this.activity, ReportActivity.class));
    }
}
