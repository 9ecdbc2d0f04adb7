package cn.com.solvovex.weex_support.adapter;

import com.taobao.weex.adapter.IWXHttpAdapter;

/**
 * Weex引擎的网络适配器，交给 InitConfig；页面的js包由引擎经它下载
 */
public class WXHttpAdapter implements IWXHttpAdapter {
}
