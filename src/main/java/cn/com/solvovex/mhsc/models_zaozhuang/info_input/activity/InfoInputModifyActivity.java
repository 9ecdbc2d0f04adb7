/*
 * Edits a person's profile record. onCreate fills the form from the InformationBean in the "info"
 * extra, showing names for coded fields. Tapping a coded row calls pickCode, which fetches that
 * field's options and records the chosen value in codes; the birthday row does the same through a
 * date picker. save then builds one request from the bean's own map, overlaid first by codes and
 * then by the trimmed text fields. It posts that request, and on success returns RESULT_OK and
 * closes.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.info_input.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zaozhuang.fsp.FspApi;
import cn.com.solvovex.mhsc.models_zaozhuang.info_input.bean.InfoNationBean;
import cn.com.solvovex.mhsc.models_zaozhuang.info_input.bean.InfoSexBean;
import cn.com.solvovex.mhsc.models_zaozhuang.info_input.bean.InformationBean;
import cn.com.solvovex.mhsc.models_zaozhuang.info_input.bean.NationItemBean;
import cn.com.solvovex.mhsc.models_zaozhuang.info_input.bean.SexContentBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.popdialog.OptionPickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 修改高层次人才信息：性别、民族、籍贯、学历、单位性质、是否可被联系查询从代码表（getCodeByFsp）中选择，
 * 出生日期从日历选择，其余直接填写；保存后返回RESULT_OK。
 */
public class InfoInputModifyActivity extends BaseActivity implements View.OnClickListener {
    TextView titleTv;
    TextView tv_name;
    TextView tv_sex;
    TextView tv_nation;
    RelativeLayout rl_nation;
    TextView tv_id_card;
    RelativeLayout rl_native;
    TextView tv_native;
    TextView et_address;
    RelativeLayout rl_education;
    TextView tv_education;
    EditText et_graduate;
    EditText et_major;
    EditText et_company;
    RelativeLayout rl_property;
    TextView tv_property;
    EditText et_job;
    EditText et_telephone;
    EditText et_mobile;
    EditText et_mail;
    EditText et_we_chat;
    EditText et_qq;
    EditText et_contact;
    EditText et_remark;
    RelativeLayout rl_query;
    TextView tv_query;
    TextView btn_save_info;
    RelativeLayout rl_birthday;
    TextView tv_birthday;
    RelativeLayout rl_sex;

