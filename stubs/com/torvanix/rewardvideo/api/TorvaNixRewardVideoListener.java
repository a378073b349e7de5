// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt).
package com.torvanix.rewardvideo.api;

import com.torvanix.api.AdError;

public interface TorvaNixRewardVideoListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(AdError error);

    void onRewardedVideoAdPlayStart();

    void onRewardedVideoAdPlayEnd();

    void onRewardedVideoAdPlayFailed(AdError error);

    void onRewardedVideoAdClosed(boolean isRewarded);

    void onRewardedVideoAdPlayClicked();
}
