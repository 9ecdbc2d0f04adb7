/*
 * Connects a MechanismAdapter.MechanismHolder to the views of one item_mechanism row. The
 * constructor looks up each view by id, checks its type and stores it in the matching holder
 * field. unbind sets every one of those fields back to null so the holder no longer refers to the
 * row's views. The constructor must run before unbind, and unbind may run only once.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.map.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MechanismAdapter$MechanismHolder_ViewBinding implements Unbinder {
  private MechanismAdapter.MechanismHolder target;

  @UiThread
  public MechanismAdapter$MechanismHolder_ViewBinding(MechanismAdapter.MechanismHolder target,
      View source) {
    this.target = target;

    // Each lookup fails immediately, naming the field, if item_mechanism lacks the id or the view
    // has another type. Every view the holder reads must therefore exist in every layout variant.
    target.layoutroot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutroot'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTell = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'tvTell'", TextView.class);
    // Several ids differ from their field names: levelTv comes from tv_level, levelLayout from
    // layout_hop_level, lxrLayout from layout_lxr and layoutroot from layout_root. Renaming an id
    // means changing it both here and in the holder's @BindView annotation.
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'levelTv'", TextView.class);
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.layout_hop_level, "field 'levelLayout'", LinearLayout.class);
    target.lxrLayout = Utils.findRequiredViewAsType(source, R.id.layout_lxr, "field 'lxrLayout'", LinearLayout.class);
    target.distanceLayout = Utils.findRequiredViewAsType(source, R.id.layout_distance, "field 'distanceLayout'", LinearLayout.class);
    target.lxrTv = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'lxrTv'", TextView.class);
    target.llWorktime = Utils.findRequiredViewAsType(source, R.id.ll_work_time, "field 'llWorktime'", LinearLayout.class);
    target.tvWorktime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorktime'", TextView.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.llEcard = Utils.findRequiredViewAsType(source, R.id.ll_ecard, "field 'llEcard'", LinearLayout.class);
    target.llTgfw = Utils.findRequiredViewAsType(source, R.id.ll_tgfw, "field 'llTgfw'", LinearLayout.class);
    target.tvTgfw = Utils.findRequiredViewAsType(source, R.id.tv_tgfw, "field 'tvTgfw'", TextView.class);
    target.llSsyh = Utils.findRequiredViewAsType(source, R.id.ll_ssyh, "field 'llSsyh'", LinearLayout.class);
    target.tvSsyh = Utils.findRequiredViewAsType(source, R.id.tv_ssyh, "field 'tvSsyh'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismAdapter.MechanismHolder target = this.target;
    // The target is read into a local and then cleared, so a second unbind finds null and throws
    // instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field nulled here matches one assignment in the constructor. A field added there must
    // also be cleared here.
    target.layoutroot = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvTell = null;
    target.levelTv = null;
    target.levelLayout = null;
    target.lxrLayout = null;
    target.distanceLayout = null;
    target.lxrTv = null;
    target.llWorktime = null;
    target.tvWorktime = null;
    target.llBank = null;
    target.tvBank = null;
    target.llEcard = null;
    target.llTgfw = null;
    target.tvTgfw = null;
    target.llSsyh = null;
    target.tvSsyh = null;
    target.llPhone = null;
    target.tvDj = null;
  }
}
