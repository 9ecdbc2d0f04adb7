/*
 * Wraps a map position and a drawable resource id as one item for the Baidu clustering utility,
 * which reads getPosition and getBitmapDescriptor, and can also carry a MapInfo for the caller.
 */
package cn.com.solvovex.mhsc.models.baidu.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;

public class ClusterBean extends JsonBean implements ClusterItem   {

    private String TAG = "Debug_"+ClusterBean.class.getSimpleName();

    private LatLng mPosition;
    /**
     * Drawable resource id; getBitmapDescriptor builds a new descriptor from it on each call
     * rather than caching one.
     */
    private int desciptor;

    public ClusterBean(LatLng mPosition,int desciptor) {
        this.mPosition = mPosition;
        this.desciptor = desciptor;
    }

    /**
     * Null until setMapInfo is called, because the constructor does not set it.
     */
    private MapInfo mapInfo;

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(desciptor);
    }


    public MapInfo getMapInfo() {
        return mapInfo;
    }

    public void setMapInfo(MapInfo mapInfo) {
        this.mapInfo = mapInfo;
    }


}
