// Stand-in for the Weex runtime's callback on a page script function. invoke releases the
// function after the call, so later calls reach nothing; invokeAndKeepAlive keeps it.
package com.taobao.weex.bridge;

import java.util.function.Consumer;

public class SimpleJSCallback implements JSCallback {

    private Consumer<Object> function;

    public SimpleJSCallback(Consumer<Object> function) {
        this.function = function;
    }

    @Override
    public void invoke(Object data) {
        invokeAndKeepAlive(data);
        function = null;
    }

    @Override
    public void invokeAndKeepAlive(Object data) {
        if (function != null) {
            function.accept(data);
        }
    }
}
