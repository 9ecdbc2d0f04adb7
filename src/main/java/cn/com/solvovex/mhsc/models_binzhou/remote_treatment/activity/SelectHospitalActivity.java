/*
 * Lets the user pick the hospital for a remote-treatment filing. onCreate first builds the list
 * and its click handler. It then posts the filing's "piid" extra to businessQuery/queryYdjyYyList.
 * The reply's ds rows are appended to the shared items list, the row whose yybm matches the "yybm"
 * extra is checked, and the adapter is told to redraw. Tapping a row returns its yymc and yybm
 * with RESULT_OK and closes the screen. A failed request only shows its message in a dialog.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.adapter.SelectHospitalAdapter;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean.SelectHospitalBean;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean.SelectHospitalItemBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择异地就医的医院：列出备案流程(extra "piid")可选的医院，已选的(extra "yybm")打勾，点选后以yymc、code返回。
 */
public class SelectHospitalActivity extends BaseActivity {

    /**
     * The backing list is shared with the adapter and filled only in the request callback, so
     * every change must be followed by notifyDataSetChanged.
     */
    private final List<SelectHospitalItemBean> items = new ArrayList<>();
    private SelectHospitalAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hospital);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(getIntent().getStringExtra("title"));
        ListView list = (ListView) findViewById(R.id.lv_hospital);
        adapter = new SelectHospitalAdapter(this, items);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into items, the same list the adapter was
                // built on.
                SelectHospitalItemBean item = items.get(position);
                Intent result = new Intent();
                result.putExtra("yymc", item.getYymc());
                // The hospital code goes back under the key "code", not "yybm", so the caller must
                // read "code".
                result.putExtra("code", item.getYybm());
                setResult(RESULT_OK, result);
                finish();
            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("piid", getIntent().getStringExtra("piid"));
        // The request is sent after the adapter is attached, so the reply has an adapter to
        // refresh.
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.secureApiRoot + "businessQuery/queryYdjyYyList",
                params, new SimpleDealListener() {
                    @Override
                    public void onSuccess(String json) {
                        SelectHospitalBean bean = JsonBean.fromJson(json, SelectHospitalBean.class);
                        // A reply that cannot be parsed or has no ds leaves the list empty with no
                        // message to the user.
                        if (bean == null || bean.getDs() == null) {
                            return;
                        }
                        String code = getIntent().getStringExtra("yybm");
                        for (SelectHospitalItemBean item : bean.getDs()) {
                            // Matching is exact string equality. For example, the extra "A01"
                            // checks only the row whose yybm is "A01". A row with a null yybm, or
                            // a missing extra, leaves that row unchecked.
                            item.setCheck(item.getYybm() != null && item.getYybm().equals(code));
                            items.add(item);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        dialogAlert(msg);
                    }
                });
    }
}
