/*
 * Shows a company's payable-fee details for the current process and lets the user save them and
 * move the process on. onCreateView binds the views and then calls loadPayInfo, which posts piid
 * to the ckyjDwjf endpoint. On success the raw data string is kept in payData and parsed into a
 * CompanyEntityList. Its xhds entries are ordered by xh, and each is joined with the bill entries
 * of the same jflb to feed the list adapter. The next-step button calls saveOrder, which sends
 * payData back and, on error code "0", submits a "gonext" flow action; the toolbar cancel button
 * submits "goabort".
 */
package cn.com.solvovex.mhsc.models.bank.fragment.company;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.adpter.ParentCompanyAdapter;
import cn.com.solvovex.mhsc.models.bank.bean.CompanyEntity;
import cn.com.solvovex.mhsc.models.bank.bean.CompanyEntityList;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 单位缴费-查看应缴信息Fragment
 */
public class CompanyShallPayFragment extends BankBaseFragment implements View.OnClickListener{


    /**
     * Tag passed to every Logger2 call in this class.
     */
    public static final String debugTag = "Debug_" + CompanyShallPayFragment.class.getSimpleName();


    /**
     * Host activity cast to BaseActivity; it is the context for toasts and for HttpRequestManager,
     * so it must be set before loadPayInfo runs.
     */
    BaseActivity activity;

    /**
     * Source of submitFlowAction for the "gonext" and "goabort" steps; it is created in
     * onCreateView.
     */
    private BankPresenter presenter;
    @BindView(R.id.txt_company_id)
    TextView txt_company_id;
    @BindView(R.id.txt_company_name)
    TextView txt_company_name;
    @BindView(R.id.list_view_details_1)
    ListView listView_1;
    @BindView(R.id.list_view_details_2)
    ListView listView_2;
    @BindView(R.id.list_view_details_3)
    ListView listView_3;
    @BindView(R.id.item_1_name)
    TextView item_1_name;
    @BindView(R.id.total_1)
    TextView total_1;
    @BindView(R.id.item_2_name)
    TextView item_2_name;
    @BindView(R.id.total_2)
    TextView total_2;
    @BindView(R.id.item_3_name)
    TextView item_3_name;
    @BindView(R.id.total_3)
    TextView total_3;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    /**
     * The three containers are set to GONE in initViews and never made visible here; the grouped
     * entries are shown through listview instead.
     */
    @BindView(R.id.layout_container_1)
    LinearLayout layout_container_1;
    @BindView(R.id.layout_container_2)
    LinearLayout layout_container_2;
    @BindView(R.id.layout_container_3)
    LinearLayout layout_container_3;

    /**
     * Receives the ParentCompanyAdapter built in showGroupedEntries.
     */
    @BindView(R.id.list_view)
    ScrollNestedListView listview;
    @BindView(R.id.tv_tip)
    TextView llTip;
    @BindView(R.id.textView7)
    TextView textView7;


