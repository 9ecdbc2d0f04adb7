// Stand-in for the Baidu Map SDK utility module (com.baidu.lbsyun:BaiduMapSDK_Util), which no
// registry serves: an item that a marker cluster groups.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