    /**
     * The record being edited; its map is the base of the save request, so keys this screen does
     * not edit are filled from it.
     */
    private InformationBean information;
    /** The edited codes by field name (xb, mz, jg, xl, dwxz, sfkblxcx, csny). */
    private final HashMap<String, String> codes = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_input_modify);
        ButterKnife.bind(this);
        titleTv.setText("修改个人信息");
        // A missing extra falls back to an empty bean, so the setText calls below and save's
        // toHashMap still have an object to work on.
        information = (InformationBean) getIntent().getSerializableExtra("info");
        if (information == null) {
            information = new InformationBean();
        }
        // Coded fields show their names (the mc getters); their codes stay as the bean holds them
        // until a picker writes a new one into codes.
        tv_name.setText(information.getXm());
        tv_sex.setText(information.getXbmc());
        tv_nation.setText(information.getMzmc());
        tv_birthday.setText(information.getCsny());
        tv_id_card.setText(information.getGmsfhm());
        tv_native.setText(information.getJgmc());
        et_address.setText(information.getXjzd());
        tv_education.setText(information.getXlmc());
        et_graduate.setText(information.getByyx());
        et_major.setText(information.getSxzy());
        et_company.setText(information.getGzdw());
        tv_property.setText(information.getDwxzmc());
        et_job.setText(information.getZw());
        et_telephone.setText(information.getBgdh());
        et_mobile.setText(information.getYddh());
        et_mail.setText(information.getDzyx());
        et_we_chat.setText(information.getWx());
        et_qq.setText(information.getQq());
        et_contact.setText(information.getZzqylxfs());
        et_remark.setText(information.getBz());
        tv_query.setText(information.getSfkblxcxmc());
        // One listener serves the six picker rows, the birthday row and the save button; onClick
        // tells them apart by view id.
        for (View v : new View[]{rl_sex, rl_nation, rl_native, rl_education, rl_property, rl_query, rl_birthday, btn_save_info}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_sex) {
            pickCode("xb", "选择性别", tv_sex);
        } else if (id == R.id.rl_nation) {
            pickCode("mz", "选择民族", tv_nation);
        } else if (id == R.id.rl_native) {
            pickCode("jg", "选择籍贯", tv_native);
        } else if (id == R.id.rl_education) {
            pickCode("xl", "选择学历", tv_education);
        } else if (id == R.id.rl_property) {
            pickCode("dwxz", "选择单位性质", tv_property);
        } else if (id == R.id.rl_query) {
            pickCode("sfkblxcx", "是否可被联系查询", tv_query);
        } else if (id == R.id.rl_birthday) {
            // The dialog always opens on 1 January 1990, since the month argument 0 is January,
            // rather than on the current birthday.
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // The picker's month is zero based, so one is added: picking 5 March 1985
                    // arrives as (1985, 2, 5) and becomes "19850305".
                    String date = String.format("%04d%02d%02d", year, month + 1, day);
                    // Stored under csny so save sends the new date; the label shows the same
                    // eight-digit text.
                    codes.put("csny", date);
                    tv_birthday.setText(date);
                }
            }, 1990, 0, 1).show();
        } else if (id == R.id.btn_save_info) {
            save();
        }
    }

    /**
     * The code list of the field from getCodeByFsp; nation lists come as InfoNationBean, the others as InfoSexBean.
     */
    private void pickCode(final String field, final String title, final TextView target) {
        // Options are fetched afresh on every tap, using the field key (xb, mz, jg, xl, dwxz,
        // sfkblxcx) as the code type.
        FspApi.create(this).queryCodeByFsp(field, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String json) {
                // Kept parallel to items: values.get(i) is the value sent for items.get(i), so
                // both lists must be filled in the same loop order.
                final List<String> values = new ArrayList<>();
                // Typed as the shared base so one picker call and one onConfirm serve both
                // response shapes; only getContent is read from it.
                final List<? extends cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.NationEduBaseBean> items;
                // Nation lists parse into InfoNationBean and every other field into InfoSexBean;
                // each branch copies getValue of every row into values.
                if ("mz".equals(field)) {
                    InfoNationBean bean = JsonBean.fromJson(json, InfoNationBean.class);
                    items = bean == null ? null : bean.getDs();
                    if (items != null) {
                        for (NationItemBean item : bean.getDs()) {
                            values.add(item.getValue());
                        }
                    }
                } else {
                    InfoSexBean bean = JsonBean.fromJson(json, InfoSexBean.class);
                    items = bean == null ? null : bean.getDs();
                    if (items != null) {
                        for (SexContentBean item : bean.getDs()) {
                            values.add(item.getValue());
                        }
                    }
                }
                // A null bean, a missing ds list and an empty list all end here with an alert, so
                // the picker never opens with nothing to show.
                if (items == null || items.isEmpty()) {
                    dialogAlert("未获取到可选项");
                    return;
                }
                OptionPickerDialog.getInstance(InfoInputModifyActivity.this).show(items, target, title, new OptionPickerDialog.ItemSelectListener() {
                    @Override
                    public void onConfirm(int position) {
                        // What is saved is the row's getValue, not its getCode, keyed by the field
                        // name; the label shows getContent of the same row.
                        codes.put(field, values.get(position));
                        target.setText(items.get(position).getContent());
                    }
                });
            }

            // Failures and cancels are ignored here, leaving the row's label and codes untouched.
            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void save() {
        // Mobile phone is the only required field; every other text box may be sent empty.
        if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
            ToastUtils2.showShortToastInContext(this, "请输入移动电话");
            return;
        }
        // Later puts win: the bean's map is the base, picked codes replace any same-named keys,
        // and the text boxes below replace those again.
        HashMap<String, String> params = information.toHashMap();
        params.putAll(codes);
        // Each text box is always sent, trimmed, so clearing a box sends an empty string for that
        // key rather than the old value.
        params.put("xjzd", et_address.getText().toString().trim());
        params.put("byyx", et_graduate.getText().toString().trim());
        params.put("sxzy", et_major.getText().toString().trim());
        params.put("gzdw", et_company.getText().toString().trim());
        params.put("zw", et_job.getText().toString().trim());
        params.put("bgdh", et_telephone.getText().toString().trim());
        params.put("yddh", et_mobile.getText().toString().trim());
        params.put("dzyx", et_mail.getText().toString().trim());
        params.put("wx", et_we_chat.getText().toString().trim());
        params.put("qq", et_qq.getText().toString().trim());
        params.put("zzqylxfs", et_contact.getText().toString().trim());
        params.put("bz", et_remark.getText().toString().trim());
        // On error the message is shown and the form stays open for another try; on success the
        // caller gets RESULT_OK and the screen closes.
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.apiRoot + "common/businessQuery/modifyPerInfoByFsp",
                params, new SimpleDealListener() {
                    @Override
                    public void onError(String message) {
                        dialogAlert(message);
                    }

                    @Override
                    public void onSuccess(String data) {
                        ToastUtils2.showShortToastInContext(InfoInputModifyActivity.this, "保存成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
