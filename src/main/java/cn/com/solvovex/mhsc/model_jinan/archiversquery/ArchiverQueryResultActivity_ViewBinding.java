/*
 * Looks up the seven views the result screen shows by id and assigns them to its fields; unbind
 * clears them and detaches the target.
 */
package cn.com.solvovex.mhsc.model_jinan.archiversquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ArchiverQueryResultActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second call finds null and throws IllegalStateException.
     */
    private ArchiverQueryResultActivity target;

    @UiThread
    public ArchiverQueryResultActivity_ViewBinding(ArchiverQueryResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent from the bound layout or the view has
        // a different type, so tv_cdzm and the other result labels must exist there as TextViews.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
        target.tv_name_result = Utils.findRequiredViewAsType(source, R.id.tv_name_result, "field 'tv_name_result'", TextView.class);
        target.tv_dabh_result = Utils.findRequiredViewAsType(source, R.id.tv_dabh_result, "field 'tv_dabh_result'", TextView.class);
        target.tv_cdjgmc_result = Utils.findRequiredViewAsType(source, R.id.tv_cdjgmc_result, "field 'tv_cdjgmc_result'", TextView.class);
        target.tv_cdlb_result = Utils.findRequiredViewAsType(source, R.id.tv_cdlb_result, "field 'tv_cdlb_result'", TextView.class);
        target.tv_cdzm = Utils.findRequiredViewAsType(source, R.id.tv_cdzm, "field 'tv_cdzm'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading target into a local first lets the fields be nulled after the member is cleared.
        ArchiverQueryResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelToolbarCenter = null;
        target.backIv = null;
        target.tv_name_result = null;
        target.tv_dabh_result = null;
        target.tv_cdjgmc_result = null;
        target.tv_cdlb_result = null;
        target.tv_cdzm = null;
    }
}
