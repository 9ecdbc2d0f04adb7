/*
 * Lists the people waiting for batch card approval in the community whose id comes from the
 * intent, and approves them one tap at a time. loadPeople posts the id to the query endpoint and
 * refills the people list that the adapter displays. onItemClick posts the tapped person's shbzhm
 * to the approval endpoint and reloads the whole list on success, so a person disappears only when
 * the server stops returning them.
 */
package cn.com.solvovex.mhsc.models_jining.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_jining.bean.PeopleBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区管理员（sqid）批量办卡：列出本社区待审核的办卡人员，逐个审核通过
 */
public class BatchManageCardActivity extends BaseActivity implements BatchManageCardAdapter.OnItemClickListener {

    /**
     * Shared with the adapter and refilled in place, so the adapter always holds the same list
     * instance.
     */
    private final List<PeopleBean.PeopleMessage> people = new ArrayList<>();
    private BatchManageCardAdapter adapter;
    private String sqid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_manage_card);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("批量办卡");
        // Read once and sent with both the query and the approval.
        sqid = getIntent().getStringExtra("sqid");
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_people);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BatchManageCardAdapter(people, this);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
        loadPeople();
    }

    private void loadPeople() {
        Map<String, String> params = new HashMap<>();
        params.put("sqid", sqid);
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.apiRoot + "common/businessQuery/queryBatchCardPeople", params, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String result) {
                PeopleBean bean = JsonBean.fromJson(result, PeopleBean.class);
                // Clears before adding so a reload replaces rather than appends; a null reply or a
                // null ds leaves the list empty.
                people.clear();
                if (bean != null && bean.getDs() != null) {
                    people.addAll(bean.getDs());
                }
                adapter.notifyDataSetChanged();
                // The no-data hint shows exactly when the list is empty after a load.
                findViewById(R.id.tv_nodata).setVisibility(people.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("sqid", sqid);
        // position indexes people, so it must match the rows the adapter currently shows.
        params.put("shbzhm", people.get(position).getShbzhm());
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.apiRoot + "common/businessHandle/passBatchCard", params, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.show("审核通过");
                // Refetches the full list rather than removing the row locally.
                loadPeople();
            }
        });
    }
}
