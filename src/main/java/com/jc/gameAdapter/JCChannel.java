/*
 * Fixed set of channels, each tied to the lowercase name that the settings' "channel" key and
 * per-channel sections both use.
 */
package com.jc.gameAdapter;

/**
 * The ad channels that can be started, by the name the settings use for them.
 */
public enum JCChannel {

    CHANNEL_TORVANIX("torvanix"),
    CHANNEL_BAIDU("baidu");

    private final String channelName;

    JCChannel(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }
}
