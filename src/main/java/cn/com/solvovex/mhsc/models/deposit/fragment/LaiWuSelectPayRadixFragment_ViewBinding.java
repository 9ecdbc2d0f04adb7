/*
 * Connects LaiWuSelectPayRadixFragment's annotated fields to views in its layout and routes taps
 * on bt_next to goNext. The constructor looks up each view by id and assigns it to the fragment;
 * unbind reverses this by clearing those fields and removing the click listener, and may run only
 * once.
 */
package cn.com.solvovex.mhsc.models.deposit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class LaiWuSelectPayRadixFragment_ViewBinding implements Unbinder {
    private LaiWuSelectPayRadixFragment target;
    /**
     * Kept so unbind can detach the click listener from the button.
     */
    private View nextView;

    @UiThread
    public LaiWuSelectPayRadixFragment_ViewBinding(final LaiWuSelectPayRadixFragment target, View source) {
        this.target = target;
        // The description string names the field in the error raised when the layout lacks this
        // id.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'cancelTv'", TextView.class);
        target.rootRv = Utils.findRequiredViewAsType(source, R.id.rv_root, "field 'rootRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'nextBt' and method 'goNext'");
        target.nextBt = Utils.castView(view, R.id.bt_next, "field 'nextBt'", Button.class);
        this.nextView = view;
        // DebouncingOnClickListener drops a rapid repeat tap, which helps against a double submit
        // before goNext disables the button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goNext();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final LaiWuSelectPayRadixFragment target = this.target;
        // A second unbind fails with an exception instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.backIv = null;
        target.cancelTv = null;
        target.rootRv = null;
        target.nextBt = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
    }
}
