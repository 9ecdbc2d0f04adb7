/*
 * Loads the payment grade options for the current `piid` from the server, lists them, and lets the
 * user pick one; the choice is then saved and handed to the payment service. `onCreateView` binds
 * the views and gets `paymentService` from `PaymentBillHelper`. It then calls `initViews`, which
 * sets the toolbar, listeners and the adapter over `displayItems`. After that, `loadBaseInfo`
 * fills the header texts and the two aligned lists `displayItems` and `dsjfdcList`. `onItemClick`
 * records `selectedIndex`, and the next-step button calls `saveSelectedLevel` only once a row is
 * chosen. On success that method calls `startPayCheck`; the cancel button calls `startPaymentFlow`
 * with "goabort" and finishes the activity only if that succeeds.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.medical;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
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
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase_Dsjfdc;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ResidentMedicalSelectLevelFragment extends BankBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String TAG = ResidentMedicalSelectLevelFragment.class.getSimpleName();
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center) TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)TextView ivCancle;
    @BindView(R.id.list_view_base_value)ListView listView;
    @BindView(R.id.txt_name)TextView txt_name;
    @BindView(R.id.txt_date_range)TextView txt_date_range;
    @BindView(R.id.txt_base_value) TextView txt_base_value;
    @BindView(R.id.txt_category_ratio)TextView txt_ratios;
    @BindView(R.id.btn_next_step) Button btn_next_step;
    @BindView(R.id.txt_tip) TextView txt_tip;
    @BindView(R.id.layout_tips) LinearLayout tipsLayout;
    /**
     * Read from the "param1" and "param2" fragment arguments in `onCreate`.
     */
    private String param1Value;
    private String param2Value;
    /**
     * Backing list of the adapter, with one "name amount" string per row; entry i always describes
     * the same grade as `dsjfdcList` entry i, because both are cleared and appended together.
     */
    List<String> displayItems;
    List<BankBase_Dsjfdc> dsjfdcList;
    ArrayAdapter adapter;
    /**
     * Holds `jfnd` from the load response and is sent as "jfnd" when saving; stays "" until a
     * successful load, and becomes null if the server omits `jfnd`.
     */
    String categoryRatio = "";
    /**
     * -1 means no row chosen. The next-step button refuses to save while it is negative, and the
     * adapter paints the row at this position as checked.
     */
    private int selectedIndex =- 1;
    BankPresenter paymentService;
    /**
     * Posts `piid` to `rmjfXzjfdc`. Only an `errorCode` of "0" fills the screen; any other code
     * shows the server's `errorText` as a toast. Exceptions from parsing or binding are caught and
     * only logged, so the list stays empty.
     */
    private void loadBaseInfo(){
        String url = BaseApplication.apiRoot + "secure/businessHandle/rmjfXzjfdc";
        Map<String, String> map = new HashMap<String, String>();
        map.put("piid", piid);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                // A cancelled request only redraws the list with whatever it already holds.
                if (adapter!= null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call httpRequest, Exception e, int id) {
                Logger2.debug(TAG, "onError");
            }

            @Override
            public void onResponse2(String response) {
                Logger2.verbose(TAG, "onResponse");
                try {
                    String res = response.trim();
                    Logger2.verbose(TAG, "response " + res);
                    if (res == null || "".equals(res.trim())) {
                        return;
                    }
                    Gson gson = new Gson();
                    Response ret = gson.fromJson(res, Response.class);
                    Logger2.verbose(TAG, "ret " + ret);
                    // `errorCode` is compared as the string "0", not as a number.
                    if (ret != null && ret.getErrorCode() != null && ret.getErrorCode().equals("0")) {

                        DebugLog.logDebug(TAG, "getInfo:onResponse:getErrorCode0:" + ret.getData());

                        // The same body is parsed a second time, this time as `BankBean`, to get
                        // the typed data that the generic `Response` does not expose.
                        BankBean custom = gson.fromJson(res,BankBean.class);
                        if (custom != null && custom.getData() != null) {
                            BankBase customData = custom.getData();
                            String xm = customData.getXm();
                            String jfnd = customData.getJfnd();
                            // Stored before any null check, so a missing `jfnd` leaves
                            // `categoryRatio` null and `saveSelectedLevel` then leaves "jfnd" out
                            // of its parameters.
                            categoryRatio = jfnd;
                            String tsxx = customData.getTsxx();
                            if (xm != null && txt_name != null) {
                                txt_name.setText(""+xm);
                            }
                            if (jfnd != null && txt_ratios != null) {
                                txt_ratios.setText(""+jfnd);
                            }
                            // The tips block is hidden when `tsxx` is null or "", and shown
                            // otherwise.
                            tipsLayout.setVisibility(TextUtils.isEmpty(tsxx)?View.GONE:View.VISIBLE);
                            if (tsxx != null && txt_tip != null) {
                                // For the `taiAn` flavor the tip is parsed as HTML; concatenating
                                // the `Spanned` with "" keeps only its plain text, so tags are
                                // removed but no styling survives.
                                if(Flavor.taiAn.match()){
                                    Spanned spanned = Html.fromHtml(tsxx);
                                    txt_tip.setText(""+spanned);
                                }else {
                                    txt_tip.setText(""+tsxx);
                                }

                            }
                            String sndjfrylbmc = customData.getSndjfrylbmc();
                            if (sndjfrylbmc != null && txt_date_range != null) {
                                txt_date_range.setText(""+sndjfrylbmc);
                            }
                            List<BankBase_Dsjfdc> dsjfdc = customData.getDsjfdc();
                            if (dsjfdc != null) {
                                // Both lists are cleared first so a repeated load replaces the
                                // rows instead of appending to them.
                                displayItems.clear();
                                dsjfdcList.clear();
                                for (int i = 0; i < dsjfdc.size(); i++) {
                                    BankBase_Dsjfdc dsjfdcData = dsjfdc.get(i);
                                    String grjnje = dsjfdcData.getGrjnje();
                                    // Entries without `grjnje` are left out of both lists, which
                                    // keeps them aligned. For example, if the server sends three
                                    // grades and the second has null `grjnje`, two rows appear and
                                    // row 1 maps to the third grade.
                                    if (grjnje != null) {
                                        String jfrylbmc = dsjfdcData.getJfrylbmc();
                                        String display = jfrylbmc + " "+MoneyFormatter.formatMoneyOrZero(grjnje);
                                        displayItems.add(display);
                                        dsjfdcList.add(dsjfdcData);
                                    }
                                }
                                // The adapter wraps `displayItems` directly, so the list only
                                // redraws after this notify.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else if (ret != null) {
                        Logger2.debug(TAG, "errorText " + ret.getErrorText());
                        ToastUtils2.forActivity(activity).showShort(ret.getErrorText());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(TAG, "onResponse:Exception:" + e);
                }
            }


        });
    }

    private void initViews() {
        // Picks the title from the first matching substring of tpid. Anything unmatched
        // falls back to the medical title.
        if (tpid != null && tpid.contains("tgryjf")) {
            labelToolbarCenter.setText("档案托管人员缴费");
        } else if (tpid != null && tpid.contains("rgjf")) {
            labelToolbarCenter.setText("居民养老缴费");
        } else if (tpid != null && tpid.contains("rmjf")) {
            labelToolbarCenter.setText("居民医疗缴费");
        } else {
            labelToolbarCenter.setText("居民医疗缴费");
        }
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(this);
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(this);

        btn_next_step.setOnClickListener(this);

        // The lists and adapter are created here and used by the `loadBaseInfo` callback, so
        // `initViews` must run before `loadBaseInfo`.
        displayItems = new ArrayList<>();
        dsjfdcList = new LinkedList<>();
        // `getView` is overridden because recycled rows keep their old background. Every row is
        // set explicitly to either the checked or the normal background according to
        // `selectedIndex`.
        adapter = new ArrayAdapter<String>(activity, R.layout.item_base_value, R.id.txt_base_value, displayItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                TextView rowText = (TextView) row.findViewById(R.id.txt_base_value);
                if (position == selectedIndex) {
                    rowText.setBackground(DrawableUtils.getDrawable(row.getContext(), R.mipmap.bg_item_checked_720));
                } else {
                    rowText.setBackgroundResource(R.drawable.item_bg_normal);
                }
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Expects `selectedIndex` to be a valid row, which `onClick` checks beforehand. It posts that
     * grade's `jfrylb`, `jfrylbmc` and `grjnje`, plus `piid` and `jfnd`, to `rmjfSaveJfdc`,
     * leaving out any that are null.
     */
    public void saveSelectedLevel(){
        HashMap<String, String> params = new HashMap<>();
        // Returns without a request if `initViews` has not created the lists yet.
        if (displayItems == null) {
            return;
        }
        BankBase_Dsjfdc base_dsjfdc = dsjfdcList.get(selectedIndex);
        String jfrylb = base_dsjfdc.getJfrylb();
        String jfrylbmc = base_dsjfdc.getJfrylbmc();
        String grjnje = base_dsjfdc.getGrjnje();
        if (piid != null) params.put("piid", piid);
        if (jfrylb != null) params.put("jfrylb", jfrylb);
        if (jfrylbmc != null) params.put("jfrylbmc", jfrylbmc);
        if (categoryRatio != null) params.put("jfnd", categoryRatio);
        if (grjnje != null) params.put("grjnje", grjnje);

        String url = BaseApplication.apiRoot + "secure/businessHandle/rmjfSaveJfdc";

        // Any open progress dialog is closed before a new one is shown; `onComplete`, `onFailure`
        // and `onResponse2` each close it again.
        dismissProgress();
        showProgress("数据加载中....");
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity,false, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onComplete() {
                dismissProgress();
            }

            @Override
            public void onCancel() {
                if (adapter!= null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call httpRequest, Exception e, int id) {
                dismissProgress();
                Logger2.debug(TAG, "onError" + e);
                Toast.makeText(activity, "保存缴费基数失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse2(String response) {
                dismissProgress();
                Logger2.verbose(TAG, "onResponse");

                Response ret;
                Gson gson = new Gson();
                if (response != null && !response.isEmpty()) {
                    try {
                        ret = gson.fromJson(response, Response.class);
                        if (ret != null && ret.getErrorCode() != null && ret.getErrorCode().equals("0")) {
                            if (ret.getErrorCode().equals("0")) {
                                //保存成功
                                paymentService.startPayCheck(piid, tpid,"gonext");
                                return;
                            } else {
                                Toast.makeText(activity, ret.getErrorText()  + "保存缴费基数失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, "保存缴费基数失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Logger2.debug(TAG, "字符串解析失败");
                        Toast.makeText(activity, "保存缴费基数失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "保存缴费基数失败", Toast.LENGTH_SHORT).show();
                    Logger2.debug(TAG, "保存缴费基数失败");
                }
                // Reached on every path except success, after the failure toast has been shown.
                Logger2.debug(TAG, "保存缴费基数信息失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Cancel goes through the payment service with "goabort" and closes the screen only when
        // that call succeeds. Home closes the screen directly without notifying the service.
        switch (v.getId()) {
            case R.id.iv_cancle:
                paymentService.startPaymentFlow(piid, tpid,"goabort", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        activity.finish();
                    }

                    @Override
                    public void onError(cn.com.solvovex.mhsc.model.Response ret) {
                        ToastUtils2.forActivity(activity).showShort(ret.getErrorText());
                    }
                });
                break;
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.btn_next_step:
                // Saving needs a chosen row, because `saveSelectedLevel` indexes `dsjfdcList` with
                // `selectedIndex`.
                if (selectedIndex>= 0){
                    saveSelectedLevel();
                }else{
                    ToastUtils2.forActivity(activity).showShort("请选择缴费档次，若缴费档次加载失败，请返回首页重新加载");
                }
                break;
            default:
        }
    }

    /**
     * Copies the optional "param1" and "param2" arguments; both stay null when no arguments are
     * set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_resident_medical_select_level, container, false);
        //将所有View与Fragment绑定
        ButterKnife.bind(this, view);
        //初始化银行流程服务类
        paymentService = PaymentBillHelper.create(activity)
                .getPaymentService();
        //初始化 View
        initViews();
        // Runs after `initViews` so the response callback finds the lists and adapter already
        // created.
        loadBaseInfo();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Records the chosen position and repaints the rows directly instead of notifying the adapter.
     * Only rows on screen are children of `parent`; rows scrolled in later get the right
     * background from the adapter's `getView` through `selectedIndex`. The chosen text is then
     * copied into `txt_base_value`.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DebugLog.logDebug(TAG, "onItemClick:"+position);
        selectedIndex = position;
        TextView selectedItem = (TextView) view.findViewById(R.id.txt_base_value);
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) != view) {
                //取消非选中的背景
                TextView otherItem = (TextView) parent.getChildAt(i)
                        .findViewById(R.id.txt_base_value);
                otherItem.setBackgroundResource(R.drawable.item_bg_normal);

            }
        }
        selectedItem.setBackground(DrawableUtils.getDrawable(view.getContext(),R.mipmap.bg_item_checked_720));
        // `position` indexes `displayItems` directly, because the list is given no header rows.
        txt_base_value.setText(displayItems.get(position).toString());
        //获取选中项文字,设置文本框内容

    }

}
