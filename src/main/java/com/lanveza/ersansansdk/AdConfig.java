/*
 * Process-wide static settings, filled from manifest meta-data in UnionApplication.onCreate and
 * read by the activity, the dialogs and the ad calls. Until that runs, strings are null, ints 0
 * and booleans false.
 */
package com.lanveza.ersansansdk;

public class AdConfig {

    public static String APP_ID;//游戏appkey
    public static String ANALYSIS;
    public static String PACKAGE_NAME;
    public static int INTERSTITIAL_ID;
    public static int FULL_SCREEN_ID;
    public static int REWARD_VIDEO_ID;

    public static boolean DEBUG;

    public static String BLUEPR;

    public static String SERVICE_ID;

    public static boolean NO_ADS;

    public static boolean REQUIRE_THREE_MINUTES;

    public static String PRIVACY_COMPANY_NAME;
    public static String COMPANY_NAME;
    public static String RUAN_ZHU_NO;
    public static String APP_NAME;
    public static int RIGHT_AGE;

    public static String ACTIVE_TIME;//激活时间

    public static boolean CHECK_LOC;//是否打开查询位置

}
