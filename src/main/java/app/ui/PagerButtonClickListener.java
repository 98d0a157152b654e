package app.ui;

import android.view.View;

import com.dorratia.countrycapital.activity.PagerActivity;

public class PagerButtonClickListener implements View.OnClickListener {

    public final PagerActivity activity;

    public PagerButtonClickListener(PagerActivity pagerActivity) {

        this.activity = pagerActivity;
    }

    /**
     * Only plays the sound and animates the back button. It changes no page or activity state.
     */
    public void onClick(View view) {
        this.activity.playSound("click.mp3");
        this.activity.clearAnimations();
        this.activity.backButton.startAnimation(this.activity.slideAnimation);
    }
}
