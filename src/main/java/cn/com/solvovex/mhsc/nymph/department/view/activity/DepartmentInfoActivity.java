/*
 * Shows one department's details in a WebView page and fills the page with data fetched for that
 * department. onCreate reads departId and hospitalId from the intent, creates the presenter,
 * styles the toolbar, then loads the page. The department is queried only once the page has
 * finished loading, and the answer is passed to the page's script.
 */
package cn.com.solvovex.mhsc.nymph.department.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.client.main.core.bridge.JsBridge;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.presenter.department.DepartmentPresenter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.webview.WebViewHelper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.tencent.smtt.sdk.WebView;

public class DepartmentInfoActivity extends BaseActivity {
    private String TAG = "Debug_" + DepartmentInfoActivity.class.getSimpleName();
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.wv_department_info)
    WebView wvDepartmentInfo;

    private String departId;
    private String hospitalId;
    private DepartmentPresenter presenter;

    private WebViewHelper webViewHelper;

    /**
     * Fetching waits for onLoadFinished so the script call runs against a loaded page.
     */
    private void initWebView() {
        String url = BaseApplication.hospitalThirdUrl + "keshi.html";
        webViewHelper = WebViewHelper.create(this);
        webViewHelper.setup(wvDepartmentInfo, new JsBridge(this), url);
        webViewHelper.setOnWebLoadFinshListener(new WebViewHelper.WebLoadFinishListener() {
            @Override
            public void onLoadFinished() {
                loadDepartmentInfo();
            }
        });
    }

    /**
     * Relies on presenter, hospitalId and departId, all set in onCreate before initWebView.
     */
    private void loadDepartmentInfo() {
        presenter.queryDeptById(hospitalId, departId,   new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                // The raw result text becomes the argument unquoted, so a result of {"name":"x"}
                // runs javascript:updateContent({"name":"x"}); the result must already be valid
                // script.
                String script = "javascript:updateContent(" + result + ")";
                webViewHelper.runScript(script);
            }

            @Override
            public void onError(Response errorResponse) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @BindView(R.id.iv_back)
    ImageView backButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_info);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        departId = intent.getStringExtra("departId");
        hospitalId = intent.getStringExtra("hospitalId");
        // Created before initWebView, since the load-finished callback calls it.
        presenter = new DepartmentPresenter(this);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        labelToolbarCenter.setText("科室详情");
        // Alpha 0 makes the toolbar background transparent; mutate() keeps that change from
        // reaching other views that share the same drawable.
        toolbar.getBackground().mutate().setAlpha(0);
        initWebView();
    }
}
