/*
 * Shows a document handed over in the launching Intent and lets the user share it as a file.
 * onCreate reads the "title", "printhtml" and "isBase64" extras once and picks one of two paths.
 * With the flag set, it decodes the string from Base64 into pdfBytes, renders it in the PDFView
 * and hides the WebView. Otherwise it loads the string as HTML in the WebView. The share button
 * asks for storage write permission through RxPermissions and, if granted, calls sharePdf or
 * shareHtml based on the same flag. Both write a timestamped file under FileUtils.getPdfDir() and
 * send it with ACTION_SEND.
 */
package cn.com.solvovex.mhsc.models_zibo.endowment_insurance_certificate;

import Decoder.BASE64Decoder;
import Decoder.CharacterDecoder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.FileUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class EndownmentInsuranceActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.pdfView_Bacchus)
    PDFView pdfView;
    @BindView(R.id.webView)
    WebView webview;
    @BindView(R.id.label_toolbar_center)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back ;
    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right ;

    /**
     * Decides both how onCreate renders the content and which share method onClick calls. It is
     * false when the extra is absent.
     */
    private boolean isBase64 ;
    /**
     * Stays null unless Base64 decoding in onCreate succeeded, and sharePdf does nothing while it
     * is null.
     */
    private byte[] pdfBytes ;
    /**
     * Holds raw HTML or Base64 PDF text, depending on isBase64.
     */
    private String printHtml ;
    private String title ;
    /**
     * JavaScript is enabled before loading. A null base URL makes the WebView use about:blank as
     * the page's base, so relative links and resources in the HTML have nothing to resolve
     * against.
     */
    private void loadHtml(String html) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Does nothing when printHtml is null. The file name joins title, the current millisecond time
     * and ".html", so title "Cert" at time 1234 gives "Cert1234.html" in the PDF directory. The
     * timestamp keeps repeated shares from overwriting each other.
     */
    private void shareHtml(){
        if(printHtml !=null){
            String path =  FileUtils.getPdfDir()+"/"+title+System.currentTimeMillis()+".html" ;
            File file = new File(path);
            FileOutputStream outputStream = null ;
            OutputStreamWriter writer = null ;
            try {
                outputStream = new FileOutputStream(file);
                writer = new OutputStreamWriter(outputStream, "unicode");
                writer.write(printHtml);
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setType("application/html");
                Uri uri;
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
                } else {
                    uri = Uri.fromFile(new File(path));
                }
                // setDataAndType replaces the type set by setType, so receivers see "text/html".
                share.setDataAndType(uri, "text/html");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(share);



                // The finally block closes both streams again through closeQuietly. That also
                // covers the case where an exception skips these lines.
                writer.close();
                outputStream.close();

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils2.showShortToast("分享失败");
            } finally {
                closeQuietly(writer);
                closeQuietly(outputStream);
            }

        }
    }

    /**
     * Ignores null and logs an IOException instead of throwing it, so a failing first close does
     * not stop the second one in the finally block.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires both the flag and decoded bytes. It writes pdfBytes to a timestamped ".pdf" path
     * and shares it as "application/pdf" through the same FileProvider or file URI choice as
     * shareHtml.
     */
    private void sharePdf(){
        if(isBase64 && pdfBytes !=null){
            String path =  FileUtils.getPdfDir()+"/"+title+System.currentTimeMillis()+".pdf" ;
            FileUtils.writeBytesToFile(pdfBytes,path );
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("application/pdf");
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
            } else {
                uri = Uri.fromFile(new File(path));
            }
            share.setDataAndType(uri, "application/pdf");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(share);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();

                break ;
            case R.id.tv_toolbar_right:
                // The Consumer gets true only if the permission is granted. Otherwise a toast
                // tells the user to enable it in settings.
                RxPermissions rxPermissions = new RxPermissions(context);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if(aBoolean){
                                    if(isBase64){
                                        sharePdf();
                                    }else {
                                        shareHtml();
                                    }

                                }else{
                                    ToastUtils2.showShortToast("请在设置中开启权限");
                                }
                            }
                        }) ;

                break ;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_viewer);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        // Every @BindView field is null until this runs.
        ButterKnife.bind(this);
        tv_toolbar_right.setVisibility(View.VISIBLE);
        tv_toolbar_right.setText("分享");
        iv_back.setOnClickListener(this);
        tv_toolbar_right.setOnClickListener(this);
        Intent intent = getIntent() ;
        title = intent.getStringExtra("title");
        tv_title.setText(title);

        printHtml = intent.getStringExtra("printhtml") ;
        isBase64 = intent.getBooleanExtra("isBase64", false) ;

        // If decoding throws, a dialog is shown and onCreate returns early. pdfBytes stays null,
        // nothing is loaded into either view, and a later share tap does nothing.
        if(isBase64){
            CharacterDecoder cd = new BASE64Decoder();
            try {
                pdfBytes = cd.decodeBuffer(printHtml);
            } catch (IOException e) {
                e.printStackTrace();
                dialogAlert("PDF解析失败");
                return;
            }
            pdfView = (PDFView) findViewById(R.id.pdfView_Bacchus);
            pdfView
                    .fromBytes(pdfBytes)
                    .enableDoubletap(true)
                    .enableAnnotationRendering(true)
                    .enableDoubletap(true)
                    .load();
            // Only the PDF branch changes visibility. The HTML branch leaves both views as the
            // layout defines them.
            webview.setVisibility(View.GONE);

        }else {
            loadHtml(printHtml);
        }


    }
}
