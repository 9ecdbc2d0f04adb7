/*
 * Drives one step of a filing flow. The user picks a start and an end date, and each start date
 * triggers a query whose result fills a read-only summary panel. The next button submits the dates
 * together with three values taken from that query, then asks BankFlowHandler to complete the task
 * with "gonext" and advance. The cancel button asks for confirmation and then completes the task
 * with "goabort" instead. Under the taiAnMedical flavor the date row is hidden and both dates are
 * fixed to today.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.feature.bank.flow.BankFlowHandler;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean.InputDateBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class InputDateFragment extends BankBaseFragment implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.iv_cancle)
    TextView cancelTv;
    @BindView(R.id.iv_home)
    TextView HomeTv;
    @BindView(R.id.tv_start_date)
    TextView startDateTv;
    @BindView(R.id.tv_end_date)
    TextView endDateTv;
    @BindView(R.id.tv_base_pay)
    TextView basePayTv;
    @BindView(R.id.tv_big_pay)
    TextView bigPayTv;
    @BindView(R.id.tv_over_line)
    TextView overLineTv;
    @BindView(R.id.tv_range)
    TextView rangeTv;
    @BindView(R.id.tv_hospital_times)
    TextView hospitalTimesTv;
    @BindView(R.id.tv_level)
    TextView levelTv;
    @BindView(R.id.tv_pay_condition)
    TextView payConditionTv;
    @BindView(R.id.tv_condition)
    TextView conditionTv;
    @BindView(R.id.tv_next)
    TextView nextTv;

    @BindView(R.id.ll_no_data)
    LinearLayout noDataLl;
    @BindView(R.id.ll_data)
    LinearLayout dataLl;

    @BindView(R.id.iv_start_date)
    ImageView startDateIv;
    @BindView(R.id.iv_end_date)
    ImageView endDateIv;
    @BindView(R.id.layout_date)
    LinearLayout layout_date;
    @BindView(R.id.tv_llrq)
    TextView tv_llrq;

    /**
     * Created in initViews from the host activity; used after a submit or an abort to complete the
     * current workflow task and advance the process.
     */
    private BankFlowHandler presenter;
    /**
     * Both dates are kept as yyyyMMdd strings with no separators; the empty string marks a date
     * not yet chosen, which is exactly what submitStep checks for.
     */
    private String endDate = "";
    private String startDate = "";
    /**
     * These three values are filled from the last successful query in loadInputData and sent
     * unchanged by submitStep. They are reset to null at the start of every query, so a failed or
     * empty query leaves them null.
     */
    private String personCategory;
    private String insuranceCardNo;
    private String hospitalTimes;

    private String logTag = "Debug_InputDateFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_input_date, container, false);
        // Binding must come before initViews, which dereferences the bound views straight away.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        titleTv.setText("异地就医备案");
        cancelTv.setVisibility(View.VISIBLE);
        HomeTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        endDateIv.setOnClickListener(this);
        startDateIv.setOnClickListener(this);
        nextTv.setOnClickListener(this);
        // The summary starts as INVISIBLE, keeping its layout space, until a query answers; later
        // results switch the two panels between VISIBLE and GONE.
        noDataLl.setVisibility(View.VISIBLE);
        dataLl.setVisibility(View.INVISIBLE);
        presenter = BankFlowHandler.createInstance(activity);

        //泰安医保
        if (Flavor.taiAnMedical.match()){
            tv_llrq.setText("统筹情况");
            layout_date.setVisibility(View.GONE);
            // Both dates become today's date as yyyyMMdd, so submitStep's emptiness checks pass
            // without the hidden pickers, and the summary is queried at once.
            startDate = endDate = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
            loadInputData(startDate);
        }
    }

    @Override
    public void onClick(View v) {
        // Only these five ids have a case; a click from any other view using this listener does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.iv_cancle:
                showCancelDialog();
                break;
            case R.id.iv_start_date:
                showStartDatePicker();
                break;
            case R.id.iv_end_date:
                showEndDatePicker();
                break;
            case R.id.tv_next:
                submitStep();
                break;
        }
    }

    //点击下一步
    private void submitStep() {
        // Only emptiness is checked here; the order of start and end is not compared, and the
        // three query-derived values may still be null.
        if (TextUtils.isEmpty(startDate)) {
            ToastUtils2.showShortToastInContext(activity, "备案起始日期不能为空！");
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            ToastUtils2.showShortToastInContext(activity, "备案终止日期不能为空！");
            return;
        }

        // The filing submit runs first, and only on its success is the workflow task completed
        // with "gonext". The tpid from that response then drives doProcessOnly. Errors from the
        // task step are dropped silently, while a submit error is shown in a one-button dialog.
        CommonApi.submitFilingDates(activity, startDate, endDate, hospitalTimes, personCategory, insuranceCardNo, piid, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String data) {
                presenter.completeTask(piid, tpid, "gonext", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String responseData) {
                        Gson gson = new Gson();
                        BankBean bean = gson.fromJson(responseData, BankBean.class);
                        // This local tpid hides the outer tpid; the new id is passed straight to
                        // doProcessOnly and not kept.
                        String tpid = bean.getData().getTpid();
                        presenter.doProcessOnly(piid, tpid);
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
            public void onError(String msg) {
                DialogUtil.showDialog(activity, "提示", msg, "确定",
                        new DialogUtil.OnPositiveClickedListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    //查询入院需要的信息
    private void loadInputData(String startDate) {
        // Cleared before the request so values from an earlier start date can never be submitted
        // alongside a new one.
        personCategory = null;
        insuranceCardNo = null;
        hospitalTimes = null;
        CommonApi.queryFilingInfo(activity, startDate, piid, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String data) {
                InputDateBean bean = JsonBean.fromJson(data, InputDateBean.class);
                // A null bean shows the no-data panel and leaves personCategory, insuranceCardNo
                // and hospitalTimes null.
                if (bean != null) {
                    personCategory = bean.getYlrylb();
                    insuranceCardNo = bean.getSbkkh();
                    basePayTv.setText(bean.getBnyzftcj_jb());
                    bigPayTv.setText(bean.getBnyzftcj_de());
                    overLineTv.setText(bean.getBnyzftcj_jz());
                    rangeTv.setText(bean.getBnynrtcfw());

                    String hospitalTimesString = bean.getBnyzycs();
                    //如果有小数点的话进行处理，取小数点前的数字。
                    if (hospitalTimesString.contains(".")) {
                        // For "3.0", indexOf gives 1 and substring(0, 1) keeps "3"; a value
                        // without a dot such as "3" passes through unchanged.
                        hospitalTimesString = hospitalTimesString.substring(0,
                                hospitalTimesString.indexOf("."));
                    }
                    hospitalTimes = hospitalTimesString;
                    hospitalTimesTv.setText(hospitalTimes);

                    levelTv.setText(bean.getJmjfdc());
                    payConditionTv.setText(bean.getTczfqksm());
                    conditionTv.setText(bean.getJfqksm());
                    dataLl.setVisibility(View.VISIBLE);
                    noDataLl.setVisibility(View.GONE);
                } else {
                    noDataLl.setVisibility(View.VISIBLE);
                    dataLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                DialogUtil.showDialog(activity, "提示", msg, "确定",
                        new DialogUtil.OnPositiveClickedListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    //设置日期结束
    private void showEndDatePicker() {
        Calendar calendar = Calendar.getInstance(); //得到实例对象
        int mYear = calendar.get(Calendar.YEAR); //得到年。
        // Calendar.MONTH is zero-based, and the picker takes and returns the same zero-based
        // month, which is why onDateSet adds one.
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int month, int dayOfMonth) {
                        // Turns the zero-based month into 1 to 12 and pads both parts to two
                        // digits. For example, month 2 and day 7 become "03" and "07", shown as
                        // year-03-07 and stored as year0307.
                        month++;
                        String monthStr = (month < 10) ? "0" + month : month + "";
                        String dayOfMonthStr = (dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth + "";
                        endDateTv.setText(year + "-" + monthStr + "-" + dayOfMonthStr);
                        // Picking an end date only stores it; unlike the start picker it does not
                        // run a new query.
                        endDate = year + monthStr + dayOfMonthStr;
                    }
                },
                mYear, mMonth, mDay);
        datePickerDialog.show(getActivity().getSupportFragmentManager(), "DatePicker");
    }

    //设置日期开始
    private void showStartDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int month, int dayOfMonth) {
                        month++;
                        String monthStr = (month < 10) ? "0" + month : month + "";
                        String dayOfMonthStr = (dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth + "";
                        startDateTv.setText(year + "-" + monthStr + "-" + dayOfMonthStr);
                        // startDate is assigned before the query so that submitStep later sends
                        // the same start date the summary was loaded for.
                        startDate = year + monthStr + dayOfMonthStr;
                        //根据start date来返回数据。
                        loadInputData(startDate);
                    }
                },
                mYear, mMonth, mDay);
        datePickerDialog.show(getActivity().getSupportFragmentManager(), "DatePicker");
    }

    //退出此次备案
    private void showCancelDialog() {
        // Two-button confirmation: only the positive button goes on to abortFiling, and the
        // negative one just closes the dialog.
        DialogUtil.showDialog(activity, "提示", "您确定退出此次备案并删除相关备案信息？",
                "确定", "取消", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        abortFiling();
                    }
                }, new DialogUtil.OnNegativeClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    //终止备案流程(点击X不退出备案了，删除备案)
    private void abortFiling() {
        // The same workflow step as submitStep's success path, but with the "goabort" decision and
        // without submitting dates first. Errors and cancellation are ignored, and the tpid in the
        // response is again a local that only feeds doProcessOnly.
        presenter.completeTask(piid, tpid, "goabort", new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                Gson gson = new Gson();
                BankBean bean = gson.fromJson(data, BankBean.class);
                String tpid = bean.getData().getTpid();
                presenter.doProcessOnly(piid, tpid);
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
