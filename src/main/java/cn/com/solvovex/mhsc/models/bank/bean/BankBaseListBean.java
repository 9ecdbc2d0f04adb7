/*
 * Holds two independent lists of BankBase records, ds and list, with plain accessors. Either list
 * is null until set, and toString prints list before ds, using BankBase.toString for each element.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class BankBaseListBean extends JsonBean {
    List<BankBase> ds;
    List<BankBase> list;

    public BankBaseListBean() {
    }

    public List<BankBase> getDs() {
        return this.ds;
    }

    public List<BankBase> getList() {
        return this.list;
    }

    public void setDs(List<BankBase> ds) {
        this.ds = ds;
    }

    public void setList(List<BankBase> list) {
        this.list = list;
    }

    public String toString() {
        return "BankBaseListBean{list=" + this.list + ", ds=" + this.ds + '}';
    }
}
