/*
 * Takes a new password twice, shows a live weak/mid/strong indicator while the first field
 * changes, and on submit sends the ID card number from the launching Intent to
 * ApiClient.resetPassword. A text watcher on et_passwd drives both the next button's look and
 * clickability and, through checkPasswordStrength and updateStrengthIndicator, the three indicator
 * images and labels. Both password fields are wired to one SafeKeyboard instance. The window is
 * marked secure before the layout is set.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.forget_password;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.Md5Utils;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.henley.safekeyboard.SafeKeyboard;
import com.henley.safekeyboard.a_2;

/**
 * 设置新密码
 */

public class SetNewPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.et_passwd)
    EditText et_passwd;
    @BindView(R.id.et_repeat_passwd)
    EditText et_repeat_passwd;
    @BindView(R.id.include_password_progress)
    LinearLayout include_password_progress;
    @BindView(R.id.iv_password_weak)
    ImageView pwWeakIv;
    @BindView(R.id.iv_password_mid)
    ImageView pwMidIv;
    @BindView(R.id.iv_password_great)
    ImageView pwGreatIv;
    @BindView(R.id.tv_password_weak)
    TextView pwWeakTv;
    @BindView(R.id.tv_password_mid)
    TextView pwMidTv;
    @BindView(R.id.tv_password_great)
    TextView pwGreatTv;
    @BindView(R.id.keyboardview)
    KeyboardView keyboardView;

    /**
     * Read from the "idCard" extra that ForgetPasswordActivity sets after face verification; it is
     * null if the screen was launched without it.
     */
    private String idCard;

    private void initView() {
        // Only the title differs by flavor: zaoZhuang shows 找回密码, and every other flavor shows
        // 重置密码.
        if(Flavor.zaoZhuang.match()){
            labelToolbarCenter.setText("找回密码");
        }else{
            labelToolbarCenter.setText("重置密码");
        }

        include_password_progress.setVisibility(View.VISIBLE);
        idCard = getIntent().getStringExtra("idCard");

        // The button starts unclickable, and only non-empty text in et_passwd enables it; the
        // repeat field has no watcher.
        btnNext.setClickable(false);
        btnNext.setOnClickListener(this);
        et_passwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Button state follows only the first field, so clearing it disables the button
                // and restores the grey style even when the repeat field has text.
                if (s != null && !"".equals(s.toString())) {
                    btnNext.setClickable(true);
                    btnNext.setBackgroundResource(R.drawable.btn_login_normal);
                    btnNext.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btnNext.setClickable(false);
                    btnNext.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    btnNext.setTextColor(getResources().getColor(R.color.thingray));
                }
                // When the text is empty this branch is skipped, so the indicator keeps its last
                // state rather than returning to level 0.
                if (s != null && !"".equals(s.toString()) && et_passwd.getText() != null && !"".equals(et_passwd.getText())) {
                    et_passwd.setClickable(true);
                    int passwordStrength = checkPasswordStrength(s.toString());
                    // Maps the level to one lit segment: 1 is weak, 2 is mid, 3 is strong, and any
                    // other value lights none.
                    switch (passwordStrength) {
                        case 0:
                            updateStrengthIndicator(false, false, false);
                            break;
                        case 1:
                            updateStrengthIndicator(true, false, false);
                            break;
                        case 2:
                            updateStrengthIndicator(false, true, false);
                            break;
                        case 3:
                            updateStrengthIndicator(false, false, true);
                            break;
                        default:
                            updateStrengthIndicator(false, false, false);
                            break;
                    }

                }
            }
        });
        // One keyboard instance is configured for both password fields and keyboardView, and the
        // touch and focus listeners on each field go through that same instance.
        SafeKeyboard.d builder = SafeKeyboard.y(this);
        builder.o(false);
        builder.p(false);
        builder.k(et_passwd);
        builder.k(et_repeat_passwd);
        builder.n(keyboardView);
        builder.m(5);
        builder.l(2);
        final SafeKeyboard safeKeyboard = builder.j();
        et_passwd.setOnTouchListener(new a_2(safeKeyboard, 5));
        et_passwd.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                safeKeyboard.p();
            } else {
                safeKeyboard.H();
            }
        });
        et_repeat_passwd.setOnTouchListener(new a_2(safeKeyboard, 5));
        et_repeat_passwd.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                safeKeyboard.p();
            } else {
                safeKeyboard.H();
            }
        });

    }

    /**
     * Sets each of the three segments independently to selected with a black label or normal with
     * a grey label; the shown callers pass at most one true, so at most one segment is lit.
     */
    private void updateStrengthIndicator(boolean isWeak, boolean isMid, boolean isGreat) {
        if (isWeak) {
            pwWeakIv.setBackgroundResource(R.drawable.bg_password_weak_selected);
            pwWeakTv.setTextColor(getResources().getColor(R.color.black));
        } else {
            pwWeakIv.setBackgroundResource(R.drawable.bg_password_weak_normal);
            pwWeakTv.setTextColor(getResources().getColor(R.color.txt_grey));
        }
        if (isMid) {
            pwMidIv.setBackgroundResource(R.drawable.bg_password_mid_selected);
            pwMidTv.setTextColor(getResources().getColor(R.color.black));
        } else {

            pwMidIv.setBackgroundResource(R.drawable.bg_password_mid_normal);
            pwMidTv.setTextColor(getResources().getColor(R.color.txt_grey));
        }
        if (isGreat) {
            pwGreatIv.setBackgroundResource(R.drawable.bg_password_great_selected);
            pwGreatTv.setTextColor(getResources().getColor(R.color.black));
        } else {
            pwGreatIv.setBackgroundResource(R.drawable.bg_password_great_normal);
            pwGreatTv.setTextColor(getResources().getColor(R.color.txt_grey));
        }
    }


    /*
     * 密码强度: 0 为空, 1 弱, 2 中, 3 强
     * */
    public int checkPasswordStrength(String passwordStr) {
        // Rules are tried in order and the first match wins; String.matches must match the whole
        // string, so each pattern tests the entire password.
        if ("".equals(passwordStr)) {
            return 0;
        }
        // Any password of 6 characters or fewer is weak whatever its mix; for example, "a1!b2"
        // returns 1.
        if (passwordStr.length() <= 6)
            return 1;
        // Longer single-class passwords are also weak: all digits such as "12345678", all ASCII
        // letters, or all non-word characters.
        if (passwordStr.matches("\\d*"))
            return 1;
        if (passwordStr.matches("[a-zA-Z]+"))
            return 1;
        if (passwordStr.matches("\\W+$"))
            return 1;
        // The string now mixes character classes, and having no digits gives 2; for example,
        // "abcdefg!" returns 2.
        if (passwordStr.matches("\\D*"))
            return 2;
        // Digits with symbols but no letters or underscore gives 2; for example, "1234567!"
        // returns 2.
        if (passwordStr.matches("[\\d\\W]*"))
            return 2;
        // Letters with digits gives 2, with underscore counting as a word character; for example,
        // "abcdefg1" returns 2.
        if (passwordStr.matches("\\w*"))
            return 2;
        // This pattern matches any text, so a password such as "abcdef1!", mixing letters, digits
        // and symbols, gets 3.
        if (passwordStr.matches("[\\w\\W]*"))
            return 3;

        return 0;
    }

    @Override
    public void onClick(View view) {
        String newPassword = et_passwd.getText().toString();
        String confirmPassword = et_repeat_passwd.getText().toString();


        // Checks run in this order and stop at the first failure: network, first field, repeat
        // field, equality, then format against BaseApplication.lengthRegex.
        if (!SystemUtils.isNetworkAvailable(this)) {
            ToastUtils2.showShortToast("当前网络不可用!");
            return;
        }
        if (newPassword == null || newPassword.equals("")) {
            ToastUtils2.showShortToast("请输入密码!");
            return;
        }
        if (confirmPassword == null || confirmPassword.equals("")) {
            ToastUtils2.showShortToast("请确认密码!");
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            ToastUtils2.showShortToast("两次密码输入不一致!");
            return;
        }
        if (newPassword != null && !newPassword.matches(BaseApplication.lengthRegex)) {
            ToastUtils2.showShortToast("密码格式不正确!");
            return;
        }
        // The button is disabled while the request is in flight, so repeated taps do not send
        // duplicates; each of the three callbacks re-enables it.
        btnNext.setClickable(false);
        String cityId = Flavor.current().getCityId();
        // The city id comes from the current flavor, and the password goes through Md5Utils.md5
        // before it is passed to resetPassword.
        ApiClient.getInstance(this).resetPassword(cityId, idCard, Md5Utils.md5(newPassword), new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                btnNext.setClickable(true);
                ToastUtils2.showShortToast("密码重置成功，请重新登录!");
                // Success ends the screen, while error and cancel keep it open for another try and
                // show nothing themselves.
                finish();
            }

            @Override
            public void onError(Response response) {
                btnNext.setClickable(true);
            }

            @Override
            public void onCancel() {
                btnNext.setClickable(true);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set before setContentView, which blocks screenshots and screen recording
        // of the password fields.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_set_new_password);
        ButterKnife.bind(this);
        initView();
    }
}
