/*
 * Shows one labor-contract file as a PDF and lets the user share it; the file arrives through the
 * static ShowContractListActivity.selectedFile. onCreate binds the views, and initView then
 * Base64-decodes the file content into decodedBytes and loads those bytes into the PDF view. When
 * there is no file, the content is empty or decoding throws, the failure layout is shown instead.
 * A click on the toolbar's right text asks for external-storage write permission, and once it is
 * granted shareFile writes the decoded bytes to a PDF file and opens a share chooser for it.
 */
package cn.com.solvovex.mhsc.models_zibo.contract_query_download.activity;

import Decoder.BASE64Decoder;
import Decoder.CharacterDecoder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zibo.contract_query_download.bean.ContractFileBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.FileUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

public class ContractDownloadActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right;
    @BindView(R.id.layout_load_fail)
    RelativeLayout load_fail_layout;

    @BindView(R.id.main_layout)
    LinearLayout main_layout;
    @BindView(R.id.pdfView_Bacchus)
    PDFView pdfView;
    @BindView(R.id.label_toolbar_center)
    TextView tv_title;

    String fileName;
    String fileContent;
    String fileType;
    private ContractFileBean.ContractFileMiddle.ContractFile fileDetail;
    /**
     * Set only by a successful decode; shareFile does nothing while it is null, so a failed or
     * empty load leaves sharing inert.
     */
    private byte[] decodedBytes;

    private void shareFile() {
        if (decodedBytes != null) {
            // The current time in milliseconds is appended to the name, so shares made at
            // different milliseconds write separate files instead of overwriting one.
            String filePath = FileUtils.getPdfDir() + "/" + fileName + System.currentTimeMillis() + ".pdf";
            FileUtils.writeBytesToFile(decodedBytes, filePath);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");//设置分享内容的类型

            Uri sharedFileUri;
            if (Build.VERSION.SDK_INT >= 24) {
                sharedFileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filePath));

            } else {
                sharedFileUri = Uri.fromFile(new File(filePath));

            }
            shareIntent.setDataAndType(sharedFileUri, "application/pdf");
            // The Uri is set both as the data and in EXTRA_STREAM, the extra that ACTION_SEND
            // receivers read for the attached content.
            shareIntent.putExtra(Intent.EXTRA_STREAM, sharedFileUri);

            startActivity(Intent.createChooser(shareIntent, "文件分享"));
        }

    }

    private void initView() {
        tv_toolbar_right.setVisibility(View.VISIBLE);
        tv_toolbar_right.setText("下载");
        tv_toolbar_right.setOnClickListener(this);
        tv_title.setText("电子劳动合同下载");
        // Static field set by ShowContractListActivity just before it starts this screen. A null
        // value shows the failure layout.
        fileDetail = ShowContractListActivity.selectedFile;
        if (fileDetail == null) {
            load_fail_layout.setVisibility(View.VISIBLE);
            return;
        }
        fileContent = fileDetail.getFilecontent();
        fileName = fileDetail.getFilename();
        fileType = fileDetail.getFiletype();
        // A null or empty content string shows an alert and the failure layout, and decodedBytes
        // stays unset.
        if (fileContent == null || fileContent.isEmpty()) {
            dialogAlert("传输数据为空！");

            load_fail_layout.setVisibility(View.VISIBLE);
        } else {
            main_layout.setVisibility(View.VISIBLE);
            CharacterDecoder decoder = new BASE64Decoder();
            // On a decode failure the bytes are cleared and the content area is hidden, so neither
            // the viewer nor sharing runs on partial data.
            try {
                decodedBytes = decoder.decodeBuffer(fileContent);

            } catch (IOException e) {
                e.printStackTrace();
                decodedBytes = null;
                main_layout.setVisibility(View.GONE);
                load_fail_layout.setVisibility(View.VISIBLE);
                return;
            }
            pdfView = (PDFView) findViewById(R.id.pdfView_Bacchus);
            pdfView.fromBytes(decodedBytes)
                    .enableDoubletap(true)
                    .enableAnnotationRendering(true)
                    .enableDoubletap(true)
                    .load();

        }


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_download);
        // Views must be bound before initView, because initView uses them at once.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_toolbar_right) {
            //rx调用存储权限
            RxPermissions rxPermissions = new RxPermissions(context);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // When permission is denied nothing is written, and the user is told
                            // to enable the permission in settings.
                            if (granted) {

                                shareFile();


                            } else {
                                ToastUtils2.showShortToast("请在设置中开启权限");
                            }
                        }
                    });

        }
    }
}
