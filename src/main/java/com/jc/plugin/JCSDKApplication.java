/*
 * Application subclass that records itself as a static instance, tracks the foreground activity
 * through lifecycle callbacks, and then runs per-channel application setup. SDKContext reads the
 * settings through this instance, so the settings are only readable once onCreate has set it.
 */
package com.jc.plugin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jc.gameAdapter.JCChannel;
import com.jc.jinchanlib.control.AssetsCommonHelper;

/**
 * The app's Application: keeps the activity in front and lets the configured channel hook the
 * application's create.
 */
public class JCSDKApplication extends Application {

    private static JCSDKApplication sInstance;

    private Activity mCurrentActivity;

    public static JCSDKApplication getInstance() {
        return sInstance;
    }

    /**
     * The activity resumed last, until it is destroyed; null before any is resumed.
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the channel check below, which reads the settings through SDKContext and so
        // needs this instance.
        sInstance = this;

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the stored one, so destroying a
                // background activity keeps the current one.
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }
        });

        // The settings are first read here, during application create, and the result, even empty,
        // stays cached for the whole process.
        if (JCChannel.CHANNEL_TORVANIX.getChannelName().equals(AssetsCommonHelper.getMChannel())) {
            com.jalmetro.AdHelper.initApplication();
        }
        // Runs only if a channel called JCSDKProxy.setApplicationCallback before this point; an
        // adapter set later never sees this create.
        if (JCSDKProxy.sApplicationCallback != null) {
            JCSDKProxy.sApplicationCallback.onProxyCreate(this);
        }
    }
}
