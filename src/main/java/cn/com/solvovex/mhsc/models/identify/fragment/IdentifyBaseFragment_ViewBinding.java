/*
 * Binds the view fields of IdentifyBaseFragment to views in source by id; Utils fails when a
 * required view is missing or has the wrong type. The cancel and next views also get debounced
 * click listeners that call onCancelClick and onNextClick. unbind reverses this by clearing the
 * target's fields and both listeners. A second call to unbind throws, because target is already
 * null.
 */
package cn.com.solvovex.mhsc.models.identify.fragment;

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
     * Kept so unbind can remove the click listeners; the fields on the target are nulled
     * separately.
     */
    private View cancelView;
    private View nextView;

    @UiThread
    public IdentifyBaseFragment_ViewBinding(final IdentifyBaseFragment target, View source) {
        this.target = target;

        View view;
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        // Looked up with findRequiredView rather than the typed variant, because the same view is
        // kept for its listener as well as cast into the field.
        view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'onCancelClick'");
        target.ivCancle = Utils.castView(view, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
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
        // Target is cleared right after this check, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelToolbarCenter = null;
        target.ivCancle = null;
        target.btnNext = null;
        target.txtDesc = null;
        target.tv_title = null;
        target.imageView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
