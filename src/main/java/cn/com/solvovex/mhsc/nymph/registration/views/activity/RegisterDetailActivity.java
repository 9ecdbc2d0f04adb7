/*
 * Shows one registration's details, passed in as a JSON string extra, and reports the related
 * event as viewed. onCreate binds the views, fills the toolbar and sets a fixed result for the
 * caller. It then parses the JSON into the department, doctor, cost and time rows, and switches to
 * the no-data panel with an error text if parsing or reading fails. Last, it sends the event id
 * through sendRequest whatever the parse outcome.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.payment.bridge.PaymentApi;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

/**
 * 挂号详情页
 */

public class RegisterDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.ll_cost_label)
    LinearLayout llCostLabel;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.ll_dept)
    LinearLayout llDept;
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;
    @BindView(R.id.ll_doc)
    LinearLayout llDoc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_no_data)
    RelativeLayout layoutNoData;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private String detailJson;
    private String evId;
    private String eventType;
    private PaymentApi presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_detail);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set; every @BindView field is null until then.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterDetailActivity.this.finish();
            }
        });

        // The result is set before anything can fail, so the caller gets result code 1 with extra
        // flag set to 1 however the screen closes, including by the back icon.
        Intent intent = new Intent();
        intent.putExtra("flag", 1);
        setResult(1, intent);
        presenter = new PaymentApi(this);
        tvHospName.setText("挂号详情");
        tvLeft.setText(AppPreferences.getHospShort());
        tvLeft.setVisibility(View.VISIBLE);

        ivMenu.setVisibility(View.GONE);
        tvMenu.setText(AppPreferences.getCurrentName());
        tvMenu.setCompoundDrawables(null, null, null, null);
        tvMenu.setVisibility(View.VISIBLE);

        detailJson = getIntent().getStringExtra("para");
        evId = getIntent().getStringExtra("evid");
        // The id and the type come from two separate extras, evid and evtId, whose names are easy
        // to mix up when starting this screen.
        eventType = getIntent().getStringExtra("evtId");
        // Comparing from the literal means a missing evtId extra gives false and hides the tip
        // instead of throwing.
        if ("cancelRegister".equals(eventType)) {
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
        try {
            DataObject dataObject = DataObject.parseJSON(detailJson);

            String docName = dataObject.getString("doc_name");
            String appointTime = dataObject.getString("hysj");
            String deptName = dataObject.getString("dept_name");
            // Concatenating with an empty string turns any value into text; a missing cost becomes
            // the text null before MoneyFormatter receives it.
            String cost = dataObject.get("cost") + "";

            tvDeptName.setText(deptName);
            tvDocName.setText(docName);
            tvCost.setText(MoneyFormatter.formatMoneyOrZero(cost) + " 元");
            tvTime.setText(appointTime);
            svContainer.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            svContainer.setVisibility(View.GONE);
            tvNodata.setText("系统异常");
            layoutNoData.setVisibility(View.VISIBLE);
        }
        sendRequest(evId);
    }

    /**
     * Reports the event as viewed through PaymentApi. The callbacks are empty, so the screen stays
     * the same whether the call succeeds, fails or is cancelled.
     */
    private void sendRequest(String evid) {
        presenter.markEventViewed(evid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String msg) {

            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
