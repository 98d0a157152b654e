/*
 * Stand-in for the Facebook Audience Network ad SDK (an ad service, not rebuilt here): nothing is
 * ever loaded or shown, isAdLoaded() is always false and AdView is a plain empty View.
 */
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
