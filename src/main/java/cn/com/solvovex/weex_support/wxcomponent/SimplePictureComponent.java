package cn.com.solvovex.weex_support.wxcomponent;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.com.solvovex.weex_support.widget.SimplePictureView;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * Weex页面中的 simplepicture 组件，由图片选择控件 SimplePictureView 显示
 */
public class SimplePictureComponent extends WXComponent<SimplePictureView> {

    public SimplePictureComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected SimplePictureView initComponentHostView(@NonNull Context context) {
        return new SimplePictureView(context);
    }
}
