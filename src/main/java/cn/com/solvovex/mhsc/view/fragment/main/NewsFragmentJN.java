/*
 * Shows a news web page in an embedded WebView, with a toolbar title and a loading bar, and lets
 * the hosting activity route back presses into the page history. createView inflates and binds the
 * layout, initData configures the WebView and loads the page, and onCreateView requires the
 * activity to implement BackHandledInterface. onStart then registers this fragment with that
 * activity, which can call handleBack to step back through pages.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.zhy.autolayout.utils.AutoUtils;

public class NewsFragmentJN extends BaseFragment {

    private BackHandledInterface host;
    @BindView(R.id.wv)
    WebView webview;
    @BindView(R.id.label_toolbar_center)
    TextView txtTitle;
    @BindView(R.id.loadingProgress)
    ProgressBar loadingProgress;
    @BindView(R.id.iv_back)
    ImageView im_back;

    public static NewsFragmentJN newInstance() {
        return new NewsFragmentJN();
    }

    @Override
    protected void initData() {
        im_back.setVisibility(View.GONE);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String url = "http://news.example/col/col71222/index.html";
        webview.loadUrl(url);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is made visible on every progress update so it shows again for each new
                // page, and it is hidden once progress reaches 100.
                loadingProgress.setVisibility(View.VISIBLE);
                loadingProgress.setProgress(newProgress * 100);
                if (newProgress == 100) {
                    loadingProgress.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A 20-character title, for example, is cut to its first 13 characters plus "...",
                // 16 characters in all.
                if (title.length() > 13) {
                    //当标题的长度大于13就将后面部分隐藏
                    title = title.substring(0, 13) + "...";
                }
                txtTitle.setText(title); // 动态更新title
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected View createView() {
        View root = LayoutInflater.from(attachedActivity).inflate(R.layout.fragment_news_j_n, null);
        ButterKnife.bind(this, root);
        AutoUtils.auto(root);
        return root;
    }

    /**
     * Steps back one page and returns true when the WebView has history; otherwise returns false
     * and leaves the back press to the caller.
     */
    public boolean handleBack() {
        if (webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        // Any activity that does not implement BackHandledInterface makes creation fail with
        // ClassCastException; the stored host is what onStart registers with.
        if (!(getActivity() instanceof BackHandledInterface)) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        } else {
            this.host = (BackHandledInterface) getActivity();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        host.register(this);
    }

    /**
     * Implemented by the hosting activity, which receives this fragment on every start and can
     * then forward back presses to handleBack.
     */
    public interface BackHandledInterface {
        void register(NewsFragmentJN fragment);
    }

}
