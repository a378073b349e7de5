// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt).
package com.torvanix.rewardvideo.unitgroup.api;

import com.torvanix.api.AdError;

public interface CustomRewardVideoListener {

    void onRewardedVideoAdFailed(CustomRewardVideoAdapter adapter, AdError error);
}
