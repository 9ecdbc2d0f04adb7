/*
 * Sets a new phone number typed by the user and requires a code sent to that typed number before
 * the base class submits it under sjhm. On success it reports the new number through
 * onTitleChanged.
 */
package cn.com.solvovex.mhsc.models_dongying.keepinformation.fragment;

import android.text.Html;
import android.text.InputType;
import android.view.View;

import cn.com.solvovex.mhsc.keepinfo.listener.PageActionListener;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

public class PhoneModifyFragment extends KeepInfoBaseFragment {


    @Override
    protected String getTitleText() {
        return "设置" + getLabel();
    }

    @Override
    protected String getFieldKey() {
        return "sjhm";
    }

    @Override
    protected String getPhone() {
        // Replaces the argument phone so the send button targets the typed number. This text is
        // untrimmed, while the submitted value is trimmed.
        return etInput.getText().toString();
    }

    @Override
    protected String getLabel() {
        return "新手机号";
    }

    @Override
    protected void complete(PageActionListener listener) {
        listener.onTitleChanged(inputValue);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        tvTips.setVisibility(View.VISIBLE);
        btnSend.setVisibility(View.VISIBLE);
        etVerifyCode.setVisibility(View.VISIBLE);
        textYzm.setVisibility(View.VISIBLE);

        tvTips.setText(Html.fromHtml(getTipText()));
    }

    protected String getTipText() {
        return "若该手机号收不到验证码，请先去社保大厅修改手机号。";
    }

    @Override
    boolean needsVerification() {
        return true;
    }

    @Override
    boolean verifyInput() {
        verifyCode = etVerifyCode.getText().toString().trim();

        if (!needsVerification()) return false;

        if (verifyCode.equals("")) {
            ToastUtils2.showShortToastInContext(activity, "请输入验证码");
            return false;
        }

        return true;
    }

    @Override
    protected int getInputType() {
        // The phone input type only selects the keyboard. Beyond being non-empty, the text is not
        // checked as a phone number.
        return InputType.TYPE_CLASS_PHONE;
    }
}
