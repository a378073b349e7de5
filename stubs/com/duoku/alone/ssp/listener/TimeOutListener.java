// Stand-in for the DuoKu (Baidu) ad SDK (an ad service, not rebuilt).
package com.duoku.alone.ssp.listener;

public interface TimeOutListener {

    void onSuccess(String message);

    void onFailed(int code);

    void onClick(int action);
}
