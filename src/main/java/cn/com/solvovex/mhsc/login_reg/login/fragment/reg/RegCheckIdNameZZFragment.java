/*
 * Registration step that collects an ID number, a name and a password typed twice. It shows a
 * three-bar strength meter as the password changes and, after local checks, sends the data with
 * the flavor's city id to the base class's checkIdentity. onCreateView binds the views and calls
 * initViews, which routes taps to onClick, opens the terms pages in a web view, attaches the
 * strength watcher and sets up a custom keyboard for both password fields. Back and cancel both
 * abort the step and close the activity.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.web.WebViewActivity;
import cn.com.solvovex.mhsc.utils.SpUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import com.henley.safekeyboard.SafeKeyboard;
import com.henley.safekeyboard.a_2;

import java.util.HashMap;

public class RegCheckIdNameZZFragment extends RegCheckIdNameBaseFragment implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    @BindView(R.id.iv_back)
    ImageView backIv;

    @BindView(R.id.iv_cancle)
    TextView cancelTv;

    @BindView(R.id.et_id)
    EditText idEt;

    @BindView(R.id.et_name)
    EditText nameEt;

    @BindView(R.id.et_password)
    EditText passwordEt;

    @BindView(R.id.et_confirm)
    EditText confirmEt;

    @BindView(R.id.bt_next)
    Button nextBt;

    @BindView(R.id.keyboardview)
    KeyboardView keyboardView;

    @BindView(R.id.tv_password_weak)
    TextView pwWeakTv;

    @BindView(R.id.iv_password_weak)
    ImageView pwWeakIv;

    @BindView(R.id.tv_password_mid)
    TextView pwMidTv;

    @BindView(R.id.iv_password_mid)
    ImageView pwMidIv;

    @BindView(R.id.tv_password_great)
    TextView pwGreatTv;

    @BindView(R.id.iv_password_great)
    ImageView pwGreatIv;

    @BindView(R.id.include_password_progress)
    LinearLayout include_password_progress;

    @BindView(R.id.iv_show)
    ImageView showIv;

    @BindView(R.id.cb_yszc)
    CheckBox cb_yszc;

    @BindView(R.id.tv_yszc)
    TextView tv_yszc;

    @BindView(R.id.tv_yhxy)
    TextView tv_yhxy;

    /**
     * Tracks whether the password is shown in clear text; it starts false to match the masked
     * field, and togglePasswordVisibility flips it.
     */
    private boolean passwordVisible = false;

    // 提交数据
    private void submitRegister() {
        String id = idEt.getText().toString().trim();
        String name = nameEt.getText().toString().trim();
        String pw = passwordEt.getText().toString().trim();
        String confirm = confirmEt.getText().toString().trim();

        // Checks run in order and stop at the first failure, so only one toast shows. Values are
        // trimmed, so a field holding only spaces counts as empty, and an empty confirmation fails
        // the equality check.
        if (TextUtils.isEmpty(id)) {
            ToastUtils2.forActivity(activity).showShort("请填写身份证号码");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtils2.forActivity(activity).showShort("请填写姓名");
            return;
        }

        if (TextUtils.isEmpty(pw)) {
            ToastUtils2.forActivity(activity).showShort("请填写密码");
            return;
        }

        if (!pw.equals(confirm)) {
            ToastUtils2.forActivity(activity).showShort("两次输入的密码不一致");
            return;
        }
        // Here the terms checkbox is checked last, after the field checks, so missing fields are
        // reported first.
        if (!cb_yszc.isChecked()) {
            ToastUtils2.showShortToast("请阅读并同意用户协议及隐私政策");
            return;
        }
        // The button is disabled before the request and passed to checkIdentity together with the
        // field map.
        nextBt.setClickable(false);

        HashMap<String, String> map = new HashMap<>();
        map.put("piid", processId);
        map.put("sfzhm", id);
        map.put("xm", name);
        map.put("password", pw);
        // The city comes from the current flavor rather than from user choice, and it is sent
        // under both cityid and regcityid.
        map.put("cityid", Flavor.current().getCityId());
        map.put("regcityid", Flavor.current().getCityId());
        checkIdentity(map, nextBt);
    }

    // 显示密码强度
    private void showPasswordStrength(boolean pwWeak, boolean pwMid, boolean pwGreat) {
        // Each flag sets one bar independently to its selected or normal drawable and its text to
        // black or grey; the watcher in initViews lights at most one bar at a time.
        if (pwWeak) {
            pwWeakIv.setBackgroundResource(R.drawable.bg_password_weak_selected);
            pwWeakTv.setTextColor(getResources().getColor(R.color.black));
        } else {
            pwWeakIv.setBackgroundResource(R.drawable.bg_password_weak_normal);
            pwWeakTv.setTextColor(getResources().getColor(R.color.txt_grey));
        }

        if (pwMid) {
            pwMidIv.setBackgroundResource(R.drawable.bg_password_mid_selected);
            pwMidTv.setTextColor(getResources().getColor(R.color.black));
        } else {
            pwMidIv.setBackgroundResource(R.drawable.bg_password_mid_normal);
            pwMidTv.setTextColor(getResources().getColor(R.color.txt_grey));
        }

        if (pwGreat) {
            pwGreatIv.setBackgroundResource(R.drawable.bg_password_great_selected);
            pwGreatTv.setTextColor(getResources().getColor(R.color.black));
        } else {
            pwGreatIv.setBackgroundResource(R.drawable.bg_password_great_normal);
            pwGreatTv.setTextColor(getResources().getColor(R.color.txt_grey));
        }
    }

    /**
     * Switches between clear and masked display by swapping the transformation method and the eye
     * icon.
     */
    private void togglePasswordVisibility() {
        if (!passwordVisible) {
            showIv.setImageResource(R.mipmap.icon_yanjing);

            passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the transformation changes.
            passwordEt.setSelection(passwordEt.getText().toString().length());
            passwordVisible = true;
        } else {
            showIv.setImageResource(R.mipmap.icon_biyan);

            passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordEt.setSelection(passwordEt.getText().toString().length());
            passwordVisible = false;
        }
    }

    private void initViews() {
        // Must run after ButterKnife.bind, because every statement here uses the bound views.
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("注册");
        nextBt.setOnClickListener(this);
        showIv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        cancelTv.setVisibility(View.VISIBLE);
        cancelTv.setOnClickListener(this);
        tv_yszc.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                //跳转到隐私政策
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", SpUtils.getDefault().getString("privacyUrl"));
                intent.putExtra("needTitle", true);
                activity.startActivity(intent);
            }
        });
        tv_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                //跳转到用户协议
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", SpUtils.getDefault().getString("protocolUrl"));
                intent.putExtra("needTitle", true);
                activity.startActivity(intent);
            }
        });
        // The strength meter is shown, and it starts with all bars in their normal state until the
        // first edit.
        include_password_progress.setVisibility(View.VISIBLE);
        // 文本监听
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text clears the bars and returns early.
                if (editable == null || "".equals(editable.toString()) || passwordEt.getText() == null || ""
                        .equals(passwordEt.getText())) {
                    showPasswordStrength(false, false, false);
                    return;
                }

                passwordEt.setClickable(true);
                // The password is scored on every edit, using its full untrimmed text.
                int level = evaluatePasswordStrength(editable.toString());

                // Level 1 lights only the weak bar, level 2 only the middle one and level 3 only
                // the strong one; 0 or any other value clears all three.
                switch (level) {
                    case 0:
                        showPasswordStrength(false, false, false);
                        break;
                    case 1:
                        showPasswordStrength(true, false, false);
                        break;
                    case 2:
                        showPasswordStrength(false, true, false);
                        break;
                    case 3:
                        showPasswordStrength(false, false, true);
                        break;
                    default:
                        showPasswordStrength(false, false, false);
                        break;
                }
            }
        });

        // 绑定自定义密码键盘
        SafeKeyboard.d builder = SafeKeyboard.y(activity);
        builder.o(false);
        builder.p(false);
        // Both password fields are registered on the same builder, so they share the one keyboard
        // built below with keyboardView, while the ID and name fields keep normal input.
        builder.k(passwordEt);
        builder.k(confirmEt);
        builder.n(keyboardView);
        builder.m(5);
        builder.l(2);
        SafeKeyboard keyboard = builder.j();
        // Each password field gets its own listener instance with the same arguments, so both
        // behave the same on touch.
        passwordEt.setOnTouchListener(new a_2(keyboard, 5));
        // Losing and gaining focus call two different keyboard methods; confirmEt repeats the same
        // handling below.
        passwordEt.setOnFocusChangeListener((v1, hasFocus) -> {
            if (!hasFocus) {
                keyboard.p();
            } else {
                keyboard.H();
            }
        });
        confirmEt.setOnTouchListener(new a_2(keyboard, 5));
        confirmEt.setOnFocusChangeListener((v1, hasFocus) -> {
            if (!hasFocus) {
                keyboard.p();
            } else {
                keyboard.H();
            }
        });
    }

    @Override public void onClick(View v) {
        // Only these ids are handled, so any other view routed here does nothing.
        switch (v.getId()) {
            case R.id.bt_next:
                submitRegister();
                break;

            case R.id.iv_back:
            // Back and cancel fall through to the same code: goAbort first, then the activity is
            // closed.
            case R.id.iv_cancle:
                goAbort();
                activity.finish();
                break;

            case R.id.iv_show:
                togglePasswordVisibility();
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_id_name_reg_zz, container, false);
        // initViews runs after binding, so its field accesses see bound views.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * Scores 0 for empty and 1 for six characters or fewer, or for text that is all digits, all
     * ASCII letters or all non-word characters. It scores 2 for text with no digit, text of only
     * digits and symbols, or text of only word characters, and 3 otherwise. Examples: "12345678"
     * gives 1, "abcdef1" gives 2 and "abc123!x" gives 3.
     */
    public int evaluatePasswordStrength(String pwd) {
        int selected = 0;

        if ("".equals(pwd)) {
            return selected;
        }

        // The length check comes before the character-class checks, so "Ab1!" still scores 1
        // despite mixing classes.
        if (pwd.length() <= 6) {
            selected = 1;
            return selected;
        }

        if (pwd.matches("\\d*")) {
            selected = 1;
            return selected;
        }
        if (pwd.matches("[a-zA-Z]+")) {
            selected = 1;
            return selected;
        }
        if (pwd.matches("\\W+$")) {
            selected = 1;
            return selected;
        }

        // From here on the text is longer than six characters and mixes character classes; with no
        // digit at all, as in "abc!defg", it scores 2.
        if (pwd.matches("\\D*")) {
            selected = 2;
            return selected;
        }
        if (pwd.matches("[\\d\\W]*")) {
            selected = 2;
            return selected;
        }
        // Letters, digits and underscore without any symbol, as in "abcdef12", score 2.
        if (pwd.matches("\\w*")) {
            selected = 2;
            return selected;
        }
        // This pattern matches any string, so text that fails every earlier check, meaning at
        // least one digit, one symbol and one letter or underscore, scores 3.
        if (pwd.matches("[\\w\\W]*")) {
            selected = 3;
            return selected;
        }
        return selected;
    }
}
