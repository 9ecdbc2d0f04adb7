/*
 * Lets the user pick payment items for each year and submits them. loadData fetches the person's
 * name, the person type and the rows for each year for piid, resets every row to unselected and
 * refreshes the list. submitPayment checks the selection, serialises the selected rows and posts
 * them with the person type, then moves to the next task. The row list is shared with the adapter,
 * and each row's selection is held in its xzbz flag, which both the checks and the JSON builder
 * read.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.adapter.PaymentBaseRvAdapter;
import cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean.PaymentBaseBean;
import cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean.PaymentBaseOriginBean;
import cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean.PaymentLevelDataBean;
import cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean.PaymentLevelDataListBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectPaymentBaseFragment extends PaymentBaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rv_jf)
    RecyclerView rvJf;

    private PaymentBaseRvAdapter adapter;
    private ArrayList<PaymentLevelDataBean> levelDataList = new ArrayList<>();
    /**
     * Person type code and name from the last successful load. They stay null until then and are
     * sent back unchanged on submit.
     */
    String personTypeCode;
    String personTypeName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_payment_base;
    }

    @Override
    protected String getToolbarTitle() {
        return "选择缴费基数";
    }

    /**
     * Fails on the first selected row whose dcid is null or empty, showing a toast that names that
     * row's jfnd. For example, with xzbz values "1", "2", "1" where the first row has a dcid and
     * the third has dcid "", the second row is skipped and the toast names the third row's jfnd.
     */
    private boolean validateSelection() {
        for (PaymentLevelDataBean bean : levelDataList) {
            if ("1".equals(bean.getXzbz())) {
                if (bean.getDcid() == null || "".equals(bean.getDcid())) {
                    ToastUtils2.showShortToastInContext(activity, "请选择" + bean.getJfnd() + "年的缴费项目");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Keeps only rows flagged "1", in list order, then wraps them in the list bean and serialises
     * it. The result goes into the jfdcds parameter.
     */
    private String buildSelectedJson() {
        ArrayList<PaymentLevelDataBean> selctedDates = new ArrayList<>();
        for (PaymentLevelDataBean bean : levelDataList) {
            if ("1".equals(bean.getXzbz())) {
                selctedDates.add(bean);
            }
        }
        PaymentLevelDataListBean dateList = new PaymentLevelDataListBean();
        dateList.setJfdcds(selctedDates);
        return dateList.toJson();
    }

    private void initRecyclerView() {
        adapter = new PaymentBaseRvAdapter(activity, levelDataList);
        rvJf.setNestedScrollingEnabled(false);
        rvJf.setLayoutManager(new LinearLayoutManager(activity));
        rvJf.setAdapter(adapter);
    }

    /**
     * Also returns true when the list is empty, so submitting with no rows loaded shows the
     * at-least-one toast.
     */
    private boolean isNoneSelected() {
        for (PaymentLevelDataBean bean : levelDataList) {
            if ("1".equals(bean.getXzbz())) {
                return false;
            }
        }
        return true;
    }

    // xzbz: "1" = selected, "2" = not selected
    private void setAllSelected(boolean isSelected) {
        for (PaymentLevelDataBean bean : levelDataList) {
            bean.setXzbz(isSelected ? "1" : "2");
        }
    }

    private void showPersonInfo(String name, String type) {
        tvName.setText(name);
        tvType.setText(type);
    }

    @Override
    protected void setupList() {
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        CommonApi.fetchSelectPaymentBase(activity, piid, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                activity.dialogAlert(message);
            }

            @Override
            public void onSuccess(String json) {
                PaymentBaseBean data = JsonBean.fromJson(JsonBean.fromJson(json, PaymentBaseOriginBean.class).getData(), PaymentBaseBean.class);
                if (data != null) {
                    personTypeName = data.getJfrylbmc();
                    personTypeCode = data.getJfrylb();
                    showPersonInfo(data.getXm(), personTypeName);
                    ArrayList<PaymentLevelDataBean> list = data.getDsjfdc();
                    // A null list keeps the old rows, while an empty list clears them.
                    if (list != null) {
                        levelDataList.clear();
                        levelDataList.addAll(list);
                        // Every loaded row starts unselected, whatever flag the server sent.
                        setAllSelected(false);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void submitPayment() {
        // The empty-selection check must run before per-row validation, which would otherwise pass
        // with nothing to check when no row is selected.
        if (isNoneSelected()) {
            ToastUtils2.showShortToastInContext(activity, "请至少选择一项缴费年度");
            return;
        }
        if (!validateSelection()) {
            return;
        }
        HashMap<String, String> paras = new HashMap<>();
        paras.put("piid", piid);
        paras.put("jfrylb", personTypeCode);
        paras.put("jfrylbmc", personTypeName);
        paras.put("jfdcds", buildSelectedJson());
        // Logs the full parameter map, including piid, before sending.
        LogUtils2.verbose("paras", paras.toString());
        CommonApi.submitSelectedPayment(activity, paras, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                activity.dialogAlert(message);
            }

            @Override
            public void onSuccess(String json) {
                // Only a successful submit moves the flow on; an error shows a dialog and stays on
                // this screen.
                flowManager.nextTask(tpid, piid);
            }
        });
    }
}
