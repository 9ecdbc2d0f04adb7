/*
 * Receives calls from JavaScript in a web page and turns each one into a native action. A function
 * tap goes to FunctionDispatcher, a payment tap is parsed from JSON and passed to
 * PaymentDispatcher, and a hospital tap opens the detail screen through HospitalNavigator. Each
 * handler builds a fresh model and a fresh helper bound to the activity given at construction.
 */
package cn.com.solvovex.mhsc.client.main.core.bridge;

import android.webkit.JavascriptInterface;

import cn.com.solvovex.mhsc.functiondispatch.FunctionDispatcher;
import cn.com.solvovex.mhsc.hospital.HospitalNavigator;
import cn.com.solvovex.mhsc.payment.bridge.PaymentDispatcher;
import cn.com.solvovex.mhsc.nymph.function.models.FunctionModel;
import cn.com.solvovex.mhsc.nymph.hospital.models.HospitalModel;
import cn.com.solvovex.mhsc.nymph.payment.models.PayClickModel;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DataStoreUtil;

/**
 * js 桥,与前段h5交互
 */

public class JsBridge extends cn.com.solvovex.mhsc.jsbridge2.JsBridge {
    private String tag = "Debug_" + JsBridge.class.getSimpleName();
    private BaseActivity activity;

    /**
     * Every handler runs against this one activity, which is handed to each helper it creates.
     */
    public JsBridge(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @JavascriptInterface
    public void clickfunction(String functionId, String functionName) {
        FunctionDispatcher functionDispatcher = FunctionDispatcher.create(activity);
        FunctionModel functionModel = new FunctionModel();
        functionModel.setFunctionId(functionId);
        functionModel.setFunctionName(functionName);
        functionDispatcher.dispatchFunction(functionModel);
    }

    @Override
    @JavascriptInterface
    public void payAction(String data) {
        // The input must be a JSON object with "actid" and "para". Any exception while parsing or
        // dispatching is caught and printed, so the page gets no signal that the payment tap
        // failed.
        PayClickModel payClickModel = new PayClickModel();
        try {
            DataObject jsonObject = DataObject.parseJSON(data);
            String actid = jsonObject.getString("actid");
            // Appending "" turns the "para" value into text so it can be parsed as a DataStore,
            // and the params then travel on as JSON again.
            DataStore para = DataStoreUtil.parseJSON(jsonObject.get("para") + "");

            payClickModel.setActionId(actid);
            payClickModel.setParams(para.toJSON());

            PaymentDispatcher.create(activity).handlePayClick(payClickModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void showHospital(String id, String type) {
        HospitalModel hospitalModel = new HospitalModel();
        hospitalModel.setHospitalId(id);
        // The second argument from the page is stored as the hospital name.
        hospitalModel.setHospitalName(type);

        HospitalNavigator.create(activity).openHospitalDetail(hospitalModel);
    }


}
