/*
 * Holds the channel being run and the plugins it registered, one slot per ad kind. A channel fills
 * the slots through Builder and then calls builder. That call publishes the object as the static
 * current instance and starts the SDK plugin's init with ChannelNotifier as its callback.
 * JCSDKProxy and ChannelNotifier read the plugins back through getInstance and the getters, so any
 * slot left unset reads as null there.
 */
package com.jc.jinchanlib;

import android.app.Activity;

import com.jc.gameAdapter.JCChannel;
import com.jc.gameAdapter.plugins.ChannelPluginBannerAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginInterAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginRewardVideoAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginSDKAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginSplashAdapter;
import com.jc.jinchanlib.common.CommonLogUtil;

/**
 * The started channel and its plugins. A channel registers them through the Builder; the last
 * channel built is the one that JCSDKProxy talks to.
 */
public class JCSDK {

    private static final String LOGGER_TAG = JCSDK.class.getSimpleName();
    /**
     * Written only by Builder.builder; a later build replaces the earlier channel for every
     * reader.
     */
    private static JCSDK sCurrent;

    private final JCChannel mChannel;
    /**
     * Plugin slots stay null unless the matching Builder method set them, and every reader checks
     * for null before use.
     */
    private ChannelPluginSDKAdapter mSDKAdapter;
    private ChannelPluginBannerAdapter mBannerAdapter;
    private ChannelPluginInterAdapter mInterAdapter;
    private ChannelPluginRewardVideoAdapter mRewardVideoAdapter;
    private ChannelPluginSplashAdapter mSplashAdapter;

    private JCSDK(JCChannel channel) {
        mChannel = channel;
    }

    /**
     * The channel built last, or null before any channel is built.
     */
    public static JCSDK getInstance() {
        return sCurrent;
    }

    public JCChannel getChannel() {
        return mChannel;
    }

    public ChannelPluginSDKAdapter getSDKAdapter() {
        return mSDKAdapter;
    }

    public ChannelPluginBannerAdapter getBannerAdapter() {
        return mBannerAdapter;
    }

    public ChannelPluginInterAdapter getInterAdapter() {
        return mInterAdapter;
    }

    public ChannelPluginRewardVideoAdapter getRewardVideoAdapter() {
        return mRewardVideoAdapter;
    }

    public ChannelPluginSplashAdapter getSplashAdapter() {
        return mSplashAdapter;
    }

    public static class Builder {

        private final JCSDK mSDK;

        public Builder(Activity pActivity, JCChannel pChannel) {
            mSDK = new JCSDK(pChannel);
        }

        /**
         * Each add method overwrites its slot, so calling one twice keeps the second adapter, and
         * it returns the builder for chaining.
         */
        public Builder addPluginSDKAdapter(ChannelPluginSDKAdapter pAdapter) {
            mSDK.mSDKAdapter = pAdapter;
            return this;
        }

        public Builder addPluginBannerAdapter(ChannelPluginBannerAdapter pAdapter) {
            mSDK.mBannerAdapter = pAdapter;
            return this;
        }

        public Builder addPluginInterAdapter(ChannelPluginInterAdapter pAdapter) {
            mSDK.mInterAdapter = pAdapter;
            return this;
        }

        public Builder addPluginRewardVideoAdapter(ChannelPluginRewardVideoAdapter pAdapter) {
            mSDK.mRewardVideoAdapter = pAdapter;
            return this;
        }

        public Builder addPluginSplashAdapter(ChannelPluginSplashAdapter pAdapter) {
            mSDK.mSplashAdapter = pAdapter;
            return this;
        }

        /**
         * Makes this channel the current one and starts its SDK plugin's init, whose result goes
         * to the ChannelNotifier.
         */
        public void builder() {
            // Published before init starts, so when the SDK plugin reports success, even from
            // inside startInitChannelSDK, ChannelNotifier finds this channel's splash plugin.
            sCurrent = mSDK;
            String channelName = mSDK.mChannel.getChannelName();
            CommonLogUtil.i(LOGGER_TAG, "channel [" + channelName + "] registered");
            // Without an SDK plugin the channel still becomes current, but no init runs and no
            // init result reaches the game from here.
            if (mSDK.mSDKAdapter != null) {
                mSDK.mSDKAdapter.startInitChannelSDK(channelName, ChannelNotifier.getInstance());
            }
        }
    }
}
