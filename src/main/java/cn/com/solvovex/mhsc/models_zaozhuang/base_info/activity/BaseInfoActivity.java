/*
 * Edits a person's basic social-insurance record. onCreate sets labels from the applyMode and
 * title extras and calls loadBaseInfo, whose response fills baseInfo and, through fillForm, the
 * form. Until then baseInfo is null, and every picker and save action returns early. Dictionary
 * choices go through pick, which writes the chosen code back into baseInfo through a Picked
 * callback; free-text fields are read from the views at save time. onSaveClick checks the required
 * fields and posts them with savePerson, then either opens photo upload and closes in apply mode
 * or shows a toast.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.BaseInfoBean;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.GenderBean;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.NationEduBaseBean;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info_entry.api.PersonInfoApi;
import cn.com.solvovex.mhsc.models_zaozhuang.photo_upload_intent.UploadSiPhotoIntent;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.popdialog.OptionPickerDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * 个人基本信息：显示参保人信息，民族、户口性质、文化程度、婚姻状况从字典中选择，通讯地址、家庭住址、
 * 电话、邮编、证件签发机关可修改；未成年人填写监护人。申领模式（applyMode）下保存后进入照片上传。
 */
public class BaseInfoActivity extends BaseActivity implements View.OnClickListener {
    ImageView iv_back;
    TextView titleTv;
    TextView tv_info_name;
    TextView tv_info_sex;
    TextView tv_info_birthday;
    TextView tv_info_card;
    RelativeLayout rl_info_nation;
    RelativeLayout rl_info_residence;
    RelativeLayout rl_info_education;
    TextView tv_info_nation;
    TextView tv_info_residence;
    TextView saveTv;
    TextView tv_info_education;
    EditText et_mes_address;
    EditText et_info_address;
    EditText et_info_phone;
    EditText et_info_code;
    EditText et_info_help_phone;
    TextView guarderNameTv;
    TextView guarderSexTv;
    TextView guarderIdTv;
    TextView guarderPhoneTv;
    LinearLayout guarderLl;
    Button saveBtn;
    View ll_hyzk;
    TextView tv_hyzk;
    TextView tv_ksrq;
    TextView tv_zzrq;
    EditText et_qfjg;
    View rl_hyzk;
    View iv_end_date;

