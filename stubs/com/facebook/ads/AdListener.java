package com.facebook.ads;

/** Stand-in for Audience Network's common ad callbacks (ad service, plain). */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