    /**
     * Raw data JSON from the last successful load, sent back unchanged by saveOrder; it is null
     * before any load and "" when the response had no data, and both cases block saving.
     */
    String payData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compay_shall_pay, container, false);
        // Binding must come before initViews and loadPayInfo, because both use the bound views.
        ButterKnife.bind(this, view);
        // hostActivity, piid and tpid are inherited fields; the presenter has to exist before any
        // toolbar or next-step click can submit a flow action.
        presenter = PaymentBillHelper.create(hostActivity).getPaymentService();
        activity = (BaseActivity) getActivity();
        initViews();
        initToolbar(view);
        // The load starts as soon as the view is built, so the screen fills in on every view
        // creation.
        loadPayInfo();
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Insertion sort by numeric xh into a new list; an entry equal to an existing one goes after
     * it. Example: xh "3","1","2" gives [3], then 1<3 inserts at 0 for [1,3], then 2 is not below
     * 1, is below 3, and goes to index 1 for [1,2,3].
     */
    private List<CompanyEntity> sortByXh(List<CompanyEntity> mData) {
        List<CompanyEntity> list = new ArrayList<CompanyEntity>();
        for (CompanyEntity li : mData) {
            if (list.size() == 0) {
                list.add(li);
            } else {
                for (CompanyEntity temp : list) {
                    // A non-numeric or null xh makes parseInt throw here; the exception leaves
                    // showGroupedEntries and lands in the catch of loadPayInfo's onResponse2,
                    // which shows the "no info" toast.
                    if (Integer.parseInt(li.getXh()) < Integer.parseInt(temp.getXh())) {
                        list.add(list.indexOf(temp), li);
                        break;
                    } else {
                        // Once the scan reaches the last element without finding a larger xh, the
                        // entry is appended.
                        if (list.indexOf(temp) >= list.size() - 1) {
                            list.add(li);
                            break;
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Appends every entry of mData whose jflb equals the given value to newData, keeping newData
     * ordered by xh through insertSorted; entries with a null jflb never match.
     */
    private void collectByJflb(List<CompanyEntity> mData, List<CompanyEntity> newData, String jflb) {
        for (CompanyEntity data : mData) {
            if (data.getJflb() != null && data.getJflb().equals(jflb)) {
                insertSorted(data, newData);
            }
        }
    }

    /**
     * Builds one group per xhd entry, in xh order, containing the bill entries of the same jflb,
     * and hands the list of groups to the adapter.
     */
    private void showGroupedEntries(List<CompanyEntity> xhdData, List<CompanyEntity> billData) {

        List<List<CompanyEntity>> mList = new ArrayList<>();

        // Entries without xh are dropped before sorting, because sortByXh parses every xh.
        List<CompanyEntity> withXh = new ArrayList<>();
        for (CompanyEntity e : xhdData) {
            if (e.getXh() != null) {
                withXh.add(e);
            }
        }
        List<CompanyEntity> sorted_xh = sortByXh(withXh);
        for (CompanyEntity item : sorted_xh) {
            if (item.getXh() == null || item.getJflb() == null) {
                continue;
            }
            String xh = item.getXh();

            String jflb = item.getJflb();

            String hj = item.getHj();




            // A group stays empty when no bill entry has this jflb, and it is still added to
            // mList.
            List<CompanyEntity> newData = new ArrayList<>();

            collectByJflb(billData, newData, jflb);

            // setHj changes the bill entries themselves, so a bill entry matched by more than one
            // xhd item keeps the hj of the last item processed.
            for (CompanyEntity d : newData) {
                d.setHj(hj);
            }

            mList.add(newData);
        }
        Logger2.verbose(debugTag, "mList:" + mList);
        ParentCompanyAdapter mAdapter = new ParentCompanyAdapter(hostActivity, mList);
        listview.setAdapter(mAdapter);
    }

    /**
     * Inserts newData before the first element with a larger numeric xh, or appends it at the end;
     * this keeps the list ascending as long as it already was.
     */
    private void insertSorted(CompanyEntity newData, List<CompanyEntity> list) {
        if (list.size() == 0) {
            list.add(newData);
        } else {
            for (int i = 0; i < list.size(); i++) {
                try {
                    CompanyEntity sortedData = list.get(i);
                    Integer sortedDataXh = Integer.parseInt(sortedData.getXh());
                    if (Integer.parseInt(newData.getXh()) < sortedDataXh) {
                        list.add(i, newData);
                        break;
                    } else {
                        if (i == list.size() - 1) {
                            list.add(newData);
                            break;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void initViews() {
        // tpid must be non-null here. For jndwjfckyj the two tip texts are hidden.
        if(tpid.equals("jndwjfckyj")){
            llTip.setVisibility(View.GONE);
            textView7.setVisibility(View.GONE);
        }
        btn_next_step.setOnClickListener(this);
        // Only listview displays the data; these static containers start hidden.
        layout_container_1.setVisibility(View.GONE);
        layout_container_2.setVisibility(View.GONE);
        layout_container_3.setVisibility(View.GONE);
    }




    /**
     * Sends the loaded payData back to the saveDwjfxxDwjf endpoint and, when the reply has error
     * code "0", advances the flow with "gonext". Without loaded data it only shows a toast.
     */
    private void saveOrder() {
        // Tied to the looper of the calling thread; saveOrder runs from onClick on the UI thread,
        // so the posted response handling runs there too.
        final Handler mHandler = new Handler();

        // Covers both "never loaded" (null) and "loaded without data" (""), so no request is sent
        // in either case.
        if (payData == null || payData.isEmpty()) {
            Toast.makeText(activity, R.string.string_save_order_info_fail2, Toast.LENGTH_SHORT).show();
            Logger2.debug(debugTag, "data == null 无法保存");
        } else {
            String url = BaseApplication.apiRoot + "secure/businessHandle/saveDwjfxxDwjf";
            HashMap<String, String> mParams = new HashMap<>();
            mParams.put("piid", piid);
            mParams.put("data", payData);
            // Clearing any current loading indicator first keeps only one on screen.
            dismissLoading();
            showLoading("数据保存中....");
            HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, mParams, new HttpRequestManager.HttpCallback() {

                @Override
                public void onFailure(Call call, Exception e, int errCode) {
                    dismissLoading();
                    Logger2.debug(debugTag, "保存订单信息失败：\n" + e);

                    Toast.makeText(activity, R.string.string_save_order_info_fail1, Toast.LENGTH_SHORT).show();


                }

                @Override
                public void onResponse2(String result) {
                    dismissLoading();
                    // Toasts and view work in the response handling rely on the handler posting it
                    // to the UI thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Logger2.verbose(debugTag, "result " + result);
                                if (result != null && !"".equals(result.trim())) {
                                    String jsonStr = result;
                                    Gson gson = new Gson();
                                    Response ret = gson.fromJson(jsonStr, Response.class);
                                    Logger2.verbose(debugTag, "ret " + ret);
                                    if (ret != null && ret.getErrorCode() != null) {
                                        String errorCode = ret.getErrorCode();

                                        // Any other code shows its errorText; only "0" moves the
                                        // flow forward.
                                        if (errorCode.equals("0")) {


                                            dismissLoading();
                                            showLoading("数据加载中....");
                                            presenter.submitFlowAction(piid, tpid
                                                    , "gonext", new BankPresenter.TaskCallback() {
                                                        @Override
                                                        public void onSuccess(Response response) {
                                                            dismissLoading();

                                                        }

                                                        @Override
                                                        public void onError(String errorMessage) {
                                                            dismissLoading();
                                                        }
                                                    });
                                            // Both returns skip the generic failure toast below.
                                            return;
                                        } else {
                                            String errorText = ret.getErrorText();
                                            dismissLoading();
                                            Logger2.debug(debugTag, "保存订单信息失败：\n" + errorText);
                                            Toast.makeText(activity, getString(R.string.string_save_order_info_4) + errorText, Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                }

                            } catch (Exception ex) {
                                Logger2.debug(debugTag, "保存订单信息失败：\n" + ex.toString());
                            }
                            // Reached for a blank result, an unparseable or null response, a null
                            // error code, or an exception.
                            Logger2.debug(debugTag, "保存订单信息失败");
                            Toast.makeText(activity, R.string.string_save_order_info_fail1, Toast.LENGTH_SHORT).show();
                            dismissLoading();
                        }
                    });
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onComplete() {
                    dismissLoading();
                }
            });
        }
    }


    private void initToolbar(View parent) {
        // The toolbar views are looked up directly and not through Butter Knife.
        TextView btn_back = (TextView) parent.findViewById(R.id.iv_home);
        TextView btn_cancel = (TextView) parent.findViewById(R.id.iv_cancle);
        TextView title = (TextView) parent.findViewById(R.id.label_toolbar_center);
        btn_back.setVisibility(View.VISIBLE);
        btn_cancel.setVisibility(View.VISIBLE);
        title.setText("查看应缴");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hostActivity.finish();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button while "goabort" is pending stops repeated submissions; both
                // callbacks enable it again.
                v.setClickable(false);
                dismissLoading();
                showLoading("数据加载中....");
                presenter.submitFlowAction(piid, tpid
                        , "goabort", new BankPresenter.TaskCallback() {
                            @Override
                            public void onSuccess(Response response) {
                                dismissLoading();
                                v.setClickable(true);
                            }

                            @Override
                            public void onError(String errorMessage) {
                                dismissLoading();
                                v.setClickable(true);
                            }
                        });
            }
        });
    }

    /**
     * Fetches the payable details for piid, stores the raw data in payData, fills in the company
     * number and name, and builds the grouped list. Every failure path dismisses the loading
     * indicator.
     */
    public void loadPayInfo() {
        dismissLoading();
        showLoading("数据加载中...");
        String url = BaseApplication.apiRoot + "secure/businessHandle/ckyjDwjf";
        HashMap<String, String> mParams = new HashMap<>();
        // Without piid the request goes out with no parameters.
        if (piid != null) {
            mParams.put("piid", piid);
        }
        Logger2.verbose(debugTag, "piid " + piid);
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, mParams, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errCode) {
                dismissLoading();
                Logger2.debug(debugTag, "onError " + e.toString());
                Toast.makeText(activity, "未获取到应缴信息", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse2(String result) {
                dismissLoading();
                try {
                    Logger2.verbose(debugTag, "response " + result);
                    if (result != null && !"".equals(result.trim())) {
                        String jsonStr = result.trim();
                        Gson gson = new Gson();
                        Response ret = gson.fromJson(jsonStr, Response.class);
                        Logger2.verbose(debugTag, "ret " + ret);
                        // A response that parses to null falls through to the return below with no
                        // toast.
                        if (ret != null && ret.getErrorCode() != null && ret.getErrorCode().equals("0")) {
                            String data = ret.getData();
                            Logger2.verbose(debugTag, "data " + data);
                            if (data != null) {
                                // Stored before parsing, so payData stays set even if the parse or
                                // grouping that follows throws.
                                payData = data;
                                CompanyEntityList mData = gson.fromJson(data,CompanyEntityList.class);
                                txt_company_id.setText(mData.getDwbh());
                                txt_company_name.setText(mData.getDwmc());

                                /*万一数组为空*/
                                List<CompanyEntity> xhdData = new ArrayList<>();
                                List<CompanyEntity> billData = new ArrayList<>();
                                // addAll throws if either list is null; the catch below then shows
                                // the generic toast.
                                xhdData.addAll(mData.getXhds());
                                billData.addAll(mData.getDsbillfillinfo());
                                // Both lists must be non-empty; otherwise nothing is bound to
                                // listview.
                                if ((xhdData != null && xhdData.size() != 0) && (billData != null && billData.size() != 0)) {
                                    showGroupedEntries(xhdData, billData);
                                } else {
                                    Toast.makeText(activity, "未获取到应缴信息", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                // Reset to "" so that saveOrder refuses to submit.
                                payData = "";
                            }


                        } else {
                            if (ret != null) {
                                String errorText = ret.getErrorText();
                                Logger2.debug(debugTag, "errorText " + errorText);
                                Toast.makeText(activity, "未获取到应缴信息：\n" + errorText, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // Every parsed response ends here; only blank results and exceptions reach
                        // the generic toast below.
                        return;
                    }
                } catch (Exception ex) {
                    Logger2.debug(debugTag, "onException " + ex.toString());
                }
                Logger2.debug(debugTag, "未获取到应缴信息");
                Toast.makeText(activity, "未获取到应缴信息", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {

            }

            // Dismisses the indicator again in case no other callback did.
            @Override
            public void onComplete() {
                dismissLoading();
                Logger2.debug(debugTag, "onErrorStartLoginActivity ");
            }
        });
    }


    /**
     * Only the next-step button is registered with this listener, in initViews.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_next_step) {
            saveOrder();
        }
    }


}
