/*
 * Collects the form for a new allowance application and hands it to UploadMateriaAbortionActivity.
 * onCreate stores the piid, pdid and spbh extras from the list screen. Each picker field fetches
 * its options from the server when tapped. The chosen option's label goes into the view's text and
 * its code into the view's tag. goNext checks the text fields in a fixed order, reads the codes
 * back from the tags, and builds a string map of labels and codes for the next step.
 */
package cn.com.solvovex.mhsc.models_weihai.fertility.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_taian.consultation.entity.QueryCode;
import cn.com.solvovex.mhsc.picker.DatePickHelper;
import cn.com.solvovex.mhsc.picker.SinglePickerHelper;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;

public class AbortionAllowanceAddActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The user does not type here; getBank fills both its text and its tag.
     */
    @BindView(R.id.et_khyh)
    TextView et_khyh; //开户银行
    @BindView(R.id.et_yhzh)
    EditText et_yhzh; //银行帐号

    @BindView(R.id.tv_lcsj)
    TextView tv_lcsj; //计生手术时间

    /**
     * Filled by pickDictItem with WHSYTC; the text holds the picked label and the tag holds its
     * code.
     */
    @BindView(R.id.et_tc)
    TextView et_tc;  //胎次
    @BindView(R.id.et_yegs)
    TextView et_yegs;  //婴儿个数
    @BindView(R.id.et_fmfs)
    TextView et_fmfs; // 分娩方式
    @BindView(R.id.et_lxr)
    TextView et_lxr; //联系人
    @BindView(R.id.et_lxr_phone)
    EditText et_lxr_phone;  //联系人电话
    /**
     * Optional: goNext does not check it, and it sends a single space as the code when nothing was
     * picked.
     */
    @BindView(R.id.et_sybfz)
    TextView et_sybfz;
    /**
     * Optional in the same way as et_sybfz: a single space is sent as the code when nothing was
     * picked.
     */
    @BindView(R.id.et_jhsysslb)
    TextView et_jhsysslb;
    @BindView(R.id.et_fpzs)
    EditText et_fpzs; // 发票张数
    /**
     * Tapping this row opens the same date picker as tapping tv_lcsj directly.
     */
    @BindView(R.id.rl_zyrq)
    RelativeLayout relativeLayout;  //计生手术时间

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;


    /**
     * The same object as this; used as the context inside callbacks and pickers.
     */
    private BaseActivity activity;


    /**
     * Set from intent extras in onCreate, so each is null if the caller left that extra out; all
     * three go unchanged into the submitted map.
     */
    String piid = "";
    String pdid = "";
    String spbh = "";

    /**
     * Overwritten from the view tags each time goNext passes validation, just before the map is
     * built.
     */
    String bankCode = "";
    String tcCode = "";
    String yegsCode = "";
    String fmfsCode = "";
    String jhsysslbCode = "";
    String sybfzCode = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abortion_allowance_add);
        ButterKnife.bind(this);
        piid = getIntent().getStringExtra("piid");
        pdid = getIntent().getStringExtra("pdid");
        spbh = getIntent().getStringExtra("spbh");
        tvTitle.setText("录入信息");
        activity = this;
        // The picker fields go through this activity's onClick, while the date row and the next
        // button are bound through @OnClick.
        et_khyh.setOnClickListener(this);
        et_tc.setOnClickListener(this);
        tv_lcsj.setOnClickListener(this);
        et_yegs.setOnClickListener(this);
        et_fmfs.setOnClickListener(this);
        et_jhsysslb.setOnClickListener(this);
        et_sybfz.setOnClickListener(this);

    }

    /**
     * Fetches the bank list and shows a single-choice picker only when the list is non-empty. A
     * reply that cannot be parsed, or an empty list, shows nothing. The picked label goes into the
     * text and the picked code into the tag, which goNext later sends as khyh.
     */
    private void getBank(final TextView textView) {
        CommonApi.queryBankList(activity, false, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String data) {
                QueryCode queryCode = JsonBean.fromJson(data, QueryCode.class);
                if (queryCode != null) {
                    final List<QueryCode.DsBean> ds = queryCode.getDs();
                    if (ds != null && ds.size() > 0) {
                        SinglePickerHelper.showQueryCodePicker(activity, ds, new OnItemPickListener<String>() {
                            @Override
                            public void onItemPicked(int index, String text) {
                                textView.setText(text);
                                // index points into ds, the same list the picker shows, so the
                                // stored code always matches the label picked.
                                textView.setTag(ds.get(index).getCode());
                            }
                        });
                    }

                }
            }
        });
    }

    /**
     * Works the same way as getBank, but the options come from the delivery-mode query.
     */
    private void pickDeliveryMode(final TextView textView) {
        CommonApi.queryDeliveryModes(activity, false, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String data) {
                QueryCode queryCode = JsonBean.fromJson(data, QueryCode.class);
                if (queryCode != null) {
                    final List<QueryCode.DsBean> ds = queryCode.getDs();
                    if (ds != null && ds.size() > 0) {
                        SinglePickerHelper.showQueryCodePicker(activity, ds, new OnItemPickListener<String>() {
                            @Override
                            public void onItemPicked(int index, String text) {
                                textView.setText(text);
                                textView.setTag(ds.get(index).getCode());
                            }
                        });
                    }

                }
            }
        });
    }


    /**
     * Loads the dictionary named by dictCode and stores the picked label in the text and its code
     * in the tag, like getBank. It passes true to queryCodeList, where the two other loaders pass
     * false.
     */
    private void pickDictItem(String dictCode, final TextView textView, String code) {

        CommonApi.queryCodeList(activity, dictCode, true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String data) {
                QueryCode queryCode = JsonBean.fromJson(data, QueryCode.class);
                if (queryCode != null) {
                    final List<QueryCode.DsBean> ds = queryCode.getDs();
                    if (ds != null && ds.size() > 0) {
                        SinglePickerHelper.showQueryCodePicker(activity, ds, new OnItemPickListener<String>() {
                            @Override
                            public void onItemPicked(int index, String text) {
                                textView.setText(text);
                                textView.setTag(ds.get(index).getCode());
                            }
                        });
                    }

                }
            }
        });

    }

    /**
     * textView is handed to DatePickHelper, and goNext later reads the date back from this view's
     * text.
     */
    private void pickDate(TextView textView) {
        DatePickHelper.showDatePicker(activity, textView);
    }

    @OnClick(R.id.tv_next)
    public void goNext() {
        String lxr = et_lxr.getText().toString().trim();
        // Read without trimming, so the whole raw string must match BaseApplication.phoneRegex
        // below.
        String lxr_phone = et_lxr_phone.getText().toString();
        String khyh = et_khyh.getText().toString().trim();
        String yhzh = et_yhzh.getText().toString().trim();
        String fpzs = et_fpzs.getText().toString().trim();

        String tc = et_tc.getText().toString().trim();
        // Every dash is removed, so a date shown as YYYY-MM-DD is sent as YYYYMMDD.
        String lcsj = tv_lcsj.getText().toString().trim().replaceAll("-", "");
        String yegs = et_yegs.getText().toString().trim();

        String fmfs = et_fmfs.getText().toString().trim();
        String sybfz = et_sybfz.getText().toString().trim();
        String jhsysslb = et_jhsysslb.getText().toString().trim();

        HashMap<String, String> param = new HashMap<>();
        // The checks run in this order and stop at the first failure, showing a toast; nothing is
        // passed on until every check passes. sybfz and jhsysslb are not checked and may be empty.
        if (TextUtils.isEmpty(lxr)) {
            ToastUtils2.showShortToast("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(lxr_phone)) {
            ToastUtils2.showShortToast("请输入联系人电话");
            return;
        }
        if (!lxr_phone.matches(BaseApplication.phoneRegex)) {
            ToastUtils2.showShortToast("手机号码格式有误");
            return;
        }
        if (TextUtils.isEmpty(khyh)) {
            ToastUtils2.showShortToast("请选着银行");
            return;
        }
        if (TextUtils.isEmpty(yhzh)) {
            ToastUtils2.showShortToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(fpzs)) {
            ToastUtils2.showShortToast("请输入发票张数");
            return;
        }
        if (TextUtils.isEmpty(lcsj) || "00000000".equals(lcsj)) {
            ToastUtils2.showShortToast("请选择计生手术时间");
            return;
        }
        if (TextUtils.isEmpty(tc)) {
            ToastUtils2.showShortToast("请选择胎次");
            return;
        }
        if (TextUtils.isEmpty(yegs)) {
            ToastUtils2.showShortToast("请选择婴儿个数");
            return;
        }
        if (TextUtils.isEmpty(fmfs)) {
            ToastUtils2.showShortToast("请选择分娩方式");
            return;
        }
        // Codes come from the tags the pickers set along with the text. These four fields are
        // required, while the two below fall back to a single space when they were never picked.
        bankCode = et_khyh.getTag().toString();
        tcCode = et_tc.getTag().toString();
        yegsCode = et_yegs.getTag().toString();
        fmfsCode = et_fmfs.getTag().toString();
        jhsysslbCode = et_jhsysslb.getTag() == null ? " " : et_jhsysslb.getTag().toString();
        sybfzCode = et_sybfz.getTag() == null ? " " : et_sybfz.getTag().toString();

        param.put("piid", piid);
        param.put("pdid", pdid);
        param.put("spbh", spbh);
        param.put("lxr", lxr);
        param.put("lxdh", lxr_phone);
        param.put("khyh", bankCode);// 开户银行，组件返回码表code
        param.put("khyhmc", khyh);
        param.put("yhzh", yhzh);
        param.put("fpzs", fpzs);
        // Keys ending in mc carry the text shown to the user, while the matching keys without it
        // carry the tag codes.
        param.put("tcmc", tc);
        param.put("jssydyrq", lcsj);

        param.put("yegs", yegsCode);
        param.put("fmfs", fmfsCode); //分娩方式码表code
        param.put("yegsmc", yegs);
        param.put("fmfsmc", fmfs);
        param.put("sybfzmc", sybfz);
        param.put("jhsysslbmc", jhsysslb);

        param.put("tc", tcCode);
        param.put("jhsysslb", jhsysslbCode);
        param.put("sybfz", sybfzCode);

        // The complete map, made up only of strings, is passed to the upload step.
        UploadMateriaAbortionActivity.start(this, param);
    }


    @OnClick(R.id.rl_zyrq)
    public void onZyrqClick() {
        pickDate(tv_lcsj);
    }

    /**
     * Handles taps on the picker fields registered in onCreate. Each tap sends a new server query,
     * so the options are loaded again every time.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.et_khyh:
                getBank(et_khyh);
                break;


            case R.id.et_tc:
                pickDictItem("WHSYTC", et_tc, tcCode);
                break;


            case R.id.tv_lcsj:
                pickDate(tv_lcsj);
                break;

            case R.id.et_yegs:
                pickDictItem("WHSYYEGS", et_yegs, yegsCode);
                break;

            case R.id.et_fmfs:
                pickDeliveryMode(et_fmfs);
                break;


            case R.id.et_sybfz:
                pickDictItem("WHSYSYBFZ", et_sybfz, sybfzCode);
                break;

            case R.id.et_jhsysslb:
                pickDictItem("WHSYJHSYSSLB", et_jhsysslb, jhsysslbCode);
                break;

            default:
                break;

        }

    }
}
