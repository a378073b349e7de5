/*
 * Parses an ad configuration JSON string into flat fields for the app's init keys and three ad
 * slots: banner, inter and video. The constructor reads objects named init, banner, inter and
 * video, each through section. section turns a missing or non-object entry into an empty object,
 * so the opt readers fall back to their defaults. After construction the values are plain mutable
 * properties, and toString prints every one of them.
 */
package com.jalmetro;

import org.json.JSONException;
import org.json.JSONObject;

public class UpAdConfig {
    private String appId;
    private String appKey;
    
    private String bannerAdid;
    private int bannerPriority;
    private boolean bannerIsTop;
    private int bannerTopMargin;
    private int bannerStatus;
    
    private String interAdid;
    private int interPriority;
    private int interStatus;
    
    private String videoAdid;
    private int videoPriority;
    private int videoStatus;
    
    /**
     * If jsonStr is not valid JSON, the JSONException is caught and only printed. Every field then
     * keeps its Java default: null strings, 0 ints, false booleans. A missing section reads as an
     * empty one, so its strings are "" and its numbers 0.
     */
    public UpAdConfig(String jsonStr){
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            
            JSONObject init = section(jsonObject, "init");
            // optString gives "" for a missing key and the text form of a non-string value, so
            // trim always gets a string here. For example, "appid": 123 becomes "123".
            appId = init.optString("appid").trim();
            appKey = init.optString("appkey").trim();
            
            JSONObject banner = section(jsonObject, "banner");
            bannerAdid = banner.optString("adid").trim();
            // optInt gives 0 for a missing or non-numeric value and converts numeric strings and
            // doubles. So "priority": "3" gives 3, and 2.9 is truncated to 2.
            bannerPriority = banner.optInt("priority");
            // Only the exact lowercase text "top" sets the flag. This value is not trimmed, so
            // "Top", " top" or a missing location all give false.
            bannerIsTop = banner.optString("location").equals("top");
            bannerTopMargin = banner.optInt("topMargin");
            bannerStatus = banner.optInt("status");
            
            JSONObject inter = section(jsonObject, "inter");
            interAdid = inter.optString("adid").trim();
            interPriority = inter.optInt("priority");
            interStatus = inter.optInt("status");
            
            JSONObject video = section(jsonObject, "video");
            videoAdid = video.optString("adid").trim();
            videoPriority = video.optInt("priority");
            videoStatus = video.optInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The named section, or an empty one where the JSON has none.
     */
    private static JSONObject section(JSONObject jsonObject, String name) {
        // optJSONObject returns null both when the key is absent and when its value is not an
        // object, such as "banner": "off", so both cases read as an empty section.
        JSONObject section = jsonObject.optJSONObject(name);
        return section == null ? new JSONObject() : section;
    }

    /**
     * Setters store values exactly as given, without the trimming the constructor applies, and no
     * int is range-checked.
     */
    public String getAppId() {
        return appId;
    }
    
    public void setAppId(String appId) {
        this.appId = appId;
    }
    
    public String getAppKey() {
        return appKey;
    }
    
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
    
    public String getBannerAdid() {
        return bannerAdid;
    }
    
    public void setBannerAdid(String bannerAdid) {
        this.bannerAdid = bannerAdid;
    }
    
    public int getBannerPriority() {
        return bannerPriority;
    }
    
    public void setBannerPriority(int bannerPriority) {
        this.bannerPriority = bannerPriority;
    }
    
    public boolean isBannerIsTop() {
        return bannerIsTop;
    }
    
    public void setBannerIsTop(boolean bannerIsTop) {
        this.bannerIsTop = bannerIsTop;
    }
    
    public int getBannerTopMargin() {
        return bannerTopMargin;
    }
    
    public void setBannerTopMargin(int bannerTopMargin) {
        this.bannerTopMargin = bannerTopMargin;
    }
    
    public int getBannerStatus() {
        return bannerStatus;
    }
    
    public void setBannerStatus(int bannerStatus) {
        this.bannerStatus = bannerStatus;
    }
    
    public String getInterAdid() {
        return interAdid;
    }
    
    public void setInterAdid(String interAdid) {
        this.interAdid = interAdid;
    }
    
    public int getInterPriority() {
        return interPriority;
    }
    
    public void setInterPriority(int interPriority) {
        this.interPriority = interPriority;
    }
    
    public int getInterStatus() {
        return interStatus;
    }
    
    public void setInterStatus(int interStatus) {
        this.interStatus = interStatus;
    }
    
    public String getVideoAdid() {
        return videoAdid;
    }
    
    public void setVideoAdid(String videoAdid) {
        this.videoAdid = videoAdid;
    }
    
    public int getVideoPriority() {
        return videoPriority;
    }
    
    public void setVideoPriority(int videoPriority) {
        this.videoPriority = videoPriority;
    }
    
    public int getVideoStatus() {
        return videoStatus;
    }
    
    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    @Override
    public String toString() {
        // A null string field prints as 'null', so a config whose JSON failed to parse shows
        // appId='null'. After a successful parse, a missing id shows as ''.
        return "UpAdConfig{" +
                "appId='" + appId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", bannerAdid='" + bannerAdid + '\'' +
                ", bannerPriority=" + bannerPriority +
                ", bannerIsTop=" + bannerIsTop +
                ", bannerTopMargin=" + bannerTopMargin +
                ", bannerStatus=" + bannerStatus +
                ", interAdid='" + interAdid + '\'' +
                ", interPriority=" + interPriority +
                ", interStatus=" + interStatus +
                ", videoAdid='" + videoAdid + '\'' +
                ", videoPriority=" + videoPriority +
                ", videoStatus=" + videoStatus +
                '}';
    }
}
