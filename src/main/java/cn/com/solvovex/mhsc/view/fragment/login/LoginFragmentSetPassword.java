/*
 * Lets the user choose a password during registration and keeps it in BaseApplication.password for
 * the later account request; nothing is sent to the server here. The next button runs
 * savePassword, which rejects empty input and text that does not fully match
 * BaseApplication.lengthRegex. It then hands control to the host activity through
 * PasswordSetListener.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

public class LoginFragmentSetPassword extends BaseFragment implements View.OnClickListener {
    private Button nextButton;
    private EditText passwordInput;
    private View rootView;
    String logTag=LoginFragmentSetPassword.class.getSimpleName();
    private ImageView backButton;

    @Override
    protected void initData() {

    }

    @Override
    protected View createView() {
        rootView = View.inflate(attachedActivity, R.layout.fragment_login_setpassword, null);
        nextButton = (Button)rootView.findViewById(R.id.btn_loginsetpassword_next) ;
        passwordInput= (EditText)rootView.findViewById(R.id.et_setpassword_inputpassword);
        backButton = (ImageView)rootView.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        return rootView;
    }

    //设置密码之后的监听
    public interface PasswordSetListener {
        void onPasswordSet();
    }

    @Override
    public void onClick(View v) {
        // Only the back and next ids are acted on; anything else falls to default.
        switch (v.getId()) {
            case R.id.iv_back:
                attachedActivity.onBackPressed();
                break;
            case R.id.btn_loginsetpassword_next:
                savePassword();
                break;
            default:
                break;
        }
    }
    /**
     * An empty field and a malformed one get separate toasts. On a full-string match the text is
     * stored before the listener call, so the next screen reads the new value.
     */
    private void savePassword(){
        if(passwordInput.getText()!=null&&!"".equals(passwordInput.getText().toString())){
            if(!passwordInput.getText().toString().matches(BaseApplication.lengthRegex)){
                Toast.makeText(getActivity(),"密码格式不正确,只允许包含字母和数字",Toast.LENGTH_SHORT).show();
                return;
            }
            BaseApplication.password=passwordInput.getText().toString();
            // If the host does not implement PasswordSetListener, the password is still stored but
            // the flow does not advance.
            if(getActivity() instanceof PasswordSetListener) {
                ((PasswordSetListener) getActivity()).onPasswordSet();
            }
        }else {
            Toast.makeText(getActivity(),"请输入密码",Toast.LENGTH_SHORT).show();
        }
    }
}
