/*
 * Implemented by the game and passed to JCSDKProxy.init. ChannelNotifier forwards plugin results
 * to it, and JCSDKProxy calls its failure methods with the code "-1" when no usable plugin exists.
 */
package com.jc.plugin.listeners;

/**
 * The game's listener for everything the started channel reports.
 */
public interface ProxyChannelSDKListener {

    void onChannelSDKInitSuccess();

    void onChannelSDKInitFailure(String errorCode, String errorMessage);

    void onChannelShowBannerSuccess();

    void onChannelShowBannerFailure(String errorCode, String errorMessage);

    void onChannelShowInterSuccess();

    void onChannelShowInterFailure(String errorCode, String errorMessage);

    void onChannelRequestInterSuccess();

    void onChannelRequestInterFailure(String errorCode, String errorMessage);

    void onChannelInterClosed();

    void onChannelShowVideoSuccess();

    void onChannelShowVideoFailure(String errorCode, String errorMessage);

    void onChannelRequestVideoSuccess();

    void onChannelRequestVideoFailure(String errorCode, String errorMessage);

    /**
     * Receives the plugin's reward flag unchanged from ChannelNotifier.
     */
    void onChannelRewarded(boolean isRewardValid);

    void onChannelVideoClosed();
}
