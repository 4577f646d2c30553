package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for what Audience Network's full-screen ads share (ad service, plain): loading always
 * succeeds, and showing a loaded ad plays it through its listener; a shown ad is used up.
 */
abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    L listener;
    private boolean loaded;

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        handler.post(this::play);
        return true;
    }

    /** Tells the listener what the user saw, from start to end. */
    abstract void play();

    public void destroy() {
        loaded = false;
        handler.removeCallbacksAndMessages(null);
    }
}
