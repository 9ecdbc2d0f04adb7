/*
 * Binds the 34 view fields of a SearchNearbyActivity: the map view, toolbar, search bar, result
 * list, sliding panel, route-mode rows, a detail block and an ad banner. The constructor looks
 * each one up by id in source, and unbind nulls the same fields and clears target. The two lists
 * must stay in step: a field set here but not cleared in unbind keeps its view reachable after
 * unbind.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.baidu.customview.ChildViewPager;

import com.baidu.mapapi.map.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.viewpagerindicator.LinePageIndicator;

public class SearchNearbyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value makes any later unbind throw.
     */
    private SearchNearbyActivity target;

    @UiThread
    public SearchNearbyActivity_ViewBinding(SearchNearbyActivity target, View source) {
        this.target = target;

        // The map view type comes from the Baidu map library, so the layout must declare that
        // exact class under this id or the lookup throws.
        target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
        target.ivHid = Utils.findRequiredViewAsType(source, R.id.iv_hid, "field 'ivHid'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // The three route-mode rows are RelativeLayouts, although their ids and field names start
        // with llayout.
        target.llayoutBus = Utils.findRequiredViewAsType(source, R.id.llayout_bus, "field 'llayoutBus'", RelativeLayout.class);
        target.llayoutFoot = Utils.findRequiredViewAsType(source, R.id.llayout_foot, "field 'llayoutFoot'", RelativeLayout.class);
        target.llayoutDriver = Utils.findRequiredViewAsType(source, R.id.llayout_driver, "field 'llayoutDriver'", RelativeLayout.class);
        target.llayoutHowTo = Utils.findRequiredViewAsType(source, R.id.llayout_how_to, "field 'llayoutHowTo'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
        // The field names here differ from their ids: searchByLayout and searchByTv hold the
        // search-indicate layout and label, and listView holds the view with id label_list_view.
        target.searchByLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_indicate, "field 'searchByLayout'", LinearLayout.class);
        target.searchByTv = Utils.findRequiredViewAsType(source, R.id.txt_search_indicate, "field 'searchByTv'", TextView.class);
        target.mapLayout = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'mapLayout'", RelativeLayout.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'searchLayout'", LinearLayout.class);
        target.searchImg = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'searchImg'", ImageView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.label_list_view, "field 'listView'", ListView.class);
        target.layout_go = Utils.findRequiredViewAsType(source, R.id.llayout_go, "field 'layout_go'", LinearLayout.class);
        // The only untyped lookup, so view_diver is a plain View and any view class in the layout
        // satisfies it.
        target.view_diver = Utils.findRequiredView(source, R.id.view_diver_line, "field 'view_diver'");
        target.slayout_panel = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slayout_panel'", SlidingUpPanelLayout.class);
        target.mSv_ad = Utils.findRequiredViewAsType(source, R.id.sv_map_ad, "field 'mSv_ad'", ScrollView.class);
        target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main_content, "field 'layout_main'", LinearLayout.class);
        // The _normal ids form a second detail block beside the plain one. Note that mTv_desc and
        // mTv_title hold tv_desc_normal and tv_title_normal, while tvDesc and tvTitle hold the
        // plain tv_desc and tv_title.
        target.llayoutHowTo_normal = Utils.findRequiredViewAsType(source, R.id.llayout_how_to_normal, "field 'llayoutHowTo_normal'", LinearLayout.class);
        target.ivHid_normal = Utils.findRequiredViewAsType(source, R.id.iv_hid_normal, "field 'ivHid_normal'", ImageView.class);
        target.llayout_ad = Utils.findRequiredViewAsType(source, R.id.llayout_ad, "field 'llayout_ad'", LinearLayout.class);
        // mTv_num holds tv_phonenum and mTv_phonenum_normal holds tv_phonenum_normal, matching the
        // split between the two detail blocks.
        target.mTv_num = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'mTv_num'", TextView.class);
        target.mTv_phonenum_normal = Utils.findRequiredViewAsType(source, R.id.tv_phonenum_normal, "field 'mTv_phonenum_normal'", TextView.class);
        target.mTv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc_normal, "field 'mTv_desc'", TextView.class);
        target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_normal, "field 'mTv_title'", TextView.class);
        // The banner pager is the app's own ChildViewPager, and its LinePageIndicator comes from
        // the viewpagerindicator library; both must appear in the layout with these classes.
        target.mVp_adbanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVp_adbanner'", ChildViewPager.class);
        target.mLi_banner = Utils.findRequiredViewAsType(source, R.id.indicator_banner, "field 'mLi_banner'", LinePageIndicator.class);
        target.mTv_content = Utils.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'mTv_content'", TextView.class);
        target.reportIv = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'reportIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchNearbyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second call fails at the check above instead
        // of clearing fields twice.
        this.target = null;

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
        target.layout_go = null;
        target.view_diver = null;
        target.slayout_panel = null;
        target.mSv_ad = null;
        target.layout_main = null;
        target.llayoutHowTo_normal = null;
        target.ivHid_normal = null;
        target.llayout_ad = null;
        target.mTv_num = null;
        target.mTv_phonenum_normal = null;
        target.mTv_desc = null;
        target.mTv_title = null;
        target.mVp_adbanner = null;
        target.mLi_banner = null;
        target.mTv_content = null;
        target.reportIv = null;
    }
}
