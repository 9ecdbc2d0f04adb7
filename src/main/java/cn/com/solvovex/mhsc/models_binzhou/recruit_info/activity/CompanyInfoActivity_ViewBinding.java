/*
 * Connects CompanyInfoActivity's fifteen view fields to the inflated layout and later releases
 * them. The constructor looks up each view by id under source, checks its type and writes it into
 * the activity's package-visible field. unbind reverses this by nulling every field.
 */
package cn.com.solvovex.mhsc.models_binzhou.recruit_info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
    private CompanyInfoActivity target;

    @UiThread
    public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is absent or the view has
        // another type. The quoted field name is used in that exception's message. Adding a view
        // to the activity means adding both a line here and a null line in unbind.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyInfoActivity target = this.target;
        // A second unbind throws rather than silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binder stops holding the activity even
        // though the activity keeps its own reference.
        this.target = null;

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
    }
}
