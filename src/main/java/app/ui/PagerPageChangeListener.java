/*
 * Copies each newly selected page index into the activity's shared position, so the next, previous
 * and speak buttons act on the page a swipe left visible; scroll events are ignored.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.dorratia.countrycapital.activity.PagerActivity;

public class PagerPageChangeListener extends ViewPager2.OnPageChangeCallback {


    public final PagerActivity activity;

    public PagerPageChangeListener(PagerActivity pagerActivity) {

        this.activity = pagerActivity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.position = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
