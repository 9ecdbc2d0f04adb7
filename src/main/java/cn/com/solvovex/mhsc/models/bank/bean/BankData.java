/*
 * Lets BankBean.getData decode {data:...}: Gson fills its single BankBase field, which getData
 * then returns.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BankData extends JsonBean {
    BankBase data;

    public BankData() {
    }

    public BankBase getData() {
        return this.data;
    }

    public void setData(BankBase data) {
        this.data = data;
    }

    public String toString() {
        return "BankData{data=" + this.data + '}';
    }
}
