/*
 * Connects HnRetireCalcResultActivity's view fields to the views found under a given root, and
 * clears them again later. The constructor looks up each of the 17 ids and assigns the typed view
 * to the matching field. unbind sets every one of those fields back to null. The two calls form a
 * pair: unbind can succeed once per binding, and a second call throws.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class HnRetireCalcResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. A null value marks a binding that has already
   * been cleared.
   */
  private HnRetireCalcResultActivity target;

  @UiThread
  public HnRetireCalcResultActivity_ViewBinding(HnRetireCalcResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has a
    // different type, and the quoted field description goes into the message. A layout that lacks
    // any of these ids therefore fails here, not later inside initViews.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.tvStjfys = Utils.findRequiredViewAsType(source, R.id.stjfys, "field 'tvStjfys'", TextView.class);
    target.tvStjfnx = Utils.findRequiredViewAsType(source, R.id.stjfnx, "field 'tvStjfnx'", TextView.class);
    target.tvSjjfys = Utils.findRequiredViewAsType(source, R.id.sjjfys, "field 'tvSjjfys'", TextView.class);
    target.tvSjjfnx = Utils.findRequiredViewAsType(source, R.id.sjjfnx, "field 'tvSjjfnx'", TextView.class);
    target.tvTsgzzzys = Utils.findRequiredViewAsType(source, R.id.tsgzzzys, "field 'tvTsgzzzys'", TextView.class);
    target.tvTsgzzznx = Utils.findRequiredViewAsType(source, R.id.tsgzzznx, "field 'tvTsgzzznx'", TextView.class);
    target.tvLjjfnx = Utils.findRequiredViewAsType(source, R.id.ljjfnx, "field 'tvLjjfnx'", TextView.class);
    target.tvGrzhze = Utils.findRequiredViewAsType(source, R.id.grzhze, "field 'tvGrzhze'", TextView.class);
    target.tvJfys = Utils.findRequiredViewAsType(source, R.id.jfys, "field 'tvJfys'", TextView.class);
    target.tvPjzs = Utils.findRequiredViewAsType(source, R.id.pjzs, "field 'tvPjzs'", TextView.class);
    // Binds R.id.snsypjgz to the field tvSnsypjgz, so renaming either one means changing this line
    // as well.
    target.tvSnsypjgz = Utils.findRequiredViewAsType(source, R.id.snsypjgz, "field 'tvSnsypjgz'", TextView.class);
    target.tvZshpjgz = Utils.findRequiredViewAsType(source, R.id.zshpjgz, "field 'tvZshpjgz'", TextView.class);
    target.tvJcxylj = Utils.findRequiredViewAsType(source, R.id.jcxylj, "field 'tvJcxylj'", TextView.class);
    target.tvZhyljgr = Utils.findRequiredViewAsType(source, R.id.zhyljgr, "field 'tvZhyljgr'", TextView.class);
    target.tvGdxylj = Utils.findRequiredViewAsType(source, R.id.gdxylj, "field 'tvGdxylj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled.
    // Because of this, any later unbind call hits the null check and throws.
    HnRetireCalcResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity no longer holds references to its views, and any code that
    // reads these fields sees null.
    target.titleTv = null;
    target.tvRemind = null;
    target.tvStjfys = null;
    target.tvStjfnx = null;
    target.tvSjjfys = null;
    target.tvSjjfnx = null;
    target.tvTsgzzzys = null;
    target.tvTsgzzznx = null;
    target.tvLjjfnx = null;
    target.tvGrzhze = null;
    target.tvJfys = null;
    target.tvPjzs = null;
    target.tvSnsypjgz = null;
    target.tvZshpjgz = null;
    target.tvJcxylj = null;
    target.tvZhyljgr = null;
    target.tvGdxylj = null;
  }
}
