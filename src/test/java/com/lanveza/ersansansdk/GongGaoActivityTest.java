/*
 * Robolectric tests that launch GongGaoActivity and check the notice texts, the consent flow and
 * the privacy link. Dialogs are found through ShadowDialog, which keeps the latest dialog shown,
 * and the one test that launches twice resets it in between so the second launch can be told apart
 * from the first. Consent state lives in SharedPreferences under the package name, so agreeing
 * writes 1 and later launches in the same test skip the dialog.
 */
package com.lanveza.ersansansdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanveza.chuanshanjiasdklib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GongGaoActivityTest {

    /**
     * setup() drives the activity through create, start and resume, so the consent dialog, if any,
     * is already showing when this returns.
     */
    private static GongGaoActivity launch() {
        return Robolectric.buildActivity(GongGaoActivity.class).setup().get();
    }

    /**
     * If the id is not in the inflated layout, findViewById gives null and getText throws a
     * NullPointerException here.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void noticeShowsConfiguredNameCompanyNumberAndAgeIcon() {
        GongGaoActivity activity = launch();
        assertEquals("示例游戏", text(activity.findViewById(R.id.game_name)));
        // Each expected string is the layout's label string followed by the AdConfig value
        // appended in onCreate.
        assertEquals("著作权人：示例游戏工作室", text(activity.findViewById(R.id.comp_name)));
        assertEquals("软著登记号：2024SR0000000", text(activity.findViewById(R.id.ruanzhu_no)));
        ImageView age = activity.findViewById(R.id.gonggao_right_age);
        // RIGHT_AGE is 12 in this setup, so the second branch in onCreate picks age12;
        // getCreatedFromResId reports which resource the drawable came from.
        assertEquals(R.drawable.age12, shadowOf(age.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void firstLaunchConsentAgreeStartsGameAndLaterLaunchSkipsIt() {
        GongGaoActivity activity = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertEquals("用户协议与隐私政策", text(consent.findViewById(R.id.uniform_dialog_title)));
        String privacy = text(consent.findViewById(R.id.protocol_center_content));
        // The privacy text must carry the configured privacy company name, and the next line
        // checks that the literal 示例公司名称 does not appear.
        assertTrue(privacy.contains("本游戏由示例网络科技有限公司提供"));
        assertFalse(privacy.contains("示例公司名称"));

        // One click must close the dialog, store 1 under the package name, start MainActivity and
        // finish this activity, the same end state as the agree callback in onCreate.
        consent.findViewById(R.id.base_okBtn).performClick();
        assertFalse(consent.isShowing());
        assertEquals(1, activity.getSharedPreferences(AdConfig.PACKAGE_NAME, 0).getInt(AdConfig.PACKAGE_NAME, 0));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Without the reset, getLatestDialog would still return the first launch's dialog and the
        // null check below could not tell whether the second launch showed one.
        ShadowDialog.reset();
        // The preference written by the first agree carries over within this test, so this launch
        // takes the early startGame path.
        GongGaoActivity later = launch();
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(later).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void cancelLeavesWithoutStartingGame() {
        GongGaoActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.base_cancelBtn).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Cancel stores nothing, so the flag stays 0 and the next launch would ask again.
        assertEquals(0, activity.getSharedPreferences(AdConfig.PACKAGE_NAME, 0).getInt(AdConfig.PACKAGE_NAME, 0));
    }

    @Test
    public void consentWithUnreadablePrivacyTextStillLetsUserAgree() {
        GongGaoActivity activity = launch();
        // Wrapping the activity keeps its resources and theme but swaps in the system asset
        // manager.
        Context noAssets = new ContextWrapper(activity) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets(); // holds no privacy.txt
            }
        };
        ProtocolDialog consent = new ProtocolDialog(noAssets);
        consent.show();
        // An unreadable privacy text leaves the content empty instead of failing, and the OK
        // button still closes the dialog.
        assertEquals("", text(consent.findViewById(R.id.protocol_center_content)));
        consent.getOkBtn().performClick();
        assertFalse(consent.isShowing());
    }

    @Test
    public void personalizedAdsLinkOpensSettingsOrAlertsWhereNoneHandlesIt() {
        GongGaoActivity activity = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.protocol_center_content);
        Spanned privacy = (Spanned) content.getText();
        // Takes the first clickable span in the text, which must cover exactly the personalized
        // ads sentence asserted below.
        ClickableSpan link = privacy.getSpans(0, privacy.length(), ClickableSpan.class)[0];
        assertEquals("个性化广告：您可以点击此处在系统设置中管理或关闭个性化广告。",
                privacy.subSequence(privacy.getSpanStart(link), privacy.getSpanEnd(link)).toString());

        // With nothing resolving the OAID settings action yet, the click falls back to an alert
        // with a title, a message and a single positive button.
        link.onClick(content);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(alert).getTitle().toString());
        assertEquals("未找到个性化广告设置页面，请在系统设置中管理个性化广告。", shadowOf(alert).getMessage().toString());
        assertEquals("确定", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.huawei.hwid";
        settings.activityInfo.name = "OaidSettingsActivity";
        // Registering a resolver for the action makes the next click start an intent with that
        // action, aimed at the resolver's package.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent("com.huawei.hms.action.OAID_SETTING"), settings);
        link.onClick(content);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.huawei.hms.action.OAID_SETTING", started.getAction());
        assertEquals("com.huawei.hwid", started.getPackage());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeUsesLandscapeLayouts() {
        GongGaoActivity activity = launch();
        // Under the land qualifier the notice's age icon is expected inside a horizontal row and
        // the dialog's content box is 180 high.
        LinearLayout notice = (LinearLayout) activity.findViewById(R.id.gonggao_right_age).getParent();
        assertEquals(LinearLayout.HORIZONTAL, notice.getOrientation());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.protocol_center_content);
        assertEquals(180, content.getLayoutParams().height);
    }
}
