/*
 * Robolectric tests for the static entry points MainActivity offers the game: config getters, the
 * splash and timer checks, ads, vibration, quit and the in-game privacy dialog. Each test first
 * creates MainActivity in the @Before method, so every static call runs after the activity exists.
 * Outcomes are checked through ShadowLog lines, tagged ErsansanSdk for the ad events and Unity for
 * messages sent to the game.
 */
package com.lanveza.ersansansdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.lanveza.chuanshanjiasdklib.R;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

/** The game's calls into MainActivity, made after the host has created it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * True when any log line under the tag starts with msg, so only the prefix of a message has to
     * match.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(msg));
    }

    @Test
    public void gameConfigAnswersManifestValues() {
        assertEquals("analysis-key", MainActivity.getAnalysis());
        assertEquals("com.lanveza.pocket.elf.pets.housing.meta", MainActivity.getPredefinedPackageName());
        assertEquals("bluepr-key", MainActivity.getPredefinedBluepr());
        assertFalse(MainActivity.isNoAds());
        assertEquals("service-id", MainActivity.getServiceId());
        assertTrue(MainActivity.requireThreeMinutes());
        assertEquals("ERSANSAN", MainActivity.getSdkType());
        assertEquals("1.0.0", MainActivity.getAppVersion());
    }

    @Test
    public void needLoadSplashOnlyPastActiveTime() {
        // The answer is an int, not a boolean: 1 while the configured active time, 2024-01-01 as
        // UnionApplicationTest asserts, lies in the past, and 0 for the far future date set next.
        assertEquals(1, MainActivity.IsNeedLoadSplash());
        // AdConfig fields are static, so this assignment holds for the rest of the test.
        AdConfig.ACTIVE_TIME = "2999-01-01";
        assertEquals(0, MainActivity.IsNeedLoadSplash());
        AdConfig.ACTIVE_TIME = "null"; // ACTIVE_TIME missing from the manifest
        assertEquals(0, MainActivity.IsNeedLoadSplash());
    }

    @Test
    public void timeOnFlagIsClearedOnlyWhenCheckLocIsOn() {
        // isTimeOn starts true; with CHECK_LOC off, checkIsTimeOn leaves it alone and getTimeOn
        // reports 1, while with CHECK_LOC on the same call clears it to 0.
        UnionApplication.isTimeOn = true;
        AdConfig.CHECK_LOC = false;
        MainActivity.checkIsTimeOn();
        assertEquals(1, MainActivity.getTimeOn());
        AdConfig.CHECK_LOC = true;
        MainActivity.checkIsTimeOn();
        assertEquals(0, MainActivity.getTimeOn());
    }

    @Test
    public void rewardedVideoRewardReachesUnityAndFailureIsLogged() {
        // After normal startup the ad API is initialized, so the video shows at once and its
        // reward reaches the game as SochoSdk.WatchVideoSuccess.
        MainActivity.playVideo();
        assertTrue(logged("Unity", "UnitySendMessage SochoSdk.WatchVideoSuccess()"));

        ShadowLog.reset();
        // MetaAdApi.init treats a key that trims to empty as a failure and clears its initialized
        // flag, so the next show reports uninitialized verification and no reward message is sent.
        MetaAdApi.get().init((Application) RuntimeEnvironment.getApplication(), " ", new InitCallback() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailed(int code, String error) {
            }
        });
        MainActivity.playVideo();
        assertTrue(logged("ErsansanSdk", "uninitialized verification"));
        assertFalse(logged("Unity", "UnitySendMessage"));
    }

    @Test
    public void fullScreenVideoIsShownWithoutReward() {
        // The full-screen video goes through the same show path as the rewarded one but must send
        // nothing to the game.
        MainActivity.playFullVideo();
        assertTrue(logged("ErsansanSdk", "onVideoShow.....game_adId_fullvideo"));
        assertFalse(logged("Unity", "UnitySendMessage"));
    }

    @Test
    public void interstitialIsShown() {
        MainActivity.showInterstitialAd();
        assertTrue(logged("ErsansanSdk", "inter onAdShow"));
    }

    @Test
    public void vibrateForGivenTimeAndStop() {
        // getSystemService returns the shadowed vibrator, so its state can be read after the
        // static calls.
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        MainActivity.playVibrate(300);
        assertTrue(vibrator.isVibrating());
        assertEquals(300, vibrator.getMilliseconds());
        MainActivity.stopVibrate();
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void quitAsksAndCancelStaysInGame() {
        MainActivity.quitGame();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出？", shadowOf(dialog).getTitle().toString());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dialog's dismissal after a button click is posted to the main looper, so the looper
        // must be idled before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel must leave the activity running, not finishing.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void privacyInGameShowsConfiguredCompanyAndBackCloses() {
        MainActivity.showPrivacyInGame();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The in-game privacy view is a ProtocolDialogInGame, a different class from the
        // ProtocolDialog shown at launch.
        assertTrue(dialog instanceof ProtocolDialogInGame);
        String privacy = ((TextView) dialog.findViewById(R.id.protocol_center_content)).getText().toString();
        assertTrue(privacy.contains("本游戏由示例网络科技有限公司提供"));
        dialog.findViewById(R.id.base_backBtn).performClick();
        assertFalse(dialog.isShowing());
    }
}
