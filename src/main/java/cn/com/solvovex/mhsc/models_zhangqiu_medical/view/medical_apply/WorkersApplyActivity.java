/*
 * Collects an employee medical insurance application into a WorkersMedicalVo and submits it. The
 * typed form fields are copied into that object only when save is tapped and checkInput passes.
 * The disease code, the designated medical institution and the signature are written into it
 * earlier, by callbacks from a code picker and from two screens started for a result. After the
 * user confirms, uploadPictures sends the attached images one at a time, and once the last one
 * succeeds submitApply posts the object and closes the screen. pictureIndex is the shared cursor
 * for that upload chain, and checkInput resets it to zero.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.activityresult.ActivityResultCallback;
import cn.com.solvovex.library.android.utils.activityresult.ActivityResultProxy;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_taian.consultation.entity.QueryCode;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.WorkersMedicalVo;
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

public class WorkersApplyActivity extends BaseActivity {

    @BindView(R.id.tv_apply_code)
    TextView tvApplyCode;
    @BindView(R.id.tv_fixed_medical)
    TextView tvFixedMedical;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_sfzhm)
    TextView etSfzhm;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_dwmc)
    EditText etDwmc;
    @BindView(R.id.et_mgzh)
    EditText etMgzh;
    @BindView(R.id.et_mgbzmc)
    EditText etMgbzmc;
    @BindView(R.id.sv_img)
    SimplePictureView svImg;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rb_local)
    RadioButton rbLocal;
    @BindView(R.id.rb_out)
    RadioButton rbOut;
    @BindView(R.id.rb_first)
    RadioButton rbFirst;
    @BindView(R.id.rb_add)
    RadioButton rbAdd;
    @BindView(R.id.rb_working)
    RadioButton rbWorking;
    @BindView(R.id.rb_retire)
    RadioButton rbRetire;
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.rg_role_type)
    RadioGroup rgRoleType;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rg_islocal)
    RadioGroup rgIslocal;
    @BindView(R.id.rg_apply_type)
    RadioGroup rgApplyType;
    @BindView(R.id.ll_sign)
    View ll_sign;
    @BindView(R.id.iv_sign)
    ImageView iv_sign;

    /**
     * Created in onCreate before any listener can fire. Every handler writes into this one
     * instance, so picked values survive failed save attempts.
     */
    private WorkersMedicalVo medicalVo;
    /**
     * Index of the next picture to upload; checkInput sets it back to 0 so each confirmed save
     * starts from the first picture.
     */
    private int pictureIndex;

    private void initView() {
        tvTitle.setText("职工医保");

        rgRoleType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rb_working stores 退休. This code writes rylb only when the
                // checked button changes.
                medicalVo.setRylb((checkedId == R.id.rb_working) ? "在职":"退休");
            }
        });

        // Name and ID number are filled in from the logged-in user; checkInput still rejects them
        // if they are empty.
        UserLoginStore userLoginStore = UserLoginStore.getInstance();
        etName.setText(userLoginStore.getName());
        etSfzhm.setText(userLoginStore.getIdcard());
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast, but fields checked
     * before that point are already written into medicalVo. Unit name and the two old-certificate
     * fields may be empty. Code, institution and signature must already be set by their pickers,
     * and at least one picture is required.
     */
    private boolean checkInput() {

        if(TextUtils.isEmpty(etName.getText().toString().trim())){
            ToastUtils2.showShortToast("请输入姓名");
            return false;
        }
        medicalVo.setXm(etName.getText().toString().trim());
        // Any id other than rb_man, including -1 when nothing is checked, yields 女. The islocal
        // and apply-type lines below fall back to their second value in the same way.
        medicalVo.setXb(rgSex.getCheckedRadioButtonId() == R.id.rb_man ? "男" : "女");

        if(TextUtils.isEmpty(etSfzhm.getText().toString().trim())){
            ToastUtils2.showShortToast("请输入身份证号码");
            return false;
        }
        medicalVo.setSfzhm(etSfzhm.getText().toString().trim());

        if(TextUtils.isEmpty(etPhone.getText().toString().trim())){
            ToastUtils2.showShortToast("请输入联系电话");
            return false;
        }
        medicalVo.setLxdh(etPhone.getText().toString().trim());

        medicalVo.setSfyd(rgIslocal.getCheckedRadioButtonId() == R.id.rb_local ? "本市":"常驻外地");

        medicalVo.setDwmc(etDwmc.getText().toString().trim());

        medicalVo.setSqlx(rgApplyType.getCheckedRadioButtonId() == R.id.rb_first ? "首次申请" : "增加病种申请");

        medicalVo.setYmgzh(etMgzh.getText().toString().trim());

        medicalVo.setYmgbzmc(etMgbzmc.getText().toString().trim());

        // TextUtils.isEmpty already treats null as empty, so a missing or empty code fails here
        // either way.
        if(medicalVo.getSbbzdm()==null || TextUtils.isEmpty(medicalVo.getSbbzdm())){
            ToastUtils2.showShortToast("请选择申报病种代码");
            return false;
        }

        if(medicalVo.getDdyljg()==null || TextUtils.isEmpty(medicalVo.getDdyljg())){
            ToastUtils2.showShortToast("请选择定点医疗机构");
            return false;
        }

        // Only null is rejected; the value is set when a signature comes back from
        // SignatureActivity.
        if(medicalVo.getDzqm()==null){
            ToastUtils2.showShortToast("请输入电子签名");
            return false;
        }

        List<PictureBean> pictures = svImg.getPictures();
        if (pictures.size() == 0) {
            ToastUtils2.showShortToast("请上传材料");
            return false;
        }
        // Reset just before the confirmation, so uploadPictures starts at index 0, even if an
        // earlier chain stopped partway.
        pictureIndex=0;
        return true;
    }

    @OnClick({R.id.tv_apply_code, R.id.tv_fixed_medical, R.id.btn_save,R.id.ll_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply_code: {
                selectApplyCode("zgsbbzdm", tvApplyCode);
                break;
            }
            case R.id.tv_fixed_medical: {
                // Request code 100. The chosen institution comes back as the "result" extra, which
                // is both stored and shown; a cancelled pick keeps the previous value.
                ActivityResultProxy.create(this)
                        .target(ZqFixedMedicalActivity.class)
                        .param("needResult", true)
                        .param("type", ZqFixedMedicalActivity.TYPE_HOSPITAL)
                        .startForResult(100, new ActivityResultCallback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                if (resultCode == RESULT_OK) {
                                    medicalVo.setDdyljg(data.getStringExtra("result"));
                                    tvFixedMedical.setText(data.getStringExtra("result"));
                                }
                            }
                        });
                break;
            }
            case R.id.btn_save: {
                // Nothing is uploaded unless validation passes and the user confirms in the
                // dialog.
                if (checkInput()) {
                    DialogUtils.showConfirmDialog(this, "确认提交?", "请确认填写内容准确无误,必要材料上传完整,否则会影响审核结果", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            uploadPictures();
                        }
                    }, null);
                }
                break;
            }
            case R.id.ll_sign:
                ActivityResultProxy.create(WorkersApplyActivity.this)
                        .target(SignatureActivity.class)
                        .startForResult(200, new ActivityResultCallback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                if(resultCode == RESULT_OK){
                                    // Reads the File that SignatureActivity put under "sign". It
                                    // is shown in iv_sign and stored in dzqm as Base64, which
                                    // satisfies the signature check in checkInput.
                                    File file = (File) data.getSerializableExtra("sign");
                                    Glide.with(WorkersApplyActivity.this).load(file).into(iv_sign);
                                    medicalVo.setDzqm(FileUtil.file2Base64(file));
                                }
                            }
                        });
                break;
        }
    }

    /**
     * yllx is the code type sent with the query. The picked entries arrive as one result string,
     * which becomes sbbzdm and the text of codeView, so a new pick replaces the old one.
     */
    private void selectApplyCode(final String yllx, final TextView codeView) {
        CommonApi.queryCodeList(this, yllx, true, new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                dialogAlert(errMsg);
            }

            @Override
            public void onSuccess(String json) {
                QueryCode code = JsonBean.fromJson(json, QueryCode.class);
                List<QueryCode.DsBean> list = code.getDs();
                MultiChoiceDialog.showSelectableDialog(WorkersApplyActivity.this, list, new MultiChoiceDialog.SelectionCallback() {
                    @Override
                    public void onSelected(int[] indices, String result) {
                        medicalVo.setSbbzdm(result);
                        codeView.setText(result);
                    }
                });
            }
        });
    }

    private void submitApply() {
        // Sends the whole medicalVo as a map. Only a successful response closes the screen; an
        // error shows an alert and keeps the form open for another attempt.
        CommonApi.saveWorkersMedicalApply(this, medicalVo.toHashMap(), true, new SimpleDealListener() {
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

    public static void start(Context context) {
        context.startActivity(new Intent(context, WorkersApplyActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workers_apply);

        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);

        medicalVo = new WorkersMedicalVo(false);

        initView();
    }

    // Uploads the pictures one after another, then submits the application
    private void uploadPictures() {
        List<PictureBean> pictures = svImg.getPictures();
        // Each call encodes only the picture at pictureIndex. The list is read again on success,
        // so the size test uses the list as it is at that moment.
        String fileStr = FileUtil.file2Base64(pictures.get(pictureIndex).getFile());
        CommonApi.uploadPicture(context, fileStr, new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                dialogAlert(errMsg);
            }

            @Override
            public void onSuccess(String json) {
                // Example with three pictures: the uploads at indices 0, 1 and 2 each move the
                // index up, and after the third success 3 < 3 is false, so submitApply runs once.
                // An error stops the chain with an alert, and submitApply is not called.
                pictureIndex++;
                if (pictureIndex < svImg.getPictures().size()) {
                    uploadPictures();
                } else {
                    submitApply();
                }
            }
        });
    }
}
