/*
 * Checks that by the time a test body runs, the application Robolectric creates has filled
 * AdConfig with the expected ids, names and flags and has initialized the ad API. The ad position
 * ids are held as ints, while APP_ID stays a string.
 */
package com.lanveza.ersansansdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnionApplicationTest {

    @Test
    public void startFillsAdConfigFromManifestAndInitsAds() {
        assertEquals("1000001", AdConfig.APP_ID);
        assertEquals(2001, AdConfig.INTERSTITIAL_ID);
        assertEquals(2002, AdConfig.FULL_SCREEN_ID);
        assertEquals(2003, AdConfig.REWARD_VIDEO_ID);
        assertEquals("com.lanveza.pocket.elf.pets.housing.meta", AdConfig.PACKAGE_NAME);
        assertEquals(12, AdConfig.RIGHT_AGE);
        assertEquals("2024-01-01", AdConfig.ACTIVE_TIME);
        assertEquals("示例游戏", AdConfig.APP_NAME);
        assertEquals("示例网络科技有限公司", AdConfig.PRIVACY_COMPANY_NAME);
        assertTrue(AdConfig.REQUIRE_THREE_MINUTES);
        assertFalse(AdConfig.CHECK_LOC);
        // Successful ad init can only be seen as a log line under the ErsansanSdk tag.
        assertTrue(ShadowLog.getLogsForTag("ErsansanSdk").stream()
                .anyMatch(log -> log.msg.startsWith("onInitialized  success")));
    }
}
