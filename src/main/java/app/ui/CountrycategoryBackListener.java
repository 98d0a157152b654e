/*
 * On a click, starts the activity's slide animation on its back button, then leaves through
 * finishWithAd.
 */
package app.ui;

import android.view.View;

import com.dorratia.countrycapital.activity.CountrycategoryActivity;

public class CountrycategoryBackListener implements View.OnClickListener {
    public final CountrycategoryActivity activity;

    public CountrycategoryBackListener(CountrycategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backButton.startAnimation(activity.slideAnimation);
        activity.finishWithAd();
    }
}
