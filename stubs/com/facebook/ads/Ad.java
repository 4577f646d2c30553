package com.facebook.ads;

/** Stand-in for Audience Network's ad type (ad service, plain). */
public interface Ad {
}
