/*
 * Reuses ShowCertainPointActivity's map, location client and route panel for a list of nearby
 * sites of one kind. onCreate hosts a SearchNearbyFragment centred first on the location of the
 * first Constant.cityLocations entry; the fragment registers through setOnSearchListener, and each
 * location callback after a fix re-runs its search at the user's position. When the fragment
 * reports a picked site, onDotSelected redraws the map through showPoint, collapses the sliding
 * panel and, for ffbz "1" sites, fetches promotions into the ads list the banner adapter reads.
 * The selected field ties banner taps, the report button and late ad replies to the current site.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.constents.Constant;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.baidu.ReportLauncher;
import cn.com.solvovex.mhsc.models.baidu.adapter.AdBannerAdapter;
import cn.com.solvovex.mhsc.models.baidu.bean.MapInfo;
import cn.com.solvovex.mhsc.models.baidu.c.OnSearchListener;
import cn.com.solvovex.mhsc.models.baidu.c.Searchable;
import cn.com.solvovex.mhsc.models.baidu.customview.ChildViewPager;
import cn.com.solvovex.mhsc.models.baidu.fragment.SearchNearbyFragment;
import cn.com.solvovex.mhsc.models.baidu.manager.AdManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SI map for one kind of site ("label", "type", marker "icon"; "title" of the function): the
 * sliding panel lists the sites near the user (SearchNearbyFragment, around the city centre until
 * a position fix arrives); a chosen site is marked on the map with its info panel, routes and, for
 * a site with promotions (ffbz "1"), their banner (AdListActivity).
 */
public class SearchNearbyActivity extends ShowCertainPointActivity implements Searchable, SearchNearbyFragment.OnDotSelectListener {

    public ImageView ivHid;
    public TextView tvTitle;
    public TextView tvDesc;
    public LinearLayout llayoutHowTo;
    public EditText etSearch;
    public Button btnSearch;
    public LinearLayout searchByLayout;
    public TextView searchByTv;
    public LinearLayout searchLayout;
    public ListView listView;
    public SlidingUpPanelLayout slayout_panel;
    public ScrollView mSv_ad;
    public LinearLayout layout_main;
    public LinearLayout llayout_ad;
    public TextView mTv_num;
    public ChildViewPager mVp_adbanner;
    public LinePageIndicator mLi_banner;
    public TextView mTv_content;
    public ImageView reportIv;

