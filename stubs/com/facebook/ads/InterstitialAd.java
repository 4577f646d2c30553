package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's interstitial (ad service, plain): showing it reports it
 * displayed, then dismissed.
 */
public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
    }

    public boolean isAdInvalidated() {
        return false;
    }

    @Override
    void play() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
