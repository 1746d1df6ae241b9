// Stand-in for the Weex runtime's description of a component in the page (its ref, type, style).
package com.taobao.weex.ui.action;

public class BasicComponentData {
}
