/*
 * Wires ZqGovHomeFragment's four view fields by id and routes clicks on iv_more_article to
 * moreArticle through a debouncing listener. The clicked view is kept in viewMoreArticle because
 * the fragment has no field for it, and unbind needs it to remove the listener. unbind nulls the
 * fragment's fields and detaches that listener. It may run only once; a second call throws
 * IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.youth.banner.Banner;

public class ZqGovHomeFragment_ViewBinding implements Unbinder {
    private ZqGovHomeFragment target;

    /**
     * Held only so unbind can detach the click listener.
     */
    private View viewMoreArticle;

    @UiThread
    public ZqGovHomeFragment_ViewBinding(final ZqGovHomeFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
        target.rv_todo = Utils.findRequiredViewAsType(source, R.id.rv_todo, "field 'rv_todo'", RecyclerView.class);
        target.rv_news_article = Utils.findRequiredViewAsType(source, R.id.rv_news_article, "field 'rv_news_article'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // Looked up as a required view, so a layout without iv_more_article fails here, naming the
        // moreArticle method.
        view = Utils.findRequiredView(source, R.id.iv_more_article, "method 'moreArticle'");
        viewMoreArticle = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moreArticle();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZqGovHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw.
        this.target = null;

        target.tvTitle = null;
        target.rv_todo = null;
        target.rv_news_article = null;
        target.banner = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        viewMoreArticle.setOnClickListener(null);
        viewMoreArticle = null;
    }
}
