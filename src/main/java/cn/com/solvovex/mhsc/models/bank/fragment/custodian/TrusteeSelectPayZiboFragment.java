/*
 * Shows a payer's contribution details fetched from the server and lets the user choose
 * contribution levels, or type a contribution ratio, before submitting the choice. onCreateView
 * binds the views and calls initView, which wires the listeners, sets up the layout for the active
 * Flavor and then calls loadData. loadData fills the header, keeps the server's year-month bounds,
 * appends the list rows into the items list the adapter shares, then sorts them and marks group
 * titles. onItemCLick keeps at most one row selected per group. goNext builds selectedItems from
 * the selection, the Flavor or the typed ratio, submits it as JSON through CommonApi, and on
 * success records "gonext" through the BankPresenter.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.custodian;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.datepicker.YearMonthPicker;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.bank.adpter.TrusteeSelectZiboAdapter;
import cn.com.solvovex.mhsc.models.bank.bean.TrusteeSelectZiboBean;
import cn.com.solvovex.mhsc.models.bank.bean.TrusteeSelectZiboItemBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 托管人 - 缴费基数选择 - 淄博
 */

public class TrusteeSelectPayZiboFragment extends BankBaseFragment implements View.OnClickListener, ItemClickListener<TrusteeSelectZiboItemBean> {


