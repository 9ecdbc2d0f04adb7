/*
 * Binds ApplyCardDialogFragment's three views and its two button click handlers, and undoes both
 * in unbind. The button views are kept in fields so that unbind can remove their listeners. Each
 * listener calls the fragment's matching @OnClick method. unbind throws if it is called a second
 * time.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * ApplyCardDialogFragment_ViewBinding
 */
public class ApplyCardDialogFragment_ViewBinding implements Unbinder {
    private ApplyCardDialogFragment target;

    /**
     * Kept so that unbind can detach the click listener, since the fragment has no field for these
     * buttons.
     */
    private View positiveButton;
    private View negativeButton;

    @UiThread
    public ApplyCardDialogFragment_ViewBinding(final ApplyCardDialogFragment target, View source) {
        this.target = target;

        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_positive, "method 'onVIewConfirmClick'");
        positiveButton = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the first one has
        // been handled, so a quick double tap runs onVIewConfirmClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVIewConfirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_nagtive, "method 'onVIewNetiveClick'");
        negativeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVIewNetiveClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyCardDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the null check above, instead of
        // touching views that were already released.
        this.target = null;

        target.tv_info = null;
        target.txtNodata = null;
        target.rvList = null;

        positiveButton.setOnClickListener(null);
        positiveButton = null;
        negativeButton.setOnClickListener(null);
        negativeButton = null;
    }
}
