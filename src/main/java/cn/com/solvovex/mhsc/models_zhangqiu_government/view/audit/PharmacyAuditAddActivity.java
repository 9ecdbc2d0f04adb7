/*
 * Collects one pharmacy on-site inspection. onViewClicked routes the inspection date row to a date
 * picker, the goods row to a multi-choice list from the code table, and the save button to
 * validateForm. Validation copies every field into auditData only when the four required ones are
 * filled. A confirmation dialog then posts auditData's map through ApiService, and success returns
 * RESULT_OK and closes.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.audit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.ApiService;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_taian.consultation.entity.QueryCode;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.PharmacyAuditData;
import cn.com.solvovex.mhsc.picker.DatePickHelper;
import cn.com.solvovex.mhsc.utils.MultiChoiceDialog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 药店现场检查记录表：填写后确认提交，保存成功返回RESULT_OK，列表随之刷新。
 */
public class PharmacyAuditAddActivity extends BaseActivity {

    TextView labelToolbarCenter;
    EditText etYdmc;
    EditText etFzrxm;
    EditText etLxfs;
    EditText etZczyys;
    RadioButton rbZgqkYes;
    RadioButton rbZgqkNo;
    RadioGroup rgZgqk;
    EditText etBzgyy;
    EditText etZgzyys;
    RadioButton rbYwsbkYes;
    RadioButton rbYwsbkNo;
    RadioGroup rgYwsbk;
    RadioButton rbYwbfYes;
    RadioButton rbYwbfNo;
    RadioGroup rgYwbf;
    TextView tvSelectGoods;
    EditText etBjpgts;
    EditText etBjpgtsbl;
    EditText etBjpje;
    EditText etBjpjebl;
    EditText etNfje;
    EditText etNfbl;
    RadioButton rbJjxwYes;
    RadioButton rbJjxwNo;
    RadioGroup rgJjxw;
    RadioButton rbWgxwYes;
    RadioButton rbWgxwNo;
    RadioGroup rgWgxw;
    TextView tvJcsj;

    /**
     * A single instance for the screen; validateForm sets every field on each pass, so nothing
     * from an earlier attempt lingers in it.
     */
    private final PharmacyAuditData auditData = new PharmacyAuditData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_audit_zq);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("章丘区定点零售药店现场检查记录表");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jcsj:
                // The picked date lands in tvJcsj, which validation later reads back as the
                // inspection time.
                DatePickHelper.showDatePicker(context, tvJcsj);
                break;
            case R.id.tv_select_goods:
                selectGoods();
                break;
            case R.id.btn_save:
                // Validation runs before the dialog, so the request carries the values as they
                // stood when save was tapped.
                if (!validateForm()) {
                    return;
                }
                DialogUtils.showConfirmDialog(this, "确认提交?", "请确认填写内容准确无误", (dialog, which) -> {
                    // The request is sent from the confirm dialog's listener; an error shows the
                    // message and keeps the form open.
                    ApiService.savePharmacyAudit(context, auditData.toHashMap(), new SimpleDealListener() {
                        @Override
                        public void onError(String msg) {
                            dialogAlert(msg);
                        }

                        @Override
                        public void onSuccess(String result) {
                            ToastUtils2.showShortToast("保存成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }, null);
                break;
            default:
                break;
        }
    }

    /**
     * 摆放的非医药类商品从代码表多选
     */
    private void selectGoods() {
        // The fyylsp code list is fetched on every tap of the goods row.
        CommonApi.queryCodeList(this, "fyylsp", true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String json) {
                MultiChoiceDialog.showSelectableDialog(PharmacyAuditAddActivity.this, JsonBean.fromJson(json, QueryCode.class).getDs(),
                        new MultiChoiceDialog.SelectionCallback() {
                            @Override
                            public void onSelected(int[] indices, String result) {
                                // The joined result text is what gets saved as rypdfyylsp; the
                                // chosen indices are not kept.
                                tvSelectGoods.setText(result);
                            }
                        });
            }
        });
    }

    /**
     * 按界面顺序检查必填项，遇到第一个空项提示并停止；通过时各项已写入auditData
     */
    private boolean validateForm() {
        // The || chain stops at the first blank field, so only one toast shows, in the order store
        // name, person in charge, contact, inspection time.
        if (isBlank(etYdmc, "请输入药店名称") || isBlank(etFzrxm, "请输入负责人姓名") || isBlank(etLxfs, "请输入联系方式")
                || isBlank(tvJcsj, "请选择检查时间")) {
            return false;
        }
        auditData.setYdmc(text(etYdmc));
        auditData.setFzr(text(etFzrxm));
        auditData.setLxfs(text(etLxfs));
        // The remaining text fields are optional and are saved as empty strings when left blank.
        auditData.setZczyys(text(etZczyys));
        // Each yes/no group is stored as the text "是" or "否" rather than as a flag.
        auditData.setYszgqk(yesNo(rgZgqk, R.id.rb_zgqk_yes));
        auditData.setYsbzgyy(text(etBzgyy));
        auditData.setZgzyys(text(etZgzyys));
        auditData.setYwcfsbk(yesNo(rgYwsbk, R.id.rb_ywsbk_yes));
        auditData.setYwfyylsp(yesNo(rgYwbf, R.id.rb_ywbf_yes));
        auditData.setRypdfyylsp(text(tvSelectGoods));
        auditData.setBjpgts(text(etBjpgts));
        auditData.setBjpgtszb(text(etBjpgtsbl));
        auditData.setBjpyxsje(text(etBjpje));
        auditData.setBjpxsjezb(text(etBjpjebl));
        auditData.setNfyxsje(text(etNfje));
        auditData.setNfyxsjezb(text(etNfbl));
        auditData.setYwtqybjjxw(yesNo(rgJjxw, R.id.rb_jjxw_yes));
        auditData.setYwqtwgxw(yesNo(rgWgxw, R.id.rb_wgxw_yes));
        auditData.setJcsj(text(tvJcsj));
        return true;
    }

    private static String text(TextView view) {
        // Trimming means a field holding only spaces counts as blank.
        return view.getText().toString().trim();
    }

    private static String yesNo(RadioGroup group, int yesId) {
        // An unchecked group reports -1, which never matches yesId, so it reads as "否".
        return group.getCheckedRadioButtonId() == yesId ? "是" : "否";
    }

    private static boolean isBlank(TextView view, String msg) {
        // Shows the prompt as well as returning true, so each call that finds a blank field toasts
        // once.
        if (TextUtils.isEmpty(text(view))) {
            ToastUtils2.showShortToast(msg);
            return true;
        }
        return false;
    }
}
