/*
 * Shows one inspection record as a PDF and lets it be printed. onCreate reads the record number
 * and type from the intent extras that start writes, then loadDetail queries CommonApi. On success
 * the base64 text in the response is decoded into pdfData and rendered in pdfView. The toolbar's
 * right button opens a print popup only once pdfData exists, and the popup is kept so onDestroy
 * can disconnect its printer.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.audit;

import Decoder.BASE64Decoder;
import Decoder.CharacterDecoder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.AuditDetail;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.io.IOException;

public class AuditDetailActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.pdf_view)
    PDFView pdfView;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    private String inspectionId;
    private String inspectionType;
    /**
     * Stays null until a detail response with PDF content decodes; the print button does nothing
     * while it is null.
     */
    private byte[] pdfData;
    /**
     * Created on the first print tap and reused afterwards, so one instance holds the printer
     * connection for the activity's lifetime.
     */
    private PrintSettingPop printSettingPop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_detail);
        ButterKnife.bind(this);
        tvTitle.setText("稽查单详情");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("打印");
        // These keys are the ones written by start.
        inspectionId = getIntent().getStringExtra("jcbh");
        inspectionType = getIntent().getStringExtra("jcdlx");
        loadDetail();
    }

    private void loadDetail() {
        CommonApi.queryAuditDetail(context, inspectionType, inspectionId, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String result) {
                AuditDetail data = JsonBean.fromJson(result, AuditDetail.class);
                // A response without PDF content leaves the viewer empty and shows no message.
                if (data.getPdfdata() != null) {
                    CharacterDecoder decoder = new BASE64Decoder();
                    try {
                        // If decoding throws, the error is logged and shown to the user, and pdfData
                        // and the view keep their previous state.
                        pdfData = decoder.decodeBuffer(data.getPdfdata());
                        pdfView.fromBytes(pdfData)
                                .enableDoubletap(true)
                                .enableAnnotationRendering(true)
                                .enableDoubletap(true)
                                .load();
                    } catch (IOException e) {
                        e.printStackTrace();
                        dialogAlert("稽查单PDF解析失败");
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null when printing was never opened, in which case no printer needs disconnecting.
        if (printSettingPop != null) {
            printSettingPop.disconnectPrinter();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_toolbar_right)
    public void onViewClicked() {
        if (pdfData != null) {
            showPrintPopup();
        }
    }

    private void showPrintPopup() {
        // pdfData is handed to the popup only here, when the popup is first created.
        if (printSettingPop == null) {
            printSettingPop = new PrintSettingPop(context);
            printSettingPop.setPdfData(pdfData);
        }
        new XPopup.Builder(context)
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(true) //启用状态栏阴影
                .asCustom(printSettingPop)
                .show();
    }

    /**
     * Puts the record number and type under the extra keys that onCreate reads.
     */
    public static void start(Context context, String id, String type) {
        Intent intent = new Intent(context, AuditDetailActivity.class);
        intent.putExtra("jcbh", id);
        intent.putExtra("jcdlx", type);
        context.startActivity(intent);
    }
}
