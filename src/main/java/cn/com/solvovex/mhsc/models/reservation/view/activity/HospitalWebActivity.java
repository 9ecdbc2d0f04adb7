/*
 * Shows a web page in a custom web view, taking its address from the "url" intent extra or, when
 * that is missing or empty, from an address fetched through PayUrlHelper. Page script can close
 * the screen through an object named "javaObj". Results returned by other activities are passed on
 * to page script through runJsCallback. The back key goes to the web view's own back handling
 * instead of closing the screen at once, and a toolbar reload fetches the address again.
 */
package cn.com.solvovex.mhsc.models.reservation.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.bacchus.view.BacchusWebView;
import cn.com.solvovex.mhsc.models.web.toolbar.ToolbarHelper;
import cn.com.solvovex.mhsc.payment.PayUrlHelper;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class HospitalWebActivity extends BaseActivity implements ToolbarHelper.ToolbarClickListener {



    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.llayout_city)
    LinearLayout llayoutCity;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_toolbar_news)
    ImageView ivToolbarNews;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.wv_bank_dot)
    BacchusWebView wvBankDot;
    private  ToolbarHelper toolbarHelper;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_web);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 页面基础初始化
     */
    private void initView() {
        rlToobar.setVisibility(View.GONE);
        //初始化头自定义相关的
        toolbarHelper = new ToolbarHelper();
        toolbarHelper.setOnClickListener(this);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();//返回键
            }
        });
        //加载页面
        String url = getIntent().getStringExtra("url");
        // An intent URL wins; otherwise loadPage starts an asynchronous lookup and the page loads
        // only when it succeeds.
        if (!StringUtils2.isEmptyOrNull(url)) {
            wvBankDot.loadUrl(url);
        } else {
            loadPage();
        }
        wvBankDot.addJavascriptInterface(new JavascriptBridge(this), "javaObj");
    }

    private void loadPage() {
        // Only the first returned address is loaded; on failure the message is shown in an alert
        // and the web view is left as it was.
        PayUrlHelper.requestPayUrl(this, new PayUrlHelper.PayUrlCallback() {
            @Override
            public void onSuccess3(String jsonUrl, String bankUrl) {
                wvBankDot.loadUrl(jsonUrl);
            }

            @Override
            public void onError2(String message) {
                dialogAlert(message);
            }
        });
    }

    /**
     * The page's AppUtil.doCallbackAction runs only when result is non-null and non-empty, and
     * result itself is not passed on. For example, callback "done" and para "it's" run
     * AppUtil.doCallbackAction('done','it\'s').
     */
    public void runJsCallback(String result, String callback, String para) {
        if (null == result || result.isEmpty()) {
            return;
        }
        wvBankDot.getWebViewConfigUtils().runJavascript("AppUtil.doCallbackAction('"+escapeJs(callback)+"','"+escapeJs(para)+"')");
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    public class JavascriptBridge{
        public JavascriptBridge(Context task) {
        }

        @JavascriptInterface
        public void goBack() {
            HospitalWebActivity.this.finish();
        }
    }

    public int getContentHeight() {
        return wvBankDot.getContentHeight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1001 forwards the result, callback and para extras as given. Request 99 needs
        // RESULT_OK and sends the fixed result "resultOK" with an empty parameter. Any other
        // request code is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (data != null) {
                    String result = data.getStringExtra("result");
                    String callback = data.getStringExtra("callback");
                    String para = data.getStringExtra("para");
                    runJsCallback(result, callback, para);
                }
                break;
            case 99:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String callback = data.getStringExtra("callback");
                        runJsCallback("resultOK", callback, "");
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void reload() {
        loadPage();
    }

    @Override
    public void onPageReady() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void navigateBack() {
        wvBankDot.notifyBackPressed();
    }

    @Override
    public boolean handleMessage(int action) {
        return false;
    }
}
