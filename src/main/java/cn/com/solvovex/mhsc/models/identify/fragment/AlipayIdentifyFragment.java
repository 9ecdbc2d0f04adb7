/*
 * Runs verification through Alipay as two server round trips around an external authorization
 * step. startVerify asks the server, through CommonApi.requestAlipayCertify, for a biz_no and url,
 * then hands the url to the shared AlipayAuth instance with this fragment as its callback.
 * AlipayAuth reports back through onResult, onAuthFailed or onClientNotInstalled. onResult queries
 * the result with the saved bizNo, so bizNo must already be set by the success branch of
 * startVerify when it runs.
 */
package cn.com.solvovex.mhsc.models.identify.fragment;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.identify.bean.AlipayInfoBean;
import cn.com.solvovex.mhsc.models.identify.callback.ResultCallback;
import cn.com.solvovex.mhsc.utils.AlipayAuth;

/**
 * 支付宝实名认证
 */
public class AlipayIdentifyFragment extends IdentifyBaseFragment implements AlipayAuth.AlipayAuthCallback, ResultCallback {

    private String bizNo;
    private String url;
    /**
     * Holds this fragment so the anonymous listener in startVerify can register it with
     * AlipayAuth.
     */
    AlipayIdentifyFragment self;

    @Override
    protected void startVerify() {
        self = this;
        String appid = activity.getString(R.string.ALIPAY_APPID);
        CommonApi.requestAlipayCertify(activity, appid, idCard, userName, true, new SimpleDealListener() {
            @Override
            public void onError(String s) {
                // On request failure the button is re-enabled and reset, undoing the disabled
                // '请稍等...' state set by onNextClick so the user can retry.
                activity.dialogAlert(s);
                btnNext.setEnabled(true);
                btnNext.setText("开始认证");
            }

            @Override
            public void onSuccess(String data) {
                AlipayInfoBean bean = JsonBean.fromJson(data, AlipayInfoBean.class);
                bizNo = bean.getBiz_no();
                url = bean.getUrl();
                AlipayAuth auth = AlipayAuth.getInstance(activity);
                auth.setCallback(self);
                auth.startAuth(url);
            }
        });
    }

    @Override
    public void onAuthFailed() {
        showDefaultFailure();
    }

    @Override
    public void onResult() {
        btnNext.setText("请稍等");
        txtDesc.setText("正在等待认证结果");
        showIcon();
        CommonApi.queryAlipayCertifyResult(activity, bizNo, false, new SimpleDealListener() {
            @Override
            public void onError(String s) {
                showDefaultFailure();
            }

            @Override
            public void onSuccess(String data) {
                showSuccess();
            }
        });
    }

    @Override
    protected void showIcon() {
        imageView.setImageResource(R.mipmap.icon_identify_ali);
    }

    @Override
    public void onClientNotInstalled() {
        // Unlike a failure, a missing client does not show the failure screen. It only re-enables
        // the button, with a wait-and-retry message.
        txtDesc.setText("请等待支付宝客户端安装完毕后重新进入进行认证");
        btnNext.setEnabled(true);
        btnNext.setText("开始认证");
    }
}
