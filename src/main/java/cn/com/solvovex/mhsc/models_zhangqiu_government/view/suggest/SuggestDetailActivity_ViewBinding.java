/*
 * Fills SuggestDetailActivity's title and right toolbar TextView fields by id when bound and nulls
 * both on unbind. No listeners are set here; the reply click is registered by the activity itself.
 * unbind clears target first, so a second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.suggest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SuggestDetailActivity_ViewBinding implements Unbinder {
    private SuggestDetailActivity target;

    @UiThread
    public SuggestDetailActivity_ViewBinding(SuggestDetailActivity target, View source) {
        this.target = target;

        // A missing view, or one that is not a TextView, fails with an exception that names the
        // field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
        target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuggestDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tv_toolbar_right = null;
    }
}
