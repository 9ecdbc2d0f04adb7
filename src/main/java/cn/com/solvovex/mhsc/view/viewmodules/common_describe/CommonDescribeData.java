/*
 * Holds one description string, and counts as valid only when that string is neither null nor
 * empty, since TextUtils.isEmpty is true for both.
 */
package cn.com.solvovex.mhsc.view.viewmodules.common_describe;

import android.text.TextUtils;

import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

public class CommonDescribeData extends ViewData {
    private String describe;

    public CommonDescribeData() {
    }

    public CommonDescribeData(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    @Override
    public boolean isDataValid() {
        return !TextUtils.isEmpty(describe);
    }
}
