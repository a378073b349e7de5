/*
 * Banner plugin contract: JCSDKProxy checks isWork first, then calls showBanner with the channel
 * name as pParams.
 */
package com.jc.gameAdapter.plugins;

import com.jc.gameAdapter.callbacknotify.ChannelBannerNotifyListener;

/**
 * A channel's banner plugin.
 */
public interface ChannelPluginBannerAdapter {

    void showBanner(String pParams, ChannelBannerNotifyListener pChannelBannerNotifyListener);

    boolean isWork();
}
