/*
 * Robolectric tests that start JCDEMOActivity and press its buttons. They check what the demo's
 * listener logs under the JCDEMOActivity tag, where the TorvaNix banner is placed, and in what
 * order ads loaded through the channel helpers are reported. demoLog reads those log lines.
 * recorder builds one Proxy listener that writes calls from several listener interfaces into a
 * shared list, which keeps the order across interfaces. Each test builds its own activity through
 * setup, which runs create, start and resume, and the channel init logs its success during that
 * start.
 */
package demo.jc.com.mytestapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.jalmetro.ChannelAdBannerHelper;
import com.jalmetro.ChannelAdInitHelper;
import com.jalmetro.ChannelAdInterHelper;
import com.jalmetro.ChannelAdVideoHelper;
import com.jc.gameAdapter.callbacknotify.ChannelBannerNotifyListener;
import com.jc.gameAdapter.callbacknotify.ChannelInterNotifyAdListener;
import com.jc.gameAdapter.callbacknotify.ChannelRewardVideoNotifyListener;
import com.jc.gameAdapter.callbacknotify.ChannelSDKNotifyInterface;
import com.jc.jinchanlib.JCSDK;
import com.jc.jinchanlib.SDKContext;
import com.jc.jinchanlib.control.AdConfig;
import com.lm.getdeviceinfo.R;
import com.torvanix.banner.api.TorvaNixBannerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The demo screen driven as a user does, with the TorvaNix channel that the settings name.
 */
@RunWith(RobolectricTestRunner.class)
public class JCDEMOActivityTest {

    /** What the demo's listener logged, in order. */
    static List<String> demoLog() {
        // ShadowLog returns every entry for the tag. Lines starting "run JCSDKProxy" are dropped,
        // so only the listener's reports are compared.
        return ShadowLog.getLogsForTag("JCDEMOActivity").stream()
                .map(item -> item.msg).filter(msg -> !msg.startsWith("run JCSDKProxy"))
                .collect(Collectors.toList());
    }

    /** A channel listener that records each report with its String and boolean arguments. */
    static Object recorder(List<String> events, Class<?>... types) {
        // One proxy can implement several listener interfaces, so a single recorder can be cast to
        // each of them and all calls go into one list in call order.
        return Proxy.newProxyInstance(JCDEMOActivityTest.class.getClassLoader(), types, (proxy, method, args) -> {
            StringBuilder line = new StringBuilder(method.getName());
            for (Object arg : args) {
                // Ints and other objects are left out, so the "-1" in the failure lines below must
                // arrive as a String argument.
                if (arg instanceof String || arg instanceof Boolean) {
                    line.append(' ').append(arg);
                }
            }
            events.add(line.toString());
            return null;
        });
    }

    static void click(JCDEMOActivity activity, int id) {
        // performClick runs the click listener at once on this thread, so its effects are visible
        // when click returns.
        activity.findViewById(id).performClick();
    }

    @Test
    public void startOpensFiveButtonsAsksPermissionsAndInitsChannel() {
        JCDEMOActivity activity = Robolectric.setupActivity(JCDEMOActivity.class);

        List<String> labels = new ArrayList<>();
        for (int id : new int[]{R.id.red_notify_plain_text_right, R.id.pay_recent_linearlayout,
                R.id.pay_tencent_icon_iv, R.id.red_notify_red_text, R.id.relativeLayout1}) {
            // The id names do not match the labels, so this loop's order pairs each id with the
            // label in the expected list below.
            labels.add(((Button) activity.findViewById(id)).getText().toString());
        }
        assertEquals(Arrays.asList("Banner", "Request inter", "Request video", "Show inter", "Show video"), labels);
        // getLastRequestedPermission gives the array from the activity's latest permission
        // request, and the order must be phone state first, then storage.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // At start only the init report is logged; nothing is shown before a button is pressed.
        assertEquals(Arrays.asList("channel init sdk success."), demoLog());
    }

