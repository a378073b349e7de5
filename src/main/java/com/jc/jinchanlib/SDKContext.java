/*
 * Process-wide access point: the Application comes from JCSDKApplication's static instance, and
 * the AdConfig is built lazily from it on the first getAdConfig call.
 */
package com.jc.jinchanlib;

import android.app.Application;

import com.jc.jinchanlib.control.AdConfig;
import com.jc.plugin.JCSDKApplication;

/**
 * The application and the ad settings read from its assets.
 */
public class SDKContext {

    private static final SDKContext INSTANCE = new SDKContext();

    private AdConfig mAdConfig;

    private SDKContext() {
    }

    public static SDKContext getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return JCSDKApplication.getInstance();
    }

    /**
     * Read from the assets on first use.
     */
    public synchronized AdConfig getAdConfig() {
        // Synchronized, so two first callers cannot both parse the file; a config that read as
        // empty settings is kept and never re-read.
        if (mAdConfig == null) {
            mAdConfig = new AdConfig(getApplication());
        }
        return mAdConfig;
    }
}
