/*
 * Lets the user pick one medical category from a server-supplied list and hands it back to the
 * caller as an activity result. onCreate inflates the layout and binds views, then initView reads
 * the "jbjgid" extra, wires the adapter and starts the one request. loadMedicalTypes fills the
 * medicalTypes list that the adapter displays, and tapping a row returns that row under the "data"
 * extra with RESULT_OK.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_rizhao.emergency.adapter.MedicalTypeAdapter;
import cn.com.solvovex.mhsc.models_rizhao.emergency.bean.MedicalType;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择医疗统筹类别 Activity
 */
public class MedicalTypeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView tv_title;

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    private String jbjgId;
    private MedicalTypeAdapter medicalTypeAdapter;

    /**
     * medicalTypeAdapter is built on this same list instance, so rows reach the screen by
     * appending here and then calling notifyDataSetChanged.
     */
    private List<MedicalType.Data> medicalTypes = new ArrayList<>();

    private void initView() {
        tv_title.setText("选择医疗统筹类别");

        // Null when the caller set no "jbjgid" extra, and it is then sent as null in the request
        // map.
        jbjgId = getIntent().getStringExtra("jbjgid");

        findViewById(R.id.iv_back).setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        medicalTypeAdapter = new MedicalTypeAdapter(R.layout.item_medical_type, medicalTypes);
        View empty = View.inflate(this, R.layout.layout_empty, null);
        // The empty layout shows whenever medicalTypes has no rows: before the response arrives,
        // after an error, or when the result is empty.
        medicalTypeAdapter.setEmptyView(empty);
        recyclerView.setAdapter(medicalTypeAdapter);

        medicalTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes medicalTypes directly because the adapter shares that list and
                // no header is added here.
                MedicalType.Data medicalType = medicalTypes.get(position);

                Intent intent = new Intent();
                intent.putExtra("data", medicalType);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Runs last, after the adapter is attached, so the success callback has an adapter to
        // notify.
        loadMedicalTypes();
    }

    /**
     * 加载医疗统筹类别
     */
    private void loadMedicalTypes() {
        HashMap<String, String> map = new HashMap<>();
        map.put("jbjgid", jbjgId);
        map.put("cxbz", "0");
        // Same request shape as SelectHospitalActivity's, which sends "cxbz" as "1" and a keyword
        // in "gjz"; here both values are fixed.
        map.put("gjz", "");
        CommonApi.request(MedicalTypeActivity.this, map, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                ToastUtils2.showShortToastInContext(MedicalTypeActivity.this, message);
            }

            @Override
            public void onSuccess(String response) {
                // getDs may return null; a null or empty result leaves the list untouched, so the
                // empty view stays.
                List<MedicalType.Data> ds = JsonBean.fromJson(response, MedicalType.class).getDs();

                if (ds != null && ds.size() > 0) {
                    // Rows are appended rather than replaced; the load runs once per onCreate, so
                    // the list starts empty.
                    medicalTypes.addAll(ds);
                    medicalTypeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_type);
        // Must follow setContentView and precede initView, which dereferences the bound tv_title
        // and recyclerView.
        ButterKnife.bind(this);

        initView();
    }
}
