/*
 * Binds the arrow, tip text and loading view of a SimpleHeader's inflated layout to its fields,
 * and nulls them on unbind. ButterKnife.bind reaches this class from the header's binary class
 * name plus _ViewBinding.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.loadingview.LoadingView;
import cn.com.solvovex.mhsc.R;

public class ElasticLayout$SimpleHeader_ViewBinding implements Unbinder {
  private ElasticLayout.SimpleHeader target;

  @UiThread
  public ElasticLayout$SimpleHeader_ViewBinding(ElasticLayout.SimpleHeader target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view there is of
    // another class.
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowIv'", ImageView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElasticLayout.SimpleHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind is stopped by the check above.
    this.target = null;

    target.arrowIv = null;
    target.tipTv = null;
    target.lv = null;
  }
}
