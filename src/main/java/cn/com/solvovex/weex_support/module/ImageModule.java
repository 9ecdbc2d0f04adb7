/*
 * Registers a Weex module type that adds nothing beyond what WXModule provides.
 */
package cn.com.solvovex.weex_support.module;

import com.taobao.weex.common.WXModule;

public class ImageModule extends WXModule {
}
