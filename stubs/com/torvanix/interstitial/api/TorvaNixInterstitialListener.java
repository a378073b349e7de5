// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt).
package com.torvanix.interstitial.api;

import com.torvanix.api.AdError;

public interface TorvaNixInterstitialListener {

    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError error);

    void onInterstitialAdClicked();

    void onInterstitialAdShow();

    void onInterstitialAdClose();

    void onInterstitialAdVideoStart();

    void onInterstitialAdVideoEnd();

    void onInterstitialAdVideoError(AdError error);
}
