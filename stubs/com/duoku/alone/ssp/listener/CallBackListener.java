// Stand-in for the DuoKu (Baidu) ad SDK (an ad service, not rebuilt).
package com.duoku.alone.ssp.listener;

public interface CallBackListener {

    void onReady();

    void onComplete();

    void onClick(int action);

    void onFailMsg(String message);
}
