/*
 * Innermost entry of the ZaoZhuangTrusteeBean structure, kept in a ZaoZhuangTrusteeItemBean's jfjs
 * list and made of three strings and a select flag.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ZaoZhuangTrusteeInnerBean extends JsonBean {
    private String          zzny;
    private String          qsny;
    private String          js;
    /**
     * Defaults to false. setSelect changes only this entry, so clearing the others in the same
     * list is up to the caller.
     */
    private boolean         select; // 是否被选择

    public String getJs() {
        return js;
    }

    public String getQsny() {
        return qsny;
    }

    public String getZzny() {
        return zzny;
    }

    public boolean isSelect() {
        return select;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }
}
