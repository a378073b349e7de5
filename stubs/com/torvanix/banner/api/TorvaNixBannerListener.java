// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt).
package com.torvanix.banner.api;

import com.torvanix.api.AdError;

public interface TorvaNixBannerListener {

    void onBannerLoaded();

    void onBannerFailed(AdError error);

    void onBannerClicked();

    void onBannerShow();

    void onBannerClose();

    void onBannerAutoRefreshed();

    void onBannerAutoRefreshFail(AdError error);
}
