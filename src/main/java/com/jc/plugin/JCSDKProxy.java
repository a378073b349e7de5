/*
 * Static facade the game calls. init stores the game's listener both here and in ChannelNotifier,
 * saves the activity, and picks the channel's AdHelper by the settings' "channel" name. Ad calls
 * look up the current JCSDK's plugin. When that plugin is absent or not working, they report a
 * NOT_WORKING failure straight to the game; otherwise they hand ChannelNotifier to the plugin for
 * its results. Lifecycle calls go to whatever activity callback a channel installed. init has to
 * run before any ad call, since those failures are reported through sListener.
 */
package com.jc.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.jc.gameAdapter.JCChannel;
import com.jc.gameAdapter.plugins.ChannelPluginBannerAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginInterAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginRewardVideoAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginSDKAdapter;
import com.jc.jinchanlib.ChannelNotifier;
import com.jc.jinchanlib.JCSDK;
import com.jc.jinchanlib.common.CommonLogUtil;
import com.jc.jinchanlib.control.AssetsCommonHelper;
import com.jc.jinchanlib.extS.SdkExternalService;
import com.jc.plugin.adapter.callback.JCSDKActivityPluginAdapter;
import com.jc.plugin.adapter.callback.JCSDKApplicationPluginAdapter;
import com.jc.plugin.listeners.ProxyChannelSDKListener;

import java.util.ArrayList;
import java.util.List;

/**
 * What the game calls: starts the channel named in the settings and hands ad calls and the
 * activity's lifecycle to it.
 */
public class JCSDKProxy {

    private static final String LOGGER_TAG = JCSDKProxy.class.getSimpleName();
    /**
     * Checked one by one in requestPermission; only those not yet granted are requested.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The system returns this code with the permission result, so a handler can tell this request
     * apart from others.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * Error code for failures the proxy raises itself: no usable plugin on the current channel, or
     * a settings name that matches no channel.
     */
    private static final String NOT_WORKING = "-1";

    private static ProxyChannelSDKListener sListener;
    /** Does nothing until a channel sets its own. */
    private static JCSDKActivityPluginAdapter sActivityCallback = new JCSDKActivityPluginAdapter();
    /**
     * Null until a channel sets one; JCSDKApplication reads it directly during onCreate and skips
     * it while it is null.
     */
    static JCSDKApplicationPluginAdapter sApplicationCallback;

    /**
     * Starts the channel that the settings name. Its reports go to pListener.
     */
    public static void init(Activity pActivity, ProxyChannelSDKListener pListener) {
        // Stored in both places: the proxy uses sListener for its own failures, and
        // ChannelNotifier uses its copy for plugin results.
        sListener = pListener;
        ChannelNotifier.getInstance().setListener(pListener);
        SdkExternalService.setActivity(pActivity);

        String channel = AssetsCommonHelper.getMChannel();
        CommonLogUtil.i(LOGGER_TAG, "start channel [" + channel + "]");
        // Exact, case-sensitive match: "channel":"torvanix" takes the first branch, while
        // "Torvanix" or a missing key falls through to the failure branch.
        if (JCChannel.CHANNEL_TORVANIX.getChannelName().equals(channel)) {
            com.jalmetro.AdHelper.initActivity();
            com.jalmetro.AdHelper.initSDK(pActivity);
        } else if (JCChannel.CHANNEL_BAIDU.getChannelName().equals(channel)) {
            com.jc.baidulib.AdHelper.initActivity();
            com.jc.baidulib.AdHelper.initSDK(pActivity);
        } else {
            // Reported synchronously, before init returns, with NOT_WORKING as the code.
            pListener.onChannelSDKInitFailure(NOT_WORKING, "no channel named [" + channel + "]");
        }
    }

