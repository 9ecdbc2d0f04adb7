/*
 * Shows a web page whose address is built from a base URL and values passed in the launching
 * intent, plus a stored location and a city id, and lets the user share that address. onCreate
 * inflates the layout, binds the views and then runs initView. initView reads the extras and
 * preferences, prepares the share helper, configures the WebView and loads the composed address.
 * That address is kept in a field so the share button can reuse it as the shared link. The
 * activity itself receives the share result callbacks.
 */
package cn.com.solvovex.mhsc.models_binzhou.insurance_prove.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ShareHelper;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 保险证明
 */
public class InsuranceProveActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {

    private String logTag = "Debug_" + InsuranceProveActivity.class.getSimpleName();

    @BindView(R.id.wv_insurance)
    WebView wvInsurance;

    @BindView(R.id.tv_share)
    TextView tvShare;

    private ShareHelper shareHelper;

    private String cityId;
    private String latitude;
    private String longitude;

    private String shareTitle;
    private String shareContent;

    private String proveUrl;

    /**
     * Must run after ButterKnife.bind, since it uses tvShare and wvInsurance; it also fills every
     * field that onClick later reads.
     */
    private void initView() {
        Intent intent = this.getIntent();
        shareTitle = intent.getStringExtra("title");
        shareContent = intent.getStringExtra("content");
        String cardNo = intent.getStringExtra("sfzhm");
        String userId = intent.getStringExtra("id");
        final String url = intent.getStringExtra("url");

        // Latitude and longitude fall back to empty strings when no location is stored, so those
        // query parameters are then present but empty.
        SharedPreferences sp = getSharedPreferences(BaseApplication.locationSpKey, MODE_PRIVATE);
        latitude = sp.getString(BaseApplication.locationLaKey, "");
        longitude = sp.getString(BaseApplication.locationLoKey, "");
        cityId = UserStatusPrefs.getInstance(this).getCityId2();

        shareHelper = new ShareHelper(this);//分享初始化
        shareHelper.setActionListener(this);
        shareHelper.clearAuth(ShareHelper.QQ_NAME);
        shareHelper.clearAuth(ShareHelper.WECHAT_NAME);

        tvShare.setOnClickListener(this);

        wvInsurance.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //设置支持javascript脚本里设置
        WebSettings webSettings = wvInsurance.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Values are joined as they are, and a missing extra becomes the text "null"; e.g. url "u"
        // with sfzhm "1" gives "u?sfzhm=1&userid=..." followed by the remaining parameters.
        proveUrl = url + "?sfzhm=" + cardNo + "&userid=" + userId + "&cityid=" + cityId + "&latitude=" + latitude + "&longitude=" + longitude;//保险证明地址
        wvInsurance.loadUrl(proveUrl);
    }


    @Override
    public void onClick(View v) {
        // Shares the address loaded in initView as the link, with an empty string as the third
        // argument.
        shareHelper.showShareWithListener(shareTitle,shareContent,"",proveUrl,this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding and initView, because both look up views in it.
        setContentView(R.layout.activity_insurance_prove);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        //分享成功的回调
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        //失败的回调
    }

    @Override
    public void onCancel(Platform platform, int i) {
        //取消的回调
    }
}
