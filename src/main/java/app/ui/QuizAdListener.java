/*
 * Takes the interstitial ad callbacks for the quiz screen; each body is empty, so load, error,
 * click, impression, display and dismiss events have no effect.
 */
package app.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dorratia.countrycapital.activity.QuizActivity;

public class QuizAdListener implements InterstitialAdListener {

    /**
     * The activity argument is accepted but not stored.
     */
    public QuizAdListener(QuizActivity activity) {

    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
