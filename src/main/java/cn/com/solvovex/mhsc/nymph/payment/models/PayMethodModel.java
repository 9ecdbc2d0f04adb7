/*
 * Data holder for one payment option: an int icon id, a display name, a string id and a mutable
 * selection flag, each exposed through a getter and setter pair.
 */
package cn.com.solvovex.mhsc.nymph.payment.models;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PayMethodModel extends JsonBean {
    private int iconId;
    private String methodName;
    private boolean isSelected;
    private String mId;
    private String TAG = "Debug_" + PayMethodModel.class.getSimpleName();

    public int getIconId() {
        return iconId;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * The accessor names follow the field mId as written, giving getmId and setmId.
     */
    public String getmId() {
        return mId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
