/*
 * Shows a payment order and lets the user choose a payment base value and insurance categories
 * before paying. onCreateView binds the views, sets up the toolbar and adapters, then asks a
 * ChoseCategoryPresenter, given this fragment as its TgPayView, to load data. onDataLoaded fills
 * the screen through bindDetail, and onLoadFailed clears it. In the dongYing flavor the base value
 * is typed into an edit field and checked against a range from the loaded data; otherwise it is
 * picked from a grid built from a comma-separated list. The pay button submits only after a
 * successful load, sending the base value and the selected categories.
 */
package cn.com.solvovex.mhsc.models_dongying.bank.tg_pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.modules.category.view.adapter.CategorySelectAdapter;
import cn.com.solvovex.mhsc.payment.category.ChoseCategoryPresenter;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ContextUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.gridview.NoScrollGridView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择缴费基数
 */
public class DyTGChoseCategoryFragment extends BankBaseFragment implements View.OnClickListener, TgPayView, AdapterView.OnItemClickListener {

    /**
     * Log tag passed to DebugLog in initData.
     */
    private String TAG = "Debug_" + DyTGChoseCategoryFragment.class.getSimpleName();

    @BindView(R.id.txt_base_value)
    TextView txt_base_value;

    @BindView(R.id.txt_name)
    TextView txt_name;

    @BindView(R.id.txt_date_range)
    TextView txt_date_range;

    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;

    @BindView(R.id.txt_rate)
    TextView txt_rate;

    @BindView(R.id.et_jfjs)
    EditText dtJfjs;

