/*
 * Edits the value sent under hkszd without a code and passes the saved text to onResidenceChanged.
 */
package cn.com.solvovex.mhsc.models_dongying.keepinformation.fragment;

import cn.com.solvovex.mhsc.keepinfo.listener.PageActionListener;

public class ResidenceModifyFragment extends KeepInfoBaseFragment {

    @Override
    protected void complete(PageActionListener listener) {
        // Called only after a successful submit and listener.back(), with inputValue as trimmed
        // and sent.
        listener.onResidenceChanged(inputValue);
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
        return "hkszd";
    }

    @Override
    protected String getLabel() {
        return "户口所在地";
    }
}
