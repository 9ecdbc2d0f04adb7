/*
 * Shows one of three forms, chosen by build flavor, and posts the form's values to save the
 * relocation info. setupViews picks the Flavor.weiHai form, the hospital form for
 * Flavor.dongYingMedical or Flavor.taiAnMedical, or the general form in all other cases, and hides
 * extra rows of the general form for Flavor.ziBoMedical. Pickers and dialogs store the chosen
 * codes in the tag of their TextView, and the hospital screen returns a name and code through
 * onActivityResult. onNextClick checks only the fields of the visible form, in order, and stops at
 * the first blank one with a toast. It then posts those fields with piid and tpid and calls goNext
 * on success.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.address.AddressPicker;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.life_identify.bean.LocationBean;
import cn.com.solvovex.mhsc.models_taian.consultation.entity.QueryCode;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.AbsBankBaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 异地安置备案流程的填写环节：联系电话、现居住地址、籍贯、安置原因、社保卡信息和异地定点医院（淄博），
 * 或备案地区、医院、医疗统筹类别（东营、泰安医保），或威海的就医信息。保存后进入上传材料环节。
 */
public class RelocationRecordInputFragment extends AbsBankBaseFragment {

    /**
     * Request code for the hospital search screen, checked in onActivityResult.
     */
    private static final int REQUEST_HOSPITAL = 100;

    /**
     * None of these views is assigned in this class. They must already be set when setupViews
     * runs, because it uses them directly.
     */
    LinearLayout llContainer;
    LinearLayout llxjdz;
    LinearLayout lljg;
    LinearLayout llzydyy;
    LinearLayout llWdb;
    LinearLayout llYdb;
    EditText etLxdh;
    TextView tvXjzdz;
    EditText etJg;
    EditText etZydyy;
    EditText etSbkyh;
    EditText etSbkh;
    TextView etYdyjyysw;
    TextView etYdejyysw;
    TextView etYdsjyysw;
    EditText etYdyjyysn;
    EditText etYdejyysn;
    EditText etYdsjyysn;
    TextView tvNext;
    TextView tvFhsm;
    LinearLayout llSnyy;
    LinearLayout llSwyy;
    TextView tv_sw_1;
    TextView tv_sw_2;
    TextView tv_sw_3;
    TextView tv_sn_1;
    TextView tv_sn_2;
    TextView tv_sn_3;
    View ll_dymed_select;
    TextView tv_ydjy;
    TextView tv_badq;
    TextView tv_yymb;
    TextView tv_yltclb;
    ImageView im1;
    ImageView im2;
    ImageView im3;
    ImageView im4;
    ImageView im5;
    ImageView im6;
    TextView sm;
    LinearLayout ll_lxdz;
    View ll_wh_medical;
    RelativeLayout rl_wh_ydjy;
    TextView tv_wh_ydjy;
    RelativeLayout rl_wh_jylb;
    TextView tv_wh_jylb;
    RelativeLayout rl_wh_qsrq;
    TextView tv_wh_qsrq;
    TextView tv_wh_dqbm;
    RelativeLayout rl_wh_dqbm;
    EditText et_wh_lxdh;
    TextView tv_sqrq;
    LinearLayout ll_badq;
    LinearLayout ll_tayb_badq;
    EditText et_tayb_badq;
    View ll_sfydlwjy;
    View tv_yyxzsm_wh;

