/*
 * Shows one bus line on a Baidu map. onCreate reads the line id and name from the launching
 * intent, sets up the stop list, starts a BusLineSearch for that id in the flavor's city and
 * centers the map on a stored or fallback location. When the search answers, onGetBusLineResult
 * draws the line overlay, fills the header and appends each station to the points list the adapter
 * also holds. A tap on a stop in the list or on a map marker shows the stop's name in an info
 * window. The expanded flag, with topHeight and bottomOffset measured before expanding, is the
 * state shared by the stop tap, the top panel tap and the back button, which slide the map
 * container by animating its top margin.
 */
package cn.com.solvovex.mhsc.models.bus_query.activity;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.baidu.d.BusLineOverlay;
import cn.com.solvovex.mhsc.models.bus_query.adapter.BusPointAdapter;
import cn.com.solvovex.mhsc.models.bus_query.bean.PointBean;
import cn.com.solvovex.mhsc.models.busquery.api.BusRouteQueryApi;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BusDetailActivity extends BaseActivity
        implements
        View.OnClickListener,
        BusPointAdapter.OnPointClickListener,
        OnGetBusLineSearchResultListener,
        BaiduMap.OnMarkerClickListener {
    /**
     * Log tag passed to Logger2 for the verbose messages in animateTopPanel and
     * onGetBusLineResult.
     */
    private String tag = "Debug_" + BusDetailActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mv_bus_line)
    MapView mvBusLine;
    @BindView(R.id.tv_bus_query_name)
    TextView tvBusQueryName;
    @BindView(R.id.tv_bus_query_company)
    TextView tvBusQueryCompany;
    @BindView(R.id.tv_bus_query_start)
    TextView tvBusQueryStart;
    @BindView(R.id.tv_bus_query_end)
    TextView tvBusQueryEnd;
    @BindView(R.id.rv_bus_query_points)
    RecyclerView rvBusQueryPoints;
    @BindView(R.id.ll_top_container)
    LinearLayout llTopContainer;
    @BindView(R.id.rl_detail_contanier)
    RelativeLayout rlDetailContainer;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;

    private String cityName;//城市名称，用来查找公交
    private LatLng center;
    private String busLineId;
    /**
     * How far the map container's top margin sits above zero when collapsed. It is computed as map
     * height minus top panel height just before an expand or toggle, so it stays 0 until first
     * measured.
     */
    private int bottomOffset;
    /**
     * Measured height of the top panel; the expanded end of the animation sets the map container's
     * top margin to this value.
     */
    private int topHeight;
    /**
     * True while the map is slid down below the top panel; onClick, onPointClick and the back
     * button read and flip it.
     */
    private boolean expanded = false;
    private BaiduMap baiduMap;
    private BusPointAdapter adapter;
    /**
     * Same list instance the adapter was built with in onCreate, so stations appended in
     * onGetBusLineResult appear after notifyDataSetChanged, and onMarkerClick can search it.
     */
    private ArrayList<PointBean> points;
    private BusLineSearch mBusLineSearch;
    @BindView(R.id.iv_bus_query_arrow)
    ImageView ivBusQueryArrow;
    @BindView(R.id.ll_map_container)
    LinearLayout llMapContainer;

    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;
    @BindView(R.id.tv_txt)
    TextView tvTxt;

    //加载cityname
    private void loadCityName() {
        cityName = Flavor.current().getCityName();
    }

    //搜索当前公交线路
    private void searchBusLine() {
        // The search object is kept in the field so onDestroy can release it; the result arrives
        // through onGetBusLineResult on this activity.
        mBusLineSearch = BusLineSearch.newInstance();
        BusLineSearchOption searchOption = new BusLineSearchOption();
        // The query is narrowed to the flavor's city and the line uid passed in the intent extra
        // "id".
        searchOption.city(cityName);
        searchOption.uid(busLineId);
        mBusLineSearch.searchBusLine(searchOption);
        mBusLineSearch.setOnGetBusLineSearchResultListener(this);
    }

    //加载坐标
    private void loadCenterPoint() {
        // The package name picks the fallback center below when no stored location can be parsed.
        String pkgName = BaseApplication.getInstance().getPackageName();
        SharedPreferences sp = getSharedPreferences(BaseApplication.locationSpKey, MODE_PRIVATE);
        String la = sp.getString(BaseApplication.locationLaKey, "");
        String lo = sp.getString(BaseApplication.locationLoKey, "");
        // A missing or unparsable stored value makes parseDouble throw, which drops to the
        // package-based fallback; an unlisted package hits the default branch and leaves center
        // unchanged.
        try {
            double longitude = Double.parseDouble(lo);
            double latitude = Double.parseDouble(la);
            this.center = new LatLng(latitude, longitude);
        } catch (Exception e) {
            switch (pkgName) {
                case "cn.com.solvovex.mhsc":
                    center = new LatLng(37.528787, 122.093958);
                    break;
                case "cn.com.solvovex.mhsc_dongying"://东营
                    center = new LatLng(37.436552, 118.675584);
                    break;
                case "cn.com.solvovex.mhsc_jinan":
                    center = new LatLng(36.682785, 117.024967);
                    break;
                case "cn.com.solvovex.mhsc_weinan":
                    center = new LatLng(34.502358, 109.483933);
                    break;
                case "cn.com.solvovex.mhsc_binzhou":
                    center = new LatLng(37.4053139418, 117.968292415);
                    break;
                default:
            }
        }
    }

    //设置地图
    private void setupMap() {
        baiduMap = mvBusLine.getMap();
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        baiduMap.setMyLocationEnabled(true);
        // Zoom and center are applied as two separate status updates; once a successful line
        // result arrives, the overlay's zoomToFit changes this view again.
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(14.5f);
        baiduMap.setMapStatus(u);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(center));
        mvBusLine.showZoomControls(false);
        // Marker taps on the map are routed to onMarkerClick.
        baiduMap.setOnMarkerClickListener(this);
    }

    private void showPopup(String pointName, LatLng pointLatLng) {
        TextView pop = new TextView(BusDetailActivity.this);
        pop.setBackgroundResource(R.drawable.popup);
        pop.setTextColor(Color.BLACK);
        pop.setGravity(Gravity.CENTER);
        pop.setText(pointName);
        // The info window is anchored at the stop's position, shifted by the negative y offset of
        // 47 pixels.
        InfoWindow infoWindow = new InfoWindow(pop, pointLatLng, -47);
        baiduMap.showInfoWindow(infoWindow);
    }


    //展开或收起顶部信息框
    private void animateTopPanel(boolean isShow) {
        // max and min are both 0, so the animated range is really between -bottomOffset and
        // topHeight.
        int max = 0;
        int min = 0;
        Logger2.verbose(tag, "showTop::" + topHeight + ";;maginTop：" + bottomOffset);
        final ValueAnimator valAnim;
        // Expanding hides the detail block, swaps to the down arrow and animates the top margin
        // from -bottomOffset to topHeight; collapsing does the reverse. For example, a 1500 px map
        // and a 436 px top panel give bottomOffset 1064, so the margin runs from -1064 to 436.
        if (isShow) {
            rlDetailContainer.setVisibility(View.GONE);
            ivBusQueryArrow.setImageResource(R.mipmap.icon_bus_query_down_arrow);
            valAnim = ValueAnimator.ofInt((min - bottomOffset), (max + topHeight));
        } else {
            rlDetailContainer.setVisibility(View.VISIBLE);
            ivBusQueryArrow.setImageResource(R.mipmap.icon_bus_query_right_arrow);
            valAnim = ValueAnimator.ofInt((max + topHeight), (min - bottomOffset));
        }
        if (valAnim == null) {
            return;
        }
        // 200 ms with an identity interpolator, so the margin changes linearly over time.
        valAnim.setDuration(200);
        valAnim.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                return v;
            }
        });
        valAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame rewrites the container's top margin and reassigns the layout params,
                // which requests a new layout pass.
                int animatedValue = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llMapContainer.getLayoutParams();
                layoutParams.setMargins(0, animatedValue, 0, 0);
                llMapContainer.setLayoutParams(layoutParams);
            }
        });
        valAnim.start();
    }

    /**
     * Expands the panel only when collapsed, measuring both heights just before animating. Every
     * tap then zooms to level 18, centers on the stop and shows its name.
     */
    @Override
    public void onPointClick(PointBean clickedPoint) {
        LatLng pointLatLng = clickedPoint.getLatLng();
        if (!expanded) {
            expanded = true;
            topHeight = llTopContainer.getHeight();
            bottomOffset = mvBusLine.getHeight() - topHeight;
            animateTopPanel(true);
        }
        this.baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18));
        this.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(pointLatLng));
        showPopup(clickedPoint.getPointName(), pointLatLng);
    }

    /**
     * A top panel tap re-measures both heights each time, so the animation follows the current
     * layout. Back collapses an expanded panel and finishes the activity only when it is already
     * collapsed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_container:
                topHeight = llTopContainer.getHeight();
                bottomOffset = mvBusLine.getHeight() - topHeight;
                if (!expanded) {
                    animateTopPanel(true);
                    expanded = true;
                } else {
                    animateTopPanel(false);
                    expanded = false;
                }
                break;
            case R.id.iv_back:
                if (expanded) {
                    animateTopPanel(false);
                    expanded = false;
                } else
                    finish();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_detail);
        ButterKnife.bind(this);
        loadCityName();
        loadCenterPoint();
        // The loading message stays until onGetBusLineResult hides it or replaces it with the
        // failure text.
        tvTxt.setText("加载中...");
        txtNodata.setVisibility(View.VISIBLE);

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        String busLineName = getIntent().getStringExtra("name");
        busLineId = getIntent().getStringExtra("id");
        labelToolbarCenter.setText(busLineName);
        points = new ArrayList<>();
        adapter = new BusPointAdapter(this, points);
        rvBusQueryPoints.setLayoutManager(new LinearLayoutManager(this));
        rvBusQueryPoints.setAdapter(adapter);
        adapter.setOnPointClickListener(this);
        // Initial position of the map container, pulled up by a share of the screen height using
        // integer division. On a 1920 px screen, 582 - 146 = 436, so marginTop is -436; on 960 px
        // it is -(291 - 73) = -218.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llMapContainer.getLayoutParams();
        int scrHeight = getWindowManager().getDefaultDisplay().getHeight();
        int marginTop = 0 - ((scrHeight * 582 / 1920) - (scrHeight * 146 / 1920));
        layoutParams.setMargins(0, marginTop, 0, 0);
        llMapContainer.setLayoutParams(layoutParams);
        expanded = false;
        llTopContainer.setOnClickListener(this);
        BusRouteQueryApi busRouteQueryApi = new BusRouteQueryApi(this);
        busRouteQueryApi.saveUserLog();
        searchBusLine();
        // setupMap assigns baiduMap, which the overlay in onGetBusLineResult and the popups depend
        // on.
        setupMap();
    }

    @Override
    protected void onDestroy() {
        // Releases the MapView and the search object; each is null-checked first.
        super.onDestroy();
        if (this.mvBusLine != null)
            mvBusLine.onDestroy();
        if (mBusLineSearch != null)
            mBusLineSearch.destroy();
    }

    @Override
    public void onGetBusLineResult(BusLineResult busLineResult) {
        // The loading view is hidden first. Each failure path below shows it again with the retry
        // message: a null result, an error code, or no station list.
        txtNodata.setVisibility(View.GONE);
        if (busLineResult != null) {
            Logger2.verbose(tag, "describeContents is " + busLineResult.describeContents());
            if (busLineResult.error == SearchResult.ERRORNO.NO_ERROR) {
                BusLineOverlay overlay = new BusLineOverlay(this, baiduMap);
                overlay.setBusLineResult(busLineResult);
                overlay.redraw();
                overlay.zoomToFit();
                ArrayList<BusLineResult.BusStation> busStationList = (ArrayList<BusLineResult.BusStation>) busLineResult.getStations();
                String company = busLineResult.getBusCompany();
                String name = busLineResult.getBusLineName();
                Date startTime = busLineResult.getStartTime();
                Date endTime = busLineResult.getEndTime();
                tvBusQueryCompany.setText(company);
                tvBusQueryName.setText(name);
                // Start and end times are shown in 24-hour HH:mm form.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                tvBusQueryStart.setText(sdf.format(startTime));
                tvBusQueryEnd.setText(sdf.format(endTime));
                if (busStationList != null) {
                    // Each station becomes a PointBean holding its uid, title and location,
                    // appended to points; overlay.onStationClick is called with each index in
                    // turn.
                    for (int i = 0; i < busLineResult.getStations().size(); i++) {
                        RouteNode rn = busLineResult.getStations().get(i);
                        overlay.onStationClick(i);
                        Logger2.verbose(tag, "title::" + rn.getTitle() + ";;uid::" + rn.getUid() + "lot::" + rn.getLocation().longitude + ";;lat::" + rn.getLocation().latitude);
                        PointBean pb = new PointBean();
                        pb.setPointId(rn.getUid());
                        pb.setPointName(rn.getTitle());
                        pb.setLatLng(rn.getLocation());
                        points.add(pb);
                    }
                    // One notify after the loop refreshes the list with all appended stops.
                    adapter.notifyDataSetChanged();
                } else {
                    tvTxt.setText("获取公交路线失败，请重试");
                    txtNodata.setVisibility(View.VISIBLE);
                }
            } else {
                tvTxt.setText("获取公交路线失败，请重试");
                txtNodata.setVisibility(View.VISIBLE);
            }
        } else {
            tvTxt.setText("获取公交路线失败，请重试");
            txtNodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The hardware back key is redirected to the toolbar back button, so it collapses an expanded
     * panel before leaving; returning true stops the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ivBack.callOnClick();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Finds stops by exact equality of both coordinates with the marker's position and opens a
     * popup for each match. Returning true consumes the click.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng latLng = marker.getPosition();
        for (PointBean point : points) {
            if (point.getLatLng().latitude == latLng.latitude && point.getLatLng().longitude == latLng.longitude) {
                showPopup(point.getPointName(), latLng);
            }
        }
        return true;
    }

    /**
     * onPause and onResume forward the activity's lifecycle calls to the MapView.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mvBusLine != null) {
            mvBusLine.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mvBusLine != null) {
            mvBusLine.onResume();
        }
    }
}
