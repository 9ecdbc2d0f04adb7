/*
 * Shows one news article. The article does not come through the intent: start passes no data, and
 * the content arrives as a sticky JnNews.News event on the default EventBus. onCreate binds the
 * views before it registers, because a sticky event that is already posted is delivered during
 * register and getItem writes to those views. The HTML body is shown in a WebView with JavaScript
 * on, and download links are handed to other apps. The subscription ends in onDestroy.
 */
package cn.com.solvovex.mhsc.model_jinan.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model_jinan.entity.JnNews;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JnNewsActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.webview)
    WebView webview;


    public static void start(Context context) {
        Intent intent = new Intent(context, JnNewsActivity.class);
        context.startActivity(intent);
    }


    /**
     * Runs on the main thread; because the event is sticky, the latest News posted before this
     * screen opened is delivered as soon as the activity registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getItem(JnNews.News news) {
        // Title, date and source are parsed as HTML so that markup in them is rendered, not shown
        // as raw text.
        labelToolbarCenter.setText(Html.fromHtml(news.getVc_title()));
        tvTitle.setText(Html.fromHtml(news.getVc_title()));
        tvTime.setText(Html.fromHtml(news.getC_createdate()));
        tvSource.setText(Html.fromHtml(news.getVc_source()));
        // Every "<img" becomes "<img width="100%"", so <img src="a"> turns into <img width="100%"
        // src="a"> and each image fits the width of the WebView.
        String content = news.getVc_content().replaceAll("<img", "<img width=\"100%\"");
        // With a null base URL, any relative links in the content have nothing to resolve against.
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jn_news);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        webview.getSettings().setJavaScriptEnabled(true);

        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // A download is turned into a browsable VIEW intent for the URL, so another app
                // handles the file.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app can view this download, so it is not opened.
                }
            }
        });


    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops any further News event from reaching views
        // that are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
