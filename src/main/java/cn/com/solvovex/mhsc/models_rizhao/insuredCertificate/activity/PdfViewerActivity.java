/*
 * Shows a PDF passed in as a byte array and lets the user share it. onCreate reads the "title",
 * "isBase64" and "base64" extras, shows the title and, only when the flag is true, keeps the bytes
 * and renders them. The toolbar share button first requests storage-write permission through
 * RxPermissions. On grant, sharePdf writes the kept bytes to a file under FileUtils.getPdfDir()
 * and sends an ACTION_SEND intent for it. The three fields set in onCreate are read again by
 * sharePdf, so sharing depends entirely on what the launching intent carried.
 */
package cn.com.solvovex.mhsc.models_rizhao.insuredCertificate.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.text.FileUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

public class PdfViewerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.pdfView_Bacchus)
    PDFView pdfView;
    @BindView(R.id.label_toolbar_center)
    TextView tv_title;
    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * When false, nothing is rendered and sharePdf does nothing.
     */
    private boolean isBase64;
    private byte[] pdfBytes;
    /**
     * This is used both as the toolbar text and as the file name prefix; a missing extra becomes
     * the prefix "null".
     */
    private String title;

    /**
     * Writes the loaded PDF to a file and shares it with other apps.
     */
    private void sharePdf() {
        if (isBase64) {
            if (pdfBytes != null) {
                // The millisecond suffix keeps repeated shares from overwriting each other: title
                // "Cert" at 123 ms gives "Cert123.pdf".
                String path = FileUtils.getPdfDir() + "/" + title + System.currentTimeMillis() + ".pdf";
                FileUtils.writeBytesToFile(pdfBytes, path);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                Uri contentUri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
                } else {
                    contentUri = Uri.fromFile(new File(path));
                }

                shareIntent.setDataAndType(contentUri, "application/pdf");
                // ACTION_SEND receivers read the attachment from EXTRA_STREAM, so the URI goes
                // there as well as into the data.
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                startActivity(shareIntent);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_toolbar_right:
                // The file is written before sharing, so write permission is requested first; a
                // denial reaches accept as false and nothing happens.
                RxPermissions rxPermission = new RxPermissions(context);
                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            sharePdf();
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
        tv_toolbar_right.setText("分享");
        iv_back.setOnClickListener(this);
        tv_toolbar_right.setOnClickListener(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        tv_title.setText(title);
        isBase64 = intent.getBooleanExtra("isBase64", false);
        if (isBase64) {
            pdfBytes = intent.getByteArrayExtra("base64");
            pdfView = (PDFView) findViewById(R.id.pdfView_Bacchus);
            pdfView.fromBytes(pdfBytes).enableDoubletap(true).enableAnnotationRendering(true).enableDoubletap(true).load();
        }
    }
}
