/*
 * JsonBean subclass that holds one row of the accumulation fund response as sixteen String fields
 * with plain getters and setters. AccumulationFundAdapter reads nine of them, formatting zgye,
 * dwjfje, grjfje, gjjjfjs and jnbl through MoneyFormatter, reshaping hjny, and showing grjfzh,
 * dqzhzt, khrq and jcdw as they are. dcrq, dwjfzh, dwmc, sfzhm, updatetime and xm are not read by
 * the adapter.
 */
package cn.com.solvovex.mhsc.models.public_accumulation_fund.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AccumulationFundItemBean extends JsonBean {

    private String dcrq;
    private String dqzhzt;
    /**
     * Kept as a String like every other field, including the values the adapter formats as money.
     */
    private String dwjfje;
    private String dwjfzh;
    private String dwmc;
    private String gjjjfjs;
    private String grjfje;
    private String grjfzh;
    /**
     * The adapter needs at least four characters here to insert the year mark at index 4; "201905"
     * shows as "2019年05月".
     */
    private String hjny;
    private String jcdw;
    /**
     * Shown by the adapter with a "%" suffix after formatting.
     */
    private String jnbl;
    private String khrq;
    private String sfzhm;
    private String updatetime;
    private String xm;
    private String zgye;

    public String getDcrq() {
        return dcrq;
    }

    public String getDqzhzt() {
        return dqzhzt;
    }

    public String getDwjfje() {
        return dwjfje;
    }

    public String getDwjfzh() {
        return dwjfzh;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getGjjjfjs() {
        return gjjjfjs;
    }

    public String getGrjfje() {
        return grjfje;
    }

    public String getGrjfzh() {
        return grjfzh;
    }

    public String getHjny() {
        return hjny;
    }

    public String getJcdw() {
        return jcdw;
    }

    public String getJnbl() {
        return jnbl;
    }

    public String getKhrq() {
        return khrq;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getXm() {
        return xm;
    }

    public String getZgye() {
        return zgye;
    }

    public void setDcrq(String dcrq) {
        this.dcrq = dcrq;
    }

    public void setDqzhzt(String dqzhzt) {
        this.dqzhzt = dqzhzt;
    }

    public void setDwjfje(String dwjfje) {
        this.dwjfje = dwjfje;
    }

    public void setDwjfzh(String dwjfzh) {
        this.dwjfzh = dwjfzh;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setGjjjfjs(String gjjjfjs) {
        this.gjjjfjs = gjjjfjs;
    }

    public void setGrjfje(String grjfje) {
        this.grjfje = grjfje;
    }

    public void setGrjfzh(String grjfzh) {
        this.grjfzh = grjfzh;
    }

    public void setHjny(String hjny) {
        this.hjny = hjny;
    }

    public void setJcdw(String jcdw) {
        this.jcdw = jcdw;
    }

    public void setJnbl(String jnbl) {
        this.jnbl = jnbl;
    }

    public void setKhrq(String khrq) {
        this.khrq = khrq;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setZgye(String zgye) {
        this.zgye = zgye;
    }
}
