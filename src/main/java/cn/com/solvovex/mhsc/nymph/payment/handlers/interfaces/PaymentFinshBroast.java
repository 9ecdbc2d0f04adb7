/*
 * Broadcast receiver that finishes the activity passed to its constructor whenever a broadcast
 * reaches it. It does not register itself, and it ignores the content of the intent it receives.
 */
package cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class PaymentFinshBroast extends BroadcastReceiver {
    private String tag = "Debug_" + PaymentFinshBroast.class.getSimpleName();
    private BaseActivity activity = null;

    public PaymentFinshBroast(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = this.activity;
        // A null activity makes each broadcast a no-op. Otherwise the stored activity is finished,
        // whatever the broadcast carried.
        if(activity != null){
            activity.finish();
        }
    }
}
