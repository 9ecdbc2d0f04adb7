/*
 * A LocationListener that stops listening after its first location update, or when a one-shot
 * timer fires after the given delay, whichever comes first. Both paths call stopLocationUpdates,
 * which unregisters from the LocationManager and cancels the timer. Only the timeout path informs
 * the callback. A disabled passive provider also unregisters, but leaves the timer scheduled.
 */
package com.networkbench.agent.impl.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogManager;

import java.util.Timer;
import java.util.TimerTask;

public class TimedLocationListener implements LocationListener {
    private static final AgentLog logger = AgentLogManager.getAgentLog();
    protected Timer timer = new Timer();
    protected LocationManager locationManager = null;

    public TimedLocationListener(LocationManager locationManager1, long intervalMillis, final LocationCallback callback) {
        locationManager = locationManager1;
        // Stop listening once the delay has passed without a location update
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A null callback only skips the notification; updates still stop.
                if (callback != null)
                    callback.onLocationTimeout(TimedLocationListener.this);
                stopLocationUpdates();
            }
        }, intervalMillis);

    }

    @Override
    public void onLocationChanged(Location location) {
        // The location value is ignored, and no callback is invoked here.
        stopLocationUpdates();
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {
        if (LocationManager.PASSIVE_PROVIDER.equals(s)) {
            locationManager.removeUpdates(this);
        }
    }

    private void stopLocationUpdates() {
        logger.debug("will be remove location update listener and cancel timer!");
        try {
            locationManager.removeUpdates(this);
            // Null after the first stop, so later calls repeat only removeUpdates.
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        } catch (Exception e) {
            logger.error("stop locationUpdate occur an erro ", e);
        }
    }

    public interface LocationCallback {
        void onLocationTimeout(LocationListener listener);
    }
}
