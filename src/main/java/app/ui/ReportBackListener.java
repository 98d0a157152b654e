/*
 * Stops the quiz button's animation, animates the back button, and then closes the report screen
 * through finishWithAd.
 */
package app.ui;

import android.view.View;

import com.dorratia.countrycapital.activity.ReportActivity;

public class ReportBackListener implements View.OnClickListener {
    public final ReportActivity activity;

    public ReportBackListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.quizButton.clearAnimation();
        this.activity.backButton.startAnimation(this.activity.clickAnimation);
        this.activity.finishWithAd();
    }
}
