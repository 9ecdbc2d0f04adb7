/*
 * Shows a PDF fetched from the server and lets the user save it to the download folder. onCreate
 * reads the title and code extras and adds a download button to the toolbar. It then calls
 * loadPdf, whose success callback decodes the Base64 body into pdfBytes and renders it in the
 * PDFView. The download button asks for write-storage permission through RxPermissions; once that
 * is granted, saveFile writes pdfBytes to a file named after the full title. Saving relies on a
 * successful load having filled pdfBytes first.
 */
package cn.com.solvovex.mhsc.models_taian_medical.activity;

import Decoder.BASE64Decoder;
import Decoder.CharacterDecoder;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.FileUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

public class PdfPreviewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.pdfView_Bacchus)
    PDFView pdfView;
    @BindView(R.id.label_toolbar_center)
    TextView tv_title;
    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private String title;
    String code = "";
    String fileName = "";
    /**
     * Raw PDF content decoded in loadPdf's success callback, so the viewer and the saved file show
     * the same bytes.
     */
    private byte[] pdfBytes;
    private String downloadUrl;

    /**
     * Sends code to CommonApi.queryPdfFile. A server error only shows a dialog and leaves pdfBytes
     * and the view as they were.
     */
    private void loadPdf() {
        CommonApi.queryPdfFile(this, code, true, new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
            }

            @Override
            public void onSuccess(String response) {
                PDFInfo info = JsonBean.fromJson(response, PDFInfo.class);
                String base64 = info.getBase64();
                downloadUrl = info.getDownloadrul();
                CharacterDecoder decoder = new BASE64Decoder();
                // A decoding failure shows a dialog and returns before the viewer is touched, so
                // no partial document is rendered.
                try {
                    pdfBytes = decoder.decodeBuffer(base64);
                } catch (IOException e) {
                    e.printStackTrace();
                    dialogAlert("PDF解析失败");
                    return;
                }
                pdfView = (PDFView) findViewById(R.id.pdfView_Bacchus);
                pdfView.fromBytes(pdfBytes)
                        .enableDoubletap(true)
                        .enableAnnotationRendering(true)
                        .enableDoubletap(true)
                        .load();
            }
        });
    }

    private void saveFile() {
        // The target path is the download directory string joined directly to fileName; a title of
        // Report gives a file ending in Report.pdf.
        File file = FileUtils.saveBytesToFile(pdfBytes, FileUtils.getDownloadDir()+fileName);
        // A toast with the saved path appears only when the file exists afterwards; otherwise the
        // user sees nothing.
        if (file.exists()) {
            Toast.makeText(getApplicationContext(), "已保存至:" + file.getPath(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_toolbar_right:
                // The consumer gets true when write-storage permission is granted, whether it was
                // already held or is allowed at the prompt, and false when it is refused.
                RxPermissions rxPermissions = new RxPermissions(context);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            saveFile();
                        } else {
                            ToastUtils2.showShortToast("请在设置中开启权限");
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        ButterKnife.bind(this);

        tv_toolbar_right.setVisibility(View.VISIBLE);
        tv_toolbar_right.setText("下载");

        iv_back.setOnClickListener(this);
        tv_toolbar_right.setOnClickListener(this);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        code = intent.getStringExtra("code");
        // Uses the full title from the intent, read before the toolbar text below is shortened.
        fileName = intent.getStringExtra("title") + ".pdf";
        // shorten long titles for the toolbar
        if (title.length() > 12) {
            // A 15-character title becomes its first 11 characters plus three dots; titles of 12
            // characters or fewer stay whole.
            title = title.substring(0, 11) + "...";
        }
        tv_title.setText(title);
        // Called last because the request needs code, which is only set from the intent above.
        loadPdf();
    }
    public class PDFInfo extends JsonBean{
        private String base64;
        private String downloadrul;

        public String getBase64() {
            return base64;
        }

        public String getDownloadrul() {
            return downloadrul;
        }

        public void setBase64(String base64) {
            this.base64 = base64;
        }

        public void setDownloadrul(String downloadrul) {
            this.downloadrul = downloadrul;
        }
    }
}
