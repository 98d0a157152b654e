/*
 * Stops any animation on the speak button, starts the slide animation on the back button, and then
 * closes the screen through finishWithAd.
 */
package app.ui;

import android.view.View;

import com.dorratia.countrycapital.activity.CountrydetailActivity;

public class CountrydetailBackListener implements View.OnClickListener {
    public final CountrydetailActivity activity;

    public CountrydetailBackListener(CountrydetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.speakButton.clearAnimation();
        this.activity.backButton.startAnimation(this.activity.slideAnimation);
        this.activity.finishWithAd();
    }
}
