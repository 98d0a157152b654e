/*
 * Stops the back button's animation, animates the quiz button, plays the click sound, and opens
 * QuizcategoryActivity. The report screen stays open beneath it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dorratia.countrycapital.activity.QuizcategoryActivity;
import com.dorratia.countrycapital.activity.ReportActivity;

public class ReportQuizcategoryListener implements View.OnClickListener {
    public final ReportActivity activity;

    public ReportQuizcategoryListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.backButton.clearAnimation();
        this.activity.quizButton.startAnimation(this.activity.clickAnimation);
        this.activity.playSound("click.mp3");

        final Intent i = new Intent(this.activity, QuizcategoryActivity.class);
        this.activity.startActivity(i);
    }
}
