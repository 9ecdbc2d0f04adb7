/*
 * Connects IdCardInfoActivity's annotated fields and click handlers to the views under a given
 * root. The constructor looks up each required id, casts it and stores it on the target, then
 * wires tv_nature to selectNature and btn_next to onViewClicked through debouncing listeners.
 * unbind reverses this once, clearing the target's fields and both listeners; a second call
 * throws.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info_add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class IdCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null marks the bindings as cleared.
   */
  private IdCardInfoActivity target;

  /**
   * Kept so unbind can remove the listener from tv_nature.
   */
  private View natureView;

  /**
   * btn_next has no field on the activity, so this reference is the only way unbind can reach its
   * listener.
   */
  private View nextView;

  @UiThread
  public IdCardInfoActivity_ViewBinding(final IdCardInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvEthnicity = Utils.findRequiredViewAsType(source, R.id.tv_ethnicity, "field 'tvEthnicity'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    target.tvAuthority = Utils.findRequiredViewAsType(source, R.id.tv_authority, "field 'tvAuthority'", TextView.class);
    target.etPostcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'etPostcode'", EditText.class);
    // tv_nature is both a field and a click target. It is found once as a plain View, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_nature, "field 'tvNature' and method 'selectNature'");
    target.tvNature = Utils.castView(view, R.id.tv_nature, "field 'tvNature'", TextView.class);
    natureView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // two code-list requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectNature();
      }
    });
    // Found only for its click handler; the quoted description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardInfoActivity target = this.target;
    // A repeated unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvEthnicity = null;
    target.tvBirth = null;
    target.tvAddress = null;
    target.tvCardNo = null;
    target.tvPeriod = null;
    target.tvAuthority = null;
    target.etPostcode = null;
    target.tvNature = null;

    // Removing the listeners drops the references they hold to the activity through target.
    natureView.setOnClickListener(null);
    natureView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
