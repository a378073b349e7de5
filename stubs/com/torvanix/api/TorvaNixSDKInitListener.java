// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt).
package com.torvanix.api;

public interface TorvaNixSDKInitListener {

    void onSuccess();

    void onFail(String error);
}
