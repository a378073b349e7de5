/*
 * Interstitial plugin contract: JCSDKProxy calls requestInterAd with the channel name as pParams
 * and uses the plugin only while isWork returns true.
 */
package com.jc.gameAdapter.plugins;

import com.jc.gameAdapter.callbacknotify.ChannelInterNotifyAdListener;

/**
 * A channel's interstitial plugin.
 */
public interface ChannelPluginInterAdapter {

    void requestInterAd(String pParams, ChannelInterNotifyAdListener pChannelInterNotifyAdListener);

    boolean isInterAdReady();

    void showInterAd();

    boolean isWork();
}
