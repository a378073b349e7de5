/*
 * Callbacks a banner plugin makes when a show attempt ends; each passes the plugin itself, and a
 * failure adds an error code and message.
 */
package com.jc.gameAdapter.callbacknotify;

import com.jc.gameAdapter.plugins.ChannelPluginBannerAdapter;

/**
 * What a channel's banner plugin reports.
 */
public interface ChannelBannerNotifyListener {

    void sendChannelShowBannerSuccess(ChannelPluginBannerAdapter pPlugin);

    void sendChannelShowBannerFailure(ChannelPluginBannerAdapter pPlugin, String errorCode, String errorMessage);
}
