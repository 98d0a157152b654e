package app.ui;

import android.view.View;

import com.dorratia.countrycapital.activity.PagerActivity;

public class PagerButtonClickListener implements View.OnClickListener {

    public final PagerActivity activity;

    public PagerButtonClickListener(PagerActivity pagerActivity) {

        this.activity = pagerActivity;
    }

    /**
     * Animates the back button, then leaves the screen as the back press does.
     */
    public void onClick(View view) {
        this.activity.clearAnimations();
        this.activity.backButton.startAnimation(this.activity.slideAnimation);
        this.activity.onBackPressed();
    }
}
