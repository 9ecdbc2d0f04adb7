/*
 * Shows points on a Baidu map, filtered by a selected area and type, and starts route planning
 * from the device's position to a tapped point. Once the view exists, onViewCreated starts
 * location updates and calls loadAreaAndTypes, which fetches the area and type lists, adopts the
 * first of each and calls requestDotList. requestDotList clears the map, centres it on the area
 * and adds one marker per returned point. A new area or type picked in PopAreaSelectActivity comes
 * back through onActivityResult and runs requestDotList again. A marker tap fills the route panel
 * and sets targetLatLng, LocationReceiver keeps currentLatLng current, and onClick passes both to
 * RoutePlanActivity.
 */
package cn.com.solvovex.mhsc.models.baidu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.baidu.activity.PopAreaSelectActivity;
import cn.com.solvovex.mhsc.models.baidu.activity.RoutePlanActivity;
import cn.com.solvovex.mhsc.models.baidu.bean.AreaInfo;
import cn.com.solvovex.mhsc.models.baidu.bean.MapInfo;
import cn.com.solvovex.mhsc.models.baidu.bean.TypeInfo;
import cn.com.solvovex.mhsc.models.baidu.manager.AdManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 导览模块
 */
public class DotShowFragment extends BaiduBaseFragment implements View.OnClickListener {

