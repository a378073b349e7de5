/*
 * Static holder for the game's activity: JCSDKProxy.init sets it, and it stays until the next init
 * replaces it.
 */
package com.jc.jinchanlib.extS;

import android.app.Activity;

/**
 * The activity that the game handed to JCSDKProxy.init.
 */
public class SdkExternalService {

    private static Activity sActivity;

    public static Activity getActivity() {
        return sActivity;
    }

    public static void setActivity(Activity activity) {
        sActivity = activity;
    }
}
