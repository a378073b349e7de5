/*
 * Starts the TorvaNix SDK with the channel's appid and appkey and records the outcome in
 * isSDKWork, which the ad adapters expose as isWork; success or failure is reported to the
 * framework through the notify interface.
 */
package com.jalmetro;

import android.app.Activity;
import android.text.TextUtils;

import com.jc.gameAdapter.callbacknotify.ChannelSDKNotifyInterface;
import com.jc.gameAdapter.plugins.ChannelPluginSDKAdapter;
import com.jc.jinchanlib.common.CommonLogUtil;
import com.jc.jinchanlib.control.AssetsCommonHelper;
import com.torvanix.api.TorvaNixSDK;
import com.torvanix.api.TorvaNixSDKInitListener;

public class ChannelAdInitHelper {

    private static final String LOGGER_TAG = ChannelAdInitHelper.class.getSimpleName();
    /**
     * Stays false until TorvaNixSDK.init reports success, and is reset to false on missing
     * credentials or init failure.
     */
    public static boolean isSDKWork = false;

    public static void initAd(Activity activity, final ChannelPluginSDKAdapter pPlugin, final ChannelSDKNotifyInterface pChannelSDKNotifyInterface, String appid, String appkey) {

        // The appkey is printed only when empty; any other value is masked as ***.
        CommonLogUtil.d("jcExtlog>", "torvanix sdk init start---" + "appid:" + appid + "---appkey:" + (TextUtils.isEmpty(appkey) ? appkey : "***"));

        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(appkey)) {
            isSDKWork = false;
            pChannelSDKNotifyInterface.sendChannelSDKInitFailureCallback("-1", "appid or appkey is null");
            return;
        }

        TorvaNixSDK.init(activity, appid, appkey, new TorvaNixSDKInitListener() {

            @Override
            public void onSuccess() {
                CommonLogUtil.i(LOGGER_TAG, "[initupSdk] success...");
                isSDKWork = true;
                pChannelSDKNotifyInterface.sendChannelSDKInitSuccessCallback(pPlugin);
            }

            @Override
            public void onFail(String errorMsg) {
                CommonLogUtil.e(LOGGER_TAG, "[initupSdk] fail ..." + errorMsg);
                isSDKWork = false;
                pChannelSDKNotifyInterface.sendChannelSDKInitFailureCallback("0", errorMsg);
            }
        });

        // These run right after init is called, whether or not its listener has fired yet.
        TorvaNixSDK.setNetworkLogDebug(true);
        TorvaNixSDK.setChannel(AssetsCommonHelper.getMChannel());

    }
}
