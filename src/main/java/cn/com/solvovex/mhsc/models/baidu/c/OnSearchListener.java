/*
 * Callback that receives a searched coordinate together with a boolean result flag.
 */
package cn.com.solvovex.mhsc.models.baidu.c;

import com.baidu.mapapi.model.LatLng;

public interface OnSearchListener {
    void onSearch(LatLng latLng,boolean result);
}
