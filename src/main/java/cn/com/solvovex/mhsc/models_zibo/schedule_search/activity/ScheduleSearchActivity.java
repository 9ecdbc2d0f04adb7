/*
 * Looks up the approval progress of a reimbursement document, either by a number typed into the
 * text field or by one read from a scanned QR code. The search button and a successful scan both
 * call searchSchedule. That method sends the number as "piid", refills searchResults (the list the
 * adapter displays), passes the end state to the adapter and redraws. The scanner is opened from
 * the toolbar icon with request code 100, and its result returns through onActivityResult.
 */
package cn.com.solvovex.mhsc.models_zibo.schedule_search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zibo.schedule_search.Bean.ScheduleListBean;
import cn.com.solvovex.mhsc.models_zibo.schedule_search.Bean.ScheduleSearchBean;
import cn.com.solvovex.mhsc.models_zibo.schedule_search.adapter.ScheduleAdapter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScheduleSearchActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.rv_result)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_toolbar_news)
    ImageView ivToolbarNews;
    @BindView(R.id.et_result)
    EditText etResult;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private ScheduleAdapter adapter;
    /**
     * The adapter holds this same list object, so results are changed in place with clear and
     * addAll and followed by notifyDataSetChanged. Assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<ScheduleSearchBean> searchResults = new ArrayList<>();
    private static final String TAG = "Debug_" + ScheduleSearchActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_search);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default toolbar title.
        if (StringUtils2.isEmptyOrNull(title)) title = "报销进度查询";
        labelToolbarCenter.setText(title);
        // The toolbar icon becomes the scan button; its click goes to scan().
        ivToolbarNews.setImageResource(R.mipmap.ic_ziboscan);
        adapter = new ScheduleAdapter(searchResults, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 查询当前审批信息
     *
     * @param piid 受理编号
     */
    private void searchSchedule(String piid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("piid", piid);
        CommonApi.queryScheduleProgress(this,params, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String data) {
                // If the response does not parse to a bean, nothing changes: the previous results
                // and the empty-state view stay as they were.
                ScheduleListBean scheduleListBean = JsonBean.fromJson(data, ScheduleListBean.class);
                if (scheduleListBean != null) {
                    List<ScheduleSearchBean> dplist = scheduleListBean.getDplist();
                    if (searchResults.size() > 0) {
                        searchResults.clear();
                    }
                    // A null or empty step list shows the no-data view. When there are steps, the
                    // view is hidden and the list is refilled.
                    if (dplist != null && dplist.size() > 0) {
                        llNoData.setVisibility(View.GONE);
                        searchResults.addAll(dplist);
                    } else {
                        llNoData.setVisibility(View.VISIBLE);
                    }
                    // The end state is set before notifyDataSetChanged so the redrawn rows use the
                    // new value.
                    adapter.setStatus(scheduleListBean.getEndstate());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errorMessage) {
                // On failure the error is shown in a dialog and the previous results are cleared,
                // leaving only the no-data view.
                dialogAlert(errorMessage);
                llNoData.setVisibility(View.VISIBLE);
                searchResults.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code scan() uses. A cancelled scan, or one without extras, is ignored
        // without a message.
        if (requestCode == 100) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type: 1 扫描成功, 2 解析失败
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // 按扫描到的单号查询
                searchSchedule(result);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.tv_search)
    public void search() {
        // Surrounding spaces are trimmed, so input made only of spaces counts as empty and gets
        // the prompt instead of a query.
        String searchNumber = etResult.getText().toString().trim();
        if (StringUtils2.isEmptyOrNull(searchNumber)) {
            ToastUtils2.forActivity(this).showShort("请输入单据单号");
            return;
        }
        searchSchedule(searchNumber);
    }

    @OnClick(R.id.iv_toolbar_news)
    public void scan() {
        Intent intent = new Intent(ScheduleSearchActivity.this, CaptureActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
