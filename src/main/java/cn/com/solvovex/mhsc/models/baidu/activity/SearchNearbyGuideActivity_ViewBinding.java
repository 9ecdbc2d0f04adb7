/*
 * Fills a SearchNearbyGuideActivity's toolbar title, its five clickable rows and their five images
 * by view id, and nulls them again in unbind. The activity attaches its own click listeners after
 * binding, so this class sets none.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SearchNearbyGuideActivity_ViewBinding implements Unbinder {
    private SearchNearbyGuideActivity target;

    @UiThread
    public SearchNearbyGuideActivity_ViewBinding(SearchNearbyGuideActivity target, View source) {
        this.target = target;

        // The toolbar's centre label is stored as tv_title; the activity writes the intent's title
        // into it.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
        // All five rows must exist in the layout even when a flavor hides the fifth, because each
        // required lookup throws when its id is missing.
        target.layout_one = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layout_one'", RelativeLayout.class);
        target.layout_two = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layout_two'", RelativeLayout.class);
        target.layout_three = Utils.findRequiredViewAsType(source, R.id.layout_three, "field 'layout_three'", RelativeLayout.class);
        target.layout_four = Utils.findRequiredViewAsType(source, R.id.layout_four, "field 'layout_four'", RelativeLayout.class);
        target.layout_five = Utils.findRequiredViewAsType(source, R.id.layout_five, "field 'layout_five'", RelativeLayout.class);
        // image_three and image_five are the two images whose pictures the activity replaces for
        // the binZhou flavor.
        target.image_one = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'image_one'", ImageView.class);
        target.image_two = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'image_two'", ImageView.class);
        target.image_three = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'image_three'", ImageView.class);
        target.image_four = Utils.findRequiredViewAsType(source, R.id.image_four, "field 'image_four'", ImageView.class);
        target.image_five = Utils.findRequiredViewAsType(source, R.id.image_five, "field 'image_five'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchNearbyGuideActivity target = this.target;
        // unbind works only once; the second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.layout_one = null;
        target.layout_two = null;
        target.layout_three = null;
        target.layout_four = null;
        target.layout_five = null;
        target.image_one = null;
        target.image_two = null;
        target.image_three = null;
        target.image_four = null;
        target.image_five = null;
    }
}
