/*
 * Binds each view field of CardsBindingActivity by finding the view with the matching id in the
 * source view and casting it to the field's type, and clears those fields again on unbind. The
 * constructor fills all seventeen fields. unbind first drops its own reference to the activity, so
 * a second call throws IllegalStateException instead of running twice. It then nulls the same
 * seventeen fields so the activity no longer holds the views.
 */
package cn.com.solvovex.mhsc.nymph.binding.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CardsBindingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it as its already-cleared
   * check.
   */
  private CardsBindingActivity target;

  @UiThread
  public CardsBindingActivity_ViewBinding(CardsBindingActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is missing from the
    // layout or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvSiName = Utils.findRequiredViewAsType(source, R.id.tv_si_name, "field 'tvSiName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvFkrq = Utils.findRequiredViewAsType(source, R.id.tv_fkrq, "field 'tvFkrq'", TextView.class);
    target.tvYxnx = Utils.findRequiredViewAsType(source, R.id.tv_yxnx, "field 'tvYxnx'", TextView.class);
    target.btnCardOperator = Utils.findRequiredViewAsType(source, R.id.btn_card_operator, "field 'btnCardOperator'", Button.class);
    target.llBindinged = Utils.findRequiredViewAsType(source, R.id.ll_bindinged, "field 'llBindinged'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after the field is
    // cleared.
    CardsBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here, so the two lists must change together when
    // a view is added or removed.
    target.ivBack = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.rlToolbar = null;
    target.tvSiName = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvCardNum = null;
    target.tvIdCard = null;
    target.tvFkrq = null;
    target.tvYxnx = null;
    target.btnCardOperator = null;
    target.llBindinged = null;
    target.iv = null;
    target.tvNodata = null;
    target.txtNodata = null;
  }
}
