/*
 * Shows a titled WebView whose page address is fetched from the server by a function id. onCreate
 * binds the views, then initView reads the "title" and "fnid" extras and sets up the WebView and
 * its download handling. Last, it calls loadFunctionUrl, which asks FuncUrlQuery for the address
 * of fnId. On success the JSON data becomes a WebFunctionBean whose url is loaded; on error the
 * response's error text is toasted, and cancel does nothing.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.webfunction.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zaozhuang.query.FuncUrlQuery;
import cn.com.solvovex.mhsc.models_zaozhuang.webfunction.bean.WebFunctionBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class WebFunctionActivity extends BaseActivity {

    @BindView(R.id.wv_bank_dot)
    WebView wvBankDot;

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    /**
     * Set from the "fnid" extra in initView and read by loadFunctionUrl, so it must be assigned
     * before the query is sent.
     */
    private String fnId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_dot);
        // Binding must come before initView, which uses titleTv and wvBankDot; those fields stay
        // null until bind runs.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        String title = getIntent().getStringExtra("title");
        fnId = getIntent().getStringExtra("fnid");
        titleTv.setText(title);

        WebSettings webSettings = wvBankDot.getSettings();
        webSettings.setJavaScriptEnabled(true); // js可用
        // 设置时候支持缩放
        webSettings.setSupportZoom(true);
        /**
         *    将图片调整到适合webView的大小
         */
        webSettings.setUseWideViewPort(true); // 关键点
        // With a wide viewport the page lays out at its own width, and overview mode then zooms
        // out so that width fits the screen.
        webSettings.setLoadWithOverviewMode(true); // 关键点

        wvBankDot.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an outside browser.
        wvBankDot.setWebViewClient(new WebViewClient());

        // The WebView saves nothing itself; each download URL is passed to whatever installed app
        // can view it.
        wvBankDot.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri u = Uri.parse(url);
                i.setData(u);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // No installed app can view this download, so it is not opened.
                }
            }
        });

        loadFunctionUrl();

    }

    private void loadFunctionUrl() {

        FuncUrlQuery funcUrlQuery = FuncUrlQuery.create(this);
        funcUrlQuery.queryFuncUrl(fnId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {

                WebFunctionBean functionBean = JsonBean.fromJson(data,WebFunctionBean.class);

                wvBankDot.loadUrl(functionBean.getUrl());
            }

            @Override
            public void onError(Response response) {

                ToastUtils2.forActivity(WebFunctionActivity.this)
                        .showShort(response.getErrorText());
            }

            @Override
            public void onCancel() {

            }
        });

    }
}
