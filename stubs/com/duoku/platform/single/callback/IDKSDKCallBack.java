// Stand-in for the DuoKu (Baidu) game platform SDK (a sign-in and pay service, not rebuilt).
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {

    void onResponse(String response);
}
