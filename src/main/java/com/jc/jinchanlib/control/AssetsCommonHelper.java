/*
 * Loads the JSON settings file from the app's assets and exposes its top-level channel name; the
 * file is read once, through SDKContext's cached AdConfig.
 */
package com.jc.jinchanlib.control;

import android.content.Context;

import com.jc.jinchanlib.SDKContext;
import com.jc.jinchanlib.common.CommonLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the settings file that the app ships in its assets.
 */
public class AssetsCommonHelper {

    private static final String LOGGER_TAG = AssetsCommonHelper.class.getSimpleName();
    static final String SETTINGS_FILE = "jcsdk_config.json";

    /**
     * The name of the channel to start, as the settings give it under "channel".
     */
    public static String getMChannel() {
        // The first call triggers the asset read through SDKContext, so JCSDKApplication must
        // already be created; a missing key matches no channel name.
        return SDKContext.getInstance().getAdConfig().mSettings.optString("channel");
    }

    /**
     * A settings file that is missing or not JSON reads as empty settings.
     */
    static JSONObject readSettings(Context context) {
        try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1, since a single read need not
            // return the whole file.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 before parsing; a file whose top level is not a JSON
            // object throws JSONException and falls back to empty settings.
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            CommonLogUtil.e(LOGGER_TAG, "can not read " + SETTINGS_FILE + ": " + e);
            return new JSONObject();
        }
    }
}
