/*
 * Edits the value sent under the key yjdz as free text with no code check, and reports the saved
 * value through onItemPicked.
 */
package cn.com.solvovex.mhsc.models_dongying.keepinformation.fragment;

import cn.com.solvovex.mhsc.keepinfo.listener.PageActionListener;

public class CorrespondenceAddressModifyFragment extends KeepInfoBaseFragment {

    @Override
    protected void complete(PageActionListener listener) {
        // The base class adds sjhm and uses the phone-bearing request only when the type argument
        // names CorrespondenceAddress, whichever subclass is showing.
        listener.onItemPicked(inputValue);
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
        return "yjdz";
    }

    @Override
    protected String getLabel() {
        return "通讯地址";
    }
}
