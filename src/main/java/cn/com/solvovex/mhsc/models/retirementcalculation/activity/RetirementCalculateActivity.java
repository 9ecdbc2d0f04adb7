/*
 * Collects pension-calculation inputs into one key-value map and a list of simulated contribution
 * rows, checks them, posts them to the calculation service and then opens a result screen with the
 * parsed reply. The flavor check in onCreate shows one of two forms. The general form uses code
 * pickers, date pickers and an editable row list prefilled from the server's break summary. The
 * huaiNan form sends only ltxrq and two typed rates. Pickers write into the shared map and row
 * edits write straight into the row objects, so the general submission reads the map and the rows
 * rather than the views.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model_jinan.fragment.InstructionFragment;
import cn.com.solvovex.mhsc.models.retirementcalculation.bean.BreakSummaryBean;
import cn.com.solvovex.mhsc.models.retirementcalculation.bean.BreakSummaryItemBean;
import cn.com.solvovex.mhsc.models.retirementcalculation.bean.HnRetirementCalcResult;
import cn.com.solvovex.mhsc.models.retirementcalculation.bean.PayHisItem;
import cn.com.solvovex.mhsc.models.retirementcalculation.bean.RetirementBean;
import cn.com.solvovex.mhsc.models.retirementcalculation.bean.RetirementCalcResult;
import cn.com.solvovex.mhsc.models_taian.consultation.entity.QueryCode;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 职工养老金测算：选领取类别、离退休类别和条件、离退休日期、待遇享受开始年月、参加工作日期和档案出生日期，
 * 可为缴费中断的时段补填模拟缴费（起止年月和缴费基数），提交后打开测算结果。淮南用离退休日期和两个增长率测算。
 */
