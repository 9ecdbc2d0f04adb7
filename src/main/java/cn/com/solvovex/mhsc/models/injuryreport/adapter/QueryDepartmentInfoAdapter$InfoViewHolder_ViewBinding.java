/*
 * Binds the select icon, name view and ID card view of a QueryDepartmentInfoAdapter row to
 * InfoViewHolder, and sets them to null on unbind. The holder's constructor runs this through
 * ButterKnife.bind, so all three ids must be in the row layout. A second unbind finds target
 * already cleared and throws.
 */
package cn.com.solvovex.mhsc.models.injuryreport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class QueryDepartmentInfoAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  private QueryDepartmentInfoAdapter.InfoViewHolder target;

  @UiThread
  public QueryDepartmentInfoAdapter$InfoViewHolder_ViewBinding(
      QueryDepartmentInfoAdapter.InfoViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryDepartmentInfoAdapter.InfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvName = null;
    target.tvIdCard = null;
  }
}
