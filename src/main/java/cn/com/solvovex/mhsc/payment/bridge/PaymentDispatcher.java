/*
 * Turns a pay click from a web page into the next screen. handlePayClick branches on the action
 * id: "act_show_payment" opens PaymentWebActivity in "info" mode, and "act_do_payment" runs
 * startPaymentFlow on the UI thread. startPaymentFlow reads prid and objectid from the first row
 * of the click's JSON and asks PaymentApi.hasRunningProcess whether an unfinished process exists.
 * If one does, a confirm dialog offers to resume it in PaymentFlowActivity with its piid.
 * Otherwise PaymentListActivity opens with an empty piid. Any other action id does nothing.
 */
package cn.com.solvovex.mhsc.payment.bridge;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.payment.models.PayClickModel;
import cn.com.solvovex.mhsc.nymph.payment.views.activity.PaymentFlowActivity;
import cn.com.solvovex.mhsc.nymph.payment.views.activity.PaymentListActivity;
import cn.com.solvovex.mhsc.nymph.payment.views.activity.PaymentWebActivity;
import cn.com.solvovex.mhsc.utils.ConfirmDialogHelper;
import cn.com.solvovex.mhsc.utils.ConfirmDialogHelper.ConfirmListener;
import cn.com.solvovex.mhsc.utils.ResponseHandler.ResponseCallback;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStoreUtil;

public class PaymentDispatcher {
    private String tag = "Debug_" + PaymentDispatcher.class.getSimpleName();

    private BaseActivity activity;

    /**
     * Instances are obtained only through create.
     */
    private PaymentDispatcher(BaseActivity activity) {
        this.activity = activity;
    }

    public static PaymentDispatcher create(BaseActivity activity) {
        return new PaymentDispatcher(activity);
    }

    private void startPaymentFlow(String json) {
        try {
            DataObject data = DataStoreUtil.parseJSON(json).getRow(0);
            // Concatenating with "" turns a missing key into the text "null" rather than a null
            // reference, and that text is then sent as the parameter.
            String prid = data.get("prid") + "";
            String objectId = data.get("objectid") + "";
            PaymentApi api = new PaymentApi(activity);
            api.hasRunningProcess("adpay", prid, objectId, new ResponseCallback() {
                @Override
                public void onSuccess(Response response, String responseContent) {
                    try {
                        DataObject data = DataObject.parseJSON(responseContent);
                        // Only the exact text "1" counts as a running process. Any other value,
                        // including a missing key (which becomes "null"), starts a new payment
                        // list.
                        if ("1".equals(data.get("hasRunningProcess") + "")) {
                            final String piid = data.getString("piid");
                            showUnpaidBillsDialog(piid, json);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(activity, PaymentListActivity.class);
                            intent.putExtra("para", json);
                            // An empty piid is what distinguishes a fresh start from the resume
                            // path, which passes the server's piid.
                            intent.putExtra("piid", "");
                            intent.putExtra("type", "pay");
                            activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A response that cannot be parsed shows a short toast instead of opening
                        // a screen.
                        Toast.makeText(activity, "缴费发起失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Response errorResponse) {

                }

                @Override
                public void onCancel() {

                }
            });
        } catch (Exception e) {
            // If parsing the incoming JSON throws, the exception is printed and no request is
            // sent.
            e.printStackTrace();
        }
    }

    // 提示存在未处理的缴费申请单
    private void showUnpaidBillsDialog(final String piid, final String json) {
        // Only onConfirm acts: it opens PaymentFlowActivity with the original JSON and the piid of
        // the running process. Denying or dismissing the dialog leaves the user where they are.
        ConfirmDialogHelper.getInstance(activity).showConfirmDialog(
                "缴费提醒",
                activity.getString(R.string.string_unhandled_bills),
                "确定",
                "取消", new ConfirmListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }

                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent();
                        intent.setClass(activity, PaymentFlowActivity.class);
                        intent.putExtra("para", json);
                        intent.putExtra("piid", piid);
                        intent.putExtra("type", "pay");
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onDeny() {

                    }
                });
    }

    public void handlePayClick(PayClickModel payClick) {
        String actionId = payClick.getActionId();
        if ("act_show_payment".equals(actionId)) {
            Intent intent = new Intent();
            intent.setClass(activity, PaymentWebActivity.class);
            intent.putExtra("para", payClick.getParams());
            intent.putExtra("type", "info");
            activity.startActivity(intent);
        } else if ("act_do_payment".equals(actionId)) {
            // The flow is posted to the UI thread, so the request it starts and any toast or
            // dialog it shows run there even when handlePayClick is called from another thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startPaymentFlow(payClick.getParams());
                }
            });
        }
    }
}
