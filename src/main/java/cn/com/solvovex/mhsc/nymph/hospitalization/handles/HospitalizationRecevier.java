/*
 * Relays a payment-result broadcast to a single DepositBackListener by reading its boolean extra
 * isSuccess.
 */
package cn.com.solvovex.mhsc.nymph.hospitalization.handles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 住院交纳费广播，用于接收交费后的支付结果
 */

public class HospitalizationRecevier extends BroadcastReceiver {
    private String tag = "Debug_" + HospitalizationRecevier.class.getSimpleName();
    private DepositBackListener depositListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // A missing extra reads as false, and without a listener set the result is dropped.
            boolean result = intent.getBooleanExtra("isSuccess", false);
            if (depositListener != null) {
                depositListener.onDepositBack(result);
            }
        }
    }

    public void setOnDepositBackListener(DepositBackListener listener) {
        this.depositListener = listener;
    }


    public interface DepositBackListener {
        void onDepositBack(boolean isSuccess);
    }
}
