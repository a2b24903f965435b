/*
 * Connects the game to the ad SDK, vibration, a quit dialog, the in-game privacy dialog and
 * AdConfig values through static methods. onCreate stores the running activity in mContext, and
 * every method that shows UI, vibrates or reads package data dereferences it, so these must be
 * called after onCreate. The ad display methods post their work to the UI thread with
 * runOnUiThread and report results through log lines; the rewarded path also sends a Unity
 * message. Several load and readiness methods are empty or return fixed values, so those always
 * give the same answer.
 */
package com.lanveza.ersansansdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends UnityPlayerActivity {
    private static final String TAG = "ErsansanSdk";

    /**
     * The activity from the latest onCreate. It is null until then, so the static methods that use
     * it throw NullPointerException if called earlier.
     */
    private static Activity mContext;


    private static long startTime;

    private static boolean mHasShowDownloadActive = false;

    private static boolean mHasShowIntersitialAd;

    private static int orien_dir;

    private static String fullscreen_video_ad_code_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        // Only writes a log line; in this class CHECK_LOC otherwise matters only in checkIsTimeOn.
        if(AdConfig.CHECK_LOC) {
            Log.d(TAG, "CityUtils.initAllSdk1111111111");
        }
    }

    //分析key
    public static String getAnalysis(){
        // These getters return AdConfig fields as UnionApplication.onCreate left them. They are
        // null or false if read before it ran or if its meta-data reading stopped early.
        return AdConfig.ANALYSIS;
    }

    //AndroidManifest中的package_name
    public static String getPredefinedPackageName() {
        return AdConfig.PACKAGE_NAME;
    }

    //AndroidManifest中的bluepr
    public static String getPredefinedBluepr() {
        return AdConfig.BLUEPR;
    }

    //是否禁止广告
    public static boolean isNoAds() {
        return AdConfig.NO_ADS;
    }

    //服务ID
    public static String getServiceId() {
        return AdConfig.SERVICE_ID;
    }

    //需要地理位置权限时，游戏开始时间是否大于三分钟
    public static boolean requireThreeMinutes() {
        return AdConfig.REQUIRE_THREE_MINUTES;
    }

    //是否已过激活时间
    public static int IsNeedLoadSplash() {

        // The pattern has no time part, so the parsed Date is local midnight at the start of that
        // day. With the strict comparison below, the result is 1 from the first millisecond after
        // that midnight and 0 up to and including it.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String str1 = AdConfig.ACTIVE_TIME;
        Date dt1 = null;

        try {
            // An ACTIVE_TIME that is not a yyyy-MM-dd date counts as not yet passed.
            dt1 = formatter.parse(str1);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        Date date = new Date(System.currentTimeMillis());
        Log.i("TToast", "toast msg: " + date.getTime() +"dt1.getTime()==" + dt1.getTime()+",str1=="+str1);
        if (date.getTime() > dt1.getTime()) {
            Log.d(TAG, "IsNeedLoadSplash==1");
            return 1;
        }
        return 0;

    }

    public static void checkIsTimeOn(){
        Log.i(TAG, "checkIsTimeOn000000000");
        // With CHECK_LOC off the flag is left as it is; with it on, the flag is cleared, so
        // getTimeOn then returns 0.
        if(!AdConfig.CHECK_LOC) {
            return;
        }
        Log.i(TAG, "checkIsTimeOn1111111111111111");
        UnionApplication.isTimeOn = false;
    }

    public static int getTimeOn(){
        // Maps the shared Boolean flag in UnionApplication to 1 or 0 for callers that take an int;
        // the flag starts as false.
        if(UnionApplication.isTimeOn){
            return 1;
        } else {
            return 0;
        }
    }

    //加载视频*************
    public static void loadVideo(){

    }
    //视频是否准备好
    public static int isVideoReady(){
        // Fixed at 1, so the rewarded video is always reported ready, and an unavailable ad only
        // shows up later through onAdShowFailed in playVideo.
        return 1;
    }
    //播放视频*************
    public static void playVideo(){
        // 激励视频广告位id
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread of mContext, whatever thread called playVideo;
                // REWARD_VIDEO_ID is the int parsed in UnionApplication.
                MetaAdApi.get().showVideoAd(AdConfig.REWARD_VIDEO_ID, new IAdCallback.IVideoIAdCallback() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "onVideoShow.......");
                    }

                    @Override
                    public void onAdShowFailed(int code, String error) {
                        // The two known error strings get their own log lines, and only other
                        // errors reach the error log with code and text. For the version error it
                        // also logs whether isInSupportVersion reports the running version as
                        // supported.
                        if("uninitialized verification".equals(error)){
                            Log.d(TAG, "uninitialized verification.......");
                        } else if("version not support".equals(error)){
                            Log.d(TAG, "version not support.......");
                            if (MetaAdApi.get().isInSupportVersion()) {
                                Log.d(TAG, "isInSupportVersion==");
                            }else{
                                Log.d(TAG, "nottttt InSupportVersion==");
                            }
                        } else {
                            Log.e(TAG, "RewardVideo code:" + code + ", error:" + error);
                        }
                    }

                    @Override
                    public void onAdClick() {
                        Log.d(TAG, "onVideoClick.......");
                    }

                    @Override
                    public void onAdClickSkip() {
                        Log.d(TAG, "onVideoShowSkip.......");
                    }

                    @Override
                    public void onAdReward() {
                        Log.d(TAG, "onVideoReward success give reward.......");
                        // This is the only callback that notifies the game: it sends
                        // WatchVideoSuccess with an empty argument to the Unity object named
                        // SochoSdk. The close, complete and failure callbacks send nothing.
                        UnityPlayer.UnitySendMessage("SochoSdk", "WatchVideoSuccess", "");
                    }

                    @Override
                    public void onAdClose(Boolean aBoolean) {
                        // aBoolean is only logged; the reward decision comes from onAdReward
                        // alone.
                        Log.d(TAG, "onVideoClose.......completeShow==" + aBoolean);

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onAdComplete() {

                    }
                });
            }
        });
    }

    //播放全屏视频
    public static void playFullVideo(){
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the same video call as playVideo but with FULL_SCREEN_ID. None of its
                // callbacks messages the game, so the game gets no result from this ad.
                MetaAdApi.get().showVideoAd(AdConfig.FULL_SCREEN_ID, new IAdCallback.IVideoIAdCallback() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "onVideoShow.....game_adId_fullvideo..");
                    }

                    @Override
                    public void onAdShowFailed(int code, String error) {
                        // Unlike playVideo, the error line below is logged for every failure,
                        // including the two known strings.
                        if("uninitialized verification".equals(error)){
                            Log.d(TAG, "uninitialized verification.......");
                        } else if("version not support".equals(error)){
                            Log.d(TAG, "version not support.......");
                            if (MetaAdApi.get().isInSupportVersion()) {
                                Log.d(TAG, "isInSupportVersion==");
                            }else{
                                Log.d(TAG, "nottttt InSupportVersion==");
                            }
                        }
                        Log.e(TAG, "FullScreen code:" + code + ", error:" + error);
                    }

                    @Override
                    public void onAdClick() {
                        Log.d(TAG, "onVideoClick.......");
                    }

                    @Override
                    public void onAdClickSkip() {
                        Log.d(TAG, "onVideoShowSkip....game_adId_fullvideo...");
                    }

                    @Override
                    public void onAdReward() {
                        Log.d(TAG, "full video no give reward.......");
                    }

                    @Override
                    public void onAdClose(Boolean aBoolean) {
                        Log.d(TAG, "onVideoClose.......completeShow==" + aBoolean);
                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onAdComplete() {

                    }
                });
            }
        });
    }
    //*****************---------------
    //加载大原生广告
    public static void loadBigNativeAd(int idByScreen, int orientation) {

    }
    //展示大原生广告
    public static void showBigNativeAd(int distance) {

    }
    //bigNative是否准备好
    public static int isBigNativeAdReady() {
        // Fixed at 0, and the native-ad methods around it are empty, so native ads are always
        // reported as not ready.
        return 0;
    }
    public static void closeBigNativeAd() {

    }

    //插屏是否准备好
    public static int isInterReady() {
        // Fixed at 1, so interstitials are always reported ready; whether one appears depends on
        // the version check in showInterstitialAd.
        return 1;
    }

    //加载插屏
    public static void loadInterstitialAd(){

    }
    //展示插屏
    public static void showInterstitialAd(){//加载和显示都在这里
        // 插屏广告位id
        mContext.runOnUiThread(new Runnable() {
            public void run() {
                // The ad is shown only when isInSupportVersion(3) is true; otherwise nothing is
                // requested and only an error is logged. Neither branch tells the game whether the
                // ad appeared.
                if (MetaAdApi.get().isInSupportVersion(3)) {
                    MetaAdApi.get().showInterstitialAd(AdConfig.INTERSTITIAL_ID, new IAdCallback() {
                        @Override
                        public void onAdShow() {
                            Log.d(TAG, "inter onAdShow");
                        }

                        @Override
                        public void onAdShowFailed(int code, String error) {
                            Log.e(TAG, "Interstitial  error:" + error + ",code:" + code);
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "inter onAdClick");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d(TAG, "inter onAdClose");
                        }
                    });
                } else {
                    Log.e(TAG, "interstitial  not in support version !");
                }
            }
        });
    }

    /**
     * The banner calls are empty, and the distance argument is ignored.
     */
    public static void showBanner(int distance) {

    }

    public static void closeBanner(){

    }

    public static void playVibrate(int time){
        // 震动
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // 判断是否有振动器，有些低端的手机是木有的
            if (vibrator.hasVibrator()) {
                // time is passed unchecked as the duration in milliseconds.
                vibrator.vibrate(time);
            }
        }
    }
    public static void stopVibrate(){
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // 判断是否有振动器，有些低端的手机是木有的
            if (vibrator.hasVibrator()) {
                // Cancels whatever vibration is running, including one started by playVibrate.
                vibrator.cancel();
            }
        }
    }
    //退出游戏
    public static void quitGame(){
        // The builder needs an activity context, and the dialog must be built and shown on the UI
        // thread, hence the post through mContext.
        mContext.runOnUiThread(()->{
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("确认退出？");
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Ends the whole process at once instead of finishing the activity.
                    System.exit(0);//退出游戏
                }
            });
            // The empty listener is enough, because an AlertDialog button dismisses the dialog
            // after its listener returns.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        });

    }

    public static String getSdkType() { return "ERSANSAN"; }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    public static void showPrivacyInGame() {
        // The dialog is built on the UI thread. ProtocolDialogInGame picks its layout from the
        // orientation of UnityPlayer.currentActivity, not from mContext.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProtocolDialogInGame dialog = new ProtocolDialogInGame(mContext);
                dialog.show();
            }
        });
    }

    public static String getAppVersion() {
        // Reads versionName for this app's own package. If getPackageInfo throws
        // NameNotFoundException, the method returns the initial "".
        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo info;
        String versionName = "";
        try {
            info = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
