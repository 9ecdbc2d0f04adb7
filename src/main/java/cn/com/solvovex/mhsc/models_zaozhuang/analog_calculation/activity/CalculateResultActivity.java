/*
 * Shows the result of a contribution calculation. The insurance type, base amount and payment time
 * arrive as Intent extras and are sent to PayQuery.queryPayAccount. The JSON reply becomes a
 * CalculateResultBean, which decides which sections of the screen are visible and what they say.
 * onCreate binds the views, initView reads the extras and attaches the company-detail adapter to
 * rv_result with the still-empty resultItems list, and requestResult starts the query. On success,
 * updateViewsByType branches on insuranceType: the two resident codes fill a second list shown in
 * rv_person_result, and the other codes fill the totals and, for two of them, the per-item rows.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zaozhuang.data.api.PayQuery;
import cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.adapter.CalculatePersonResultAdapter;
import cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.adapter.CalculateResultAdapter;
import cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean.CalculateResultBean;
import cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean.DsJmagedBean;
import cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean.JfxqBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every bound field below is assigned during ButterKnife.bind in onCreate, so none of them may be
 * read before that call.
 */
public class CalculateResultActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.rv_result)
    RecyclerView rv_result;  //    公司的列表
    @BindView(R.id.rv_person_result)
    RecyclerView rv_person_result;  //   个人的列表
    @BindView(R.id.tv_type)
    TextView tv_type;        //    缴纳类型
    @BindView(R.id.tv_time)
    TextView tv_time; //    缴纳月份
    @BindView(R.id.tv_total_money)
    TextView tv_total_money; //    总缴纳金额
    @BindView(R.id.ll_person_money)
    LinearLayout ll_person_money; //    个人缴纳
    @BindView(R.id.tv_person_money)
    TextView tv_person_money; //    个人缴纳
    @BindView(R.id.ll_company_money)
    LinearLayout ll_company_money; //    公司缴纳
    @BindView(R.id.tv_company_money)
    TextView tv_company_money; //    公司缴纳

    @BindView(R.id.rl_time)
    RelativeLayout rl_time; //    缴纳月份的item
    @BindView(R.id.rl_money)
    RelativeLayout rl_money; //    总缴纳金额的item
    @BindView(R.id.ll_company)
    LinearLayout ll_company; //  公司的所有item
    @BindView(R.id.ll_person)
    LinearLayout ll_person; //  个人的所有item
    @BindView(R.id.ll_total)
    LinearLayout ll_total; //  总计的所有item
    @BindView(R.id.tv_base_total)
    TextView tv_base_total; //   总计 基数
    @BindView(R.id.tv_person_total)
    TextView tv_person_total; //   总计个人
    @BindView(R.id.tv_company_total)
    TextView tv_company_total; //   总计公司
    @BindView(R.id.view_1)
    View view_1;

    /**
     * These three values come from the extras "jflb", "jfjs" and "jfsj". insuranceType chooses the
     * branch in updateViewsByType; a value matching none of the five codes leaves every section as
     * the layout defines it.
     */
    private String insuranceType;     //   传递过来的险种类型
    private String baseAmount;     //    传递过来的缴费基数
    private String payTime;     //    传递过来的缴费时间
    /**
     * resultAdapter is created in initView before any data exists, so updateViewsByType only has
     * to fill resultItems and notify. personResultAdapter is built only after the reply arrives,
     * and only for the resident codes.
     */
    private CalculateResultAdapter resultAdapter;
    private CalculatePersonResultAdapter personResultAdapter;
    /**
     * Null until the query succeeds; updateViewsByType reads it, so that method runs only from the
     * success callback.
     */
    private CalculateResultBean resultBean;
    private List<JfxqBean> detailItems;   //    返回的缴费详情
    private List<DsJmagedBean> personItems;   //   返回的居民数据
    /**
     * resultItems and personItemList are the same lists handed to the adapters, so rows reach the
     * screen by adding to them, not by replacing these fields.
     */
    private List<JfxqBean> resultItems = new ArrayList<>();
    private List<DsJmagedBean> personItemList = new ArrayList<>();

    /**
     * 根据类型不同，显示的字段进行区分
     */
    private boolean isResidentElderly = true; //   true是居民养老 false是居民医疗

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_result);
        // Binding must happen before initView, which writes to titleTv and the RecyclerViews.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText("计算结果");
        Intent intent = getIntent();
        insuranceType = intent.getStringExtra("jflb");
        baseAmount = intent.getStringExtra("jfjs");
        payTime = intent.getStringExtra("jfsj");
        rv_result.setLayoutManager(new LinearLayoutManager(this));
        rv_result.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives baseAmount now and prints that same value in every company row.
        resultAdapter = new CalculateResultAdapter(resultItems, this, baseAmount);
        rv_result.setAdapter(resultAdapter);
        // Issued last, after the adapter is attached, so the reply finds rv_result ready to be
        // notified.
        requestResult();
    }

    //  针对不同的险种类型进行区分
    private void updateViewsByType() {
        // The resident codes "jmaged" and "jmmedi" hide the month, total-amount, company and
        // totals sections and rv_result, and show only the person list. For example, "jmmedi"
        // takes getDs_jmmedi and sets isResidentElderly to false, so each row shows getNd instead
        // of getJfsj.
        if (insuranceType.equals("jmaged")
                || insuranceType.equals("jmmedi")) {
            if (insuranceType.equals("jmaged")) {
                //    居民养老
                tv_type.setText("居民养老");
                isResidentElderly = true;
                personItems = resultBean.getDs_jmaged();
            } else if (insuranceType.equals("jmmedi")) {
                //    居民医疗
                tv_type.setText("居民医疗");
                isResidentElderly = false;
                personItems = resultBean.getDs_jmmedi();
            }
            rl_time.setVisibility(View.GONE);
            view_1.setVisibility(View.GONE);
            rl_money.setVisibility(View.GONE);
            ll_company.setVisibility(View.GONE);
            ll_person.setVisibility(View.VISIBLE);
            rv_person_result.setVisibility(View.VISIBLE);
            rv_result.setVisibility(View.GONE);
            ll_total.setVisibility(View.GONE);
            //    个人
            personItemList.addAll(personItems);
            rv_person_result.setLayoutManager(new LinearLayoutManager(this));
            rv_person_result.setItemAnimator(new DefaultItemAnimator());
            personResultAdapter = new CalculatePersonResultAdapter(personItemList, this, isResidentElderly);
            rv_person_result.setAdapter(personResultAdapter);

        } else if (insuranceType.equals("zg")
                || insuranceType.equals("tgry")) {
            //  企业                   灵活
            if (insuranceType.equals("zg")) {
                tv_type.setText("企业职工社会保险");
            } else if (insuranceType.equals("tgry")) {
                tv_type.setText("灵活就业人员社会保险");
            }
            rl_time.setVisibility(View.VISIBLE);
            view_1.setVisibility(View.VISIBLE);
            rl_money.setVisibility(View.VISIBLE);
            ll_person.setVisibility(View.GONE);
            ll_company.setVisibility(View.VISIBLE);
            rv_result.setVisibility(View.VISIBLE);
            rv_person_result.setVisibility(View.GONE);
            //    具体数目
            ll_total.setVisibility(View.VISIBLE);
            //    设置时间
            tv_time.setText(payTime);
            //    总金额
            tv_total_money.setText(resultBean.getZje() + "元");
            //    个人金额
            tv_person_money.setText(resultBean.getGrjfze() + "元");
            //    公司金额
            tv_company_money.setText(resultBean.getDwjfze() + "元");
            //    总计的数目  基数缴纳额
            tv_base_total.setText(baseAmount + "元");
            //    个人的缴纳额
            tv_person_total.setText(resultBean.getGrjfze() + "元");
            //    公司的经费
            tv_company_total.setText(resultBean.getDwjfze() + "元");
            detailItems = resultBean.getJfxq();
            // Adding into resultItems, not handing detailItems to an adapter, lets the adapter
            // created in initView see the rows; notifyDataSetChanged then redraws them.
            resultItems.addAll(detailItems);
            resultAdapter.notifyDataSetChanged();
        } else if (insuranceType.equals("jgry")) {
            //    机关事业职工社会保险
            tv_type.setText("机关事业职工社会保险");
            rl_time.setVisibility(View.VISIBLE);
            view_1.setVisibility(View.VISIBLE);
            rl_money.setVisibility(View.VISIBLE);
            ll_company.setVisibility(View.VISIBLE);
            ll_person.setVisibility(View.GONE);
            rv_result.setVisibility(View.GONE);
            rv_person_result.setVisibility(View.GONE);
            //    具体数目
            ll_total.setVisibility(View.VISIBLE);
            //    设置时间
            tv_time.setText(payTime);
            //    总金额
            tv_total_money.setText(resultBean.getZje() + "元");
            //    个人金额
            tv_person_money.setText(resultBean.getGrjfze() + "元");
            //    公司金额
            tv_company_money.setText(resultBean.getDwjfze() + "元");

            //    总计的数目  基数
            tv_base_total.setText(baseAmount + "元");
            //    个人的缴纳额
            tv_person_total.setText(resultBean.getGrjfze() + "元");
            //    公司的经费
            tv_company_total.setText(resultBean.getDwjfze() + "元");
        }

    }

    //    请求后台
    private void requestResult() {
        // The three extras are passed in the order type, base, time; the result is delivered only
        // through the callback below.
        PayQuery.create(this).queryPayAccount(insuranceType, baseAmount, payTime, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String json) {
                // The raw JSON string, not the Response object, is parsed; the view update happens
                // only after resultBean is assigned.
                resultBean = JsonBean.fromJson(json, CalculateResultBean.class);
                updateViewsByType();
            }

            // On error or cancel nothing changes, so the screen keeps the layout's default
            // visibility and texts.
            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
