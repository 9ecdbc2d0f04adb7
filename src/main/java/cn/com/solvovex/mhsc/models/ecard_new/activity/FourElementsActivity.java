/*
 * Confirms the logged-in user's identity through one of two paths, chosen by the app flavor. Name
 * and ID number come from UserLoginStore and are shown read-only, so only the phone field can be
 * edited. In the default flavor, commit sends the typed phone to the four-element check and
 * returns RESULT_OK if the reply marks it passed, or -100 if it does not. In the Shaoxing medical
 * flavor, the phone row is hidden. Commit then runs face recognition, a random keypad password, a
 * password submission and a card lookup that opens the medical card screen.
 */
package cn.com.solvovex.mhsc.models.ecard_new.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.ecard_new.bean.FourElemsResultBean;
import cn.com.solvovex.mhsc.models_shaoxing_medical.FaceVerifyHelper;
import cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard.MedicalCardActivity;
import cn.com.solvovex.mhsc.models_shaoxing_medical.entity.MedicalCardInfo;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.ommiao.randomkeypad.Keypad;

import java.util.HashMap;

/**
 * 银联要素认定
 */
public class FourElementsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    @BindView(R.id.tv_name)
    EditText etName;
    @BindView(R.id.tv_id_no)
    EditText etIdCard;
    @BindView(R.id.tv_phone)
    EditText etPhone;
    @BindView(R.id.tv_tsxx)
    TextView tvPhoneTsxx;

    @BindView(R.id.ll_bank_no)
    LinearLayout llBankNo;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_phone_tip)
    LinearLayout ll_phone_tip;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    /**
     * Set to this activity in onCreate, so anonymous listeners can cast it to BaseActivity for the
     * helper and API calls.
     */
    private Context context;
    /**
     * Written by checkPhoneInput on each commit and read by the four-element request.
     */
    private String phone;    //用户输入的手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_union_pay_elements_identify);

        // Binding must run before initViews, which writes to the bound view fields; in the other
        // order those fields would still be null.
        ButterKnife.bind(this);
        context = this;

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initViews() {
        tvPhoneTsxx.setText("请输入社保卡绑定的手机号");
        tvTitle.setText("四要素认证");
        // The medical flavor hides the phone input and its tip and relabels the title and button,
        // so the same layout serves the face-and-password path.
        if (Flavor.shaoXingMedical.match()) {
            ll_phone.setVisibility(View.GONE);
            ll_phone_tip.setVisibility(View.GONE);
            tvTitle.setText("个人信息确认");
            btn_commit.setText("实名认证");
        }
        ivBack.setVisibility(View.VISIBLE);

        UserLoginStore userLoginStore = UserLoginStore.getInstance();
        etName.setText(userLoginStore.getName());
        etIdCard.setText(userLoginStore.getIdcard());
        llBankNo.setVisibility(View.GONE);
        lockIdentityFields();
    }

    /**
     * Copies the phone text into the phone field. Outside the medical flavor, an empty or null
     * value shows a toast and returns false. In the medical flavor it always returns true because
     * no phone is used.
     */
    private boolean checkPhoneInput() {
        phone = etPhone.getText().toString();
        if (!Flavor.shaoXingMedical.match()) {
            if (StringUtils2.isEmptyOrNull(phone)) {
                ToastUtils2.showShortToastInContext(this, "请输入手机号码");
                return false;
            }
        }
        return true;
    }

    private void lockIdentityFields() {
        etName.setEnabled(false);
        etIdCard.setEnabled(false);
        etPhone.setEnabled(true);
    }

    @OnClick(R.id.btn_commit)
    public void onBtnCommitClick() {
        if (!checkPhoneInput()) {
            return;
        }
        // Medical chain: a face recognition success opens the keypad, the completed password goes
        // to submitPassword, and its success triggers queryCardInfo. A face error shows an alert
        // and the screen stays open.
        if (Flavor.shaoXingMedical.match()) {
            FaceVerifyHelper.getInstance().startFaceRecognition((BaseActivity) context, new FaceVerifyHelper.FaceVerifyResultListener() {
                @Override
                public void onSuccess(String message) {
                    Keypad.with(context).open(new Keypad.OnKeypadClickListener() {
                        @Override
                        public void onCompletedClick(String password) {
                            submitPassword((BaseActivity) context, password);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                }

                @Override
                public void onError(String error) {
                    dialogAlert(error);
                }
            });
        } else {

            // Result codes report the outcome. RESULT_OK means the reply's sysrzzt is "0". -100
            // means any other value, including a missing one, or a failed request whose alert the
            // user dismissed.
            CommonApi.requestFourElements(FourElementsActivity.this, phone, true, new SimpleDealListener() {
                @Override
                public void onSuccess(String s) {
                    if (JsonBean.fromJson(s, FourElemsResultBean.class).isFourElemsPassed()) {
                        setResult(RESULT_OK);
                    } else {
                        setResult(-100);
                    }
                    finish();
                }

                @Override
                public void onError(String message) {
                    dialogAlert(message, new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setResult(-100);
                            finish();

                        }
                    });
                }
            });
        }
    }

    /**
     * Back sends RESULT_CANCELED, so the caller can tell a user exit apart from a failed check,
     * which uses -100.
     */
    @OnClick(R.id.iv_back)
    public void onBackClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Sends the stored name and ID number with a fixed phone value and the keypad password. On
     * success it moves on to the card lookup; on failure it shows the message on the given
     * activity.
     */
    private void submitPassword(BaseActivity activity, String password) {
        HashMap<String, String> params = new HashMap<>();
        UserLoginStore userLoginStore = UserLoginStore.getInstance();

        params.put("xm", userLoginStore.getName());
        params.put("sfzhm", userLoginStore.getIdcard());
        params.put("sjhm", "13000000000");
        params.put("password", password);
        CommonApi.submitPasswordRequest(activity, true, params, new SimpleDealListener() {
            @Override
            public void onSuccess(String s) {

                queryCardInfo(activity);

            }


            @Override
            public void onError(String message) {
                activity.dialogAlert(message);
            }
        });
    }

    /**
     * Opens the medical card screen and closes this one only when qfflag is "1". Any other flag
     * leaves this screen open with no message.
     */
    private void queryCardInfo(BaseActivity activity) {
        CommonApi.requestCardInfo(activity, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String s) {
                MedicalCardInfo info = JsonBean.fromJson(s, MedicalCardInfo.class);
                if ("1".equals(info.getQfflag())) {
                    MedicalCardActivity.start(activity, info);
                    FourElementsActivity.this.finish();
                }

            }

            @Override
            public void onError(String message) {
                dialogAlert(message);
            }
        });
    }
}
