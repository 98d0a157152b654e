/*
 * Stand-in for the Facebook Audience Network ad SDK (an ad service, not rebuilt here): nothing is
 * ever loaded or shown, isAdLoaded() is always false and AdView is a plain empty View.
 */
package com.facebook.ads;

public interface Ad {
}
