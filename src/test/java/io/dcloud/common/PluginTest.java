/*
 * Robolectric tests that drive the plugin's ad modules and its layout component against the
 * stubbed ad SDK and Weex runtime, checking the callbacks and side effects of each. Every test
 * starts from setUp, which clears the SDK's static init state and builds an Activity-backed page
 * instance; the module helper hands that instance to each module as the runtime would. Callbacks
 * made by record append "name data" strings to the shared events list, so one list assertion
 * checks both the order and the payload of every callback reached.
 */
package io.dcloud.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sjm.sjmsdk.SjmSdk;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.SimpleJSCallback;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.action.BasicComponentData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {

    private Activity page;
    private WXSDKInstance instance;
    /**
     * JUnit builds a fresh test object for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // SjmSdk keeps its state in statics, so this resets any earlier test's init; until
        // initWithAppId runs, checkInit reports error 1001.
        SjmSdk.init(null, null);
        // setup() moves the activity through create, start and resume, giving a live Activity as
        // the page context.
        page = Robolectric.buildActivity(Activity.class).setup().get();
        instance = new WXSDKInstance(page);
    }

    @Test
    public void initWithAppIdHandsTheSdkTheApplicationContext() {
        module(new SjmInitModule(), instance).initWithAppId("app-1");

        // The SDK must get the Application, not the Activity the page wraps.
        assertSame(page.getApplication(), SjmSdk.getContext());
        assertEquals("app-1", SjmSdk.getAppId());
    }

    @Test
    public void killAppProcessKillsTheOtherProcessesThenExitsWithZero() {
        ActivityManager activityManager = (ActivityManager) page.getSystemService(Context.ACTIVITY_SERVICE);
        // Our own pid plus one other pid (4242) lets the test tell which processes the module
        // killed.
        shadowOf(activityManager).setProcesses(Arrays.asList(process(android.os.Process.myPid()), process(4242)));
        SecurityManager previous = System.getSecurityManager();
        // -1 marks "exit never called", so the later assertion of 0 proves System.exit ran with
        // status 0.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int exitStatus) {
                status[0] = exitStatus;
                // Throwing stops the JVM from really exiting and unwinds out of killAppProcess.
                throw new SecurityException("exit");
            }
        });
        try {
            module(new SjmInitModule(), instance).killAppProcess();
        } catch (SecurityException expected) {
            // System.exit was reached.
        } finally {
            // Restored in finally so later tests run without the exit trap.
            System.setSecurityManager(previous);
        }

        assertTrue(ShadowProcess.wasKilled(4242));
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertEquals(0, status[0]);
    }

    @Test
    public void newsAdLoadsAfterInitAndReportsEachOutcome() {
        SjmNewsModule news = module(new SjmNewsModule(), instance);
        // Callbacks are registered before create, so load results can reach them.
        news.onSjmAdSuccess(record("success"));
        news.onSjmAdError(record("error"));
        assertTrue(news.create("placement", "user"));

        // Two loads before init, then two after: each reports error 1001, then success, and the
        // expected list needs both callbacks to keep firing on repeat calls.
        news.loadAd();
        news.loadAd();
        module(new SjmInitModule(), instance).initWithAppId("app-1");
        news.loadAd();
        news.loadAd();

        String error = "error {\"msg\":\"sdk not initialized\",\"code\":1001}";
        assertEquals(Arrays.asList(error, error, "success {}", "success {}"), events);
    }

    @Test
    public void createNeedsAnActivityAndAPlacementAndNothingLoadsBeforeIt() {
        // With the SDK ready, the only reasons create can fail here are the missing Activity and
        // the null placement.
        SjmSdk.init(RuntimeEnvironment.getApplication(), "app-1");
        // This page wraps the Application rather than an Activity, so news.create is expected to
        // return false.
        WXSDKInstance appInstance = new WXSDKInstance(RuntimeEnvironment.getApplication());
        SjmNewsModule news = module(new SjmNewsModule(), appInstance);
        SjmVoliceModule voice = module(new SjmVoliceModule(), instance);
        news.onSjmAdSuccess(record("news"));
        voice.onSjmAdLoad(record("load"));
        voice.onSjmAdError(record("error"));

        assertFalse(news.create("placement", "user"));
        assertFalse(voice.create(null, "user", "coins", 10, 0.5f));
        news.loadAd();
        voice.loadAd();
        voice.showAd();

        // After a failed create, load and show must reach none of the registered callbacks.
        assertEquals(new ArrayList<String>(), events);
    }

    @Test
    public void voiceAdSendsEveryEventToItsCallback() {
        module(new SjmInitModule(), instance).initWithAppId("app-1");
        SjmVoliceModule voice = module(new SjmVoliceModule(), instance);
        assertTrue(voice.create("placement", "user", "coins", 10, 0.5f));
        voice.onSjmAdLoad(record("load"));
        voice.onSjmAdShow(record("show"));
        voice.onSjmVoiceComplete(record("complete"));
        voice.onSjmAdSuccess(record("success"));
        voice.onSjmAdClose(record("close"));
        voice.onSjmAdError(record("error"));

        // The stub passes these fields to the listener as the reward and step of each play.
        voice.sjmVoliceAd.reward = 2500;
        voice.sjmVoliceAd.step = 3;
        // Each round shows before loading (error 1002, since loaded is false), then loads and
        // shows. A play resets loaded, so the second round's first show fails again.
        for (int ad = 0; ad < 2; ad++) {
            voice.showAd();
            voice.loadAd();
            voice.showAd();
        }

        List<String> oneAd = Arrays.asList("error {\"msg\":\"ad not loaded\",\"code\":1002}", "load {}", "show {}",
                "complete {}", "success {\"reward\":2500,\"stepNum\":3,\"isMultipleReward\":false}", "close {}");
        List<String> twoAds = new ArrayList<>(oneAd);
        twoAds.addAll(oneAd);
        assertEquals(twoAds, events);
        // Checks the value the module reports for reward 2500 at step 3, given create's arguments
        // 10 and 0.5f.
        assertEquals(12.5f, voice.onGetRewardInfo(2500, 3), 0f);
    }

    @Test
    public void voiceAdWithoutCallbacksDropsEventsAndRewardsNothingBeforeCreate() {
        module(new SjmInitModule(), instance).initWithAppId("app-1");
        SjmVoliceModule voice = module(new SjmVoliceModule(), instance);
        // Before create, the reward info is 0.
        assertEquals(0f, voice.onGetRewardInfo(2500, 3), 0f);
        voice.create("placement", "user", "coins", 10, 0.5f);

        voice.loadAd();
        voice.showAd();

        assertEquals(new ArrayList<String>(), events);
    }

    @Test
    public void componentOnAnActivityPageHostsAFullRelativeLayout() {
        // The page wraps an Activity, so the component should find it and build a RelativeLayout
        // that fills its parent.
        BaseComponent component = new BaseComponent(instance, null, new BasicComponentData());
        component.createView();

        RelativeLayout host = component.getHostView();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, host.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, host.getLayoutParams().height);
        assertSame(page, component.activity);
    }

    @Test
    public void componentOffAnActivityKeepsTheDefaultHostView() {
        Application application = RuntimeEnvironment.getApplication();
        BaseComponent component = new BaseComponent(new WXSDKInstance(application), null, 0, new BasicComponentData());
        component.createView();

        // With an Application context, the host view stays at WXComponent's default of null.
        assertNull(component.getHostView());
        assertNull(component.activity);
    }

    private JSCallback record(String name) {
        return new SimpleJSCallback(data -> events.add(name + " " + data));
    }

    /**
     * Sets the page instance that the runtime would normally inject into a module.
     */
    private static <T extends WXModule> T module(T module, WXSDKInstance instance) {
        module.mWXSDKInstance = instance;
        return module;
    }

    private static ActivityManager.RunningAppProcessInfo process(int pid) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = pid;
        return info;
    }
}
