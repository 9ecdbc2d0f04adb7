/*
 * Shows the registration success screen with the city name of the current build flavor, and hides
 * some sections depending on the flavor. Pressing back or the cancel view returns the incoming
 * piid and tpid to the caller with RESULT_OK. The learn-more action requests the "e_url" address
 * and opens it in WebActivity.
 */
package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.login_reg.login.bean.FunctionUrl;
import cn.com.solvovex.mhsc.models.web.WebActivity;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class RegSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_city) TextView cityTv;
    @BindView(R.id.tv_year) TextView yearTv;
    @BindView(R.id.ll_zhichi) LinearLayout zhichiLl;
    @BindView(R.id.tv_zhuce) TextView zhuceTv;
    @BindView(R.id.ll_liaojie) LinearLayout liaojieLl;
    @BindView(R.id.ll_net) LinearLayout netLl;
    @BindView(R.id.tv_info) TextView tvInfo;

    /**
     * Copied from the launching intent and handed back unchanged in the result. Either is null if
     * the intent lacked that extra.
     */
    private String piid, tpid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_success);
        ButterKnife.bind(this);
        piid = getIntent().getStringExtra("piid");
        tpid = getIntent().getStringExtra("tpid");
        cityTv.setText(Flavor.current().getCityName());
        // The flavor checks are independent, so several can apply. INVISIBLE hides the views but
        // keeps their layout space.
        if (Flavor.zaoZhuang.match()) {
            netLl.setVisibility(View.INVISIBLE);
            zhichiLl.setVisibility(View.INVISIBLE);
            zhuceTv.setVisibility(View.INVISIBLE);
            liaojieLl.setVisibility(View.INVISIBLE);
        }
        if (Flavor.zaoZhuangMedical.match()) {
            tvInfo.setText("市医保局网上办事大厅");
        }
        if (Flavor.jining.match()) {
            liaojieLl.setVisibility(View.INVISIBLE);
        }
        if (Flavor.shengli.match()) {
            zhichiLl.setVisibility(View.INVISIBLE);
            zhuceTv.setVisibility(View.INVISIBLE);
            liaojieLl.setVisibility(View.INVISIBLE);
            netLl.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Also bound to the iv_cancel click, so the cancel view and the back key both return the same
     * result.
     */
    @OnClick(R.id.iv_cancel)
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("piid", piid);
        intent.putExtra("tpid", tpid);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.tv_learn_more)
    public void onLearnMoreClick() {
        CommonApi.requestFunctionUrl(this, true, "e_url", new SimpleDealListener() {
            @Override
            public void onSuccess(String response) {
                FunctionUrl functionUrl = JsonBean.fromJson(response, FunctionUrl.class);
                String url = functionUrl.getUrl();
                // A null or empty URL does nothing, with no message to the user.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(RegSuccessActivity.this, WebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "关于e-人社");
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String message) {
                // Only the error path shows a message.
                ToastUtils2.showShortToastInContext(RegSuccessActivity.this, message);
            }
        });
    }
}