public class RetirementCalculateActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_receive_type)
    TextView receiveTypeTv;
    @BindView(R.id.tv_retirement_type)
    TextView retirementTypeTv;
    @BindView(R.id.tv_retirement_condition)
    TextView retirementConditionTv;
    @BindView(R.id.tv_retirement_date)
    TextView retirementDateTv;
    @BindView(R.id.tv_receive_start_date)
    TextView receiveStartDateTv;
    @BindView(R.id.tv_start_work_date)
    TextView startWorkDateTv;
    @BindView(R.id.tv_file_birthday)
    TextView fileBirthdayTv;
    @BindView(R.id.layout_receive_type)
    LinearLayout receiveTypeLayout;
    @BindView(R.id.layout_retirement_type)
    LinearLayout retirementTypeLayout;
    @BindView(R.id.layout_retirement_condition)
    LinearLayout retirementConditionLayout;
    @BindView(R.id.layout_retirement_date)
    LinearLayout retirementDateLayout;
    @BindView(R.id.layout_receive_start_date)
    LinearLayout receiveStartDateLayout;
    @BindView(R.id.layout_start_work_date)
    LinearLayout startWorkDateLayout;
    @BindView(R.id.layout_file_birthday)
    LinearLayout fileBirthdayLayout;
    @BindView(R.id.rv_pay_his)
    RecyclerView payHisRv;
    @BindView(R.id.iv_plus)
    ImageView plusIv;
    @BindView(R.id.btn_submit)
    Button submitBtn;
    @BindView(R.id.ll_history)
    View ll_history;
    @BindView(R.id.ll_cjgzrq)
    View ll_cjgzrq;
    @BindView(R.id.ll_dacsrq)
    View ll_dacsrq;
    @BindView(R.id.iv_ksrq)
    View iv_ksrq;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.layoutExceptHN)
    NestedScrollView nestedScrollView;
    @BindView(R.id.layoutHuaiNan)
    LinearLayout linearLayout;
    @BindView(R.id.layout_retirement_date_HN)
    LinearLayout linearLayoutLTXRQ;
    @BindView(R.id.tv_retirement_date_HN)
    TextView textViewLTXRQ;
    @BindView(R.id.spzzl)
    EditText editTextSPZZL;
    @BindView(R.id.grgzzzl)
    EditText editTextGRGZZZL;
    @BindView(R.id.btn_submitHN)
    Button btnHN;

    /**
     * 已选的代码和日期，按提交的参数名存放
     */
    private Map<String, String> values = new HashMap<>();
    /**
     * Rows shown by the adapter and sent as dsAged. They are prefilled from the break summary,
     * grown by onPlusClick and shrunk by each row's delete view.
     */
    private ArrayList<PayHisItem> payHis = new ArrayList<>();
    private PayHisRowAdapter adapter = new PayHisRowAdapter();
    /**
     * Title from the launching intent, possibly null. It goes to the result screen unchanged,
     * while the toolbar falls back to a default text when it is empty.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retirement_calculation);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        titleTv.setText(TextUtils.isEmpty(title) ? "养老待遇测算" : title);
        boolean huaiNan = Flavor.huaiNan.match();
        // Both flavors use one layout, and only one of the two forms is visible at a time.
        nestedScrollView.setVisibility(huaiNan ? View.GONE : View.VISIBLE);
        linearLayout.setVisibility(huaiNan ? View.VISIBLE : View.GONE);
        payHisRv.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not scroll on its own and moves with the
        // surrounding scroll view instead.
        payHisRv.setNestedScrollingEnabled(false);
        payHisRv.setAdapter(adapter);
        linearLayoutLTXRQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes ltxrq as year and month only, under the same key the general form's date
                // picker uses.
                pickDate(textViewLTXRQ, "ltxrq", false);
            }
        });
        btnHN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitHuaiNan();
            }
        });
        tv_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog fragment is created on each tap; its confirm button only dismisses
                // it.
                final InstructionFragment fragment = InstructionFragment.newInstance();
                fragment.setListener(new InstructionFragment.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        fragment.dismiss();
                    }
                });
                fragment.show(getSupportFragmentManager(), "instruction");
            }
        });
        // Runs once per creation, so break rows are fetched and appended only at start-up.
        if (!huaiNan) {
            loadBreaks();
        }
    }

    /**
     * 缴费中断的时段先列为待补填的模拟缴费
     */
    private void loadBreaks() {
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.apiRoot + "secure/businessQuery/queryEmpAgedPayZdhz",
                new HashMap<String, String>(), new SimpleDealListener() {
                    @Override
                    public void onSuccess(String response) {
                        // Each break becomes a row with qsrq as start, zzrq as end and zdsc as
                        // jfys. Its base value stays empty, so onSubmitClick refuses to submit
                        // until the user fills it in.
                        List<BreakSummaryItemBean> breaks = JsonBean.fromJson(response, BreakSummaryBean.class).getData();
                        if (breaks != null) {
                            for (BreakSummaryItemBean item : breaks) {
                                PayHisItem his = new PayHisItem();
                                his.setStartDate(item.getQsrq());
                                his.setEndDate(item.getZzrq());
                                his.setJfys(item.getZdsc());
                                payHis.add(his);
                            }
                        }
                        // Called even when the reply has no data, in which case it only redraws
                        // the current rows.
                        adapter.notifyDataSetChanged();
                    }

                    // A failed request leaves the list as it is and shows no message.
                    @Override
                    public void onError(String message) {
                    }
                });
    }

    /**
     * Loads the code list for queryId and offers its display texts in a list dialog. The chosen
     * entry's text goes to target and its code goes into values under key, so the screen shows one
     * thing and submits another; for example, picking the third entry stores ds.get(2).getCode().
     */
    private void pickCode(final String queryId, final String key, final TextView target) {
        CommonApi.getCodeList(this, queryId, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String response) {
                final List<QueryCode.DsBean> ds = JsonBean.fromJson(response, QueryCode.class).getDs();
                // An empty or missing list leaves any earlier choice for this key in place.
                if (ds == null || ds.isEmpty()) {
                    dialogAlert("没有可选的项目");
                    return;
                }
                // names keeps the order of ds, so the dialog's which index maps straight back to
                // the same entry.
                String[] names = new String[ds.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = ds.get(i).getContent();
                }
                new AlertDialog.Builder(RetirementCalculateActivity.this).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        target.setText(ds.get(which).getContent());
                        values.put(key, ds.get(which).getCode());
                    }
                }).show();
            }
        });
    }

    /**
     * 日期按 yyyyMMdd 提交，只取年月的按 yyyyMM
     */
    private void pickDate(final TextView target, final String key, final boolean withDay) {
        // The picker opens on today's date each time, not on the value chosen earlier.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months start at 0, so January arrives as 0 and is written 01; the day
                // is padded the same way, and the fixed locale keeps the digits the same on every
                // device.
                String value = withDay ? String.format(Locale.CHINA, "%04d%02d%02d", year, month + 1, day)
                        : String.format(Locale.CHINA, "%04d%02d", year, month + 1);
                target.setText(value);
                // Picking again overwrites the earlier value for the key.
                values.put(key, value);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Each code picker uses the same string as its list id and as its parameter name.
     */
    public void onReceiveTypeClick() {
        pickCode("dylqlb", "dylqlb", receiveTypeTv);
    }

    public void onRetirementTypeClick() {
        pickCode("ltxlb", "ltxlb", retirementTypeTv);
    }

    public void onRetirementConditionClick() {
        pickCode("ltxtj", "ltxtj", retirementConditionTv);
    }

    /**
     * ltxrq and dyxsksny are stored as year and month, while cjgzrq and dacsrq include the day.
     */
    public void onRetirementDateClick() {
        pickDate(retirementDateTv, "ltxrq", false);
    }

    public void onReceiveStartDateClick() {
        pickDate(receiveStartDateTv, "dyxsksny", false);
    }

    public void onStartWorkDateClick() {
        pickDate(startWorkDateTv, "cjgzrq", true);
    }

    public void onBirthdayClick() {
        pickDate(fileBirthdayTv, "dacsrq", true);
    }

    public void onPlusClick() {
        payHis.add(new PayHisItem());
        // The new empty row sits at the last index, so only that position is reported as inserted;
        // it must be filled before onSubmitClick lets submission through.
        adapter.notifyItemInserted(payHis.size() - 1);
    }

    public void onSubmitClick() {
        // Keys are checked in this order, and the first missing one stops submission with an alert
        // naming it. cjgzrq and dacsrq are not required.
        String[][] required = {{"dylqlb", "待遇领取类别"}, {"ltxlb", "离退休类别"}, {"ltxtj", "离退休条件"},
                {"ltxrq", "离退休日期"}, {"dyxsksny", "待遇享受开始年月"}};
        for (String[] item : required) {
            if (TextUtils.isEmpty(values.get(item[0]))) {
                dialogAlert("请选择" + item[1]);
                return;
            }
        }
        // Every row, prefilled or added, needs a start, an end and a base value; an empty list
        // passes.
        for (PayHisItem his : payHis) {
            if (TextUtils.isEmpty(his.getStartDate()) || TextUtils.isEmpty(his.getEndDate()) || TextUtils.isEmpty(his.getBaseValue())) {
                dialogAlert("请填写完整的模拟缴费起止年月和缴费基数");
                return;
            }
        }
        // A copy, so adding dsAged does not leave it in values for a later submit.
        Map<String, String> params = new HashMap<>(values);
        // The rows go as one JSON array string; with no rows the string is "[]".
        params.put("dsAged", new Gson().toJson(payHis));
        CommonApi.calculatePension(this, params, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String response) {
                // The reply is parsed twice: first as RetirementBean, then its data string as
                // RetirementCalcResult.
                RetirementBean bean = JsonBean.fromJson(response, RetirementBean.class);
                Intent intent = new Intent(RetirementCalculateActivity.this, RetireCalcResultActivity.class);
                intent.putExtra("result", JsonBean.fromJson(bean.getData(), RetirementCalcResult.class));
                intent.putExtra("title", title);
                // lastYear is the current year minus one, sent as text.
                intent.putExtra("lastYear", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
                startActivity(intent);
            }
        });
    }

    private void submitHuaiNan() {
        // Only ltxrq is required here. The two rates are sent trimmed and may be empty strings.
        if (TextUtils.isEmpty(values.get("ltxrq"))) {
            dialogAlert("请选择离退休日期");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("ltxrq", values.get("ltxrq"));
        params.put("spzzl", editTextSPZZL.getText().toString().trim());
        params.put("grgzzzl", editTextGRGZZZL.getText().toString().trim());
        CommonApi.calculatePension(this, params, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String response) {
                RetirementBean bean = JsonBean.fromJson(response, RetirementBean.class);
                Intent intent = new Intent(RetirementCalculateActivity.this, HnRetireCalcResultActivity.class);
                // Uses the same two-step parse as the general form but into
                // HnRetirementCalcResult, and sends no lastYear.
                intent.putExtra("result", JsonBean.fromJson(bean.getData(), HnRetirementCalcResult.class));
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
    }

    /**
     * 模拟缴费的一行：起止年月（yyyyMM）和缴费基数，输入直接写回该行
     */
    class PayHisRowAdapter extends RecyclerView.Adapter<PayHisRowAdapter.RowHolder> {

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retirement_pay_his, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            // item must be set before the setText calls, because setText fires the holder's
            // watchers, which write into item. If it were set later, a recycled holder would copy
            // the new row's texts into the row it showed before. A null field shows as empty and
            // is written back as an empty string.
            holder.item = payHis.get(position);
            holder.startEt.setText(holder.item.getStartDate());
            holder.endEt.setText(holder.item.getEndDate());
            holder.baseEt.setText(holder.item.getBaseValue());
        }

        @Override
        public int getItemCount() {
            return payHis.size();
        }

        /**
         * item is the row being shown; the watchers and the delete view read it at event time, so
         * one holder serves whichever row it is bound to.
         */
        class RowHolder extends RecyclerView.ViewHolder {
            PayHisItem item;
            EditText startEt;
            EditText endEt;
            EditText baseEt;

            RowHolder(View itemView) {
                super(itemView);
                startEt = (EditText) itemView.findViewById(R.id.et_start_date);
                endEt = (EditText) itemView.findViewById(R.id.et_end_date);
                baseEt = (EditText) itemView.findViewById(R.id.et_base_value);
                // Watchers are added once here rather than on each bind, so a holder never carries
                // more than three.
                startEt.addTextChangedListener(new Watcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Trimmed text is stored, so a field holding only spaces counts as empty
                        // at submission.
                        item.setStartDate(s.toString().trim());
                    }
                });
                endEt.addTextChangedListener(new Watcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setEndDate(s.toString().trim());
                    }
                });
                baseEt.addTextChangedListener(new Watcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setBaseValue(s.toString().trim());
                    }
                });
                itemView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time because earlier removals shift indexes.
                        // It is NO_POSITION while the holder has no adapter position, and
                        // remove(-1) would throw.
                        int index = getAdapterPosition();
                        if (index == RecyclerView.NO_POSITION) {
                            return;
                        }
                        payHis.remove(index);
                        // The list is changed before the notice, so the adapter's data already
                        // matches what RecyclerView is told.
                        notifyItemRemoved(index);
                    }
                });
            }
        }
    }

    /**
     * Empty before and on methods let each field's watcher override only afterTextChanged.
     */
    abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