    /**
     * The loaded record; it also stores the picked dictionary codes, so at save time it is the
     * source for those values.
     */
    private BaseInfoBean baseInfo;
    /**
     * True when the page is one step of a card application: the button reads next, and a
     * successful save moves on to photo upload.
     */
    private boolean applyMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_info_zz);
        ButterKnife.bind(this);
        applyMode = getIntent().getBooleanExtra("applyMode", false);
        String title = getIntent().getStringExtra("title");
        // An explicit title extra wins; otherwise apply mode gives the application title and
        // normal mode the basic-info title.
        titleTv.setText(TextUtils.isEmpty(title) ? (applyMode ? "社保卡申请" : "基本信息") : title);
        saveTv.setVisibility(View.GONE);
        saveBtn.setText(applyMode ? "下一步" : "保存");
        iv_back.setOnClickListener(this);
        rl_info_nation.setOnClickListener(this);
        rl_info_residence.setOnClickListener(this);
        rl_info_education.setOnClickListener(this);
        rl_hyzk.setOnClickListener(this);
        loadBaseInfo();
    }

    private void loadBaseInfo() {
        PersonInfoApi.create(this).getBaseInfo(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                // A null parse result leaves the form empty and baseInfo null, so the pickers and
                // save stay inert.
                baseInfo = JsonBean.fromJson(data, BaseInfoBean.class);
                if (baseInfo != null) {
                    fillForm();
                }
            }

            @Override
            public void onError(Response response) {
                // A failed load disables the save button, since there is no record whose scid
                // could be sent.
                saveBtn.setEnabled(false);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void fillForm() {
        tv_info_name.setText(baseInfo.getXm());
        // Gender code 1 maps to male and 2 to female; anything else, null included, gives empty
        // text.
        tv_info_sex.setText("2".equals(baseInfo.getXb()) ? "女" : "1".equals(baseInfo.getXb()) ? "男" : "");
        tv_info_birthday.setText(baseInfo.getCsrq());
        tv_info_card.setText(baseInfo.getSfzhm());
        // Each dictionary field shows the name that matches the stored code: an entry with code 01
        // and content X shows X when mz is 01, and no match shows empty text.
        tv_info_nation.setText(nameOf(baseInfo.getMzds(), baseInfo.getMz()));
        tv_info_residence.setText(nameOf(baseInfo.getHkxzds(), baseInfo.getHkxz()));
        tv_info_education.setText(nameOf(baseInfo.getWhcdds(), baseInfo.getWhcd()));
        tv_hyzk.setText(nameOf(baseInfo.getHyzkds(), baseInfo.getHyzk()));
        et_mes_address.setText(baseInfo.getTxdz());
        et_info_address.setText(baseInfo.getJtzz());
        et_info_phone.setText(baseInfo.getLxdh());
        et_info_code.setText(baseInfo.getYzbm());
        et_info_help_phone.setText(baseInfo.getSjhm());
        et_qfjg.setText(baseInfo.getFzjg());
        tv_ksrq.setText(baseInfo.getZjqsrq());
        tv_zzrq.setText(baseInfo.getZjdqrq());
        // 监护人标志为1（未成年）时填写监护人信息
        guarderLl.setVisibility("1".equals(baseInfo.getJhrbz()) ? View.VISIBLE : View.GONE);
        // The guardian fields are filled even when their block is hidden.
        guarderNameTv.setText(baseInfo.getJhrxm());
        guarderSexTv.setText(nameOf(guarderGenders(), baseInfo.getJhrxb()));
        guarderIdTv.setText(baseInfo.getJhrsfzhm());
        guarderPhoneTv.setText(baseInfo.getJhrlxdh());
    }

    /**
     * Linear search returning the content of the first item whose code equals code; a null list, a
     * null code or no match all give an empty string.
     */
    private static String nameOf(List<? extends NationEduBaseBean> items, String code) {
        if (items != null && code != null) {
            for (NationEduBaseBean item : items) {
                if (code.equals(item.getCode())) {
                    return item.getContent();
                }
            }
        }
        return "";
    }

    /**
     * Guardian genders come from their own JSON array text when it is present; otherwise the
     * person's gender dictionary xbds is used.
     */
    private List<GenderBean> guarderGenders() {
        if (TextUtils.isEmpty(baseInfo.getJhrxbds())) {
            return baseInfo.getXbds();
        }
        return new Gson().fromJson(baseInfo.getJhrxbds(), new TypeToken<List<GenderBean>>() { }.getType());
    }

    private void pick(final List<? extends NationEduBaseBean> items, String title, final TextView target, final Picked picked) {
        // Does nothing until the record has loaded, so the null checks in onClick only avoid
        // calling a getter on a null record before this point.
        if (baseInfo == null) {
            return;
        }
        OptionPickerDialog.getInstance(this).show(items, target, title, new OptionPickerDialog.ItemSelectListener() {
            @Override
            public void onConfirm(int position) {
                // Confirming updates both the displayed name and the code in baseInfo, so the view
                // and the record stay in step.
                target.setText(items.get(position).getContent());
                picked.set(items.get(position).getCode());
            }
        });
    }

    /**
     * Stores the chosen code through the matching baseInfo setter.
     */
    private interface Picked {
        void set(String code);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_info_nation) {
            pick(baseInfo == null ? null : baseInfo.getMzds(), "选择民族", tv_info_nation, code -> baseInfo.setMz(code));
        } else if (id == R.id.rl_info_residence) {
            pick(baseInfo == null ? null : baseInfo.getHkxzds(), "选择户口性质", tv_info_residence, code -> baseInfo.setHkxz(code));
        } else if (id == R.id.rl_info_education) {
            pick(baseInfo == null ? null : baseInfo.getWhcdds(), "选择文化程度", tv_info_education, code -> baseInfo.setWhcd(code));
        } else if (id == R.id.rl_hyzk) {
            pick(baseInfo == null ? null : baseInfo.getHyzkds(), "选择婚姻状况", tv_hyzk, code -> baseInfo.setHyzk(code));
        }
    }

    /**
     * Not reached through onClick; guarded so a tap before loading does nothing.
     */
    public void selectGuardianGender() {
        if (baseInfo != null) {
            pick(guarderGenders(), "选择监护人性别", guarderSexTv, code -> baseInfo.setJhrxb(code));
        }
    }

    public void onSaveClick() {
        if (baseInfo == null) {
            return;
        }
        // The checks run in order (ethnicity, mailing address, postal code, mobile number); the
        // first failing one shows its toast and stops.
        String address = et_mes_address.getText().toString().trim();
        String code = et_info_code.getText().toString().trim();
        String phone = et_info_help_phone.getText().toString().trim();
        // Ethnicity is checked on the record rather than a view, because fillForm and the picker
        // both set it there.
        if (TextUtils.isEmpty(baseInfo.getMz())) {
            ToastUtils2.showShortToastInContext(this, "请选择民族！");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils2.showShortToastInContext(this, "请输入通讯地址！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.showShortToastInContext(this, "请输入邮政编码！");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showShortToastInContext(this, "请输入手机号码！");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("scid", baseInfo.getScid());
        params.put("mz", baseInfo.getMz());
        // These codes are sent as the record holds them, even if never chosen.
        params.put("hkxz", baseInfo.getHkxz());
        params.put("whcd", baseInfo.getWhcd());
        params.put("hyzk", baseInfo.getHyzk());
        params.put("txdz", address);
        params.put("jtzz", et_info_address.getText().toString().trim());
        params.put("lxdh", et_info_phone.getText().toString().trim());
        params.put("yzbm", code);
        params.put("sjhm", phone);
        params.put("fzjg", et_qfjg.getText().toString().trim());
        // Guardian gender is sent only while the guardian block is shown, which fillForm sets when
        // jhrbz is 1.
        if (guarderLl.getVisibility() == View.VISIBLE) {
            params.put("jhrxb", baseInfo.getJhrxb());
        }
        PersonInfoApi.create(this).savePerson(params, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                if (applyMode) {
                    // In apply mode the next step starts and this screen closes; error and cancel
                    // leave the form as it is for another try.
                    new UploadSiPhotoIntent(BaseInfoActivity.this, true).start();
                    finish();
                } else {
                    ToastUtils2.showShortToastInContext(BaseInfoActivity.this, "保存成功");
                }
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
