// Stand-in for the ad SDK's voice reward ad (an ad service: no network). A load succeeds once the
// SDK is initialised; showing a loaded ad plays it through: show, the reward the listener works
// out, voice complete, success with reward and step, close. reward and step are what the service
// would grant; the caller sets them.
package com.sjm.sjmsdk.ad;

import android.app.Activity;
import android.util.Log;

import com.sjm.sjmsdk.SjmSdk;

public class SjmVoliceAd {

    private final SjmVoliceAdListener listener;
    public String userId;
    public String rewardName;
    public int reward;
    public int step;
    private boolean loaded;

    public SjmVoliceAd(Activity activity, SjmVoliceAdListener listener, String placementId) {
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void loadVoliceAd() {
        SjmAdError error = SjmSdk.checkInit();
        loaded = error == null;
        if (loaded) {
            listener.onSjmAdLoad();
        } else {
            listener.onSjmAdError(error);
        }
    }

    public void showVoliceAd() {
        if (!loaded) {
            listener.onSjmAdError(new SjmAdError(1002, "ad not loaded"));
            return;
        }
        loaded = false;
        listener.onSjmAdShow();
        Log.d("SjmVoliceAd", "reward shown: " + listener.onGetRewardInfo(reward, step) + " " + rewardName);
        listener.onSjmVoiceComplete();
        listener.onSjmAdSuccess(reward, step, false);
        listener.onSjmAdClose();
    }
}
