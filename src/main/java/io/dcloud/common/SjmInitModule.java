/*
 * JavaScript-callable Weex module that initializes SjmSdk with an app id and can end the app's
 * processes; both methods run on the UI thread.
 */
package io.dcloud.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.sjm.sjmsdk.SjmSdk;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.util.List;

public class SjmInitModule extends WXModule {

    /**
     * Filled by getActivity on the first lookup that finds an Activity.
     */
    private Activity activity;

    @JSMethod(uiThread = true)
    public void initWithAppId(String appId) {
        Context context = mWXSDKInstance.getContext();
        Log.d("test", "sjm.initWithAppId");
        // SjmSdk.init receives the application context rather than the instance context itself.
        SjmSdk.init(context.getApplicationContext(), appId);
    }
    @JSMethod(uiThread = true)
    public void killAppProcess() {
        Log.d("test", "sjm.killAppProcess");
        //注意：不能先杀掉主进程，否则逻辑代码无法继续执行，需先杀掉相关进程最后杀掉主进程
        try {
            // If the context is not an Activity, getActivity returns null and this line throws
            // NullPointerException. getRunningAppProcesses can also return null. Either way the
            // catch logs the exception and the exit below still runs.
            ActivityManager mActivityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mList) {
                // The loop skips the current pid, so this process survives to reach System.exit.
                if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                    android.os.Process.killProcess(runningAppProcessInfo.pid);
                }
            }
        } catch (Exception e) {
            Log.d("test", "sjm.killAppProcess.e=" + e.toString());
        }
        Log.d("test", "sjm.killAppProcess.exit");
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Caches the instance context when it is an Activity; otherwise returns null and tries again
     * on the next call.
     */
    private Activity getActivity() {
        if (activity == null) {
            Context context = mWXSDKInstance.getContext();
            if (context instanceof  Activity) {
                activity = (Activity) context;
            }
        }

        return  activity;
    }


}
