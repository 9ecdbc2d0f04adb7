/*
 * Shows a certification template fetched from the server in a WebView, then hands off to
 * InputIdcardNameActivity. onCreate binds views, then loadTemplate requests the template through
 * CommonApi. On success the JSON is parsed into CertificationInfoBean and its HTML is loaded into
 * webView. An error, or empty content, shows a dialog instead. The start button opens the next
 * screen and finishes this one.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_yingkou.certification.CertificationInfoBean;
import cn.com.solvovex.mhsc.models_yingkou.common.activity.InputIdcardNameActivity;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class CertificationStartActivity extends BaseActivity {
    @BindView(R.id.web_view)WebView webView;
    @BindView(R.id.label_toolbar_center)    TextView tvTtile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_start);
        // Binding must come before initViews and loadTemplate, because both use the bound fields,
        // which stay null until then.
        ButterKnife.bind(this);
        initViews();
        loadTemplate();
    }

    private void initViews(){
        // Leaves the toolbar title blank.
        tvTtile.setText("");
    }

    private void loadTemplate() {
        CommonApi.requestCertificationTemplate(this, "", true, new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
            }

            @Override
            public void onSuccess(String json) {
                Logger2.verbose("", json);
                CertificationInfoBean certificationInfoBean = JsonBean.fromJson(json, CertificationInfoBean.class);
                String mbnr = certificationInfoBean.getMbnr();
                // A null or empty string gets an alert rather than a blank page.
                if (!StringUtils2.isEmptyOrNull(mbnr)) {
                    // With a null base URL the string is rendered as UTF-8 HTML directly, not
                    // fetched from any address.
                    webView.loadDataWithBaseURL(null, mbnr, "text/html", "utf-8", null);
                } else {
                    dialogAlert("获取模板内容为空");
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(){
        finish();
    }

    @OnClick(R.id.btn_start)
    public void onStartClick(){
        InputIdcardNameActivity.start(this,1);
        // Finishing here drops this screen from the back stack, so leaving the next screen does
        // not return to the template.
        finish();
    }
}
