/*
 * Fills the nine annotated view fields of HomeFragment from the view BaseFragment inflates and
 * binds in onCreateView, and nulls them all in unbind. Each lookup throws at once if its id is
 * absent or the view has another type, so a layout without one of these ids makes view creation
 * fail instead of leaving a field null.
 */
package cn.com.solvovex.mhsc_binzhou.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.view.customview.FakeToolbar;
import cn.com.solvovex.mhsc_binzhou.R;

import com.viewpagerindicator.CirclePageIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        // The target is kept so that unbind clears the same instance.
        this.target = target;

        // Lookups run in this order. The first one that fails ends the constructor, so the fields
        // after it stay unset.
        target.bannerPager = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'bannerPager'", ViewPager.class);

        target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_banner, "field 'bannerIndicator'", CirclePageIndicator.class);

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FakeToolbar.class);

        target.labelToolBarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolBarCenter'", TextView.class);

        target.ivToolBarNews = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolBarNews'", ImageView.class);

        target.parent = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'parent'", LinearLayout.class);

        target.messageParent = Utils.findRequiredViewAsType(source, R.id.layout_message_container, "field 'messageParent'", LinearLayout.class);

        // refreshLayout is the layout_root view. HomeFragment still checks it for null before each
        // use.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling the fields releases the fragment's hold on the old view tree. Code that runs
        // afterwards, such as a timer tick, sees null here.
        target.bannerPager = null;

        target.bannerIndicator = null;

        target.ivBack = null;

        target.toolbar = null;

        target.labelToolBarCenter = null;

        target.ivToolBarNews = null;

        target.parent = null;

        target.messageParent = null;

        target.refreshLayout = null;
    }
}
