/*
 * Wraps the parsed settings JSON and answers string lookups by channel name, section and key.
 * Every lookup goes through getParam, which uses the opt calls so that an absent value never
 * throws.
 */
package com.jc.jinchanlib.control;

import android.content.Context;

import com.jc.gameAdapter.JCChannel;

import org.json.JSONObject;

/**
 * The ad settings: each channel's params under the channel's name, in the sections "init",
 * "banner", "inter" and "video". A missing channel, section or key reads as "".
 */
public class AdConfig {

    /**
     * Package-private so that AssetsCommonHelper can read the top-level "channel" key; it is never
     * null, because readSettings returns an empty object on failure.
     */
    final JSONObject mSettings;

    public AdConfig(Context context) {
        mSettings = AssetsCommonHelper.readSettings(context);
    }

    public String getChannelInitParams(JCChannel pChannel, String key) {
        return getParam(pChannel.getChannelName(), "init", key);
    }

    public String getChannelBannerParams(JCChannel pChannel, String key) {
        return getParam(pChannel.getChannelName(), "banner", key);
    }

    /**
     * Unlike its siblings, this takes the channel name as a string, so callers pass getChannelName
     * themselves.
     */
    public String getChannelInterParams(String channelName, String key) {
        return getParam(channelName, "inter", key);
    }

    public String getChannelVideoParams(JCChannel pChannel, String key) {
        return getParam(pChannel.getChannelName(), "video", key);
    }

    /**
     * The channel's whole params as JSON text, or "" when the settings have none.
     */
    public String getChannelParamJson(JCChannel pChannel) {
        JSONObject channel = mSettings.optJSONObject(pChannel.getChannelName());
        return channel == null ? "" : channel.toString();
    }

    private String getParam(String channelName, String section, String key) {
        JSONObject channel = mSettings.optJSONObject(channelName);
        // Example: a lookup in section "banner" for a channel whose object holds only "init" stops
        // here with params null; a non-object value under the channel name is treated as absent
        // too.
        JSONObject params = channel == null ? null : channel.optJSONObject(section);
        return params == null ? "" : params.optString(key);
    }
}
