/*
 * Registers one ad channel with the JCSDK framework. initSDK builds a JCSDK.Builder holding five
 * anonymous adapters: SDK init and exit, banner, interstitial, reward video and splash. Each
 * adapter turns framework calls into DuoKuAdSDK calls and passes the SDK's listener results back
 * to the framework's notify listeners. The adapters share the activity and channel parameter JSON
 * captured in initSDK, plus static flags. Every ad adapter's isWork returns isSDKWork, which only
 * the DuoKuAdSDK init callback sets. getBaiduViewEntity turns the JSON into the ViewEntity each
 * call needs, and initActivity adds a separate onDestroy hook that destroys banner, block and
 * video ads.
 */
package com.jc.baidulib;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duoku.alone.ssp.DuoKuAdSDK;
import com.duoku.alone.ssp.entity.ViewEntity;
import com.duoku.alone.ssp.listener.CallBackListener;
import com.duoku.alone.ssp.listener.InitListener;
import com.duoku.alone.ssp.listener.TimeOutListener;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.jc.gameAdapter.JCChannel;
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
import com.jc.jinchanlib.JCSDK;
import com.jc.jinchanlib.SDKContext;
import com.jc.jinchanlib.common.CommonDeviceUtil;
import com.jc.jinchanlib.common.CommonLogUtil;
import com.jc.jinchanlib.common.exception.JCException;
import com.jc.plugin.JCSDKProxy;
import com.jc.plugin.adapter.callback.JCSDKActivityPluginAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so the anonymous adapters created in initSDK and the private helpers
 * below can share one set of state without an instance.
 */
public class AdHelper {

    private static final String LOGGER_TAG = AdHelper.class.getName();
    /**
     * Set by initSDK before the builder runs. getBaiduViewEntity, addBannerFrameLayoutView and
     * hideBanner all read it, so initSDK must run before any of them.
     */
    private static Activity mActivity;
    /**
     * Written only in the DuoKuAdSDK init callback: true on code 0 and false on any other code. It
     * stays false until that callback arrives, so the four ad adapters report not working until
     * then.
     */
    private static boolean isSDKWork = false;
    /**
     * Starts true and is set false by the first requestInterAd with a non-null listener. Nothing
     * sets it back, so from then on isInterAdReady reports ready whether or not an ad has been
     * shown.
     */
    private static boolean isFirst2RequestInter = true;
    /**
     * Defaults to false, so isVideoReady reports not ready until a cacheVideo onReady arrives.
     */
    private static boolean isVideoReady;

    /**
     * Assigned inside startInitChannelSDK just before DuoKuAdSDK init, so the init success
     * callback can pass this adapter back to the framework.
     */
    private static ChannelPluginSDKAdapter mChannelPluginSDKAdapter;
    private static ChannelPluginBannerAdapter mChannelPluginBannerAdapter;
    private static ChannelPluginInterAdapter mChannelPluginInterAdapter;

    /**
     * Saved by requestInterAd and used by every showInterAd callback, so requestInterAd must run
     * before showInterAd.
     */
    private static ChannelInterNotifyAdListener mChannelInterNotifyAdListener;
    private static ChannelPluginRewardVideoAdapter mChannelRewardVideoAdapter;
    /**
     * Saved by the last requestVideo. showVideo reports its failure through this listener, so a
     * show failure goes to the most recent requester.
     */
    private static ChannelRewardVideoNotifyListener mChannelRewardVideoNotifyListener;
    private static ChannelPluginSplashAdapter mChannelSplashAdapter;
    /**
     * Banner container added over the activity content. Non-null from addBannerFrameLayoutView
     * until hideBanner detaches it.
     */
    private static FrameLayout mBannerFrameLayout;

