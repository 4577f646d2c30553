package com.facebook.ads;

/** Stand-in for Audience Network's rewarded-video callbacks (ad service, plain). */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
