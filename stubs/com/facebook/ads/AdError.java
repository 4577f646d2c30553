package com.facebook.ads;

/** Stand-in for Audience Network's ad error (ad service, plain); the stand-in ads never fail. */
public class AdError {
    private AdError() {
    }
}
