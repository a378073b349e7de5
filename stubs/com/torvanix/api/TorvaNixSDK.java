// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt): init always succeeds at once.
package com.torvanix.api;

import android.content.Context;

public class TorvaNixSDK {

    public static void init(Context context, String appId, String appKey, TorvaNixSDKInitListener listener) {
        listener.onSuccess();
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void setChannel(String channel) {
    }
}
