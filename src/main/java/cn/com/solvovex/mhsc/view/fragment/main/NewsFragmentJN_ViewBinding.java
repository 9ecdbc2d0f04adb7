/*
 * Connects NewsFragmentJN's annotated view fields to the views in an inflated layout, and clears
 * them again. The constructor looks up each view by id and type, and unbind nulls the same four
 * fields; a second unbind throws IllegalStateException because target is already cleared.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NewsFragmentJN_ViewBinding implements Unbinder {
    private NewsFragmentJN target;

    @UiThread
    public NewsFragmentJN_ViewBinding(NewsFragmentJN target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the layout lacks that id or the view
        // has a different type.
        target.webview = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webview'", WebView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'txtTitle'", TextView.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loadingProgress, "field 'loadingProgress'", ProgressBar.class);
        target.im_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'im_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragmentJN target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.txtTitle = null;
        target.loadingProgress = null;
        target.im_back = null;
    }
}
