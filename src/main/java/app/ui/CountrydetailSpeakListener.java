/*
 * Stops the back button's animation, animates the speak button, plays the click sound, and reads
 * the shown country's name aloud.
 */
package app.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.dorratia.countrycapital.activity.CountrydetailActivity;

public class CountrydetailSpeakListener implements View.OnClickListener {
    public final CountrydetailActivity activity;

    public CountrydetailSpeakListener(CountrydetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.backButton.clearAnimation();
        this.activity.speakButton.startAnimation(this.activity.slideAnimation);
        this.activity.playSound("click.mp3");
        // QUEUE_FLUSH drops anything still queued or speaking, so repeated taps restart the name
        // instead of stacking up.
        this.activity.textToSpeech.speak(this.activity.country.name, TextToSpeech.QUEUE_FLUSH, null);
    }
}
