/*
 * Reads the JSON result from the SDK login page and either passes the login result on or ends the
 * flow.
 */
package cn.com.solvovex.mhsc.utils.ecard_face_validate;

import cn.com.solvovex.mhsc.utils.ToastUtils2;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ImpowerLoginResultListener implements ESSCCallBack {
    final ImpowerLoginListener listener;

    ImpowerLoginResultListener(ImpowerLoginListener impowerLoginListener) {
        this.listener = impowerLoginListener;
    }

    @Override
    public void onESSCResult(String result) {
        //result 为 json 字符串
        try {
            JSONObject resultJson=new JSONObject(result);
            // getString throws JSONException when the key is missing, so a result without
            // actionType goes to the catch block rather than the failure branch.
            String actionType=resultJson.getString("actionType");

            // Only 022 means success.
            if (actionType!=null&&actionType.equals("022")){
                String data=resultJson.getString("result");
                listener.callback.onLoginSuccess(actionType,data);

            }else{
                // Any other actionType shows a toast, finishes the activity and closes the SDK.
                ToastUtils2.showShortToast("登录失败!");
                listener.activity.finish();
                EsscSDK.getInstance().closeSDK();
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed: no toast, no callback, and the SDK stays open.
            e.printStackTrace();
        }
    }
    }
