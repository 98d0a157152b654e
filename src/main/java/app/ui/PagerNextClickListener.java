/*
 * Advances the shared pager position by one page on click, after a sound and slide animation.
 */
package app.ui;

import android.view.View;

import com.dorratia.countrycapital.activity.PagerActivity;

public class PagerNextClickListener implements View.OnClickListener {

    public final PagerActivity activity;

    public PagerNextClickListener(PagerActivity pagerActivity) {

        this.activity = pagerActivity;
    }

    public void onClick(View view) {
        this.activity.playSound("click.mp3");
        this.activity.clearAnimations();
        this.activity.nextButton.startAnimation(this.activity.slideAnimation);
        this.activity.position++;
        // Clamps at the last index: with 10 countries, position 9 becomes 10 and is set back to 9;
        // an empty list gives 0.
        if (this.activity.position >= this.activity.countries.size()) {
            this.activity.position = Math.max(this.activity.countries.size() - 1, 0);
        }
        this.activity.viewPager.setCurrentItem(this.activity.position);
    }
}
