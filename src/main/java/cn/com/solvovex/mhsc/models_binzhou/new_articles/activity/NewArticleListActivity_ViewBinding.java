/*
 * Connects NewArticleListActivity's four annotated view fields to views found in a given root and
 * clears them again on unbind. The constructor fills every field by id and type. unbind may run
 * only once: it drops the target reference first and then nulls each field.
 */
package cn.com.solvovex.mhsc.models_binzhou.new_articles.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NewArticleListActivity_ViewBinding implements Unbinder {
    private NewArticleListActivity target;

    @UiThread
    public NewArticleListActivity_ViewBinding(NewArticleListActivity target, View source){
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the expected type; the
        // quoted text names the field in that error.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind(){
        NewArticleListActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.swipeRefreshLayout = null;
            target.recyclerView = null;
            target.toolbar = null;
            target.tv_title = null;
        }
    }
}
