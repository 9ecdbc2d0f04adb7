/*
 * Runs the Alipay branch of the identity check in two phases. Pressing next calls startVerify,
 * which requests an Alipay identify order for the logged-in person, stores its biz_no and url, and
 * starts AlipayAuth on that url with this fragment as callback. When the hosting activity gets a
 * new intent it calls onStepDone, which queries the result by the stored biz_no and shows success
 * or failure. A request error or a missing Alipay client restores the start button so the user can
 * try again.
 */
package cn.com.solvovex.mhsc.model_jinan.ecardidentify.fragment;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.identify.view.IdentifyStepView;
import cn.com.solvovex.mhsc.model_jinan.ecardidentify.bean.AlipayInfoBean;
import cn.com.solvovex.mhsc.utils.AlipayAuth;

public class AlipayIdentifyFragment extends IdentifyBaseFragment implements AlipayAuth.AlipayAuthCallback, IdentifyStepView {
    private String bizNo;
    private String authUrl;
    /**
     * Lets the anonymous listener pass this fragment as the AlipayAuth callback; reassigned each
     * time startVerify runs.
     */
    AlipayIdentifyFragment alipayFragment;

    @Override
    public void onAuthFailed() {
        showAuthFailed();
    }

    @Override
    protected void startVerify() {
        alipayFragment=this;
        String appId = activity.getString(R.string.ALIPAY_APPID);
        CommonApi.requestAlipayIdentify(activity, appId, personId, personName, true, new SimpleDealListener(){
            @Override
            public void onError(String msg) {
                activity.dialogAlert(msg);
                // Re-enables the button that onNextClick disabled, so another attempt is possible.
                btnNext.setEnabled(true);
                btnNext.setText("开始认证");
            }

            @Override
            public void onSuccess(String data) {
                AlipayInfoBean alipayInfoBean= AlipayInfoBean.fromJson(data,AlipayInfoBean.class);
                // onStepDone sends this value, so its query is only meaningful after this success
                // path has stored it.
                bizNo=alipayInfoBean.getBiz_no();
                authUrl=alipayInfoBean.getUrl();

                AlipayAuth alipayAuth=AlipayAuth.with(activity);
                alipayAuth.setCallback(alipayFragment);
                alipayAuth.startPay(authUrl);
            }
        });
    }

    @Override
    public void onStepDone() {
        btnNext.setText("请稍等");
        txtDesc.setText("正在等待认证结果");
        showIcon();
        // Any error shows the failure screen with a retry button; success goes to showSuccess,
        // which tells the activity to close with RESULT_OK.
        CommonApi.queryAlipayIdentifyResult(activity, bizNo, false, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                showAuthFailed();
            }

            @Override
            public void onSuccess(String data) {
                showSuccess();
            }
        });

    }

    @Override
    protected void showIcon(){
        imageView.setImageResource(R.mipmap.icon_identify_ali);
    }

    @Override
    protected String getTitle() {
        return "支付宝认证";
    }

    @Override
    public void onAlipayNotInstalled() {
        txtDesc.setText("请等待支付宝客户端安装完毕后重新进入进行认证");
        btnNext.setEnabled(true);
        btnNext.setText("开始认证");
    }

}
