/*
 * Lets the user pick one payment level for the current piid, then submits it before moving the
 * bank flow on. onCreateView binds the views, gets a BankPresenter and calls loadLevelData. A
 * successful load fills the header texts and levelList and builds the RecyclerView with this
 * fragment as the click listener. onItemClick keeps one level checked and records it in
 * selectedLevel and selectedAmount. The pay button then calls submitLevel, which posts the chosen
 * level's fields and, on errorcode "0", calls submitTask with "gonext"; cancel sends "goabort" and
 * home finishes the activity.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.persion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.adpter.TaxSelectLevelAdapter;
import cn.com.solvovex.mhsc.models.bank.bean.TaxBase;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.DialogUtils;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TaxSelectLevelFragment extends BankBaseFragment implements View.OnClickListener, TaxSelectLevelAdapter.OnLevelClickListener {

    @BindView(R.id.btn_pay)
    Button payBtn;
    @BindView(R.id.rv_level)
    RecyclerView rv_level;
    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;
    @BindView(R.id.iv_home)
    TextView iv_home;
    @BindView(R.id.iv_cancle)
    TextView iv_cancle;
    @BindView(R.id.txt_date)
    TextView txt_date;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_type)
    TextView txt_type;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.txt_selected_level_label)
    TextView txt_selected_level_label;

    /**
     * Created in setupLevelList; onItemClick needs it to redraw the check marks.
     */
    private TaxSelectLevelAdapter levelAdapter;

    /**
     * Filled from the dcds list of a successful load; onItemClick indexes it by adapter position.
     */
    List<TaxBase.DcdsBean> levelList = new ArrayList<>();
    /**
     * Stays empty until a level is clicked, and submitLevel treats empty as no level chosen.
     */
    private String selectedAmount = "";
    /**
     * Set together with selectedAmount in onItemClick and read for every level field that
     * submitLevel posts.
     */
    private TaxBase.DcdsBean selectedLevel;
    private BankPresenter payController;
    /**
     * Read from the fragment arguments in onCreate and only written to the debug log.
     */
    private String bundleParam1;
    private String bundleParam2;
    /**
     * Written by loadLevelData and used only to fill the header texts.
     */
    private String taxpayerName;
    private String payYear;
    private String idNumber;
    private String logTag = "Debug_TaxSelectLevelFragment";

    /**
     * Builds a new adapter on each successful load, attaching levelList's current contents and
     * this listener together; the layout manager and adapter are replaced each time.
     */
    private void setupLevelList() {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        levelAdapter = new TaxSelectLevelAdapter(activity, levelList);
        levelAdapter.setOnItemClickListener(this);

        rv_level.setLayoutManager(layoutManager);
        rv_level.setAdapter(levelAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // Example: with level A checked and level B not, clicking B unchecks A, checks B and
        // redraws. Clicking A again skips this block because A is already checked, but the
        // selection below is still updated.
        if (!levelList.get(position).isCheck()) {
            for (TaxBase.DcdsBean levelBean : levelList) {
                if (levelBean.isCheck()) {
                    //设置其他项不被选中
                    levelBean.setCheck(false);
                }
            }
            //设置被点击项为选中状态
            levelList.get(position).setCheck(true);
            // notifyDataSetChanged redraws the whole list because two rows can change in one
            // click.
            levelAdapter.notifyDataSetChanged();
        }
        // The selection is recorded even when the row was already checked, so the last click
        // decides what submitLevel sends.
        selectedLevel = levelList.get(position);
        selectedAmount = levelList.get(position).getJfje();
    }

    public void submitLevel() {
        // The pay click disabled the button, so this early return enables it again before asking
        // the user to choose a level.
        if (selectedAmount.isEmpty()) {
            payBtn.setEnabled(true);
            DialogUtils.createSimpleDialog(activity, "请选择缴费基数").show();
            return;
        }

        String saveInfoUrl = BaseApplication.apiRoot + "secure/businessHandle/saveSwjfxx";
        Map<String, String> saveInfoPostMap = new HashMap<>();
        // piid is added only when it is set; without it the request below is not sent at all.
        if (piid != null) {
            saveInfoPostMap.put("piid", piid);
        }
        // Every value comes from selectedLevel. onItemClick sets it together with selectedAmount,
        // so a non-empty amount means a level has been chosen.
        saveInfoPostMap.put("jfje", selectedLevel.getJfje());
        saveInfoPostMap.put("sbjbjgdm", selectedLevel.getSbjbjgdm());
        saveInfoPostMap.put("yjfedc", selectedLevel.getYjfedc());
        saveInfoPostMap.put("yxqq", selectedLevel.getYxqq());
        saveInfoPostMap.put("yxqz", selectedLevel.getYxqz());
        saveInfoPostMap.put("yjfedc", selectedLevel.getYjfedc());
        saveInfoPostMap.put("zspmdm", selectedLevel.getZspmdm());
        saveInfoPostMap.put("zsxmdm", selectedLevel.getZsxmdm());
        saveInfoPostMap.put("zszmdm", selectedLevel.getZszmdm());
        // jfnx is read back from the header text that loadLevelData filled, trimmed of surrounding
        // whitespace, not from payYear.
        saveInfoPostMap.put("jfnx", txt_date.getText().toString().trim());

        if (piid != null) {
            dismissLoading();
            showLoading("数据保存中....");
            HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, saveInfoUrl,
                    saveInfoPostMap, new HttpRequestManager.HttpCallback() {
                        @Override
                        public void onFailure(Call call, Exception e, int id) {
                            dismissLoading();
                            ToastUtils2.forActivity(activity).showShort("网络异常，请重试");
                            // Each failure path enables the pay button again so the user can
                            // retry; success leaves it disabled while the bank task proceeds.
                            payBtn.setEnabled(true);
                        }

                        @Override
                        public void onResponse2(String response) {
                            dismissLoading();
                            DebugLog.logDebug(logTag, "saveInfoRequest:" + response);

                            Gson gson = new Gson();
                            try {
                                Response opResult = gson.fromJson(response, Response.class);
                                if (opResult != null) {
                                    String errorCode = opResult.getErrorCode();
                                    // Only errorcode "0" from the save call moves the bank flow
                                    // on. Any other code toasts the server's error text, where
                                    // appending "" turns a null text into the string "null".
                                    if (errorCode != null && errorCode.equals("0")) {
                                        //银行流程
                                        payController.submitTask(piid, tpid, "gonext");
                                    } else {
                                        ToastUtils2.forActivity(activity).showShort(opResult.getErrorText() + "");
                                        payBtn.setEnabled(true);
                                    }
                                }
                            } catch (Exception e) {
                                // A malformed body, or an error while handling it, ends in a toast
                                // and enables the button again.
                                e.printStackTrace();
                                ToastUtils2.forActivity(activity).showShort("数据解析异常");
                                payBtn.setEnabled(true);
                            }
                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The button is disabled before submitLevel so repeated taps cannot post the level
            // twice; every path in submitLevel that ends in a toast or dialog enables it again.
            case R.id.btn_pay:
                //点击收费
                payBtn.setEnabled(false);
                submitLevel();
                break;
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.iv_cancle:
                // Blocks repeated aborts until the "goabort" task answers; both callbacks make the
                // view clickable again.
                iv_cancle.setClickable(false);
                dismissLoading();
                showLoading("数据加载中....");
                payController.submitTaskWithCallback(piid, tpid, "goabort", new BankPresenter.TaskCallback() {

                    @Override
                    public void onSuccess(Response response) {
                        dismissLoading();
                        iv_cancle.setClickable(true);
                    }

                    @Override
                    public void onError(String msg) {
                        dismissLoading();
                        iv_cancle.setClickable(true);
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            bundleParam1 = getArguments().getString("param1");
            bundleParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tax_select_level, container, false);
        ButterKnife.bind(this, view);
        DebugLog.logDebug(logTag, "tpid:" + tpid);
        DebugLog.logDebug(logTag, "piid:" + piid);
        DebugLog.logDebug(logTag, "mParam1:" + bundleParam1);
        DebugLog.logDebug(logTag, "mParam1:" + bundleParam2);
        // Obtained before any click can arrive, since both the success path of submitLevel and the
        // cancel click use it.
        payController = PaymentBillHelper.create(activity).getPaymentService();

        payBtn.setOnClickListener(this);
        //加载数据
        loadLevelData();
        /*修改头部*/
        iv_home.setVisibility(View.VISIBLE);
        iv_home.setOnClickListener(this);
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(this);
        // On the weiHai flavor the header container starts hidden, and a successful loadLevelData
        // makes it visible again.
        if (Flavor.weiHai.match()) {
            ll_container.setVisibility(View.GONE);
        }
        label_toolbar_center.setText("请选择缴费档次");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * There is no network check here. A failed request only closes the loading indicator and shows
     * no message, so the list stays empty and nothing can be selected.
     */
    public void loadLevelData() {
        dismissLoading();
        showLoading("数据加载中....");
        String queryUrl = BaseApplication.apiRoot + "secure/businessHandle/querySwjfJfdc";
        Map<String, String> loadDataPostMap = new HashMap<>();
        loadDataPostMap.put("piid", piid);
        DebugLog.logDebug(logTag, "url:" + queryUrl + "   |   " + piid);
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, queryUrl,
                loadDataPostMap, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        dismissLoading();
                    }

                    @Override
                    public void onResponse2(String response) {
                        dismissLoading();

                        Gson gson = new Gson();
                        try {
                            TaxBase level = gson.fromJson(response, TaxBase.class);
                            if (level != null) {
                                String errorCode = level.getErrorcode();
                                if (errorCode != null && errorCode.equals("0")) {
                                    // Made visible on every successful load, whatever the flavor.
                                    ll_container.setVisibility(View.VISIBLE);
                                    //头部
                                    payYear = String.valueOf(level.getJfnx());
                                    idNumber = level.getSfzhm();
                                    taxpayerName = level.getXm();

                                    // txt_name is null once the binding's unbind has cleared the
                                    // fields, so the header texts are filled only while the views
                                    // are still bound.
                                    if (txt_name != null) {
                                        if (payYear != null) {
                                            txt_date.setText(payYear);
                                        }
                                        if (idNumber != null) {
                                            txt_type.setText(idNumber);
                                        }
                                        if (taxpayerName != null) {
                                            txt_name.setText(taxpayerName);
                                        }
                                        txt_selected_level_label.setText(level.getZsxmmc());
                                    }

                                    //填充数据列表
                                    List<TaxBase.DcdsBean> dc = level.getDcds();
                                    // An empty dcds list leaves levelList and the adapter from any
                                    // earlier load unchanged.
                                    if (dc.size() > 0) {
                                        levelList.clear();
                                        levelList.addAll(dc);

                                        setupLevelList();

                                    }

                                } else {
                                    // The "" prefix makes a null errortext show as "null".
                                    DialogUtils.createSimpleDialog(activity, "" + level.getErrortext()).show();
                                }
                            }
                        } catch (Exception e) {
                            // Parse or handling errors end in a generic dialog instead of escaping
                            // the callback.
                            e.printStackTrace();
                            DialogUtils.createSimpleDialog(activity, "数据解析异常").show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

}
