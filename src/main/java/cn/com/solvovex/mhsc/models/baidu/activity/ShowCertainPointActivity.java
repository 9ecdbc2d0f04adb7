/*
 * Marks one site on a Baidu map, fills its info panel and offers bus, foot and drive routes from
 * the user's position or a hand-off to an installed map app. onCreate inflates the layout, starts
 * a LocationClient that keeps calling onReceiveLocation, and calls showPoint when the intent
 * carries netLatitude. showPoint sets targetLatLng and targetName, which planRoute and openMapApp
 * read later, while fixes set currentLatLng. Subclasses swap the layout through getLayoutId and
 * call showPoint themselves, as SearchNearbyActivity does; onDestroy stops the client and releases
 * the map view.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.baidu.d.MapAppUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * Shows one site on the map ("netName", "netAddress", "netLatitude", "netLongitude",
 * "netDistance", toolbar "title"): its marker, an info panel, routes by bus, on foot or by car from
 * the user's position (RoutePlanActivity), and "go there" in an installed map app.
 */
public class ShowCertainPointActivity extends BaseActivity implements View.OnClickListener, BDLocationListener {

    public MapView bmapView;
    public RelativeLayout llayoutBus;
    public RelativeLayout llayoutFoot;
    public RelativeLayout llayoutDriver;
    public ImageView ivBack;
    public TextView labelToolbarCenter;
    public RelativeLayout mapLayout;
    public ImageView searchImg;
    public LinearLayout layout_go;
    public View view_diver;
    public LinearLayout llayoutHowTo_normal;
    public ImageView ivHid_normal;
    public TextView mTv_phonenum_normal;
    public TextView mTv_desc;
    public TextView mTv_title;

    /**
     * Taken from bmapView in onCreate; SearchNearbyActivity clears it before each new site.
     */
    protected BaiduMap baiduMap;
    /**
     * Created by startLocating, which onCreate calls; onDestroy unregisters and stops it.
     */
    protected LocationClient locationClient;
    /**
     * The user's position, null until the first fix.
     */
    protected LatLng currentLatLng;
    /**
     * The site shown in the panel, the destination of the routes.
     */
    protected LatLng targetLatLng;
    /**
     * Sent to RoutePlanActivity as endName, which becomes the navigation node's name.
     */
    protected String targetName;

    /**
     * The title falls back to the name when empty, and the distance line is shown only when
     * distance is non-empty.
     */
    public static void start(Context context, String title, String address, String name, double latitude, double longitude, String distance) {
        Intent intent = new Intent(context, ShowCertainPointActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("netAddress", address);
        intent.putExtra("netName", name);
        intent.putExtra("netLatitude", latitude);
        intent.putExtra("netLongitude", longitude);
        intent.putExtra("netDistance", distance);
        context.startActivity(intent);
    }

    /**
     * onCreate calls this before touching any view, so a subclass layout must keep the ids used
     * here.
     */
    protected int getLayoutId() {
        return R.layout.activity_show_certain_point;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come before binding and getMap, since the views exist only afterwards.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        baiduMap = bmapView.getMap();
        // Zoom 15 is set once here; showPoint only recentres, so the zoom is kept.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15f));
        baiduMap.setMyLocationEnabled(true);
        ivBack.setOnClickListener(this);
        ivHid_normal.setOnClickListener(this);
        llayoutBus.setOnClickListener(this);
        llayoutFoot.setOnClickListener(this);
        llayoutDriver.setOnClickListener(this);
        layout_go.setOnClickListener(this);
        searchImg.setVisibility(View.GONE);
        // Fixes arrive later through onReceiveLocation, so currentLatLng is not set by onCreate
        // itself.
        startLocating();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        labelToolbarCenter.setText(TextUtils.isEmpty(title) ? intent.getStringExtra("netName") : title);
        // Only netLatitude is tested; a missing netLongitude reads as 0. Without the extra,
        // targetLatLng stays null until a subclass calls showPoint.
        if (intent.hasExtra("netLatitude")) {
            // Example: distance "1.2km" gives the third line "距离：1.2km"; empty or null gives an
            // empty line.
            String distance = intent.getStringExtra("netDistance");
            showPoint(intent.getStringExtra("netName"), intent.getStringExtra("netAddress"),
                    TextUtils.isEmpty(distance) ? "" : "距离：" + distance,
                    new LatLng(intent.getDoubleExtra("netLatitude", 0), intent.getDoubleExtra("netLongitude", 0)),
                    R.mipmap.icon_weizhi_60);
        }
    }

    /**
     * Asks for GPS and network fixes in bd09ll coordinates every 1000 ms, delivered to this
     * activity as the registered listener.
     */
    private void startLocating() {
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Marks the site, centres the map on it and fills the info panel; the third line is the phone
     * or the distance.
     */
    protected void showPoint(String name, String address, String third, LatLng position, int icon) {
        // Saved first so route planning and the map-app hand-off target the site shown last.
        targetLatLng = position;
        targetName = name;
        // Earlier overlays are not removed here, so callers wanting a single marker clear the map
        // first; zIndex 9 sets the marker's draw order.
        baiduMap.addOverlay(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(icon)).zIndex(9));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(position));
        mTv_title.setText(name);
        mTv_desc.setText(address);
        mTv_phonenum_normal.setText(third);
        llayoutHowTo_normal.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // only a GPS or network fix is a position; a failed fix keeps the last one
        if (location != null && bmapView != null && (location.getLocType() == BDLocation.TypeGpsLocation
                || location.getLocType() == BDLocation.TypeNetWorkLocation)) {
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id; subclasses handle their own ids and pass the rest here.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_hid_normal) {
            llayoutHowTo_normal.setVisibility(View.GONE);
        } else if (id == R.id.llayout_bus) {
            planRoute("bus");
        } else if (id == R.id.llayout_foot) {
            planRoute("foot");
        } else if (id == R.id.llayout_driver) {
            planRoute("driver");
        } else if (id == R.id.llayout_go) {
            openMapApp();
        }
    }

    private void planRoute(String type) {
        // Routes need both ends, so without a fix the user gets a toast instead.
        if (currentLatLng == null) {
            ToastUtils2.forActivity(this).showShort("获取您当前位置失败,请检查");
            return;
        }
        Intent intent = new Intent(this, RoutePlanActivity.class);
        intent.putExtra("type", type);
        // localx and tox carry latitude, localy and toy longitude, matching how RoutePlanActivity
        // rebuilds its points.
        intent.putExtra("localx", currentLatLng.latitude);
        intent.putExtra("localy", currentLatLng.longitude);
        intent.putExtra("tox", targetLatLng.latitude);
        intent.putExtra("toy", targetLatLng.longitude);
        intent.putExtra("endName", targetName);
        intent.putExtra("fromName", "我的位置");
        startActivity(intent);
    }

    private void openMapApp() {
        // Apps are found by package name, and Baidu Maps wins when both are installed.
        if (MapAppUtils.isAppInstalled(this, "com.baidu.BaiduMap")) {
            MapAppUtils.openBaiduMap(this, new MarkerOptions().position(targetLatLng));
        } else if (MapAppUtils.isAppInstalled(this, "com.autonavi.minimap")) {
            MapAppUtils.openAmapNavigation(this, targetLatLng.latitude, targetLatLng.longitude);
        } else {
            ToastUtils2.forActivity(this).showShort("请先安装百度地图或高德地图");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        bmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered before stopping so the client calls back no more, and the
        // map view is released before super.
        locationClient.unRegisterLocationListener(this);
        locationClient.stop();
        bmapView.onDestroy();
        super.onDestroy();
    }
}
