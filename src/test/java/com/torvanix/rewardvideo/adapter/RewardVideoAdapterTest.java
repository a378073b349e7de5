/*
 * Robolectric tests for the reward-video adapter code in this package. A recording subclass of
 * CustomRewardVideoAdapter stores the params map it is handed and the name of the thread it ran
 * on. It then completes a future, so the JUnit thread can wait on it for at most 5 seconds. In the
 * failing case a second future catches the error callback instead. The last test builds adapters
 * from class names.
 */
package com.torvanix.rewardvideo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.torvanix.api.AdError;
import com.torvanix.api.TorvaNixMediationSetting;
import com.torvanix.d.c;
import com.torvanix.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.torvanix.rewardvideo.unitgroup.api.CustomRewardVideoListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdapterTest {

    static class RecordingAdapter extends CustomRewardVideoAdapter {
        /**
         * Completed only by a load that does not throw, so a test that waits on it times out
         * rather than hanging forever.
         */
        final CompletableFuture<Map<String, Object>> params = new CompletableFuture<>();
        String thread;

        private RecordingAdapter() {
        }

        @Override
        public void loadRewardVideoAd(Activity activity, Map<String, Object> serverExtras,
                                      TorvaNixMediationSetting setting, CustomRewardVideoListener listener) {
            thread = Thread.currentThread().getName();
            // The throw comes before params is completed, so in the failing test the error
            // callback is the only signal.
            if (serverExtras.containsKey("fail")) {
                throw new IllegalStateException("adapter broke");
            }
            params.complete(serverExtras);
        }
    }

    /**
     * Field e carries the unit's params as JSON text and k carries the payload. f, the class name,
     * stays null.
     */
    private static c.b unit(String json) {
        c.b data = new c.b();
        data.e = json;
        data.k = "the-payload";
        return data;
    }

    @Test
    public void loadGetsParamsAndPayloadOnWorkerThread() throws Exception {
        RecordingAdapter adapter = new RecordingAdapter();

        // The JSON sets payload to "old", but the asserts below expect k's value in the map, next
        // to the slot taken from the JSON. If the error callback runs on another thread, its fail
        // does not end the test there, and the wait on params then times out after 5 seconds.
        a_2.a(null, adapter, unit("{\"slot\":\"s1\",\"payload\":\"old\"}"), null, (a, e) -> fail(e.getDesc()));

        Map<String, Object> params = adapter.params.get(5, TimeUnit.SECONDS);
        assertEquals("s1", params.get("slot"));
        assertEquals("the-payload", params.get("payload"));
        // Only thread names are compared, so this relies on the worker thread having a name
        // different from the test thread's.
        assertNotEquals(Thread.currentThread().getName(), adapter.thread);
    }

    @Test
    public void throwingAdapterReportsError2006() throws Exception {
        CompletableFuture<AdError> error = new CompletableFuture<>();

        a_2.a(null, new RecordingAdapter(), unit("{\"fail\":1}"), null, (a, e) -> error.complete(e));

        AdError adError = error.get(5, TimeUnit.SECONDS);
        assertEquals("2006", adError.getCode());
        assertEquals("adapter broke", adError.getDesc());
    }

    @Test
    public void buildsAdapterByClassName() {
        // getName on a nested class gives the binary name, with a $ before RecordingAdapter, which
        // is the form Class.forName accepts.
        assertTrue(b.a(RecordingAdapter.class.getName()) instanceof RecordingAdapter);
        assertNull(b.a(null));
        try {
            b.a("com.example.NoSuchAdapter");
            // fail throws AssertionError, which is an Error and not an Exception, so the catch
            // below does not swallow it.
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ClassNotFoundException);
        }
    }
}
