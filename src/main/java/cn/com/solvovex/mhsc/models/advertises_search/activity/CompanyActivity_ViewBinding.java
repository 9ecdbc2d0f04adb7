/*
 * Binds twenty views of CompanyActivity by id from a root view into its package-visible fields,
 * and nulls them again on unbind. CompanyActivity calls ButterKnife.bind(this) after
 * setContentView, which is how this constructor receives the inflated layout. The constructor is
 * meant for the UI thread, and unbind can run only once.
 */
package cn.com.solvovex.mhsc.models.advertises_search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CompanyActivity_ViewBinding implements Unbinder {
  private CompanyActivity target;

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target, View source) {
    // Held only so that unbind can clear the same activity; null marks an unbind that has already
    // finished.
    this.target = target;

    // Each typed lookup throws if the id is missing from the source view or names a view of
    // another class. A layout lacking any of these ids therefore fails at bind time rather than
    // later with a null field.
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'addressTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'phoneTxt'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.gzsmTxt = Utils.findRequiredViewAsType(source, R.id.txt_gzsm, "field 'gzsmTxt'", TextView.class);
    target.nlyqTxt = Utils.findRequiredViewAsType(source, R.id.txt_nlyq, "field 'nlyqTxt'", TextView.class);
    target.whcdTxt = Utils.findRequiredViewAsType(source, R.id.txt_whcd, "field 'whcdTxt'", TextView.class);
    target.gzdyTxt = Utils.findRequiredViewAsType(source, R.id.txt_gzdy, "field 'gzdyTxt'", TextView.class);
    target.zsnxrsTxt = Utils.findRequiredViewAsType(source, R.id.txt_zsnxrs, "field 'zsnxrsTxt'", TextView.class);
    target.zsvxrsTxt = Utils.findRequiredViewAsType(source, R.id.txt_zsvxrs, "field 'zsvxrsTxt'", TextView.class);
    target.zsnvbxTxt = Utils.findRequiredViewAsType(source, R.id.txt_zsnvbx, "field 'zsnvbxTxt'", TextView.class);
    target.bzTxt = Utils.findRequiredViewAsType(source, R.id.txt_bz, "field 'bzTxt'", TextView.class);
    target.companyNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'companyNameTxt'", TextView.class);
    target.hylxTxt = Utils.findRequiredViewAsType(source, R.id.txt_hylx, "field 'hylxTxt'", TextView.class);
    target.jjlxTxt = Utils.findRequiredViewAsType(source, R.id.txt_jjlx, "field 'jjlxTxt'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_work_type = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tv_work_type'", TextView.class);
    target.rlayout_address = Utils.findRequiredViewAsType(source, R.id.rlayout_address, "field 'rlayout_address'", RelativeLayout.class);
    target.rlayout_phone = Utils.findRequiredViewAsType(source, R.id.rlayout_phone, "field 'rlayout_phone'", RelativeLayout.class);
    // divider_place is only made visible or gone, so it is looked up as a plain View with no type
    // check.
    target.divider_place = Utils.findRequiredView(source, R.id.divider_place, "field 'divider_place'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyActivity target = this.target;
    // Guards against a second unbind, which would otherwise find no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets them be released with the layout even while the activity
    // object is still held.
    target.labelToolbarCenter = null;
    target.addressTxt = null;
    target.phoneTxt = null;
    target.backIv = null;
    target.gzsmTxt = null;
    target.nlyqTxt = null;
    target.whcdTxt = null;
    target.gzdyTxt = null;
    target.zsnxrsTxt = null;
    target.zsvxrsTxt = null;
    target.zsnvbxTxt = null;
    target.bzTxt = null;
    target.companyNameTxt = null;
    target.hylxTxt = null;
    target.jjlxTxt = null;
    target.tv_people = null;
    target.tv_work_type = null;
    target.rlayout_address = null;
    target.rlayout_phone = null;
    target.divider_place = null;
  }
}
