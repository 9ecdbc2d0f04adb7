/*
 * Lets a single activity react to a broadcast. If the activity is a TodayReservationActivity, a
 * "flag" extra equal to "success" makes it remove its selection and refresh. Any other activity is
 * simply finished. The activity is fixed at construction.
 */
package cn.com.solvovex.mhsc.nymph.reservation.handles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.mhsc.nymph.reservation.views.activity.TodayReservationActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class ReservationReceiver extends BroadcastReceiver {
    private String tag = "Debug_" + ReservationReceiver.class.getSimpleName();
    private BaseActivity activity;

    public ReservationReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null activity, every broadcast is ignored.
        if (activity != null) {
            if (activity instanceof TodayReservationActivity) {
                String flag = intent.getStringExtra("flag");
                // Putting the literal first keeps a missing extra (null) from throwing; any other
                // flag value leaves the list unchanged.
                if ("success".equals(flag)) {
                    ((TodayReservationActivity) activity).removeSelectedAndRefresh();
                }
            } else {
                // Other activities close on any broadcast they receive, whatever the intent
                // carries.
                activity.finish();
            }
        }
    }
}
