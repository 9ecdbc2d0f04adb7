/*
 * Connects the eleven view fields of InsuranceSceneActivity to their layout ids and later releases
 * them. The constructor looks up each view in the source view by id and casts it to the field's
 * type. unbind() clears the target reference first and then sets every field back to null, so it
 * can succeed only once.
 */
package cn.com.solvovex.mhsc.Scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

public class InsuranceSceneActivity_ViewBinding implements Unbinder {
  private InsuranceSceneActivity target;

  @UiThread
  public InsuranceSceneActivity_ViewBinding(InsuranceSceneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is absent from the layout or the view is not of the given class. A layout change that
    // drops any of these ids therefore fails at bind time.
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutCity = Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivToolbarNews = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolbarNews'", ImageView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FakeToolbar.class);
    target.tvErr = Utils.findRequiredViewAsType(source, R.id.tv_err, "field 'tvErr'", TextView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceSceneActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once unbinding is
    // done.
    target.tvToolbarLeft = null;
    target.ivBack = null;
    target.txtCity = null;
    target.llayoutCity = null;
    target.labelToolbarCenter = null;
    target.ivToolbarNews = null;
    target.tvToolbarRight = null;
    target.tvCancel = null;
    target.toolbar = null;
    target.tvErr = null;
    target.layoutNoData = null;
  }
}
