/*
 * Collects yearly payment rows in an editable list and sends them for a pension estimate. The
 * activity owns payHis, which PayHisAdapter shows. On submit, each row is checked, then the list
 * is serialized with Gson under the dsJm key and posted through CommonApi.calculatePension. The
 * reply's vds list replaces results and refreshes the result list.
 */
package cn.com.solvovex.mhsc.models_binzhou.pension_calculation.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_binzhou.pension_calculation.adapter.PayHisAdapter;
import cn.com.solvovex.mhsc.models_binzhou.pension_calculation.adapter.ResultAdapter;
import cn.com.solvovex.mhsc.models_binzhou.pension_calculation.bean.CalculateResultItemBean;
import cn.com.solvovex.mhsc.models_binzhou.pension_calculation.bean.CalculateResultOriginBean;
import cn.com.solvovex.mhsc.models_binzhou.pension_calculation.bean.PayHisBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 居民养老金测算：填写今后各年的应缴年度、个人缴纳、财政补贴和缴费日期，测算后列出各项待遇
 */
public class ResidentRetirementCalculateActivity extends BaseActivity implements View.OnClickListener {
    private ArrayList<PayHisBean> payHis = new ArrayList<>();
    private ArrayList<CalculateResultItemBean> results = new ArrayList<>();
    private PayHisAdapter payHisAdapter;
    private ResultAdapter resultAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_retirement_calculation);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(TextUtils.isEmpty(title) ? "养老金测算" : title);
        // Starts with one empty row so there is always a row to fill; this screen only adds rows
        // and never removes them.
        payHis.add(new PayHisBean());
        payHisAdapter = new PayHisAdapter(this, payHis);
        RecyclerView payHisRv = (RecyclerView) findViewById(R.id.rv_pay_his);
        payHisRv.setLayoutManager(new LinearLayoutManager(this));
        payHisRv.setAdapter(payHisAdapter);
        resultAdapter = new ResultAdapter(results);
        RecyclerView resultRv = (RecyclerView) findViewById(R.id.rv_result);
        resultRv.setLayoutManager(new LinearLayoutManager(this));
        resultRv.setAdapter(resultAdapter);
        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other click is the submit button, the only other view given this listener.
        if (v.getId() == R.id.btn_add) {
            payHis.add(new PayHisBean());
            // Notifies only the new last position, so rows already typed in keep their views.
            payHisAdapter.notifyItemInserted(payHis.size() - 1);
        } else {
            calculate();
        }
    }

    private void calculate() {
        for (PayHisBean bean : payHis) {
            // Only year, personal amount and payment date are required. One empty field in any row
            // stops the request before it is sent.
            if (TextUtils.isEmpty(bean.getYjnf()) || TextUtils.isEmpty(bean.getGrjn()) || TextUtils.isEmpty(bean.getJfrq())) {
                dialogAlert("请填写完整的应缴年度、个人缴纳金额和缴费日期");
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        // The whole list, including rows added later, is sent as one JSON array string.
        params.put("dsJm", new Gson().toJson(payHis));
        CommonApi.calculatePension(this, params, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String response) {
                ArrayList<CalculateResultItemBean> vds = JsonBean.fromJson(response, CalculateResultOriginBean.class).getVds();
                // Old results are cleared before the check, so a failed or empty reply leaves the
                // list empty rather than showing the previous estimate.
                results.clear();
                if (vds == null || vds.isEmpty()) {
                    dialogAlert("获取测算结果失败！");
                } else {
                    results.addAll(vds);
                }
                resultAdapter.notifyDataSetChanged();
            }
        });
    }
}
