/*
 * Checks the ID number against BaseApplication.idCardRegex and checks that the name is not blank.
 * It then runs FaceVerifier face authentication with those values and the ALIPAY_APPID string. On
 * success it sends idcard, name and the returned faceid through LoginFragment.login, which posts
 * them and stores the user when the server accepts them. The back button and the password-login
 * link both ask a PhoneLoginListener host to show the login page; a failed face check only shows a
 * toast.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.face.FaceVerifier;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 刷脸登录：核验身份证号、姓名与本人人脸后登录
 */
public class FaceLoginFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private EditText nameInput;
    private EditText idCardInput;

    @Override
    protected View createView() {
        rootView = View.inflate(attachedActivity, R.layout.fragment_login_face, null);
        ((TextView) rootView.findViewById(R.id.label_toolbar_center)).setText("刷脸登录");
        nameInput = (EditText) rootView.findViewById(R.id.et_name);
        idCardInput = (EditText) rootView.findViewById(R.id.et_idCard);
        rootView.findViewById(R.id.btn_next).setOnClickListener(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);
        rootView.findViewById(R.id.txt_password_login).setOnClickListener(this);
        return rootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                startFaceLogin();
                break;
            case R.id.iv_back:
            // Falls through, so back and password login do the same thing.
            case R.id.txt_password_login:
                // A host that does not implement the listener ignores the click.
                if (getActivity() instanceof PhoneLoginFragment.PhoneLoginListener) {
                    ((PhoneLoginFragment.PhoneLoginListener) getActivity()).showLogin();
                }
                break;
            default:
                break;
        }
    }

    private void startFaceLogin() {
        final String name = nameInput.getText().toString().trim();
        final String idCard = idCardInput.getText().toString().trim();
        // The ID is checked before the name, so when both are wrong only the ID message shows.
        if (!idCard.matches(BaseApplication.idCardRegex)) {
            Toast.makeText(attachedActivity, R.string.lable_remindIDcard, Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked after trim, so a name of only spaces counts as empty.
        if ("".equals(name)) {
            Toast.makeText(attachedActivity, R.string.lable_remindname, Toast.LENGTH_SHORT).show();
            return;
        }
        FaceVerifier.getInstance().startFaceAuth(attachedActivity, getString(R.string.ALIPAY_APPID), idCard, name, new FaceVerifier.FaceAuthListener() {
            @Override
            public void onFailed() {
                Toast.makeText(attachedActivity, "人脸认证失败，请重试!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String faceId) {
                Map<String, String> params = new HashMap<>();
                params.put("idcard", idCard);
                params.put("name", name);
                params.put("faceid", faceId);
                // This fragment is not a LoginFragment, so login never touches a button here.
                // Moving to the main screen still depends on the host being a LoginListener.
                LoginFragment.login(FaceLoginFragment.this, params);
            }

            @Override
            public void onTokenReceived(String token) {

            }
        });
    }
}
