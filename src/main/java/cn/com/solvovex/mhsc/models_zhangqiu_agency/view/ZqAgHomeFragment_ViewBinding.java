/*
 * Connects ZqAgHomeFragment's five view fields, the title, three RecyclerViews and the banner, to
 * views found under the given root, and clears them on unbind. ButterKnife.bind locates this class
 * by the fragment's name and builds it, and the Unbinder it returns is what releases the fields.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_agency.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.youth.banner.Banner;

public class ZqAgHomeFragment_ViewBinding implements Unbinder {
    private ZqAgHomeFragment target;

    @UiThread
    public ZqAgHomeFragment_ViewBinding(ZqAgHomeFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or holds a different view type,
        // so the layout must contain all five views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
        target.rv_functions = Utils.findRequiredViewAsType(source, R.id.rv_functions, "field 'rv_functions'", RecyclerView.class);
        target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
        target.rv_news_article = Utils.findRequiredViewAsType(source, R.id.rv_news_article, "field 'rv_news_article'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZqAgHomeFragment target = this.target;
        // Unbinding twice fails here because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rv_functions = null;
        target.rv_message = null;
        target.rv_news_article = null;
        target.banner = null;
    }
}
