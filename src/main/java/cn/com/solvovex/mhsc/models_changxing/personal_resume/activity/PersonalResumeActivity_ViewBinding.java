/*
 * Connects PersonalResumeActivity's seven view fields to views found by id under a source view,
 * and releases them on unbind. The constructor assigns titleTv, nameTv, avatarIv and the four
 * section layouts. unbind detaches the target first and then sets the same seven fields to null,
 * so a binding is single-use.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PersonalResumeActivity_ViewBinding implements Unbinder {
    private PersonalResumeActivity target;

    @UiThread
    public PersonalResumeActivity_ViewBinding(PersonalResumeActivity target, View source) {
        this.target = target;

        // Every field is required. If the layout lacks one of these ids, or the view there has
        // another type, the lookup throws and names the field from the quoted string.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
        target.basicInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_basic_info, "field 'basicInfoLayout'", LinearLayout.class);
        target.intentionLayout = Utils.findRequiredViewAsType(source, R.id.layout_intention, "field 'intentionLayout'", LinearLayout.class);
        target.eduLayout = Utils.findRequiredViewAsType(source, R.id.layout_edu, "field 'eduLayout'", LinearLayout.class);
        target.workLayout = Utils.findRequiredViewAsType(source, R.id.layout_work, "field 'workLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalResumeActivity target = this.target;
        // Calling unbind a second time throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.nameTv = null;
        target.avatarIv = null;
        target.basicInfoLayout = null;
        target.intentionLayout = null;
        target.eduLayout = null;
        target.workLayout = null;
    }
}
