// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt): a load succeeds at once, and
// the banner counts as shown when it is attached to a window.
package com.torvanix.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

public class TorvaNixBannerView extends FrameLayout {

    private TorvaNixBannerListener listener;

    public TorvaNixBannerView(Context context) {
        super(context);
    }

    public void setBannerAdListener(TorvaNixBannerListener listener) {
        this.listener = listener;
    }

    public void setUnitId(String unitId) {
    }

    public void loadAd() {
        listener.onBannerLoaded();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onBannerShow();
    }
}
