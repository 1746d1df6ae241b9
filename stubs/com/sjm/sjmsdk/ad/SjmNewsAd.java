// Stand-in for the ad SDK's news ad (an ad service: no network). A load succeeds once the SDK is
// initialised and reports an error before.
package com.sjm.sjmsdk.ad;

import android.app.Activity;

import com.sjm.sjmsdk.SjmSdk;

public class SjmNewsAd {

    private final SjmNewsListener listener;
    public String userId;

    public SjmNewsAd(Activity activity, String placementId, SjmNewsListener listener) {
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void loadAd() {
        SjmAdError error = SjmSdk.checkInit();
        if (error != null) {
            listener.onSjmAdError(error);
        } else {
            listener.onSuccess();
        }
    }
}
