/*
 * Drives JCSDKProxy from a full-screen activity. onCreate asks for permissions, initialises the
 * proxy with a listener that only logs outcomes, forwards onCreate, and then binds the buttons.
 * The request buttons start a load, and when the proxy reports a successful inter or video request
 * the listener itself checks readiness and shows the ad at once. The two show buttons only show an
 * ad that is already ready. Each lifecycle and system override other than onKeyDown calls super
 * before the matching proxy method, and the back key goes to the proxy's exit flow instead of
 * closing the activity.
 */
package demo.jc.com.mytestapplication;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.jc.plugin.JCSDKProxy;
import com.jc.plugin.listeners.ProxyChannelSDKListener;
import com.lm.getdeviceinfo.R;

/**
 * SDK调用
 *
 * Demo activity that passes every lifecycle and system callback to JCSDKProxy and wires five
 * buttons to ad requests and shows.
 */
public class JCDEMOActivity extends Activity implements View.OnClickListener{

    private static final String LOGGER_TAG = JCDEMOActivity.class.getSimpleName();

    /**
     * 重写onCreate
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout is set only after the title feature and fullscreen flags, because Android
        // throws if requestWindowFeature runs once content has been added. initView below depends
        // on this layout being inflated.
        setContentView(R.layout.activity_jcdemo);

        Log.d(LOGGER_TAG, "run JCSDKProxy requestPermission.");

        // The user's answers come back through onRequestPermissionsResult at the end of this
        // class, which hands them to the proxy.
        JCSDKProxy.requestPermission(JCDEMOActivity.this);

        Log.d(LOGGER_TAG, "run JCSDKProxy init.");

        // This listener is where every ad outcome arrives. Its failure callbacks log a fixed
        // message and drop errorCode and errorMessage, so the failure reason does not appear in
        // the log.
        JCSDKProxy.init(JCDEMOActivity.this, new ProxyChannelSDKListener() {

            @Override
            public void onChannelSDKInitSuccess() {
                Log.d(LOGGER_TAG, "channel init sdk success.");
            }

            @Override
            public void onChannelSDKInitFailure(String errorCode, String errorMessage) {
                Log.e(LOGGER_TAG, "channel init sdk failure.");
            }

            @Override
            public void onChannelShowBannerSuccess() {
                Log.d(LOGGER_TAG, "channel show banner success.");
            }

            @Override
            public void onChannelShowBannerFailure(String errorCode, String errorMessage) {
                Log.e(LOGGER_TAG, "channel show banner failure");
            }

            @Override
            public void onChannelShowInterSuccess() {
                Log.d(LOGGER_TAG, "channel show inter success.");
            }

            @Override
            public void onChannelShowInterFailure(String errorCode, String errorMessage) {
                Log.e(LOGGER_TAG, "channel show inter failure.");
            }

            @Override
            public void onChannelRequestInterSuccess() {
                Log.d(LOGGER_TAG, "channel request inter success.");

                // A successful inter request shows the ad at once, so pressing the request button
                // alone leads to a show. If the proxy reports success but isInterAdReady is false,
                // nothing is shown.
                if (JCSDKProxy.isInterAdReady()) {
                    JCSDKProxy.showInterAd();
                }
            }

            @Override
            public void onChannelRequestInterFailure(String errorCode, String errorMessage) {
                Log.e(LOGGER_TAG, "channel request inter failure.");
            }

            @Override
            public void onChannelInterClosed() {
                Log.d(LOGGER_TAG, "channel inter closed.");
            }

            @Override
            public void onChannelShowVideoSuccess() {
                Log.d(LOGGER_TAG, "channel show video success.");
            }

            @Override
            public void onChannelShowVideoFailure(String errorCode, String errorMessage) {
                Log.e(LOGGER_TAG, "channel show video failure.");
            }

            @Override
            public void onChannelRequestVideoSuccess() {
                Log.d(LOGGER_TAG, "channel request video success.");

                // Same request-then-show chain for the rewarded video; onChannelRewarded later
                // reports whether the reward is valid.
                if (JCSDKProxy.isRewardVideoReady()) {
                    JCSDKProxy.showRewardVideo();
                }
            }

            @Override
            public void onChannelRequestVideoFailure(String errorCode, String errorMessage) {
                Log.e(LOGGER_TAG, "channel request video failure.");
            }

            @Override
            public void onChannelRewarded(boolean isRewardValid) {
                Log.d(LOGGER_TAG, "channel rewarded---" + isRewardValid);
            }

            @Override
            public void onChannelVideoClosed() {
                Log.d(LOGGER_TAG, "channel video closed");
            }
        });

        Log.d(LOGGER_TAG, "run JCSDKProxy oncreate.");
        // Forwarded after init, with the same bundle the activity received, which is null on a
        // fresh start.
        JCSDKProxy.onCreate(savedInstanceState);

        // Must follow setContentView, because findViewById only searches the inflated layout.
        initView();
    }

    private void initView() {
        // Each id must exist in the inflated layout. findViewById returns null for an id that is
        // not there, and the setOnClickListener call would then throw.
        Button btnBanner = findViewById(com.mpexternal.road.earntodie.baidu.R.id.red_notify_plain_text_right);
        btnBanner.setOnClickListener(this);
        
        Button btnInter = findViewById(com.mpexternal.road.earntodie.baidu.R.id.pay_recent_linearlayout);
        btnInter.setOnClickListener(this);
        
        Button btnVideo = findViewById(com.mpexternal.road.earntodie.baidu.R.id.pay_tencent_icon_iv);
        btnVideo.setOnClickListener(this);
        
        Button btnShowInter = findViewById(com.mpexternal.road.earntodie.baidu.R.id.red_notify_red_text);
        btnShowInter.setOnClickListener(this);
        
        Button btnShowVideo = findViewById(com.mpexternal.road.earntodie.baidu.R.id.relativeLayout1);
        btnShowVideo.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        // Dispatches by view id; a view with any other id falls through the switch with no action.
        switch (v.getId()){
            case com.mpexternal.road.earntodie.baidu.R.id.red_notify_plain_text_right:
                JCSDKProxy.showBanner();
                break;
            case com.mpexternal.road.earntodie.baidu.R.id.pay_recent_linearlayout:
                // The request buttons only start a load; the ad is displayed by the listener's
                // request-success callbacks.
                JCSDKProxy.requestInterAd();
                break;
            case com.mpexternal.road.earntodie.baidu.R.id.pay_tencent_icon_iv:
                JCSDKProxy.requestVideo();
                break;
            case com.mpexternal.road.earntodie.baidu.R.id.red_notify_red_text:
                // The show buttons neither request an ad nor report anything when none is ready,
                // so pressing them before a request does nothing.
                if (JCSDKProxy.isInterAdReady()) {
                    JCSDKProxy.showInterAd();
                }
                break;
            case com.mpexternal.road.earntodie.baidu.R.id.relativeLayout1:
                if (JCSDKProxy.isRewardVideoReady()) {
                    JCSDKProxy.showRewardVideo();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // As in every override below, the proxy is told only after the framework's own handling
        // has run.
        JCSDKProxy.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        JCSDKProxy.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is passed on unfiltered, whatever requestCode it carries.
        JCSDKProxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The same outState bundle is handed on. Whatever it holds comes back to onCreate as
        // savedInstanceState when the activity is recreated.
        JCSDKProxy.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        JCSDKProxy.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        JCSDKProxy.onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();

        JCSDKProxy.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        JCSDKProxy.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        JCSDKProxy.onRestart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Passed on for both gaining focus (true) and losing it (false).
        JCSDKProxy.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键退出，需要调用Proxy的退出方法
            JCSDKProxy.exitGame();
            // Returning true consumes the key, so the default back handling does not finish the
            // activity; closing is left to the proxy's exit flow.
            return true;
        }

        // Any other key keeps the default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Android calls this only for configuration changes the activity declares it handles
        // itself. Other changes recreate the activity and run onCreate again, including init.
        JCSDKProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results of the permission request made in onCreate are passed on through the proxy's
        // onRequestPermissionResult.
        JCSDKProxy.onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}