    /**
     * Asks for the permissions that the channels need and that are not granted yet.
     */
    public static void requestPermission(Activity pActivity) {
        // Example: with only storage granted, missing holds just READ_PHONE_STATE, and only that
        // one is requested.
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (pActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is already granted, no request is made, so no dialog appears and no
        // result follows.
        if (!missing.isEmpty()) {
            pActivity.requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    public static void setActivityCallback(JCSDKActivityPluginAdapter pCallback) {
        sActivityCallback = pCallback;
    }

    public static void setApplicationCallback(JCSDKApplicationPluginAdapter pCallback) {
        sApplicationCallback = pCallback;
    }

    public static void showBanner() {
        // Checks the banner plugin inline rather than through a helper, but by the same rule:
        // absent or not working means an immediate failure to the game.
        ChannelPluginBannerAdapter plugin = sdk() == null ? null : sdk().getBannerAdapter();
        if (plugin == null || !plugin.isWork()) {
            sListener.onChannelShowBannerFailure(NOT_WORKING, "banner plugin is not working");
            return;
        }
        // The channel name serves as pParams, and the result comes back through ChannelNotifier.
        plugin.showBanner(channelName(), ChannelNotifier.getInstance());
    }

    public static void requestInterAd() {
        ChannelPluginInterAdapter plugin = interPlugin();
        if (plugin == null) {
            sListener.onChannelRequestInterFailure(NOT_WORKING, "inter plugin is not working");
            return;
        }
        plugin.requestInterAd(channelName(), ChannelNotifier.getInstance());
    }

    public static boolean isInterAdReady() {
        ChannelPluginInterAdapter plugin = interPlugin();
        // Returns false rather than calling back when there is no usable plugin, since this is a
        // plain query.
        return plugin != null && plugin.isInterAdReady();
    }

    public static void showInterAd() {
        ChannelPluginInterAdapter plugin = interPlugin();
        if (plugin == null) {
            sListener.onChannelShowInterFailure(NOT_WORKING, "inter plugin is not working");
            return;
        }
        // showInterAd takes no listener, so show results can reach the game only through the
        // listener given to requestInterAd.
        plugin.showInterAd();
    }

    public static void requestVideo() {
        ChannelPluginRewardVideoAdapter plugin = videoPlugin();
        if (plugin == null) {
            sListener.onChannelRequestVideoFailure(NOT_WORKING, "video plugin is not working");
            return;
        }
        plugin.requestVideo(channelName(), ChannelNotifier.getInstance());
    }

    public static boolean isRewardVideoReady() {
        ChannelPluginRewardVideoAdapter plugin = videoPlugin();
        return plugin != null && plugin.isVideoReady();
    }

    public static void showRewardVideo() {
        ChannelPluginRewardVideoAdapter plugin = videoPlugin();
        if (plugin == null) {
            sListener.onChannelShowVideoFailure(NOT_WORKING, "video plugin is not working");
            return;
        }
        plugin.showVideo();
    }

    /**
     * The channel decides how the game ends.
     */
    public static void exitGame() {
        // With no current channel or no SDK plugin, the call does nothing and the game gets no
        // callback.
        ChannelPluginSDKAdapter plugin = sdk() == null ? null : sdk().getSDKAdapter();
        if (plugin != null) {
            plugin.channelExitGame();
        }
    }

    /**
     * Each lifecycle method passes its arguments unchanged to sActivityCallback; a channel sees
     * these events only if the game's activity calls them from its matching callbacks.
     */
    public static void onCreate(Bundle savedInstanceState) {
        sActivityCallback.onCreate(savedInstanceState);
    }

    public static void onStart() {
        sActivityCallback.onStart();
    }

    public static void onRestart() {
        sActivityCallback.onRestart();
    }

    public static void onResume() {
        sActivityCallback.onResume();
    }

    public static void onPause() {
        sActivityCallback.onPause();
    }

    public static void onStop() {
        sActivityCallback.onStop();
    }

    public static void onDestroy() {
        sActivityCallback.onDestroy();
    }

    public static void onNewIntent(Intent intent) {
        sActivityCallback.onNewIntent(intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        sActivityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public static void onSaveInstanceState(Bundle outState) {
        sActivityCallback.onSaveInstanceState(outState);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        sActivityCallback.onWindowFocusChanged(hasFocus);
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        sActivityCallback.onConfigurationChanged(newConfig);
    }

    /**
     * The proxy does not inspect the request code; the installed adapter decides what to do with
     * the result.
     */
    public static void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        sActivityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    private static JCSDK sdk() {
        return JCSDK.getInstance();
    }

    /**
     * Callers reach this only after finding a plugin on the current JCSDK, so sdk() is non-null
     * here.
     */
    private static String channelName() {
        return sdk().getChannel().getChannelName();
    }

    /**
     * The channel's inter plugin, or null where it has none or it is not working.
     */
    private static ChannelPluginInterAdapter interPlugin() {
        ChannelPluginInterAdapter plugin = sdk() == null ? null : sdk().getInterAdapter();
        // Example: a registered plugin whose isWork returns false yields null, and callers treat
        // it exactly like no plugin.
        return plugin != null && plugin.isWork() ? plugin : null;
    }

    /**
     * The channel's video plugin, or null where it has none or it is not working.
     */
    private static ChannelPluginRewardVideoAdapter videoPlugin() {
        ChannelPluginRewardVideoAdapter plugin = sdk() == null ? null : sdk().getRewardVideoAdapter();
        return plugin != null && plugin.isWork() ? plugin : null;
    }
}
