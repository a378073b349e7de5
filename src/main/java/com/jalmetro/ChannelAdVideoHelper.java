/*
 * Loads and shows one rewarded video ad through the TorvaNix SDK and relays each SDK event to the
 * channel notify listener, together with the adapter the request came from. requestVideo builds a
 * new ad object and stores it in a static field. It then attaches settings and a listener and
 * starts a load. showVideo, isVideoReady, onResume and onPause all act on that stored ad, and they
 * do nothing or return false until requestVideo has created one.
 */
package com.jalmetro;

import android.app.Activity;
import android.text.TextUtils;

import com.jc.gameAdapter.callbacknotify.ChannelRewardVideoNotifyListener;
import com.jc.gameAdapter.plugins.ChannelPluginRewardVideoAdapter;
import com.jc.jinchanlib.common.CommonLogUtil;
import com.torvanix.api.AdError;
import com.torvanix.network.toutiao.TTTorvaNixRewardedVideoSetting;
import com.torvanix.rewardvideo.api.TorvaNixRewardVideoAd;
import com.torvanix.rewardvideo.api.TorvaNixRewardVideoListener;

public class ChannelAdVideoHelper {
    private static final String LOGGER_TAG = ChannelAdVideoHelper.class.getSimpleName();

    /**
     * Replaced on every requestVideo call that has a non-empty id. Events for the new ad reach the
     * listener and adapter passed to that call.
     */
    private static TorvaNixRewardVideoAd mRewardVideoAd;
    /**
     * Set true when playback starts and false on load failure, play failure or close. Within this
     * class only the callbacks below change it.
     */
    public static boolean isVshow = false;

    public static void requestVideo(final Activity act,
                              final ChannelPluginRewardVideoAdapter adapter,
                              final ChannelRewardVideoNotifyListener listener,
                              final String videoAdid){

        // An empty or null id fails at once with code "-1" and leaves any earlier ad in
        // mRewardVideoAd untouched, so showVideo still acts on that earlier ad.
        if (TextUtils.isEmpty(videoAdid)) {
            listener.sendChannelRequestFailure(adapter, "-1", "video adid is null");
            return;
        }

        CommonLogUtil.i(LOGGER_TAG, "torvanix ad video load video --- video id is:" + videoAdid);
        mRewardVideoAd = new TorvaNixRewardVideoAd(act, videoAdid);
        mRewardVideoAd.setUserData("test_userid_001", "");
        // addSetting dereferences mRewardVideoAd, so it must run after the assignment above.
        addSetting();
        mRewardVideoAd.setAdListener(new TorvaNixRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad video onRewardedVideoAdLoaded");
                listener.sendChannelRequestSuccess(adapter);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                isVshow = false;
                listener.sendChannelRequestFailure(adapter, error.getCode(), error.getDesc());
            }

            @Override
            public void onRewardedVideoAdPlayStart() {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad video onRewardedVideoAdPlayStart");
                isVshow = true;
                listener.sendChannelShowSuccess(adapter);
            }

            @Override
            public void onRewardedVideoAdPlayEnd() {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad video onRewardedVideoAdPlayEnd");
                // The end of playback is always reported as a valid reward.
                listener.sendChannelRewarded(adapter, true);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError error) {
                isVshow = false;
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad video onRewardedVideoAdPlayFailed-->" + error.printStackTrace());
                listener.sendChannelShowFailure(adapter, error.getCode(), error.getDesc());
            }

            @Override
            public void onRewardedVideoAdClosed(boolean isRewarded) {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad video onRewardedVideoAdClosed-->" + isRewarded);
                isVshow = false;
                // The close is reported with a fixed true; isRewarded is only logged.
                listener.sendChannelClosed(adapter, true);
            }

            @Override
            public void onRewardedVideoAdPlayClicked() {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad video onRewardedVideoAdPlayClicked");

            }
        });
        // The outcome arrives through onRewardedVideoAdLoaded or onRewardedVideoAdFailed above.
        mRewardVideoAd.load();
    }

    public static void showVideo() {
        if (mRewardVideoAd != null) {
            // If the ad is not ready, this reloads instead of showing. A successful reload reaches
            // the listener as a request success, not a show, so the caller has to show again.
            if (mRewardVideoAd.isAdReady()) {
                mRewardVideoAd.show();
            } else {
                mRewardVideoAd.load();
            }

        }
    }

    /**
     * Returns false before the first successful requestVideo, and afterwards whatever the SDK
     * reports for the current ad.
     */
    public static boolean isVideoReady() {
        if (mRewardVideoAd != null) {
            return mRewardVideoAd.isAdReady();
        }
        return false;
    }

    /**
     * Adds the Toutiao reward video setting (network firm id 15)
     */
    private static void addSetting() {
        TTTorvaNixRewardedVideoSetting ttTorvaNixRewardedVideoSetting = new TTTorvaNixRewardedVideoSetting();
        ttTorvaNixRewardedVideoSetting.setRequirePermission(true); // require permission
        mRewardVideoAd.addSetting(15, ttTorvaNixRewardedVideoSetting);
    }

    /**
     * Forwards the host activity's resume and pause to the current ad; calls made before any ad
     * exists are ignored.
     */
    public static void onResume(){
        if (mRewardVideoAd != null) {
            mRewardVideoAd.onResume();
        }
    }

    public static void onPause(){
        if (mRewardVideoAd != null) {
            mRewardVideoAd.onPause();
        }
    }
}
