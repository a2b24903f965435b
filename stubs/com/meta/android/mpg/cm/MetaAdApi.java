package com.meta.android.mpg.cm;

import android.app.Application;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

/**
 * Stand-in for the ad SDK (no ad service is reached): init accepts any non-blank app key, and an
 * ad is then shown at once and watched to the end; before a successful init every show fails.
 */
public class MetaAdApi {
    private static final int VERSION = 3;
    private static final int ERROR_UNINITIALIZED = 1001;
    private static final MetaAdApi INSTANCE = new MetaAdApi();

    private boolean initialized;

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Application application, String appKey, InitCallback callback) {
        initialized = appKey != null && !appKey.trim().isEmpty();
        if (initialized) {
            callback.onInitSuccess();
        } else {
            callback.onInitFailed(ERROR_UNINITIALIZED, "app key is empty");
        }
    }

    public boolean isInSupportVersion() {
        return true;
    }

    public boolean isInSupportVersion(int version) {
        return version <= VERSION;
    }

    public void showVideoAd(int posId, IAdCallback.IVideoIAdCallback callback) {
        if (show(callback)) {
            callback.onAdReward();
            callback.onAdComplete();
            callback.onAdClose(true);
            callback.onAdClose();
        }
    }

    public void showInterstitialAd(int posId, IAdCallback callback) {
        if (show(callback)) {
            callback.onAdClose();
        }
    }

    private boolean show(IAdCallback callback) {
        if (!initialized) {
            callback.onAdShowFailed(ERROR_UNINITIALIZED, "uninitialized verification");
            return false;
        }
        callback.onAdShow();
        return true;
    }
}
