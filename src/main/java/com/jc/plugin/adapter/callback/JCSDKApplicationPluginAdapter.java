/*
 * Subclassed by a channel and set through JCSDKProxy.setApplicationCallback, so that
 * JCSDKApplication.onCreate can call onProxyCreate.
 */
package com.jc.plugin.adapter.callback;

import android.app.Application;

/**
 * The application's create as JCSDKApplication passes it on to a channel. Does nothing unless a
 * channel overrides it.
 */
public class JCSDKApplicationPluginAdapter {

    public void onProxyCreate(Application application) {
    }
}
