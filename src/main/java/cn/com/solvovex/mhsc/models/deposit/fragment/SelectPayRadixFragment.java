/*
 * Lists the pay-radix choices returned by settlePayment, lets the user pick one row per xzbz
 * group, and saves the picks through savePaymentSettlement. onCreateView shows a loading
 * placeholder, wires the buttons and hands selectTypes to the adapter before loadTypes fetches
 * data, so rows added later appear after a notify. Row clicks come back through onTypeItemClick,
 * which flips the select flags inside selectTypes; goNext reads those flags to build the JSON
 * array. Every network callback checks getView() first, because after onDestroyView the bound view
 * fields are cleared.
 */
package cn.com.solvovex.mhsc.models.deposit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.deposit.adapter.SelectTypeAdapter;
import cn.com.solvovex.mhsc.models.deposit.bean.SelectType;
import cn.com.solvovex.mhsc.models.payment.personnel.PersonnelPaymentModel;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 缴费基数
 */

public class SelectPayRadixFragment extends BankBaseFragment implements View.OnClickListener, SelectTypeAdapter.OnTypeItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.toolbar_bank)
    Toolbar toolbarBank;
    @BindView(R.id.rv_types)
    RecyclerView rvTypes;
    @BindView(R.id.ll_type_container)
    LinearLayout llTypeContainer;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_pre)
    Button btnPre;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;

    private PersonnelPaymentModel depositService;
    private BankPresenter navigator;
    private Unbinder unbinder;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    /**
     * Shared with the adapter; a row's position equals its xh because loadTypes appends rows in
     * order to this list, which starts empty.
     */
    private ArrayList<SelectType> selectTypes;
    private SelectTypeAdapter adapter;
    private String tag = "Debug_" + SelectPayRadixFragment.class.getSimpleName();

    @Override
    public void onTypeItemClick(SelectType selectType) {
        //点击了某个基数
        for (int i = 0; i < selectTypes.size(); i++) {
            // Only rows in the tapped row's group are touched; within it the row at the tapped xh
            // is selected and the rest cleared. E.g. ids A,A,B,B at 0 to 3: tapping row 1 gives
            // false,true for rows 0 and 1 and leaves rows 2 and 3 as they were. Tapping a selected
            // row keeps it selected.
            if (selectTypes.get(i).getId().equals(selectType.getId())) {
                if (i == selectType.getXh()) {
                    selectTypes.get(i).setSelect(true);
                } else {
                    selectTypes.get(i).setSelect(false);
                }
            }
        }

        // Whole-list refresh, since any row of the group may have changed.
        adapter.notifyDataSetChanged();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cx_fragment_select_pay_radix, container, false);
        unbinder = ButterKnife.bind(this, view);
        AutoUtils.auto(view);
        // The placeholder stays up until loadTypes answers; success hides it and failures replace
        // its text.
        tvNodata.setText("加载中...");
        txtNodata.setVisibility(View.VISIBLE);
        navigator = BankPresenter.getInstance(activity);
        depositService = new PersonnelPaymentModel(activity);
        labelToolbarCenter.setText("托管人员缴费");

        //初始化接收数据
        selectTypes = new ArrayList<>();
        adapter = new SelectTypeAdapter(activity, selectTypes);
        adapter.setOnTypeItemClickListener(this);
        rvTypes.setLayoutManager(new LinearLayoutManager(activity));
        rvTypes.setAdapter(adapter);

        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(this);
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(this);
        // Next and previous go through onClick here rather than a binding annotation.
        btnNext.setOnClickListener(this);
        btnPre.setOnClickListener(this);

        loadTypes();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why callbacks arriving later return early
        // on getView() == null.
        unbinder.unbind();
    }

    private void loadTypes() {
        depositService.settlePayment(piid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                if (getView() == null) return;
                try {
                    txtNodata.setVisibility(View.GONE);
                    // The data value is read, turned back into text by concatenation and parsed
                    // again so its fields can be read with DataObject getters.
                    DataObject dataObject = DataObject.parseJSON("" + DataObject.parseJSON(responseString).get("data"));
                    String jfqzny = dataObject.getString("jfqzny");
                    // get plus an empty string turns a missing value into the text null, which is
                    // then stored on every row and sent on submit.
                    String jfqsny = dataObject.get("jfqsny") + "";
                    String jfzzny = dataObject.get("jfzzny") + "";
                    String sfzhm = dataObject.getString("sfzhm");

                    tvDate.setText(jfqzny);
                    tvIdcard.setText(sfzhm);

                    // Each row of dsjfjs becomes one SelectType; the two period values are the
                    // same top-level pair for all rows.
                    DataStore dataStore = dataObject.getDataStore("dsjfjs");
                    if (dataStore != null && dataStore.size() > 0) {
                        llTypeContainer.setVisibility(View.VISIBLE);
                        // Next is enabled only when there is something to pick; the else branch
                        // disables it.
                        btnNext.setClickable(true);
                        for (int i = 0; i < dataStore.size(); i++) {
                            DataObject typeObject = dataStore.getRow(i);
                            String label = typeObject.get("jfjs") + "";
                            String id = typeObject.get("xzbz") + "";
                            String xzmc = typeObject.getString("xzmc");

                            SelectType selectType = new SelectType();
                            selectType.setSelect(false);
                            selectType.setShowName(false);//默认不显示
                            selectType.setId(id);
                            // xh is the row's position in selectTypes, which onTypeItemClick
                            // compares with its loop index.
                            selectType.setXh(i);
                            selectType.setQsny(jfqsny);
                            selectType.setZzny(jfzzny);
                            selectType.setLabel(label);
                            selectType.setTypeName(xzmc);

                            selectTypes.add(selectType);

                        }
                        //这边处理名称是否显示
                        markNameVisibility(selectTypes);
                        // Notified after the names are marked so the first draw already shows the
                        // grouping.
                        adapter.notifyDataSetChanged();
                    } else {
                        btnNext.setClickable(false);
                        llTypeContainer.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any parse or view failure reshows the placeholder, hidden at the start of
                    // this block, with an error text.
                    e.printStackTrace();
                    tvNodata.setText("系统异常");
                    txtNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response) {
                if (getView() == null) return;
                tvNodata.setText("服务器异常");
                txtNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                if (getView() == null) return;
                tvNodata.setText("流程已取消，请重试");
                txtNodata.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * 被选中的元素
     */
    private JSONArray buildSelectedArray() {
        // Each selected row adds one object with keys xzbz, qsny, zzny and jfjs taken from its id,
        // period and label; since onTypeItemClick keeps one selection per id, there is at most one
        // object per xzbz.
        JSONArray selects = new JSONArray();
        if (selectTypes != null) {
            try {
                for (int i = 0, length = selectTypes.size(); i < length; i++) {
                    if (selectTypes.get(i).isSelect()) {

                        JSONObject object = new JSONObject();
                        object.put("xzbz", selectTypes.get(i).getId());
                        object.put("qsny", selectTypes.get(i).getQsny());
                        object.put("zzny", selectTypes.get(i).getZzny());
                        object.put("jfjs", selectTypes.get(i).getLabel());
                        selects.put(object);
                    }
                }
            } catch (Exception e) {
                // A put failure stops the loop, leaving only the objects added so far.
                e.printStackTrace();
                DebugLog.logDebug(tag, "");
            }

        }

        // Any non-empty selection passes; an empty one shows the toast and returns null, which
        // goNext treats as a stop.
        if (selects.length() <= 0) {
            Toast.makeText(activity, "请先选择缴费基数", Toast.LENGTH_SHORT).show();
            selects = null;
        }
        return selects;
    }

    private void goNext() {
        // buildSelectedArray runs twice here: when nothing is chosen the first call returns null
        // and the toast shows once, otherwise the second call rebuilds the same array from
        // unchanged flags.
        if (buildSelectedArray() != null) {
            String json = buildSelectedArray().toString();
            //上传跳转到下一个流程
            btnNext.setClickable(false);
            // Both buttons stay off during the save so neither a second submit nor a step back
            // runs alongside it; each callback turns them back on when the view still exists.
            btnPre.setClickable(false);
            depositService.savePaymentSettlement(piid, json, new ResponseHandler.ResponseCallback() {
                @Override
                public void onSuccess(Response response, String responseString) {
                    if (getView() != null) {
                        btnNext.setClickable(true);
                        btnPre.setClickable(true);
                    }
                    // Navigation happens even when the view is gone, since the save already
                    // succeeded.
                    navigator.navigate(piid, tpid, "gonext");
                }

                @Override
                public void onError(Response response) {
                    if (getView() == null) return;
                    btnNext.setClickable(true);
                    btnPre.setClickable(true);
                }

                @Override
                public void onCancel() {
                    if (getView() != null) {
                        btnNext.setClickable(true);
                        btnPre.setClickable(true);
                    }
                    // The toast uses the activity, so it shows whether or not the view still
                    // exists.
                    Toast.makeText(activity, "流程已取消，请重试", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }


    /**
     * 根据ID是否与上一项重复来标记是否显示名称
     */
    private void markNameVisibility(ArrayList<SelectType> list) {
        // Only adjacent rows are compared: ids A,A,B give true,false,true, but A,B,A gives true
        // for all three, so a group split apart shows its name twice.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                //第一个默认显示
                list.get(i).setShowName(true);
            } else {
                if (list.get(i).getId().equals(list.get(i - 1).getId())) {
                    list.get(i).setShowName(false);
                } else {
                    list.get(i).setShowName(true);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Previous and cancel both hand the step to the presenter with goprevious or goabort; home
        // only closes the activity.
        switch (v.getId()) {
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.btn_next:
                goNext();//下一步
                break;
            case R.id.btn_pre:
                navigator.navigate(piid, tpid, "goprevious");
                break;
            case R.id.iv_cancle:
                navigator.navigate(piid, tpid, "goabort");
                break;
        }
    }
}
