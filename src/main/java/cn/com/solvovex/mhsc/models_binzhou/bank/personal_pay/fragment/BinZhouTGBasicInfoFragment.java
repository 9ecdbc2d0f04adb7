/*
 * Shows seven text fields of basic information that a BasicInfoPresenter loads and returns through
 * the PaymentCallback methods onParamsReady and onError. onCreateView binds the views, sets up the
 * toolbar, obtains the payment service, clears the fields and only then starts loading, so results
 * always land on bound, blank views. dataLoaded records whether the last load succeeded and gates
 * the next-step button, which submits the task with "gonext". Cancel completes the task with
 * "goabort" behind a loading indicator, and home finishes the host activity.
 */
package cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.tgpay.presenter.BasicInfoPresenter;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import java.util.HashMap;

public class BinZhouTGBasicInfoFragment extends BankBaseFragment implements View.OnClickListener,PaymentCallback {
    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    /**
     * Obtained through PaymentBillHelper in initData, not from BankPresenter.getInstance.
     */
    private BankPresenter processApi;

    @BindView(R.id.txt_name)
    TextView txt_name;

    @BindView(R.id.txt_id_number)
    TextView txt_id_number;

    @BindView(R.id.txt_sex)
    TextView txt_sex;

    @BindView(R.id.txt_birthday)
    TextView txt_birthday;

    @BindView(R.id.txt_category)
    TextView txt_category;

    @BindView(R.id.txt_company)
    TextView txt_company;

    @BindView(R.id.txt_job_type)
    TextView txt_job_type;

    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;

    @BindView(R.id.iv_home)
    TextView iv_home;

    @BindView(R.id.iv_cancle)
    TextView iv_cancle;

    private String logTag = "Debug_" + BinZhouTGBasicInfoFragment.class.getSimpleName();

    private Unbinder unbinder;

    /**
     * False until onParamsReady runs and reset by onError, so next step is blocked both before a
     * load finishes and after one fails.
     */
    private boolean dataLoaded;

    private void clearFields() {
        // txt_name stands in for all seven fields because binding sets and clears them together;
        // after onDestroyView a late load callback returns here without touching views.
        if (txt_name == null) {
            return;
        }
        txt_name.setText("");
        txt_id_number.setText("");
        txt_sex.setText("");
        txt_birthday.setText("");
        txt_category.setText("");
        txt_company.setText("");
        txt_job_type.setText("");
    }

    private void fillFields(HashMap<String, String> params) {
        if (txt_name == null) {
            return;
        }
        // A key missing from params yields null, which TextView shows as empty text.
        String name,id_number,sex,birthday,category,company,type;

        name = params.get("name");
        sex = params.get("sex");
        birthday = params.get("birthday");
        id_number = params.get("id_number");
        category = params.get("category");
        company = params.get("company");
        type = params.get("type");

        txt_name.setText(name);
        txt_id_number.setText(id_number);
        txt_sex.setText(sex);
        txt_birthday.setText(birthday);
        txt_category.setText(category);
        txt_company.setText(company);
        txt_job_type.setText(type);
    }

    private void initData() {
        processApi = PaymentBillHelper.create(activity).getPaymentService();
        DebugLog.logDebug(logTag, "tpid:" + tpid + "piid:" + piid);
        btn_next_step.setOnClickListener(this);
        // Clears any leftover text before loading starts, so a failed load leaves the fields
        // blank.
        clearFields();
    }

    private void initLoader() {
        // The fragment is passed as the PaymentCallback, so results come back through
        // onParamsReady or onError.
        BasicInfoPresenter basicInfoPresenter = new BasicInfoPresenter(this);
        basicInfoPresenter.loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_payment_basic_info,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        initData();
        // The loader starts last so the views are bound and processApi exists before any callback
        // arrives.
        initLoader();
        return view;
    }

    private void initToolbar() {
        label_toolbar_center.setText("参保基本信息");
        iv_home.setVisibility(View.VISIBLE);
        iv_home.setOnClickListener(this);

        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                // Covers both a load that is still running and one that failed; in either case
                // only a toast is shown.
                if (!dataLoaded) {
                    ToastUtils2.forActivity(activity).showShort("订单信息加载失败，请返回首页重新加载");
                    return;
                }
                processApi.submitTask(piid, tpid,"gonext");
                break;
            case R.id.iv_cancle:
                // Cancel stays disabled until the abort request answers, which keeps repeated taps
                // from sending duplicate aborts.
                iv_cancle.setClickable(false);
                // Closes any indicator already showing before opening a new one.
                hideLoading();
                showLoading("数据加载中...");
                processApi.completeTask(piid, tpid, "goabort",
                        new BankPresenter.TaskCallback() {
                            @Override
                            public void onError(Response error) {
                                hideLoading();
                                // The view may have been unbound by the time the request answers,
                                // hence the null check in both callbacks.
                                if (iv_cancle != null) {
                                    iv_cancle.setClickable(true);
                                }
                            }

                            @Override
                            public void onSuccess(String task) {
                                hideLoading();
                                if (iv_cancle != null) {
                                    iv_cancle.setClickable(true);
                                }
                            }
                        });
                break;
            case R.id.iv_home:
                // Home only finishes the host activity and sends no task action.
                activity.finish();
                break;
        }
    }

    @Override
    public void onParamsReady(HashMap<String, String> params) {
        // The flag is set before fillFields, so next step is enabled even if the views were
        // already unbound and nothing is filled.
        dataLoaded = true;
        fillFields(params);
    }

    @Override
    public void onError(Object error) {
        // A null error shows no toast but still resets the flag and clears the fields.
        if (error != null) {
            Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
        }
        dataLoaded = false;
        clearFields();
    }
}
