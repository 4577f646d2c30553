package com.facebook.ads;

import android.content.Context;

/** Stand-in for Audience Network's SDK entry point (ad service, plain): nothing to set up. */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
