/*
 * JCSDKProxy holds one instance of this class and calls the matching hook for each lifecycle event
 * the game forwards. A channel subclasses it, overrides only the hooks it needs and installs it
 * with JCSDKProxy.setActivityCallback; until then the default instance absorbs the forwarded
 * calls.
 */
package com.jc.plugin.adapter.callback;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The activity lifecycle as JCSDKProxy passes it on to a channel. Every hook does nothing unless a
 * channel overrides it.
 */
public class JCSDKActivityPluginAdapter {

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
