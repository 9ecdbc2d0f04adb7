/*
 * Lists one person's filing processes, identified by the "babh" extra. onCreate sets the title,
 * wires the adapter to the shared items list with this activity as its listener, and calls
 * loadProcesses. That method posts babh to secure/businessQuery/queryProcessList and replaces the
 * list with the reply's ds rows. The adapter's callbacks map back to items by position. Result
 * clicks show the review text, and remind clicks post the row's piid to
 * secure/businessHandle/remindProcess.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.adapter.ProcessListAdapter;
import cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.bean.ProcessListItemBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某人（babh）的备案业务列表：显示疾病名称、当前状态和提交时间；已审核的可看审核结果，
 * 可催办的可以催办。
 */
public class ProcessListActivity extends BaseActivity implements ProcessListAdapter.ProcessListListener {

    private List<ProcessListItemBean> items = new ArrayList<>();
    private ProcessListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_list_dy);
        // The "name" extra is optional; null or empty falls back to a generic title.
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(TextUtils.isEmpty(name) ? "业务列表" : name);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_process);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProcessListAdapter(items);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
        loadProcesses();
    }

    /**
     * The list is cleared on every reply, so calling this again reloads instead of appending.
     */
    private void loadProcesses() {
        Map<String, String> params = new HashMap<>();
        params.put("babh", getIntent().getStringExtra("babh"));
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.apiRoot + "secure/businessQuery/queryProcessList", params, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String result) {
                ProcessList list = JsonBean.fromJson(result, ProcessList.class);
                items.clear();
                if (list.ds != null) {
                    items.addAll(list.ds);
                }
                adapter.notifyDataSetChanged();
                // The toast comes after the refresh, so the user sees the empty list and the
                // notice together.
                if (items.isEmpty()) {
                    ToastUtils2.showShortToastInContext(ProcessListActivity.this, "暂无业务");
                }
            }
        });
    }

    /**
     * Tapping the row body does nothing; only the result and remind buttons act.
     */
    @Override
    public void onItemClick(int position) {
    }

    /**
     * Shows the review opinion shyj. When it is null or empty, the status name dqztmc is shown
     * instead. For example, with shyj "" and dqztmc "审核通过", the dialog shows "审核通过".
     */
    @Override
    public void onResultClick(int position) {
        String result = items.get(position).getShyj();
        dialogAlert(TextUtils.isEmpty(result) ? items.get(position).getDqztmc() : result);
    }

    /**
     * Sends a reminder for the process at this position. The list is not reloaded afterwards, and
     * success only shows a toast.
     */
    @Override
    public void onRemindClick(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("piid", items.get(position).getPiid());
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.apiRoot + "secure/businessHandle/remindProcess", params, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils2.showShortToastInContext(ProcessListActivity.this, "已催办");
            }
        });
    }

    /**
     * This wrapper exists only to parse the reply; ds must match the JSON key.
     */
    static class ProcessList extends JsonBean {
        List<ProcessListItemBean> ds;
    }
}
