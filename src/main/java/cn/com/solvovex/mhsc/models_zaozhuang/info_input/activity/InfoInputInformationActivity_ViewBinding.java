/*
 * Connects the activity's view fields to its inflated layout and later releases them, following
 * ButterKnife's Unbinder contract. The constructor looks up each view id in the source view and
 * assigns the result to the matching package-visible field of the target.
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. unbind clears
 * the stored target first and then nulls the same fields, so a second call is caught and rejected.
 * The assignments here must match the @BindView fields of InfoInputInformationActivity one to one,
 * by id and widget type.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.info_input.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InfoInputInformationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind. Null means the bindings are already released.
     */
    private InfoInputInformationActivity target;

    /**
     * Touches views, so it is marked to run on the UI thread only.
     */
    @UiThread
    public InfoInputInformationActivity_ViewBinding(InfoInputInformationActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is missing from
        // the layout or has another type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
        target.tv_hometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tv_hometown'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
        target.tv_graduate = Utils.findRequiredViewAsType(source, R.id.tv_graduate, "field 'tv_graduate'", TextView.class);
        target.tv_major = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tv_major'", TextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        target.tv_company_property = Utils.findRequiredViewAsType(source, R.id.tv_company_property, "field 'tv_company_property'", TextView.class);
        target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
        target.tv_telephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tv_telephone'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_mail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tv_mail'", TextView.class);
        target.tv_we_chat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tv_we_chat'", TextView.class);
        target.tv_qq_num = Utils.findRequiredViewAsType(source, R.id.tv_qq_num, "field 'tv_qq_num'", TextView.class);
        target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_query = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tv_query'", TextView.class);
        target.btn_modify_info = Utils.findRequiredViewAsType(source, R.id.btn_modify_info, "field 'btn_modify_info'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoInputInformationActivity target = this.target;
        // Guards against unbinding twice. The first call sets target to null, so any later call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity object no longer holds the layout's views
        // once unbound.
        target.titleTv = null;
        target.tv_name = null;
        target.tv_sex = null;
        target.tv_nation = null;
        target.tv_birthday = null;
        target.tv_card_num = null;
        target.tv_hometown = null;
        target.tv_address = null;
        target.tv_education = null;
        target.tv_graduate = null;
        target.tv_major = null;
        target.tv_company = null;
        target.tv_company_property = null;
        target.tv_job = null;
        target.tv_telephone = null;
        target.tv_mobile = null;
        target.tv_mail = null;
        target.tv_we_chat = null;
        target.tv_qq_num = null;
        target.tv_contact = null;
        target.tv_remark = null;
        target.tv_query = null;
        target.btn_modify_info = null;
    }
}
