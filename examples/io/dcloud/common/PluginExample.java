/*
 * Drives several page-script modules and one component on a Robolectric activity, printing what
 * each call returns and what each callback receives. The module helper only stores the shared
 * WXSDKInstance in a module's mWXSDKInstance field. The print helper wraps a println in a callback
 * tagged with a name, so every output line says which call produced it. The calls run in a fixed
 * order: the news module's loadAd runs before and after initWithAppId, and the voice module's
 * showAd runs before and after loadAd, so the printout shows each module with and without the
 * earlier step.
 */
package io.dcloud.common;

import android.app.Activity;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.SimpleJSCallback;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.action.BasicComponentData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the Weex runtime's part: a page, an instance on it, the modules and the component made as
 * the runtime makes them, and their methods called as page script calls them. Each callback
 * prints what it receives. Run it with the README's command; the last call ends the process.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {

    @Test
    public void run() {
        // Sends Robolectric's captured log output to standard out, so log lines print among the
        // println lines.
        ShadowLog.stream = System.out;
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WXSDKInstance instance = new WXSDKInstance(page);

        SjmNewsModule news = module(new SjmNewsModule(), instance);
        news.onSjmAdSuccess(print("news onSjmAdSuccess"));
        news.onSjmAdError(print("news onSjmAdError"));
        System.out.println("news create: " + news.create("news-placement", "user-1"));
        System.out.println("news loadAd before initWithAppId:");
        news.loadAd();

        SjmInitModule init = module(new SjmInitModule(), instance);
        init.initWithAppId("demo-app");
        System.out.println("news loadAd after initWithAppId:");
        news.loadAd();

        SjmVoliceModule voice = module(new SjmVoliceModule(), instance);
        System.out.println("voice create: " + voice.create("voice-placement", "user-1", "coins", 10, 0.5f));
        voice.onSjmAdLoad(print("voice onSjmAdLoad"));
        voice.onSjmAdShow(print("voice onSjmAdShow"));
        voice.onSjmVoiceComplete(print("voice onSjmVoiceComplete"));
        voice.onSjmAdSuccess(print("voice onSjmAdSuccess"));
        voice.onSjmAdClose(print("voice onSjmAdClose"));
        voice.onSjmAdError(print("voice onSjmAdError"));
        System.out.println("voice showAd before loadAd:");
        voice.showAd();
        voice.loadAd();
        // These fields on sjmVoliceAd are set directly between loadAd and the second showAd, so
        // that showAd runs with these values.
        voice.sjmVoliceAd.reward = 2500;
        voice.sjmVoliceAd.step = 1;
        voice.showAd();
        System.out.println("voice second ad:");
        voice.loadAd();
        voice.showAd();

        BaseComponent component = new BaseComponent(instance, null, new BasicComponentData());
        component.createView();
        System.out.println("component host view: " + component.getHostView().getClass().getSimpleName()
                + ", activity is the page: " + (component.activity == page));

        // Keep this as the final statement, because nothing placed after it would print.
        init.killAppProcess();
    }

    private static <T extends WXModule> T module(T module, WXSDKInstance instance) {
        module.mWXSDKInstance = instance;
        return module;
    }

    private static JSCallback print(String name) {
        return new SimpleJSCallback(data -> System.out.println(name + " <- " + data));
    }
}
