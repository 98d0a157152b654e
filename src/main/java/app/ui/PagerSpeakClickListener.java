/*
 * Speaks the country and capital at the shared position through the activity's TextToSpeech
 * engine.
 */
package app.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.dorratia.countrycapital.activity.PagerActivity;

public class PagerSpeakClickListener implements View.OnClickListener {

    public final PagerActivity activity;

    public PagerSpeakClickListener(PagerActivity pagerActivity) {

        this.activity = pagerActivity;
    }

    public void onClick(View view) {
        this.activity.clearAnimations();
        this.activity.speakButton.startAnimation(this.activity.slideAnimation);
        this.activity.playSound("click.mp3");
        // QUEUE_FLUSH drops any speech still queued, so quick taps restart rather than stack; with
        // an empty list get throws IndexOutOfBoundsException.
        this.activity.textToSpeech.speak("The capital of " + this.activity.countries.get(this.activity.position).name + " is " + this.activity.countries.get(this.activity.position).capital, TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
