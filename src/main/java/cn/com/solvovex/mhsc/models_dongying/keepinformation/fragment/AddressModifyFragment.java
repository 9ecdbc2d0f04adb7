/*
 * Edits the value sent under the key txdz as free text with no verification code, then reports the
 * saved value through onItemChanged.
 */
package cn.com.solvovex.mhsc.models_dongying.keepinformation.fragment;

import cn.com.solvovex.mhsc.keepinfo.listener.PageActionListener;

public class AddressModifyFragment extends KeepInfoBaseFragment {

    @Override
    protected void complete(PageActionListener listener) {
        // Runs only after a successful submit and after listener.back(), so inputValue holds the
        // trimmed text that was sent.
        listener.onItemChanged(inputValue);
    }

    @Override
    boolean needsVerification() {
        return false;
    }

    @Override
    boolean verifyInput() {
        return true;
    }

    @Override
    protected String getFieldKey() {
        return "txdz";
    }

    @Override
    protected String getLabel() {
        return "联系地址";
    }
}
