/*
 * Lets the user type a new password twice and submit it. onCreateView binds views, builds an
 * IdentifyWayManager and calls initView, which adjusts the toolbar and hint per app variant and
 * attaches the back, submit and typing listeners. While the user types, evaluatePasswordStrength
 * scores the text and updateStrengthIndicator lights one of three levels, for the jinan package
 * only. On submit, submitPassword checks both fields against BaseApplication.lengthRegex and
 * against each other. It then calls modifyPassword and, on success, verifyAndSave with the
 * inherited piid and tpid.
 */
package cn.com.solvovex.mhsc.models.modify_password.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.identify.manager.IdentifyWayManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

/**
 * 修改密码
 */
public class ModifyPasswordFragment extends BankBaseFragment implements View.OnClickListener {
    public static String debugTag = "Debug_" + ModifyPasswordFragment.class.getSimpleName();


    /*标题栏*/
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /*返回*/
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /*新密码*/
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    /**
     * 重复新密码
     */
    @BindView(R.id.et_repeat_new_password)
    EditText et_repeat_new_password;
    /**
     * 提交
     */
    @BindView(R.id.btn_modify_password)
    Button btn_modify_password;
    /**
     * 密码强度提示
     */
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
    /** 济南密码强度 */
    @BindView(R.id.include_password_progress)
    LinearLayout include_password_progress;
    /*密码认证管理器*/
    private IdentifyWayManager passwordManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceSate) {
        View view = inflater.inflate(R.layout.fragment_modify_password, container, false);
        ButterKnife.bind(this, view);
        // Set before initView attaches the submit listener; submitPassword relies on it being
        // non-null.
        passwordManager = new IdentifyWayManager(activity);
        initView();
        return view;
    }

    private void initView() {
        // The variant is chosen by the running package name; only the jinan build gets this
        // toolbar background and shows the strength panel, while others keep the panel as their
        // layout declares it.
        if ("cn.com.solvovex.mhsc_jinan".equals(BaseApplication.getInstance().currentPackageName())) {
            toolbar.setBackgroundResource(R.mipmap.bg_toolbar);
            include_password_progress.setVisibility(View.VISIBLE);
        }
        // For the ziBo flavor only the hint text changes; validation still uses
        // BaseApplication.lengthRegex.
        if(Flavor.ziBo.match()){
            et_new_password.setHint("请输入8-16位由数字和字母组成的新密码");
        }
        // The fragment itself handles the back and submit clicks, choosing by view id in onClick.
        iv_back.setOnClickListener(this);
        iv_back.setVisibility(View.VISIBLE);
        btn_modify_password.setOnClickListener(this);
        et_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text clears the indicator and returns early.
                if (null == editable || "".equals(editable.toString())
                        || et_new_password.getText() == null
                        || "".equals(et_new_password.getText())) {
                    // This reset runs for every package, but the scoring below runs only for the
                    // jinan package, so elsewhere no level is ever lit.
                    updateStrengthIndicator(false, false, false);
                    return;
                }
                et_new_password.setClickable(true);
                if ("cn.com.solvovex.mhsc_jinan".equals(BaseApplication.getInstance().getPackageName())) {
                    // Exactly one level is lit per score: for example "abc1234" scores 2 and
                    // lights only the middle box, while 0 or any other value leaves all three
                    // unlit.
                    switch (evaluatePasswordStrength(editable.toString())) {
                        case 1: //弱
                            updateStrengthIndicator(true, false, false);
                            break;
                        case 2: //中
                            updateStrengthIndicator(false, true, false);
                            break;
                        case 3: //强
                            updateStrengthIndicator(false, false, true);
                            break;
                        case 0: //错
                            updateStrengthIndicator(false, false, false);
                            break;
                        default:
                            updateStrengthIndicator(false, false, false);
                    }
                }
            }
        });
    }

    private void submitPassword() {
        String newPassword = et_new_password.getText().toString();
        String repeatPassword = et_repeat_new_password.getText().toString();
        // Each field's format is checked on its own first, so the toast names the field that is
        // wrong before equality is checked.
        if (!newPassword.matches(BaseApplication.lengthRegex)) {
            ToastUtils2.forActivityAlt(activity).showShort("新密码格式不正确！");
            return;
        }
        if (!repeatPassword.matches(BaseApplication.lengthRegex)) {
            ToastUtils2.forActivityAlt(activity).showShort("确认密码格式不正确！");
            return;
        }
        if (!newPassword.equals(repeatPassword)) {
            ToastUtils2.forActivityAlt(activity).showShort("两次密码输入不一致！");
            return;
        }
        // Disabled before the request so repeated taps cannot send a second change; onError and
        // onCancel re-enable it, while success leaves it disabled.
        btn_modify_password.setClickable(false);
        passwordManager.modifyPassword(newPassword, piid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                // Runs only after the change succeeds, and passes the task step id tpid, which
                // modifyPassword did not receive.
                passwordManager.verifyAndSave(piid, tpid);
            }

            @Override
            public void onError(Response response) {
                btn_modify_password.setClickable(true);
            }

            @Override
            public void onCancel() {
                btn_modify_password.setClickable(true);
            }
        });
    }

    /**
     * 更新密码强度框的勾选状态
     *
     * @param weak
     * @param mid
     * @param great
     */
    private void updateStrengthIndicator(boolean weak, boolean mid, boolean great) {
        // Each level is set on its own: a selected level gets its selected drawable and black
        // text, an unselected one its normal drawable and grey text. Callers pass at most one true
        // so that a single level shows.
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
     * 密码强度评价，并返回结果
     *
     * @param passwordtest
     * @return 0 - 空， 1 - 弱， 2 - 中， 3 - 强
     */
    public int evaluatePasswordStrength(String passwordtest) {

        // The checks run in order and the first match wins, so a string gets the score of the
        // earliest pattern it fits.
        if ("".equals(passwordtest)) {
            return 0;
        }

        // 如果长度不超过 6, 弱
        if (passwordtest.length() <= 6) {
            // Length alone decides here, so "a1!b2c" returns 1 even though it mixes three kinds of
            // character.
            return 1;
        }

        // Longer strings made only of digits, only of ASCII letters, or only of non-word
        // characters are weak as well, for example "12345678".
        if (passwordtest.matches("\\d*")) {  //数字
            return 1;
        }
        if (passwordtest.matches("[a-zA-Z]+")) { //小写、大写
            return 1;
        }
        if (passwordtest.matches("\\W+$")) { //特殊字符
            return 1;
        }

        // Medium covers two-kind mixes: no digits (for example "abcdefg!"), digits with symbols
        // only ("1234!!!!"), or word characters only ("abc1234"). Underscore counts as a word
        // character, not as a symbol.
        if (passwordtest.matches("\\D*")) { //不含数字
            return 2;
        }
        if (passwordtest.matches("[\\d\\W]*")) { //数字和特殊字符
            return 2;
        }
        if (passwordtest.matches("\\w*")) { //数字、字母和下划线
            return 2;
        }
        // This pattern matches any string, so whatever is left scores 3. That means text with a
        // digit, a letter or underscore, and a non-word character, such as "abc!1234".
        if (passwordtest.matches("[\\w\\W]*")) { //数字、字母和特殊字符
            return 3;
        } else {
            return 0;
        }
    }

    //**********                          Listener/Callback Methods                                  ********//

    @Override
    public void onClick(View v) {
        // Only the submit button and back arrow are given this listener in initView; any other id
        // falls through and nothing happens.
        switch (v.getId()) {
            case R.id.btn_modify_password:
                submitPassword();
                break;
            case R.id.iv_back:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
