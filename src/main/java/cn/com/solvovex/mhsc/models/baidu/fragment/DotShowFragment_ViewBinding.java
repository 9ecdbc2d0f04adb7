/*
 * Butter Knife view binding for DotShowFragment. The constructor looks up each required view under
 * the source view by resource ID, checks its type and stores it in the matching fragment field.
 * unbind() later sets every one of those fields back to null so the fragment stops holding the
 * views. The constructor must run before the fragment reads any of the fields, and unbind() may
 * run only once per binding.
 */
package cn.com.solvovex.mhsc.models.baidu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.baidu.mapapi.map.MapView;

public class DotShowFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind(); null afterwards marks the binding as cleared.
     */
    private DotShowFragment target;

    @UiThread
    public DotShowFragment_ViewBinding(DotShowFragment target, View source) {
        // Kept first so unbind() can reach the same fragment whose fields are filled below.
        this.target = target;

        // Butter Knife throws IllegalStateException when the ID is absent from the layout or the
        // view has another type. The quoted field text is used only in that error message.
        target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
        target.llayoutArea = Utils.findRequiredViewAsType(source, R.id.llayout_area, "field 'llayoutArea'", LinearLayout.class);
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
        target.llayoutType = Utils.findRequiredViewAsType(source, R.id.llayout_type, "field 'llayoutType'", LinearLayout.class);
        target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
        target.ivHid = Utils.findRequiredViewAsType(source, R.id.iv_hid, "field 'ivHid'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.llayoutBus = Utils.findRequiredViewAsType(source, R.id.llayout_bus, "field 'llayoutBus'", LinearLayout.class);
        target.llayoutFoot = Utils.findRequiredViewAsType(source, R.id.llayout_foot, "field 'llayoutFoot'", LinearLayout.class);
        target.llayoutDriver = Utils.findRequiredViewAsType(source, R.id.llayout_driver, "field 'llayoutDriver'", LinearLayout.class);
        target.llayoutHowTo = Utils.findRequiredViewAsType(source, R.id.llayout_how_to, "field 'llayoutHowTo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DotShowFragment target = this.target;
        // A second unbind() call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before the fields, so any later call takes the branch above.
        this.target = null;

        target.txtArea = null;
        target.llayoutArea = null;
        target.txtType = null;
        target.llayoutType = null;
        target.bmapView = null;
        target.ivHid = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.llayoutBus = null;
        target.llayoutFoot = null;
        target.llayoutDriver = null;
        target.llayoutHowTo = null;
    }
}
