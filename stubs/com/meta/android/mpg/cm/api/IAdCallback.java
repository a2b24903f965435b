package com.meta.android.mpg.cm.api;

/** Stand-in for the ad SDK's ad callbacks; IVideoIAdCallback adds the video events. */
public interface IAdCallback {
    void onAdShow();

    void onAdShowFailed(int code, String error);

    void onAdClick();

    void onAdClose();

    interface IVideoIAdCallback extends IAdCallback {
        void onAdClickSkip();

        void onAdReward();

        void onAdClose(Boolean completeShow);

        void onAdComplete();
    }
}
