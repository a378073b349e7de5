/*
 * Init result of a channel's SDK plugin: a success names the plugin, while a failure carries only
 * an error code and message.
 */
package com.jc.gameAdapter.callbacknotify;

import com.jc.gameAdapter.plugins.ChannelPluginSDKAdapter;

/**
 * What a channel's SDK plugin reports of its init.
 */
public interface ChannelSDKNotifyInterface {

    void sendChannelSDKInitSuccessCallback(ChannelPluginSDKAdapter pPlugin);

    void sendChannelSDKInitFailureCallback(String errorCode, String errorMessage);
}
