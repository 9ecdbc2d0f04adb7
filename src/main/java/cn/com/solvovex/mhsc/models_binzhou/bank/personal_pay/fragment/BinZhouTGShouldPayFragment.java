/*
 * Shows the confirmation step of a personal payment: after the view is bound, a
 * ShouldPayPresenter, given the fragment as its ShouldPayView, loads the data; onDataLoaded binds
 * it and onLoadFailed reports the error. Loaded data fills name, ID number, amount, notice text
 * and a detail list whose first row supplies the displayed payment period. Pay, allowed only after
 * a successful load, and the toolbar cancel each send a workflow action through the BankPresenter
 * with the inherited piid and tpid, keeping their control unclickable until the request answers.
 */
package cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.feature.bank.tgpay.adapter.ShouldPayAdapter;
import cn.com.solvovex.mhsc.tgpay.presenter.ShouldPayPresenter;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

public class BinZhouTGShouldPayFragment extends BankBaseFragment implements View.OnClickListener, ShouldPayView {

    private String logTag = "Debug_" + BinZhouTGShouldPayFragment.class.getSimpleName();

    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_id_number)
    TextView txt_id_number;
    @BindView(R.id.txt_amount)
    TextView txt_amount;
    @BindView(R.id.txt_date_range)
    TextView txt_date_range;
    @BindView(R.id.list_view_details)
    ScrollNestedListView listView;
    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;
    @BindView(R.id.iv_home)
    TextView iv_home;
    @BindView(R.id.iv_cancle)
    TextView iv_cancle;

    @BindView(R.id.txt_wxts)
    TextView txt_wxts;

    private BankPresenter presenter;
    /**
     * Set by onDataLoaded and cleared by onLoadFailed; while it is false the pay button only shows
     * a warning.
     */
    private boolean dataLoaded;

    /**
     * Shared with detailAdapter; refilled in place so the adapter, built on this instance, sees
     * the new rows.
     */
    private DataStore detailStore;

    private ShouldPayAdapter detailAdapter;

    private Unbinder unbinder;


    @Override
    public void onDataLoaded(DataObject response) {
        dataLoaded = true;

        bindData(response);
    }

    /**
     * Only warns and lowers the flag; the widgets keep whatever they showed.
     */
    @Override
    public void onLoadFailed(Object error) {
        dataLoaded = false;
        if (error != null) {
            ToastUtils2.forActivity(activity).showShort("" + error);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                if (!dataLoaded) {//如果数据未加载成功，则显示提示信息给用户
                    ToastUtils2.forActivity(activity).showShort("订单信息加载失败，请返回首页重新加载");
                    return;
                }
                // Unclickable until the "gonext" request answers either way, so taps cannot stack
                // several submissions.
                btn_pay.setClickable(false);
                dismissProgress();
                showProgress("数据加载中...");
                // The callbacks check btn_pay for null because the response can arrive after
                // onDestroyView, when unbind has set the bound fields to null.
                presenter.sendAction(piid, tpid, "gonext", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        dismissProgress();
                        if (btn_pay != null) {
                            btn_pay.setClickable(true);
                        }
                    }

                    @Override
                    public void onFailure(final String info) {
                        dismissProgress();
                        if (btn_pay != null) {
                            btn_pay.setClickable(true);
                        }
                    }
                });
                break;
            case R.id.iv_cancle:
                // Same guard as the pay button: unclickable until "goabort" answers, with a null
                // check for a response that arrives after the view was unbound.
                iv_cancle.setClickable(false);
                dismissProgress();
                showProgress("数据加载中...");
                presenter.sendAction(piid, tpid, "goabort", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        dismissProgress();
                        if (iv_cancle != null) {
                            iv_cancle.setClickable(true);
                        }
                    }

                    @Override
                    public void onFailure(final String info) {
                        dismissProgress();
                        if (iv_cancle != null) {
                            iv_cancle.setClickable(true);
                        }
                    }
                });
                break;
            case R.id.iv_home:
                activity.finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_payment_confirm, container, false);
        unbinder = ButterKnife.bind(BinZhouTGShouldPayFragment.this, view);

        initToolbar();
        initData();
        loadData();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Views are unbound before the superclass teardown runs; the unbinder is nulled so a
        // repeated call skips unbind, which throws on a second use.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    private void initToolbar() {
        label_toolbar_center.setText("确认信息");
        iv_home.setVisibility(View.VISIBLE);
        iv_home.setOnClickListener(this);
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(this);
    }

    /**
     * Every field sits in its own try block, so one bad key skips only its own widget; only the
     * amount failure also shows a toast.
     */
    private void bindData(DataObject response) {
        try {
            String name = response.getString("name");
            txt_name.setText(name);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            String tipMsg = response.getString("tsxx");
            // Concatenation with an empty string turns a null message into the text "null" instead
            // of failing.
            txt_wxts.setText(""+tipMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String id = response.getString("sfzhm");//身份证号码
            txt_id_number.setText(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Read as a plain object and turned into text, so either a number or a string from the
            // server is displayed as it is.
            Object amount = response.get("hj");//金额
            txt_amount.setText(""+amount);
        } catch (Exception e) {
            ToastUtils2.forActivity(activity).showShort("服务器返回的数据有误！");
            e.printStackTrace();
        }

        try {
            DataStore ds = response.getDataStore("detail");//明细
            // Cleared before refilling so rows from an earlier load do not accumulate.
            detailStore.clear();
            detailStore.addAll(ds);
            detailAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The displayed period comes from the first detail row only, as qsny and zzny joined
            // by a hyphen.
            DataObject firstRowObject = detailStore.getRow(0);
            String dateRange = firstRowObject.getString("qsny") + "-" + firstRowObject.getString("zzny");//缴费日期范围
            txt_date_range.setText(dateRange);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initData() {
        presenter = PaymentBillHelper.create(activity).getPaymentService();
        DebugLog.logDebug(logTag, "tpid:" + tpid + "piid:" + piid);
        btn_pay.setOnClickListener(this);

        // Created before resetForm below, which clears this store and notifies the adapter.
        detailStore = new DataStore();
        detailAdapter = new ShouldPayAdapter(activity, detailStore);
        listView.setAdapter(detailAdapter);

        resetForm();
    }

    private void resetForm() {
        txt_name.setText("");
        txt_id_number.setText("");
        txt_amount.setText("");
        txt_date_range.setText("");

        detailStore.clear();
        detailAdapter.notifyDataSetChanged();
    }

    private void loadData() {
        String type = activity.getIntent().getIntExtra("type", -1) + "";

        ShouldPayPresenter shouldPayPresenter = new ShouldPayPresenter(this);
        shouldPayPresenter.loadData();
    }

}
