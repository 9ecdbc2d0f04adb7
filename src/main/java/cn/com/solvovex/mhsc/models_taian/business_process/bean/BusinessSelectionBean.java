/*
 * Holds one selectable option as its text xxiangmc and its integer sxh.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BusinessSelectionBean extends JsonBean {

    /**
     * Has package access, so classes in this package can read or write it without the setter.
     */
    int sxh;
    private String xxiangmc;


    public int getSxh() {
        return sxh;
    }

    public void setSxh(int sxh) {
        this.sxh = sxh;
    }

    public String getXxiangmc() {
        return xxiangmc;
    }

    public void setXxiangmc(String xxiangmc) {
        this.xxiangmc = xxiangmc;
    }


}
