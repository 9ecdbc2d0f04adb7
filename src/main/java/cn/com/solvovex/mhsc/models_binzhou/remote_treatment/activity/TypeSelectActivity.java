/*
 * Lets the user pick a medical-treatment category. onCreate attaches a RecyclerView with a
 * ConditionSelectAdapter over the shared items list and registers a click handler. It then posts
 * an empty parameter map to businessQuery/queryJylbList. On success the ds rows are appended, the
 * row whose code equals the "code" extra is checked, and the adapter refreshes. Tapping a row
 * returns its content and code with RESULT_OK and finishes; errors are shown in a dialog.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.adapter.ConditionSelectAdapter;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean.TypeSelectBean;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean.TypeSelectItemBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择就医类别：列出可备案的类别，已选的(extra "code")打勾，点选后以content、code返回。
 */
public class TypeSelectActivity extends BaseActivity {

    /**
     * The adapter reads this list directly, so rows added in the callback appear only after
     * notifyDataSetChanged.
     */
    private final List<TypeSelectItemBean> items = new ArrayList<>();
    private ConditionSelectAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_select);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(getIntent().getStringExtra("title"));
        // A RecyclerView draws nothing without a layout manager, so the vertical
        // LinearLayoutManager is set before rows arrive.
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConditionSelectAdapter(items);
        adapter.setOnItemClickListener(new ItemClickListener<TypeSelectItemBean>() {
            @Override
            public void onItemCLick(TypeSelectItemBean data, int position) {
                Intent result = new Intent();
                result.putExtra("content", data.getContent());
                // The caller receives the same "code" key it passed in, so it can feed the result
                // straight back on the next visit to pre-check the choice.
                result.putExtra("code", data.getCode());
                setResult(RESULT_OK, result);
                finish();
            }
        });
        list.setAdapter(adapter);

        // The category query needs no filter, so an empty map is sent rather than null.
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.secureApiRoot + "businessQuery/queryJylbList",
                new HashMap<String, String>(), new SimpleDealListener() {
                    @Override
                    public void onSuccess(String json) {
                        TypeSelectBean bean = JsonBean.fromJson(json, TypeSelectBean.class);
                        // A null or ds-less reply returns quietly and leaves the list empty.
                        if (bean == null || bean.getDs() == null) {
                            return;
                        }
                        String code = getIntent().getStringExtra("code");
                        for (TypeSelectItemBean item : bean.getDs()) {
                            // A row is checked only when its non-null code equals the extra
                            // exactly. A missing "code" extra leaves every row unchecked.
                            item.setChecked(item.getCode() != null && item.getCode().equals(code));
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
