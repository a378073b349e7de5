/*
 * Shows a single TorvaNix banner view, reused across requests, as an overlay added to the
 * activity's content. showBanner attaches a fresh listener and starts a load unless
 * ChannelAdVideoHelper.isVshow is set. When the load completes, showBannerView sizes and positions
 * the view on the UI thread. hideView detaches the view from its parent before each re-add and on
 * close. Show, failure and close events update isBShow and are forwarded to the framework
 * listener.
 */
package com.jalmetro;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jc.gameAdapter.callbacknotify.ChannelBannerNotifyListener;
import com.jc.gameAdapter.plugins.ChannelPluginBannerAdapter;
import com.jc.jinchanlib.common.CommonLogUtil;
import com.torvanix.api.AdError;
import com.torvanix.banner.api.TorvaNixBannerListener;
import com.torvanix.banner.api.TorvaNixBannerView;

public class ChannelAdBannerHelper {

    private static final String LOGGER_TAG = ChannelAdBannerHelper.class.getSimpleName();
    /**
     * Set true on onBannerShow, and false on load failure or close.
     */
    private static boolean isBShow = false;
    /**
     * Created lazily on the first showBanner call and never cleared; each call replaces its
     * listener.
     */
    private static TorvaNixBannerView mBannerView;

    public static void showBanner(final Activity pActivity, final ChannelPluginBannerAdapter pPlugin, final ChannelBannerNotifyListener listener,
                                  String adId, final boolean isTop, final int tmar ) {

        // The view is created before the id check, so an empty id still leaves a view allocated
        // but never loaded.
        if ( mBannerView == null ) {
            mBannerView = new TorvaNixBannerView(pActivity);
        }

        if (TextUtils.isEmpty(adId)) {

            listener.sendChannelShowBannerFailure(pPlugin, "-1", "banner adid is null");
            return;
        }

        CommonLogUtil.i(LOGGER_TAG, "torvanix ad [Banner] init...isTop? " + isTop);

        mBannerView.setBannerAdListener(new TorvaNixBannerListener() {

            @Override
            public void onBannerLoaded() {

                CommonLogUtil.i(LOGGER_TAG, "torvanix ad banner onBannerLoaded");
                showBannerView(pActivity, isTop, tmar);

            }

            @Override
            public void onBannerFailed(AdError adError) {

                CommonLogUtil.i(LOGGER_TAG, "torvanix ad banner onBannerFailed..." + adError.printStackTrace());
                isBShow = false;
                listener.sendChannelShowBannerFailure(pPlugin, adError.getCode(), adError.getDesc());
            }

            @Override
            public void onBannerClicked() {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad banner onBannerClicked...");
            }

            @Override
            public void onBannerShow() {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad banner onBannerShow...");
                isBShow = true;
                listener.sendChannelShowBannerSuccess(pPlugin);
            }

            @Override
            public void onBannerClose() {

                CommonLogUtil.i(LOGGER_TAG, "torvanix ad banner onBannerClose...");
                hideView();
                isBShow = false;
            }

            @Override
            public void onBannerAutoRefreshed() {
                CommonLogUtil.i(LOGGER_TAG, "torvanix ad banner onBannerAutoRefreshed...");

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {

                CommonLogUtil.i(LOGGER_TAG, "torvanix ad banner onBannerAutoRefreshFail..." + adError.printStackTrace());
            }
        });

        // While ChannelAdVideoHelper.isVshow is true no load starts, and no failure is reported to
        // the listener either.
        if ( ! ChannelAdVideoHelper.isVshow ) {
            // 广告加载之前，初始化广告位ID
            CommonLogUtil.d("jcExtlog>", "torvanix load bannder --- banner id is:" + adId);
            mBannerView.setUnitId(adId);

            mBannerView.loadAd();
        }

    }

    private static void showBannerView(final Activity activity, final boolean isTop, final int tmar) {

        if ( mBannerView == null ) {
            return;
        }

        // Checked again because the load completes later than the request, and the flag may have
        // changed in between.
        if ( ChannelAdVideoHelper.isVshow ) {
            return;
        }

        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        final int screenHeight = outMetrics.heightPixels;
        // The width leaves 50 px on each side, matching leftMargin 50. The height is a sixth of
        // the screen in landscape and a tenth in portrait. For example, on 1080x1920 the banner is
        // 980x192, and at the bottom its topMargin is 1920 - 192 - tmar.
        final int fwidth = widthPixels - 100;
        final int fheight = screenHeight / ( screenHeight < widthPixels ? 6 : 10 );

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // Detaching first is needed because Android throws when adding a view that already
                // has a parent, which is the case on a reload.
                hideView();

                FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(fwidth, fheight);
                localLayoutParams.leftMargin = 50;
                if ( isTop ) {
                    localLayoutParams.topMargin = tmar;
                }else {

                    localLayoutParams.topMargin = screenHeight - fheight - tmar;
                }
                localLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                mBannerView.setLayoutParams(localLayoutParams);
                // Alpha 00 makes the background fully transparent.
                mBannerView.setBackgroundColor(Color.parseColor("#00FF0000"));
                activity.addContentView(mBannerView, localLayoutParams);

            }
        });

    }

    /**
     * Does nothing if the view was never created or is not attached.
     */
    private static void hideView() {

        if ( mBannerView != null ) {

            ViewGroup vg = (ViewGroup) mBannerView.getParent();
            if ( vg == null ) {
                return;
            }
            vg.removeView(mBannerView);
        }
    }

}
