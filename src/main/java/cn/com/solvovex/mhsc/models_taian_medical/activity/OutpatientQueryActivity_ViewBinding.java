/*
 * Connects OutpatientQueryActivity's view fields to views found by id in the inflated layout, and
 * undoes that on unbind. Each lookup throws an exception naming the field if the id is absent or
 * the view has another type. The selector row needs more handling than the other views. It is kept
 * in selectView and given a click listener that calls onSelectClick, so unbind can remove that
 * listener as well as null every field. After unbind the target reference is cleared, and a second
 * call fails.
 */
package cn.com.solvovex.mhsc.models_taian_medical.activity;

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

public class OutpatientQueryActivity_ViewBinding implements Unbinder {
  private OutpatientQueryActivity target;

  /**
   * Kept only so unbind can detach the click listener set on the selector row.
   */
  private View selectView;

  @UiThread
  public OutpatientQueryActivity_ViewBinding(final OutpatientQueryActivity target, View source) {
    this.target = target;

    // Scratch variable for a view that needs both a field and a listener.
    View view;
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutCity = Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivToolbarNews = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolbarNews'", ImageView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FakeToolbar.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.elRefresh = Utils.findRequiredViewAsType(source, R.id.el_refresh, "field 'elRefresh'", ElasticLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
    // Looked up as a plain View first because the same view is both cast into selectLayout and
    // given the click listener; the description names the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.layout_select, "field 'selectLayout' and method 'onSelectClick'");
    target.selectLayout = Utils.castView(view, R.id.layout_select, "field 'selectLayout'", LinearLayout.class);
    selectView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so quick double taps call onSelectClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in the constructor so this anonymous listener can call it.
        target.onSelectClick();
      }
    });
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'selectTv'", TextView.class);
    target.layoutTSXX = Utils.findRequiredViewAsType(source, R.id.layout_tsxx, "field 'layoutTSXX'", LinearLayout.class);
    target.tvTSXX = Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tvTSXX'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutpatientQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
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

    // Removing the listener drops the listener's reference to the activity, so the view no longer
    // keeps the activity reachable.
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
