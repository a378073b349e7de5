// Stand-in for the DuoKu (Baidu) ad SDK (an ad service, not rebuilt).
package com.duoku.alone.ssp.listener;

public interface InitListener {

    void onBack(int code, String message);
}
