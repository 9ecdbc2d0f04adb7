/*
 * Binds the views of a MyResisentFragmen3701 layout into its fields and clears them again. The
 * constructor looks up each view by resource id in the given root and assigns it, and unbind sets
 * the same seven fields back to null. A binding instance can be unbound only once.
 */
package cn.com.solvovex.mhsc.models.personal_interests.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

public class MyResisentFragmen3701_ViewBinding implements Unbinder {
  /**
   * Holds the bound target until unbind; null afterwards marks the binding as spent.
   */
  private MyResisentFragmen3701 target;

  @UiThread
  public MyResisentFragmen3701_ViewBinding(MyResisentFragmen3701 target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent from source or
    // the view has another type, so one missing view stops the whole binding.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txtYear'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", MultiStateLayout.class);
    target.layoutElastic = Utils.findRequiredViewAsType(source, R.id.layout_elastic, "field 'layoutElastic'", ElasticLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyResisentFragmen3701 target = this.target;
    // A second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.txtYear = null;
    target.imgRight = null;
    target.layout_bottom = null;
    target.rv = null;
    target.layoutState = null;
    target.layoutElastic = null;
  }
}
