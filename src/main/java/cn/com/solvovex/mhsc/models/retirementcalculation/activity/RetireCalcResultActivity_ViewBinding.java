/*
 * Connects each view field of RetireCalcResultActivity to its view in the inflated layout, and
 * later disconnects them. The constructor looks up every id under the given source view and checks
 * that the view exists and has the expected type before assigning it. unbind first clears the
 * stored target and then sets every one of those fields back to null. ButterKnife.bind(this) in
 * the activity's onCreate creates this object, so the lines here must match the activity's
 * @BindView fields one for one.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * Implements Unbinder so that whoever holds the returned object can release the view references
 * later. The single stored target is its only state.
 */
public class RetireCalcResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind relies on null here to detect a
     * second call.
     */
    private RetireCalcResultActivity target;

    /**
     * Marked to run on the main thread because it reads views. source is the root searched for
     * each id; when an activity is bound, ButterKnife passes that activity's window decor view.
     */
    @UiThread
    public RetireCalcResultActivity_ViewBinding(RetireCalcResultActivity target, View source) {
        // Stored before any lookup so that unbind can later reach the same activity.
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not an
        // instance of the given class. The quoted field name is used only in that error message. A
        // mismatch therefore fails inside onCreate, before initViews ever reads the field.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.pjzsqsnyTv = Utils.findRequiredViewAsType(source, R.id.tv_pjzsqsny, "field 'pjzsqsnyTv'", TextView.class);
        target.ljjfnxTv = Utils.findRequiredViewAsType(source, R.id.tv_ljjfnx, "field 'ljjfnxTv'", TextView.class);
        target.zhqjfnxTv = Utils.findRequiredViewAsType(source, R.id.tv_zhqjfnx, "field 'zhqjfnxTv'", TextView.class);
        target.grzhzeTv = Utils.findRequiredViewAsType(source, R.id.tv_grzhze, "field 'grzhzeTv'", TextView.class);
        target.grzhgrbfzeTv = Utils.findRequiredViewAsType(source, R.id.tv_grzhgrbfze, "field 'grzhgrbfzeTv'", TextView.class);
        target.pjzsTv = Utils.findRequiredViewAsType(source, R.id.tv_pjzs, "field 'pjzsTv'", TextView.class);
        target.yxsdyTv = Utils.findRequiredViewAsType(source, R.id.tv_yxsdy, "field 'yxsdyTv'", TextView.class);
        // LinearLayout fields are the row containers whose visibility initViews switches. Looking
        // them up with LinearLayout.class makes a layout change to a non-LinearLayout view fail at
        // bind time instead of at a later cast.
        target.snyspgzLl = Utils.findRequiredViewAsType(source, R.id.ll_snyspgz, "field 'snyspgzLl'", LinearLayout.class);
        target.snyspgzTv = Utils.findRequiredViewAsType(source, R.id.tv_snyspgz, "field 'snyspgzTv'", TextView.class);
        target.zshpjgzNewLl = Utils.findRequiredViewAsType(source, R.id.ll_zshpjgz_new, "field 'zshpjgzNewLl'", LinearLayout.class);
        target.zshpjgzTv = Utils.findRequiredViewAsType(source, R.id.tv_zshpjgz, "field 'zshpjgzTv'", TextView.class);
        target.jcyljNewLl = Utils.findRequiredViewAsType(source, R.id.ll_jcylj_new, "field 'jcyljNewLl'", LinearLayout.class);
        target.jcyljNewTv = Utils.findRequiredViewAsType(source, R.id.tv_jcylj_new, "field 'jcyljNewTv'", TextView.class);
        target.zhjfysNewLl = Utils.findRequiredViewAsType(source, R.id.ll_zhjfys_new, "field 'zhjfysNewLl'", LinearLayout.class);
        target.zhjfysTv = Utils.findRequiredViewAsType(source, R.id.tv_zhjfys, "field 'zhjfysTv'", TextView.class);
        target.grzhyljNewLl = Utils.findRequiredViewAsType(source, R.id.ll_grzhylj_new, "field 'grzhyljNewLl'", LinearLayout.class);
        target.grzhyljNewTv = Utils.findRequiredViewAsType(source, R.id.tv_grzhylj_new, "field 'grzhyljNewTv'", TextView.class);
        target.gdxyljNewLl = Utils.findRequiredViewAsType(source, R.id.ll_gdxylj_new, "field 'gdxyljNewLl'", LinearLayout.class);
        target.gdxyljTv = Utils.findRequiredViewAsType(source, R.id.tv_gdxylj, "field 'gdxyljTv'", TextView.class);
        target.gdxtjjNewLl = Utils.findRequiredViewAsType(source, R.id.ll_gdxtjj_new, "field 'gdxtjjNewLl'", LinearLayout.class);
        target.gdxtjjNewTv = Utils.findRequiredViewAsType(source, R.id.tv_gdxtjj_new, "field 'gdxtjjNewTv'", TextView.class);
        target.dfxbtNewLl = Utils.findRequiredViewAsType(source, R.id.ll_dfxbt_new, "field 'dfxbtNewLl'", LinearLayout.class);
        target.dfxbtTv = Utils.findRequiredViewAsType(source, R.id.tv_dfxbt, "field 'dfxbtTv'", TextView.class);
        target.jbyljNewLl = Utils.findRequiredViewAsType(source, R.id.ll_jbylj_new, "field 'jbyljNewLl'", LinearLayout.class);
        target.jbyljTv = Utils.findRequiredViewAsType(source, R.id.tv_jbylj, "field 'jbyljTv'", TextView.class);
        // The legacy-row containers and their value views, down to the gdxtjj pair, are bound the
        // same way as the new rows above.
        target.snszgpjgzLl = Utils.findRequiredViewAsType(source, R.id.ll_snszgpjgz, "field 'snszgpjgzLl'", LinearLayout.class);
        target.snszgpjgzTv = Utils.findRequiredViewAsType(source, R.id.tv_snszgpjgz, "field 'snszgpjgzTv'", TextView.class);
        target.zshgzLl = Utils.findRequiredViewAsType(source, R.id.ll_zshgz, "field 'zshgzLl'", LinearLayout.class);
        target.zshgzTv = Utils.findRequiredViewAsType(source, R.id.tv_zshgz, "field 'zshgzTv'", TextView.class);
        target.jcyljLl = Utils.findRequiredViewAsType(source, R.id.ll_jcylj, "field 'jcyljLl'", LinearLayout.class);
        target.jcyljTv = Utils.findRequiredViewAsType(source, R.id.tv_jcylj, "field 'jcyljTv'", TextView.class);
        target.jfysLl = Utils.findRequiredViewAsType(source, R.id.ll_jfys, "field 'jfysLl'", LinearLayout.class);
        target.jfysTv = Utils.findRequiredViewAsType(source, R.id.tv_jfys, "field 'jfysTv'", TextView.class);
        target.grzhyljLl = Utils.findRequiredViewAsType(source, R.id.ll_grzhylj, "field 'grzhyljLl'", LinearLayout.class);
        target.grzhyljTv = Utils.findRequiredViewAsType(source, R.id.tv_grzhylj, "field 'grzhyljTv'", TextView.class);
        target.zhyljgrbfLl = Utils.findRequiredViewAsType(source, R.id.ll_zhyljgrbf, "field 'zhyljgrbfLl'", LinearLayout.class);
        target.zhyljgrbfTv = Utils.findRequiredViewAsType(source, R.id.tv_zhyljgrbf, "field 'zhyljgrbfTv'", TextView.class);
        target.gdxtjjLl = Utils.findRequiredViewAsType(source, R.id.ll_gdxtjj, "field 'gdxtjjLl'", LinearLayout.class);
        target.gdxtjjTv = Utils.findRequiredViewAsType(source, R.id.tv_gdxtjj, "field 'gdxtjjTv'", TextView.class);
        // The name labels that the ziBo flavor relabels are bound here, and so is remindTv, which
        // both the ziBo and jiNan branches write into.
        target.zhqjfnxNameTv = Utils.findRequiredViewAsType(source, R.id.tv_zhqjfnx_name, "field 'zhqjfnxNameTv'", TextView.class);
        target.yxsdyNameTv = Utils.findRequiredViewAsType(source, R.id.tv_yxsdy_name, "field 'yxsdyNameTv'", TextView.class);
        target.snyspgzNameTv = Utils.findRequiredViewAsType(source, R.id.tv_snyspgz_name, "field 'snyspgzNameTv'", TextView.class);
        target.grzhyljNameTv = Utils.findRequiredViewAsType(source, R.id.tv_grzhylj_name, "field 'grzhyljNameTv'", TextView.class);
        target.jcyljNameTv = Utils.findRequiredViewAsType(source, R.id.tv_jcylj_name, "field 'jcyljNameTv'", TextView.class);
        target.remindTv = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'remindTv'", TextView.class);
        target.zshpjgzbtTv = Utils.findRequiredViewAsType(source, R.id.tv_zshpjgzbt, "field 'zshpjgzbtTv'", TextView.class);
        target.zhjfysNameTv = Utils.findRequiredViewAsType(source, R.id.tv_zhjfys_name, "field 'zhjfysNameTv'", TextView.class);
        // This is the 49th lookup, one for each @BindView field of the activity, in the same
        // order. A field added there without a matching line here would stay null and fail when
        // initViews uses it.
        target.gdxyljNameTv = Utils.findRequiredViewAsType(source, R.id.tv_gdxylj_name, "field 'gdxyljNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the field can be cleared before the activity's fields
        // are reset.
        RetireCalcResultActivity target = this.target;
        // A second call finds null here and throws IllegalStateException instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, each of the 49 fields is reset to null, matching the constructor's list.
        // This drops the activity's references to its views, and any read of these fields
        // afterwards returns null.
        target.titleTv = null;
        target.pjzsqsnyTv = null;
        target.ljjfnxTv = null;
        target.zhqjfnxTv = null;
        target.grzhzeTv = null;
        target.grzhgrbfzeTv = null;
        target.pjzsTv = null;
        target.yxsdyTv = null;
        target.snyspgzLl = null;
        target.snyspgzTv = null;
        target.zshpjgzNewLl = null;
        target.zshpjgzTv = null;
        target.jcyljNewLl = null;
        target.jcyljNewTv = null;
        target.zhjfysNewLl = null;
        target.zhjfysTv = null;
        target.grzhyljNewLl = null;
        target.grzhyljNewTv = null;
        target.gdxyljNewLl = null;
        target.gdxyljTv = null;
        target.gdxtjjNewLl = null;
        target.gdxtjjNewTv = null;
        target.dfxbtNewLl = null;
        target.dfxbtTv = null;
        target.jbyljNewLl = null;
        target.jbyljTv = null;
        target.snszgpjgzLl = null;
        target.snszgpjgzTv = null;
        target.zshgzLl = null;
        target.zshgzTv = null;
        target.jcyljLl = null;
        target.jcyljTv = null;
        target.jfysLl = null;
        target.jfysTv = null;
        target.grzhyljLl = null;
        target.grzhyljTv = null;
        target.zhyljgrbfLl = null;
        target.zhyljgrbfTv = null;
        target.gdxtjjLl = null;
        target.gdxtjjTv = null;
        target.zhqjfnxNameTv = null;
        target.yxsdyNameTv = null;
        target.snyspgzNameTv = null;
        target.grzhyljNameTv = null;
        target.jcyljNameTv = null;
        target.remindTv = null;
        target.zshpjgzbtTv = null;
        target.zhjfysNameTv = null;
        // This is the last of the fields cleared. Once it runs, the binding holds no activity and
        // the activity holds no bound views.
        target.gdxyljNameTv = null;
    }
}
