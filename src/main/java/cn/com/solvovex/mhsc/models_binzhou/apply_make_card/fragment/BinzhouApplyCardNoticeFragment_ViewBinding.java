/*
 * Binds the notice fragment's views. It looks up the text view and both buttons in the inflated
 * view and routes button clicks through debouncing listeners to onViewClicked; unbind reverses all
 * of this.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BinzhouApplyCardNoticeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind finds null and throws.
     */
    private BinzhouApplyCardNoticeFragment target;

    /**
     * The button views are held only so that unbind can remove their click listeners.
     */
    private View cancelView;
    private View confirmView;

    @UiThread
    public BinzhouApplyCardNoticeFragment_ViewBinding(final BinzhouApplyCardNoticeFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if an id is missing or its view has the wrong type, so the layout
        // must contain all three ids.
        target.textView = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'textView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both buttons call the same method, which tells them apart by view id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BinzhouApplyCardNoticeFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