    public static String TAG = "Debug_" + DotShowFragment.class.getSimpleName();
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.llayout_area)
    LinearLayout llayoutArea;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.llayout_type)
    LinearLayout llayoutType;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.iv_hid)
    ImageView ivHid;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.llayout_bus)
    LinearLayout llayoutBus;
    @BindView(R.id.llayout_foot)
    LinearLayout llayoutFoot;
    @BindView(R.id.llayout_driver)
    LinearLayout llayoutDriver;
    @BindView(R.id.llayout_how_to)
    LinearLayout llayoutHowTo;
    /**
     * Argument keys read in onCreate into param1 and param2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;
    private BaiduMap baiduMap;

    /**
     * The overlay most recently added by addMarker; clearMap resets it to null together with the
     * map's overlays.
     */
    private Marker marker;

    /**
     * The current area selection; a latitude or longitude of exactly 0 counts as unknown, and then
     * requestDotList and centerOnSelection leave the map alone.
     */
    private String areaName;
    private String areaCode;
    private double areaLongitude;
    private double areaLatitude;
    /**
     * typeValue is the filter sent with the point request, and typeName is only shown in txtType.
     */
    String typeName;
    String typeValue;

    LocationClient locationClient;
    MyLocationData myLocationData;
    /**
     * currentLatLng is written by LocationReceiver on every fix; targetLatLng is written only when
     * a marker is tapped, and both are read by the three route buttons.
     */
    LatLng currentLatLng;
    LatLng targetLatLng;
    /**
     * Registered with the location client in initLocationClient and unregistered in onDestroyView.
     */
    public LocationReceiver locationReceiver = new LocationReceiver();

    /**
     * Created in onCreateView, so addMarker can only give markers an icon after the view has been
     * inflated.
     */
    BitmapDescriptor markerIcon = null;

    /**
     * mapInfos holds the points of the last successful request; the marker click handler searches
     * it to find the point behind a tapped marker.
     */
    List<MapInfo> mapInfos = new LinkedList<>();
    List<AreaInfo> areaInfos = new LinkedList<>();
    List<TypeInfo> typeInfos = new LinkedList<>();

    /**
     * 请求地图数据
     */
    private void requestDotList() {
        Logger2.verbose(TAG, "getDotList:" + areaCode + "|" + typeValue);
        // Both an area code and a type value must be non-empty, or the user gets a short prompt
        // and nothing is requested.
        if (StringUtils2.isEmptyOrNull(areaCode)) {
            ToastUtils2.forActivity(activity).showShort("请选择地区");
            return;
        }
        if (StringUtils2.isEmptyOrNull(typeValue)) {
            ToastUtils2.forActivity(activity).showShort("请选择类型");
            return;
        }
        Logger2.verbose(TAG, "getDotList:request:");
        if (areaCode == null || areaCode.equals("")) {
            return;
        }
        if (typeValue == null || typeValue.equals("")) {
            return;
        }
        // The area label is updated before the coordinate check, so an area with a 0 coordinate
        // shows its name while the map and markers stay as they were.
        txtArea.setText(areaName);
        if (areaLatitude == 0 || areaLongitude == 0) {
            return;
        }
        LatLng src = new LatLng(areaLatitude, areaLongitude);
        // The old markers are removed and the map re-centred before the request goes out, so a
        // failed request leaves an empty map centred on the area.
        refreshMap();
        Logger2.verbose(TAG, "getDotList:request:begin");
        // Only area code and type value are sent as filters; the third argument is null.
        AdManager.getInstance(activity).getDotList(areaCode, typeValue, null, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String res) {
                Logger2.verbose(TAG, "res:0");
                try {
                    DataObject dataObject = DataObject.parseJSON(res);
                    ArrayList dataStore = dataObject.getDataStore("ds");
                    if (dataStore != null) {
                        // The list is replaced only when the response has a "ds" store; without
                        // one, the previous points are kept and their markers are drawn again on
                        // the cleared map.
                        mapInfos.clear();
                        for (int i = 0; i < dataStore.size(); i++) {
                            DataObject dataObjectTmp = (DataObject) dataStore.get(i);
                            String name = dataObjectTmp.getString("name");
                            String address = dataObjectTmp.getString("address");
                            // Longitude is read from the key "longtitude", which the server
                            // response must use.
                            double longitude = dataObjectTmp.getDouble("longtitude");
                            double latitude = dataObjectTmp.getDouble("latitude");
                            MapInfo mapInfo = new MapInfo();
                            mapInfo.setName(name);
                            mapInfo.setAddress(address);
                            mapInfo.setLongitude(longitude);
                            mapInfo.setLatitude(latitude);
                            mapInfos.add(mapInfo);
                        }
                    }
                    //在地图上显示标记
                    for (int i = 0; i < mapInfos.size(); i++) {
                        MapInfo mapInfo = mapInfos.get(i);
                        double latitude = mapInfo.getLatitude();
                        double longitude = mapInfo.getLongitude();
                        LatLng latLng = new LatLng(mapInfo.getLatitude(), longitude);
                        Logger2.verbose(TAG, "latLng:" + latLng);
                        // Each marker is placed at exactly the coordinates kept in mapInfos, and
                        // the click handler relies on that to match taps back by equal doubles.
                        addMarker(latLng);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Logger2.verbose(TAG, "res:0:Exception");
                }
            }

            @Override
            public void onError(Response response) {
                Logger2.verbose(TAG, "res:0:onError:" + response);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void initLocationClient() {
        Logger2.verbose(TAG, "mLocClient:" + locationClient);
        // A new client is created on each call; onDestroyView stops it again.
        locationClient = new LocationClient(this.getContext());
        Logger2.verbose(TAG, "mLocClient:" + locationClient);
        // The listener is registered before start so the first fix is delivered.
        locationClient.registerLocationListener(locationReceiver);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // "bd09ll" gives coordinates in the same system as the Baidu map, so fixes can go to
        // setMyLocationData and into route intents unconverted.
        option.setCoorType("bd09ll");
        // A scan span of 1000 ms asks for a fix every second rather than a single one.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * 添加一个标记
     */
    private Marker addMarker(LatLng latLng) {
        try {
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(markerIcon)
                    .zIndex(9)
                    .draggable(false);
            // The cast assumes addOverlay returns a Marker for MarkerOptions; if anything throws,
            // the exception is printed and the method returns whatever marker held before, null
            // right after clearMap.
            marker = (Marker) baiduMap.addOverlay(markerOptions);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return marker;
    }

    /**
     * 移动地图显示
     */
    private void moveMapTo(LatLng latLng) {
        // 更新地图状态
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);

        // newLatLng changes only the centre, so the zoom set in onCreateView is kept.
        baiduMap.setMapStatus(msu);
    }

    /**
     * 清除地图标记
     */
    public void clearMap() {
        // Removes every overlay on the map, markers included, and marker is reset so it does not
        // point at a removed overlay.
        baiduMap.clear();
        marker = null;
    }

    /**
     * 加载地图和类型标签
     */
    public void loadAreaAndTypes() {
        // One response carries both lists: areas under "ds" and types under "type_ds".
        AdManager.getInstance(activity).getXzqhList(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String res) {
                Logger2.verbose(TAG, "res:" + res);
                try {
                    DataObject dataObject = DataObject.parseJSON(res);
                    DataStore ds2 = dataObject.getDataStore("ds");
                    DataStore ds = null;
                    //赋值给全局变量
                    ds = dataObject.getDataStore("type_ds");
                    if (ds2 != null) {
                        areaInfos.clear();
                        for (int i = 0; i < ds2.size(); i++) {
                            DataObject dataObjectTmp = ds2.get(i);
                            String xzqhmc = dataObjectTmp.getString("xzqhmc");
                            String xzqhbh = dataObjectTmp.getString("xzqhbh");
                            double longtitude = dataObjectTmp.getDouble("longtitude");
                            double latitude = dataObjectTmp.getDouble("latitude");
                            AreaInfo areaInfo = new AreaInfo();
                            // Only the first area is marked checked, matching the default
                            // selection made just below.
                            if (i == 0) {
                                areaInfo.setChecked(true);
                            } else {
                                areaInfo.setChecked(false);
                            }
                            areaInfo.setXzqhmc(xzqhmc);
                            areaInfo.setXzqhbh(xzqhbh);
                            areaInfo.setLongtitude(longtitude);
                            areaInfo.setLatitude(latitude);
                            areaInfos.add(areaInfo);
                        }
                        // The first area becomes the current selection; with areas named A and B,
                        // areaName becomes A and its code and coordinates replace any earlier
                        // values.
                        if (areaInfos != null && areaInfos.size() > 0) {
                            AreaInfo areaInfo = areaInfos.get(0);
                            String xzqhmc = areaInfo.getXzqhmc();
                            String xzqhbh = areaInfo.getXzqhbh();
                            if (!StringUtils2.isEmptyOrNull(xzqhmc)) {
                                txtArea.setText("" + xzqhmc);
                            }
                            areaName = xzqhmc;
                            areaCode = xzqhbh;
                            areaLatitude = areaInfo.getLatitude();
                            areaLongitude = areaInfo.getLongtitude();
                        }
                    }
                    if (ds != null) {
                        // Raw type rows are copied into typeDataStore, and the same rows are also
                        // turned into typeInfos.
                        typeDataStore.clear();
                        for (int i = 0; i < ds.size(); i++) {
                            typeDataStore.addRow(ds.getRow(i));
                        }
                        typeInfos.clear();
                        for (int i = 0; i < ds.size(); i++) {
                            DataObject dataObjectTmp = ds.get(i);
                            String type = dataObjectTmp.getString("content");
                            String value = dataObjectTmp.getString("value");
                            TypeInfo typeInfo = new TypeInfo();
                            typeInfo.setContent(type);
                            typeInfo.setValue(value);
                            typeInfos.add(typeInfo);
                        }
                        // The first type becomes the current filter, as the first area does above.
                        if (typeInfos.size() > 0) {
                            TypeInfo typeInfo = typeInfos.get(0);
                            String type = typeInfo.getContent();
                            String value = typeInfo.getValue();
                            txtType.setText(type);
                            typeName = type;
                            typeValue = value;
                        }
                    }
                    // Runs even when either list came back empty; requestDotList then shows the
                    // prompt for the missing choice.
                    requestDotList();
                } catch (Exception ex) {
                    ex.printStackTrace();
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

    /**
     * 根据下拉选择居中
     */
    public void centerOnSelection() {
        // 0 means the area has no coordinates yet, and the map keeps its current centre.
        if (areaLongitude == 0 || areaLatitude == 0) {
            return;
        }
        // 更新地图状态
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(areaLatitude, areaLongitude));
        baiduMap.setMapStatus(msu);
    }

    /**
     * 过滤刷新地图
     */
    public void refreshMap() {
        // Clearing runs before centring so the re-centred map shows no markers from the previous
        // filter.
        clearMap();
        centerOnSelection();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.verbose(TAG, "data:" + data);
        // The request codes match those passed in onClick, and 1111 is the result code both
        // selections return.
        if (requestCode == 1110 && resultCode == 1111) {
            //地区选择
            areaName = data.getStringExtra("xzqhmc");
            areaCode = data.getStringExtra("xzqhbh");
            // Missing coordinates default to 0, so requestDotList then updates the label and stops
            // before touching the map.
            areaLongitude = data.getDoubleExtra("longitude", 0);
            areaLatitude = data.getDoubleExtra("latitude", 0);
            if (txtArea != null) {
                txtArea.setText("" + areaName);
            }
            requestDotList();
        } else if (requestCode == 2110 && resultCode == 1111) {
            //类型选择
            typeName = data.getStringExtra("xzqhmc");
            typeValue = data.getStringExtra("xzqhbh");
            if (typeName != null) {
                txtType.setText("" + typeName);
            }
            requestDotList();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent;
            // The route intent is built first and shared by the bus, foot and driver cases, which
            // differ only in the "type" extra; the area and type cases replace it.
            intent = new Intent(activity, RoutePlanActivity.class);

            // tvTitle holds the name of the last tapped point and becomes the route's end name.
            String routeTitle = tvTitle.getText().toString();
            switch (view.getId()) {
                case R.id.llayout_area://地区
                    intent = new Intent(activity, PopAreaSelectActivity.class);
                    intent.putExtra("type", 1110);
                    startActivityForResult(intent, 1110);
                    break;
                case R.id.llayout_type://类型
                    intent = new Intent(activity, PopAreaSelectActivity.class);
                    intent.putExtra("type", 2110);
                    startActivityForResult(intent, 2110);
                    break;
                case R.id.iv_hid://关闭
                    // Hides the route panel that a marker tap makes visible.
                    llayoutHowTo.setVisibility(View.GONE);
                    break;
                case R.id.llayout_bus://公交
                    // The route cases wait for the first location fix; until LocationReceiver has
                    // set currentLatLng, they only show a prompt.
                    if (currentLatLng == null) {
                        ToastUtils2.forActivity(activity).showShort("获取您当前位置失败,请检查");
                        return;
                    }
                    intent.putExtra("type", "bus");
                    // localx and tox carry latitudes and localy and toy carry longitudes, an order
                    // RoutePlanActivity must read the same way.
                    intent.putExtra("localx", currentLatLng.latitude);
                    intent.putExtra("localy", currentLatLng.longitude);
                    intent.putExtra("tox", targetLatLng.latitude);
                    intent.putExtra("toy", targetLatLng.longitude);
                    intent.putExtra("endName", routeTitle);
                    intent.putExtra("fromName", "我的位置");
                    startActivity(intent);
                    break;
                case R.id.llayout_foot://步行
                    if (currentLatLng == null) {
                        ToastUtils2.forActivity(activity).showShort("获取您当前位置失败,请检查");
                        return;
                    }
                    intent.putExtra("type", "foot");
                    intent.putExtra("localx", currentLatLng.latitude);
                    intent.putExtra("localy", currentLatLng.longitude);
                    intent.putExtra("tox", targetLatLng.latitude);
                    intent.putExtra("toy", targetLatLng.longitude);
                    intent.putExtra("endName", routeTitle);
                    intent.putExtra("fromName", "我的位置");
                    startActivity(intent);
                    break;
                case R.id.llayout_driver://驾车
                    if (currentLatLng == null) {
                        ToastUtils2.forActivity(activity).showShort("获取您当前位置失败,请检查");
                        return;
                    }
                    intent.putExtra("type", "driver");
                    intent.putExtra("localx", currentLatLng.latitude);
                    intent.putExtra("localy", currentLatLng.longitude);
                    intent.putExtra("tox", targetLatLng.latitude);
                    intent.putExtra("toy", targetLatLng.longitude);
                    intent.putExtra("endName", routeTitle);
                    intent.putExtra("fromName", "我的位置");
                    startActivity(intent);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_dot_show, container, false);
        // Must run before any bound view field is used below.
        ButterKnife.bind(this, view);

        // 创建自定义图标
        markerIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_weizhi_60);

        llayoutArea.setOnClickListener(this);
        llayoutType.setOnClickListener(this);

        // baiduMap is assigned here, so every map method in this class needs onCreateView to have
        // run.
        baiduMap = bmapView.getMap();
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.5f);
        baiduMap.setMapStatus(msu);

        ivHid.setOnClickListener(this);
        llayoutBus.setOnClickListener(this);
        llayoutFoot.setOnClickListener(this);
        llayoutDriver.setOnClickListener(this);
        // A fixed starting centre, shown until an area with coordinates is selected.
        moveMapTo(new LatLng(37.465306, 122.150769));

        // Enables the location layer, which the location data set by LocationReceiver needs to be
        // displayed.
        baiduMap.setMyLocationEnabled(true);

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            public void onMapStatusChangeStart(MapStatus status) {
            }

            // The map centre goes only into a local variable; the targetLatLng field is set by
            // marker taps alone.
            public void onMapStatusChangeFinish(MapStatus status) {
                LatLng targetLatLng = status.target;
            }

            public void onMapStatusChange(MapStatus status) {
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // The map view's lifecycle calls are forwarded before the matching fragment call.
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        // Stopping location here matches initLocationClient in onViewCreated, so each new view
        // starts its own client.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationReceiver);
            locationClient.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (bmapView != null) {
            bmapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (bmapView != null) {
            bmapView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs baiduMap from onCreateView; location updates start before the lists are loaded, so
        // a fix may arrive while the points are still loading.
        initLocationClient();

        // 设置 marker 增加点击事件
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // The tapped marker is found by exact equality of its position with the stored
                // coordinates, and the first matching point fills the panel and becomes the route
                // target.
                LatLng cLatLng = marker.getPosition();

                if (mapInfos != null && mapInfos.size() > 0) {
                    for (int i = 0; i < mapInfos.size(); i++) {
                        MapInfo mapInfo = mapInfos.get(i);
                        double latitude = mapInfo.getLatitude();
                        double longitude = mapInfo.getLongitude();
                        if (cLatLng.latitude == latitude && cLatLng.longitude == longitude) {
                            String name = mapInfo.getName();
                            String address = mapInfo.getAddress();
                            llayoutHowTo.setVisibility(View.VISIBLE);
                            tvTitle.setText("" + name);
                            tvDesc.setText("" + address);
                            targetLatLng = new LatLng(latitude, longitude);
                            Logger2.verbose(TAG, "mapInfo:" + mapInfo);
                            return true;
                        }
                    }
                }

                // Returning true in both paths consumes the click, so a tap on a marker with no
                // matching point changes nothing.
                return true;
            }
        });

        loadAreaAndTypes();

    }

    /**
     * 定位监听
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            Logger2.verbose(TAG, "BDLocation:" + location);

            // Fixes are ignored when null or when no map view is bound.
            if (location == null || bmapView == null) {
                return;
            }

            // Accuracy comes from the fix radius, while the direction is a constant 100.
            myLocationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(myLocationData);

            // Replaced on every fix, so the route buttons always use the latest position.
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            Logger2.verbose(TAG, "locData:" + currentLatLng);
        }

    }


}
