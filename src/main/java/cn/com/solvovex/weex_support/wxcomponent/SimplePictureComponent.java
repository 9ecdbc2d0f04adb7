package cn.com.solvovex.weex_support.wxcomponent;

import android.content.Context;

import cn.com.solvovex.weex_support.widget.SimplePictureView;

/**
 * Weex页面中的 simplepicture 组件，引擎渲染它时用图片选择控件 SimplePictureView 显示
 */
public class SimplePictureComponent {

    protected SimplePictureView initComponentHostView(Context context) {
        return new SimplePictureView(context);
    }
}