    /**
     * Reads the channel parameters once and captures them in every adapter. The adapters ignore
     * their own pParams or params argument and always parse this captured string, so config
     * changes made after initSDK are not seen.
     */
    public static void initSDK(final Activity pActivity) {

        String channelParams = SDKContext.getInstance().getAdConfig().getChannelParamJson(JCChannel.CHANNEL_BAIDU);

        mActivity = pActivity;

        // The chained add calls register one adapter per ad format, and builder() at the end hands
        // them all to the framework.
        new JCSDK.Builder(pActivity, JCChannel.CHANNEL_BAIDU)
                .addPluginSDKAdapter(new ChannelPluginSDKAdapter() {

                    @Override
                    public boolean isWork() {
                        // This adapter reports false regardless of isSDKWork; the ad adapters
                        // below report isSDKWork instead.
                        return false;
                    }

                    @Override
                    public String getChannelName() {
                        return JCChannel.CHANNEL_BAIDU.getChannelName();
                    }

                    @Override
                    public String getChannelVersion() {
                        return null;
                    }

                    @Override
                    public void startInitChannelSDK(String pParams, final ChannelSDKNotifyInterface pChannelSDKNotifyInterface) {
                        // Runs two separate inits, DKPlatform in SDK_PAY mode with a nested
                        // bdgameInit, and DuoKuAdSDK. Only the DuoKuAdSDK result sets isSDKWork
                        // and reaches pChannelSDKNotifyInterface; the DKPlatform result is only
                        // logged.
                        DuoKuAdSDK.getInstance().initApplication(SDKContext.getInstance().getApplication());
                        DuoKuAdSDK.getInstance().setOnline(true, SDKContext.getInstance().getApplication());
                        DuoKuAdSDK.getInstance().setDebug(true);
                        DuoKuAdSDK.getInstance().setChannel("DK");
                        // Any orientation other than landscape, including portrait, gives false
                        // here.
                        boolean isLandscape = CommonDeviceUtil.orientation(pActivity) == Configuration.ORIENTATION_LANDSCAPE;
                        DKPlatform.getInstance().init(pActivity, isLandscape,
                                DKPlatformSettings.SdkMode.SDK_PAY, new IDKSDKCallBack() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsObject = new JSONObject(response);
                                            // getInt throws a JSONException when function_code is
                                            // missing or not a number. The catch below prints it,
                                            // so bdgameInit is skipped with no callback to the
                                            // framework.
                                            int functionCode = jsObject.getInt("function_code");
                                            // Only 5001 leads on to bdgameInit; any other code is
                                            // ignored without a log line.
                                            if (functionCode == 5001) {
                                                Log.i(LOGGER_TAG, "\u767e\u5ea6\u54c1\u5ba3init success code[" + functionCode + "]:" + response);
                                                //支付初始化完成后进行BBGAME的初始化
                                                DKPlatform.getInstance().bdgameInit(pActivity, new IDKSDKCallBack() {
                                                    @Override
                                                    public void onResponse(String response) {
                                                        Log.i(LOGGER_TAG, "\u767e\u5ea6\u54c1\u5ba3bbgameInit success");
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        mChannelPluginSDKAdapter = this;
                        DuoKuAdSDK.getInstance().init(pActivity, new InitListener() {
                            @Override
                            public void onBack(int code, String msg) {
                                // Code 0 counts as success. Any other code is forwarded as a
                                // string, so code 3 becomes "3" in the failure callback.
                                if (code == 0) {
                                    Log.i(LOGGER_TAG, "\u767e\u5ea6AD init sussecc code[" + code + "]:" + msg);
                                    isSDKWork = true;
                                    pChannelSDKNotifyInterface.sendChannelSDKInitSuccessCallback(mChannelPluginSDKAdapter);
                                } else {
                                    Log.e(LOGGER_TAG, "\u767e\u5ea6AD init error code[" + code + "]:" + msg);
                                    isSDKWork = false;
                                    pChannelSDKNotifyInterface.sendChannelSDKInitFailureCallback("" + code, msg);
                                }
                            }
                        });
                    }

                    @Override
                    public void channelExitGame() {
                        // The response content is not checked. Any response finishes the activity
                        // and then kills the whole process.
                        DKPlatform.getInstance().bdgameExit(pActivity,
                                new IDKSDKCallBack() {
                                    @Override
                                    public void onResponse(String response) {
                                        pActivity.finish();
                                        //关闭游戏进程
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                    }
                                });
                    }
                })
                .addPluginBannerAdapter(new ChannelPluginBannerAdapter() {
                    @Override
                    public void showBanner(final String pParams, final ChannelBannerNotifyListener pChannelBannerNotifyListener) {
                        try {
                            mChannelPluginBannerAdapter = this;
                            // This parses channelParams before the JSONObject below does, so
                            // malformed JSON always surfaces as a JCException with code "-2".
                            ViewEntity entity = getBaiduViewEntity(channelParams, 0);
                            JSONObject jsonObject = new JSONObject(channelParams);
                            // optString gives "" when location is missing, so anything but "top"
                            // places the banner at the bottom. A missing topMargin gives 0.
                            boolean isTop = jsonObject.optString("location").equals("top");
                            final int topMargin = jsonObject.optInt("topMargin");
                            addBannerFrameLayoutView(isTop, topMargin);
                            DuoKuAdSDK.getInstance().showBannerView(pActivity, entity, mBannerFrameLayout, new TimeOutListener() {
                                @Override
                                public void onSuccess(String msg) {
                                    CommonLogUtil.i(LOGGER_TAG, "baidu ad banner show success---" + msg);
                                    pChannelBannerNotifyListener.sendChannelShowBannerSuccess(mChannelPluginBannerAdapter);
                                }

                                @Override
                                public void onFailed(int errorCode) {
                                    CommonLogUtil.e(LOGGER_TAG, "baidu ad banner show banner fail---" + errorCode);
                                    pChannelBannerNotifyListener.sendChannelShowBannerFailure(mChannelPluginBannerAdapter, "" + errorCode, "baidu ad banner show fail---" + errorCode);
                                }

                                @Override
                                public void onClick(int action) {
                                    // Action 1 hides the banner and detaches its container, so the
                                    // next showBanner builds a new one. Action 2 only logs, and
                                    // other values are ignored.
                                    if (action == 1) {
                                        hideBanner();
                                        CommonLogUtil.i(LOGGER_TAG, "baidu ad banner hide");
                                    } else if (action == 2) {
                                        CommonLogUtil.i(LOGGER_TAG, "baidu ad banner click");
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pChannelBannerNotifyListener.sendChannelShowBannerFailure(mChannelPluginBannerAdapter, "-1", "baidu ad show banner has an JSONException");
                        } catch (JCException e) {
                            e.printStackTrace();
                            pChannelBannerNotifyListener.sendChannelShowBannerFailure(mChannelPluginBannerAdapter, "-2", "baidu ad show banner has an JCException");
                        }
                    }

                    @Override
                    public boolean isWork() {
                        return isSDKWork;
                    }
                })
                .addPluginInterAdapter(new ChannelPluginInterAdapter() {
                    @Override
                    public void requestInterAd(String params, ChannelInterNotifyAdListener listener) {
                        mChannelInterNotifyAdListener = listener;
                        mChannelPluginInterAdapter = this;
                        if (listener != null) {
                            isFirst2RequestInter = false;
                            listener.sendChannelRequestSuccess(this);
                        }
                    }

                    @Override
                    public boolean isInterAdReady() {
                        return !isFirst2RequestInter;
                    }

                    @Override
                    public void showInterAd() {
                        try {
                            // Type 1 makes getBaiduViewEntity read the "inter" object.
                            ViewEntity entity = getBaiduViewEntity(channelParams, 1);
                            DuoKuAdSDK.getInstance().showBlockView(pActivity, entity, new TimeOutListener() {
                                @Override
                                public void onSuccess(String msg) {
                                    CommonLogUtil.e(LOGGER_TAG, "baidu ad inter show success---" + msg);
                                    mChannelInterNotifyAdListener.sendChannelShowSuccess(mChannelPluginInterAdapter);
                                }

                                @Override
                                public void onFailed(int errorCode) {
                                    CommonLogUtil.e(LOGGER_TAG, "baidu ad inter show fail---" + errorCode);
                                    mChannelInterNotifyAdListener.sendChannelShowFailure(mChannelPluginInterAdapter, "" + errorCode, "baidu ad inter show fail---" + errorCode);
                                }

                                @Override
                                public void onClick(int action) {
                                    // Action 1 reports the ad as closed to the saved listener;
                                    // action 2 only logs.
                                    if (action == 1) {
                                        CommonLogUtil.i(LOGGER_TAG, "baidu ad inter close---" + action);
                                        if (mChannelInterNotifyAdListener != null) {
                                            mChannelInterNotifyAdListener.sendChannelClosed(mChannelPluginInterAdapter, true);
                                        }
                                    } else if (action == 2) {
                                        CommonLogUtil.i(LOGGER_TAG, "baidu ad inter click---" + action);
                                    }
                                }
                            });
                        } catch (JCException e) {
                            e.printStackTrace();
                            // A JCException here means the "inter" entry could not be turned into
                            // an entity, so the show fails before DuoKuAdSDK is called.
                            mChannelInterNotifyAdListener.sendChannelShowFailure(mChannelPluginInterAdapter, "-1", "badiu ad show inter has an exception");
                        }
                    }

                    @Override
                    public boolean isWork() {
                        return isSDKWork;
                    }
                })
                .addPluginRewardVideoAdapter(new ChannelPluginRewardVideoAdapter() {
                    @Override
                    public void requestVideo(String pParams, final ChannelRewardVideoNotifyListener pChannelRewardVideoNotifyListener) {
                        // Both fields are overwritten on each request, so callbacks from earlier
                        // requests still report through their own captured listener, while
                        // showVideo uses the latest one.
                        mChannelRewardVideoAdapter = this;
                        mChannelRewardVideoNotifyListener = pChannelRewardVideoNotifyListener;
                        try {
                            // Type 4 makes getBaiduViewEntity read the "video" object.
                            ViewEntity entity = getBaiduViewEntity(channelParams, 4);
                            DuoKuAdSDK.getInstance().cacheVideo(pActivity, entity, new CallBackListener() {

                                @Override
                                public void onReady() {
                                    CommonLogUtil.i(LOGGER_TAG, "baidu ad video ready");
                                    // isVideoReady is shared by all requests. Only onReady,
                                    // onFailMsg and showVideo change it.
                                    isVideoReady = true;
                                    pChannelRewardVideoNotifyListener.sendChannelRequestSuccess(mChannelRewardVideoAdapter);
                                }

                                @Override
                                public void onComplete() {
                                    CommonLogUtil.i(LOGGER_TAG, "baidu ad video complete");
                                }

                                @Override
                                public void onClick(int action) {
                                    // Action 1 sends a closed event; any other action is ignored.
                                    if (action == 1) {
                                        CommonLogUtil.i(LOGGER_TAG, "baidu ad video click---" + action);
                                        pChannelRewardVideoNotifyListener.sendChannelClosed(mChannelRewardVideoAdapter, true);
                                    }
                                }

                                @Override
                                public void onFailMsg(String msg) {
                                    CommonLogUtil.e(LOGGER_TAG, "baidu ad video request fail---" + msg);
                                    isVideoReady = false;
                                    pChannelRewardVideoNotifyListener.sendChannelRequestFailure(mChannelRewardVideoAdapter, "-1", msg);
                                }
                            });
                        } catch (JCException e) {
                            e.printStackTrace();
                            pChannelRewardVideoNotifyListener.sendChannelRequestFailure(this, "-2", "baidu ad cache video has an JCException");
                        }
                    }

                    @Override
                    public boolean isVideoReady() {
                        return isVideoReady;
                    }

                    @Override
                    public void showVideo() {
                        try {
                            ViewEntity entity = getBaiduViewEntity(channelParams, 4);
                            DuoKuAdSDK.getInstance().showVideoImmediate(pActivity, entity);
                            // The cached video is used up by this show.
                            isVideoReady = false;
                        } catch (JCException e) {
                            e.printStackTrace();
                            // Code "-3" separates this show-time entity failure from the "-1" and
                            // "-2" request failures above.
                            mChannelRewardVideoNotifyListener.sendChannelShowFailure(mChannelRewardVideoAdapter, "-3", "baidu ad show video has an JCException");
                        }
                    }

                    @Override
                    public boolean isWork() {
                        return isSDKWork;
                    }
                })
                .addPluginSplashAdapter(new ChannelPluginSplashAdapter() {
                    @Override
                    public void showSplash(String pParams, final ChannelSplashNotifyListener pChannelSplashNotifyListener) {
                        try {
                            mChannelSplashAdapter = this;
                            ViewEntity entity = getBaiduViewEntity(channelParams, 2);
                            DuoKuAdSDK.getInstance().showSplashScreenView(pActivity, entity, (ViewGroup) pActivity.getWindow().getDecorView(), new TimeOutListener() {
                                @Override
                                public void onSuccess(String msg) {
                                    CommonLogUtil.i(LOGGER_TAG, "baidu ad splash show success---" + msg);
                                    pChannelSplashNotifyListener.sendChannelShowSplashSuccess(mChannelSplashAdapter);
                                }

                                @Override
                                public void onFailed(int errorCode) {
                                    CommonLogUtil.e(LOGGER_TAG, "baidu ad splash show faile---" + errorCode);
                                    pChannelSplashNotifyListener.sendChannelShowSplashFailure(mChannelSplashAdapter, "" + errorCode, "baidu ad splash show faile---" + errorCode);
                                }

                                @Override
                                public void onClick(int action) {

                                }
                            });
                        } catch (JCException e) {
                            e.printStackTrace();
                            pChannelSplashNotifyListener.sendChannelShowSplashFailure(this, "-1", "baidu ad show splash has an JCException");
                        }
                    }

                    @Override
                    public boolean isWork() {
                        return isSDKWork;
                    }
                })
                .builder();
    }

    /**
     * Independent of initSDK. The registered callback destroys banner, block and video ads on
     * activity destroy, but it leaves mBannerFrameLayout set.
     */
    public static void initActivity() {
        CommonLogUtil.i(LOGGER_TAG, "baidu ad add activity life cycle");
        JCSDKProxy.setActivityCallback(new JCSDKActivityPluginAdapter() {
            @Override
            public void onDestroy() {
                DuoKuAdSDK.getInstance().onDestoryBanner();
                DuoKuAdSDK.getInstance().onDestoryBlock();
                DuoKuAdSDK.getInstance().onDestoryVideo();
            }
        });
    }

    /**
     * Maps type to a JSON key: 0 "banner", 1 "inter", 2 "open", 4 "video". Any other type, or a
     * missing key, leaves adObj null, and the NullPointerException is wrapped below. Example:
     * {"banner":{"adid":"123"}} with type 0 in portrait gives type 0, direction 2 and seat id 123.
     */
    private static ViewEntity getBaiduViewEntity(String params, int type) throws JCException {
        ViewEntity entity = new ViewEntity();
        try {
            JSONObject jsObj = new JSONObject(params);
            JSONObject adObj = null;
            switch (type) {
                case 0: //banner
                    adObj = jsObj.optJSONObject("banner");
                    break;
                case 1: //inter
                    adObj = jsObj.optJSONObject("inter");
                    break;
                case 2: //splash
                    adObj = jsObj.optJSONObject("open");
                    break;
                case 4: //video
                    adObj = jsObj.optJSONObject("video");
                    break;
            }
            // A missing adid defaults to "0", giving seat id 0. A non-numeric adid makes parseInt
            // throw, which becomes a JCException.
            String adid = adObj.optString("adid", "0");
            entity.setType(type);
            CommonLogUtil.i(LOGGER_TAG, "baidu ad [type---" + type + "][adid---" + adid + "]");
            // Portrait gives 2; landscape and any other orientation give 1.
            entity.setDirection(CommonDeviceUtil.orientation(mActivity) == Configuration.ORIENTATION_PORTRAIT ? 2 : 1);
            entity.setSeatId(Integer.parseInt(adid));    //广告位ID
        } catch (Exception e) {
            e.printStackTrace();
            throw new JCException("baidu ad has an exception");
        }
        return entity;
    }

    /**
     * 增加banner广告
     *
     * @param isTop     是否展示在顶部
     * @param topMargin 调整间距
     */
    private static void addBannerFrameLayoutView(final boolean isTop, final int topMargin) {
        // The container is created once until hideBanner removes it. Later calls return here and
        // ignore new isTop and topMargin values.
        if (mBannerFrameLayout != null) {
            return;
        }
        // The container is built on the calling thread but attached in a posted Runnable, so
        // showBannerView in showBanner may run before the container is in the view tree.
        mBannerFrameLayout = new FrameLayout(mActivity);
        // Reads the default display's pixel size, which sets the banner size below.
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Removing 100 pixels leaves 50 on each side, matching leftMargin 50. Height is a tenth of
        // the screen when it is at least as tall as wide, else a sixth. For example, 1080x1920
        // gives 980x192, and 1920x1080 gives 1820x180.
        final int frameWidth = screenWidth - 100;
        final int frameHeight = screenHeight >= screenWidth ? screenHeight / 10 : screenHeight / 6;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(frameWidth, frameHeight);
                layoutParams.leftMargin = 50;
                if (isTop) {
                    // Top placement starts 50 pixels down, plus the configured offset.
                    layoutParams.topMargin = 50 + topMargin;
                } else {
                    // Bottom placement leaves 50 pixels below the banner. A positive topMargin
                    // moves it up: on 1080x1920 with topMargin 0, this is 1920-50-192-0 = 1678.
                    layoutParams.topMargin = screenHeight - 50 - frameHeight - topMargin;
                }
                // TOP|LEFT gravity makes both margins count from the content's top-left corner,
                // which the position maths above relies on.
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                mBannerFrameLayout.setLayoutParams(layoutParams);
                // An alpha byte of 00 makes the container fully transparent, so only the ad view
                // drawn into it shows.
                mBannerFrameLayout.setBackgroundColor(Color.parseColor("#00FF0000"));
                mActivity.addContentView(mBannerFrameLayout, layoutParams);
            }
        });
    }

    /**
     * 移除banner
     */
    private static void hideBanner() {
        if (mBannerFrameLayout != null) {
            // Asks DuoKuAdSDK to hide the banner before the container is detached.
            DuoKuAdSDK.getInstance().hideBannerView(mActivity, mBannerFrameLayout);
            ViewGroup containerView = (ViewGroup) mBannerFrameLayout.getParent();
            // If the posted attach has not run yet, the container has no parent. This returns with
            // mBannerFrameLayout still set, so the container is attached later and reused by the
            // next showBanner.
            if (containerView == null) {
                return;
            }
            containerView.removeView(mBannerFrameLayout);
            // The next showBanner builds and attaches a new container.
            mBannerFrameLayout = null;
        }
    }

}
