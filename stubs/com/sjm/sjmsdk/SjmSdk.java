// Stand-in for the ad SDK's entry point (an ad service: no network). It keeps what init was given;
// ads load only after it.
package com.sjm.sjmsdk;

import android.content.Context;

import com.sjm.sjmsdk.ad.SjmAdError;

public final class SjmSdk {

    private static Context context;
    private static String appId;

    private SjmSdk() {
    }

    public static void init(Context context, String appId) {
        SjmSdk.context = context;
        SjmSdk.appId = appId;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppId() {
        return appId;
    }

    /** The error an ad reports when it is used before init, or null once the SDK is ready. */
    public static SjmAdError checkInit() {
        return context == null || appId == null ? new SjmAdError(1001, "sdk not initialized") : null;
    }
}
