/*
 * Binds the views of IdentifyBaseFragment by id. The constructor looks up each required view in
 * the source view, casts it, stores it on the target, and attaches debounced click listeners that
 * call onCancelClick and onNextClick. unbind reverses this: it clears the target's view fields,
 * removes both listeners and drops its own references. Each binding can be undone only once, and a
 * second unbind throws.
 */
package cn.com.solvovex.mhsc.model_jinan.ecardidentify.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class IdentifyBaseFragment_ViewBinding implements Unbinder {
    private IdentifyBaseFragment target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View cancelView;
    private View nextView;

    @UiThread
    public IdentifyBaseFragment_ViewBinding(final IdentifyBaseFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw when the id is absent or the view has the wrong type; the
        // quoted text names the field and method in that error.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'onCancelClick'");
        target.ivCancle = Utils.castView(view, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
        cancelView = view;
        // The debouncing listener suppresses rapid repeat clicks, so one tap reaches onCancelClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentifyBaseFragment target = this.target;
        // target is cleared by the first unbind, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelToolbarCenter = null;
        target.ivCancle = null;
        target.btnNext = null;
        target.txtDesc = null;
        target.tv_title = null;
        target.imageView = null;

        // Removing the listeners means the views no longer call into the fragment after unbinding.
        cancelView.setOnClickListener(null);
        cancelView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
