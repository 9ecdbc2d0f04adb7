/*
 * Connects the seventeen views of the basic-information collection form to fields of
 * YkInfoCollectBasicInfoFragment. The constructor looks up each view by id in source and assigns
 * it, and unbind sets every one of those fields back to null. Several field names differ from
 * their ids, for example txt_name is bound to txt_apply_basic_name.
 */
package cn.com.solvovex.mhsc.models_yingkou.acquisition_information.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class YkInfoCollectBasicInfoFragment_ViewBinding implements Unbinder {
    private YkInfoCollectBasicInfoFragment target;

    @UiThread
    public YkInfoCollectBasicInfoFragment_ViewBinding(YkInfoCollectBasicInfoFragment target, View source) {
        this.target = target;

        // Each lookup is required: if the id is missing from the inflated layout or the view has
        // another class, binding fails and names the quoted field in its error.
        target.txt_back = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txt_back'", TextView.class);
        target.txt_cancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
        // Name and sex are bound as TextView and so are display-only, while phone and address
        // below are EditText and accept typing.
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_name, "field 'txt_name'", TextView.class);
        target.txt_sex = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_sex, "field 'txt_sex'", TextView.class);
        target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_phone, "field 'txt_phone'", EditText.class);
        // Profession and nationality are also plain TextViews, which the user cannot edit
        // directly.
        target.txt_professional = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_professional, "field 'txt_professional'", TextView.class);
        target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_address, "field 'txt_address'", EditText.class);
        target.txt_nationality = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_nationality, "field 'txt_nationality'", TextView.class);
        // Certificate type and identification number are bound as EditText, so changing their
        // layout type to a plain TextView would break this cast.
        target.txt_certificate_type = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_certificate_type, "field 'txt_certificate_type'", EditText.class);
        target.txt_identification_number = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_identification_number, "field 'txt_identification_number'", EditText.class);
        // startTv and endTv come from the generic ids tv_start and tv_end rather than the
        // txt_apply_basic prefix used by the form fields.
        target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'startTv'", TextView.class);
        target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'endTv'", TextView.class);
        // Three ImageViews: one for the taken photo and one each for the front and reverse of the
        // identity document.
        target.ivTakePhoto = Utils.findRequiredViewAsType(source, R.id.img_take_photo, "field 'ivTakePhoto'", ImageView.class);
        target.ivIdentityFrontPhoto = Utils.findRequiredViewAsType(source, R.id.img_identity_front_photo, "field 'ivIdentityFrontPhoto'", ImageView.class);
        target.ivIdentityReversePhoto = Utils.findRequiredViewAsType(source, R.id.img_identity_reverse_photo, "field 'ivIdentityReversePhoto'", ImageView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
        // tvApplyTime maps to txt_apply_time, so renaming either side requires changing this line.
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.txt_apply_time, "field 'tvApplyTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YkInfoCollectBasicInfoFragment target = this.target;
        // Guards against a second unbind, which would otherwise null the fields of a fragment that
        // no longer belongs to this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call hits the check above.
        this.target = null;

        // Clears all seventeen references so the fragment no longer holds the views of its layout;
        // the fragment must not touch these fields after unbind.
        target.txt_back = null;
        target.txt_cancel = null;
        target.txt_name = null;
        target.txt_sex = null;
        target.txt_phone = null;
        target.txt_professional = null;
        target.txt_address = null;
        target.txt_nationality = null;
        target.txt_certificate_type = null;
        target.txt_identification_number = null;
        target.startTv = null;
        target.endTv = null;
        target.ivTakePhoto = null;
        target.ivIdentityFrontPhoto = null;
        target.ivIdentityReversePhoto = null;
        target.btn_next = null;
        target.tvApplyTime = null;
    }
}
