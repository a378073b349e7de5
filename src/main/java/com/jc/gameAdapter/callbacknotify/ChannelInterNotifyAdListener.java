/*
 * Callbacks an interstitial plugin makes across its request, show and close steps. Each names the
 * plugin, and the failures add an error code and message.
 */
package com.jc.gameAdapter.callbacknotify;

import com.jc.gameAdapter.plugins.ChannelPluginInterAdapter;

/**
 * What a channel's interstitial plugin reports.
 */
public interface ChannelInterNotifyAdListener {

    void sendChannelRequestSuccess(ChannelPluginInterAdapter pPlugin);

    void sendChannelRequestFailure(ChannelPluginInterAdapter pPlugin, String errorCode, String errorMessage);

    void sendChannelShowSuccess(ChannelPluginInterAdapter pPlugin);

    void sendChannelShowFailure(ChannelPluginInterAdapter pPlugin, String errorCode, String errorMessage);

    /**
     * ChannelNotifier passes the close on to the game without the isClosed flag.
     */
    void sendChannelClosed(ChannelPluginInterAdapter pPlugin, boolean isClosed);
}
