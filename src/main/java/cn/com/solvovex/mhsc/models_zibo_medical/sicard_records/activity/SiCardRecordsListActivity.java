/*
 * Shows social security card transactions from a single CommonApi.queryCardRecords call: the
 * reply's balance, monthly income and monthly expense replace the title text, and its ds list
 * becomes the adapter's data.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.sicard_records.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zibo_medical.sicard_records.adapter.SicardRecordAdapter;
import cn.com.solvovex.mhsc.models_zibo_medical.sicard_records.bean.SicardRecordBean;
import cn.com.solvovex.mhsc.models_zibo_medical.sicard_records.bean.SicardRecordsInfoBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 社保卡交易记录：余额、本月收支和每笔交易，点击有流水号的交易查看明细
 */
public class SiCardRecordsListActivity extends BaseActivity {

    TextView tvTitle;
    RecyclerView rvRecords;

    private SicardRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sicard_records_list);
        ButterKnife.bind(this);
        tvTitle.setText("社保卡交易记录");
        // Starts with an empty list so the screen can render before the reply arrives.
        adapter = new SicardRecordAdapter(R.layout.item_sicard_record, new ArrayList<SicardRecordBean>());
        rvRecords.setLayoutManager(new LinearLayoutManager(this));
        rvRecords.setAdapter(adapter);
        CommonApi.queryCardRecords(this, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                SicardRecordsInfoBean info = JsonBean.fromJson(json, SicardRecordsInfoBean.class);
                // Overwrites the fixed title set above, so once the reply arrives the title shows
                // the summary; the three values are the bean's Str getters used exactly as
                // returned.
                tvTitle.setText("社保卡余额：" + info.getSbkyeStr() + "  本月收入：" + info.getBysrStr() + "  本月支出：" + info.getByzcStr());
                // With no records only the alert is shown and the adapter keeps its empty list,
                // while the summary stays in the title.
                if (info.getDs() == null || info.getDs().isEmpty()) {
                    dialogAlert("暂无交易记录");
                } else {
                    adapter.setNewData(info.getDs());
                }
            }

            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
            }
        });
    }
}
