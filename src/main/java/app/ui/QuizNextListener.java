/*
 * Runs the click animation on the back button, then hands control to the activity's exitQuiz.
 */
package app.ui;

import android.view.View;

import com.dorratia.countrycapital.activity.QuizActivity;

public class QuizNextListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizNextListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.backButton.startAnimation(activity.clickAnimation);
        activity.exitQuiz();
    }
}
