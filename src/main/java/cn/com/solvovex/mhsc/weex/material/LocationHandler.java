/*
 * Answers Weex location requests with the Baidu location SDK. getCurrentLocation saves the JS
 * callback and starts a new LocationClient that asks for bd09ll coordinates. The first fix
 * reaching LocationReceiver goes into a map passed to the callback, and the client is then
 * stopped. Only one callback is held, so a second request before a fix replaces the first callback
 * and the first caller gets nothing.
 */
package cn.com.solvovex.mhsc.weex.material;

import android.content.Context;

import cn.com.solvovex.weex_support.interfaces.ILocationHandler;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;

public class LocationHandler implements ILocationHandler {
    private LocationClient locationClient;
    private JSCallback callback;
    /**
     * One map reused for every request; it has the keys "platitude" and "plongitude".
     */
    private HashMap<String, Double> locationData = new HashMap<>();
    private Context context;


    public LocationHandler(Context context) {
        this.context = context;
    }

    private void startLocation() {
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setCoorType("bd09ll");
        // Stops any client left from an earlier request before a new one is made.
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(context);
        LocationReceiver receiver = new LocationReceiver();
        locationClient.registerLocationListener(receiver);
        locationClient.setLocOption(locationOption);
        locationClient.start();
    }

    @Override
    public void getCurrentLocation(JSCallback callback) {
        this.callback = callback;
        startLocation();
    }

    public class LocationReceiver implements BDLocationListener {
        /**
         * 接收定位结果
         * @param bdLocation
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            locationData.put("platitude", bdLocation.getLatitude());
            locationData.put("plongitude", bdLocation.getLongitude());
            callback.invoke(locationData);
            // Stopping after the first fix gives one answer per request.
            locationClient.stop();
        }
    }
}
