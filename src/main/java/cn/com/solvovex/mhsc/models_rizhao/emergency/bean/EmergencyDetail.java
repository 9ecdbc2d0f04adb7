/*
 * Models a response whose payload is held as one raw String, plus a nested static bean of fifteen
 * String properties with plain getters and setters. Both types extend JsonBean, and neither
 * validates, converts or defaults anything, so every property reads null until it is set.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class EmergencyDetail extends JsonBean {
    /**
     * Held as a String, not as the nested Data type, and nothing in this class parses one into the
     * other, so a caller wanting the structured fields has to do that conversion itself.
     */
    private String data;
    /**
     * Static nested, so instances need no enclosing EmergencyDetail and can be built or filled on
     * their own.
     */
    public static class Data extends JsonBean {
        /**
         * Every property is a String whatever its content, so parsing into numbers or other types
         * happens outside this bean.
         */
        private String bz;
        private String jtzz;
        private String jylb;
        private String jylbmc;
        private String lxdh;
        private String qsrq;
        private String shjg;
        private String shyj;
        private String sjzymc;
        private String state;
        private String zrdqbm;
        private String zrdqmc;
        private String zryybm;
        private String zryymc;
        private String zzrq;

        public String getBz() {
            return bz;
        }

        public String getJtzz() {
            return jtzz;
        }

        public String getJylb() {
            return jylb;
        }

        public String getJylbmc() {
            return jylbmc;
        }

        public String getLxdh() {
            return lxdh;
        }

        public String getQsrq() {
            return qsrq;
        }

        public String getShjg() {
            return shjg;
        }

        public String getShyj() {
            return shyj;
        }

        public String getSjzymc() {
            return sjzymc;
        }

        public String getState() {
            return state;
        }

        public String getZrdqbm() {
            return zrdqbm;
        }

        public String getZrdqmc() {
            return zrdqmc;
        }

        public String getZryybm() {
            return zryybm;
        }

        public String getZryymc() {
            return zryymc;
        }

        public String getZzrq() {
            return zzrq;
        }

        /**
         * Setters store the argument as given, with no trimming or null check, so passing null
         * clears the property.
         */
        public void setBz(String bz) {
            this.bz = bz;
        }

        public void setJtzz(String jtzz) {
            this.jtzz = jtzz;
        }

        public void setJylb(String jylb) {
            this.jylb = jylb;
        }

        public void setJylbmc(String jylbmc) {
            this.jylbmc = jylbmc;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public void setQsrq(String qsrq) {
            this.qsrq = qsrq;
        }

        public void setShjg(String shjg) {
            this.shjg = shjg;
        }

        public void setShyj(String shyj) {
            this.shyj = shyj;
        }

        public void setSjzymc(String sjzymc) {
            this.sjzymc = sjzymc;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setZrdqbm(String zrdqbm) {
            this.zrdqbm = zrdqbm;
        }

        public void setZrdqmc(String zrdqmc) {
            this.zrdqmc = zrdqmc;
        }

        public void setZryybm(String zryybm) {
            this.zryybm = zryybm;
        }

        public void setZryymc(String zryymc) {
            this.zryymc = zryymc;
        }

        public void setZzrq(String zzrq) {
            this.zzrq = zzrq;
        }
    }

    /**
     * Returns the stored String unchanged, or null if setData was never called.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
