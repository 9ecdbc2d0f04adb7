/*
 * Checks whether the user has unfinished payments at a hospital and, if so, asks them to finish
 * the first one before going on. queryUnfinishedOrders calls UnfinishedPayApi, parses the reply
 * with DataObject, and then either notifies the optional no-unfinished listener or shows a dialog
 * with the pending count on the UI thread. Confirming the dialog runs startCheckState, which
 * copies the first order's fields into an Intent for CheckStateActivity and then notifies the
 * optional go-to-pay listener. A listener must be set before the reply arrives or it will not be
 * called.
 */
package cn.com.solvovex.mhsc.presenter.unfinishedpay;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.check_pay.view.activity.CheckStateActivity;
import cn.com.solvovex.mhsc.presenter.unfinishedpay.api.UnfinishedPayApi;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;

public class UnfinishedPayPresenter {
    private String logTag = UnfinishedPayPresenter.class.getSimpleName();
    private BaseActivity activity;
    private UnfinishedPayApi api;
    /**
     * Both listeners are optional; each is null-checked before use and set only through the
     * setters below.
     */
    private OnNoUnfinishedListener noUnfinishedListener;
    private OnGoToPayListener goToPayListener;

    public UnfinishedPayPresenter(BaseActivity activity) {
        this.activity = activity;
        this.api = new UnfinishedPayApi(activity);
    }

    /**
     * 向服务器查询是否有未完成的交费
     * @param hospId 医院ID
     */
    public void queryUnfinishedOrders(final String hospId, final String prid) {
        api.queryUnFinishSOrder(hospId, prid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String resultData) {
                LogUtils2.verbose(logTag, resultData);
                try {
                    DataObject dataObject = DataObject.parseJSON(resultData);
                    // unfinishds holds the list of unfinished orders. count is read separately and
                    // turned into text by joining it to an empty string, so it works whatever type
                    // the server returns.
                    final ArrayList unFinishedOrderArr = dataObject.getDataStore("unfinishds");
                    String count = "" + dataObject.get("count");
                    // A null or empty list means nothing is pending. Only in that case is the
                    // no-unfinished listener called; an error reply or a parse failure does not
                    // call it.
                    if (unFinishedOrderArr == null || unFinishedOrderArr.size() <= 0) {
                        //无未完成的交费
                        if (noUnfinishedListener != null) {
                            noUnfinishedListener.onNoUnfinished();
                        }
                        return;
                    }
                    // Only the first order is acted on, even when count is higher. For example,
                    // with three pending orders the dialog says 3, but only element 0 opens.
                    final DataObject firstUnfinish = (DataObject) unFinishedOrderArr.get(0);

                    // The dialog is posted to the UI thread so it is shown there, whatever thread
                    // delivers this callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the positive action is wired. It dismisses the dialog and then
                            // opens the payment check screen for the first order.
                            DialogUtils.showDialogBlockingBack(activity, false, "",
                                "您还有" + count + "笔未完成的交费，请先完成该笔交费",
                                "前去完成", new DialogUtil.OnPositiveClickedListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Errors while reading the order's fields or starting the
                                        // activity are caught here and reported in a retry dialog
                                        // instead of reaching the caller.
                                        try {
                                            startCheckState(firstUnfinish);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            DialogUtils.showErrorDialogOnUiThread(activity,
                                                "查询未完成交费单出错，请重试");
                                        }
                                    }
                                });
                        }
                    });
                } catch (Exception e) {
                    // Any failure while parsing the reply ends in an error dialog, including a
                    // first element that is not a DataObject.
                    e.printStackTrace();
                    DialogUtils.showErrorDialogOnUiThread(activity,
                        "查询未完成交费单出错");
                }
            }

            @Override
            public void onError(Response response) {
                // Server or request errors are only logged at verbose level; no dialog or listener
                // runs.
                LogUtils2.verbose(logTag, "code::" + response.getErrorCode()
                    + ";;text::" + response.getErrorText());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Each field is read with get and joined to an empty string, so any value type becomes text
     * and a missing field becomes the text null. hospname uses getString instead.
     */
    private void startCheckState(DataObject firstUnfinish) throws Exception {
        String sorderid = "" + firstUnfinish.get("sorderid");
        String grzhzf = "" + firstUnfinish.get("grzhzf");
        String zf = "" + firstUnfinish.get("zf");
        String zje = "" + firstUnfinish.get("zje");
        String selfpayflag = "" + firstUnfinish.get("selfpayflag");
        String ybfdje = "" + firstUnfinish.get("ybfdje");
        String bcnrtcfw = "" + firstUnfinish.get("bcnrtcfw");
        String hospname = firstUnfinish.getString("hospname");
        String hospid = "";

        // The extras rename server fields for CheckStateActivity. For example, zje is passed as
        // cost, bcnrtcfw as tc and grzhzf as gz.
        Intent intent = new Intent(activity, CheckStateActivity.class);
        intent.putExtra("order_id", sorderid);
        intent.putExtra("cost", zje);
        intent.putExtra("hospname", hospname);
        intent.putExtra("tc", bcnrtcfw);
        intent.putExtra("zf", zf);
        intent.putExtra("selfpayflag", selfpayflag);
        intent.putExtra("gz", grzhzf);
        intent.putExtra("ybfdje", ybfdje);
        intent.putExtra("hosp_name", hospid);
        activity.startActivity(intent);
        // The go-to-pay listener runs only after startActivity returns, and only if every field
        // was read without an exception.
        if (goToPayListener != null) goToPayListener.onGoToPay();
    }

    public void setNoUnfinishedListener(OnNoUnfinishedListener listener) {
        noUnfinishedListener = listener;
    }

    public void setOnGoToPayListener(OnGoToPayListener listener) {
        goToPayListener = listener;
    }

    public interface OnNoUnfinishedListener {
        void onNoUnfinished();
    }

    public interface OnGoToPayListener {
        void onGoToPay();
    }
}
