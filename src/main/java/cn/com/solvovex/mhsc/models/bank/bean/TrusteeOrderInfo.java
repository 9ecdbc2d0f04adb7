/*
 * Groups a set of text values with a detail list of XZXX rows, each row holding eight more
 * strings; every field has a getter and setter, and toString prints the top level for logging.
 * Nothing validates or links the values, so hj is not computed from the rows and any field may be
 * null.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class TrusteeOrderInfo extends JsonBean {

    /**
     * Package-access fields, reachable directly by other classes in this package as well as
     * through the accessors.
     */
    String xm;
    String sfzhm;
    String jfjs;
    String hj;
    String tsxx;
    String name;
    /**
     * Holds inner-class rows, so building them outside this class needs an existing
     * TrusteeOrderInfo, as in outer.new XZXX().
     */
    List<XZXX> detail;

    public List<XZXX> getDetail() {
        return detail;
    }

    public String getHj() {
        return hj;
    }

    public String getJfjs() {
        return jfjs;
    }

    public String getName() {
        return name;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getXm() {
        return xm;
    }

    public void setDetail(List<XZXX> detail) {
        this.detail = detail;
    }

    public void setHj(String hj) {
        this.hj = hj;
    }

    public void setJfjs(String jfjs) {
        this.jfjs = jfjs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    /**
     * All seven fields appear. The detail part relies on List.toString, which calls each XZXX's
     * toString; XZXX declares none of its own, so what each row prints comes from the one it
     * inherits.
     */
    @Override public String toString() {
        return "TrusteeOrderInfo{" +
                "xm='" + xm + '\'' +
                ", sfzhm='" + sfzhm + '\'' +
                ", jfjs='" + jfjs + '\'' +
                ", hj='" + hj + '\'' +
                ", tsxx='" + tsxx + '\'' +
                ", name='" + name + '\'' +
                ", detail=" + detail +
                '}';
    }

    /**
     * Non-static inner class: every XZXX keeps a hidden reference to the TrusteeOrderInfo that
     * created it. It has getters and setters only, with no toString.
     */
    public class XZXX extends JsonBean{

        String dwjfe;
        String grjfe;
        String je;
        String jfbl;
        String qsny;
        String xzbz;
        String xzmc;
        String zzny;

        public String getDwjfe() {
            return dwjfe;
        }

        public String getGrjfe() {
            return grjfe;
        }

        public String getJe() {
            return je;
        }

        public String getJfbl() {
            return jfbl;
        }

        public String getQsny() {
            return qsny;
        }

        public String getXzbz() {
            return xzbz;
        }

        public String getXzmc() {
            return xzmc;
        }

        public String getZzny() {
            return zzny;
        }

        public void setDwjfe(String dwjfe) {
            this.dwjfe = dwjfe;
        }

        public void setGrjfe(String grjfe) {
            this.grjfe = grjfe;
        }

        public void setJe(String je) {
            this.je = je;
        }

        public void setJfbl(String jfbl) {
            this.jfbl = jfbl;
        }

        public void setQsny(String qsny) {
            this.qsny = qsny;
        }

        public void setXzbz(String xzbz) {
            this.xzbz = xzbz;
        }

        public void setXzmc(String xzmc) {
            this.xzmc = xzmc;
        }

        public void setZzny(String zzny) {
            this.zzny = zzny;
        }
    }
}
