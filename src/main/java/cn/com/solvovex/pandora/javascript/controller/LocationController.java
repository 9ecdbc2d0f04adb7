/*
 * Answers a page's location request. After the fine location permission is granted, it registers a
 * listener with LocationUtils, turns each delivered fix into an address by reverse geocoding, and
 * replies with coordinates and address parts. Replies come only from parseLocation, and only when
 * an address is found.
 */
package cn.com.solvovex.pandora.javascript.controller;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.Toast;

import cn.com.solvovex.pandora.javascript.bridge.ComponentController;
import cn.com.solvovex.pandora.javascript.bridge.ResultHandler;
import cn.com.solvovex.pandora.utils.LocationUtils;
import cn.com.solvovex.pandora.utils.UIUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

@ComponentController(name = "LocationController")
public class LocationController {
    private String TAG = "LocationController";

    /**
     * The permission request needs a FragmentActivity behind the WebView; a denial shows a toast
     * and sends no reply.
     */
    @SuppressLint("CheckResult")
    public void getLocation(JSONObject para, final ResultHandler handler, final WebView webView) throws JSONException {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) UIUtils.getActivityFromView(webView));
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws JSONException {
                        if (aBoolean) {
                            LocationUtils.register(webView.getContext(), 0, 0, new LocationUtils
                                    .OnLocationChangeListener() {
                                @Override
                                public void getLastKnownLocation(Location location) {
                                    parseLocation(webView.getContext(), handler, location);
                                }

                                @Override
                                public void onLocationChanged(Location location) {
                                    // Unregisters first so that one live update ends listening;
                                    // later updates do not reply again.
                                    LocationUtils.unregister();
                                    parseLocation(webView.getContext(), handler, location);
                                }

                                @Override
                                public void onStatusChanged(String provider, int status, Bundle extras) {
                                }
                            });
                        } else {
                            Toast.makeText(webView.getContext(), "请在设置中位置权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * 解析位置信息
     *
     * @param context  context
     * @param handler  handler
     * @param location location
     */
    private void parseLocation(Context context, ResultHandler handler, Location location) {
        JSONObject jsonObject = new JSONObject();
        try {
            // 获取纬度
            double latitude = location.getLatitude();
            // 获取经度
            double longitude = location.getLongitude();
            // 根据经度纬度获取地址
            Address address = LocationUtils.getAddress(context, latitude, longitude);
            if (address != null) {
                jsonObject.put("longitude", "" + longitude);
                jsonObject.put("latitude", "" + latitude);
                jsonObject.put("country", address.getCountryName());
                jsonObject.put("province", address.getAdminArea());
                jsonObject.put("city", address.getLocality());
                jsonObject.put("street", address.getFeatureName());
                jsonObject.put("district", address.getSubLocality());
                handler.callSuccess(jsonObject);


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
