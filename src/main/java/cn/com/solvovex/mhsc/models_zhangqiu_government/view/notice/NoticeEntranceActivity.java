/*
 * Entry menu for three notice lists. It shows the title passed by the caller, and a card click
 * opens the pharmacy check list, the record list or the outpatient notice list.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.notice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.view.audit.PharmacyListActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 告知书入口：药店检查记录、稽查笔录、门诊稽查问题告知书。
 */
public class NoticeEntranceActivity extends BaseActivity {

    TextView labelToolbarCenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zq_notice_entrance);
        ButterKnife.bind(this);
        labelToolbarCenter.setText(getIntent().getStringExtra("title"));
    }

    /**
     * Picks the next screen by the clicked view's id. Ids other than the three cards fall to
     * default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_pharmacy:
                PharmacyListActivity.start(context);
                break;
            case R.id.cv_person:
                RecordNoticeListActivity.start(context);
                break;
            case R.id.cv_agency:
                OutPatientNoticeListActivity.start(context);
                break;
            default:
                break;
        }
    }
}
