/*
 * Holds a flag string and a list of VdsBean rows; hasRecord reports whether the flag says records
 * exist, while each VdsBean is a flat set of fourteen string fields with accessors. This nested
 * VdsBean is a separate type from the one in ResidentApplyList, adding ddyljg2 and sfyd and
 * lacking rylx, so rows of the two cannot be swapped for each other.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class WorkerApplyList extends JsonBean {
    /**
     * Only the exact text "1" means records exist; null, blank or any other string means none.
     */
    private String flag;
    /**
     * Not linked to flag: it can be null or empty even when hasRecord is true, so check it before
     * iterating; getVds returns this same reference.
     */
    private List<VdsBean> vds;

    public String getFlag() {
        return flag;
    }

    public List<VdsBean> getVds() {
        return vds;
    }

    /**
     * Calls equals on the literal so a null flag returns false without a NullPointerException; for
     * flag "1" it returns true, for "true" or "1 " it returns false.
     */
    public boolean hasRecord(){
        return "1".equals(flag);
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setVds(List<VdsBean> vds) {
        this.vds = vds;
    }

    /**
     * Static nested row type whose fields all stay null until their setters run, with no
     * conversion of state or sqlx to fixed values.
     */
    public static class VdsBean extends JsonBean {

        private String ddyljg;
        /**
         * A second ddyljg value kept alongside the first; the two are stored and returned
         * independently, and setting one leaves the other unchanged.
         */
        private String ddyljg2;
        private String dwmc;
        private String lxdh;
        private String rylb;
        private String sbbzdm;
        private String sfyd;
        private String sfzhm; // 身份证号码
        private String sqlx;
        private String state;
        private String xb;
        private String xm;
        private String ymgbzmc;
        private String ymgzh;

        public String getDdyljg() {
            return ddyljg;
        }

        public String getDdyljg2() {
            return ddyljg2;
        }

        public String getDwmc() {
            return dwmc;
        }

        public String getLxdh() {
            return lxdh;
        }

        public String getRylb() {
            return rylb;
        }

        public String getSbbzdm() {
            return sbbzdm;
        }

        public String getSfyd() {
            return sfyd;
        }

        public String getSfzhm() {
            return sfzhm;
        }

        public String getSqlx() {
            return sqlx;
        }

        public String getState() {
            return state;
        }

        public String getXb() {
            return xb;
        }

        public String getXm() {
            return xm;
        }

        public String getYmgbzmc() {
            return ymgbzmc;
        }

        public String getYmgzh() {
            return ymgzh;
        }

        public void setDdyljg(String ddyljg) {
            this.ddyljg = ddyljg;
        }

        public void setDdyljg2(String ddyljg2) {
            this.ddyljg2 = ddyljg2;
        }

        public void setDwmc(String dwmc) {
            this.dwmc = dwmc;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public void setRylb(String rylb) {
            this.rylb = rylb;
        }

        public void setSbbzdm(String sbbzdm) {
            this.sbbzdm = sbbzdm;
        }

        public void setSfyd(String sfyd) {
            this.sfyd = sfyd;
        }

        public void setSfzhm(String sfzhm) {
            this.sfzhm = sfzhm;
        }

        public void setSqlx(String sqlx) {
            this.sqlx = sqlx;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setXb(String xb) {
            this.xb = xb;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public void setYmgbzmc(String ymgbzmc) {
            this.ymgbzmc = ymgbzmc;
        }

        public void setYmgzh(String ymgzh) {
            this.ymgzh = ymgzh;
        }
    }
}