    /**
     * Null until the fragment registers; fixes that come earlier are not forwarded, which is why
     * setOnSearchListener replays the current position.
     */
    private OnSearchListener searchListener;
    /**
     * Null until the first pick, so the report button does nothing before then.
     */
    private MapInfo selected;
    /**
     * Each entry holds "adid" and "url"; the banner adapter was given this same list, so it is
     * changed in place and the adapter notified rather than replaced.
     */
    private final ArrayList<Map<String, String>> ads = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // The parent's onCreate inflates this layout, so it must also contain the views the parent
        // uses.
        return R.layout.activity_search_nearby;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent inflates the layout and starts locating; with no netLatitude extra no site is
        // shown yet.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String label = intent.getStringExtra("label");
        labelToolbarCenter.setText(label);
        // Both info panels, the ad block and the keyword row start hidden; showPoint later reveals
        // llayoutHowTo_normal and loadAds reveals llayout_ad.
        llayoutHowTo.setVisibility(View.GONE);
        llayoutHowTo_normal.setVisibility(View.GONE);
        llayout_ad.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        searchByTv.setText(label);
        reportIv.setOnClickListener(this);
        ivHid.setOnClickListener(this);
        mVp_adbanner.setPanelLayout(slayout_panel);
        mVp_adbanner.setAdapter(new AdBannerAdapter(this, ads));
        mLi_banner.setViewPager(mVp_adbanner);
        // A tap on any banner page opens the promotion list of the selected site; the page
        // position is not used. The banner is only visible after a site was picked, so selected is
        // set.
        mVp_adbanner.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch(int position) {
                Intent ads = new Intent(SearchNearbyActivity.this, AdListActivity.class);
                ads.putExtra("id", selected.getId());
                startActivity(ads);
            }
        });
        // One label, type and icon come from this activity's extras, the icon defaulting to the
        // generic marker; the fragment is told no position is available yet.
        SearchNearbyFragment fragment = new SearchNearbyFragment()
                .setLocation(Constant.cityLocations.get(0).second)
                .setLocationUnavailable(true)
                .setDotSelectListener(this)
                .setLabelData(new String[]{label}, new String[]{intent.getStringExtra("type")},
                        new int[]{intent.getIntExtra("icon", R.mipmap.icon_weizhi_60)}, this);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_main_content, fragment).commit();
    }

    @Override
    public void setOnSearchListener(OnSearchListener onSearchListener) {
        searchListener = onSearchListener;
        // If a fix already exists when the fragment registers, it searches at once instead of
        // waiting for the next callback.
        if (currentLatLng != null) {
            searchListener.onSearch(currentLatLng, false);
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The parent updates currentLatLng first, so the forwarded position is the newest one.
        super.onReceiveLocation(location);
        if (searchListener != null && currentLatLng != null) {
            searchListener.onSearch(currentLatLng, false);
        }
    }

    @Override
    public void onDotSelected(List<MapInfo> dotList, int innerPosition, int type) {
        selected = dotList.get(innerPosition);
        // Clearing removes the previous site's marker before showPoint adds the new one, so only
        // one site marker stays on the map.
        baiduMap.clear();
        int icon = getIntent().getIntExtra("icon", R.mipmap.icon_weizhi_60);
        // Example: tel "888" gives "电话：888" in the panel and the number field; an empty or null
        // tel gives an empty line.
        String phone = TextUtils.isEmpty(selected.getTel()) ? "" : "电话：" + selected.getTel();
        showPoint(selected.getName(), selected.getAddress(), phone, new LatLng(selected.getLatitude(), selected.getLongitude()), icon);
        mTv_num.setText(phone);
        slayout_panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        // The old site's promotions are dropped and the block hidden at once, so a site without
        // promotions never shows the previous banner.
        ads.clear();
        llayout_ad.setVisibility(View.GONE);
        if ("1".equals(selected.getFfbz())) {
            loadAds(selected);
        }
    }

    private void loadAds(final MapInfo site) {
        // The reply arrives later, by which time the user may have picked another site.
        AdManager.getInstance(this).queryAdList(site.getId(), null, "5", new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String text) {
                try {
                    // Replies for a site no longer selected are dropped; the test is by identity,
                    // so it holds only while selected is the same MapInfo object.
                    if (site != selected) {
                        return;
                    }
                    // Rows come under "avtds"; advertid becomes adid and sltlj becomes url.
                    DataStore rows = DataObject.parseJSON(text).getDataStore("avtds");
                    for (int i = 0; i < rows.size(); i++) {
                        Map<String, String> ad = new HashMap<>();
                        ad.put("adid", rows.getRow(i).getString("advertid"));
                        ad.put("url", rows.getRow(i).getString("sltlj"));
                        ads.add(ad);
                    }
                    // The title comes from ggbt of the first row, and the block appears only when
                    // at least one row came back.
                    if (site == selected && !ads.isEmpty()) {
                        mTv_content.setText(rows.getRow(0).getString("ggbt"));
                        mVp_adbanner.getAdapter().notifyDataSetChanged();
                        llayout_ad.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A reply that fails to parse is printed and the ad block stays hidden; errors
                    // and cancels below also leave it hidden.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Reporting needs a picked site.
        if (v.getId() == R.id.iv_report) {
            if (selected != null) {
                new ReportLauncher(this, selected).start();
            }
        } else if (v.getId() == R.id.iv_hid) {
            llayoutHowTo.setVisibility(View.GONE);
        } else {
            // Back, route and map-app ids are handled by the parent.
            super.onClick(v);
        }
    }
}
