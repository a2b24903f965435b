/*
 * Runs once per process before any activity: it copies manifest meta-data into AdConfig, then
 * initialises MetaAdApi with AdConfig.APP_ID and only logs the outcome. All the reads sit in one
 * try block, so the first exception, such as a non-numeric ad id or absent meta-data, skips every
 * later assignment and leaves those fields at their Java defaults. The SDK init still runs
 * afterwards.
 */
package com.lanveza.ersansansdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;

public final class UnionApplication extends Application {
    private static final String TAG = "ErsansanSdk";
    public static int game_app_posId;
    public static String game_app_media = "";
    public static String game_adId_splash = "";//启动页id

    public static Boolean game_isDebug = false;
    public static Boolean isTimeOn = false;

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data; the first bundle access
            // then throws into the catch.
            Bundle bundle = appInfo.metaData;
            AdConfig.PACKAGE_NAME = appInfo.packageName;
            // The default applies only when the key is absent.
            AdConfig.APP_ID = getMetaString(bundle, "APP_ID", "1111111").trim();
            String game_InterstitialId = getMetaString(bundle, "INTERSTITIAL_ID", "1111111");
            game_InterstitialId = game_InterstitialId != null ? game_InterstitialId.trim() : "1111111";
            // Blank ids fall back to 1111111, and any text that is not an int, such as "12a",
            // makes parseInt throw and ends the block. For example, a meta-data value 123 arrives
            // as an Integer, getMetaString gives "123", and the field becomes 123.
            AdConfig.INTERSTITIAL_ID = Integer.parseInt(game_InterstitialId.equals("") ? "1111111" : game_InterstitialId);
            String game_FullVideoId = getMetaString(bundle, "FULL_SCREEN_ID", "1111111");
            game_FullVideoId = game_FullVideoId != null ? game_FullVideoId.trim() : "1111111";
            AdConfig.FULL_SCREEN_ID = Integer.parseInt((game_FullVideoId.equals("")) ? "1111111" : game_FullVideoId);
            String game_RewardVideoId = getMetaString(bundle, "REWARD_VIDEO_ID", "1111111");
            game_RewardVideoId = game_RewardVideoId != null ? game_RewardVideoId.trim() : "1111111";
            AdConfig.REWARD_VIDEO_ID = Integer.parseInt((game_RewardVideoId.equals("")) ? "1111111" : game_RewardVideoId);

            // getString returns the given default when the stored value is not a String, so a
            // value that aapt stored as a number reads as null here.
            AdConfig.ANALYSIS = bundle.getString("ANALYSIS", null);
            // This overwrites the real package name set above, which stays when the key is missing.
            AdConfig.PACKAGE_NAME = bundle.getString("PACKAGE_NAME", AdConfig.PACKAGE_NAME);

            AdConfig.BLUEPR = bundle.getString("BLUEPR", null);
            AdConfig.SERVICE_ID = bundle.getString("SERVICE_ID", null);
            AdConfig.COMPANY_NAME = bundle.getString("COMPANY_NAME", null);
            AdConfig.PRIVACY_COMPANY_NAME = bundle.getString("PRIVACY_COMPANY_NAME", null);
            AdConfig.RUAN_ZHU_NO = bundle.getString("RUAN_ZHU_NO", null);
            // getInt likewise falls back to 16 when the value is absent or not an int.
            AdConfig.RIGHT_AGE = bundle.getInt("RIGHT_AGE", 16);
            AdConfig.APP_NAME = getAppName();
            AdConfig.REQUIRE_THREE_MINUTES = bundle.getBoolean("REQUIRE_THREE_MINUTES", false);
            AdConfig.NO_ADS = bundle.getBoolean("NO_ADS", false);

            // String concatenation turns an absent key into the text "null". IsNeedLoadSplash
            // cannot parse that, so it returns 0.
            AdConfig.ACTIVE_TIME = "" + bundle.getString("ACTIVE_TIME");

            String check_loc_str = "" + bundle.getString("CHECK_LOC");
            // The flag is on only when the value contains "checkLoc" anywhere, as in "x_checkLoc".
            // An absent key gives "null" and so false.
            if (check_loc_str == null || check_loc_str.isEmpty() || !check_loc_str.contains("checkLoc")) {
                AdConfig.CHECK_LOC = false;
            } else {
                AdConfig.CHECK_LOC = true;
            }

            // APP_GAME_DEBUG is only logged here; game_isDebug is not set from it.
            String _game_debug_str = bundle.getString("APP_GAME_DEBUG");
            Log.d(TAG, "_game_debug_str==" + _game_debug_str + ",APP_ID=" + AdConfig.APP_ID + ",INTERSTITIAL_ID=" + AdConfig.INTERSTITIAL_ID + ",REWARD_VIDEO_ID=" + AdConfig.REWARD_VIDEO_ID + ",FULL_SCREEN_ID==" + AdConfig.FULL_SCREEN_ID);
            Log.d(TAG, "SERVICE_ID=" + AdConfig.SERVICE_ID+",BLUEPR=" + AdConfig.BLUEPR);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
        // Called after the try block, so it runs even when reading failed. APP_ID then holds
        // whatever was assigned, which is null if the failure came before it.
        MetaAdApi.get().init(this, AdConfig.APP_ID, new InitCallback() {
            @Override
            public void onInitSuccess() {
                Log.d(TAG, "onInitialized  success==");
            }

            @Override
            public void onInitFailed(int code, String error) {
                Log.e(TAG, "init failed  , error:" + error + ",code:" + code);
                Log.d(TAG, "verification failed==game_package_name==" + AdConfig.PACKAGE_NAME + ",,game_app_id===" + AdConfig.APP_ID);
            }
        });


    }

    public static boolean isLandscape(Context context) {
        // A null context counts as landscape; any other orientation, including undefined, returns
        // false.
        if (context == null) {
            return true;
        }
        int ori = context.getResources().getConfiguration().orientation;
        Log.d(TAG, "_oritation==" + ori);
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * A meta-data value as text; aapt stores a plain number as an Integer, which getString skips.
     */
    private static String getMetaString(Bundle bundle, String key, String defaultValue) {
        Object value = bundle.get(key);
        // toString turns any stored type into text, so an Integer 5 gives "5" and a Boolean gives
        // "true".
        return value != null ? value.toString() : defaultValue;
    }

    public String getAppName() {
        PackageManager packageManager = getPackageManager();
        return packageManager.getApplicationLabel(getApplicationInfo()).toString();
    }

}
