// Stand-in for the Weex runtime's handle on a page script function that a module calls back.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
