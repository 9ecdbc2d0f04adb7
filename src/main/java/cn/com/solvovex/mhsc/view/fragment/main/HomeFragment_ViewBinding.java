/*
 * Binds fourteen views of HomeFragment's layout into its fields: the banner ViewPager and its line
 * indicator, six LinearLayouts, four RelativeLayouts and two NoScrollGridViews. Each lookup names
 * its field in the error text, so a missing or mistyped view fails with an exception that says
 * which field is affected. Unbind clears every one of those fields and forgets the fragment, so
 * the views can be released once the fragment's view is gone. Any field added to HomeFragment with
 * a binding annotation needs a matching line in both the constructor and unbind, or it will either
 * stay null or keep a destroyed view alive.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.gridview.NoScrollGridView;

import com.viewpagerindicator.LinePageIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // The pager and its indicator are bound separately; pairing the indicator with the pager
        // happens in HomeFragment, not in this binding.
        target.bannerPager = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'bannerPager'", ViewPager.class);
        target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_banner, "field 'bannerIndicator'", LinePageIndicator.class);
        target.llayoutGrqy = Utils.findRequiredViewAsType(source, R.id.llayout_grqy, "field 'llayoutGrqy'", LinearLayout.class);
        target.llayoutSkjl = Utils.findRequiredViewAsType(source, R.id.llayout_skjl, "field 'llayoutSkjl'", LinearLayout.class);
        target.llayoutJbxx = Utils.findRequiredViewAsType(source, R.id.llayout_jbxx, "field 'llayoutJbxx'", LinearLayout.class);
        target.llayoutJmyiliao = Utils.findRequiredViewAsType(source, R.id.llayout_jmyiliao, "field 'llayoutJmyiliao'", LinearLayout.class);
        target.llayoutJmyanglao = Utils.findRequiredViewAsType(source, R.id.llayout_jmyanglao, "field 'llayoutJmyanglao'", LinearLayout.class);
        target.llayoutDtjf = Utils.findRequiredViewAsType(source, R.id.llayout_dtjf, "field 'llayoutDtjf'", LinearLayout.class);
        target.rlayoutSbzc = Utils.findRequiredViewAsType(source, R.id.rlayout_sbzc, "field 'rlayoutSbzc'", RelativeLayout.class);
        target.rlayoutJyzc = Utils.findRequiredViewAsType(source, R.id.rlayout_jyzc, "field 'rlayoutJyzc'", RelativeLayout.class);
        target.rlayoutBmfw = Utils.findRequiredViewAsType(source, R.id.rlayout_bmfw, "field 'rlayoutBmfw'", RelativeLayout.class);
        target.rlayoutZwzt = Utils.findRequiredViewAsType(source, R.id.rlayout_zwzt, "field 'rlayoutZwzt'", RelativeLayout.class);
        // Both grids use NoScrollGridView, so a view with either id that has another type makes
        // the lookup throw.
        target.homeGridView = Utils.findRequiredViewAsType(source, R.id.gv_contioner, "field 'homeGridView'", NoScrollGridView.class);
        target.segmentGridView = Utils.findRequiredViewAsType(source, R.id.gv_segment_contioner, "field 'segmentGridView'", NoScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order they were bound, which makes it easy to check that
        // each binding has a matching release.
        target.bannerPager = null;
        target.bannerIndicator = null;
        target.llayoutGrqy = null;
        target.llayoutSkjl = null;
        target.llayoutJbxx = null;
        target.llayoutJmyiliao = null;
        target.llayoutJmyanglao = null;
        target.llayoutDtjf = null;
        target.rlayoutSbzc = null;
        target.rlayoutJyzc = null;
        target.rlayoutBmfw = null;
        target.rlayoutZwzt = null;
        target.homeGridView = null;
        target.segmentGridView = null;
    }
}
