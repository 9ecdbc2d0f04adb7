/*
 * Turns a BusLineResult into map overlays: one numbered marker per station plus one polyline
 * through the way points of all steps, and maps marker clicks back to station indexes. The caller
 * sets a result with setBusLineResult and then calls the inherited redraw, which takes this list
 * and stores the added overlays in the same order. Because stations are added first, a marker's
 * index in overlays equals its station index.
 */
package cn.com.solvovex.mhsc.models.baidu.d;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

/**
 *  *  用于显示一条公交详细信息的覆盖物
 *  */
public class BusLineOverlay extends OverlayManager {

    private BusLineResult busLineResult = null;
    /**
     * Used only to build the TextViews that are drawn into the station marker icons.
     */
    private Context context;

    /**
     * 构造函数
     *
     * @param baiduMap
     *            该公交线路结果对象所关联的 BaiduMap 对象
     */
    public BusLineOverlay(Context context,BaiduMap baiduMap) {
        super(baiduMap);
        this.context = context;
    }

    /**
     * 覆写此方法以改变默认点击行为
     *
     * @param index
     *            被点击的站点在
     *            {@link BusLineResult#getStations()}
     *            中的索引
     * @return 是否处理了该点击事件
     */
    public boolean onStationClick(int index) {
        if (busLineResult.getStations() != null) {
            busLineResult.getStations().get(index);
        }
        // Returning false tells the map the click was not consumed; subclasses override this
        // method to react to a station.
        return false;
    }

    /***
     * 设置公交路线数据
     *
     * @param result
     *            公交路线数据
     */
    public void setBusLineResult(BusLineResult result) {
        this.busLineResult = result;
    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        // With no result or no station list nothing is supplied, so redraw adds nothing after
        // clearing.
        if (busLineResult == null || busLineResult.getStations() == null) {
            return null;
        }
        List<OverlayOptions> overlayOptions = new ArrayList<OverlayOptions>();
        for (int i = 0; i < busLineResult.getStations().size(); i++) {
            RouteNode node = busLineResult.getStations().get(i);
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Labels are 1-based: the station at index 0 shows "1".
            textView.setText((i + 1)+ "");
            textView.setLayoutParams(layoutParams);
            textView.setBackgroundResource(R.mipmap.icon_station_no);
            textView.setTextColor(Color.WHITE);
            // Size is given in raw pixels, so the label does not scale with screen density.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
            textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            overlayOptions.add(new MarkerOptions().position(node.getLocation())
                    .anchor(0.5f, 0.5f) // 图标中心对准站点坐标
                    .zIndex(i) // 将站点的覆盖物重叠关系按照站点的顺序排放
                    .icon(BitmapDescriptorFactory.fromView(textView))
            );
        }
        // 将所有途经点连成一条折线
        List<LatLng> wayPoints = new ArrayList<LatLng>();
        // Way points of every step are joined in step order into one list so the route draws as a
        // single polyline; steps without way points are skipped.
        for (RouteStep step : busLineResult.getSteps()) {
            if (step.getWayPoints() != null) {
                wayPoints.addAll(step.getWayPoints());
            }
        }
        // No polyline is added when no step has way points.
        if (wayPoints.size() > 0) {
            // Width 10, blue at alpha 178 of 255, roughly 70 percent opaque.
            overlayOptions.add(new PolylineOptions().width(10).color(Color.argb(178, 0, 78, 255))
                    .points(wayPoints));
        }
        return overlayOptions;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // A marker this overlay did not add is left unconsumed. Markers were added before the
        // polyline in station order, so with three stations they sit at indexes 0 to 2 and index i
        // is station i.
        if (overlays == null || !overlays.contains(marker)) {
            return false;
        }
        return onStationClick(overlays.indexOf(marker));
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
