/*
 * Edits the value sent under yzbm without a verification code and reports it through
 * onCodeReceived.
 */
package cn.com.solvovex.mhsc.models_dongying.keepinformation.fragment;

import android.text.InputType;

import cn.com.solvovex.mhsc.keepinfo.listener.PageActionListener;

public class PostCodeModifyFragment extends KeepInfoBaseFragment {

    @Override
    protected String getFieldKey() {
        return "yzbm";
    }

    @Override
    protected int getInputType() {
        // The phone input class only changes the keyboard. Length and digits are not checked; the
        // base class only rejects empty input.
        return InputType.TYPE_CLASS_PHONE;
    }

    @Override
    protected String getLabel() {
        return "邮政编码";
    }

    @Override
    protected void complete(PageActionListener listener) {
        listener.onCodeReceived(inputValue);
    }

    @Override
    boolean needsVerification() {
        return false;
    }

    @Override
    boolean verifyInput() {
        return true;
    }
}
