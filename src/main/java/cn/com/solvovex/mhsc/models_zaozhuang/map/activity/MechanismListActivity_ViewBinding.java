/*
 * Links MechanismListActivity's annotated fields to the views of its layout and wires its two
 * click handlers; ButterKnife.bind(this) builds it with the activity's root view. The constructor
 * looks up each id in source, casts it to the field's type and stores it directly in the activity.
 * A missing id makes findRequiredView or findRequiredViewAsType throw, and the quoted description
 * names the field in the message. The select and tip layouts get click listeners that call
 * onSelectClick and onTipClick. unbind reverses all of this and may be called only once.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.map.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

public class MechanismListActivity_ViewBinding implements Unbinder {
  /**
   * These two views are kept only so unbind can remove the click listeners set on them.
   */
  private View selectLayoutView;
  private View tipLayoutView;
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings were already
   * cleared.
   */
  private MechanismListActivity target;

  @UiThread
  public MechanismListActivity_ViewBinding(MechanismListActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarLeft =
        Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'",
            TextView.class);
    target.ivBack =
        Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtCity =
        Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutCity =
        Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'llayoutCity'",
            LinearLayout.class);
    target.labelToolbarCenter =
        Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'",
            TextView.class);
    target.ivToolbarNews =
        Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolbarNews'",
            ImageView.class);
    target.tvToolbarRight =
        Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'",
            TextView.class);
    target.tvCancel =
        Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.toolbar =
        Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FakeToolbar.class);
    target.rlToobar =
        Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'",
            RelativeLayout.class);
    target.etSearch =
        Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch =
        Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvHelp =
        Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.rvList =
        Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.elRefresh =
        Utils.findRequiredViewAsType(source, R.id.el_refresh, "field 'elRefresh'",
            ElasticLayout.class);
    target.iv =
        Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNodata =
        Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.txtNodata =
        Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'",
            RelativeLayout.class);
    // The raw view is looked up first and then cast, because the same view object is needed both
    // for the typed field and for attaching the click listener.
    view =
        Utils.findRequiredView(source, R.id.layout_select, "field 'selectLayout' and method 'onSelectClick'");
    target.selectLayout = Utils.castView(view, R.id.layout_select, "field 'selectLayout'",
        LinearLayout.class);
    selectLayoutView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap calls onSelectClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick();
      }
    });
    target.selectTv =
        Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'selectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tsxx, "field 'layoutTSXX' and method 'onTipClick'");
    target.layoutTSXX = Utils.castView(view, R.id.layout_tsxx, "field 'layoutTSXX'", LinearLayout.class);
    tipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipClick();
      }
    });
    target.tvTSXX =
        Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tvTSXX'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismListActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call to unbind fails at the check above.
    this.target = null;

    target.tvToolbarLeft = null;
    target.ivBack = null;
    target.txtCity = null;
    target.llayoutCity = null;
    target.labelToolbarCenter = null;
    target.ivToolbarNews = null;
    target.tvToolbarRight = null;
    target.tvCancel = null;
    target.toolbar = null;
    target.rlToobar = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.tvHelp = null;
    target.rvList = null;
    target.elRefresh = null;
    target.iv = null;
    target.tvNodata = null;
    target.txtNodata = null;
    target.selectLayout = null;
    target.selectTv = null;
    target.layoutTSXX = null;
    target.tvTSXX = null;

    // Removing the listeners means these views no longer hold references back to the activity
    // through the anonymous click handlers.
    selectLayoutView.setOnClickListener(null);
    selectLayoutView = null;
    tipLayoutView.setOnClickListener(null);
    tipLayoutView = null;
  }
}
