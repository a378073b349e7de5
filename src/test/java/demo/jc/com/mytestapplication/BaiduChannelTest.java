/*
 * Drives the demo screen with the Baidu channel started by hand. After the activity's own start,
 * AdHelper.initActivity and initSDK run a second init. The test then presses the banner, inter and
 * video buttons, taps the banner closed, presses back and destroys the activity. Every report is
 * expected in the demo log by the time each click returns, so no looper idling is needed. The
 * asserts check the log order, where the banner container sits, and that exit and destroy tear the
 * screen down.
 */
package demo.jc.com.mytestapplication;

import static demo.jc.com.mytestapplication.JCDEMOActivityTest.click;
import static demo.jc.com.mytestapplication.JCDEMOActivityTest.demoLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jc.baidulib.AdHelper;
import com.jc.plugin.JCSDKProxy;
import com.lm.getdeviceinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

/**
 * The Baidu channel, started on the demo screen the way JCSDKProxy.init starts a channel.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduChannelTest {

    @Test
    public void baiduChannelShowsEachAdExitsAndReleasesOnDestroy() {
        ActivityController<JCDEMOActivity> controller = Robolectric.buildActivity(JCDEMOActivity.class).setup();
        JCDEMOActivity activity = controller.get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Counted before the manual init, so the next assert shows that the init adds exactly one
        // view to the decor view.
        int decorChildren = decor.getChildCount();

        AdHelper.initActivity();
        AdHelper.initSDK(activity);
        // Index 1, because the activity's setup already logged one init success.
        assertEquals("channel init sdk success.", demoLog().get(1));
        assertEquals(decorChildren + 1, decor.getChildCount());

        click(activity, R.id.red_notify_plain_text_right);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner's container is taken as the content view's last child.
        FrameLayout container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // The width is the screen width less 100 px. The top margin is 80 here, against 20 in the
        // TorvaNix test of the same button.
        assertEquals(metrics.widthPixels - 100, params.width);
        assertEquals(50 + 30, params.topMargin);
        assertEquals(1, container.getChildCount());

        // A tap closes the banner; the next show puts a new container back in place.
        container.getChildAt(0).performClick();
        // A null parent shows that the tap took the whole container out, not just the banner
        // inside it.
        assertNull(container.getParent());
        click(activity, R.id.red_notify_plain_text_right);
        // Looked up again because the old container is detached. The new one gets the same 80 px
        // margin and one child.
        container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(50 + 30, ((FrameLayout.LayoutParams) container.getLayoutParams()).topMargin);
        assertEquals(1, container.getChildCount());

        click(activity, R.id.pay_recent_linearlayout);
        click(activity, R.id.pay_tencent_icon_iv);
        // The Baidu video path logs no "show video success" and no reward line, unlike the
        // TorvaNix run of the same button in JCDEMOActivityTest.
        assertEquals(Arrays.asList("channel init sdk success.", "channel init sdk success.",
                "channel show banner success.", "channel show banner success.", "channel request inter success.",
                "channel show inter success.", "channel inter closed.", "channel request video success.",
                "channel video closed"), demoLog());
        // The shown video is used up.
        assertFalse(JCSDKProxy.isRewardVideoReady());

        // Unlike the TorvaNix run, where back opens an exit dialog, here back finishes the
        // activity and ShadowProcess records a kill of this process.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Destroy runs after the exit. The container kept from the second show must then be left
        // with no children.
        controller.pause().stop().destroy();
        assertEquals(0, container.getChildCount());
    }
}
