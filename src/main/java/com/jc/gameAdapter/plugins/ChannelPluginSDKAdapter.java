/*
 * SDK plugin contract: JCSDK.Builder.builder calls startInitChannelSDK with the channel name and
 * the ChannelNotifier, and JCSDKProxy.exitGame hands the game's exit to channelExitGame.
 */
package com.jc.gameAdapter.plugins;

import com.jc.gameAdapter.callbacknotify.ChannelSDKNotifyInterface;

/**
 * A channel's SDK plugin: starts the channel's SDK and handles the game's exit.
 */
public interface ChannelPluginSDKAdapter {

    String getChannelName();

    String getChannelVersion();

    void startInitChannelSDK(String pParams, ChannelSDKNotifyInterface pChannelSDKNotifyInterface);

    void channelExitGame();

    boolean isWork();
}
