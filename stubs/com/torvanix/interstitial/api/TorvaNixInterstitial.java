// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt): a load is ready at once, and a
// show is watched and closed at once.
package com.torvanix.interstitial.api;

import android.content.Context;

public class TorvaNixInterstitial {

    private TorvaNixInterstitialListener listener;
    private boolean ready;

    public TorvaNixInterstitial(Context context, String unitId) {
    }

    public void setAdListener(TorvaNixInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        listener.onInterstitialAdLoaded();
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show() {
        ready = false;
        listener.onInterstitialAdShow();
        listener.onInterstitialAdClose();
    }

    public void onDestory() {
        ready = false;
        listener = null;
    }
}
