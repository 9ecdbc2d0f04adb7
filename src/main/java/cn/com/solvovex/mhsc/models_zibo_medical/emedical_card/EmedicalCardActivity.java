/*
 * Shows one electronic card's details for the issue number passed in the launch intent. onCreate
 * reads that number, queries ApiClient and fills three text views from the parsed
 * EmedicalCardInfo, or shows an alert on error. Tapping the QR-code row hands the same issue
 * number on to EmedicalCodeActivity.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emedical_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonUtils;
import cn.com.solvovex.mhsc.common.ApiClient;
import cn.com.solvovex.mhsc.models_zibo_medical.entity.EmedicalCardInfo;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class EmedicalCardActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_sfzhm)
    TextView tvSfzhm;

    /**
     * Set once in onCreate from the intent extra and reused by onViewClicked.
     */
    private String issueNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emedical_card_info);
        ButterKnife.bind(this);

        tvTitle.setText("电子医保凭证");
        // This extra key must match the one that start writes.
        issueNo = getIntent().getStringExtra("e_medi_card_issue_no");

        // The query runs once per creation, and nothing on this screen repeats it.
        ApiClient.queryEmedicalCardInfo(context, issueNo, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String result) {
                EmedicalCardInfo info = JsonUtils.fromJson(result, EmedicalCardInfo.class);
                tvName.setText(info.getXm());
                tvCardNo.setText(info.getMedi_card_no());
                tvSfzhm.setText(info.getSfzhm());
            }

            @Override
            public void onError(String errStr) {
                dialogAlert(errStr);
            }
        });
    }

    /**
     * Launches the activity with the issue number stored under the exact key that onCreate reads.
     */
    public static void start(Context context, String issueNo) {
        Intent intent = new Intent(context, EmedicalCardActivity.class);
        intent.putExtra("e_medi_card_issue_no", issueNo);
        context.startActivity(intent);
    }

    /**
     * ButterKnife binds this handler to the ll_qrcode row, and the same issueNo read in onCreate
     * is passed on.
     */
    @OnClick(R.id.ll_qrcode)
    public void onViewClicked() {
        EmedicalCodeActivity.start(context, issueNo);
    }
}