    /**
     * True for Flavor.dongYingMedical or Flavor.taiAnMedical. It is set in setupViews and read by
     * onNextClick to pick which fields to check, so setupViews must run before next can be tapped.
     */
    private boolean hospitalForm;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_relocation_record_input;
    }

    @Override
    protected String getTitleText() {
        return "异地安置备案";
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void setupViews(View view) {
        // Flavor.weiHai wins over the others: when it matches, llContainer is hidden even if
        // hospitalForm is false, and onNextClick checks weiHai before hospitalForm. Example: for
        // Flavor.taiAnMedical, the hospital form shows, the general container is hidden, the typed
        // area row shows and the area picker row is hidden.
        boolean weiHai = Flavor.weiHai.match();
        hospitalForm = Flavor.dongYingMedical.match() || Flavor.taiAnMedical.match();
        ll_wh_medical.setVisibility(weiHai ? View.VISIBLE : View.GONE);
        ll_dymed_select.setVisibility(hospitalForm ? View.VISIBLE : View.GONE);
        llContainer.setVisibility(weiHai || hospitalForm ? View.GONE : View.VISIBLE);
        ll_tayb_badq.setVisibility(Flavor.taiAnMedical.match() ? View.VISIBLE : View.GONE);
        // Exactly one of ll_badq and ll_tayb_badq is visible. Flavor.taiAnMedical types the area
        // as text; every other flavor picks it.
        ll_badq.setVisibility(Flavor.taiAnMedical.match() ? View.GONE : View.VISIBLE);
        // In the general form, Flavor.ziBoMedical hides the address, jg and zydyy rows.
        // onNextClick skips those three fields for the same flavor.
        if (Flavor.ziBoMedical.match()) {
            llxjdz.setVisibility(View.GONE);
            lljg.setVisibility(View.GONE);
            llzydyy.setVisibility(View.GONE);
        }
    }

    void onSzdqClick() {
        // No listener is passed, so only the text the picker writes into tvXjzdz is later sent as
        // xjzdz.
        AddressPicker.create(activity).showAreaPicker(tvXjzdz, "", null);
    }

    void selectArea() {
        // The picker fills in the text of tv_badq. The listener stores the location's Xzqhdm in
        // the tag, and that tag is what onNextClick sends as badq.
        AddressPicker.create(activity).showAreaPicker(tv_badq, "", new AddressPicker.AreaSelectedListener() {
            @Override
            public void onAreaSelected(LocationBean location) {
                tv_badq.setTag(location.getXzqhdm());
            }
        });
    }

    void selectHospital() {
        // Opened for a result under REQUEST_HOSPITAL, with the needResult extra set to true.
        Intent intent = new Intent(activity, SearResultActivity.class);
        intent.putExtra("needResult", true);
        startActivityForResult(intent, REQUEST_HOSPITAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result keeps the previous hospital. The name goes to the text, and
        // the code goes to the tag, which is sent as yybm.
        if (requestCode == REQUEST_HOSPITAL && resultCode == Activity.RESULT_OK && data != null) {
            tv_yymb.setText(data.getStringExtra("name"));
            tv_yymb.setTag(data.getStringExtra("code"));
        }
    }

    /**
     * 是否异地联网就医选择是或否；医疗统筹类别按代码表选择。选中的代码记在TextView的tag上。
     */
    void selectOptions(View v) {
        if (v.getId() == R.id.rl_ydjy) {
            final String[] names = {"是", "否"};
            new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tv_ydjy.setText(names[which]);
                    // Example: picking 是 (index 0) stores "1" and 否 (index 1) stores "0". The tag,
                    // not the text, is sent as ydlwjy.
                    tv_ydjy.setTag(which == 0 ? "1" : "0");
                }
            }).show();
            return;
        }
        // Any view other than rl_ydjy ends up here. The YLTCLB code list is fetched again on every
        // tap.
        CommonApi.queryCodeList(activity, "YLTCLB", true, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                final List<QueryCode.DsBean> ds = JsonBean.fromJson(json, QueryCode.class).getDs();
                // With no codes, no dialog appears and the previous choice stays.
                if (ds == null || ds.isEmpty()) {
                    return;
                }
                String[] names = new String[ds.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = ds.get(i).getContent();
                }
                new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_yltclb.setText(ds.get(which).getContent());
                        // The click index points into the same ds list the names were built from,
                        // so the text and the code always come from the same entry.
                        tv_yltclb.setTag(ds.get(which).getCode());
                    }
                }).show();
            }

            @Override
            public void onError(String errorMsg) {
                activity.dialogAlert(errorMsg);
            }
        });
    }

    void onNextClick() {
        Map<String, String> params = new HashMap<>();
        // piid and tpid come from the base fragment and are sent with every form.
        params.put("piid", piid);
        params.put("tpid", tpid);
        if (Flavor.weiHai.match()) {
            // For the Flavor.weiHai form, only the phone field from this screen is checked and
            // sent.
            if (!put(params, "lxdh", et_wh_lxdh, "请输入联系电话")) {
                return;
            }
        } else if (hospitalForm) {
            // The || chain stops at the first put that fails, so only one toast shows and fields
            // are checked in this order. Example: if ydlwjy is chosen but no area is, the toast
            // asks for the area and yybm and yltclb are not checked yet.
            if (!put(params, "ydlwjy", tag(tv_ydjy), "请选择是否异地联网就医")
                    || !put(params, "badq", Flavor.taiAnMedical.match() ? et_tayb_badq.getText().toString().trim() : tag(tv_badq), "请选择备案地区")
                    || !put(params, "yybm", tag(tv_yymb), "请选择医院")
                    || !put(params, "yltclb", tag(tv_yltclb), "请选择医疗统筹类别")) {
                return;
            }
        } else {
            if (!put(params, "lxdh", etLxdh, "请输入联系电话")) {
                return;
            }
            // Because of the parentheses, the three address checks apply only outside
            // Flavor.ziBoMedical. They stop at the first failure, like the chain above.
            if (!Flavor.ziBoMedical.match() && (!put(params, "xjzdz", tvXjzdz, "请选择现居住地址")
                    || !put(params, "jg", etJg, "请输入籍贯") || !put(params, "zydyy", etZydyy, "请输入安置原因"))) {
                return;
            }
            // The remaining fields are optional; blank ones are still sent, as empty strings.
            params.put("sbkyh", etSbkyh.getText().toString().trim());
            params.put("sbkh", etSbkh.getText().toString().trim());
            params.put("ydyjyysw", etYdyjyysw.getText().toString().trim());
            params.put("ydejyysw", etYdejyysw.getText().toString().trim());
            params.put("ydsjyysw", etYdsjyysw.getText().toString().trim());
            params.put("ydyjyysn", etYdyjyysn.getText().toString().trim());
            params.put("ydejyysn", etYdejyysn.getText().toString().trim());
            params.put("ydsjyysn", etYdsjyysn.getText().toString().trim());
        }
        HttpRequestManager.getInstanceForActivity(activity).post(BaseApplication.apiRoot + "secure/businessHandle/saveRelocationInfo",
                params, new SimpleDealListener() {
                    @Override
                    public void onSuccess(String json) {
                        // goNext is called only after the server has accepted the save.
                        goNext();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        activity.dialogAlert(errorMsg);
                    }
                });
    }

    /**
     * Works for EditText and TextView alike. The text is trimmed, so input made only of spaces
     * counts as missing.
     */
    private boolean put(Map<String, String> params, String key, TextView view, String prompt) {
        return put(params, key, view.getText().toString().trim(), prompt);
    }

    /**
     * Adds the value only when it is non-empty. Otherwise it shows the prompt and returns false so
     * the caller stops.
     */
    private boolean put(Map<String, String> params, String key, String value, String prompt) {
        if (TextUtils.isEmpty(value)) {
            ToastUtils2.showShortToastInContext(activity, prompt);
            return false;
        }
        params.put(key, value);
        return true;
    }

    /**
     * A picker the user never touched has a null tag. Returning "" lets put report it as missing.
     */
    private static String tag(TextView view) {
        return view.getTag() == null ? "" : view.getTag().toString();
    }
}
