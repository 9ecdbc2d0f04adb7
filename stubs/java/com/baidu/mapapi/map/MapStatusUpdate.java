// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map), which no registry serves: a
// map engine and outside service, so a plain stand-in that lets the app's code run.
// A change of the map's centre or zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    final LatLng target;
    final Float zoomTo;
    final float zoomBy;
    final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, Float zoomTo, float zoomBy, LatLngBounds bounds) {
        this.target = target;
        this.zoomTo = zoomTo;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
    }

    MapStatus apply(MapStatus status, int width, int height) {
        LatLng center = target != null ? target : status.target;
        float zoom = zoomTo != null ? zoomTo : status.zoom + zoomBy;
        if (bounds != null) {
            center = bounds.getCenter();
            double span = Math.max(bounds.northeast.longitude - bounds.southwest.longitude,
                    bounds.northeast.latitude - bounds.southwest.latitude);
            zoom = span <= 0 ? status.zoom
                    : (float) (Math.log(360.0 * Math.max(1, Math.min(width, height)) / 256 / span) / Math.log(2));
        }
        return new MapStatus(center, Math.max(3f, Math.min(21f, zoom)));
    }
}
