/*
 * Shows a single promotion's detail page in a WebView, with a fixed toolbar title. It builds the
 * page address from three intent extras ("url", "id", "adid"), which AdListActivity supplies when
 * a list row is tapped.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 促销活动详情
 */
public class AdDetailActivity extends BaseActivity {

    @BindView(R.id.wv_addetail)
    WebView mWv_detail;
    @BindView(R.id.label_toolbar_center)
    TextView mTvt_center;

    private String logTag = "Debug_" + AdDetailActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addetail);
        ButterKnife.bind(this);
        mTvt_center.setText("活动详情");
        mWv_detail.getSettings().setJavaScriptEnabled(true);
        mWv_detail.getSettings().setDisplayZoomControls(false);
        mWv_detail.getSettings().setAppCacheEnabled(true);
        mWv_detail.getSettings().setSupportZoom(true);
        mWv_detail.setWebChromeClient(new WebChromeClient());
        // Installing a plain WebViewClient makes links followed from the page load inside this
        // WebView instead of being handed to another app.
        mWv_detail.setWebViewClient(new WebViewClient());
        String id = getIntent().getStringExtra("id");
        String adid = getIntent().getStringExtra("adid");
        String url = getIntent().getStringExtra("url");
        StringBuffer buffer = new StringBuffer();
        // The query string is appended to the base address as given, for example base "P" with id
        // "7" and adid "3" gives "P?id=7&advertid=3".
        buffer.append(url).append("?").append("id=").append(id).append("&advertid=").append(adid);
        mWv_detail.loadUrl(buffer.toString());
    }
}
