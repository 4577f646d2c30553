package com.facebook.ads;

/** Stand-in for Audience Network's interstitial callbacks (ad service, plain). */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
