/*
 * Marks the user's position and a site on a Baidu map, joins them with a line and hands the site
 * to GuideActivity as a navigation node. onCreate reads both ends from an intent such as the one
 * ShowCertainPointActivity.planRoute builds, draws two markers and a polyline, and fits the view
 * to both points; the type extra only picks the toolbar title. The navigation button reads the to
 * field set in onCreate, and the MapView follows the activity's resume, pause and destroy calls.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.navisdk.adapter.BNRoutePlanNode;

import java.util.Arrays;

/**
 * The way from the user ("localx"/"localy", latitude/longitude, "fromName") to a site
 * ("tox"/"toy", "endName") by "type" bus, foot or driver: both ends marked and joined on the map,
 * and the navigation button starting GuideActivity towards the site. Without the ends it shows
 * the no-data panel.
 */
public class RoutePlanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The annotated fields are filled by ButterKnife.bind in onCreate, so they are null before
     * that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.btn_navi)
    ImageButton naviBtn;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    @BindView(R.id.rlayout_map)
    RelativeLayout rlayoutMap;

    /**
     * Looked up with findViewById after setContentView rather than bound by annotation.
     */
    private MapView mapView;
    /**
     * Both stay null when the intent lacks the ends; the navigation button reads to.
     */
    private LatLng from, to;
    /**
     * Used as both name and description of the navigation node.
     */
    private String endName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_plan);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        naviBtn.setOnClickListener(this);
        mapView = (MapView) findViewById(R.id.bmapView);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        // Any type other than "bus" or "foot", null included, gets the driving title.
        labelToolbarCenter.setText("bus".equals(type) ? "公交路线" : "foot".equals(type) ? "步行路线" : "驾车路线");
        endName = intent.getStringExtra("endName");
        // Only tox and localx are tested; toy and localy fall back to 0 when absent. Hiding the
        // navigation button here means onClick can only read to after it has been set.
        if (!intent.hasExtra("tox") || !intent.hasExtra("localx")) {
            rlayoutMap.setVisibility(View.GONE);
            naviBtn.setVisibility(View.GONE);
            txtNodata.setVisibility(View.VISIBLE);
            return;
        }
        // localx carries latitude and localy longitude, the order planRoute writes them in.
        from = new LatLng(intent.getDoubleExtra("localx", 0), intent.getDoubleExtra("localy", 0));
        to = new LatLng(intent.getDoubleExtra("tox", 0), intent.getDoubleExtra("toy", 0));
        txtNodata.setVisibility(View.GONE);
        BaiduMap map = mapView.getMap();
        map.addOverlay(new MarkerOptions().position(from).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_station_no)));
        map.addOverlay(new MarkerOptions().position(to).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_weizhi_60)));
        // The line has just the two end points, 8 wide and blue, so it shows direction and
        // distance, not a street route.
        map.addOverlay(new PolylineOptions().width(8).color(Color.BLUE).points(Arrays.asList(from, to)));
        // Bounds built from both ends so the two markers fit on screen together.
        map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(from).include(to).build()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.btn_navi) {
            Intent intent = new Intent(this, GuideActivity.class);
            // The constructor takes longitude before latitude, hence to.longitude first.
            intent.putExtra("routePlanNode", new BNRoutePlanNode(to.longitude, to.latitude, endName, endName,
                    BNRoutePlanNode.CoordinateType.GCJ02));
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused before the activity's own pause, and on destroy it is released
        // before super.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
