/*
 * Steps the shared pager position back one page on click, after a sound and slide animation.
 */
package app.ui;

import android.view.View;

import com.dorratia.countrycapital.activity.PagerActivity;

public class PagerPreviousClickListener implements View.OnClickListener {

    public final PagerActivity activity;

    public PagerPreviousClickListener(PagerActivity pagerActivity) {

        this.activity = pagerActivity;
    }

    public void onClick(View view) {
        this.activity.playSound("click.mp3");
        this.activity.clearAnimations();
        this.activity.previousButton.startAnimation(this.activity.slideAnimation);
        this.activity.position--;
        // Clamps at the first page: from 0 the decrement gives -1, which is reset to 0.
        if (this.activity.position < 0) {
            this.activity.position = 0;
        }
        this.activity.viewPager.setCurrentItem(this.activity.position);
    }
}
