/*
 * Finds each view the activity needs by id and stores it in the activity's fields. It attaches
 * debounced click listeners to the submit and back buttons. unbind clears those fields and
 * listeners, and may be called only once.
 */
package cn.com.solvovex.mhsc.models_heze.remote_medical.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_heze.remote_medical.widget.SimpleEditTextView;
import cn.com.solvovex.mhsc.models_heze.remote_medical.widget.SimpleSelectTextView;

public class RemoteMedicalActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private RemoteMedicalActivity target;

    /**
     * Kept so that unbind can detach the click listeners.
     */
    private View submitView;
    private View backView;

    @UiThread
    public RemoteMedicalActivity_ViewBinding(final RemoteMedicalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has a different type.
        // The quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
        target.sstvQsrq = Utils.findRequiredViewAsType(source, R.id.sstv_baqsrq, "field 'sstvQsrq'", SimpleSelectTextView.class);
        target.sstvZzrq = Utils.findRequiredViewAsType(source, R.id.sstv_bazzrq, "field 'sstvZzrq'", SimpleSelectTextView.class);
        target.sstvJylb = Utils.findRequiredViewAsType(source, R.id.sstv_jylb, "field 'sstvJylb'", SimpleSelectTextView.class);
        target.sstvYdlx = Utils.findRequiredViewAsType(source, R.id.sstv_ydlx, "field 'sstvYdlx'", SimpleSelectTextView.class);
        target.setvSjh = Utils.findRequiredViewAsType(source, R.id.setv_sjh, "field 'setvSjh'", SimpleEditTextView.class);
        target.setvBz = Utils.findRequiredViewAsType(source, R.id.setv_bz, "field 'setvBz'", SimpleEditTextView.class);
        target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
        target.tvTsxx = Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tvTsxx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
        submitView = view;
        // DebouncingOnClickListener ignores further clicks until the current click has been
        // handled, so a quick double tap calls onSubmitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteMedicalActivity target = this.target;
        // A second call throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.sstvQsrq = null;
        target.sstvZzrq = null;
        target.sstvJylb = null;
        target.sstvYdlx = null;
        target.setvSjh = null;
        target.setvBz = null;
        target.rvPics = null;
        target.tvTsxx = null;

        // Detaching the listeners stops the views from calling into a released activity.
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
