/*
 * Event holding a coordinate pair as boxed Doubles, which may be null, and the name of a callback
 * method to answer with.
 */
package cn.com.solvovex.bacchus.modules.models;

import android.support.annotation.NonNull;

import cn.com.solvovex.bacchus.BaseEvent;

public class LocationModel extends BaseEvent {
   Double latitude;
   Double longitude;
   String CallbackMethod;

    /**
     * Longitude comes before latitude here, the reverse of the field order, so callers must pass
     * longitude first or the coordinates swap.
     */
    public LocationModel(@NonNull String type, Double longitude, Double latitude,String CallbackMethod) {
        super(type);
        this.latitude=latitude;
        this.longitude=longitude;
        this.CallbackMethod=CallbackMethod;
    }

    public String getCallbackMethod() {
        return CallbackMethod;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setCallbackMethod(String callbackMethod) {
        CallbackMethod = callbackMethod;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

}