    @Test
    public void bannerButtonShowsBannerAtComputedPlace() throws Exception {
        JCDEMOActivity activity = Robolectric.setupActivity(JCDEMOActivity.class);

        click(activity, R.id.red_notify_plain_text_right);

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is expected as the content view's last child itself, a TorvaNixBannerView
        // with no wrapping container, unlike the Baidu channel.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof TorvaNixBannerView);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(metrics.widthPixels - 100, params.width);
        // The height is the screen height divided by 6 when landscape (height below width) and by
        // 10 otherwise. For a 480×800 portrait screen the width is 380 and the height 80.
        assertEquals(metrics.heightPixels / (metrics.heightPixels < metrics.widthPixels ? 6 : 10), params.height);
        // A left margin of 50 with the width cut by 100 leaves 50 px on each side, so the banner
        // is centred horizontally.
        assertEquals(50, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(Arrays.asList("channel init sdk success.", "channel show banner success."), demoLog());

        // Settings without a top margin place the banner at margin 0.
        Field settingsField = AdConfig.class.getDeclaredField("mSettings");
        settingsField.setAccessible(true);
        // mSettings is private, so reflection reads the parsed settings from the AdConfig held by
        // SDKContext. The next show reads this same JSONObject, so edits to it take effect.
        JSONObject settings = (JSONObject) settingsField.get(SDKContext.getInstance().getAdConfig());
        JSONObject bannerSettings = settings.getJSONObject("torvanix").getJSONObject("banner");
        // remove returns the old value, so the finally block can put it back even if the click
        // throws.
        Object topMargin = bannerSettings.remove("topmargin");
        try {
            click(activity, R.id.red_notify_plain_text_right);
        } finally {
            bannerSettings.put("topmargin", topMargin);
        }
        // This reads the view found before the second click, so the test expects that same view to
        // be reused with new layout params.
        assertEquals(0, ((FrameLayout.LayoutParams) banner.getLayoutParams()).topMargin);
        // The second show adds exactly one line to the two logged before it.
        assertEquals(3, demoLog().size());
    }

    @Test
    public void requestInterButtonShowsAndClosesInter() {
        JCDEMOActivity activity = Robolectric.setupActivity(JCDEMOActivity.class);

        // All four lines come from one click, so load, show and close all finish before click
        // returns.
        click(activity, R.id.pay_recent_linearlayout);
        assertEquals(Arrays.asList("channel init sdk success.", "channel request inter success.",
                "channel show inter success.", "channel inter closed."), demoLog());

        // The close is reported once, when the ad closes, and not again later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(4, demoLog().size());
    }

    @Test
    public void requestVideoButtonShowsRewardsAndClosesVideo() {
        JCDEMOActivity activity = Robolectric.setupActivity(JCDEMOActivity.class);

        click(activity, R.id.pay_tencent_icon_iv);

        assertEquals(Arrays.asList("channel init sdk success.", "channel request video success.",
                "channel show video success.", "channel rewarded---true", "channel video closed"), demoLog());
        // The flag is static, so it outlives this activity, and after the close it must be back to
        // false.
        assertFalse(ChannelAdVideoHelper.isVshow);
    }

    @Test
    public void showButtonsShowOnlyLoadedAds() {
        JCDEMOActivity activity = Robolectric.setupActivity(JCDEMOActivity.class);
        click(activity, R.id.red_notify_red_text);
        click(activity, R.id.relativeLayout1);
        // With nothing loaded, neither show button logs anything.
        assertEquals(Arrays.asList("channel init sdk success."), demoLog());

        // Loaded through the channel's helpers with a listener that does not show at once.
        List<String> events = new ArrayList<>();
        Object listener = recorder(events, ChannelInterNotifyAdListener.class, ChannelRewardVideoNotifyListener.class);
        // "inter-unit" and "video-unit" are not empty, so these requests pass the empty-id check
        // seen in emptyIdsGiveFailureMinusOne.
        ChannelAdInterHelper.requestInterAd(activity, JCSDK.getInstance().getInterAdapter(),
                (ChannelInterNotifyAdListener) listener, "inter-unit");
        ChannelAdVideoHelper.requestVideo(activity, JCSDK.getInstance().getRewardVideoAdapter(),
                (ChannelRewardVideoNotifyListener) listener, "video-unit");
        click(activity, R.id.red_notify_red_text);
        click(activity, R.id.relativeLayout1);

        // Both request successes come before any show, because each load completes inside its
        // request call. The inter's show and close then come from the first click, and the video's
        // show, reward and close from the second.
        assertEquals(Arrays.asList("sendChannelRequestSuccess", "sendChannelRequestSuccess",
                "sendChannelShowSuccess", "sendChannelClosed true",
                "sendChannelShowSuccess", "sendChannelRewarded true", "sendChannelClosed true"), events);
    }

    @Test
    public void backKeyOpensExitDialogWhosePositiveButtonOnlyDismisses() {
        JCDEMOActivity activity = Robolectric.setupActivity(JCDEMOActivity.class);

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // ShadowAlertDialog keeps the latest dialog created, so the exit dialog is reached without
        // searching the view tree.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle runs queued main-looper work, such as the dismiss, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Although it is the positive button, it only closes the dialog and leaves the activity
        // running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyIdsGiveFailureMinusOne() {
        JCDEMOActivity activity = Robolectric.setupActivity(JCDEMOActivity.class);
        JCSDK sdk = JCSDK.getInstance();
        List<String> events = new ArrayList<>();
        // One recorder serves all four listener types, so the failures of all five calls land in
        // one list in order.
        Object listener = recorder(events, ChannelSDKNotifyInterface.class, ChannelBannerNotifyListener.class,
                ChannelInterNotifyAdListener.class, ChannelRewardVideoNotifyListener.class);

        // Each helper gets an empty id and reports its failure with code "-1" and a message naming
        // the missing id.
        ChannelAdBannerHelper.showBanner(activity, sdk.getBannerAdapter(), (ChannelBannerNotifyListener) listener, "", true, 0);
        ChannelAdInterHelper.requestInterAd(activity, sdk.getInterAdapter(), (ChannelInterNotifyAdListener) listener, "");
        ChannelAdVideoHelper.requestVideo(activity, sdk.getRewardVideoAdapter(), (ChannelRewardVideoNotifyListener) listener, "");
        // initAd runs twice, once with an empty app id and once with an empty key, and either
        // empty value gives the same failure.
        ChannelAdInitHelper.initAd(activity, sdk.getSDKAdapter(), (ChannelSDKNotifyInterface) listener, "", "key");
        ChannelAdInitHelper.initAd(activity, sdk.getSDKAdapter(), (ChannelSDKNotifyInterface) listener, "id", "");
        assertEquals(Arrays.asList("sendChannelShowBannerFailure -1 banner adid is null",
                "sendChannelRequestFailure -1 inter adid is null", "sendChannelRequestFailure -1 video adid is null",
                "sendChannelSDKInitFailureCallback -1 appid or appkey is null",
                "sendChannelSDKInitFailureCallback -1 appid or appkey is null"), events);

        // The ad plugins no longer work, so each request from the screen gets its failure.
        click(activity, R.id.red_notify_plain_text_right);
        click(activity, R.id.pay_recent_linearlayout);
        click(activity, R.id.pay_tencent_icon_iv);
        // The failed initAd calls logged nothing to the demo log, which holds only the startup
        // init success ahead of the three failures.
        assertEquals(Arrays.asList("channel init sdk success.", "channel show banner failure",
                "channel request inter failure.", "channel request video failure."), demoLog());
    }
}
