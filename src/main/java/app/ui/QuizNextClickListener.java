/*
 * Advances the quiz on click: dismisses the result dialog, restarts the countdown, then shows
 * either the final result or the question at currentIndex.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.dorratia.countrycapital.activity.QuizActivity;

public class QuizNextClickListener implements View.OnClickListener {

    public final QuizActivity activity;
    public final ImageView button;

    public QuizNextClickListener(QuizActivity quizActivity, ImageView imageView) {

        this.activity = quizActivity;
        this.button = imageView;
    }

    public void onClick(View view) {
        this.button.startAnimation(this.activity.clickAnimation);
        this.activity.playSound("click.mp3");
        this.activity.resultDialog.dismiss();
        this.activity.questionTimer.cancel();
        this.activity.startCountdown();
        // currentIndex is not advanced here, so it must already point at the next question; equal
        // to totalQuestions, e.g. 10 of 10, means the quiz is over.
        if (this.activity.currentIndex == this.activity.totalQuestions) {
            this.activity.showResultDialog();
        } else {
            this.activity.resetQuestionViews();
            this.activity.showQuestion(this.activity.currentIndex);
        }
    }
}
