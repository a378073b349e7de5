/*
 * Callbacks a reward video plugin makes across its request, show, reward and close steps. Each
 * names the plugin, and the failures add an error code and message.
 */
package com.jc.gameAdapter.callbacknotify;

import com.jc.gameAdapter.plugins.ChannelPluginRewardVideoAdapter;

/**
 * What a channel's reward video plugin reports.
 */
public interface ChannelRewardVideoNotifyListener {

    void sendChannelRequestSuccess(ChannelPluginRewardVideoAdapter pPlugin);

    void sendChannelRequestFailure(ChannelPluginRewardVideoAdapter pPlugin, String errorCode, String errorMessage);

    void sendChannelShowSuccess(ChannelPluginRewardVideoAdapter pPlugin);

    void sendChannelShowFailure(ChannelPluginRewardVideoAdapter pPlugin, String errorCode, String errorMessage);

    /**
     * ChannelNotifier passes isRewardValid unchanged to the game's onChannelRewarded.
     */
    void sendChannelRewarded(ChannelPluginRewardVideoAdapter pPlugin, boolean isRewardValid);

    /**
     * As with interstitials, the game hears of the close but not of isClosed.
     */
    void sendChannelClosed(ChannelPluginRewardVideoAdapter pPlugin, boolean isClosed);
}
