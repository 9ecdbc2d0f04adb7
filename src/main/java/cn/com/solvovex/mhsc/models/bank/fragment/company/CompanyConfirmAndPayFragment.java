/*
 * Shows the summary of a company bill before payment and lets the user move the payment flow
 * forward or abort it. When the view is created it binds the views, gets the payment presenter,
 * wires the buttons and posts the bill id to the summary endpoint. The reply fills in the company
 * id, the name, the total, and a list of bill entries sorted by their xh number. The pay button
 * only proceeds once a successful load has set the company id text. Pay and cancel each call
 * startPaymentFlow with a different action and stay unclickable until the callback returns.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.company;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.adpter.CompanyAdapter;
import cn.com.solvovex.mhsc.models.bank.bean.CompanyEntity;
import cn.com.solvovex.mhsc.models.bank.bean.CompanyEntityList;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CompanyConfirmAndPayFragment extends BankBaseFragment implements View.OnClickListener{
    public final static String TAG = CompanyConfirmAndPayFragment.class.getSimpleName();

    @BindView(R.id.btn_pay)
    Button btn_pay;

    @BindView(R.id.list_view_details)
    ListView listView;

    @BindView(R.id.txt_company_name)
    TextView txt_company_name;

    @BindView(R.id.txt_company_id)
    TextView txt_company_id;

    @BindView(R.id.txt_money)
    TextView txt_money;

    /**
     * Created in onCreateView over companyEntities; loadOrderInfo refills that list and then calls
     * notifyDataSetChanged.
     */
    CompanyAdapter adapter;
    /**
     * Holds the bill entries in ascending xh order, rebuilt from scratch on each successful load.
     */
    List<CompanyEntity> companyEntities = new ArrayList<>();

    /**
     * Set in onCreate, which runs before onCreateView, so it is ready for the adapter, the HTTP
     * call and the toasts.
     */
    BaseActivity activity;

    String orderJson; // 订单详情的完整 json

    /**
     * Obtained in onCreateView; the pay and cancel handlers use it only when clicked, which is
     * after that point.
     */
    private BankPresenter paymentPresenter;

    // 初始化支付按钮
    private void initPayButton(){
        btn_pay.setOnClickListener(this);
    }

    // 标题栏
    private void initToolbar(View contentView){
        final TextView homeView = (TextView)contentView.findViewById(R.id.iv_home);

        final TextView cancelView = (TextView)contentView.findViewById(R.id.iv_cancle);

        TextView toolbarTitle = (TextView)contentView.findViewById(R.id.label_toolbar_center);

        homeView.setVisibility(View.VISIBLE);
        cancelView.setVisibility(View.VISIBLE);

        toolbarTitle.setText("缴费汇总");

        // The home view closes the host activity without telling the payment flow anything.
        homeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostActivity.finish();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks repeat taps while the "goabort" request is running; both callbacks make
                // the view clickable again. No loading dialog is shown here.
                cancelView.setClickable(false);
                paymentPresenter.startPaymentFlow(piid, tpid, "goabort", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {

                        cancelView.setClickable(true);
                    }

                    @Override
                    public void onError(String strException) {

                        cancelView.setClickable(true);
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_company_confirm_bill_detail, container, false);
        ButterKnife.bind(this,contentView);
        // The presenter is created before the listeners are set, so every click handler finds it
        // non-null.
        paymentPresenter  = PaymentBillHelper.create(hostActivity).getPaymentService();

        initPayButton();
        initToolbar(contentView);
        adapter = new CompanyAdapter(activity, companyEntities);
        listView.setAdapter(adapter);
        // Called after the adapter is attached because the response handler calls
        // notifyDataSetChanged on it.
        loadOrderInfo();
        return contentView;
    }

    public void loadOrderInfo() {
        final HashMap<String, String> map = new HashMap<>();

        // With a null piid the request is posted with an empty map.
        if (piid != null) {
            map.put("piid", piid);
        }

        String url = BaseApplication.apiRoot + "secure/businessHandle/jfhzDwjf";
        // Closes any dialog that is already open before opening a new one, so only one is on
        // screen.
        hideLoadingDialog();
        showLoadingDialog("数据加载中....");
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String response) {
                hideLoadingDialog();
                try {
                    Logger2.verbose(TAG, "response " + response);
                    if (response != null && !"".equals(response.trim())) {

                        Gson gsonBuilder = new Gson();
                        Response reponsei = gsonBuilder.fromJson(response, Response.class);

                        Logger2.verbose(TAG, "ret " + reponsei);
                        if (reponsei != null && reponsei.getErrorCode() != null) {
                            if (reponsei.getErrorCode().equals("0")) {
                                String realResponse = reponsei.getData();
                                Logger2.verbose(TAG, "data " + realResponse);
                                if (realResponse != null) {

                                    // Keeps the raw data JSON of the last load that returned data.
                                    orderJson = realResponse; // 保存订单详情

                                    CompanyEntityList companyEntityList = gsonBuilder.fromJson(realResponse, CompanyEntityList.class);

                                    if (companyEntityList == null) {
                                        Logger2.debug(TAG, "未获取到订单信息：\n 获取到的数据为空" + reponsei.getErrorText());
                                        Toast.makeText(activity, R.string.string_get_order_info_fail, Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    // Setting the company id here is what unlocks the pay button
                                    // in onClick.
                                    txt_company_id.setText(companyEntityList.getDwbh());
                                    txt_company_name.setText(companyEntityList.getDwmc());
                                    String formattedMoney = MoneyFormatter.formatMoneyOrZero(companyEntityList.getJfzje());
                                    txt_money.setText(formattedMoney);

                                    // 加载列表
                                    if (companyEntities == null) {
                                        companyEntities = new ArrayList<>();
                                    }
                                    // Clearing first means a reload replaces the entries instead
                                    // of appending to them.
                                    companyEntities.clear();
                                    List<CompanyEntity> companyList = new ArrayList<>();
                                    companyList.addAll(companyEntityList.getDsbillfillinfo());

                                    // 按序号 xh 升序插入列表
                                    for(int i=0; i<companyList.size(); i++){
                                        if(companyEntities.size() == 0){
                                            companyEntities.add(companyList.get(i));
                                        }else {
                                            for (int j = 0; j < companyEntities.size(); j++) {
                                                // A non-numeric xh throws NumberFormatException
                                                // here, which the catch below handles by falling
                                                // through to the generic failure toast.
                                                int ik = Integer.parseInt(companyList.get(i).getXh());
                                                int jk = Integer.parseInt(companyEntities.get(j).getXh());
                                                if(ik < jk){
                                                    companyEntities.add(j, companyList.get(i));
                                                    break;
                                                }
                                                // Reached only when no placed entry had a larger xh,
                                                // so the entry goes at the end; the break is needed
                                                // because the add grows the list the loop is
                                                // walking.
                                                if(j == companyEntities.size()-1){
                                                    companyEntities.add(companyList.get(i));
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    if (companyEntities != null) {
                                        adapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                            } else {
                                Logger2.debug(TAG, "未获取到订单信息：\n" + reponsei.getErrorText());
                                // Appends the server's error text to the localized failure
                                // message.
                                Toast.makeText(activity, activity.getString(R.string.string_get_order_info_fail1) + reponsei.getErrorText(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.debug(TAG, "未获取到订单信息：\n" + e.toString());
                }

                Logger2.debug(TAG, "未获取到订单信息");
                Toast.makeText(activity, R.string.string_get_order_info_fail2, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                hideLoadingDialog();
                Logger2.debug(TAG, "未获取到订单信息：\n" + e.toString());
                Toast.makeText(activity, R.string.string_get_order_info_fail2, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                // On cancel the list is redrawn with whatever it currently holds, and the loading
                // dialog is not closed here.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                // Closes the dialog once the request ends; closing an already closed dialog is
                // repeated here after onResponse2 and onFailure.
                hideLoadingDialog();
                Logger2.debug(TAG, "未获取到订单信息");
            }
        });
    }

    @Override
    public void onClick(View v) {
        int bid = v.getId();
        if (bid == R.id.btn_pay) {
            // The id text is empty until loadOrderInfo succeeds, so this check stops payment
            // before the bill is loaded.
            String jh_company_id = txt_company_id.getText().toString();

            if(jh_company_id == null || jh_company_id.equals("")){
                ToastUtils2.forActivity(hostActivity).showShort(hostActivity.getString(R.string.string_load_order_info_fail));
                return;
            }

            hideLoadingDialog();
            showLoadingDialog("数据加载中....");
            // Stays unclickable until either callback runs, which stops double submission of
            // "gonext".
            btn_pay.setClickable(false);
            // "gonext" moves the payment flow forward for this piid and tpid. The loading
            // dialog is closed on both success and error.
            paymentPresenter.startPaymentFlow(piid, tpid, "gonext", new BankPresenter.TaskCallback() {
                @Override
                public void onSuccess(Response response) {
                    hideLoadingDialog();
                    btn_pay.setClickable(true);
                }

                @Override
                public void onError(String strException) {
                    hideLoadingDialog();
                    btn_pay.setClickable(true);
                }
            });
        }
    }

}
