/*
 * Weex component whose host view is a RelativeLayout. When its instance has an Activity context,
 * it remembers that Activity and hosts a RelativeLayout that fills its parent. Otherwise it falls
 * back to the superclass host view.
 */
package io.dcloud.common;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

public class BaseComponent extends WXComponent<RelativeLayout> {


    public BaseComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public BaseComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    /**
     * Set only on the Activity path of initComponentHostView; stays null when the fallback is
     * taken.
     */
    public Activity activity;
    @Override
    protected RelativeLayout initComponentHostView(Context context) {

        // With a null instance or a non-Activity context, the superclass builds the view and
        // activity is never assigned.
        if (getInstance()==null || !(getInstance().getContext() instanceof Activity)) {
            return super.initComponentHostView(context);
        }

        activity = (Activity)getInstance().getContext();

        RelativeLayout rootView = new RelativeLayout(context);
        rootView.setLayoutParams(
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        );
        return rootView;
    }

}
