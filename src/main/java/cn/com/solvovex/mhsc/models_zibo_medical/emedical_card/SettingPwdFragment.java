/*
 * Handles the password step of an electronic medical card application: it checks that two fields
 * hold the same six-digit number, then sends it with the host activity's issue number through
 * ApiClient.setEmedicalCardPassword. A successful reply moves the host to its apply-success screen
 * and a failed one shows the error in the host's dialog, so the fragment has to be hosted by
 * EmedicalCardApplyActivity.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emedical_card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.ApiClient;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

/**
 * 申领电子医保凭证的设置密码步骤：两次输入相同的6位数字密码，设置成功后进入申领成功页
 */
public class SettingPwdFragment extends Fragment {

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments, so all of its state
     * lives in its two input fields.
     */
    public static SettingPwdFragment newInstance() {
        SettingPwdFragment fragment = new SettingPwdFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_pwd_emedical, container, false);
        final EditText etPwd = (EditText) view.findViewById(R.id.et_pwd);
        final EditText etPwdAgain = (EditText) view.findViewById(R.id.et_pwd_again);
        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = etPwd.getText().toString();
                // matches needs the whole text to be exactly six digits, so empty input, "12345"
                // and "1234567" all stop here before the two fields are compared.
                if (!pwd.matches("\\d{6}")) {
                    ToastUtils2.showShortToastInContext(getContext(), "请输入6位数字密码");
                } else if (!pwd.equals(etPwdAgain.getText().toString())) {
                    ToastUtils2.showShortToastInContext(getContext(), "两次输入的密码不一致");
                } else {
                    // The cast throws if the fragment sits in any other activity; host is final so
                    // the request callbacks below can reach it.
                    final EmedicalCardApplyActivity host = (EmedicalCardApplyActivity) getActivity();
                    ApiClient.setEmedicalCardPassword(host, host.getIssueNo(), pwd, true, new SimpleDealListener() {
                        @Override
                        public void onSuccess(String json) {
                            host.showApplySuccess();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            host.dialogAlert(errorMsg);
                        }
                    });
                }
            }
        });
        return view;
    }
}
