/*
 * Static helpers that check whether a package is installed and launch external map apps by intent.
 * The coordinate is converted to BD-09 before it goes into the Baidu map URI, and it is passed
 * unchanged into the navigation URI.
 */
package cn.com.solvovex.mhsc.models.baidu.d;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.baidu.mapapi.map.MarkerOptions;

public class MapAppUtils {
    /**
     * The uri argument is used as a package name; a failed lookup is caught and printed, so a
     * package that cannot be found yields false.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(uri, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    //调起百度地图并定位到该标记点
    public static void openBaiduMap(Context context, MarkerOptions markerOptions) {
        Intent intent = new Intent();
        // bdEncrypt returns {latitude, longitude}, so the URI gets location=lat,lon in BD-09.
        double[] values = CoordinateTransform.bdEncrypt(markerOptions.getPosition().latitude, markerOptions.getPosition().longitude);
        intent.setData(Uri.parse("baidumap://map/geocoder?location=" + values[0] + "," + values[1]));
        context.startActivity(intent); //启动调用
    }

    public static void openAmapNavigation(Context context, double targetLatitude, double targetLongitude) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("androidamap://navi?sourceApplication=").append("mhsc").append("&lat=")
                .append(targetLatitude).append("&lon=").append(targetLongitude).append("&dev=").append(0);
        // The intent is pinned to one package, so startActivity throws ActivityNotFoundException
        // when that app is absent; isAppInstalled can be checked first.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }
}
