/*
 * Shows a document delivered as a sticky RetirementPension event, either as a PDF decoded from
 * base64 or as HTML in a WebView, and lets the user share it as a file. onCreate binds the views
 * and then registers with EventBus, which delivers the sticky event to gainHtml on the main
 * thread. gainHtml chooses which string to keep according to the isBase64 intent extra and then
 * calls initView. Tapping the toolbar's share text requests storage permission, writes the PDF
 * bytes or the HTML text to a file in the PDF directory, and starts a send intent for it.
 */
package cn.com.solvovex.mhsc.models_jining.socialSecurityCoverage;

import Decoder.BASE64Decoder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_jining.bean.RetirementPension;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.FileUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JnEndownmentInsuranceActivity extends BaseActivity implements View.OnClickListener {
    
    @BindView(R.id.pdfView_Bacchus)
    PDFView pdfView;
    @BindView(R.id.label_toolbar_center)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right;
    @BindView(R.id.webView)
    WebView webview;
    
    /**
     * Shared state set by gainHtml and initView: title comes from the intent, fileBase64 holds
     * base64 text in PDF mode and HTML text otherwise, and pdfBytes is non-null only after a
     * successful decode.
     */
    private String title;
    private String fileBase64;
    private byte[] pdfBytes;
    private boolean isBase64;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_viewer);
        ButterKnife.bind(this);
        // Registration comes after ButterKnife.bind because a pending sticky event may be
        // delivered during this call, and gainHtml then uses the bound views.
        EventBus.getDefault().register(this);
        
    }
    
    
    /**
     * Runs on each delivered event rather than once in onCreate, so listeners, title and content
     * are set again whenever a new sticky event arrives.
     */
    private void initView() {
        tv_toolbar_right.setVisibility(View.VISIBLE);
        tv_toolbar_right.setText("分享");
        iv_back.setOnClickListener(this);
        tv_toolbar_right.setOnClickListener(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        tv_title.setText(title);
        isBase64 = intent.getBooleanExtra("isBase64", false);
        if (isBase64) {
            // With no base64 text, nothing is decoded or loaded and pdfBytes stays null, so
            // sharing later does nothing.
            if (fileBase64 != null) {
                BASE64Decoder decoder = new BASE64Decoder();
                try {
                    pdfBytes = decoder.decodeBuffer(
                        fileBase64);// 将base64字符串解码为PDF字节
                } catch (IOException e) {
                    // A decode failure is only logged. pdfBytes is then cleared and nothing is
                    // loaded, so sharePdfFile skips sharing.
                    e.printStackTrace();
                    pdfBytes = null;
                    return;
                }
                // This looks up the same id that ButterKnife already bound, so it yields the view
                // that is already bound.
                pdfView = (PDFView) findViewById(R.id.pdfView_Bacchus);
                pdfView.fromBytes(pdfBytes).enableDoubletap(true).enableAnnotationRendering(true).enableDoubletap(true).load();
                // The WebView is hidden so that only the PDF view shows in this mode.
                webview.setVisibility(View.GONE);
            }
        } else {
            // In this mode fileBase64 holds the reply's HTML text (printhtml), not base64.
            loadHtml(fileBase64);
        }
        
    }
    
    /**
     * JavaScript is enabled, and the HTML string is loaded with a null base URL and treated as
     * UTF-8 text.
     */
    private void loadHtml(String html) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
    
    /**
     * Shares only when the HTML text is non-null. The file name is the title plus the current
     * millisecond count, so a title of A gives A followed by that count and .html in the PDF
     * directory.
     */
    private void shareHtmlFile() {
        if (fileBase64 != null) {
            String fileName = FileUtils.getPdfDir() + "/" + title + System.currentTimeMillis() + ".html";
            File file = new File(fileName);
            try {
                FileOutputStream os = new FileOutputStream(file);
                // The inner finally closes the underlying stream even if writing through the
                // writer throws.
                try {
                    OutputStreamWriter ow = new OutputStreamWriter(os, "unicode");
                    ow.write(fileBase64);
                    ow.close();
                } finally {
                    os.close();
                }
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                // setDataAndType below replaces this type, so the intent is sent as text/html.
                share_intent.setType("application/html");//设置分享内容的类型
                Uri uri;
                // From API 24, passing a file URI to another app throws, so newer devices get a
                // content URI from the FileProvider whose authority is the package name plus
                // .fileprovider.
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(fileName));
                } else {
                    uri = Uri.fromFile(new File(fileName));
                }
                share_intent.setDataAndType(uri, "text/html");
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(share_intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils2.showShortToast("分享失败");
            }
        }
    }
    
    /**
     * Shares only in PDF mode after a successful decode. The bytes are written to a
     * title-plus-milliseconds .pdf file and offered through the same URI choice as the HTML path,
     * with no catch here.
     */
    private void sharePdfFile() {
        if (isBase64) {
            if (pdfBytes != null) {
                String fileName = FileUtils.getPdfDir() + "/" + title + System.currentTimeMillis() + ".pdf";
                FileUtils.writeBytesToFile(pdfBytes, fileName);
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                share_intent.setType("application/pdf");//设置分享内容的类型
                Uri uri;
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(fileName));
                } else {
                    uri = Uri.fromFile(new File(fileName));
                }
                share_intent.setDataAndType(uri, "application/pdf");
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(share_intent);
            }
        }
    }
    
    /**
     * Being sticky, the subscriber still receives an event posted before this activity registered.
     * In PDF mode it keeps the base64 field, otherwise the HTML field, and then builds the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void gainHtml(RetirementPension retirementPension) {
        fileBase64 = getIntent().getBooleanExtra("isBase64", false) ? retirementPension.getFilebase64() : retirementPension.getPrinthtml();
        initView();
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right:
                RxPermissions rxPermissions = new RxPermissions(context);
                // The callback receives true only when the permission is granted, and only then is
                // a file written and shared.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (isBase64) {
                                sharePdfFile();
                            } else {
                                shareHtmlFile();
                            }
                        } else {
                            ToastUtils2.showShortToast("请在设置中开启权限");
                        }
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate; without it EventBus would keep
        // this destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }
}
