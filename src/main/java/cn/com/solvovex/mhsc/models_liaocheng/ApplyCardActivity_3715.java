/*
 * Runs a social security card application for the signed-in user. It shows the holder's ID number
 * and name, then walks the user through a chained choice of bank, county, street and collection
 * point before submitting. Each picker depends on the one before it, and choosing a level resets
 * every level below it to empty, with its label set back to "请选择". pickCounty fetches the point
 * records for the chosen bank into pointBeans, and the street and point pickers only filter that
 * list locally. Submitting runs a fixed chain: tip text, an eligibility check, a consent dialog, a
 * confirmation call and then the application itself.
 */
package cn.com.solvovex.mhsc.models_liaocheng;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.picker.SinglePickerHelper;
import cn.com.solvovex.mhsc.model.SiCardGrantPointBean;
import cn.com.solvovex.mhsc.models_taian.consultation.entity.QueryCode;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 聊城市社保卡申请页面
 */
public class ApplyCardActivity_3715 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.layout_main_grxx)
    LinearLayout layout_main_grxx;
    @BindView(R.id.tv_sfzhm)
    TextView tv_sfzhm;
    @BindView(R.id.tv_xm)
    TextView tv_xm;

    @BindView(R.id.layout_main_zkyh)
    LinearLayout layout_main_zkyh;
    @BindView(R.id.tv_zkyh)
    TextView tv_zkyh;

    @BindView(R.id.layout_main_lkdxx)
    LinearLayout layout_main_lkdxx;

    @BindView(R.id.tv_lkdqx)
    TextView tv_lkdqx;

    @BindView(R.id.tv_lkdjd)
    TextView tv_lkdjd;

    @BindView(R.id.tv_lkd)
    TextView tv_lkd;

    @BindView(R.id.btn_submit)
    Button btn_submit;


    /**
     * Both are read from UserLoginStore in initView and shown read-only; idNumber is also sent
     * with the check, confirm and grant-point calls.
     */
    private String idNumber;
    private String userName;

    /**
     * Selected code for each level; null or empty means not yet picked, which is what the guards
     * in pickCounty, pickStreet and pickPoint test.
     */
    private String bankCode;
    private String districtCode;
    private String streetCode;
    private String pointCode;


    /**
     * Entries backing the three location pickers, rebuilt each time a picker opens, so the picked
     * index maps straight back into the matching list.
     */
    private List<QueryCode.DsBean> districtList = new ArrayList<>();
    private List<QueryCode.DsBean> streetList = new ArrayList<>();
    private List<QueryCode.DsBean> pointList = new ArrayList<>();
    /**
     * Raw point records from the last successful grant-point query; shared by the county, street
     * and point pickers and replaced only by pickCounty.
     */
    List<SiCardGrantPointBean.PointBean> pointBeans = new ArrayList<>();



    /**
     * Last step of the submit chain: it sends the chosen bank and collection point, and on success
     * closes the screen; errors are shown in an alert and the screen stays open.
     */
    private void submitApply() {
        HashMap<String, String> param = new HashMap<>();
        param.put("zkyh", bankCode);
        param.put("lkdid", pointCode);
        CommonApi.submitCardApply(context, param, true, new SimpleDealListener() {
            @Override
            public void onError(String e) {
                dialogAlert(e);
            }

            @Override
            public void onSuccess(String response) {
                ToastUtils2.showShortToast("提交成功,请等待审核");

                finish();
            }
        });

    }


    /**
     * Runs the eligibility check for this ID and bank first, and only when it succeeds is the tip
     * content shown in a two-button dialog. Refusing just dismisses it, while agreeing calls
     * confirmApply, so nothing is submitted without consent.
     */
    private void showTipDialog(String content) {
        CommonApi.checkCardApply(context, idNumber, bankCode, true, new SimpleDealListener() {
            @Override
            public void onError(String e) {
                ToastUtils2.showShortToast(e);
            }

            @Override
            public void onSuccess(String response) {
                final AlertDialog dialog = new AlertDialog.Builder(context).create();
                View view = View.inflate(context, R.layout.view_dialog_common, null);
                TextView title = (TextView) view.findViewById(R.id.tv_title);
                TextView msgView = (TextView) view.findViewById(R.id.tv_content);
                TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
                TextView submitView = (TextView) view.findViewById(R.id.tv_submit);
                title.setText("温馨提示");
                msgView.setText(content);
                cancelView.setText("拒绝");
                submitView.setText("同意");
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                submitView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        confirmApply();
                        dialog.dismiss();
                    }
                });
                dialog.setView(view);
                dialog.show();
            }
        });

    }


    /**
     * 用户同意后调用,成功后提交申领
     */
    private void confirmApply() {
        // On success this chains straight into submitApply; on failure only a toast appears and no
        // application is sent.
        CommonApi.confirmCardApply(context, idNumber, bankCode, true, new SimpleDealListener() {
            @Override
            public void onError(String e) {
                ToastUtils2.showShortToast(e);
            }

            @Override
            public void onSuccess(String response) {

                submitApply();
            }
        });
    }


    /**
     * Loads the bank code list on every open and shows it in a single-choice picker; a null or
     * empty list shows nothing.
     */
    private void pickBank() {
        CommonApi.queryCodeList(context, "JSZKYH", false, new SimpleDealListener() {
            @Override
            public void onError(String e) {
                dialogAlert(e);
            }

            @Override
            public void onSuccess(String response) {
                final QueryCode queryCode = JsonBean.fromJson(response, QueryCode.class);
                if (queryCode != null) {
                    final List<QueryCode.DsBean> dsList = queryCode.getDs();
                    if (dsList != null && dsList.size() > 0) {

                        SinglePickerHelper.showQueryCodePicker(context, dsList, new OnItemPickListener<String>() {
                            @Override
                            public void onItemPicked(int index, String item) {
                                tv_zkyh.setText(item);
                                // The code is kept both as the view tag and in bankCode; the later
                                // steps read only bankCode.
                                tv_zkyh.setTag(dsList.get(index).getCode());
                                bankCode = dsList.get(index).getCode();
                                //重选银行重新选择重新置空一下 3个拾取的parentCode
                                districtCode = "";
                                tv_lkdqx.setText("请选择");
                                streetCode = "";
                                tv_lkdjd.setText("请选择");
                                pointCode = "";
                                tv_lkd.setText("请选择");

                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * Fetches the tip text, reads its "tsxx" field and hands it to showTipDialog; a parse failure
     * is only logged, so the chain stops silently there.
     */
    private void loadTips() {
        CommonApi.queryTipInfo(context, "sbksq", false, new SimpleDealListener() {
            @Override
            public void onError(String e) {
                ToastUtils2.showShortToast(e);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    DataObject dataObject = DataObject.parseJSON(response);
                    String msg = dataObject.getString("tsxx");
                    showTipDialog(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the street list from the cached pointBeans without a network call, keeping only
     * records in the chosen county and listing each street once, in the order first met.
     */
    private void pickStreet() {

        // A county must be picked first, and an empty cache means the grant-point query has not
        // yet returned any points.
        if (districtCode == null || "".equals(districtCode)) {
            ToastUtils2.showShortToast("请选择领卡点区县!");
            return;
        }

        if (pointBeans.size() < 1) {
            ToastUtils2.showShortToast("领卡点信息获取失败!");
            return;
        }
        List<String> streetCodeList = new ArrayList<>();
        streetList.clear();
        for (int i = 0; i < pointBeans.size(); i++) {
            String ssqx = pointBeans.get(i).getSsqx();

            if (districtCode.equals(ssqx)) {
                String ssjd = pointBeans.get(i).getSsjd();
                String ssjdmc = pointBeans.get(i).getSsjdmc();

                if (streetCodeList.indexOf(ssjd) < 0) {
                    streetCodeList.add(ssjd);
                    // The first argument is the 1-based position of the street's first record;
                    // e.g. records (A,S1), (B,S9), (A,S1), (A,S2) with county A give (1,S1) and
                    // (4,S2).
                    streetList.add(new QueryCode.DsBean(i + 1, ssjd, ssjdmc));
                }
            }
        }
        SinglePickerHelper.showQueryCodePicker(context, streetList, new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tv_lkdjd.setText(item);
                tv_lkdjd.setTag(streetList.get(index).getCode());
                streetCode =  streetList.get(index).getCode();
                //选择街道后 领卡点重新选择 置空pointCode
                pointCode = "";
                tv_lkd.setText("请选择");
            }
        });
    }


    private void pickCounty() {
        // Blocks the grant-point query while no bank is picked.
        if (bankCode == null || "".equals(bankCode)) {
            ToastUtils2.showShortToast("请选择制卡银行！");
            return;
        }

        // The reply is a wrapper whose errorcode must be "0"; its data field holds a second JSON
        // string, which is parsed again into the point list.
        CommonApi.queryGrantPoints(context, idNumber, bankCode, true, new SimpleDealListener() {
            @Override
            public void onError(String e) {
                ToastUtils2.showShortToast(e);
            }

            @Override
            public void onSuccess(String response) {
                SiCardGrantPointBean siCardGrantPointBean = JsonBean.fromJson(response, SiCardGrantPointBean.class);

                String errorcode = siCardGrantPointBean.getErrorcode();
                String errortext = siCardGrantPointBean.getErrortext();
                if (!"0".equals(errorcode)) {
                    ToastUtils2.showShortToast(errortext);
                    return;
                }
                String data = siCardGrantPointBean.getData();
                SiCardGrantPointBean.PointListBean pointListBean = JsonBean.fromJson(data, SiCardGrantPointBean.PointListBean.class);

                List<String> districtCodeList = new ArrayList<>();
                // The cache is replaced on each successful query, so the street and point pickers
                // work from the current bank's points.
                pointBeans.clear();
                pointBeans.addAll(pointListBean.getLkdds());
                if (pointBeans.size() < 1) {
                    ToastUtils2.showShortToast("获取区县信息失败");
                    return;
                }
                districtList.clear();
                for (int i = 0; i < pointBeans.size(); i++) {
                    String ssqx = pointBeans.get(i).getSsqx();
                    String ssqxmc = pointBeans.get(i).getSsqxmc();

                    // Keeps one entry per county code; e.g. counties A, A, B yield (1, A) and (3,
                    // B), the number being the record's 1-based position.
                    if (districtCodeList.indexOf(ssqx) < 0) {
                        districtCodeList.add(ssqx);
                        districtList.add(new QueryCode.DsBean(i + 1, ssqx, ssqxmc));
                    }
                }
                SinglePickerHelper.showQueryCodePicker(context, districtList, new OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        tv_lkdqx.setText(item);
                        tv_lkdqx.setTag(districtList.get(index).getCode());
                        districtCode =  districtList.get(index).getCode();
                        //选择县区后 置空 街道 领卡点
                        streetCode = "";
                        tv_lkdjd.setText("请选择");
                        pointCode = "";
                        tv_lkd.setText("请选择");
                    }
                });
            }
        });
    }

    /**
     * Lists the collection points that lie in both the chosen county and the chosen street, again
     * from the cached pointBeans; the point id picked here is sent as lkdid on submit.
     */
    private void pickPoint() {
        if (streetCode == null || "".equals(streetCode)) {
            ToastUtils2.showShortToast("请选择领卡点街道!");
            return;
        }

        if (pointBeans.size() < 1) {
            ToastUtils2.showShortToast("领卡点信息获取失败!");
            return;
        }
        List<String> streetCodeList = new ArrayList<>();
        pointList.clear();
        for (int i = 0; i < pointBeans.size(); i++) {
            String ssqx = pointBeans.get(i).getSsqx();
            String ssjd = pointBeans.get(i).getSsjd();

            if (districtCode.equals(ssqx) && streetCode.equals(ssjd)) {
                String fkdid = pointBeans.get(i).getFkdid();
                String fkdmc = pointBeans.get(i).getFkdmc();
                if (streetCodeList.indexOf(ssjd) <= 0) {
                    streetCodeList.add(ssjd);
                    pointList.add(new QueryCode.DsBean(i + 1, fkdid, fkdmc));
                }
            }
        }
        SinglePickerHelper.showQueryCodePicker(context, pointList, new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tv_lkd.setText(item);
                tv_lkd.setTag(pointList.get(index).getCode());
                pointCode =  pointList.get(index).getCode();
            }
        });
    }

    /**
     * Routes every picker field and the submit button to onClick, then fills the read-only
     * identity rows from the stored login.
     */
    private void initView() {

        tv_zkyh.setOnClickListener(this);
        tv_lkdqx.setOnClickListener(this);
        tv_lkdjd.setOnClickListener(this);

        tv_lkd.setOnClickListener(this);

        btn_submit.setOnClickListener(this);
        // 获取用户身份证号
        UserLoginStore userLoginStore = new UserLoginStore(this);
        idNumber = userLoginStore.getIdcard();

        userName = userLoginStore.getName();
        tv_sfzhm.setText(idNumber);
        tv_xm.setText(userName);

    }

    @Override
    public void onClick(View v) {
        // Each field opens its own picker; the guards inside those pickers enforce the bank,
        // county, street, point order.
        switch (v.getId()) {
            case R.id.tv_zkyh:
                pickBank();
                break;
            case R.id.tv_lkdqx:
                pickCounty();
                break;
            case R.id.tv_lkdjd:
                pickStreet();
                break;
            case R.id.tv_lkd:
                pickPoint();
                break;
            case R.id.btn_submit:
                 // 先查询申领提示信息,再弹出确认框
                loadTips();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before binding, and binding must happen before initView, since
        // initView uses the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_card3715);
        ButterKnife.bind(this);
        initView();
    }
}
