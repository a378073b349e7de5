// Stand-in for the DuoKu (Baidu) ad SDK (an ad service, not rebuilt): every call answers at once,
// as a user who watches an ad to its end and closes it would cause. A seat id that is not
// positive fails. A cached video plays once.
package com.duoku.alone.ssp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.duoku.alone.ssp.entity.ViewEntity;
import com.duoku.alone.ssp.listener.CallBackListener;
import com.duoku.alone.ssp.listener.InitListener;
import com.duoku.alone.ssp.listener.TimeOutListener;

public class DuoKuAdSDK {

    private static final DuoKuAdSDK INSTANCE = new DuoKuAdSDK();
    private static final int NO_SEAT = -1;

    private View bannerView;
    private CallBackListener videoListener;

    public static DuoKuAdSDK getInstance() {
        return INSTANCE;
    }

    public void initApplication(Application application) {
    }

    public void setOnline(boolean online, Context context) {
    }

    public void setDebug(boolean debug) {
    }

    public void setChannel(String channel) {
    }

    public void init(Activity activity, InitListener listener) {
        listener.onBack(0, "init success");
    }

    /**
     * A tap on the banner is its close action (1).
     */
    public void showBannerView(Activity activity, ViewEntity entity, ViewGroup container, final TimeOutListener listener) {
        if (entity.getSeatId() <= 0) {
            listener.onFailed(NO_SEAT);
            return;
        }
        onDestoryBanner();
        bannerView = plainView(activity, Color.GRAY);
        bannerView.setOnClickListener(v -> listener.onClick(1));
        container.addView(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onSuccess("banner " + entity.getSeatId());
    }

    public void hideBannerView(Activity activity, ViewGroup container) {
        onDestoryBanner();
    }

    public void showBlockView(Activity activity, ViewEntity entity, TimeOutListener listener) {
        if (entity.getSeatId() <= 0) {
            listener.onFailed(NO_SEAT);
            return;
        }
        listener.onSuccess("inter " + entity.getSeatId());
        listener.onClick(1);
    }

    public void cacheVideo(Activity activity, ViewEntity entity, CallBackListener listener) {
        if (entity.getSeatId() <= 0) {
            listener.onFailMsg("no seat " + entity.getSeatId());
            return;
        }
        videoListener = listener;
        listener.onReady();
    }

    public void showVideoImmediate(Activity activity, ViewEntity entity) {
        if (videoListener != null) {
            CallBackListener listener = videoListener;
            videoListener = null;
            listener.onComplete();
            listener.onClick(1);
        }
    }

    /**
     * The splash goes away when it is tapped.
     */
    public void showSplashScreenView(Activity activity, ViewEntity entity, final ViewGroup group, TimeOutListener listener) {
        if (entity.getSeatId() <= 0) {
            listener.onFailed(NO_SEAT);
            return;
        }
        View splash = plainView(activity, Color.DKGRAY);
        splash.setOnClickListener(v -> group.removeView(v));
        group.addView(splash, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onSuccess("splash " + entity.getSeatId());
    }

    public void onDestoryBanner() {
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
    }

    public void onDestoryBlock() {
    }

    public void onDestoryVideo() {
        videoListener = null;
    }

    private static View plainView(Context context, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        return view;
    }
}
