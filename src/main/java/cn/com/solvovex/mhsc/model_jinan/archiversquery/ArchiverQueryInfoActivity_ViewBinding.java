/*
 * Wires the activity's six view fields to views found by id in the given root, and clears them
 * again on unbind.
 */
package cn.com.solvovex.mhsc.model_jinan.archiversquery;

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

public class ArchiverQueryInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what makes a second unbind throw IllegalStateException.
     */
    private ArchiverQueryInfoActivity target;

    @UiThread
    public ArchiverQueryInfoActivity_ViewBinding(ArchiverQueryInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not the requested
        // type, so a layout change that drops or retypes one of these views fails at bind time.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etSfz = Utils.findRequiredViewAsType(source, R.id.et_sfz, "field 'etSfz'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.btnArchivesSearch = Utils.findRequiredViewAsType(source, R.id.btn_archives_search, "field 'btnArchivesSearch'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ArchiverQueryInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fields below drops the activity's references to these views.
        this.target = null;

        target.labelToolbarCenter = null;
        target.backIv = null;
        target.etName = null;
        target.etSfz = null;
        target.etPhone = null;
        target.btnArchivesSearch = null;
    }
}
