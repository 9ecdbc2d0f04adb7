/*
 * Shows a password screen for a user whose name and ID number are already held in BaseApplication,
 * and signs that user in. createView inflates the layout and routes back, login and SMS-login taps
 * to onClick, and initData fills the name label from BaseApplication.realName. A login tap checks
 * the password against BaseApplication.lengthRegex and posts it, with BaseApplication.idCard as
 * the username, to the login URL. When the reply's errorCode is "0", a second post checks the ID
 * number before onVerified is called. Switching to SMS login is handed to the host activity
 * through NoteLoginListener.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.GsonUtils;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LoginFragmentInputPassword extends BaseFragment implements View.OnClickListener {

    /**
     * Tag for DebugLog, written to when a login reply arrives.
     */
    String logTag=LoginFragmentInputPassword.class.getSimpleName();

    private Button loginButton;
    private EditText passwordInput;
    private TextView nameText;
    private TextView noteLoginText;
    private View rootView;
    private ImageView backButton;

    @Override
    protected void initData() {
        // realName is filled earlier in the flow, for example by LoginFragmentName after a passed
        // name check. createView must already have bound nameText.
        nameText.setText(BaseApplication.realName);
    }

    @Override
    protected View createView() {
         // Every view used by onClick and initData is looked up here, so all fields are set before
         // any click can arrive.
         rootView = View.inflate(attachedActivity, R.layout.fragment_login_inputpassword, null);
         loginButton= (Button) rootView.findViewById(R.id.btn_logininput_login);
         passwordInput= (EditText) rootView.findViewById(R.id.et_login_inputpassword);
        nameText= (TextView) rootView.findViewById(R.id.tv_name);
        noteLoginText= (TextView) rootView.findViewById(R.id.tv_login_notelogin);
        backButton = (ImageView)rootView.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        noteLoginText.setOnClickListener(this);
        return rootView;
    }

    //点击短信登录的监听事件
    public interface NoteLoginListener {
        /**
         * The host activity implements this. notifyNoteLogin calls it only when getActivity() is
         * an instance of it; otherwise the tap does nothing.
         */
        void onNoteLoginClicked();
    }
    @Override
    public void onClick(View v) {
        // Dispatches on view id. The three ids match the listeners registered in createView, and
        // any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                attachedActivity.onBackPressed();
                break;
            case R.id.btn_logininput_login:
                submitPassword();
                break;
            case R.id.tv_login_notelogin:
                notifyNoteLogin();
                break;
            default:
                break;
        }
    }

    //通知Activity切换到短信登录
    private void notifyNoteLogin() {
        // The instanceof test also covers a detached fragment: getActivity() is then null,
        // instanceof is false, and nothing is called.
        if (getActivity() instanceof NoteLoginListener) {
            ((NoteLoginListener) getActivity()).onNoteLoginClicked();
        }
    }
    /**
     * 提交密码，验证成功之后再校验身份证
     */
    private void submitPassword() {
        // Read once at click time. This final copy is what the request sends, so later edits to
        // the field do not affect a post already in flight.
        final String password = passwordInput.getText()
                .toString();

        // 联网验证用户名和密码
        if (password.matches(BaseApplication.lengthRegex)) {
            // The loading dialog opens before the post, and both outcome callbacks (onFailure and
            // onResponse2) dismiss it.
            showLoading(getResources().getString(R.string.dialog_loading));
            Map<String, String> map = new HashMap<>();
            map.put("password", password);
            // The ID number is the username the server checks the password against.
            map.put("username", BaseApplication.idCard);

            HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, BaseApplication.loginUrl, map, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int id1) {
                    dismissLoading();
                    Toast.makeText(getContext(), "对不起，账户或密码错误", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onResponse2(String response) {
                    dismissLoading();
                    final Gson gson = new Gson();
                    // Gson fills GsonUtils' errorCode and errorText fields from the JSON body.
                    final GsonUtils loginResponse = gson.fromJson(response, GsonUtils.class);
                    final String errorText = loginResponse.errorText;
                    final String errorCode = loginResponse.errorCode;
                    // Logs a masked placeholder, never the password text.
                    DebugLog.logWarning(logTag, "password：******");
                    // Only errorCode "0" counts as success. Any other value, including a missing
                    // one (null), shows errorText and errorCode joined by "--", for example a text
                    // and code "1" appear as text--1.
                    if ("0".equals(loginResponse.errorCode)) {
                        Toast.makeText(getContext(),"登录成功", Toast.LENGTH_SHORT).show();
                        // The ID check starts only after the password is accepted, so the two
                        // posts never overlap.
                        verifyIdCard();
                    }  else {
                        Toast.makeText(getContext(), errorText+"--"+errorCode, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onCancel() {

                }
            });
        }else {
            Toast.makeText(getContext(), getResources().getString(R.string.lable_remindpassword), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Second step: posts BaseApplication.idCard alone to the alternate ID-check URL and calls
     * onVerified only on errorCode "0". Any other code just closes the dialog, with no message.
     */
    private void verifyIdCard(){
        showLoading(getResources().getString(R.string.dialog_loading));
        Map<String, String> map = new HashMap<>();
        map.put("idcard", BaseApplication.idCard);
        HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, BaseApplication.thirdPartyCheckIdCardAltUrl, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                dismissLoading();
                // This step's network failure has its own retry toast, separate from the login
                // failure text.
                Toast.makeText(getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse2(String response) {
                dismissLoading();
                final Gson gson = new Gson();
                // This reply is parsed into Response and read through getErrorCode(), not through
                // public fields as in the login reply.
                final Response loginResponse = gson.fromJson(response, Response.class);
                if ("0".equals(loginResponse.getErrorCode())) {
                    onVerified();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void onVerified() {
    }
}
