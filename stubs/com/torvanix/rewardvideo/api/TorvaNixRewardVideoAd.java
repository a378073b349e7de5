// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt): a load is ready at once, and a
// show is watched to its end and closed at once.
package com.torvanix.rewardvideo.api;

import android.content.Context;

import com.torvanix.api.TorvaNixMediationSetting;

public class TorvaNixRewardVideoAd {

    private TorvaNixRewardVideoListener listener;
    private boolean ready;

    public TorvaNixRewardVideoAd(Context context, String unitId) {
    }

    public void setUserData(String userId, String customData) {
    }

    public void addSetting(int networkFirmId, TorvaNixMediationSetting setting) {
    }

    public void setAdListener(TorvaNixRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show() {
        ready = false;
        listener.onRewardedVideoAdPlayStart();
        listener.onRewardedVideoAdPlayEnd();
        listener.onRewardedVideoAdClosed(true);
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
