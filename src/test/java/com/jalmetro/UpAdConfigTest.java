/*
 * Robolectric tests that pin how UpAdConfig reads a channel's settings JSON: present values,
 * absent sections, and text that is not JSON at all.
 */
package com.jalmetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpAdConfigTest {

    @Test
    public void fullJsonFillsEveryField() {
        // Padded values such as " a1 " appear trimmed, as 'a1', in the expected toString, and
        // location "top" shows as bannerIsTop=true.
        UpAdConfig config = new UpAdConfig("{\"init\":{\"appid\":\" a1 \",\"appkey\":\"k1 \"},"
                + "\"banner\":{\"adid\":\" b1\",\"priority\":2,\"location\":\"top\",\"topMargin\":15,\"status\":1},"
                + "\"inter\":{\"adid\":\"i1\",\"priority\":3,\"status\":4},"
                + "\"video\":{\"adid\":\"v1 \",\"priority\":5,\"status\":6}}");

        assertEquals("UpAdConfig{appId='a1', appKey='k1', bannerAdid='b1', bannerPriority=2, bannerIsTop=true, "
                + "bannerTopMargin=15, bannerStatus=1, interAdid='i1', interPriority=3, interStatus=4, "
                + "videoAdid='v1', videoPriority=5, videoStatus=6}", config.toString());
        // A location of "Top" gives false, so the match on "top" is case-sensitive.
        assertFalse(new UpAdConfig("{\"init\":{},\"banner\":{\"location\":\"Top\"},\"inter\":{},\"video\":{}}").isBannerIsTop());
    }

    @Test
    public void missingSectionsReadAsEmpty() {
        // Only banner is present; the absent init, inter and video sections give empty strings
        // rather than null.
        UpAdConfig config = new UpAdConfig("{\"banner\":{\"adid\":\"b1\"}}");

        assertEquals("", config.getAppId());
        assertEquals("b1", config.getBannerAdid());
        assertEquals("", config.getInterAdid());
        assertEquals("", config.getVideoAdid());
    }

    @Test
    public void invalidJsonKeepsDefaults() {
        // Unparsable input leaves the fields at Java defaults (null strings, 0 and false), unlike
        // the empty strings from a parsed JSON that lacks the section.
        UpAdConfig config = new UpAdConfig("not json");

        assertNull(config.getAppId());
        assertNull(config.getVideoAdid());
        assertEquals(0, config.getBannerTopMargin());
        assertFalse(config.isBannerIsTop());
    }
}
