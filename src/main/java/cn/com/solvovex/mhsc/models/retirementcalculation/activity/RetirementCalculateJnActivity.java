/*
 * Runs a pension estimate form. On creation it reads a JnPensionCalculation from the launching
 * Intent, fills the title, start-work date, age and maximum contribution year and month, and keeps
 * the start-work date for the request. The user must pick yes or no for simulated contribution.
 * submit then sends the stored calculation fields, plus year-month strings built from the editable
 * and maximum fields, to CommonApi.calculatePension. On success the parsed result goes to
 * JnRetireCalcResultActivity and this screen closes; on error the message is shown in a dialog.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.picker.SinglePickerHelper;
import cn.com.solvovex.mhsc.model_jinan.fragment.InstructionFragment;
import cn.com.solvovex.mhsc.models.retirementcalculation.bean.JnPensionCalculation;
import cn.com.solvovex.mhsc.models.retirementcalculation.bean.PensionCalculationResult;
import cn.com.solvovex.mhsc.models.retirementcalculation.bean.RetirementBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RetirementCalculateJnActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_receive_type)
    TextView receiveTypeTv;
    @BindView(R.id.tv_retirement_type)
    TextView retirementTypeTv;
    @BindView(R.id.tv_start_work_date)
    TextView startWorkDateTv;
    @BindView(R.id.layout_start_work_date)
    LinearLayout startWorkDateLayout;
    @BindView(R.id.btn_submit)
    Button submitBtn;
    @BindView(R.id.ll_cjgzrq)
    View ll_cjgzrq;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_file_dqnl)
    TextView tvFileDqnl;
    @BindView(R.id.ll_dqnl)
    LinearLayout llDqnl;
    @BindView(R.id.ll_njsylyf)
    LinearLayout llNjsylyf;
    @BindView(R.id.tv_max_year)
    TextView tvMaxYear;
    @BindView(R.id.tv_max_month)
    TextView tvMaxMonth;
    @BindView(R.id.et_mnjfny_year)
    EditText etMnjfnyYear;
    @BindView(R.id.et_mnjfny_month)
    EditText etMnjfnyMonth;
    @BindView(R.id.layout_mnjfny)
    LinearLayout layoutMnjfny;
    @BindView(R.id.tv_sfmnjf)
    TextView tvSfmnjf;
    @BindView(R.id.layout_sfmnjf)
    LinearLayout layoutSfmnjf;
    @BindView(R.id.ll_sfmnjf)
    LinearLayout llSfmnjf;

    /**
     * Set from the Intent in initView; submit reads its category and condition fields, so it has
     * to be present before any submission.
     */
    private JnPensionCalculation pensionCalculation;
    /**
     * Stays null unless the Intent's start-work date is non-empty; submit sends it as it is.
     */
    private String startWorkDate;
    /**
     * null until the picker is used, then "1" for yes and "0" for no; submit refuses to run while
     * it is empty.
     */
    private String simulatedPayFlag;

    private void initView(){
        // The values of getCjgzrq, getSjzlflag and getDqnl are dereferenced without null checks,
        // so the jnPensionCalculation extra must supply them as strings.
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "养老待遇测算";
        }
        titleTv.setText(title);

        pensionCalculation = intent.getParcelableExtra("jnPensionCalculation");
        if (!pensionCalculation.getCjgzrq().isEmpty()){
            startWorkDateTv.setText(pensionCalculation.getCjgzrq());
            startWorkDate = pensionCalculation.getCjgzrq();
        }

        // Only the exact flag "0" makes the start-work-date row non-clickable; an empty flag or
        // any other value leaves its clickability as laid out.
        if (!pensionCalculation.getSjzlflag().isEmpty()){
            if (pensionCalculation.getSjzlflag().equals("0")){
                startWorkDateLayout.setClickable(false);
            }
        }

        if (!pensionCalculation.getDqnl().isEmpty()){
            tvFileDqnl.setText(pensionCalculation.getDqnl());
        }

        // The editable year and month start at the maximum, so submitting without edits sends the
        // maximum for the three simulated date fields.
        tvMaxYear.setText(pensionCalculation.getMaxjfyear());
        tvMaxMonth.setText(pensionCalculation.getMaxjfmonth());
        etMnjfnyYear.setText(pensionCalculation.getMaxjfyear());
        etMnjfnyMonth.setText(pensionCalculation.getMaxjfmonth());
    }

    /**
     * Concatenation that pads a single-digit month with a leading zero. "2030" and "06" give
     * "203006", and "2030" and "6" also give "203006".
     */
    private String joinYearMonth(String year, String month){
        // Empty months are not padded: "2030" and "" give "2030", and a three-character month
        // passes through unchanged.
        return year + (month.length() == 1 ? "0" + month : month);
    }

    private void submit(){
        // Checked first, so no request goes out without the simulated-contribution choice.
        if (TextUtils.isEmpty(simulatedPayFlag)) {
            dialogAlert("请选择是否模拟缴费");
            return;
        }

        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("dylqlb", pensionCalculation.getDylqlb());
        queryMap.put("ltxlb", pensionCalculation.getLtxlb());
        queryMap.put("ltxtj", pensionCalculation.getLtxtj());
        // ltxrq, dyxsksny and njsyljyf all get the same string from the editable year and month;
        // with year "2030" and month "6" each is "203006".
        queryMap.put("ltxrq", joinYearMonth(etMnjfnyYear.getText().toString().trim(), etMnjfnyMonth.getText().toString().trim()));
        queryMap.put("dyxsksny", joinYearMonth(etMnjfnyYear.getText().toString().trim(), etMnjfnyMonth.getText().toString().trim()));
        queryMap.put("cjgzrq", startWorkDate);
        queryMap.put("njsyljyf", joinYearMonth(etMnjfnyYear.getText().toString().trim(), etMnjfnyMonth.getText().toString().trim()));
        // maxjfny comes from the text views filled in initView, not from the editable fields.
        queryMap.put("maxjfny", joinYearMonth(tvMaxYear.getText().toString().trim(), tvMaxMonth.getText().toString().trim()));
        queryMap.put("sfjs", simulatedPayFlag);
        queryMap.put("dsAged", "");

        // The listener receives either an error message, shown as a dialog, or the raw response
        // JSON.
        CommonApi.calculatePension(this, queryMap, true, new SimpleDealListener() {
            @Override
            public void onError(String errorout) {
                dialogAlert(errorout);
            }

            @Override
            public void onSuccess(String response) {

                // The response is decoded twice: first the outer RetirementBean, then its data
                // string into the result object.
                RetirementBean retirementBean = JsonBean.fromJson(response, RetirementBean.class);
                PensionCalculationResult calculationResult = JsonBean.fromJson(retirementBean.getData(), PensionCalculationResult.class);
                Intent intent = new Intent(RetirementCalculateJnActivity.this, JnRetireCalcResultActivity.class);
                intent.putExtra("result", calculationResult);
                startActivity(intent);
                // finish removes this form, so backing out of the result screen skips it.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before bind, and bind must run before initView, since initView
        // writes to the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retirement_calculation_jn);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.tv_tips)
    public void onInstructionsClick(){
        // The fragment reference is final so its own confirm callback can dismiss it.
        final InstructionFragment fragment = InstructionFragment.newInstance();
        fragment.setListener(new InstructionFragment.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                fragment.dismiss();
            }
        });
        fragment.show(getSupportFragmentManager(), "instrustion");
    }

    /**
     * Tapping the row attaches a listener to tvSfmnjf and opens the picker at once. A later tap of
     * tvSfmnjf itself opens it again. Each call rebuilds the options and replaces the previous listener.
     */
    @OnClick(R.id.layout_sfmnjf)
    public void onSelectPayCost() {
        final List<String> options = new ArrayList<>();
        options.add("是");
        options.add("否");
        tvSfmnjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SinglePickerHelper.showStringPicker(context, options, new OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        tvSfmnjf.setText(item);
                        // Only the two listed options exist; any other text would leave the flag
                        // unchanged.
                        if (item.equals("是")) {
                            simulatedPayFlag = "1";
                        } else if (item.equals("否")) {
                            simulatedPayFlag = "0";
                        }
                    }
                });
            }
        });
        tvSfmnjf.performClick();
    }
    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        submit();
    }
}
