/*
 * Lists the filing services available under the function id passed as "fnid". onCreate wires a
 * RecyclerView to the shared items list, registers this activity as the row click listener, and
 * posts fnid to secure/businessQuery/queryFilingBusiness. The reply replaces the list contents.
 * Choosing a row opens ProcessNoticeActivity with that row's ywbh, and its bamc becomes the next
 * screen's title. Request errors are shown in a dialog.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.adapter.ProcessHandleAdapter;
import cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.bean.ProcessHandleItemBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门诊统筹定点备案：列出该功能（fnid）下可办理的备案业务，选择一项进入业务须知
 */
public class ProcessHandleActivity extends BaseActivity implements ItemClickListener<ProcessHandleItemBean> {

    /**
     * The list is shared with the adapter; it is only replaced in the success callback and
     * followed by a refresh.
     */
    private final List<ProcessHandleItemBean> items = new ArrayList<>();
    private ProcessHandleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_handle_dy);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("定点备案");
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_process);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProcessHandleAdapter(items);
        adapter.setItemClickListener(this);
        rv.setAdapter(adapter);
        Map<String, String> params = new HashMap<>();
        params.put("fnid", getIntent().getStringExtra("fnid"));
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.apiRoot + "secure/businessQuery/queryFilingBusiness", params, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String result) {
                Business business = JsonBean.fromJson(result, Business.class);
                // The list is cleared before adding, so a repeated reply replaces rows instead of
                // duplicating them.
                items.clear();
                // A failed parse or a missing ds still clears the list and refreshes it, leaving
                // an empty screen.
                if (business != null && business.ds != null) {
                    items.addAll(business.ds);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemCLick(ProcessHandleItemBean item, int position) {
        Intent intent = new Intent(this, ProcessNoticeActivity.class);
        // ywbh identifies the chosen service for the next screen, and bamc doubles as its toolbar
        // title.
        intent.putExtra("ywbh", item.getYwbh());
        intent.putExtra("title", item.getBamc());
        startActivity(intent);
    }

    /**
     * This wrapper exists only to parse the reply; its ds field name must match the JSON key for
     * the rows to be filled.
     */
    static class Business extends JsonBean {
        List<ProcessHandleItemBean> ds;
    }
}
