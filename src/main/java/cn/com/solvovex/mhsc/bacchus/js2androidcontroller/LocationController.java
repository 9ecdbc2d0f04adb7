/*
 * Serves location requests from the web page through the Baidu location client. locationPosition
 * stores the callback name, replaces any running client with one bound to a MyLocationListener,
 * and starts it only when phone-state permission is granted. The listener puts the first fix and
 * the callback into a LocationModel and posts it on EventBus inside a ResponeEvent. It then stops
 * the shared client, so each request reports at most one fix.
 */
package cn.com.solvovex.mhsc.bacchus.js2androidcontroller;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import cn.com.solvovex.bacchus.BaseEvent;
import cn.com.solvovex.bacchus.ResponeEvent;
import cn.com.solvovex.bacchus.modules.annotation.ComponentController;
import cn.com.solvovex.bacchus.modules.models.LocationModel;
import cn.com.solvovex.mhsc.BaseApplication;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/*
 *定位控制器
 * */

@ComponentController("location")
public class LocationController {

    private String TAG = "LocationController";

    // 定位
    public LocationClient mlocationclient = null;
    public String CallbackMethod = "";



    /**
     * Posts a ResponeEvent that carries a plain BaseEvent named "location" with no coordinates,
     * and returns an empty object; the location client is never touched.
     */
    public JSONObject TestLocation(JSONObject jsonObject, Context context) {


        ResponeEvent responeEvent = new ResponeEvent(1);
        responeEvent.setEvent(new BaseEvent("location"));

        EventBus.getDefault().post(responeEvent);


        JSONObject jsonObject1 = new JSONObject();
        return jsonObject1;

    }

    /* 提供定位
     * */
    public JSONObject locationPosition(JSONObject jsonObject, final Context context) throws JSONException {


        // getString throws JSONException when "callback" is absent, so no client is created in
        // that case.
        CallbackMethod = jsonObject.getString("callback");

        // The previous client is stopped before the field is overwritten, so only one client keeps
        // delivering locations.
        if (mlocationclient != null) {
            mlocationclient.stop();
        }
        mlocationclient = new LocationClient(BaseApplication.getInstance());

        mlocationclient.registerLocationListener(new MyLocationListener(CallbackMethod));

        // 定位初始化
        LocationClientOption ldOption = new LocationClientOption();
        ldOption.setOpenGps(true);
        ldOption.setCoorType("bd09ll");//设置国测局经纬度坐标系的类型,bd09经纬度坐标;大地国测局经纬度坐标gcj02

        // Asks for a fix every 1000 ms, but the listener stops the client after the first location
        // it posts.
        ldOption.setScanSpan(1000);

        List<String> permissionList = new ArrayList<>();
        // A missing fine-location or storage permission only shows a toast; neither check prevents
        // the start below.
        if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(BaseApplication.getInstance(), "必须同意所有权限才能使用本程序", Toast.LENGTH_SHORT).show();
        }
        if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(BaseApplication.getInstance(), "必须同意所有权限才能使用本程序", Toast.LENGTH_SHORT).show();
        }

        // Only this check decides whether requestLocation runs; the listener reads the device id
        // through TelephonyManager, which needs this permission.
        if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(BaseApplication.getInstance(), "必须同意所有权限才能使用本程序", Toast.LENGTH_SHORT).show();

        } else {

            requestLocation();
        }


        // The result is always empty; the location arrives later through the EventBus event.
        JSONObject jsonObject1 = new JSONObject();
        return jsonObject1;

    }

    /**
     * mlocationclient must already have been created by locationPosition.
     */
    public void requestLocation() {
        mlocationclient.start();
    }


    /**
     * An inner class, so it can stop the outer controller's mlocationclient; it keeps its own copy
     * of the callback name taken when the request was made.
     */
    public class MyLocationListener implements BDLocationListener {

        private String CallbackMethod;

        public MyLocationListener(String callback) {
            CallbackMethod = callback;
        }


        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            String DEVICE_ID = telephonyManager.getDeviceId(); //获取IMEI码；
            String MODEL = Build.MODEL; //手机型号
            String MANUFACTURER = Build.MANUFACTURER;  //手机厂商


            // A null location is neither posted nor used to stop the client, so polling goes on at
            // the scan interval.
            if (bdLocation == null) return;

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("IMEI", DEVICE_ID);
                jsonObject.put("carrier", MANUFACTURER);
                jsonObject.put("model", MODEL);
                jsonObject.put("latitude", bdLocation.getLatitude());
                jsonObject.put("longitude", bdLocation.getLongitude());

                ResponeEvent responeEvent = new ResponeEvent(1);
                // The coordinates are passed longitude first and latitude second, together with
                // the callback name this listener was built with.
                responeEvent.setEvent(new LocationModel("location", bdLocation.getLongitude(), bdLocation.getLatitude(), CallbackMethod));
                EventBus.getDefault().post(responeEvent);
                // Stopping after the first successful fix turns the repeating scan into a one-shot
                // request.
                if (mlocationclient != null) {
                    mlocationclient.stop();
                }

            } catch (Exception ms) {

                ms.printStackTrace();
            }


        }


    }
}
