/*
 * Outcome of a splash show; ChannelNotifier only logs these, so nothing about the splash reaches
 * the game's listener.
 */
package com.jc.gameAdapter.callbacknotify;

import com.jc.gameAdapter.plugins.ChannelPluginSplashAdapter;

/**
 * What a channel's splash plugin reports.
 */
public interface ChannelSplashNotifyListener {

    void sendChannelShowSplashSuccess(ChannelPluginSplashAdapter pPlugin);

    void sendChannelShowSplashFailure(ChannelPluginSplashAdapter pPlugin, String errorCode, String errorMessage);
}
