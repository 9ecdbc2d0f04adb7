/*
 * Confirms the phone number already on file before it can be changed, using a read-only input
 * filled with the old number and a required verification code. Submission goes through the base
 * class with sjhmbz set to old, and on success it calls onRefresh. In the dongYing flavor the tip
 * text also works as a link. Tapping it fetches verification parameters for the logged-in user and
 * runs the Alipay verify service. On a success status it follows the same back-then-complete path
 * as a submit, without a code.
 */
package cn.com.solvovex.mhsc.models_dongying.keepinformation.fragment;

import android.text.Html;
import android.view.View;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.keepinfo.listener.PageActionListener;
import cn.com.solvovex.mhsc.models.identify.bean.AlipayInfoBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

import java.util.HashMap;
import java.util.Map;

public class PhoneCheckFragment extends KeepInfoBaseFragment {

    @Override
    protected String getTitleText() {
        return "验证" + getLabel();
    }

    protected String getTipText() {
        // initView renders this font tag with Html.fromHtml, which colours the tappable part of
        // the tip.
        if (Flavor.dongYing.match()) {
            return "若该手机号收不到验证码，请先去社保大厅修改手机号或者" + "<font color=\"#FD4A2E\">通过人脸认证修改</font>";
        }
        return "若该手机号收不到验证码，请先去社保大厅修改手机号。";
    }

    @Override
    protected String getFieldKey() {
        return "sjhm";
    }

    @Override
    protected String getLabel() {
        return "原手机号";
    }

    @Override
    protected void complete(PageActionListener listener) {
        listener.onRefresh();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // These four views are made visible only by the subclasses that check a code; the base
        // class never changes their visibility.
        tvTips.setVisibility(View.VISIBLE);
        btnSend.setVisibility(View.VISIBLE);
        etVerifyCode.setVisibility(View.VISIBLE);
        textYzm.setVisibility(View.VISIBLE);

        tvTips.setText(Html.fromHtml(getTipText()));
        if (Flavor.dongYing.match()) {
            tvTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request identifies the user by the values UserLoginStore returns from
                    // getIdcard and getName, not by the phone shown on screen.
                    String appId = hostActivity.getString(R.string.ALIPAY_APPID);
                    String userId = UserLoginStore.getInstance().getIdcard();
                    String username = UserLoginStore.getInstance().getName();
                    CommonApi.fetchAlipayInfo(hostActivity, appId, userId, username, true, new SimpleDealListener() {
                                @Override
                                public void onError(String errorMsg) {
                                    hostActivity.dialogAlert(errorMsg);
                                }

                                @Override
                                public void onSuccess(String result) {
                                    AlipayInfoBean infoBean = JsonBean.fromJson(result, AlipayInfoBean.class);

                                    // biz_no from the response is passed to the SDK as certifyId,
                                    // together with the url.
                                    String certifyId = infoBean.getBiz_no();
                                    String url = infoBean.getUrl();
                                    JSONObject params = new JSONObject();
                                    params.put("url", url);
                                    params.put("certifyId", certifyId);

                                    ServiceFactory.build().startService(activity, params, new ICallback() {
                                        @Override
                                        public void onResponse(Map<String, String> response) {
                                            String resultStatus = response.get("resultStatus");
                                            // Only the status string 9000 counts as success. Any
                                            // other value, including a missing one, shows a
                                            // failure toast and leaves the page open.
                                            if ("9000".equals(resultStatus)) {
                                                if (listener != null) {
                                                    listener.back();
                                                    complete(listener);
                                                }
                                            } else {
                                                ToastUtils2.showShortToast("认证失败");
                                            }
                                        }
                                    });
                                }
                            }
                    );
                }
            });
        }
    }

    @Override
    protected void putExtraParams(HashMap<String, String> params) {
        // Sent alongside sjhm. PhoneModifyFragment sends the same sjhm key without this entry.
        params.put("sjhmbz", "old");
    }

    @Override
    protected boolean isInputEnabled() {
        // The number shown comes from the oldValue argument and cannot be edited. The code goes to
        // the phone argument through the base getPhone.
        return false;
    }

    @Override
    boolean needsVerification() {
        return true;
    }

    @Override
    boolean verifyInput() {
        // Stores the trimmed code before the empty check, so onConfirmClick sends it as yzm.
        verifyCode = etVerifyCode.getText().toString().trim();

        if (!needsVerification()) return false;

        if (verifyCode.equals("")) {
            ToastUtils2.showShortToastInContext(activity,"请输入验证码");
            return false;
        }

        return true;
    }
}
