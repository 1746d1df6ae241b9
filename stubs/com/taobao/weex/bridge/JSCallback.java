// Stand-in for the Weex runtime's handle on a page script function that a module calls back.
package com.taobao.weex.bridge;

public interface JSCallback {
    /** Calls the script function once; the runtime then releases it. */
    void invoke(Object data);

    /** Calls the script function and keeps it for later calls. */
    void invokeAndKeepAlive(Object data);
}
