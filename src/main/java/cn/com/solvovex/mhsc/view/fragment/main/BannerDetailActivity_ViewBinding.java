/*
 * Fills the three view fields of BannerDetailActivity from the content layout, and nulls them
 * again when unbind is called. Each field is looked up by id and type.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BannerDetailActivity_ViewBinding implements Unbinder {
    private BannerDetailActivity target;

    @UiThread
    public BannerDetailActivity_ViewBinding(BannerDetailActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or if the view there is not a WebView.
        target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_groupdetail, "field 'webDetail'", WebView.class);
        target.ivLoadFail = Utils.findRequiredViewAsType(source, R.id.iv_load_fail, "field 'ivLoadFail'", ImageView.class);
        target.layoutLoadFail = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'layoutLoadFail'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerDetailActivity target = this.target;
        // Unbinding twice fails here, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webDetail = null;
        target.ivLoadFail = null;
        target.layoutLoadFail = null;
    }
}
