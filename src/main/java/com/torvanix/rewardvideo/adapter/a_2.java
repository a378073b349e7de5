/*
 * Prepares and runs a reward video load for a mediation adapter. Method a builds one params map
 * from the JSON keys of adapterData.e plus a payload entry, then passes com.torvanix.b.a.b.a() a
 * task that calls the adapter's loadRewardVideoAd. createAdapter builds an adapter from a class
 * name through b.a.
 */
package com.torvanix.rewardvideo.adapter;

import android.app.Activity;

import com.torvanix.api.AdError;
import com.torvanix.api.ErrorCode;
import com.torvanix.api.TorvaNixMediationSetting;
import com.torvanix.d.c;
import com.torvanix.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.torvanix.rewardvideo.unitgroup.api.CustomRewardVideoListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class a_2 {

    private a_2() {}

    /**
     * Returns null instead of throwing when the class cannot be loaded or instantiated, because
     * b.a rethrows those errors.
     */
    private static CustomRewardVideoAdapter createAdapter(c.b adapterData) {
        try {
            return b.a(adapterData.f);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void a(final Activity activity,
                                    final CustomRewardVideoAdapter adapter,
                                    c.b adapterData,
                                    final TorvaNixMediationSetting torvaNixMediationSetting,
                                    final CustomRewardVideoListener listener){
        final Map<String, Object> params = new HashMap<String, Object>();
        try {
            // If adapterData.e does not parse, params holds only "payload", and the load still
            // runs.
            JSONObject jsonObject = new JSONObject(adapterData.e);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()){
                String key = iterator.next();
                params.put(key, jsonObject.opt(key));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Added after the JSON keys, so it replaces any "payload" key the JSON held.
        params.put("payload", adapterData.k);

        com.torvanix.b.a.b.a().a(new Runnable() {
            @Override
            public void run() {
                // Any Throwable from the adapter, Errors included, becomes an AdError with code
                // "2006" and the throwable's message, delivered through onRewardedVideoAdFailed.
                try {
                    adapter.loadRewardVideoAd(activity, params, torvaNixMediationSetting, listener);
                }catch (Throwable throwable) {
                    throwable.printStackTrace();
                    AdError adError = ErrorCode.getErrorCode("2006", "", throwable.getMessage());
                    listener.onRewardedVideoAdFailed(adapter, adError);
                }
            }
        });
    }


}
