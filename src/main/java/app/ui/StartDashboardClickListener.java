/*
 * Opens DashboardActivity from the start screen on click, after clearing animations, sliding the
 * dashboard button and playing the click sound.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dorratia.countrycapital.activity.DashboardActivity;
import com.dorratia.countrycapital.activity.StartActivity;

public class StartDashboardClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartDashboardClickListener(StartActivity startActivity) {

        this.activity = startActivity;
    }

    public void onClick(View view) {
        this.activity.clearStartAnimations();
        this.activity.dashboardButton.startAnimation(this.activity.slideAnimation);
        this.activity.playSound("click.mp3");
        // The start activity is not finished, so back returns to it.
        this.activity.startActivity(new Intent(this.activity, DashboardActivity.class));
    }
}
