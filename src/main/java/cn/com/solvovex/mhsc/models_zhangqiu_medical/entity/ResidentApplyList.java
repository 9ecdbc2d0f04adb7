/*
 * Holds a flag string and a list of VdsBean records; hasRecord reads the flag to tell whether
 * records exist, and each VdsBean is a flat set of string fields with accessors. The flag and the
 * list are independent fields, so nothing ties hasRecord's answer to whether vds is null, empty or
 * filled.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ResidentApplyList extends JsonBean {
    /**
     * Compared only against the exact text "1"; any other value, including null, counts as no
     * record.
     */
    private String flag;
    /**
     * Null until setVds is called, and both stored and returned by reference, not copied.
     */
    private List<VdsBean> vds;

    public String getFlag() {
        return flag;
    }

    public List<VdsBean> getVds() {
        return vds;
    }

    /**
     * Calls equals on the literal so a null flag yields false instead of throwing; for example "1"
     * gives true while "0", " 1" or "01" give false, since no trimming or number parsing happens.
     */
    public boolean hasRecord(){
        return "1".equals(flag); // 1代表有
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setVds(List<VdsBean> vds) {
        this.vds = vds;
    }

    /**
     * Static nested row type with thirteen string fields, each null until set; state and sqlx are
     * kept as raw strings with no mapping to fixed values.
     */
    public static class VdsBean extends JsonBean {

        private String ddyljg;
        private String dwmc;
        private String lxdh;
        private String rylb;
        private String rylx;
        private String sbbzdm;
        private String sfzhm;
        private String sqlx;
        private String state;
        private String xb;
        private String xm;
        private String ymgbzmc;
        private String ymgzh;

        public String getDdyljg() {
            return ddyljg;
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

        public String getRylx() {
            return rylx;
        }

        public String getSbbzdm() {
            return sbbzdm;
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

        public void setDwmc(String dwmc) {
            this.dwmc = dwmc;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public void setRylb(String rylb) {
            this.rylb = rylb;
        }

        public void setRylx(String rylx) {
            this.rylx = rylx;
        }

        public void setSbbzdm(String sbbzdm) {
            this.sbbzdm = sbbzdm;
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
