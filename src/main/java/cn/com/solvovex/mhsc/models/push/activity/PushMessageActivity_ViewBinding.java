/*
 * Binds the activity's WebView, message TextView, toolbar title TextView and ProgressBar fields to
 * views under a source view, and clears them on unbind. Each lookup is required, so a missing id
 * or wrong view type fails binding at once; unbind works once and throws on a second call.
 */
package cn.com.solvovex.mhsc.models.push.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PushMessageActivity_ViewBinding implements Unbinder {
    private PushMessageActivity target;

    @UiThread
    public PushMessageActivity_ViewBinding(PushMessageActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
        target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
        // The toolbar's centre label id fills the title_tv field.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'title_tv'", TextView.class);
        target.proBar = Utils.findRequiredViewAsType(source, R.id.loadingProgress, "field 'proBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PushMessageActivity target = this.target;
        // target is nulled on the first unbind, so any later call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.msg_tv = null;
        target.title_tv = null;
        target.proBar = null;
    }
}
