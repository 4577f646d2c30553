package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's rewarded video (ad service, plain): showing it plays the video
 * to its end: completed, then closed.
 */
public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
    }

    @Override
    void play() {
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
