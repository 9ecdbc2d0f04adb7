/*
 * Holds a set of text values plus a list of nested DC entries, each carrying one jfjs string, with
 * a getter and setter for every field and a toString for logging. Callers fill it field by field
 * or set the whole dsjfjs list at once; nothing here checks or derives values, so any field may
 * stay null.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class TrusteeBase extends JsonBean {
    /**
     * Fields have package access, so classes in this package can read or write them directly
     * without going through the setters.
     */
    String xm;
    String jfbl;
    String qsny;
    String zzny;
    String jfqzny;
    String hint;
    String pdid;
    String jfjsxx;
    String jfjssx;
    String cqbz;
    String cqsm;
    List<DC> dsjfjs;

    /**
     * DC is a non-static inner class, so each instance is tied to an enclosing TrusteeBase, and
     * code outside must create it as outer.new DC().
     */
    public class DC extends JsonBean{
        String jfjs;

        public String getJfjs() {
            return jfjs;
        }

        public void setJfjs(String jfjs) {
            this.jfjs = jfjs;
        }

        @Override
        public String toString() {
            return "DC{" +
                    "jfjs='" + jfjs + '\'' +
                    '}';
        }
    }

    public String getCqbz() {
        return cqbz;
    }

    public String getCqsm() {
        return cqsm;
    }

    public List<DC> getDsjfjs() {
        return dsjfjs;
    }

    public String getHint() {
        return hint;
    }

    public String getJfbl() {
        return jfbl;
    }

    public String getJfjssx() {
        return jfjssx;
    }

    public String getJfjsxx() {
        return jfjsxx;
    }

    public String getJfqzny() {
        return jfqzny;
    }

    public String getPdid() {
        return pdid;
    }

    public String getQsny() {
        return qsny;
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

    public void setCqsm(String cqsm) {
        this.cqsm = cqsm;
    }

    public void setDsjfjs(List<DC> dsjfjs) {
        this.dsjfjs = dsjfjs;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setJfbl(String jfbl) {
        this.jfbl = jfbl;
    }

    public void setJfjssx(String jfjssx) {
        this.jfjssx = jfjssx;
    }

    public void setJfjsxx(String jfjsxx) {
        this.jfjsxx = jfjsxx;
    }

    public void setJfqzny(String jfqzny) {
        this.jfqzny = jfqzny;
    }

    public void setPdid(String pdid) {
        this.pdid = pdid;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }

    /**
     * Prints six of the eleven string fields plus the list; qsny, zzny, pdid, jfjsxx and jfjssx do
     * not appear. The list part comes from List.toString calling DC.toString per element, e.g.
     * dsjfjs=[DC{jfjs='100'}], and a null field or list prints as null.
     */
    @Override
    public String toString() {
        return "TrusteeBase{" +
                "xm='" + xm + '\'' +
                ", jfbl='" + jfbl + '\'' +
                ", jfqzny='" + jfqzny + '\'' +
                ", hint='" + hint + '\'' +
                ", cqbz='" + cqbz + '\'' +
                ", cqsm='" + cqsm + '\'' +
                ", dsjfjs=" + dsjfjs +
                '}';
    }
}
