/*
 * Drives the category-choice step of a personal payment: the fragment binds its layout, then a
 * ChoseCategoryPresenter, given the fragment as its ChoseCategoryView, loads the data, and the
 * callbacks onDataLoaded, onLoadFailed and showFeeRange handle the outcome. Loaded fields fill the
 * form and the shared dataStore behind the category list, after which the store is handed to a
 * fresh presenter through loadByStore. Pressing pay, once a load has succeeded, packs the typed
 * base value, selected list items, fee bounds and period into a DataObject for another presenter's
 * submit. The toolbar cancel and goNext both send workflow actions through the BankPresenter,
 * tagged with the inherited piid and tpid.
 */
package cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.feature.bank.tgpay.adapter.ChoseCategoryAdapter;
import cn.com.solvovex.mhsc.tgpay.presenter.ChoseCategoryPresenter;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class BinZhouTGChoseCategoryFragment extends BankBaseFragment implements View.OnClickListener, ChoseCategoryView {
    private String logTag = "Debug_" + BinZhouTGChoseCategoryFragment.class.getSimpleName();

    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_date_range)
    TextView txt_date_range;
    @BindView(R.id.txt_base_value)
    EditText txt_base_value;
    @BindView(R.id.txt_tip)
    TextView txt_tip;
    @BindView(R.id.list_view_category)
    ScrollNestedListView listView;
    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;
    @BindView(R.id.iv_home)
    TextView iv_home;
    @BindView(R.id.iv_cancle)
    TextView iv_cancle;

    @BindView(R.id.tv_start_date)
    TextView startDateTv;
    @BindView(R.id.tv_end_date)
    TextView endDateTv;
    @BindView(R.id.ll_name)
    LinearLayout nameLl;
    @BindView(R.id.ll_range)
    LinearLayout rangeLl;
    @BindView(R.id.ll_start_date)
    LinearLayout startDateLl;
    @BindView(R.id.ll_end_date)
    LinearLayout endDateLl;
    @BindView(R.id.ll_calendar)
    LinearLayout calendarLl;

    /**
     * Workflow channel obtained in initData; carries the "gonext" and "goabort" actions tagged
     * with piid and tpid.
     */
    private BankPresenter presenter;
    /**
     * Captured when the fragment is constructed and never moved, so the date picker opens on that
     * day rather than on the day it is tapped.
     */
    private Calendar calendar = Calendar.getInstance();
    private Unbinder unbinder;

    /**
     * Single store instance shared with the adapter; bindData and resetForm change it in place so
     * the adapter keeps showing the same list object.
     */
    private DataStore dataStore;
    private ChoseCategoryAdapter adapter;
    /**
     * Gates the pay button: true after onDataLoaded, false after onLoadFailed, and false until the
     * first load answers.
     */
    private boolean dataLoaded;

    /**
     * Raw period values from the response keys jfqsny and jfzzny, sent unnormalized on submit; the
     * date picker overwrites endDate as the year followed by a two-digit month.
     */
    private String startDate;
    private String endDate;

    /**
     * Fee bounds stored by showFeeRange and forwarded on submit; they stay null until that
     * callback runs.
     */
    String minValue = null;
    String maxValue = null;

    /**
     * Reads index 0 as the minimum and index 1 as the maximum, so the array needs at least two
     * entries; for {"100", "500"} the tip reads 缴费基数范围在100-500（元）.
     */
    @Override
    public void showFeeRange(String[] feeRange) {
        minValue = feeRange[0];
        maxValue = feeRange[1];
        txt_tip.setText("缴费基数范围在" + minValue + "-" + maxValue + "（元）");
    }

    @Override
    public BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public void showError(Object error) {
        if (error != null) {
            ToastUtils2.forActivity(activity).showShort(error.toString());
        }
    }

    @Override
    public void showToast(Object error) {
        if (error != null) {
            Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The argument is ignored; the step is advanced by a "gonext" action sent without a callback,
     * so no progress dialog or result is handled here.
     */
    @Override
    public void goNext(Object params) {
        presenter.sendAction(piid, tpid, "gonext");
    }

    @Override
    public void onDataLoaded(DataObject response) {
        dataLoaded = true;
        bindData(response);
    }

    /**
     * Clearing the form as well as the flag keeps values from an earlier load off screen while the
     * pay button stays blocked.
     */
    @Override
    public void onLoadFailed(Object error) {
        dataLoaded = false;
        if (error != null) {
            Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
        }
        resetForm();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                if (!dataLoaded) {//如果数据未加载成功，则显示提示信息给用户
                    ToastUtils2.forActivity(activity).showShort("订单信息加载失败，请返回首页重新加载");
                    return;
                }
                submitData();
                break;
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.iv_cancle:
                // Cancel stays unclickable until the "goabort" request answers either way, so
                // repeated taps cannot stack abort requests.
                iv_cancle.setClickable(false);
                dismissProgress();
                showProgress("数据加载中...");
                presenter.sendAction(piid, tpid, "goabort", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        dismissProgress();
                        iv_cancle.setClickable(true);
                    }

                    @Override
                    public void onFailure(final String info) {
                        dismissProgress();
                        iv_cancle.setClickable(true);

                    }
                });
                break;
            case R.id.ll_calendar:
                showDatePicker();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_payment_chose_category, container, false);
        unbinder = ButterKnife.bind(BinZhouTGChoseCategoryFragment.this, view);

        // Order matters: views must be bound before the toolbar and form touch them, and initData
        // must create the store, adapter and presenter before loadData starts a load whose result
        // lands in bindData.
        initToolbar();
        initData();
        loadData();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Nulling the unbinder after use keeps a later call from reaching unbind again, which
        // throws once the bindings are cleared.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initToolbar() {
        label_toolbar_center.setText("个体人员缴费");
        iv_home.setVisibility(View.VISIBLE);
        iv_home.setOnClickListener(this);
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(this);
    }

    /**
     * Each group of fields is read in its own try block, so a missing or malformed key only skips
     * that group and the rest of the form still fills.
     */
    private void bindData(DataObject response) {
        // "0" shows the name and range rows, anything else the start and end date rows
        try {
            String yxxzsjbz = response.getString("yxxzsjbz");
            // A null flag falls to the else branch and shows the date rows.
            if (yxxzsjbz != null && yxxzsjbz.equals("0")) {
                nameLl.setVisibility(View.VISIBLE);
                rangeLl.setVisibility(View.VISIBLE);
                startDateLl.setVisibility(View.GONE);
                endDateLl.setVisibility(View.GONE);
            } else {
                nameLl.setVisibility(View.GONE);
                rangeLl.setVisibility(View.GONE);
                startDateLl.setVisibility(View.VISIBLE);
                endDateLl.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String name = response.getString("xm");
            txt_name.setText(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The raw values are kept for submission while only the normalized text is displayed,
            // both in the separate start and end rows and in the combined range row.
            startDate = response.getString("jfqsny");
            endDate = response.getString("jfzzny");

            String startText = AppDateUtils.normalizeDate(response.getString("jfqsny"));
            String endText = AppDateUtils.normalizeDate(response.getString("jfzzny"));

            startDateTv.setText(startText);
            endDateTv.setText(endText);

            txt_date_range.setText(startText + "-" + endText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DataStore ds = response.getDataStore("ds");//明细
            // Clear and refill rather than replace, because the adapter was built on this very
            // instance in initData.
            dataStore.clear();
            dataStore.addAll(ds);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the list has been refilled, so the presenter is handed the freshly loaded
        // rows.
        ChoseCategoryPresenter choseCategoryPresenter = new ChoseCategoryPresenter(this);

        choseCategoryPresenter.loadByStore(dataStore);
    }


    private void initData() {
        presenter = PaymentBillHelper.create(activity).getPaymentService();
        DebugLog.logDebug(logTag, "tpid:" + tpid + "piid:" + piid);
        btn_pay.setOnClickListener(this);

        calendarLl.setOnClickListener(this);

        // Store and adapter are created here, before resetForm below, which clears the store and
        // notifies the adapter.
        dataStore = new DataStore();
        adapter = new ChoseCategoryAdapter(activity, dataStore);
        listView.setAdapter(adapter);

        resetForm();
    }

    /**
     * Empties the text fields, list and tip; the saved dates and fee bounds are left as they are.
     */
    private void resetForm() {
        txt_name.setText("");
        txt_base_value.setText("");
        txt_date_range.setText("");

        dataStore.clear();
        adapter.notifyDataSetChanged();

        txt_tip.setText("");
    }

    private void loadData() {
        ChoseCategoryPresenter choseCategoryPresenter = new ChoseCategoryPresenter(this);
        choseCategoryPresenter.loadData();
    }

    private void submitData() {
        // Trimmed, so surrounding spaces are not sent; an empty field yields an empty string.
        String baseValue = txt_base_value.getText().toString().trim();

        DataObject body = new DataObject();

        try {
            body.put("baseValue", baseValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            body.put("list", adapter.getSelectedItems());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failure inside one try block leaves the entries put by the other blocks in the body.
        try {
            body.put("miniValue", minValue);//本地保存的最小值
            body.put("maxValue", maxValue);//本地保存的最大值

            body.put("qsny", startDate);//本地保存的日期范围
            body.put("zzny", endDate);//本地保存的日期范围
        } catch (Exception e) {
            e.printStackTrace();
        }

        ChoseCategoryPresenter choseCategoryPresenter = new ChoseCategoryPresenter(this);
        choseCategoryPresenter.submit(body);
    }

    private void showDatePicker() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear arrives zero-based, so it is shifted first; months below 10 get a
                // leading zero, e.g. index 2 gives text year + ".03" and endDate year + "03",
                // while index 10 gives year + ".11" and year + "11".
                monthOfYear = monthOfYear + 1;
                if (monthOfYear < 10) {
                    endDateTv.setText(year + ".0" + monthOfYear);
                    endDate = year + "0" + monthOfYear;
                } else {
                    endDateTv.setText(year + "." + monthOfYear);
                    endDate = year + "" + monthOfYear;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Only the end date is set through the picker; the start date stays as loaded.
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.setVibrate(true);
        datePickerDialog.show(activity.getSupportFragmentManager(), "DatePicker");
    }

}
