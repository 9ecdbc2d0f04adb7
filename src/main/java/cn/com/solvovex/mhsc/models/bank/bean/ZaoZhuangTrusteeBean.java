/*
 * Top of a three-level structure. This bean holds scalar strings, two doubles and a dsjfjs list of
 * ZaoZhuangTrusteeItemBean; each of those holds its own jfjs list of ZaoZhuangTrusteeInnerBean
 * entries with qsny, zzny, js and a select flag. Callers reach an entry as
 * getDsjfjs().get(i).getJfjs().get(j), and either list may be null, so each level needs a check.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ZaoZhuangTrusteeBean extends JsonBean {
    private String                     qsny;
    private String                     jfqzny;
    private String                     zzny;
    private String                     issz;
    private String                     jfbl;
    private String                     xm;
    private String                     tsxx;
    /**
     * Doubles default to 0.0 when never set, so a zero cannot be told apart from a missing value.
     * If both read 0.0, either neither was supplied or both were zero.
     */
    private double                     maxjs;
    private double                     minjs;
    /**
     * Stored by reference, and getDsjfjs returns the same list, so edits made through it change
     * this bean.
     */
    private List<ZaoZhuangTrusteeItemBean> dsjfjs;
    private String                     cqbz;
    private String                     hint;

    public String getCqbz() {
        return cqbz;
    }

    public List<ZaoZhuangTrusteeItemBean> getDsjfjs() {
        return dsjfjs;
    }

    public String getHint() {
        return hint;
    }

    public String getIssz() {
        return issz;
    }

    public String getJfbl() {
        return jfbl;
    }

    public String getJfqzny() {
        return jfqzny;
    }

    public double getMaxjs() {
        return maxjs;
    }

    public double getMinjs() {
        return minjs;
    }

    public String getQsny() {
        return qsny;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getXm() {
        return xm;
    }

    public String getZzny() {
        return zzny;
    }

    public void setCqbz(String cqbz) {
        this.cqbz = cqbz;
    }

    public void setDsjfjs(List<ZaoZhuangTrusteeItemBean> dsjfjs) {
        this.dsjfjs = dsjfjs;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setIssz(String issz) {
        this.issz = issz;
    }

    public void setJfbl(String jfbl) {
        this.jfbl = jfbl;
    }

    public void setJfqzny(String jfqzny) {
        this.jfqzny = jfqzny;
    }

    public void setMaxjs(double maxjs) {
        this.maxjs = maxjs;
    }

    public void setMinjs(double minjs) {
        this.minjs = minjs;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }
}
