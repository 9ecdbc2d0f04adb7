/*
 * Binds and unbinds the single RecyclerView field that TestPDFJSActivity marks with @BindView. The
 * constructor looks it up in source by id and casts it, and unbind clears it.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TestPDFJSActivity_ViewBinding implements Unbinder {
    private TestPDFJSActivity target;

    @UiThread
    public TestPDFJSActivity_ViewBinding(TestPDFJSActivity target, View source) {
        this.target = target;

        // Throws if rv_card is absent or is not a RecyclerView.
        target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestPDFJSActivity target = this.target;
        // A second unbind fails here, since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCard = null;
    }
}
