/*
 * Wires the TorvaNix ad SDK into the JCSDK plugin framework with one JCSDK.Builder chain of four
 * anonymous adapters (SDK, banner, interstitial and reward video), plus activity and application
 * hooks registered through JCSDKProxy. The framework calls the adapters later, and each one reads
 * its ad unit id and layout options from AdConfig at that point. It then hands them, with itself
 * and the framework's listener, to a Channel*Helper class that drives the TorvaNix SDK. The
 * banner, interstitial and video adapters answer isWork from ChannelAdInitHelper.isSDKWork, which
 * only becomes true after SDK init reports success.
 */
package com.jalmetro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import com.jc.gameAdapter.JCChannel;
import com.jc.gameAdapter.callbacknotify.ChannelBannerNotifyListener;
import com.jc.gameAdapter.callbacknotify.ChannelInterNotifyAdListener;
import com.jc.gameAdapter.callbacknotify.ChannelRewardVideoNotifyListener;
import com.jc.gameAdapter.callbacknotify.ChannelSDKNotifyInterface;
import com.jc.gameAdapter.plugins.ChannelPluginBannerAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginInterAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginRewardVideoAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginSDKAdapter;
import com.jc.jinchanlib.JCSDK;
import com.jc.jinchanlib.SDKContext;
import com.jc.jinchanlib.control.AdConfig;
import com.jc.jinchanlib.extS.SdkExternalService;
import com.jc.plugin.JCSDKProxy;
import com.jc.plugin.adapter.callback.JCSDKActivityPluginAdapter;
import com.jc.plugin.adapter.callback.JCSDKApplicationPluginAdapter;

/**
 * Registers the TorvaNix channel with JCSDK: SDK init, banner, interstitial and reward video
 * plugins. All state is static and set by initSDK.
 */
public class AdHelper {


    /**
     * Captured from SDKContext in initSDK and read by every adapter when a request arrives, so it
     * is null until initSDK has run.
     */
    private static AdConfig adConfig;
    private static JCChannel mJCChannel;
    /**
     * Used as the context for SDK init, banners, videos and the exit dialog; the interstitial
     * adapter falls back to SdkExternalService.getActivity() when it is null.
     */
    private static Activity mActivity;

    /**
     * Must be called before the framework invokes any adapter, because every callback reads the
     * fields set here; calling it again overwrites them and runs the builder chain again.
     */
    public static void initSDK(Activity pActivity) {

        mActivity = pActivity;
        adConfig = SDKContext.getInstance().getAdConfig();
        mJCChannel = JCChannel.CHANNEL_TORVANIX;

        new JCSDK.Builder(pActivity, mJCChannel).addPluginSDKAdapter(
                new ChannelPluginSDKAdapter() {
                    @Override
                    public String getChannelName() {

                        return mJCChannel.getChannelName();
                    }

                    // Reads appid and appkey for this channel from AdConfig; ChannelAdInitHelper
                    // rejects empty values and reports the result through
                    // pChannelSDKNotifyInterface, passing this adapter back as the plugin.
                    @Override
                    public void startInitChannelSDK(String pParams, ChannelSDKNotifyInterface pChannelSDKNotifyInterface) {

                        String appid = adConfig.getChannelInitParams(mJCChannel, "appid");
                        String appkey = adConfig.getChannelInitParams(mJCChannel, "appkey");
                        ChannelAdInitHelper.initAd(mActivity, this, pChannelSDKNotifyInterface, appid, appkey);
                    }

                    // Shows a cancelable confirmation dialog instead of exiting at once: the
                    // positive button only closes the dialog, while the neutral button finishes
                    // the activity and then calls System.exit(0), ending the whole process.
                    @Override
                    public void channelExitGame() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setTitle("退出确认");
                        builder.setMessage("现在还早，要不要再玩一会？");
                        builder.setCancelable(true);

                        builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                return;

                            }
                        });

