/*
 * Connects the view fields of JNMapActivity to the views in a given layout, and later clears those
 * links. The constructor finds each view by id under the source view, checks it against the
 * expected class, and writes it into the matching field of the activity. unbind then sets every
 * one of those fields back to null. The object must be built with a view tree that holds every
 * listed id, and unbind can succeed once only, because a second call finds the target already
 * cleared and throws.
 */
package cn.com.solvovex.mhsc.model_jinan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.baidu.mapapi.map.MapView;

public class JNMapActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; a null value means the bindings
     * were already cleared.
     */
    private JNMapActivity target;

    @UiThread
    public JNMapActivity_ViewBinding(JNMapActivity target, View source) {
        // The target is stored before any lookup, so unbind always has an activity whose fields it
        // can clear.
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not a MapView; the
        // quoted field text is used only in that error message.
        target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
        target.ivHid = Utils.findRequiredViewAsType(source, R.id.iv_hid, "field 'ivHid'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.llayoutBus = Utils.findRequiredViewAsType(source, R.id.llayout_bus, "field 'llayoutBus'", LinearLayout.class);
        target.llayoutFoot = Utils.findRequiredViewAsType(source, R.id.llayout_foot, "field 'llayoutFoot'", LinearLayout.class);
        target.llayoutDriver = Utils.findRequiredViewAsType(source, R.id.llayout_driver, "field 'llayoutDriver'", LinearLayout.class);
        target.llayoutHowTo = Utils.findRequiredViewAsType(source, R.id.llayout_how_to, "field 'llayoutHowTo'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
        // Field names and ids do not always match: searchByLayout is found under
        // layout_search_indicate, and searchByTv on the next line under txt_search_indicate.
        target.searchByLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_indicate, "field 'searchByLayout'", LinearLayout.class);
        target.searchByTv = Utils.findRequiredViewAsType(source, R.id.txt_search_indicate, "field 'searchByTv'", TextView.class);
        target.mapLayout = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'mapLayout'", RelativeLayout.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'searchLayout'", LinearLayout.class);
        target.searchImg = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'searchImg'", ImageView.class);
        // listView is looked up under label_list_view, and toolbar on the next line under
        // toolbar_bank, so a renamed id must be changed here and not just in the field name.
        target.listView = Utils.findRequiredViewAsType(source, R.id.label_list_view, "field 'listView'", ListView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_bank, "field 'toolbar'", Toolbar.class);
        target.layout_locate = Utils.findRequiredViewAsType(source, R.id.llayout_locate, "field 'layout_locate'", LinearLayout.class);
        target.llayoutZoomIn = Utils.findRequiredViewAsType(source, R.id.llayout_zoomIn, "field 'llayoutZoomIn'", LinearLayout.class);
        target.llayoutZoomOut = Utils.findRequiredViewAsType(source, R.id.llayout_zoomOut, "field 'llayoutZoomOut'", LinearLayout.class);
        target.reportIv = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'reportIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the null check, so the field can be cleared while
        // the local is still used to reset the views.
        JNMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first is what makes any later call to unbind throw.
        this.target = null;

        // Every field set in the constructor is reset here, so the activity keeps no views after
        // unbind; a newly bound field needs a matching line in both places.
        target.bmapView = null;
        target.ivHid = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.llayoutBus = null;
        target.llayoutFoot = null;
        target.llayoutDriver = null;
        target.llayoutHowTo = null;
        target.ivBack = null;
        target.labelToolbarCenter = null;
        target.etSearch = null;
        target.btnSearch = null;
        target.searchByLayout = null;
        target.searchByTv = null;
        target.mapLayout = null;
        target.searchLayout = null;
        target.searchImg = null;
        target.listView = null;
        target.toolbar = null;
        target.layout_locate = null;
        target.llayoutZoomIn = null;
        target.llayoutZoomOut = null;
        target.reportIv = null;
    }
}
