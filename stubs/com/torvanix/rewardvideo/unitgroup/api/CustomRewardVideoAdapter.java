// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt): what a network adapter extends.
package com.torvanix.rewardvideo.unitgroup.api;

import android.app.Activity;

import com.torvanix.api.TorvaNixMediationSetting;

import java.util.Map;

public abstract class CustomRewardVideoAdapter {

    public abstract void loadRewardVideoAd(Activity activity, Map<String, Object> serverExtras,
                                           TorvaNixMediationSetting setting, CustomRewardVideoListener listener);
}
