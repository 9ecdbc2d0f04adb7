/*
 * Routes payment requests from the web page to a payment channel. openBankApp chooses by appName:
 * an in-app BacchusWebActivity for "alipay", the UnifyPay plugin for "qmfalipay", the ICBC pay
 * activities for "icbc" and the app's WXPayActivity for "weixin". openBankWeb opens a styled
 * WebPayActivity for a result. The request codes here are also used by SchemeController.
 */
package cn.com.solvovex.mhsc.bacchus.js2androidcontroller;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import cn.com.solvovex.bacchus.modules.annotation.ComponentController;
import cn.com.solvovex.mhsc.bacchus.entity.IcbcBean;
import cn.com.solvovex.mhsc.bacchus.view.BacchusWebActivity;
import cn.com.solvovex.mhsc.bacchus.view.WebPayActivity;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.ActivityStack;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.icbc.ndf.jft.PayActivity;
import com.icbc.ndf.jft.PayNoActivity;
import com.icbc.ndf.jft.contants.PayResultVO;
import com.icbc.ndf.jft.utils.OrderResultCallBack;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开银行web/app的控制器
 */
@ComponentController("WebPayController")
public class WebPayController {

    /**
     * Code 99 marks WebPayActivity launches from openBankWeb; code 2018 marks BacchusWebActivity
     * launches here and in SchemeController.
     */
    public static final int REQUEST_OPEN_WEB_PAY = 99;
    public static final int REQUEST_START_NEW_BACCHUS_WEB_ACTIVITY = 2018;

    private String backpara;

    JSONObject jsonObject = new JSONObject();

    private String TAG = "WebPayController";

    public void openBankApp(JSONObject params, final Context context) throws JSONException {
        // All three keys are required; getString throws JSONException for any missing key before
        // anything is opened.
        String para = params.getString("para");
        String appName = params.getString("appName");
        String callback = params.getString("callback");
        if ("alipay".equals(appName)) {
            // For "alipay", para must itself be JSON text with a "payparams" string, which is
            // passed on as the "params" extra.
            JSONObject paraObject = new JSONObject(para);
            Intent intent = new Intent(context, BacchusWebActivity.class);
            intent.putExtra("params", paraObject.getString("payparams"));
            intent.putExtra("isAli", "true");
            // The intent is built from the raw context but started from the BaseActivity behind
            // it, so the result comes back with code 2018; without that activity nothing starts.
            FragmentActivity currentActivity = DialogUtils.getBaseActivity(context);
            if (currentActivity != null) {
                currentActivity.startActivityForResult(intent, REQUEST_START_NEW_BACCHUS_WEB_ACTIVITY);
            }
        } else if ("qmfalipay".equals(appName)) {
            UnifyPayPlugin msp = UnifyPayPlugin.getInstance(context);
            UnifyPayRequest msg = new UnifyPayRequest();
            msg.payChannel = "02";//支付通道
            // Every occurrence of "url" in para is replaced, so {"url":"abc"} becomes
            // {"qrCode":"abc"}, and a value that contains "url" changes too.
            msg.payData = para.replace("url", "qrCode");
            // The listener only shows resultInfo as a toast; resultCode is not looked at.
            msp.setListener(new UnifyPayListener() {
                @Override
                public void onResult(String resultCode, String resultInfo) {
                    ToastUtils2.showShortToastInContext(context, resultInfo);
                }
            });
            msp.sendPayRequest(msg);
            ActivityStack.getInstance().finishTopActivities(1);
        } else if ("icbc".equals(appName)) {
            // type "1" opens PayActivity, type "0" calls PayNoActivity.payForItem, and any other
            // type does nothing.
            IcbcBean icbcBean = JsonBean.fromJson(para, IcbcBean.class);
            if ("1".equals(icbcBean.getType())) {
                // The context must be an Activity, or this cast throws ClassCastException.
                PayActivity.openPayActivity((Activity) context, icbcBean.getDictionary(), new OrderResultCallBack() {
                    @Override
                    public void onError(PayResultVO pResV) {
                        // Error and success both post the same PayResultVO on EventBus, so
                        // subscribers must tell them apart by its contents.
                        EventBus.getDefault().post(pResV);
                    }

                    @Override
                    public void onSuccess(PayResultVO pResV) {
                        EventBus.getDefault().post(pResV);
                    }
                });
            } else if ("0".equals(icbcBean.getType())) {
                PayNoActivity.payForItem("01", (Activity) context, icbcBean.getDictionary(), new OrderResultCallBack() {
                    @Override
                    public void onError(PayResultVO pResV) {
                        EventBus.getDefault().post(pResV);
                    }

                    @Override
                    public void onSuccess(PayResultVO pResV) {
                        EventBus.getDefault().post(pResV);
                    }
                });
            }
        } else if ("weixin".equals(appName)) {
            // The class name is built from this app's package, so "com.example.app" gives
            // "com.example.app.wxapi.WXPayActivity". The raw para string goes in the "param"
            // extra.
            ComponentName cpn = new ComponentName(context, context.getPackageName() + ".wxapi.WXPayActivity");
            Intent intent = new Intent();
            intent.setComponent(cpn);
            intent.putExtra("param", para);
            // Started directly on the given context with no request code, so no result comes back
            // through onActivityResult.
            context.startActivity(intent);
        }

    }

    public void openBankWeb(JSONObject params, final Context context) throws JSONException {
        // All six string keys are required; any missing key throws JSONException before the intent
        // is built.
        String title = params.getString("title");
        String url = params.getString("url");
        String callback = params.getString("callback");
        String bgcolor = params.getString("bgcolor");
        String fontcolor = params.getString("fontcolor");
        String returnicon = params.getString("returnicon");
        Intent intent = new Intent(context, WebPayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("callback", callback);
        intent.putExtra("bgcolor", bgcolor);
        intent.putExtra("fontcolor", fontcolor);
        intent.putExtra("returnicon", returnicon);

        FragmentActivity currentActivity = DialogUtils.getBaseActivity(context);
        // If no BaseActivity is behind the context, the page is not opened.
        if (currentActivity != null) {
            currentActivity.startActivityForResult(intent, REQUEST_OPEN_WEB_PAY);
        }
    }

}
