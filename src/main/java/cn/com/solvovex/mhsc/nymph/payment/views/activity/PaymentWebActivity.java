/*
 * Hosts a hospital web page inside a WebView and fills it with data fetched through PaymentApi.
 * The "type" extra picks the page and the loader: "info" gives getdetail.html and
 * queryPaymentDetail, and any other value gives getaction.html and queryJfsqdList. After each page
 * finishes, the page's initPage script runs first, and then the chosen request is sent, using ids
 * parsed from the "para" extra. The response text is passed straight into a page function.
 * Navigation to the same scheme, host and port as BaseApplication.hospitalThirdUrl stays in the
 * WebView; all other links are handed to the system.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.payment.bridge.PaymentApi;
import cn.com.solvovex.mhsc.client.main.core.bridge.JsBridge;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DataStoreUtil;

public class PaymentWebActivity extends BaseActivity  {

        @BindView(R.id.tv_toolbar_left)
        TextView tvToolbarLeft;
        @BindView(R.id.iv_back)
        ImageView ivBack;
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
        @BindView(R.id.wv_home_page)
        WebView wvHomePage;
        /**
         * Read from the "type" extra; onCreate uses it to pick the page, and onPageFinished reads
         * it again to pick the loader.
         */
        private String type;
        private String hospitalId;
        private String objectId;
        private String prId;
        private PaymentApi presenter;
        private String tag = "Debug_" + PaymentWebActivity.class.getSimpleName();

        /**
         * The default is getaction.html; onCreate always reassigns it before loading.
         */
        private String pageUrl = BaseApplication.hospitalThirdUrl +"getaction.html";
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_payment_web);
            ButterKnife.bind(this);
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            labelToolbarCenter.setVisibility(View.VISIBLE);
            String title = getIntent().getStringExtra("title");
            labelToolbarCenter.setText(title);

            String para = getIntent().getStringExtra("para");
            try{
                // para is parsed as a list, and only its first row is used. If para is missing,
                // empty or invalid, the three ids stay null and the requests are sent with nulls.
                DataStore mDataStore = DataStoreUtil.parseJSON(para);
                if(mDataStore != null && mDataStore.size() > 0){
                    DataObject mData = (DataObject)mDataStore.get(0);
                    // objectid and bee_hosp_id use get plus "", so a missing value becomes the
                    // text "null"; prid, read with getString, does not go through that conversion.
                    objectId = mData.get("objectid") + "";
                    prId = mData.getString("prid");
                    hospitalId = mData.get("bee_hosp_id") + "";
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            type = getIntent().getStringExtra("type");
            if("info".equals(type)){
                pageUrl = BaseApplication.hospitalThirdUrl +"getdetail.html";
            }else{
                pageUrl = BaseApplication.hospitalThirdUrl +"getaction.html";
            }
            presenter = new PaymentApi(this);
            // Scripts must be enabled for the native side to call initPage, update and
            // updateContent.
            wvHomePage.getSettings().setJavaScriptEnabled(true);
            wvHomePage.getSettings().setSupportZoom(true);
            wvHomePage.getSettings().setDisplayZoomControls(false);
            wvHomePage.getSettings().setAppCacheEnabled(false);
            wvHomePage.loadUrl(pageUrl);
            // Exposes a JsBridge instance to page scripts under the name "android".
            wvHomePage.addJavascriptInterface(new JsBridge(this), "android");
            wvHomePage.setWebChromeClient(new WebChromeClient());

            wvHomePage.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // evaluateJavascript only exists from KitKat on; older devices run the same
                    // call through a javascript: URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        wvHomePage.evaluateJavascript("initPage('android')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    } else {
                        wvHomePage.loadUrl("javascript:initPage('android')");
                    }
                    // This runs on every finished page load, including in-origin navigations, so
                    // each load sends a new request.
                    if("info".equals(type)){
                        loadDetailData();
                    }else{
                        loadContentData();
                    }

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url1) {
                    if (isPageOrigin(url1)) {
                        view.loadUrl(url1);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url1)));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                }
            });

        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private boolean isPageOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(BaseApplication.hospitalThirdUrl);
        String scheme = target.getScheme();
        return scheme != null && scheme.equalsIgnoreCase(base.getScheme())
                && TextUtils.equals(lowerCase(target.getHost()), lowerCase(base.getHost()))
                && target.getPort() == base.getPort();
    }
    /**
     * Locale.ROOT keeps the comparison independent of the device language; for example, the
     * Turkish locale maps "I" to a dotless i.
     */
    private static String lowerCase(String value) {
        return value == null ? null : value.toLowerCase(java.util.Locale.ROOT);
    }
    /**
     * The response text is inserted unquoted between the parentheses of update(...), so it has to
     * be a valid JavaScript expression, such as a JSON object. Errors and cancels leave the page
     * as it is.
     */
    private void loadDetailData(){
        presenter.queryPaymentDetail(hospitalId, objectId, prId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, final String result) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    wvHomePage.evaluateJavascript("update(" + result+")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    wvHomePage.loadUrl("javascript:update("+result+")");
                }
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {

            }
        });
    }
    /**
     * Works like loadDetailData, but uses queryJfsqdList and the page's updateContent function.
     */
    private void loadContentData(){
        presenter.queryJfsqdList(hospitalId, objectId, prId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, final String result) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    wvHomePage.evaluateJavascript("updateContent(" + result+")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    wvHomePage.loadUrl("javascript:updateContent("+result+")");
                }
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
