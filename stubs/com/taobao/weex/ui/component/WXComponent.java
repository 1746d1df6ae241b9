// Stand-in for the Weex runtime's component base: it keeps the page instance and, when the host
// calls createView, the host view that the component makes.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

public abstract class WXComponent<T extends View> {

    private final WXSDKInstance mInstance;
    private T mHost;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        this(instance, parent, 0, basicComponentData);
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        mInstance = instance;
    }

    public WXSDKInstance getInstance() {
        return mInstance;
    }

    /** A component with no view of its own has none. */
    protected T initComponentHostView(Context context) {
        return null;
    }

    /** Called by the host when the component is laid into the page. */
    public void createView() {
        mHost = initComponentHostView(mInstance.getContext());
    }

    public T getHostView() {
        return mHost;
    }
}
