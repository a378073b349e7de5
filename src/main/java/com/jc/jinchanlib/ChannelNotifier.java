/*
 * Single sink for every plugin callback: each method logs where useful and forwards the event to
 * the ProxyChannelSDKListener that JCSDKProxy.init stores through setListener. The banner,
 * interstitial, video and splash interfaces share method names, so the overloads are told apart
 * only by the plugin type passed in. The init-success path also looks up the current JCSDK and,
 * when its splash plugin works, shows it with this notifier as the listener, so splash results
 * come back here. setListener has to run before any plugin reports, because every forward uses
 * mListener directly.
 */
package com.jc.jinchanlib;

import com.jc.gameAdapter.callbacknotify.ChannelBannerNotifyListener;
import com.jc.gameAdapter.callbacknotify.ChannelInterNotifyAdListener;
import com.jc.gameAdapter.callbacknotify.ChannelRewardVideoNotifyListener;
import com.jc.gameAdapter.callbacknotify.ChannelSDKNotifyInterface;
import com.jc.gameAdapter.callbacknotify.ChannelSplashNotifyListener;
import com.jc.gameAdapter.plugins.ChannelPluginBannerAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginInterAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginRewardVideoAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginSDKAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginSplashAdapter;
import com.jc.jinchanlib.common.CommonLogUtil;
import com.jc.plugin.listeners.ProxyChannelSDKListener;

/**
 * Hands every plugin report on to the game's ProxyChannelSDKListener. After a successful init it
 * shows the channel's splash, where the channel registered one that works.
 */
public class ChannelNotifier implements ChannelSDKNotifyInterface, ChannelBannerNotifyListener,
        ChannelInterNotifyAdListener, ChannelRewardVideoNotifyListener, ChannelSplashNotifyListener {

    private static final String LOGGER_TAG = ChannelNotifier.class.getSimpleName();
    /**
     * One eagerly created instance; JCSDK.Builder and JCSDKProxy both hand this same object to
     * plugins.
     */
    private static final ChannelNotifier INSTANCE = new ChannelNotifier();

    /**
     * Each setListener call replaces it, so only the latest game listener hears events.
     */
    private ProxyChannelSDKListener mListener;

    private ChannelNotifier() {
    }

    public static ChannelNotifier getInstance() {
        return INSTANCE;
    }

    public void setListener(ProxyChannelSDKListener pListener) {
        mListener = pListener;
    }

    /**
     * Logs the success and tells the game first, then tries the splash, so the game hears of init
     * success even when no splash is shown.
     */
    @Override
    public void sendChannelSDKInitSuccessCallback(ChannelPluginSDKAdapter pPlugin) {
        CommonLogUtil.i(LOGGER_TAG, "channel [" + pPlugin.getChannelName() + "] init success");
        mListener.onChannelSDKInitSuccess();

        JCSDK sdk = JCSDK.getInstance();
        // getInstance is null before any Builder.builder call, and a channel that registered no
        // splash plugin also gives null; either way no splash is attempted.
        ChannelPluginSplashAdapter splash = sdk == null ? null : sdk.getSplashAdapter();
        if (splash != null && splash.isWork()) {
            // The channel name goes to the splash plugin as its params, the same value the proxy
            // passes to the other plugins.
            splash.showSplash(sdk.getChannel().getChannelName(), this);
        }
    }

    /**
     * There is no plugin argument here, so the log and the game get only the code and the message.
     */
    @Override
    public void sendChannelSDKInitFailureCallback(String errorCode, String errorMessage) {
        CommonLogUtil.e(LOGGER_TAG, "channel init failure [" + errorCode + "]" + errorMessage);
        mListener.onChannelSDKInitFailure(errorCode, errorMessage);
    }

    /**
     * From here down, each override is a one-line forward, and the plugin argument only picks the
     * overload.
     */
    @Override
    public void sendChannelShowBannerSuccess(ChannelPluginBannerAdapter pPlugin) {
        mListener.onChannelShowBannerSuccess();
    }

    @Override
    public void sendChannelShowBannerFailure(ChannelPluginBannerAdapter pPlugin, String errorCode, String errorMessage) {
        mListener.onChannelShowBannerFailure(errorCode, errorMessage);
    }

    @Override
    public void sendChannelRequestSuccess(ChannelPluginInterAdapter pPlugin) {
        mListener.onChannelRequestInterSuccess();
    }

    @Override
    public void sendChannelRequestFailure(ChannelPluginInterAdapter pPlugin, String errorCode, String errorMessage) {
        mListener.onChannelRequestInterFailure(errorCode, errorMessage);
    }

    @Override
    public void sendChannelShowSuccess(ChannelPluginInterAdapter pPlugin) {
        mListener.onChannelShowInterSuccess();
    }

    @Override
    public void sendChannelShowFailure(ChannelPluginInterAdapter pPlugin, String errorCode, String errorMessage) {
        mListener.onChannelShowInterFailure(errorCode, errorMessage);
    }

    @Override
    public void sendChannelClosed(ChannelPluginInterAdapter pPlugin, boolean isClosed) {
        mListener.onChannelInterClosed();
    }

    @Override
    public void sendChannelRequestSuccess(ChannelPluginRewardVideoAdapter pPlugin) {
        mListener.onChannelRequestVideoSuccess();
    }

    @Override
    public void sendChannelRequestFailure(ChannelPluginRewardVideoAdapter pPlugin, String errorCode, String errorMessage) {
        mListener.onChannelRequestVideoFailure(errorCode, errorMessage);
    }

    @Override
    public void sendChannelShowSuccess(ChannelPluginRewardVideoAdapter pPlugin) {
        mListener.onChannelShowVideoSuccess();
    }

    @Override
    public void sendChannelShowFailure(ChannelPluginRewardVideoAdapter pPlugin, String errorCode, String errorMessage) {
        mListener.onChannelShowVideoFailure(errorCode, errorMessage);
    }

    @Override
    public void sendChannelRewarded(ChannelPluginRewardVideoAdapter pPlugin, boolean isRewardValid) {
        mListener.onChannelRewarded(isRewardValid);
    }

    @Override
    public void sendChannelClosed(ChannelPluginRewardVideoAdapter pPlugin, boolean isClosed) {
        mListener.onChannelVideoClosed();
    }

    /**
     * Splash results are logged only; the game's listener has no splash callbacks.
     */
    @Override
    public void sendChannelShowSplashSuccess(ChannelPluginSplashAdapter pPlugin) {
        CommonLogUtil.i(LOGGER_TAG, "channel splash shown");
    }

    @Override
    public void sendChannelShowSplashFailure(ChannelPluginSplashAdapter pPlugin, String errorCode, String errorMessage) {
        CommonLogUtil.e(LOGGER_TAG, "channel splash failure [" + errorCode + "]" + errorMessage);
    }
}
