/*
 * Form for a resident medical application. The user fills text fields and radio groups, picks a
 * disease code from a dialog, an institution from ZqFixedMedicalActivity and a signature from
 * SignatureActivity, and adds two ID card photos. Each pick writes straight into the shared
 * medicalVo. On save, checkInput copies the typed fields in and checks every required part, and a
 * confirm dialog then leads to submitApply. The screen closes only when the request succeeds.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.medical_apply;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.activityresult.ActivityResultCallback;
import cn.com.solvovex.library.android.utils.activityresult.ActivityResultProxy;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.ApiService;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_taian.consultation.entity.QueryCode;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.ResidentMedicalVo;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.fixed_medical.ZqFixedMedicalActivity;
import cn.com.solvovex.mhsc.utils.MultiChoiceDialog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.weex_support.entity.PictureBean;
import cn.com.solvovex.weex_support.utils.FileUtil;
import cn.com.solvovex.weex_support.widget.SimplePictureView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * 居民医保门规申请：同职工的申请，另需身份证人像面和国徽面照片（sfz1、sfz2），随表单一并提交。
 */
public class ResidentApplyActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvApplyCode;
    private TextView tvFixedMedical;
    private TextView etName;
    private TextView etSfzhm;
    private EditText etPhone;
    private EditText etDwmc;
    private EditText etMgzh;
    private EditText etMgbzmc;
    private RadioGroup rgSex;
    private RadioGroup rgRylx;
    private RadioGroup rgApplyType;
    private ImageView ivSign;
    private SimplePictureView svIdcard;

    /**
     * Holds the whole application across clicks and callbacks. The pickers write sbbzdm, ddyljg
     * and dzqm here at once, while the text fields are copied in only by checkInput.
     */
    private final ResidentMedicalVo medicalVo = new ResidentMedicalVo(false);

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResidentApplyActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_apply);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("居民医保");
        tvApplyCode = (TextView) findViewById(R.id.tv_apply_code);
        tvFixedMedical = (TextView) findViewById(R.id.tv_fixed_medical);
        etName = (TextView) findViewById(R.id.et_name);
        etSfzhm = (TextView) findViewById(R.id.et_sfzhm);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etDwmc = (EditText) findViewById(R.id.et_dwmc);
        etMgzh = (EditText) findViewById(R.id.et_mgzh);
        etMgbzmc = (EditText) findViewById(R.id.et_mgbzmc);
        rgSex = (RadioGroup) findViewById(R.id.rg_sex);
        rgRylx = (RadioGroup) findViewById(R.id.rg_rylx);
        rgApplyType = (RadioGroup) findViewById(R.id.rg_apply_type);
        ivSign = (ImageView) findViewById(R.id.iv_sign);
        svIdcard = (SimplePictureView) findViewById(R.id.sv_idcard);
        // One listener serves all four clickable views, and onClick tells them apart by id.
        for (int id : new int[]{R.id.tv_apply_code, R.id.tv_fixed_medical, R.id.ll_sign, R.id.btn_save}) {
            findViewById(id).setOnClickListener(this);
        }
        // Name and ID number are prefilled from the logged-in user's store.
        UserLoginStore userLoginStore = UserLoginStore.getInstance();
        etName.setText(userLoginStore.getName());
        etSfzhm.setText(userLoginStore.getIdcard());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply_code:
                // Loads the code list for "jmsbbzdm" each time the field is tapped, then shows it
                // in a selection dialog.
                CommonApi.queryCodeList(this, "jmsbbzdm", true, new SimpleDealListener() {
                    @Override
                    public void onError(String errMsg) {
                        dialogAlert(errMsg);
                    }

                    @Override
                    public void onSuccess(String json) {
                        MultiChoiceDialog.showSelectableDialog(ResidentApplyActivity.this, JsonBean.fromJson(json, QueryCode.class).getDs(),
                                new MultiChoiceDialog.SelectionCallback() {
                                    @Override
                                    public void onSelected(int[] indices, String result) {
                                        // The dialog's result string is stored as the code and
                                        // also shown. The indices are not kept, so a new pick
                                        // simply replaces the old one.
                                        medicalVo.setSbbzdm(result);
                                        tvApplyCode.setText(result);
                                    }
                                });
                    }
                });
                break;
            case R.id.tv_fixed_medical:
                // Opens the institution picker in result mode with the hospital type. It uses
                // request code 100, while the signature picker uses 200.
                ActivityResultProxy.create(this).target(ZqFixedMedicalActivity.class).param("needResult", true)
                        .param("type", ZqFixedMedicalActivity.TYPE_HOSPITAL).startForResult(100, new ActivityResultCallback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                // A cancelled pick leaves any earlier institution in place.
                                if (resultCode == RESULT_OK) {
                                    medicalVo.setDdyljg(data.getStringExtra("result"));
                                    tvFixedMedical.setText(data.getStringExtra("result"));
                                }
                            }
                        });
                break;
            case R.id.ll_sign:
                ActivityResultProxy.create(this).target(SignatureActivity.class).startForResult(200, new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            // The signature arrives as a File. It is shown with Glide and stored
                            // as Base64 in dzqm, which checkInput tests for null.
                            File file = (File) data.getSerializableExtra("sign");
                            Glide.with(ResidentApplyActivity.this).load(file).into(ivSign);
                            medicalVo.setDzqm(FileUtil.file2Base64(file));
                        }
                    }
                });
                break;
            case R.id.btn_save:
                // The confirm dialog appears only after checkInput passes, and submitApply runs
                // only from its confirm button.
                if (checkInput()) {
                    DialogUtils.showConfirmDialog(this, "确认提交?", "请确认填写内容准确无误,必要材料上传完整,否则会影响审核结果", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitApply();
                        }
                    }, null);
                }
                break;
        }
    }

    /**
     * 检查并把表单写入medicalVo，遇到第一个缺项提示并停止
     */
    private boolean checkInput() {
        // Name and ID number are checked first, then phone. These three are the only typed fields
        // that are required; dwmc, mgzh and mgbzmc may be empty.
        if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(etSfzhm.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入姓名和身份证号码");
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入联系电话");
            return false;
        }
        // Typed values are copied into medicalVo before the selection checks below. A failed check
        // therefore still leaves these fields updated, and the next save overwrites them.
        medicalVo.setXm(etName.getText().toString().trim());
        medicalVo.setSfzhm(etSfzhm.getText().toString().trim());
        // Any checked id other than rb_man, including none checked (-1), gives "女". The same
        // fallback holds for the two radio groups below; for example, no rb_adult check yields
        // "未成年人".
        medicalVo.setXb(rgSex.getCheckedRadioButtonId() == R.id.rb_man ? "男" : "女");
        medicalVo.setLxdh(etPhone.getText().toString().trim());
        medicalVo.setDwmc(etDwmc.getText().toString().trim());
        medicalVo.setRylb("居民");
        medicalVo.setRylx(rgRylx.getCheckedRadioButtonId() == R.id.rb_adult ? "成年居民" : "未成年人");
        medicalVo.setSqlx(rgApplyType.getCheckedRadioButtonId() == R.id.rb_first ? "首次申请" : "增加病种申请");
        medicalVo.setYmgzh(etMgzh.getText().toString().trim());
        medicalVo.setYmgbzmc(etMgbzmc.getText().toString().trim());
        if (TextUtils.isEmpty(medicalVo.getSbbzdm())) {
            ToastUtils2.showShortToast("请选择申报病种代码");
            return false;
        }
        if (TextUtils.isEmpty(medicalVo.getDdyljg())) {
            ToastUtils2.showShortToast("请选择定点医疗机构");
            return false;
        }
        // dzqm is tested for null, not emptiness, because it stays null until a signature result
        // sets it.
        if (medicalVo.getDzqm() == null) {
            ToastUtils2.showShortToast("请输入电子签名");
            return false;
        }
        // At least two photos are required. The first is sent as sfz1 (portrait side) and the
        // second as sfz2 (emblem side), so their order in the picture view matters; any extra
        // photos are ignored.
        List<PictureBean> pictures = svIdcard.getPictures();
        if (pictures.size() < 2) {
            ToastUtils2.showShortToast("请上传身份证人像面和国徽面照片");
            return false;
        }
        // Photos are encoded only after every check has passed, so a failed save does no Base64
        // work for them.
        medicalVo.setSfz1(FileUtil.file2Base64(pictures.get(0).getFile()));
        medicalVo.setSfz2(FileUtil.file2Base64(pictures.get(1).getFile()));
        return true;
    }

    /**
     * Sends all of medicalVo as a map. On error the screen stays open with the filled form; on
     * success it shows a toast and closes.
     */
    private void submitApply() {
        ApiService.saveResidentMedicalApply(this, medicalVo.toHashMap(), new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                dialogAlert(errMsg);
            }

            @Override
            public void onSuccess(String json) {
                ToastUtils2.showShortToast("保存成功,后续审核状态请关注最新消息以及短信提醒");
                finish();
            }
        });
    }
}
