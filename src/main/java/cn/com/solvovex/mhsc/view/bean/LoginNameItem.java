/*
 * A login name with a use counter and a last-used flag; equality and hashing follow loginName
 * only, and getIndex turns the flag and count into a ranking value for IndexedItem.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.IndexedItem;

/**
 * 登陆名的JsonBean
 */
public class LoginNameItem extends JsonBean implements IndexedItem {
    private String loginName;
    private int useTime;
    private boolean usedLastTime = false;

    public LoginNameItem(String loginName) {
        this.loginName = loginName;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only loginName, so two items with the same name but different counts are equal,
        // and an item with a null loginName equals nothing.
        return o != null && loginName != null && o instanceof LoginNameItem && loginName.equals(((LoginNameItem) o).getLoginName());
    }

    @Override
    public int getIndex() {
        // A last-used item returns Integer.MAX_VALUE, above any count; otherwise the count is
        // returned, e.g. 4 uses gives 4.
        return usedLastTime ? Integer.MAX_VALUE : useTime;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getUseTime() {
        return useTime;
    }

    @Override
    public int hashCode() {
        return loginName.hashCode();
    }

    public void incUsedTime() {
        // Also marks the item as last used; LoginNameBean clears that mark on the other entries.
        this.useTime++;
        this.usedLastTime = true;
    }

    public boolean isUsedLastTime() {
        return usedLastTime;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public void setUsedLastTime(boolean usedLastTime) {
        this.usedLastTime = usedLastTime;
    }

    @Override
    public String toString() {
        return loginName;
    }

    public boolean valid() {
        return loginName != null;
    }
}
