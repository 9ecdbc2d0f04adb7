/*
 * Binds RecruitConditionListActivity's toolbar label and list view by id in the constructor,
 * failing on a missing or mistyped view. unbind nulls them again.
 */
package cn.com.solvovex.mhsc.models_binzhou.recruit_info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RecruitConditionListActivity_ViewBinding implements Unbinder {
    private RecruitConditionListActivity target;

    @UiThread
    public RecruitConditionListActivity_ViewBinding(RecruitConditionListActivity target, View source) {
        this.target = target;

        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.listLevel = Utils.findRequiredViewAsType(source, R.id.list_level, "field 'listLevel'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecruitConditionListActivity target = this.target;
        // Throws on a second call because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelToolbarCenter = null;
        target.listLevel = null;
    }
}
