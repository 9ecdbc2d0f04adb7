/*
 * Lets the user pick one level from a server-supplied list and save it, then advances a
 * server-side task. onCreateView either shows param2 as the selected level or calls loadLevelInfo.
 * loadLevelInfo posts piid and, from the JSON reply, fills the name, date and type texts and
 * levelList. Tapping the level row hands levelList to SelectListActivity and waits for request
 * 110. The pay button runs saveLevel, which posts the chosen level and on errorCode "0" submits
 * the task with "gonext"; the cancel control submits "goabort" instead.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.persion;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.activity.SelectListActivity;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase_Dsjfdc;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SelectLevelFragment extends BankBaseFragment implements View.OnClickListener {
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.iv_home)
    TextView iv_home;
    @BindView(R.id.iv_cancle)
    TextView iv_cancle;
    @BindView(R.id.txt_date)
    TextView txt_date;
    @BindView(R.id.txt_type)
    TextView txt_type;
    @BindView(R.id.txt_selected_level)
    TextView txt_selected_level;

    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;
    @BindView(R.id.layout_select_level)
    RelativeLayout layout_select_level;
    @BindView(R.id.btn_pay)
    Button payBtn;

    /**
     * Index into levelList of the level returned by SelectListActivity; -1 means none has been
     * picked yet.
     */
    private int selectedPosition = -1;

    /**
     * Filled by loadLevelInfo and sent back unchanged by saveLevel; they stay null when param2 was
     * given, because loadLevelInfo is then never called.
     */
    private String jfnd, jfrylbCode, userName,jfrylbName;

    private String param1;
    private String param2;

    /**
     * Cleared and refilled only when a reply carries a non-empty level list, so an empty or
     * missing list keeps the previous entries.
     */
    private List<BankBase_Dsjfdc> levelList = new LinkedList<>();
    private static SelectLevelFragment instance;
    private String logTag = "Debug_SelectLevelFragment";
    private BankPresenter levelService;
    /**
     * Every call after the first returns the same static instance with its arguments replaced. On
     * reuse it also writes param1 and param2 straight into the fields, so the new values hold even
     * if onCreate does not read the arguments again.
     */
    public static SelectLevelFragment newInstance(String param1, String param2) {
        if (instance == null) {
            instance = new SelectLevelFragment();
            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putString("param2", param2);
            instance.setArguments(args);
        } else {
            instance.param1 = param1;
            instance.param2 = param2;
            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putString("param2", param2);
            instance.setArguments(args);
        }
        return instance;
    }
    /**
     * The returned "position" extra becomes selectedPosition, and that level's grjnje is shown
     * through MoneyFormatter.formatMoneyOrZero; nothing happens while levelList is still empty.
     */
    @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
        DebugLog.logDebug(logTag, "onActivityResult:" + resultCode + "|" + requestCode + "|" + data);
        // 110: result of picking a level in SelectListActivity
        if (requestCode == 110 && data!=null && levelList.size()>0){
            selectedPosition =  data.getIntExtra("position",-1);
            BankBase_Dsjfdc base_dsjfdc = levelList.get(selectedPosition);
            String grjnje = base_dsjfdc.getGrjnje();
            // A level without grjnje leaves the old text shown even though selectedPosition has
            // already moved to that level.
            if (grjnje != null) {
                String s = MoneyFormatter.formatMoneyOrZero(grjnje);
                txt_selected_level.setText(s);
            }
        }
    }

    @Override
    public void onClick(View view) {
        DebugLog.logDebug(logTag, "onclickX:" + view.getId()+"\r\n|2131296535");
        switch (view.getId()) {
            case R.id.layout_select_level:
                DebugLog.logDebug(logTag, "onClick:|layout_select_level" + levelList);
                // The list goes to SelectListActivity through a static setter rather than Intent
                // extras, and the position that comes back is used as an index into levelList.
                SelectListActivity.setList(levelList);
                Intent intent = new Intent(activity, SelectListActivity.class);
                startActivityForResult(intent, 110);
                break;
            case R.id.btn_pay:
                // This checks only the displayed text; saveLevel checks selectedPosition
                // separately and shows the same prompt when the index is out of range.
                String s = txt_selected_level.getText().toString();
                DebugLog.logDebug(logTag, "onClick:" + levelList + "|\r\n" + s);
                if (s != null && !s.equals("")) {
                    // piid and tpid are inherited fields that SelectLevelListFragment assigns
                    // before it shows this fragment; if either is missing, the tap is only logged.
                    if(piid!=null && tpid!=null){
                        saveLevel();
                    }else {
                        DebugLog.logDebug(logTag, "error:服务异常，请返回首页重新开始");
                    }
                }else {
                    Toast.makeText(activity, "请选择缴费档次", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.iv_cancle:
                // The cancel control stays disabled until the goabort call reports success or
                // failure, so it cannot be submitted twice while a call is pending.
                iv_cancle.setClickable(false);
                dismissLoading();
                showLoading("数据加载中....");
                levelService.submitTaskWithCallback(piid, tpid, "goabort", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        dismissLoading();
                        iv_cancle.setClickable(true);

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        dismissLoading();
                        iv_cancle.setClickable(true);

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_level, container, false);
        ButterKnife.bind(this, view);
        DebugLog.logDebug(logTag, "tpid:" + tpid);
        DebugLog.logDebug(logTag, "piid:" + piid);
        DebugLog.logDebug(logTag, "mParam1:" + param1);
        DebugLog.logDebug(logTag, "mParam1:" + param2);

        // levelService is created here, before the listeners are attached, because the cancel
        // handler and saveLevel's reply both call it.
        levelService = PaymentBillHelper.create(activity).getPaymentService();

        payBtn.setOnClickListener(this);
        layout_select_level.setOnClickListener(this);
        // With param2 present no request is made, so levelList keeps whatever it already held
        // (empty for a new instance).
        if (param2 != null) txt_selected_level.setText(param2);
        else loadLevelInfo();
        iv_home.setVisibility(View.VISIBLE);
        iv_home.setOnClickListener(this);
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(this);
        label_toolbar_center.setText("请选择缴费档次");


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Posts piid to rgjfXzjfdc. On errorCode "0" it parses the same JSON a second time as BankBean
     * to fill the header texts and levelList.
     */
    public void loadLevelInfo() {
        dismissLoading();
        showLoading ("数据加载中....");
        String url = BaseApplication.apiRoot + "secure/businessHandle/rgjfXzjfdc";
        Map<String, String> map = new HashMap<>();
        map.put("piid",piid);
        DebugLog.logDebug(logTag, "url:" + url + "   |   " + piid);
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity,false, url, map, new
                HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int what) {
                    dismissLoading();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onResponse2(String tag) {
                        dismissLoading();
                        final Gson gson = new Gson();
                        try {
                            final Response response = gson.fromJson(tag, Response.class);
                            // A null parse result is dropped without a message. Any exception from
                            // parsing or from a null getData() lands in the catch block, which
                            // shows the fixed error toast.
                            if (response != null) {
                                String errorCode = response.getErrorCode();
                                if (errorCode != null && errorCode.equals("0")) {
                                    DebugLog.logDebug(logTag, "onResponse:" + tag);
                                    BankBean bankBean =   gson.fromJson(tag , BankBean.class);
                                    jfnd = bankBean.getData().getJfnd();
                                    jfrylbCode = bankBean.getData().getJfrylb();
                                    jfrylbName = bankBean.getData().getJfrylbmc();
                                    userName = bankBean.getData().getXm();
                                    // The three texts are set only while txt_name is non-null;
                                    // txt_date and txt_type are assumed to be bound whenever
                                    // txt_name is.
                                    if (txt_name != null) {
                                        if (jfnd != null)
                                            txt_date.setText(jfnd);
                                        if (jfrylbName != null)
                                            txt_type.setText(jfrylbName);
                                        if (userName != null)
                                            txt_name.setText(userName);
                                    }
                                    BankBase data = bankBean.getData();
                                    if(data!=null){
                                        List<BankBase_Dsjfdc> dsjfdc = data.getDsjfdc();
                                        DebugLog.logDebug(logTag, "dsjfdc:" + dsjfdc);
                                        if(dsjfdc!=null && dsjfdc.size() > 0){
                                            levelList.clear();
                                            levelList.addAll(dsjfdc);
                                        }

                                    }



                                } else {
                                    // Appending "" turns a null errorText into the string "null"
                                    // instead of throwing.
                                    ToastUtils2.forActivity(activity).showShort(response.getErrorText()+"");
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils2.forActivity(activity).showShort("数据解析异常");
                        }

                    }
                });

    }
    /**
     * Sends the chosen level's dcid and grjnje, together with the jfrylb, jfrylbmc and jfnd values
     * kept from loadLevelInfo, to rgjfSaveJfdc.
     */
    public void saveLevel(){
        String url = BaseApplication.apiRoot + "secure/businessHandle/rgjfSaveJfdc";
        Map <String,String> map = new HashMap<>();
        int position = selectedPosition;
        DebugLog.logDebug(logTag,"position:"+  map+ "|" +levelList.size() + "\r\n" +levelList);
        // Example: with three levels loaded, only positions 0, 1 and 2 pass. Position -1 (nothing
        // picked), or an index left over from a longer list, shows the prompt and sends nothing.
        if (position < 0 || position >= levelList.size()) {
            Toast.makeText(activity, "请选择缴费档次", Toast.LENGTH_LONG).show();
            return;
        }
        BankBase_Dsjfdc bankBase_dsjfdc = levelList.get(position);
        String dcid = bankBase_dsjfdc.getDcid();
        bankBase_dsjfdc.getDcmc();
        String grjnje = bankBase_dsjfdc.getGrjnje();
        if (piid != null)
            map.put("piid",piid);
        map.put("dcid",dcid);
        map.put("grjnje",grjnje);
        map.put("jfrylb",jfrylbCode);
        map.put("jfrylbmc",jfrylbName);
        map.put("jfnd",jfnd);

        if(piid!=null){
            dismissLoading();
            showLoading ("数据保存中....");
            HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity,false, url, map, new
                    HttpRequestManager.HttpCallback() {
                        @Override
                        public void onFailure(Call call, Exception e, int what) {
                        dismissLoading();
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                        }

                        @Override
                        public void onResponse2(String tag) {
                            dismissLoading();
                            DebugLog.logDebug(logTag, "saveInfoRequest:" + tag);
                            final Gson gson = new Gson();
                            try {
                                final Response response = gson.fromJson(tag, Response.class);
                                if (response != null) {
                                    String errorCode = response.getErrorCode();
                                    if (errorCode != null && errorCode.equals("0")) {
                                        // The task is advanced only after the save succeeds;
                                        // submitTask takes no callback, so this fragment gets no
                                        // report of the outcome.
                                        levelService.submitTask(piid,tpid,"gonext");
                                    } else {
                                        ToastUtils2.forActivity(activity).showShort(response.getErrorText()+"");
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils2.forActivity(activity).showShort("数据解析异常");
                            }

                        }
                    });

        }
    }

}
