package app.ui;

import android.speech.tts.TextToSpeech;

import com.dorratia.countrycapital.activity.PagerActivity;

import java.util.Locale;

public class PagerTtsInitListener implements TextToSpeech.OnInitListener {

    public final PagerActivity activity;

    public PagerTtsInitListener(PagerActivity pagerActivity) {

        this.activity = pagerActivity;
    }

    /**
     * Sets the language only when the status is not ERROR. Otherwise the engine keeps
     * its default.
     */
    public void onInit(int status) {
        if (status != TextToSpeech.ERROR) {
            this.activity.textToSpeech.setLanguage(new Locale("eng", "IN"));
        }
    }
}
