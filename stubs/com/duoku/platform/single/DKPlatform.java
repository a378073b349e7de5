// Stand-in for the DuoKu (Baidu) game platform SDK (a sign-in and pay service, not rebuilt):
// every call answers at once.
package com.duoku.platform.single;

import android.app.Activity;

import com.duoku.platform.single.callback.IDKSDKCallBack;

public class DKPlatform {

    private static final DKPlatform INSTANCE = new DKPlatform();

    public static DKPlatform getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, boolean isLandscape, DKPlatformSettings.SdkMode mode, IDKSDKCallBack callBack) {
        callBack.onResponse("{\"function_code\":5001}");
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callBack) {
        callBack.onResponse("{\"function_code\":0}");
    }

    /**
     * The user confirms the exit.
     */
    public void bdgameExit(Activity activity, IDKSDKCallBack callBack) {
        callBack.onResponse("{\"function_code\":0}");
    }
}
