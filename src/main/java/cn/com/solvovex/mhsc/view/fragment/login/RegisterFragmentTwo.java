/*
 * Second registration step: it checks an ID card number and a name locally, then posts them to the
 * ID-card check URL with a RegisterCallback. That callback's tasks use this fragment's handler,
 * TAG and loading dialog, and report to the host activity through RegisterListener. The text
 * watchers only restyle the next button; they never block a click.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册第二步
 * 验证身份信息
 */
public class RegisterFragmentTwo extends BaseFragment implements View.OnClickListener {
    private Button nextButton;
    private View rootView;
    ImageView backButton;
    EditText idCardInput;
    EditText nameInput;
    /**
     * Each flag turns true on the first edit of its field and is never reset. Once both are set,
     * the button keeps the pressed style even if a field is later cleared.
     */
    Boolean nameChanged = false;
    Boolean idCardChanged = false;
    /**
     * Package-visible so that RegisterCallback logs under the same tag.
     */
    String TAG = "Debug_" + RegisterFragmentTwo.class.getSimpleName();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment. RegisterCallback reaches the UI only through this handler.
     */
    Handler handler = new Handler();

    @Override
    protected void initData() {
        // This uses idCardInput and nameInput, so createView must already have assigned them.
        idCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                idCardChanged = true;
                if (idCardChanged && nameChanged) {
                    nextButton.setBackgroundResource(R.drawable.btn_nextstep_pressed);
                    nextButton.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nameChanged = true;
                if (idCardChanged && nameChanged) {
                    nextButton.setBackgroundResource(R.drawable.btn_nextstep_pressed);
                    nextButton.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    @Override
    protected View createView() {
        rootView = View.inflate(attachedActivity, R.layout.fragment_register_two, null);
        nextButton = (Button) rootView.findViewById(R.id.btn_registertwo_next);
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        idCardInput = (EditText) rootView.findViewById(R.id.et_register_IDcard);
        nameInput = (EditText) rootView.findViewById(R.id.et_register_name);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_registertwo_next:
                submitRegister();
                break;
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * The ID card is read into account and the name into password. The name must be non-empty and
     * the ID card must match idCardRegex as a whole string (String.matches); otherwise a reminder
     * toast appears and nothing is sent.
     */
    private void submitRegister() {
        String account = idCardInput.getText().toString();
        String password = nameInput.getText().toString();
        if (password.isEmpty() || !account.matches(BaseApplication.idCardRegex)) {
            Toast.makeText(getContext(), getResources().getString(R.string.lable_remindIDcard), Toast.LENGTH_SHORT).show();
            return;
        }
        DebugLog.logWarning(TAG, "account：" + account + "--password：" + password);
        Map<String, String> map = new HashMap<>();

        // The same two values also travel inside RegisterCallback, so SuccessTask can store them
        // after a code 0 reply.
        map.put("idcard", account);
        map.put("name", password);
        // HideProgressTask or NetworkErrorTask dismisses this dialog.
        showLoading(getResources().getString(R.string.dialog_loading));
        HttpRequestManager.getInstanceForActivity(attachedActivity)
                .postWithTag(attachedActivity, true, BaseApplication.checkIdCardUrl
                        , map, new RegisterCallback(this, account, password));
    }

    /**
     * The host activity implements this. SuccessTask, RetrievePasswordClickListener and
     * BackToLoginClickListener each call one method, but only when getActivity() implements the
     * interface.
     */
    public interface RegisterListener {
        void onRegisterSuccess2();

        void onRetrievePassword();

        void onBackToLogin();
    }
}
