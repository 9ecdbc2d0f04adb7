/*
 * Locates the device after asking for fine location permission and stores latitude and longitude
 * as strings in a SharedPreferences file. requestPermissionAndLocate must run first, since only it
 * starts the location client. Each fix then reaches MyLocationListener, which reports failure
 * codes to the callback and, on a usable fix, saves the coordinates, stops the client and tells
 * the callback. The callback only signals the outcome, so readers take the values from the
 * preferences.
 */
package cn.com.solvovex.mhsc.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class LocationHelper {

    private Context context;
    // 用于储存当前定位的经度和纬度
    private SharedPreferences preferences;
    //定位客户端
    private LocationClient locationClient;

    private LocationCallback callback;
    private LocationHelper(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(BaseApplication.locationSpKey, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new helper on every call, so stopLocation and setCallback only affect the helper
     * that started locating.
     */
    public static LocationHelper getInstance(Context context) {
        return new LocationHelper(context);
    }
    private MyLocationListener locationListener;
    private String logTag = "Debug_" + LocationHelper.class.getSimpleName();
    /**
     * Creates a new client each time; with a scan span of 2000 ms the client keeps delivering
     * fixes about every two seconds until it is stopped.
     */
    private void startLocation() {
        locationClient = new LocationClient(context);
        Logger2.verbose(logTag, "mLocClient:" + locationClient);
        locationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        /*定位间隔（毫秒）*/
        option.setScanSpan(2000);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    public void stopLocation() {
        if (locationClient != null && locationListener != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }
    }

    public void requestPermissionAndLocate() {

        // context must be a FragmentActivity, or this cast throws ClassCastException.
        new RxPermissions((FragmentActivity) context)
                .request("android.permission.ACCESS_FINE_LOCATION")
                .subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startLocation();
                        } else {
                            ToastUtils2.showShortToast("获取位置失败");
                            if (callback != null)
                                callback.onLocationFailure();
                        }
                    }
                });

    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public interface LocationCallback {
        void onLocationSuccess();

        void onLocationFailure();
    }


    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(final BDLocation location) {
            // 经纬度
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            String city = location.getCity();
            StringBuffer sb = new StringBuffer(256);
            sb.append("onReceiveLocation: ");
            sb.append("\n       latitude:" + latitude);
            sb.append("\n     longitude:" + longitude);
            sb.append("\n     City:" + city);
            String addrStr = location.getAddrStr();
            sb.append("\n     AddrStr:" + addrStr);
            Logger2.verbose(logTag, sb.toString());
            // 定位失败的返回码
            if (62 == location.getLocType()
                    || 63 == location.getLocType()
                    || 67 == location.getLocType()
                    || (161 < location.getLocType() && location.getLocType() < 168)
                    ) {
                   // Codes 62, 63 and 67 and any code from 162 to 167 count as failure; the client
                   // is not stopped, so further fixes keep arriving and may call onLocationFailure
                   // again.
                   if (callback != null)
                       callback.onLocationFailure();
            } else {
                // Coordinates are stored as decimal strings, and commit writes them synchronously
                // so they can be read once the callback runs.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(BaseApplication.locationLaKey, location.getLatitude() + "");
                editor.putString(BaseApplication.locationLoKey, location.getLongitude() + "");
                editor.commit();

                // Stopping here makes the first usable fix the last one; stopLocation can still be
                // called afterwards.
                if (locationClient != null && locationListener != null) {
                    locationClient.stop();
                    locationClient.unRegisterLocationListener(locationListener);
                }
                if (callback != null)
                    callback.onLocationSuccess();
            }


        }

    }

}
