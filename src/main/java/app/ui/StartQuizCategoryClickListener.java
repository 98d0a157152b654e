/*
 * Opens QuizcategoryActivity from the start screen, after clearing animations, sliding the quiz
 * button and playing the click sound.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dorratia.countrycapital.activity.QuizcategoryActivity;
import com.dorratia.countrycapital.activity.StartActivity;

public class StartQuizCategoryClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartQuizCategoryClickListener(StartActivity startActivity) {

        this.activity = startActivity;
    }

    public void onClick(View view) {
        this.activity.clearStartAnimations();
        this.activity.quizButton.startAnimation(this.activity.slideAnimation);
        this.activity.playSound("click.mp3");
        // The start activity stays on the back stack, since it is not finished here.
        this.activity.startActivity(new Intent(this.activity, QuizcategoryActivity.class));
    }
}