    @BindView(R.id.iv_home)
    TextView homeTv;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.iv_cancle)
    TextView cancelTv;
    @BindView(R.id.tv_no_data)
    TextView noDataTv;
    @BindView(R.id.rl_no_data)
    RelativeLayout noDataRl;
    @BindView(R.id.bt_next)
    Button nextBt;

    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_date)
    TextView dateTv;
    @BindView(R.id.tv_level)
    TextView levelTv;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.rv_type)
    RecyclerView typeRv;
    @BindView(R.id.ll_level)
    LinearLayout levelLl;
    /**
     * Built over the same items instance, so changing items and calling notifyDataSetChanged is
     * enough to redraw the list.
     */
    private TrusteeSelectZiboAdapter adapter;
    private ArrayList<TrusteeSelectZiboItemBean> items = new ArrayList<>();
    /**
     * Rebuilt by goNext on each press and cleared when no item is chosen and after either server
     * response.
     */
    private ArrayList<TrusteeSelectZiboItemBean> selectedItems = new ArrayList<>();
    private int titleCount = 0;
    private BankPresenter flowController;
    /**
     * Copied from getJfrylb in loadData and attached to the single ratio item that goNext builds
     * for the ziBo flavor.
     */
    private String personType;
    @BindView(R.id.ll_type_container)
    LinearLayout ll_type_container;

    @BindView(R.id.ll_jfjs)
    LinearLayout ll_jfjs;//缴费基数选择
    @BindView(R.id.et_jfjs)
    EditText et_jfjs;
    @BindView(R.id.ll_wxts)
    LinearLayout ll_wxts;//温馨提示
    @BindView(R.id.tv_wxts)
    TextView tv_wxts;

    /**
     * Set from the server's max and min only when those strings are non-empty; otherwise they keep
     * their default of 0.
     */
    private double maxRatio;//缴费比例上限
    private double minRatio;//缴费比例下限
    /**
     * Server-supplied bounds, used as the submitted period by default and as the picker's range
     * limits.
     */
    private String endYearMonth;//终止年月
    private String startYearMonth;//起始年月
    private String ratio;

    @BindView(R.id.ll_end_date)
    LinearLayout ll_end_date;//缴费结束时间
    @BindView(R.id.ll_start_calendar)
    LinearLayout ll_start_calendar;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;//缴费开始时间位置
    @BindView(R.id.ll_start_date)
    LinearLayout ll_start_date;//缴费开始时间
    @BindView(R.id.ll_end_calendar)
    LinearLayout ll_end_calendar;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;//缴费结束时间

    /**
     * User-chosen period, stored as year directly followed by month; seeded from the server bounds
     * under the ziBo flavor so a submit works without opening the picker.
     */
    private String selectedEndYearMonth;
    private String selectedStartYearMonth;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_pay_zibo, container, false);
        // Binding must come before initView, which reads the bound fields at once.
        ButterKnife.bind(this, view);
        AutoUtils.auto(view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Validation failures show a toast and return before anything is sent; only a passing
     * selection reaches submitSelection.
     */
    private void goNext() {

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelect()) {
                selectedItems.add(items.get(i));
            }
        }

        String qsny = startYearMonth;
        String zzny = endYearMonth;
        // The ziBoMedical flavor ignores the select flags and submits every loaded row.
        if (Flavor.ziBoMedical.match()) {

            selectedItems.clear();
            selectedItems.addAll(items);
        }

        // For this tpid the user's picked start and end must both be present; they replace the
        // server's bounds in the request.
        if (Flavor.ziBo.match()) {
            if ("zbtgryjfxzjfxx".equals(tpid)) {
                if (StringUtils2.isEmptyOrNull(selectedStartYearMonth)) {
                    ToastUtils2.showShortToastInContext(activity, "请选择缴费起始日期");
                    return;
                } else if (StringUtils2.isEmptyOrNull(selectedEndYearMonth)) {
                    ToastUtils2.showShortToastInContext(activity, "请选择缴费终止日期");
                    return;
                } else {
                    qsny = selectedStartYearMonth;
                    zzny = selectedEndYearMonth;
                }
            }


            ratio = et_jfjs.getText().toString();
            if (StringUtils2.isEmptyOrNull(ratio)) {
                ToastUtils2.showShortToastInContext(activity, "缴费比例：请填写缴费比例");
                return;
            } else {

                //当前输入缴费比例
                int currInput = Integer.parseInt(ratio);

                // Accepts 60 to 300 inclusive: "100" passes, while "59" and "301" are rejected.
                if (currInput < 60 || currInput > 300) {
                    ToastUtils2.showShortToastInContext(activity, "缴费比例：请在范围内填写");
                    return;
                } else {
                    // A single built item carrying the typed ratio and personType replaces
                    // anything gathered from the list.
                    TrusteeSelectZiboItemBean item = new TrusteeSelectZiboItemBean();
                    item.setJfdc(ratio);
                    item.setJfrylb(personType);
                    selectedItems.clear();
                    selectedItems.add(item);
                }
            }
        }


        if (selectedItems.size() < 1) {
            ToastUtils2.showShortToastInContext(activity, "请至少选择一个缴费档次");
            nextBt.setClickable(true);
            selectedItems.clear();
            return;
        }
        // Sends piid, the start and end year-month and the JSON array; clearing selectedItems in
        // both callbacks keeps the next press from resending old rows.
        CommonApi.submitSelection(activity, piid, qsny, zzny, new Gson().toJson(selectedItems), true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                ToastUtils2.showShortToastInContext(activity, msg);
                selectedItems.clear();
                nextBt.setClickable(true);
            }

            @Override
            public void onSuccess(String msg) {
                nextBt.setClickable(true);
                selectedItems.clear();
                flowController.recordAction(piid, tpid, "gonext");
            }
        });
    }

    /**
     * Until a response arrives, the no-data panel shows the loading text set by initView; on error
     * it shows the server message instead.
     */
    private void loadData() {
        CommonApi.fetchSelectInfo(activity, piid, false, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                noDataTv.setText(msg);
                noDataRl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String msg) {
                noDataRl.setVisibility(View.GONE);
                TrusteeSelectZiboBean info = JsonBean.fromJson(msg, TrusteeSelectZiboBean.class);


                // ziBoMedical fills the ratio from the server and locks the field, so goNext never
                // reads typed input there.
                if (Flavor.ziBoMedical.match()) {
                    et_jfjs.setText(info.getJfbl());
                    et_jfjs.setEnabled(false);
                    et_jfjs.setBackground(null);
                }
                //缴费比例默认值
                if (!StringUtils2.isEmptyOrNull(info.getMax()))
                    maxRatio = Double.parseDouble(info.getMax());
                if (!StringUtils2.isEmptyOrNull(info.getMin()))
                    minRatio = Double.parseDouble(info.getMin());
                tv_wxts.setText(info.getWxts());
                //缴费年月
                startYearMonth = info.getQsny();
                endYearMonth = info.getZzny();
                if (Flavor.ziBo.match()) {
                    selectedStartYearMonth = startYearMonth;
                    selectedEndYearMonth = endYearMonth;
                    tv_start_date.setText(AppDateUtils.convertDate(startYearMonth, "yyyy-MM"));
                    tv_end_date.setText(AppDateUtils.convertDate(endYearMonth, "yyyy-MM"));
                }


                nameTv.setText(info.getXm());
                dateTv.setText(info.getJfqzny());
                personType = info.getJfrylb();
                // TextUtils.isEmpty is true for null as well, so the level row is hidden when the
                // value is missing.
                if (TextUtils.isEmpty(info.getSndjfbl())) {
                    levelLl.setVisibility(View.GONE);
                } else {
                    levelLl.setVisibility(View.VISIBLE);
                    levelTv.setText(info.getSndjfbl());
                }
                moneyTv.setText(info.getSpgz());
                // Rows are appended, then sorted and marked before the adapter is notified, so the
                // list draws in group order with titles.
                items.addAll(info.getDsjfjs());
                if (items == null) {
                    return;
                }
                sortAndMarkTitles(items);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The adapter has to be attached before loadData runs, because the success callback notifies
     * it.
     */
    private void initView() {
        titleTv.setText("选择缴费基数");
        noDataTv.setText("加载中...");
        noDataRl.setVisibility(View.VISIBLE);
        homeTv.setVisibility(View.VISIBLE);
        cancelTv.setVisibility(View.VISIBLE);
        homeTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        nextBt.setOnClickListener(this);
        flowController = BankPresenter.create(activity);

        adapter = new TrusteeSelectZiboAdapter(items);

        typeRv.setLayoutManager(new LinearLayoutManager(activity));
        typeRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Either Zibo flavor swaps the level list for the ratio input and the notice.
        if (Flavor.ziBo.match() || Flavor.ziBoMedical.match()) {
            ll_type_container.setVisibility(View.GONE);
            ll_jfjs.setVisibility(View.VISIBLE);
            ll_wxts.setVisibility(View.VISIBLE);
        }

        // The date rows and their click listeners exist only for this tpid under ziBo; elsewhere
        // the calendar cases in onClick are never reached.
        if ("zbtgryjfxzjfxx".equals(tpid) && Flavor.ziBo.match()) {
            ll_start_date.setVisibility(View.VISIBLE);
            ll_end_date.setVisibility(View.VISIBLE);
            ll_start_calendar.setOnClickListener(this);
            ll_end_calendar.setOnClickListener(this);
        } else {
            ll_start_date.setVisibility(View.GONE);
            ll_end_date.setVisibility(View.GONE);
        }
        loadData();
    }


    //选择年月
    private void showYearMonthPicker(final String dateType) {
        String curYear = "";
        String curMonth = "";
        String endYear = "";
        String endMonth = "";
        if (!StringUtils2.isEmptyOrNull(startYearMonth) && startYearMonth.length() >= 4) {
            curYear = startYearMonth.substring(0, 4);
            curMonth = startYearMonth.substring(startYearMonth.length() - 2);
        }
        if (!StringUtils2.isEmptyOrNull(endYearMonth) && endYearMonth.length() >= 4) {
            endYear = endYearMonth.substring(0, 4);
            endMonth = endYearMonth.substring(endYearMonth.length() - 2);
        }

        YearMonthPicker yearMonthPicker = new YearMonthPicker<>(activity);
        yearMonthPicker.setTitle("请选择年月");
        // A bound the server did not send keeps the picker's default.
        if (!curYear.isEmpty()) {
            yearMonthPicker.setRangeStart(Integer.parseInt(curYear), Integer.parseInt(curMonth));
        }
        if (!endYear.isEmpty()) {
            yearMonthPicker.setRangeEnd(Integer.parseInt(endYear), Integer.parseInt(endMonth));
        }
        yearMonthPicker
                .show(new YearMonthPicker.YearMonthPickListener<TextView>() {
                    @Override
                    public void onYearMonthPick(TextView textView, String year, String month) {
                        // Any dateType other than "start" updates the end date; the label uses a
                        // hyphen, while the stored value joins year and month directly.
                        if ("start".equals(dateType)) {
                            tv_start_date.setText(year + "-" + month);
                            selectedStartYearMonth = year + month;
                        } else {
                            tv_end_date.setText(year + "-" + month);
                            selectedEndYearMonth = year + month;
                        }
                    }
                });
    }

    /**
     * Sorts ascending by getXzbz parsed as int, then shows a title on the first row of each run of
     * equal values: 2, 1, 1 sorts to 1, 1, 2 with titles true, false, true, adding 2 to
     * titleCount, which is never reset between calls.
     */
    private void sortAndMarkTitles(ArrayList<TrusteeSelectZiboItemBean> items) {
        Collections.sort(items, new Comparator<TrusteeSelectZiboItemBean>() {
            @Override
            public int compare(TrusteeSelectZiboItemBean o1, TrusteeSelectZiboItemBean o2) {
                return (Integer.parseInt(o1.getXzbz()) - Integer.parseInt(o2.getXzbz()));
            }
        });
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                items.get(i).setShowTitle(true);
                titleCount++;
            } else {
                if (items.get(i).getXzbz().equals(items.get(i - 1).getXzbz())) {
                    items.get(i).setShowTitle(false);
                } else {
                    items.get(i).setShowTitle(true);
                    titleCount++;
                }
            }
        }
    }

    @Override
    public void onItemCLick(TrusteeSelectZiboItemBean item, int position) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getXzbz().equals(item.getXzbz())) {
                if (i == position) {
                    items.get(i).setSelect(true);
                } else {
                    items.get(i).setSelect(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Home closes the activity, cancel records "goabort", next runs goNext, and the two
        // calendar rows open the picker for the start or the end.
        switch (view.getId()) {
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.iv_cancle:
                flowController.recordAction(piid, tpid, "goabort");
                break;
            case R.id.bt_next:
                goNext();
                break;

            case R.id.ll_start_calendar://缴费 起始 时间
                showYearMonthPicker("start");
                break;

            case R.id.ll_end_calendar://缴费 终止 时间
                showYearMonthPicker("end");
                break;

            default:
                break;
        }
    }
}
