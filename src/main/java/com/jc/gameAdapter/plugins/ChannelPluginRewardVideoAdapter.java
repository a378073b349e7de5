/*
 * Reward video plugin contract: JCSDKProxy calls requestVideo with the channel name as pParams,
 * queries isVideoReady, and skips the plugin while isWork is false.
 */
package com.jc.gameAdapter.plugins;

import com.jc.gameAdapter.callbacknotify.ChannelRewardVideoNotifyListener;

/**
 * A channel's reward video plugin.
 */
public interface ChannelPluginRewardVideoAdapter {

    void requestVideo(String pParams, ChannelRewardVideoNotifyListener pChannelRewardVideoNotifyListener);

    boolean isVideoReady();

    void showVideo();

    boolean isWork();
}
