/*
 * Holds at most one TorvaNix interstitial at a time. requestInterAd destroys the previous
 * instance, creates a new one for the given unit id and loads it. showInter and isInterAdReady act
 * on whichever instance is current. Load, show, close and video-error events are mapped onto the
 * framework listener's request and show callbacks.
 */
package com.jalmetro;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jc.gameAdapter.callbacknotify.ChannelInterNotifyAdListener;
import com.jc.gameAdapter.plugins.ChannelPluginInterAdapter;
import com.jc.jinchanlib.common.CommonLogUtil;
import com.jc.plugin.JCSDKApplication;
import com.torvanix.api.AdError;
import com.torvanix.interstitial.api.TorvaNixInterstitial;
import com.torvanix.interstitial.api.TorvaNixInterstitialListener;

public class ChannelAdInterHelper {

    private static final String LOGGER_TAG = ChannelAdInterHelper.class.getSimpleName();

    /**
     * Cleared on load failure and on close.
     */
    public static boolean isIShow = false;
    private static TorvaNixInterstitial mInterstitialAd;


    public static void requestInterAd(Context context, final ChannelPluginInterAdapter pPlugin, final ChannelInterNotifyAdListener listener, final String interId) {

        // Destroyed before the id check, so a request with an empty id leaves no interstitial and
        // isInterAdReady then returns false.
        if ( mInterstitialAd != null ) {

            mInterstitialAd.onDestory();
            mInterstitialAd = null;
        }

        if (TextUtils.isEmpty(interId)) {

            listener.sendChannelRequestFailure(pPlugin,"-1", "inter adid is null");
            return;
        }

        CommonLogUtil.i("jcExtlog>", "torvanix ad inter load inter --- inter id is:" + interId);

        // 优先使用当前 Activity
        Activity resultActivity = JCSDKApplication.getInstance().getCurrentActivity();
        // When JCSDKApplication has no current activity, the caller's context is kept.
        if ( resultActivity != null ) {
            context = resultActivity;
        }
        CommonLogUtil.i(LOGGER_TAG, "torvanix ad inter show context---" + context);
        mInterstitialAd = new TorvaNixInterstitial(context, interId);

        mInterstitialAd.setAdListener(new TorvaNixInterstitialListener() {

            @Override
            public void onInterstitialAdLoaded() {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad inter onInterstitialAdLoaded");

                listener.sendChannelRequestSuccess(pPlugin);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad inter onInterstitialAdLoadFail-->" + adError.printStackTrace());

                // The failure message embeds the unit id, as in inter adid--[id]---desc.
                listener.sendChannelRequestFailure(pPlugin, adError.getCode(), "inter adid--[" + interId + "]---" + adError.getDesc());
                isIShow = false;

            }

            @Override
            public void onInterstitialAdClicked() {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad inter onInterstitialAdClicked");

            }

            @Override
            public void onInterstitialAdShow() {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad inter onInterstitialAdShow");
                listener.sendChannelShowSuccess(pPlugin);
            }

            @Override
            public void onInterstitialAdClose() {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad inter onInterstitialAdClose");
                isIShow = false;
                listener.sendChannelClosed(pPlugin, true);
            }

            @Override
            public void onInterstitialAdVideoStart() {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad inter onInterstitialAdVideoStart");

            }

            @Override
            public void onInterstitialAdVideoEnd() {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad inter onInterstitialAdVideoEnd");

            }

            // A video error is reported as a show failure, not a request failure.
            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad inter onRewardedVideoAdLoaded-->" + adError);
                listener.sendChannelShowFailure(pPlugin, adError.getCode(), adError.getDesc());
            }
        });

        // 加载广告
        mInterstitialAd.load();

    }

    /**
     * With no instance nothing happens; with an instance that is not ready, a new load starts and
     * the caller hears nothing until the listener fires.
     */
    public static void showInter() {

        if (mInterstitialAd != null){

            if (mInterstitialAd.isAdReady()) {

                mInterstitialAd.show();
            } else {
                mInterstitialAd.load();
            }
        }

    }

    public static boolean isInterAdReady() {

        if (mInterstitialAd != null){

            return mInterstitialAd.isAdReady();
        }

        return false;
    }


}
