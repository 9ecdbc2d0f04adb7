/*
 * Opens a third-party page in a BacchusWebView under a toolbar styled from the launching Intent's
 * "title", "bgcolor", "fontcolor" and "returnicon" extras. Each of the four ways out sets
 * RESULT_OK with the "callback" extra before closing: the back key, the back icon, a toolbar tap
 * and closeWithResult. This hands the callback name back to the starter.
 */
package cn.com.solvovex.mhsc.bacchus.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * <p>描述：app内打开第三方网页的activity
 */

public class WebPayActivity extends BaseActivity {
    private String url;
    private String title;
    private String callback;
    private String bgColor;
    private String fontColor;
    private String returnIcon;

    @BindView(R.id.layout_title_bar)
    FrameLayout toolbar;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.web_view)
    BacchusWebView webView;
    @BindView(R.id.load_fail)
    LinearLayout failLayout;
    @BindView(R.id.pb_loading)
    ProgressBar loadingPb;
    private void initView() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        callback = intent.getStringExtra("callback");
        bgColor = intent.getStringExtra("bgcolor");
        fontColor = intent.getStringExtra("fontcolor");
        returnIcon = intent.getStringExtra("returnicon");
        //init toolbar
        titleTv.setText(title);
        // bgcolor and fontcolor must be strings that Color.parseColor accepts, such as "#RRGGBB"
        // or a color name; a missing or malformed value throws, and onCreate then fails.
        toolbar.setBackgroundColor(Color.parseColor(bgColor));
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult();
                finish();
            }
        });
        titleTv.setTextColor(Color.parseColor(fontColor));

        // Only "1" picks the white back arrow; any other value, including a missing extra, picks
        // the gray one.
        if ("1".equals(returnIcon)) {
            backIv.setImageResource(R.mipmap.icon_back_white);
        } else{
            backIv.setImageResource(R.mipmap.icon_back_gray);
        }
        // The progress bar is attached to the WebView's helper as its loading view.
        webView.getWebViewConfigUtils().attachLoadingView(loadingPb);
        // Replaces the download listener that BacchusWebView installed with one that starts the
        // viewer from this activity.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // No installed app can view this download, so it is not opened.
                }
            }
        });
        webView.loadUrl(url);
    }

    private void setResult() {
        Intent result = new Intent();
        result.putExtra("callback", callback);
        setResult(Activity.RESULT_OK, result);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bacchus_web_pay);
        ButterKnife.bind(this);
        // initView reads the bound views, so it must run after ButterKnife.bind.
        initView();
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        setResult();
        finish();
    }
    /**
     * Closes the page with the same RESULT_OK callback result as the back icon, for code outside
     * this activity.
     */
    public void closeWithResult() {
        setResult();
        finish();
    }
   @Override
    public void onBackPressed() {
       setResult();
       super.onBackPressed();
    }

}
