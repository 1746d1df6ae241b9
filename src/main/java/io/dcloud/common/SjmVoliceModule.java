/*
 * Weex module exposing a voice reward ad to JavaScript. Script calls create, registers any of six
 * callbacks, then calls loadAd and showAd. The SDK reports each stage through the
 * SjmVoliceAdListener methods, which forward JSON results to the registered callbacks and skip
 * unregistered ones. onGetRewardInfo lets the SDK ask for a reward value computed from the duihuan
 * and share set in create.
 */
package io.dcloud.common;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.sjm.sjmsdk.ad.SjmAdError;
import com.sjm.sjmsdk.ad.SjmVoliceAd;
import com.sjm.sjmsdk.ad.SjmVoliceAdListener;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class SjmVoliceModule extends WXModule implements SjmVoliceAdListener {

    private Activity activity;
    /**
     * Null until create succeeds; loadAd and showAd do nothing while it is null.
     */
    SjmVoliceAd sjmVoliceAd;
    private JSCallback onSjmAdLoadCallBack;
    private JSCallback onSjmAdShowCallBack;
    private JSCallback onSjmAdSuccessCallBack;
    private JSCallback onSjmAdCloseCallBack;
    private JSCallback onSjmAdErrorCallBack;
    private JSCallback onSjmVoiceCompleteCallBack;
    /**
     * Factors used by onGetRewardInfo; both are 0 until create is called.
     */
    int duihuan;
    float share;
    @JSMethod(uiThread = true)
    public boolean create(String placementId, String userId, String rewardName, int duihuan, float share) {
        Activity activity = getActivity();
        // Both factors are stored before the checks, so a create call that returns false still
        // changes them.
        this.duihuan = duihuan;
        this.share = share;
        // With no Activity or no placement id, no ad is built and any earlier ad stays in place.
        if (activity == null || placementId == null) {
            return false;
        }
        // This module is the listener, so every ad event below arrives here; the argument order is
        // Activity, listener, placement id.
        sjmVoliceAd = new SjmVoliceAd(activity, this, placementId);
        sjmVoliceAd.setUserId(userId);
        sjmVoliceAd.setRewardName(rewardName);
        return true;
    }

    @JSMethod(uiThread = true)
    public void loadAd() {
        if (sjmVoliceAd != null) {
            sjmVoliceAd.loadVoliceAd();
        }
    }

    @JSMethod(uiThread = true)
    public void showAd() {
        if (sjmVoliceAd != null) {
            sjmVoliceAd.showVoliceAd();
        }
    }

    /**
     * Each registration method keeps only the latest callback, and callbacks are invoked with
     * invokeAndKeepAlive, so they stay usable for repeated events.
     */
    @JSMethod(uiThread = true)
    public void onSjmAdLoad(JSCallback callback) {
        this.onSjmAdLoadCallBack = callback;
    }

    @JSMethod(uiThread = true)
    public void onSjmAdShow(JSCallback callback) {
        this.onSjmAdShowCallBack = callback;
    }

    @JSMethod(uiThread = true)
    public void onSjmAdSuccess(JSCallback callback) {
        this.onSjmAdSuccessCallBack = callback;
    }

    @JSMethod(uiThread = true)
    public void onSjmAdClose(JSCallback callback) {
        this.onSjmAdCloseCallBack = callback;
    }

    @JSMethod(uiThread = true)
    public void onSjmVoiceComplete(JSCallback callback) {
        this.onSjmVoiceCompleteCallBack = callback;
    }

    @JSMethod(uiThread = true)
    public void onSjmAdError(JSCallback callback) {
        this.onSjmAdErrorCallBack = callback;
    }


    private Activity getActivity() {
        if (activity == null) {
            Context context = mWXSDKInstance.getContext();
            if (context instanceof  Activity) {
                activity = (Activity) context;
            }
        }

        return  activity;
    }

    @Override
    public void onSjmAdLoad() {
        // The load, show, close and voice-complete events all send an empty JSON object.
        JSONObject result = new JSONObject();
        if (this.onSjmAdLoadCallBack != null) {
            this.onSjmAdLoadCallBack.invokeAndKeepAlive(result);
        }
    }

    @Override
    public void onSjmAdShow() {
        JSONObject result = new JSONObject();
        if (this.onSjmAdShowCallBack != null) {
            this.onSjmAdShowCallBack.invokeAndKeepAlive(result);
        }

    }

    @Override
    public void onSjmAdSuccess(int rewardAmount, int stepMark, boolean isMultipleAward) {
        JSONObject result = new JSONObject();
        // The SDK's stepMark and isMultipleAward are exposed under the keys stepNum and
        // isMultipleReward.
        result.put("reward", rewardAmount);
        result.put("stepNum", stepMark);
        result.put("isMultipleReward", isMultipleAward);
        if (this.onSjmAdSuccessCallBack != null) {
            this.onSjmAdSuccessCallBack.invokeAndKeepAlive(result);
        }

    }

    @Override
    public void onSjmAdClose() {
        JSONObject result = new JSONObject();
        if (this.onSjmAdCloseCallBack != null) {
            this.onSjmAdCloseCallBack.invokeAndKeepAlive(result);
        }
    }

    @Override
    public void onSjmVoiceComplete() {
        JSONObject result = new JSONObject();
        if (this.onSjmVoiceCompleteCallBack != null) {
            this.onSjmVoiceCompleteCallBack.invokeAndKeepAlive(result);
        }
    }

    @Override
    public float onGetRewardInfo(int rewardAmount, int stepMark) {
        // Float division keeps the fraction. rewardAmount 2500, duihuan 10 and share 0.5 give 2.5
        // * 10 * 0.5 = 12.5, where integer division would give 2 * 10 * 0.5 = 10. Before create,
        // both factors are 0, so the result is 0.
        return rewardAmount/1000f * duihuan * share;
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        JSONObject result = new JSONObject();
        result.put("code", error.getErrorCode());
        result.put("msg", error.getErrorMsg());
        if (this.onSjmAdErrorCallBack != null) {
            this.onSjmAdErrorCallBack.invokeAndKeepAlive(result);
        }
    }
}
