/*
 * Lets the user change their password through three password fields that share one SafeKeyboard.
 * onCreate secures the window, binds the views and wires the listeners. A TextWatcher regrades the
 * new password on each edit through evaluatePasswordStrength and updateStrengthIndicator. The
 * button runs submitPasswordChange, which validates the input, disables itself and sends the
 * change through CameraController, with the call chosen by Flavor. In the taiAn flavor, both back
 * paths refuse to leave while the stored strong-password flag is "false" and no change has
 * succeeded on this screen.
 */
package cn.com.solvovex.mhsc.models.modify_me.activity;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.camera.controller.CameraController;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.henley.safekeyboard.SafeKeyboard;
import com.henley.safekeyboard.a_2;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_old_password)
    EditText et_old_password;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_repeat_new_password)
    EditText et_repeat_new_password;
    @BindView(R.id.btn_modify_password)
    Button btn_modify_password;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.include_password_progress)
    LinearLayout include_password_progress;
    @BindView(R.id.keyboardview)
    KeyboardView keyboardView;
    /**
     * Set only after a successful change in the taiAn flavor; both back paths read it to let the
     * user leave.
     */
    private boolean passwordChanged = false;

    public static String logTag = "Debug_" + ModifyPasswordActivity.class.getSimpleName();

    /**
     * Holds the strong-password flag, which is stored and compared as the strings "true" and
     * "false", not as booleans.
     */
    UserLoginStore preferences = new UserLoginStore(context);

    /**
     * Runs its checks in order and stops at the first failure with a toast. Each of the three
     * inputs must match BaseApplication.lengthRegex, the two new entries must be equal, and the
     * new one must score at least 2. For example, "abcdefgh" typed in both new fields gets past
     * the equality check only if lengthRegex accepts it, then scores 1 because it is letters only,
     * and is rejected.
     */
    private void submitPasswordChange() {
        String oldPw = et_old_password.getText().toString();
        String newPw = et_new_password.getText().toString();
        String repeatNewPw = et_repeat_new_password.getText().toString();

        if (!oldPw.matches(BaseApplication.lengthRegex)) {
            ToastUtils2.forActivityAlt(this)
                    .showShort("旧密码格式不正确！");
            return;
        }

        if (!newPw.matches(BaseApplication.lengthRegex)) {
            ToastUtils2.forActivityAlt(this)
                    .showShort("新密码格式不正确！");
            return;
        }

        if (!repeatNewPw.matches(BaseApplication.lengthRegex)) {
            ToastUtils2.forActivityAlt(this)
                    .showShort("确认密码格式不正确！");
            return;
        }

        if (!newPw.equals(repeatNewPw)) {
            ToastUtils2.forActivityAlt(this)
                    .showShort("两次密码输入不一致！");
            return;
        }

        if (evaluatePasswordStrength(newPw) < 2) {
            ToastUtils2.showLongToast(context, "密码强度过低，请设置8位及以上并同时包含字母数字的密码组合!");
            return;
        }

        // The button stays unclickable while the request is pending, so repeated taps cannot reach
        // onClick; both callbacks turn it back on. Only an error code of "0" shows the success
        // toast and closes the screen; any other code leaves it open.
        btn_modify_password.setClickable(false);
        // The weiFang flavor uses its own call, and this branch never updates the strong-password
        // flag.
        if (Flavor.weiFang.match()) {
            new CameraController(this).changePasswordWeiFang(oldPw, newPw, new CameraController.Callback() {
                @Override
                public void onComplete(Response response) {
                    btn_modify_password.setClickable(true);
                }

                @Override
                public void onSuccess(Response response) {
                    btn_modify_password.setClickable(true);
                    if (response.getErrorCode().equals("0")) {
                        ToastUtils2.forActivityAlt(ModifyPasswordActivity.this).showShort("修改成功！");
                        finish();
                    }
                }
            });
        } else {
            new CameraController(this).changePassword(oldPw, newPw, new CameraController.Callback() {
                @Override
                public void onComplete(Response response) {
                    btn_modify_password.setClickable(true);
                }

                @Override
                public void onSuccess(Response response) {
                    btn_modify_password.setClickable(true);
                    if (response.getErrorCode().equals("0")) {
                        ToastUtils2.forActivityAlt(ModifyPasswordActivity.this).showShort("修改成功！");
                        // Storing "true" here lets the taiAn back checks pass on later visits,
                        // while passwordChanged covers this instance.
                        if (Flavor.taiAn.match()){
                            preferences.setIsStrongPassword("true");
                            passwordChanged = true;
                        }
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Sets each of the three levels independently: true shows the selected drawable with black
     * text, and false shows the normal drawable with grey text. Every caller passes at most one
     * true, so one level is lit or none is.
     */
    private void updateStrengthIndicator(boolean weak, boolean mid, boolean great) {
        if (weak) {
            pwWeakIv.setBackgroundResource(R.drawable.bg_password_weak_selected);
            pwWeakTv.setTextColor(getResources().getColor(R.color.black));
        } else {
            pwWeakIv.setBackgroundResource(R.drawable.bg_password_weak_normal);
            pwWeakTv.setTextColor(getResources().getColor(R.color.txt_grey));
        }

        if (mid) {
            pwMidIv.setBackgroundResource(R.drawable.bg_password_mid_selected);
            pwMidTv.setTextColor(getResources().getColor(R.color.black));
        } else {
            pwMidIv.setBackgroundResource(R.drawable.bg_password_mid_normal);
            pwMidTv.setTextColor(getResources().getColor(R.color.txt_grey));
        }

        if (great) {
            pwGreatIv.setBackgroundResource(R.drawable.bg_password_great_selected);
            pwGreatTv.setTextColor(getResources().getColor(R.color.black));
        } else {
            pwGreatIv.setBackgroundResource(R.drawable.bg_password_great_normal);
            pwGreatTv.setTextColor(getResources().getColor(R.color.txt_grey));
        }
    }

    /**
     * Grades pw from 0 to 3 by testing patterns in order, and the first match wins. An empty
     * string gives 0. Under 8 characters, only digits, only ASCII letters, or only non-word
     * characters gives 1. A password that lacks one kind gives 2: no digits ("abcdefg!"), only
     * digits and symbols ("1234567!"), or only word characters ("abcd1234"). Anything else reaches
     * the catch-all pattern and gets 3, for example "abcd123!".
     */
    public int evaluatePasswordStrength(String pw) {
        if ("".equals(pw)) {
            return 0;
        }

        if (pw.length() < 8) {
            return 1;
        }

        if (pw.matches("\\d*")) {
            return 1;
        }

        if (pw.matches("[a-zA-Z]+")) {
            return 1;
        }

        if (pw.matches("\\W+$")) {
            return 1;
        }

        if (pw.matches("\\D*")) {
            return 2;
        }

        if (pw.matches("[\\d\\W]*")) {
            return 2;
        }

        if (pw.matches("\\w*")) {
            return 2;
        }

        if (pw.matches("[\\w\\W]*")) {
            return 3;
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_modify_password:
                submitPasswordChange();
                break;
            case R.id.iv_back:
                // In the taiAn flavor, a stored value of "false" keeps the user here until a
                // change succeeds. Any other value, null included, lets the back icon close the
                // screen.
                if (Flavor.taiAn.match() && "false".equals(preferences.getIsStrongPassword())) {
                    if (!passwordChanged) {
                        ToastUtils2.showShortToast("监测到您当前密码安全级别过低，为保证您的账号安全请修改密码后继续使用APP!");
                        return;
                    }
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The layout must be set before ButterKnife.bind, because bind looks up every @BindView id
        // inside it. The bound fields are usable only from this point on.
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        BaseApplication.getInstance().prepare();
        toolbar.setBackgroundResource(R.mipmap.bg_toolbar);
        //显示密码强度
        include_password_progress.setVisibility(View.VISIBLE);

        iv_back.setOnClickListener(this);
        iv_back.setVisibility(View.VISIBLE);
        btn_modify_password.setOnClickListener(this);
        // Regrades the new password on every edit so the indicator follows the input; the confirm
        // field has no watcher.
        et_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input clears the level and returns before grading.
                if (s == null || "".equals(s.toString()) || et_new_password.getText() == null || "".equals(et_new_password.getText())) {
                    updateStrengthIndicator(false, false, false);
                    return;
                }

                et_new_password.setClickable(true);

                // Maps the score to one lit level: 1 is weak, 2 is mid and 3 is great. A score of
                // 0, or any other value, lights none.
                int passwordStrength = evaluatePasswordStrength(s.toString());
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
        });

        // The three password fields and keyboardView are registered on the object returned by
        // SafeKeyboard.y, and j() then yields the single SafeKeyboard that every listener below
        // shares.
        SafeKeyboard.d d = SafeKeyboard.y(this);
        d.o(false);
        d.p(false);
        d.k(et_old_password);
        d.k(et_new_password);
        d.k(et_repeat_new_password);
        d.n(keyboardView);
        d.m(5);
        d.l(2);
        SafeKeyboard safeKeyboard = d.j();

        et_old_password.setOnTouchListener(new a_2(safeKeyboard, 5));
        // Losing focus calls p() and gaining it calls H(), so the shared SafeKeyboard is told of
        // every focus change on each of the three fields.
        et_old_password.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                safeKeyboard.p();
            } else {
                safeKeyboard.H();
            }
        });
        et_new_password.setOnTouchListener(new a_2(safeKeyboard, 5));
        et_new_password.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                safeKeyboard.p();
            } else {
                safeKeyboard.H();
            }
        });
        et_repeat_new_password.setOnTouchListener(new a_2(safeKeyboard, 5));
        et_repeat_new_password.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                safeKeyboard.p();
            } else {
                safeKeyboard.H();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Flavor.taiAn.match() && "false".equals(preferences.getIsStrongPassword())) {
                if (!passwordChanged) {
                    ToastUtils2.showShortToast("监测到您当前密码安全级别过低，为保证您的账号安全请修改密码后继续使用APP!");
                    return false;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
