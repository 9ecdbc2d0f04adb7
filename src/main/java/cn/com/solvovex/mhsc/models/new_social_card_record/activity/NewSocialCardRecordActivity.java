/*
 * Lists the social security card's transaction records in a RecyclerView. onCreate connects the
 * adapter to the items list and requests the records once. The answer refills that same list and
 * toggles the no-data view.
 */
package cn.com.solvovex.mhsc.models.new_social_card_record.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.common.http.NetworkClient;
import cn.com.solvovex.mhsc.models.new_social_card_record.adapter.NewSocialCardRecordAdapter;
import cn.com.solvovex.mhsc.models.new_social_card_record.bean.NewCardItemBean;
import cn.com.solvovex.mhsc.models.new_social_card_record.bean.NewCardRecordListBean;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社保卡刷卡记录：卡的收支流水（时间、收支类型、金额、支出地点），最近的在前
 */
public class NewSocialCardRecordActivity extends BaseActivity {
    /**
     * Shared with the adapter by reference, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private final List<NewCardItemBean> items = new ArrayList<>();
    private NewSocialCardRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_social_card_record);
        // Only a missing extra uses the default caption; an empty string is shown as it is.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(title != null ? title : "刷卡记录");
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewSocialCardRecordAdapter(items);
        rv.setAdapter(adapter);
        loadRecords();
    }

    private void loadRecords() {
        Map<String, String> params = new HashMap<>();
        // Requests page 1 with count 50 once; no later page is ever requested.
        params.put("page", "1");
        params.put("count", "50");
        new NetworkClient(this).request(BaseApplication.apiRoot + "secure/businessQuery/getCardTrans", params, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String text) {
                // data is the record array as text, read as the list's "data"
                NewCardRecordListBean list = JsonBean.fromJson("{data:" + response.getData() + "}", NewCardRecordListBean.class);
                items.clear();
                // A parse that gives null or no data leaves the list empty, which shows the
                // no-data view.
                if (list != null && list.getData() != null) {
                    items.addAll(list.getData());
                }
                adapter.notifyDataSetChanged();
                findViewById(R.id.tv_nodata).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response) {
                // On error the earlier rows are not cleared, but the no-data view is still made
                // visible.
                findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
            }

            // A cancelled request changes nothing on screen.
            @Override
            public void onCancel() {
            }
        });
    }
}
