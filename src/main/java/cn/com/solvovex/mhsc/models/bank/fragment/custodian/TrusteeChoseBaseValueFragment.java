/*
 * Lets a trustee pick a contribution base from a server-supplied list, optionally with start and
 * end months, and submits it so the business task can move on. onCreate takes the presenter from
 * the host TrusteeBankActivity. onCreateView binds the views, sets row visibility by flavor and
 * tpid, wires the toolbar, then calls fetchBaseValues. That response fills the name, range, ratio,
 * tip and the items list, and setupListView shows the list with the first entry preselected into
 * txt_base_value. A row click or the custom-value dialog overwrites txt_base_value, and the date
 * picker overwrites startDate and endDate. saveBaseValue posts those values and, on error code
 * "0", asks the presenter for the "gonext" step.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.custodian;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.activity.TrusteeBankActivity;
import cn.com.solvovex.mhsc.models.bank.bean.TrusteeBase;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 受托人选择基数
 */
public class TrusteeChoseBaseValueFragment extends BankBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String TAG = TrusteeChoseBaseValueFragment.class.getSimpleName();

    @BindView(R.id.list_view_base_value)
    ListView listView;

    @BindView(R.id.txt_name)
    TextView txt_name;

    @BindView(R.id.txt_date_range)
    TextView txt_date_range;

    @BindView(R.id.txt_base_value)
    TextView txt_base_value;

    @BindView(R.id.txt_category_ratio)
    TextView txt_ratios;

    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    @BindView(R.id.txt_tip)
    TextView txt_tip;

    // 缴费范围布局
    @BindView(R.id.ll_range)
    LinearLayout rangeLl;

    // 缴费比例布局
    @BindView(R.id.ll_ratio)
    LinearLayout ratioLl;

    @BindView(R.id.ll_start_date)
    LinearLayout ll_start_date;

    @BindView(R.id.ll_start_calendar)
    LinearLayout ll_start_calendar;

    @BindView(R.id.tv_start_date)
    TextView tv_start_date;

    @BindView(R.id.ll_end_date)
    LinearLayout ll_end_date;

    @BindView(R.id.ll_end_calendar)
    LinearLayout ll_end_calendar;

    @BindView(R.id.tv_end_date)
    TextView tv_end_date;

    /**
     * Display strings for the list rows, rebuilt on every successful fetch. Besides the formatted
     * amounts it may end with the literal "其它基数", which onItemClick treats as a request to enter a
     * custom value.
     */
    List<String> items;

    TrusteeBankActivity activity;

    /**
     * Set by setupListView and null until the first successful fetch, so both onCancel callbacks
     * check it before notifying.
     */
    ArrayAdapter adapter;

    BankPresenter presenter;

    /**
     * Captured when the fragment is created and never moved, so the picker always opens on that
     * day rather than on a month chosen earlier.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * startDate and endDate are yyyyMM strings sent as qsny and zzny by saveBaseValue. They stay
     * empty unless the zaoZhuang/weiHai new-item path in fetchBaseValues or the date picker sets
     * them.
     */
    private String endDate = "";

    private String startDate = "";

    public void setListener(BaseValueListener listener) {
    }

    /**
     * 获取当前受托人缴费基数
     */
    private void fetchBaseValues() {
        // Dismissing first keeps a second indicator from stacking on one left open by an earlier
        // request.
        dismissLoading();
        showLoading("数据加载中....");

        String url = BaseApplication.apiRoot + "secure/businessHandle/jfjsTgryjf";
        // piid is the only parameter sent with this request.
        HashMap<String, String> map = new HashMap<>();
        map.put("piid", piid);

        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                Logger2.debug(TAG, "onError");
                Toast.makeText(activity, "未能获取到缴费基数", Toast.LENGTH_SHORT).show();
                dismissLoading();
            }

            @Override
            public void onResponse2(String response) {
                dismissLoading();
                Logger2.verbose(TAG, "onResponse");
                // Any exception here, such as a malformed envelope, a null data payload or
                // non-numeric bounds, lands in the catch and then reaches the generic failure
                // toast at the end.
                try {
                    response = response.trim();
                    Logger2.verbose(TAG, "response " + response);
                    if (response != null && !"".equals(response.trim())) {
                        Gson gson = new Gson();
                        Response ret = gson.fromJson(response, Response.class);
                        Logger2.verbose(TAG, "ret " + ret);

                        // Only error code "0" counts as success. A non-zero code shows the
                        // server's error text, and a null envelope or a null code falls through to
                        // the generic toast.
                        if (ret != null && ret.getErrorCode() != null && ret.getErrorCode().equals("0")) {
                            String data = ret.getData();
                            TrusteeBase trusteeBase = gson.fromJson(data, TrusteeBase.class);

                            baseRange = trusteeBase.getJfqzny();
                            ratio = trusteeBase.getJfbl();

                            hint = trusteeBase.getHint();

                            // A cqbz of "1" shows the accompanying cqsm text as a toast but does
                            // not stop the rest of the setup.
                            String cqbz = trusteeBase.getCqbz();
                            if (cqbz != null && "1".equals(cqbz)) {
                                String cqsm = trusteeBase.getCqsm();
                                Toast.makeText(activity, cqsm, Toast.LENGTH_SHORT).show();
                            }

                            String mname = trusteeBase.getXm();
                            txt_name.setText(mname);

                            txt_date_range.setText(baseRange);

                            txt_ratios.setText(ratio);

                            txt_tip.setText(hint);

                            // 枣庄和威海的新增流程, 显示起止年月
                            if ("tgryjfxzjfxm".equals(tpid)
                                    && (Flavor.zaoZhuang.match() || Flavor.weiHai.match())) {
                                String qsny = trusteeBase.getQsny();
                                String zzny = trusteeBase.getZzny();
                                // Months arrive as yyyyMM, so inserting a dot at index 4 turns
                                // "202403" into "2024.03" for display, while the raw strings are
                                // kept for submission.
                                StringBuilder builder = new StringBuilder(qsny);
                                StringBuilder builder1 = new StringBuilder(zzny);
                                // 缴费年月格式为: yyyyMM
                                tv_start_date.setText(builder.insert(4, ".").toString());
                                tv_end_date.setText(builder1.insert(4, ".").toString());

                                // 选择年月需要保存起来, 保存格式为yyyyMM
                                startDate = qsny;
                                endDate = zzny;
                            }

                            List<TrusteeBase.DC> dctList = trusteeBase.getDsjfjs();

                            // The list is reused across fetches, and clear() keeps a refetch from
                            // appending to the old amounts.
                            if (items == null) {
                                items = new ArrayList<>();
                            }

                            items.clear();

                            for (int i = 0; i < dctList.size(); i++) {
                                // Each amount goes through formatMoneyOrZero, so the rows and
                                // txt_base_value hold the same text that saveBaseValue later sends
                                // as jfjs.
                                String jfjs = MoneyFormatter.formatMoneyOrZero(dctList.get(i).getJfjs());
                                items.add(jfjs);
                            }
                            // 威海非 whtgryjf 流程增加“其它基数”选项及其上下限
                            if (Flavor.weiHai.match()) {
                                // The sentinel row and its bounds are added only when pdid is not
                                // "whtgryjf". jfjssx becomes the upper limit and jfjsxx the lower
                                // limit checked by showCustomBaseDialog, and an unparsable value
                                // ends in the catch below.
                                if (!"whtgryjf".equals(trusteeBase.getPdid())) {
                                    items.add("其它基数");
                                    maxBaseValue = Double.parseDouble(trusteeBase.getJfjssx());
                                    minBaseValue = Double.parseDouble(trusteeBase.getJfjsxx());
                                }
                            }

                            // An empty list (no dsjfjs entries and no sentinel) stops here, which
                            // also protects the get(0) in setupListView.
                            if (items == null || items.size() == 0) {
                                Toast.makeText(activity, "未能获取到缴费基数", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            setupListView();

                            // Returning skips the generic failure toast at the end, which shows
                            // only for the fall-through cases.
                            return;

                        } else if (ret != null && ret.getErrorCode() != null && !ret.getErrorCode().equals("0")) {
                            Toast.makeText(activity, "获取缴费基数失败：\r\n" + ret.getErrorText(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(TAG, "onResponse:Exception:" + e);
                    dismissLoading();
                }

                Toast.makeText(activity, "未能获取到缴费基数", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onCancel() {
                // onCancel only refreshes the adapter when a list already exists.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }

        });
    }

    /**
     * For the new-item tpid in zaoZhuang or weiHai, the start and end month rows are shown and the
     * range and ratio rows hidden; every other case does the reverse. In weiHai only the end month
     * is clickable, so the start month keeps its prefilled value.
     */
    private void initViews() {
        if ("tgryjfxzjfxm".equals(tpid)
                && (Flavor.zaoZhuang.match() || Flavor.weiHai.match())) { // 枣庄或威海的新增
            ll_start_date.setVisibility(View.VISIBLE);
            ll_end_date.setVisibility(View.VISIBLE);
            rangeLl.setVisibility(View.GONE);
            ratioLl.setVisibility(View.GONE);

            if (Flavor.zaoZhuang.match()) {
                ll_start_calendar.setOnClickListener(this);
                ll_end_calendar.setOnClickListener(this);
            }

            if (Flavor.weiHai.match()) { // 只需要选择结束年月
                ll_end_calendar.setOnClickListener(this);
            }

        } else {
            ll_start_date.setVisibility(View.GONE);
            ll_end_date.setVisibility(View.GONE);
            rangeLl.setVisibility(View.VISIBLE);
            ratioLl.setVisibility(View.VISIBLE);
        }

        btn_next_step.setOnClickListener(this);

        // 日照新建不显示缴费比例
        if ("tgryjfxzjfxm".equals(tpid)
                && Flavor.riZhaoNew.match()) {
            ratioLl.setVisibility(View.GONE);
        }
    }

    /**
     * Inclusive bounds for the custom "其它基数" value. They are assigned only on the weiHai path in
     * fetchBaseValues and remain 0 otherwise.
     */
    double minBaseValue;
    double maxBaseValue;

    /**
     * 拿到其它缴费基数区间后提示用户输入
     */
    private void showCustomBaseDialog() {

        AlertDialog.Builder builder;
        // API 21 and up get the AppCompat light alert theme.
        if (Build.VERSION.SDK_INT >= 21) {
            builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(activity);
        }

        LayoutInflater layoutInflater = LayoutInflater.from(hostActivity);
        final View dialogView = layoutInflater.inflate(R.layout.input_popup, null);

        TextView tipText = (TextView) dialogView.findViewById(R.id.tip);
        // The bounds print as Java doubles, so a minimum of 3000 and a maximum of 15000 show as
        // "3000.0 ~ 15000.0".
        tipText.setText("缴费基数范围 " + minBaseValue + " ~ " + maxBaseValue + " ;请在范围内填写");

        // builder.create() here produces a separate dialog. The one the user sees comes from
        // builder.show() below, and that is the DialogInterface handed to the button listeners.
        final Dialog dialog = builder.create();
        builder.setView(dialogView);
        builder.setTitle("其它缴费基数");
        builder.setCancelable(false);
        dialog.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // AlertDialog buttons dismiss after their listener runs, so this sets Dialog's
                // private mShowing flag by reflection to decide whether dismiss() really closes
                // it. A value of false makes dismiss() do nothing, so the dialog stays up for
                // another try; true lets it close.
                Field field = null;
                try {
                    field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                    field.setAccessible(true);
                } catch (Exception e) {
                }
                final TextView valueEditText = (TextView) dialogView.findViewById(R.id.value);
                // The entry is normalized with formatMoneyOrZero before parsing, and the bounds
                // are inclusive. With a minimum of 3000 and a maximum of 15000, an entry of 3000
                // is accepted and written to txt_base_value as "3000.0".
                String formatBaseValue = MoneyFormatter.formatMoneyOrZero(valueEditText.getText().toString());
                double baseValue = Double.parseDouble(formatBaseValue);

                if (minBaseValue <= baseValue && maxBaseValue >= baseValue) {

                    txt_base_value.setText("" + baseValue);
                    try {
                        field.set(dialog, true);
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                } else {
                    // An out-of-range entry keeps the dialog open and adds a toast instead of
                    // closing.
                    try {
                        field.set(dialog, false);
                        dialog.dismiss();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(activity, "请在范围内填写", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // "返回" sets mShowing back to true so dismiss() closes the dialog, and txt_base_value keeps
        // whatever value it had.
        builder.setNegativeButton("返回",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        Field field = null;
                        try {
                            field = dialog.getClass().getSuperclass()
                                    .getDeclaredField("mShowing");
                            field.setAccessible(true);
                        } catch (Exception e) {
                        }
                        try {
                            field.set(dialog, true);
                            dialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
        builder.show();
    }

    /**
     * A dateType of "start" writes the start month; any other value writes the end month.
     */
    private void showDatePicker(final String dateType) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datePickerDialog, int year,
                                          int month, int day) {
                        // The picker reports months from 0, matching the Calendar.MONTH used for
                        // its initial value, so one is added before formatting.
                        ++month;

                        // Months below 10 get a leading zero so the stored strings stay six
                        // digits. March 2024 arrives as month 3 and is shown as "2024.03" and
                        // stored as "202403"; December gives "2024.12" and "202412".
                        if (month < 10) {
                            if ("start".equals(dateType)) {
                                tv_start_date.setText(year + ".0" + month);
                                startDate = year + "0" + month;
                            } else {
                                tv_end_date.setText(year + ".0" + month);
                                endDate = year + "0" + month;
                            }
                        } else {
                            if ("start".equals(dateType)) {
                                tv_start_date.setText(year + "." + month);
                                // The leading "" forces string concatenation; without it, year +
                                // month would be added as ints.
                                startDate = "" + year + month;
                            } else {
                                tv_end_date.setText(year + "." + month);
                                endDate = "" + year + month;
                            }
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.setVibrate(true);
        datePickerDialog.show(hostActivity.getSupportFragmentManager(), "DatePicker");
    }

    private void setupListView() {

        // This is called only after items is known to be non-empty. The first entry is shown as
        // the selection before any row is clicked, so saveBaseValue has a value even without a
        // click.
        adapter = new ArrayAdapter<String>(activity, R.layout.item_base_value, R.id.txt_base_value, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        txt_base_value.setText(items.get(0));
        listView.setSelection(0);

    }

    /**
     * @param view fragment布局view
     */
    private void initToolbar(View view) {
        // The home button finishes the host activity. The cancel button asks the presenter to run
        // the "goabort" action for this piid and tpid.
        TextView iv_home = (TextView) view.findViewById(R.id.iv_home);
        final TextView iv_cancel = (TextView) view.findViewById(R.id.iv_cancle);
        TextView toolbar_title = (TextView) view.findViewById(R.id.label_toolbar_center);
        iv_home.setVisibility(View.VISIBLE);
        iv_cancel.setVisibility(View.VISIBLE);
        toolbar_title.setText("选择缴费基数");

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hostActivity.finish();
            }
        });

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel stays disabled until either callback arrives, so repeated taps cannot
                // send overlapping abort requests.
                iv_cancel.setClickable(false);
                dismissLoading();
                showLoading("数据加载中....");
                presenter.handleTaskWithCallback(piid,
                        tpid,
                        "goabort",
                        new BankPresenter.TaskCallback() {
                            @Override
                            public void onSuccess(Response content) {
                                dismissLoading();
                                iv_cancel.setClickable(true);
                            }

                            @Override
                            public void onError(String msg) {
                                dismissLoading();
                                iv_cancel.setClickable(true);
                            }
                        });
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a TrusteeBankActivity, and the cast throws otherwise. The presenter it
        // supplies is used by the toolbar cancel and by saveBaseValue.
        activity = (TrusteeBankActivity) getActivity();
        presenter = activity.getBankService();
        activity.getCurrentBase();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_base_value, container, false);
        // Views must be bound before initViews touches them. The fetch comes last so its callback
        // finds the rows already configured.
        ButterKnife.bind(this, view);
        initViews();
        initToolbar(view);
        fetchBaseValues();
        return view;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_next_step:
                saveBaseValue();
                break;
            case R.id.ll_start_calendar:
                showDatePicker("start");
                break;
            case R.id.ll_end_calendar:
                showDatePicker("end");
            default:
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only on-screen rows exist as children, so child i matches adapter position i plus the
        // first visible position; with position 3 at the top, child 2 is position 5. Every other
        // visible row gets the normal background, and the clicked one gets the checked drawable.
        TextView currentSelect = (TextView) view.findViewById(R.id.txt_base_value);

        for (int i = 0; i < parent.getChildCount(); i++) {
            if (i + parent.getFirstVisiblePosition() != position) {
                TextView textView = (TextView) parent.getChildAt(i).findViewById(R.id.txt_base_value);
                textView.setBackgroundResource(R.drawable.item_bg_normal);
            }
        }

        currentSelect.setBackground(DrawableUtils.getDrawable(view.getContext(), R.mipmap.bg_item_checked_720));
        // The sentinel row opens the range-checked input dialog instead of copying its label into
        // txt_base_value.
        if (items.get(position).toString().equals("其它基数")) {
            showCustomBaseDialog();
        } else {
            txt_base_value.setText(items.get(position).toString());
        }
    }


    /**
     * 保存选择的基数
     */
    public void saveBaseValue() {

        // A displayed "0.00" counts as no choice and blocks submission.
        if ("0.00".equals(txt_base_value.getText().toString())) {
            Toast.makeText(hostActivity, "请先选择缴费基数", Toast.LENGTH_SHORT).show();
            return;
        }

        // Sends whatever txt_base_value shows, plus startDate and endDate, which are empty strings
        // when no month was set.
        HashMap<String, String> map = new HashMap<>();
        map.put("piid", piid);
        map.put("qsny", startDate);
        map.put("zzny", endDate);
        map.put("jfjs", txt_base_value.getText().toString());

        String url = BaseApplication.apiRoot + "secure/businessHandle/saveJfjsTgryjf";

        dismissLoading();
        showLoading("数据加载中....");
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                Logger2.debug(TAG, "onError" + e.toString());
                Toast.makeText(activity, "保存缴费基数失败", Toast.LENGTH_SHORT).show();
                dismissLoading();
            }

            @Override
            public void onComplete() {
                Logger2.verbose(TAG, "onErrorStartLoginActivity");
                dismissLoading();
            }

            @Override
            public void onResponse2(String response) {
                dismissLoading();
                Logger2.verbose(TAG, "onResponse");
                Gson gson = new Gson();
                if (response != null && !response.isEmpty()) {
                    try {
                        Response ret = gson.fromJson(response, Response.class);
                        if (ret != null
                                && ret.getErrorCode() != null) {
                            // Success hands off to the presenter's "gonext" step; any other code
                            // shows the server's text. In either case the return skips the generic
                            // toast.
                            if (ret.getErrorCode().equals("0")) {
                                presenter.handleTask(
                                        piid,
                                        tpid,
                                        "gonext");
                            } else {
                                Toast.makeText(activity, "保存缴费基数失败:\r\n" + ret.getErrorText(), Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                    } catch (
                            Exception e
                            ) {
                        Logger2.debug(TAG, "字符串解析失败");
                    }
                } else {
                    Logger2.debug(TAG, "保存缴费基数失败");
                }
                // Reached for an empty response, a parse exception, or a null envelope or code.
                Logger2.debug(TAG, "保存缴费基数信息失败");
                Toast.makeText(activity, "保存缴费基数失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * baseRange and ratio hold the range and ratio texts from the last fetch, shown in
     * txt_date_range and txt_ratios.
     */
    String baseRange;

    String ratio;

    /**
     * 温馨提示
     */
    String hint;

    public interface BaseValueListener {
    }

}
