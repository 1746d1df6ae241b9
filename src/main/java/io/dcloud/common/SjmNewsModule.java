/*
 * Weex module exposing a news ad to JavaScript. Script calls create with a placement id, registers
 * success and error callbacks, then calls loadAd. The SDK reports back through the SjmNewsListener
 * methods, which forward to whichever callbacks are registered. loadAd does nothing until create
 * has succeeded.
 */
package io.dcloud.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.sjm.sjmsdk.ad.SjmAdError;
import com.sjm.sjmsdk.ad.SjmNewsAd;
import com.sjm.sjmsdk.ad.SjmNewsListener;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class SjmNewsModule extends WXModule implements SjmNewsListener {

    private Activity activity;
    /**
     * Null until create succeeds; each successful create replaces it.
     */
    SjmNewsAd sjmNewsAd;
    private JSCallback onSjmAdSuccessCallBack;
    private JSCallback onSjmAdErrorCallBack;

    @JSMethod(uiThread = true)
    public boolean create(String placementId, String userId) {
        Activity activity = getActivity();
        // Returns false without building an ad when there is no Activity or no placement id;
        // userId may be null and is passed through unchanged.
        if (activity == null || placementId == null) {
            return false;
        }
        sjmNewsAd = new SjmNewsAd(activity, placementId, this);
        sjmNewsAd.setUserId(userId);
        return true;
    }

    @JSMethod(uiThread = true)
    public void loadAd() {
        Log.d("test", "loadAd.news");
        if (sjmNewsAd != null) {
            Log.d("test", "loadAd.news11");
            sjmNewsAd.loadAd();
        }
    }

    @JSMethod(uiThread = true)
    public void showAd() {
    }

    /**
     * Only the latest callback is kept; registering again replaces the previous one.
     */
    @JSMethod(uiThread = true)
    public void onSjmAdSuccess(JSCallback callback) {
        this.onSjmAdSuccessCallBack = callback;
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
    public void onSjmAdError(SjmAdError error) {
        JSONObject result = new JSONObject();
        result.put("code", error.getErrorCode());
        result.put("msg", error.getErrorMsg());
        if (this.onSjmAdErrorCallBack != null) {
            // invokeAndKeepAlive keeps the callback usable, so it fires again for later events.
            this.onSjmAdErrorCallBack.invokeAndKeepAlive(result);
        }
    }

    @Override
    public void onSjmAdClicked(String s) {

    }

    @Override
    public void onSuccess() {
        JSONObject result = new JSONObject();
        if (this.onSjmAdSuccessCallBack != null) {
            this.onSjmAdSuccessCallBack.invokeAndKeepAlive(result);
        }
    }
}
