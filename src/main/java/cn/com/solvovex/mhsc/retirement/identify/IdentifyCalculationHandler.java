/*
 * Puts identity verification in front of the retirement pension calculator. shouldIntercept
 * returns true, and onIntercepted requests identify parameters with type 101. On success, it opens
 * AlisdkIdentifyActivity with the logged-in user's name, ID card number and the raw response. As
 * that activity's IdentifyResultCallback, onSuccess2 adds the Jinan calculation data to the
 * inherited intent when that flavor matches, then launches the activity chosen by getTargetClass.
 * onFailed only shows a toast.
 */
package cn.com.solvovex.mhsc.retirement.identify;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.identify.activity.AlisdkIdentifyActivity;
import cn.com.solvovex.mhsc.models.retirementcalculation.activity.RetirementCalculateActivity;
import cn.com.solvovex.mhsc.models.retirementcalculation.activity.RetirementCalculateJnActivity;
import cn.com.solvovex.mhsc.models.retirementcalculation.bean.JnPensionCalculation;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

/**
 * 额外处理前的身份认证类
 */
public class IdentifyCalculationHandler
        extends ActivityLauncher
        implements AlisdkIdentifyActivity.IdentifyResultCallback {

    public IdentifyCalculationHandler(Context context) {
        super(context);
    }

    @Override
    protected boolean shouldIntercept() {
        return true;
    }

    @Override
    protected void onIntercepted() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "101");
        // This cast, and the one in onError, assume the constructor's context is a BaseActivity;
        // any other Context throws ClassCastException.
        BaseActivity activity = (BaseActivity) context;
        CommonApi.requestIdentifyParams(activity, params, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String response) {
                Intent intent = new Intent(context, AlisdkIdentifyActivity.class);
                intent.putExtra("name", UserLoginStore.getInstance().getName());
                intent.putExtra("idcard", UserLoginStore.getInstance().getIdcard());

                // into_flag marks this entrance as RetirementCalculateEntrance; response_msg
                // passes the parameter response on unparsed.
                intent.putExtra("into_flag", "RetirementCalculateEntrance");
                intent.putExtra("response_msg", response);
                context.startActivity(intent);
            }

            @Override
            public void onError(String message) {
                BaseActivity activity = (BaseActivity) context;
                activity.dialogAlert(message);
            }
        });
    }

    @Override
    protected Class getTargetClass() {
        // Jinan builds open RetirementCalculateJnActivity; every other flavor opens
        // RetirementCalculateActivity.
        if (Flavor.jiNan.match()) {
            return RetirementCalculateJnActivity.class;
        }
        return RetirementCalculateActivity.class;
    }

    @Override
    public void onSuccess2(Context context, String params) {
        // Only the Jinan flavor uses the verification result: params is parsed as
        // JnPensionCalculation and attached to intent before launch. Other flavors launch without
        // adding extras here.
        if (Flavor.jiNan.match()) {
            JnPensionCalculation jnPensionCalculation = JsonBean.fromJson(params,
                    JnPensionCalculation.class);
            intent.putExtra("jnPensionCalculation", jnPensionCalculation);
        }
        launchActivity();
    }

    @Override
    public void onFailed() {
        ToastUtils2.showShortToast("身份认证失败，请重试！");
    }
}
