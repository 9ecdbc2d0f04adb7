/*
 * Shows the fixed medical institutions that match the filter FixedMedicalActivity put into the
 * intent. onCreate binds views and calls initViews, which attaches the adapter to the list and
 * then calls loadData. loadData copies the five intent extras into a parameter map, sends the
 * query, and on success replaces the list contents and refreshes the adapter. An error or an empty
 * result shows an alert whose confirm button closes the screen.
 */
package cn.com.solvovex.mhsc.models_binzhou.fixed_medical.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_binzhou.fixed_medical.adapter.DdyljgRvAdapter;
import cn.com.solvovex.mhsc.models_binzhou.fixed_medical.bean.DdyljgBean;
import cn.com.solvovex.mhsc.models_binzhou.fixed_medical.bean.DdyljgListBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class FixedMedicalListActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center) TextView tvTitle;//标题
    @BindView(R.id.rv_list) RecyclerView rvList;

    /**
     * Passed to the adapter at construction and later refilled in place with clear and addAll
     * rather than replaced by a new list.
     */
    private ArrayList<DdyljgBean> ddyljgList = new ArrayList<>();
    private DdyljgRvAdapter adapter;


    private void initViews() {
        tvTitle.setText("定点医疗机构查询结果");
        adapter = new DdyljgRvAdapter(ddyljgList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // Runs after the adapter is attached, so a result that arrives later only needs
        // notifyDataSetChanged.
        loadData();
    }

    private void loadData() {
        Intent intent = getIntent();
        String jbjgid = intent.getStringExtra("jbjgid");
        String yybm = intent.getStringExtra("yybm");
        String yymc = intent.getStringExtra("yymc");
        String yyjb = intent.getStringExtra("yyjb");
        String yyjglx = intent.getStringExtra("yyjglx");

        HashMap<String, String> params = new HashMap<>();
        // Each of the five keys is put even when its extra is missing, in which case the map holds
        // null for it.
        params.put("jbjgid", jbjgid);
        params.put("yybm", yybm);
        params.put("yymc", yymc);
        params.put("yyjb", yyjb);
        params.put("yyjglx", yyjglx);

        CommonApi.queryDdyljgList(this, params, true, new SimpleDealListener() {
            @Override public void onError(String errMsg) {
                dialogAlert(errMsg, new DialogUtil.OnPositiveClickedListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

            @Override public void onSuccess(String result) {
                DdyljgListBean listBean = JsonBean.fromJson(result, DdyljgListBean.class);
                // This local list shadows the field of the same name; the field is reached below
                // through FixedMedicalListActivity.this.
                ArrayList<DdyljgBean> ddyljgList = listBean.getDs();
                if (ddyljgList == null || ddyljgList.size() <= 0) {
                    // An empty result closes this screen after the alert, while the empty jbjg
                    // list in FixedMedicalActivity keeps that screen open.
                    dialogAlert("查询结果为空", new DialogUtil.OnPositiveClickedListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    return;
                }

                // Clearing first means a repeated load replaces the rows instead of appending to
                // them.
                FixedMedicalListActivity.this.ddyljgList.clear();
                FixedMedicalListActivity.this.ddyljgList.addAll(ddyljgList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.iv_back) public void onBackClick() {
        finish();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixed_medical_list);
        ButterKnife.bind(this);
        initViews();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
