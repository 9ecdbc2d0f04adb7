/*
 * Fills the eight TextView fields of an AffairAdapter.PayHolder by id from its item view in one
 * pass at construction, and nulls them all on unbind. The adapter writes to these fields in
 * onBindViewHolder, so each must exist in the payment layout. A binding can be unbound only once;
 * a repeat call throws.
 */
package cn.com.solvovex.mhsc.models_binzhou.person_interest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AffairAdapter$PayHolder_ViewBinding implements Unbinder {
  private AffairAdapter.PayHolder target;

  @UiThread
  public AffairAdapter$PayHolder_ViewBinding(AffairAdapter.PayHolder target, View source) {
    this.target = target;

    // tv_title is also the id AccountHolder uses, which is harmless because each lookup only
    // searches inside the item view given here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDwjfbl = Utils.findRequiredViewAsType(source, R.id.tv_dwjfbl, "field 'tvDwjfbl'", TextView.class);
    target.tvGrjfbl = Utils.findRequiredViewAsType(source, R.id.tv_grjfbl, "field 'tvGrjfbl'", TextView.class);
    target.tvQsny = Utils.findRequiredViewAsType(source, R.id.tv_qsny, "field 'tvQsny'", TextView.class);
    target.tvZzny = Utils.findRequiredViewAsType(source, R.id.tv_zzny, "field 'tvZzny'", TextView.class);
    target.tvJfjs = Utils.findRequiredViewAsType(source, R.id.tv_jfjs, "field 'tvJfjs'", TextView.class);
    target.tvJlgrzh = Utils.findRequiredViewAsType(source, R.id.tv_jlgrzh, "field 'tvJlgrzh'", TextView.class);
    // A missing id or a view that is not a TextView makes this constructor throw rather than leave
    // a field null.
    target.tvBndljjfys = Utils.findRequiredViewAsType(source, R.id.tv_bndljjfys, "field 'tvBndljjfys'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffairAdapter.PayHolder target = this.target;
    // Clearing target first means a second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDwjfbl = null;
    target.tvGrjfbl = null;
    target.tvQsny = null;
    target.tvZzny = null;
    target.tvJfjs = null;
    target.tvJlgrzh = null;
    target.tvBndljjfys = null;
  }
}
