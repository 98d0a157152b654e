/*
 * Sets the text-to-speech language once the engine finishes initializing. On an ERROR status the
 * language is left unchanged.
 */
package app.ui;

import android.speech.tts.TextToSpeech;

import com.dorratia.countrycapital.activity.CountrydetailActivity;

import java.util.Locale;

public class CountrydetailTtsInitListener implements TextToSpeech.OnInitListener {
    public final CountrydetailActivity activity;

    public CountrydetailTtsInitListener(CountrydetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.ERROR) {
            this.activity.textToSpeech.setLanguage(new Locale("eng", "IN"));
        }
    }
}
