/*
 * Shows a PDF for one record. start() packs id, type and title into the Intent, and onCreate reads
 * them back and sets the title. It then asks CommonApi.queryAuditDetail for the record and shows
 * its Base64 pdfdata in the PDFView.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.notice;

import Decoder.BASE64Decoder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.AuditDetail;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.IOException;

/**
 * 告知书、笔录详情：按编号和类型（mz门诊稽查问题告知书，bl稽查笔录）取其PDF显示。
 */
public class NoticeDetailActivity extends BaseActivity {

    /**
     * Callers should go through here so the three extra keys match the ones onCreate reads back.
     * type picks which kind of record the request returns.
     */
    public static void start(Context context, String id, String type, String title) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail_zq);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(getIntent().getStringExtra("title"));
        // Final so the anonymous listener below can load into it once the reply arrives.
        final PDFView pdfView = (PDFView) findViewById(R.id.pdf_view);
        CommonApi.queryAuditDetail(this, getIntent().getStringExtra("type"), getIntent().getStringExtra("id"), new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String result) {
                AuditDetail data = JsonBean.fromJson(result, AuditDetail.class);
                // A null pdfdata leaves the view blank and shows no message.
                if (data.getPdfdata() != null) {
                    try {
                        // The whole Base64 string is decoded into one byte array before loading,
                        // so the full PDF sits in memory. An IOException from the decoder ends in
                        // the alert below.
                        pdfView.fromBytes(new BASE64Decoder().decodeBuffer(data.getPdfdata())).load();
                    } catch (IOException e) {
                        e.printStackTrace();
                        dialogAlert("PDF解析失败");
                    }
                }
            }
        });
    }
}