                        builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                mActivity.finish();
                                System.exit(0);
                            }
                        });

                        builder.show();
                    }

                    @Override
                    public String getChannelVersion() {
                        return "1";
                    }

                    @Override
                    public boolean isWork() {
                        return false;
                    }
                }).addPluginBannerAdapter(new ChannelPluginBannerAdapter() {
            // Placement comes from the "location" param: exactly "top" puts the banner tmar pixels
            // below the top, and any other value puts its bottom edge tmar pixels above the screen
            // bottom.
            @Override
            public void showBanner(String pParams, ChannelBannerNotifyListener pChannelBannerNotifyListener) {

                String adid = adConfig.getChannelBannerParams(mJCChannel, "adid");
                boolean isTop = adConfig.getChannelBannerParams(mJCChannel, "location").equals("top");
                // A missing or non-integer "topmargin" reads as 0.
                int tmar = 0;
                try {
                    tmar = Integer.parseInt(adConfig.getChannelBannerParams(mJCChannel, "topmargin"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                ChannelAdBannerHelper.showBanner(mActivity, this, pChannelBannerNotifyListener, adid, isTop, tmar);
            }

            @Override
            public boolean isWork() {
                return ChannelAdInitHelper.isSDKWork;
            }
        }).addPluginInterAdapter(new ChannelPluginInterAdapter() {
            @Override
            public void requestInterAd(String pParams, ChannelInterNotifyAdListener pChannelInterNotifyAdListener) {

                // Interstitial params are looked up by the requested key pParams, while banner and
                // video use mJCChannel.
                String adid = adConfig.getChannelInterParams(pParams, "adid");
                // The fallback activity is stored in mActivity, so later requests from every
                // adapter reuse it.
                if (mActivity == null) {
                    mActivity = SdkExternalService.getActivity();
                }
                ChannelAdInterHelper.requestInterAd(mActivity, this, pChannelInterNotifyAdListener, adid);
            }

            @Override
            public boolean isInterAdReady() {

                return ChannelAdInterHelper.isInterAdReady();
            }

            // No readiness check here; ChannelAdInterHelper.showInter starts a new load when no ad
            // is ready.
            @Override
            public void showInterAd() {

                ChannelAdInterHelper.showInter();
            }

            @Override
            public boolean isWork() {
                return ChannelAdInitHelper.isSDKWork;
            }
        }).addPluginRewardVideoAdapter(new ChannelPluginRewardVideoAdapter() {
            // The ad unit id is looked up on every request rather than cached.
            @Override
            public void requestVideo(String pParams, ChannelRewardVideoNotifyListener pChannelRewardVideoNotifyListener) {

                String adid = adConfig.getChannelVideoParams(mJCChannel, "adid");
                ChannelAdVideoHelper.requestVideo(mActivity, this, pChannelRewardVideoNotifyListener, adid);
            }

            @Override
            public boolean isVideoReady() {

                return ChannelAdVideoHelper.isVideoReady();
            }

            @Override
            public void showVideo() {
                ChannelAdVideoHelper.showVideo();
            }

            @Override
            public boolean isWork() {
                return ChannelAdInitHelper.isSDKWork;
            }
        }).builder();
    }

    // Activity回调注册
    public static void initActivity() {

        // Forwards resume and pause to ChannelAdVideoHelper after the base adapter's handling; the
        // banner and interstitial helpers get no lifecycle calls.
        JCSDKProxy.setActivityCallback(new JCSDKActivityPluginAdapter() {
            @Override
            public void onResume() {
                super.onResume();

                ChannelAdVideoHelper.onResume();
            }

            @Override
            public void onPause() {
                super.onPause();

                ChannelAdVideoHelper.onPause();
            }

        });
    }

    // Application回调注册
    public static void initApplication() {

        // Only runs the base adapter's onProxyCreate; no TorvaNix setup happens when the
        // application is created.
        JCSDKProxy.setApplicationCallback(new JCSDKApplicationPluginAdapter() {
            @Override
            public void onProxyCreate(Application application) {
                super.onProxyCreate(application);

            }
        });

    }


}
