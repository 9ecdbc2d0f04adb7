/*
 * Four-element identity check page. Name and ID number come from UserLoginStore, and the bank card
 * number comes from queryFourElements; these three fields are locked. The user types only the
 * phone number. On commit, a non-empty phone is sent to checkFourElements: a pass sets RESULT_OK
 * and finishes back to the caller's onActivityResult, a fail sets result -100 and keeps the page
 * open, and a request error shows an alert. The back icon sets RESULT_CANCELED and finishes.
 */
package cn.com.solvovex.mhsc.models_taian.ecard_entrance.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.ecard_new.bean.FourElemsResultBean;
import cn.com.solvovex.mhsc.models_taian.ecard_entrance.bean.FourElementsBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class FourElementsActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;   // 标题
    @BindView(R.id.iv_back)
    ImageView ivBack;   // 返回图标
    @BindView(R.id.tv_name)
    EditText etName;    // 姓名
    @BindView(R.id.tv_id_no)
    EditText etIdCard;  // 身份证号
    @BindView(R.id.tv_phone)
    EditText etPhone;   // 手机号码
    @BindView(R.id.tv_bank_no)
    EditText etBankNo;  // 银行卡
    @BindView(R.id.tv_tsxx)
    TextView tvPhoneTsxx;   // 手机号码提示信息
    @BindView(R.id.tv_bank_tsxx)
    TextView tvBankTsxx;    // 银行卡提示信息
    private String phone;   // 手机号码


    private void initViews() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        ivBack.setVisibility(View.VISIBLE);

        // Name and ID number are filled from the logged-in user's stored data, not typed in.
        UserLoginStore store = UserLoginStore.getInstance();
        etName.setText(store.getName());
        etIdCard.setText(store.getIdcard());
        disableEditing();
        loadCardInfo(); // 加载社保卡信息
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Checks only that the phone is non-empty, not its format. It also stores the text in phone,
     * which onBtnCommitClick then sends, so it must run before the request.
     */
    private boolean validatePhone() {
        phone = etPhone.getText().toString();
        if (StringUtils2.isEmptyOrNull(phone)) {
            ToastUtils2.showToast(this, "请输入手机号码");
            return false;
        }

        return true;
    }

    /**
     * Only the phone field stays editable, whatever state the layout declares.
     */
    private void disableEditing() {
        etName.setEnabled(false);
        etIdCard.setEnabled(false);
        etBankNo.setEnabled(false);
        etPhone.setEnabled(true);
    }

    private void loadCardInfo() {
        CommonApi.queryFourElements(this, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String object) {
                FourElementsBean bean = JsonBean.fromJson(object, FourElementsBean.class);
                etBankNo.setText(bean.getYhkh());
                tvPhoneTsxx.setText(bean.getSjhmtsxx());
                tvBankTsxx.setText(bean.getJrzhtsxx());
            }

            @Override
            public void onError(String errorMessage) {
                // On failure the locked bank field shows an error text and the phone hint falls
                // back to a fixed message. The bank hint is left unchanged.
                etBankNo.setText("查询失败");
                tvPhoneTsxx.setText("请输入开通社保卡金融账户时在银行预留的手机号码");
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onBtnCommitClick() {
        if (!validatePhone()) {
            return;
        }

        CommonApi.checkFourElements(this, phone, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String object) {
                FourElemsResultBean bean = JsonBean.fromJson(object, FourElemsResultBean.class);
                if (bean.isFourElemsPassed()) { // 四要素验证通过
                    setResult(RESULT_OK);
                    finish();
                } else {    // 四要素验证不通过
                    // The page stays open so the user can correct the phone and retry. A later
                    // back tap replaces -100 with RESULT_CANCELED.
                    setResult(-100);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // The dialog only closes itself; the page and its fields stay as they were.
                dialogAlert(errorMessage, new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_union_pay_elements_identify);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