    @BindView(R.id.tv_tip_jfjs)
    TextView tipJfjs;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.btn_pay)
    Button btn_pay;

    @BindView(R.id.list_view_base_value)
    NoScrollGridView listView;


    @BindView(R.id.grid_view_category)
    NoScrollGridView gridView;


    @BindView(R.id.txt_tip)
    TextView txt_tip;

    @BindView(R.id.iv_home)
    TextView iv_home;


    @BindView(R.id.iv_cancle)
    TextView iv_cancle;


    /**
     * Draws the selectable category rows held in categoryStore; the adapter and the store share
     * the same DataStore instance.
     */
    private CategorySelectAdapter categoryAdapter;

    private DataStore categoryStore;
    private List<String> baseValueList;
    private BankPresenter model;
    /**
     * Set by onDataLoaded and cleared by onLoadFailed; the pay button refuses to submit while it
     * is false.
     */
    private boolean loaded;


    private ArrayAdapter baseValueAdapter;

    /**
     * Inclusive bounds for a typed base value, parsed in bindDetail; if parsing fails they keep
     * their previous values, 0.0 at first.
     */
    private Double minValue = 0.0;
    private Double maxValue = 0.0;

    /**
     * Raw pieces of the last jfjs split; baseValueList holds the same strings for the adapter.
     */
    private String[] baseValues;


    /**
     * Needs categoryStore and categoryAdapter to exist, so it can only run after initData has
     * created them.
     */
    private void resetViews() {
        txt_name.setText("");
        txt_base_value.setText("");
        txt_date_range.setText("");

        categoryStore.clear();
        categoryAdapter.notifyDataSetChanged();
    }


    /**
     * Each section sits in its own try block, so a missing or malformed key only leaves its own
     * view unchanged and the later sections still run.
     */
    private void bindDetail(DataObject data) {
        // Switches to typed input: hides the value grid, shows the edit field, and reads the
        // allowed range from jfjsxx and jfjssx_3spgz into minValue and maxValue.
        if (Flavor.dongYing.match()) {
            tvTip.setText("请输入缴费基数：");
            listView.setVisibility(View.GONE);
            dtJfjs.setVisibility(View.VISIBLE);
            try {
                minValue = Double.parseDouble(data.get("jfjsxx").toString());
                maxValue = Double.parseDouble(data.get("jfjssx_3spgz").toString());
                tipJfjs.setText("缴费基数范围"+data.get("jfjsxx")+"—"+data.get("jfjssx_3spgz"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 名称
        try {
            String companyName = data.getString("xm");
            txt_name.setText(companyName);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 日期区间
        try {
            String startMonth = data.getString("qsny");
            String endMonth = data.getString("zzny");
            String dateRange = startMonth + "-" + endMonth;
            txt_date_range.setText(dateRange);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 缴费基数
        try {
            // A null or empty jfjs shows a toast and returns from bindDetail, so the category grid
            // and the rate text are not filled for that load.
            String baseValue = data.getString("jfjs");
            if (baseValue == null || baseValue.isEmpty()) {
                ToastUtils2.forActivity(activity).showShort("服务器返回缴费基数列表为空！");
                return;
            }
            // 列表显示
            baseValueList.clear();
            // For example "3000,4000" becomes two grid items, "3000" and "4000"; the list is
            // cleared first so a reload does not append to old values.
            baseValues = baseValue.split(",");
            Collections.addAll(this.baseValueList, baseValues);
            baseValueAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 可选险种
        try {
            DataStore dsxz = data.getDataStore("dsxz");
            categoryStore.clear();
            for (int i = 0; i < dsxz.rowCount(); i++) {
                DataObject row = dsxz.getRow(i);
                // Each row's yxbz is set to "0" before the row is added to the grid's store.
                row.put("yxbz","0");
                categoryStore.addRow(row);
            }
            categoryAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //费率
        try {
            // Builds one line of rate text: rows (X, 0.08) and (Y, 0.02) give "X 0.08  Y 0.02  ".
            DataStore dsbl = data.getDataStore("dsbl");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < dsbl.rowCount(); i++) {
                builder.append(dsbl.getString(i, "xzmc"));
                builder.append(" ");
                builder.append(dsbl.getString(i, "jfbl"));
                builder.append("  ");
            }
            txt_rate.setText(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the stores, lists and adapters that bindDetail, resetViews and onItemClick later
     * use, so it must run before loadOrderInfo.
     */
    private void initData() {
        model = PaymentBillHelper.create(activity).getPaymentService();
        DebugLog.logDebug(TAG, "tpid:" + tpid + "piid:" + piid);
        btn_pay.setOnClickListener(this);

        categoryStore = new DataStore();

        baseValueList = new ArrayList<>();
        // The adapter is built around the same baseValueList instance that bindDetail refills,
        // which is why notifyDataSetChanged is enough to refresh it.
        categoryAdapter = new CategorySelectAdapter(activity, categoryStore);
        gridView.setAdapter(categoryAdapter);

        baseValueAdapter = new ArrayAdapter(activity, R.layout.item_base_value_316, R.id.txt_base_value, baseValueList);
        listView.setAdapter(baseValueAdapter);
        listView.setOnItemClickListener(this);
        resetViews();
    }


    private void loadOrderInfo() {
        ChoseCategoryPresenter presenter = new ChoseCategoryPresenter(this);
        presenter.loadData();
    }


    /**
     * Reads the base value from txt_base_value, which onItemClick sets, or in the dongYing flavor
     * from the edit field, and hands it with the selected categories to a new presenter.
     */
    private void submitPayment() {
        String baseValue = txt_base_value.getText().toString().trim();
        double dtJfjsValue;
        DataObject data = new DataObject();
        // Empty or non-numeric input fails parsing and shows the range toast; the bounds are
        // inclusive, so with a range of 3000 to 15000 an input of 3000 passes and 2999.5 is
        // rejected.
        if (Flavor.dongYing.match()) {
            baseValue = dtJfjs.getText().toString().trim();
            boolean jfjsLow = false;
            boolean jfjsHigh = false;
            try {
                dtJfjsValue = Double.parseDouble(baseValue);
            } catch (NumberFormatException e) {
                ToastUtils2.forActivity(activity).showShort("缴费基数请在范围内填写");
                return;
            }
            jfjsLow |= (dtJfjsValue < minValue);
            jfjsHigh|=(dtJfjsValue>maxValue);
            if (jfjsLow|jfjsHigh) {
                ToastUtils2.forActivity(activity).showShort("缴费基数请在范围内填写");
                return;
            }
        }

        // Each put is wrapped on its own, so a failure on one key still leaves the other in the
        // submitted object.
        try {
            data.put("baseValue", baseValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The categories sent are whatever the category adapter reports as selected.
            data.put("list", categoryAdapter.getSelectedData());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //提交
        ChoseCategoryPresenter presenter = new ChoseCategoryPresenter(this);
        presenter.submitData(data);
    }


    /**
     * Only the home and cancel icons get click listeners here; the pay button is wired in
     * initData.
     */
    private void initToolbar() {
        label_toolbar_center.setText("选择缴费基数");
        iv_home.setVisibility(View.VISIBLE);
        iv_home.setOnClickListener(this);
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(this);
    }

    //  接口实现

    @Override
    public BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public void showToast(Object message) {
        if (message != null) {
            Toast.makeText(activity, message.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The step name is not used; the task identified by piid and tpid is always submitted with
     * "gonext".
     */
    @Override
    public void onNextStep(Object nextStepName) {
        model.submitTask(piid, tpid, "gonext");
    }

    /**
     * Marks the order as loaded before binding, so the pay button works even if some bindDetail
     * sections fail.
     */
    @Override
    public void onDataLoaded(DataObject data) {
        loaded = true;
        bindDetail(data);
    }

    /**
     * Clears name, base value, date range and categories so no earlier order data stays on screen.
     */
    @Override
    public void onLoadFailed(Object error) {
        loaded = false;
        if (error != null) {
            Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
        }
        resetViews();
    }


    /**
     * Dispatches the pay button, the cancel icon and the home icon by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case  R.id.btn_pay:
                if (!loaded) {
                    ToastUtils2.forActivity(activity).showShort("订单信息加载失败，请返回首页重新加载");
                    return;
                }
                submitPayment();
                break;
            case R.id.iv_cancle:
                // The cancel icon stays unclickable until the "goabort" request calls back, so it
                // cannot be sent twice; both callbacks hide the dialog and re-enable it.
                iv_cancle.setClickable(false);
                // Hides any dialog that is already showing before the loading dialog is shown.
                hideLoadingDialog();
                showLoadingDialog("数据加载中...");
                model.submitTaskWithCallback(piid, tpid, "goabort", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        hideLoadingDialog();
                        iv_cancle.setClickable(true);
                    }
                    @Override
                    public void onFailure(String obj) {
                        hideLoadingDialog();
                        iv_cancle.setClickable(true);
                    }
                });
                break;
            // The home icon closes the hosting activity.
            case  R.id.iv_home:
                activity.finish();
                break;
        }
    }


    /**
     * Order matters: views must be bound before initToolbar and initData touch them, and initData
     * must build the adapters before loadOrderInfo starts loading.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_dy_tg_chose_category, container, false);
        ButterKnife.bind(this, inflate);
        initToolbar();
        initData();
        loadOrderInfo();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles taps on the base-value grid; the selected value is copied into txt_base_value, which
     * submitPayment reads.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent instanceof GridView) {
            //业务逻辑处理
            TextView tx = (TextView) view.findViewById(R.id.txt_base_value);
            // Every other item gets the normal background, so only one value looks selected at a
            // time.
            for (int y = 0; y < baseValueList.size(); y++) {
                if (y != position) {
                    TextView textView = parent.getChildAt(y).findViewById(R.id.txt_base_value);
                    textView.setBackgroundResource(R.drawable.item_bg_normal_no_size);
                }
            }
            //view是gridview中的item,将其背景改为选中状态
            tx.setBackground(ContextUtils.DrawableUtils.getDrawable(view.getContext(), R.mipmap.bg_item_checked_316));
            txt_base_value.setText(baseValueList.get(position).toString());
        }
    }
}
