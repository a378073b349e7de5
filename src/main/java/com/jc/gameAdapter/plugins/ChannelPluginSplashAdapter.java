/*
 * Splash plugin contract: ChannelNotifier calls showSplash after a successful init, only while
 * isWork returns true, and passes the channel name.
 */
package com.jc.gameAdapter.plugins;

import com.jc.gameAdapter.callbacknotify.ChannelSplashNotifyListener;

/**
 * A channel's splash ("open") plugin, shown once the channel's SDK has started.
 */
public interface ChannelPluginSplashAdapter {

    void showSplash(String pParams, ChannelSplashNotifyListener pChannelSplashNotifyListener);

    boolean isWork();
}
