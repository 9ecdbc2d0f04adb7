/*
 * Holds one record of 26 string fields, with a getter and setter for each and no other logic;
 * PersonHarmListBean keeps a list of these under ds. Several fields share names with other beans
 * in the package. dwid, hrid and sbkh appear in CheckResponseBean, xb appears in
 * DepartmentInfoBean, and hrid also appears in AddReportSuccessBean and IndustrialBean.
 */
package cn.com.solvovex.mhsc.models.injuryreport.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class IndustrialAccidentBean extends JsonBean {

    /**
     * Every field is a String, including values such as bgsj, czsj and sgsj, so no parsing or
     * format check happens in this class.
     */
    private String bgr;
    private String bgrlxdh;
    private String bgsj;
    private String czsj;
    private String dwid;
    private String gzgw;
    private String hrid;
    private String lxdh;
    private String sbkh;
    private String sfbj;
    private String sfzhm;
    private String sgdd;
    private String sgjggs;
    private String sgsj;
    private String sgyy;
    /**
     * sq and sqcode are kept as two separate fields; nothing here ties one to the other, so
     * setting one leaves the other unchanged.
     */
    private String sq;
    private String sqcode;
    private String ssbw;
    private String xb;
    private String xm;
    private String yrdwdchsqk;
    private String zlks;
    /**
     * zlzl and zlzlmc are independent in the same way, in the same pairing as dqzt and dqztmc in
     * IndustrialBean.
     */
    private String zlzl;
    private String zlzlmc;
    private String zmr;
    private String zzyljgmc;

    /**
     * Each getter returns its field as stored, which is null until the matching setter has run.
     */
    public String getBgr() {
        return bgr;
    }

    public String getBgrlxdh() {
        return bgrlxdh;
    }

    public String getBgsj() {
        return bgsj;
    }

    public String getCzsj() {
        return czsj;
    }

    public String getDwid() {
        return dwid;
    }

    public String getGzgw() {
        return gzgw;
    }

    public String getHrid() {
        return hrid;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getSbkh() {
        return sbkh;
    }

    public String getSfbj() {
        return sfbj;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSgdd() {
        return sgdd;
    }

    public String getSgjggs() {
        return sgjggs;
    }

    public String getSgsj() {
        return sgsj;
    }

    public String getSgyy() {
        return sgyy;
    }

    public String getSq() {
        return sq;
    }

    public String getSqcode() {
        return sqcode;
    }

    public String getSsbw() {
        return ssbw;
    }

    public String getXb() {
        return xb;
    }

    public String getXm() {
        return xm;
    }

    public String getYrdwdchsqk() {
        return yrdwdchsqk;
    }

    public String getZlks() {
        return zlks;
    }

    public String getZlzl() {
        return zlzl;
    }

    public String getZlzlmc() {
        return zlzlmc;
    }

    public String getZmr() {
        return zmr;
    }

    public String getZzyljgmc() {
        return zzyljgmc;
    }

    /**
     * Each setter stores its argument directly and accepts null or empty strings without checks.
     */
    public void setBgr(String bgr) {
        this.bgr = bgr;
    }

    public void setBgrlxdh(String bgrlxdh) {
        this.bgrlxdh = bgrlxdh;
    }

    public void setBgsj(String bgsj) {
        this.bgsj = bgsj;
    }

    public void setCzsj(String czsj) {
        this.czsj = czsj;
    }

    public void setDwid(String dwid) {
        this.dwid = dwid;
    }

    public void setGzgw(String gzgw) {
        this.gzgw = gzgw;
    }

    public void setHrid(String hrid) {
        this.hrid = hrid;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setSbkh(String sbkh) {
        this.sbkh = sbkh;
    }

    public void setSfbj(String sfbj) {
        this.sfbj = sfbj;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSgdd(String sgdd) {
        this.sgdd = sgdd;
    }

    public void setSgjggs(String sgjggs) {
        this.sgjggs = sgjggs;
    }

    public void setSgsj(String sgsj) {
        this.sgsj = sgsj;
    }

    public void setSgyy(String sgyy) {
        this.sgyy = sgyy;
    }

    public void setSq(String sq) {
        this.sq = sq;
    }

    public void setSqcode(String sqcode) {
        this.sqcode = sqcode;
    }

    public void setSsbw(String ssbw) {
        this.ssbw = ssbw;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYrdwdchsqk(String yrdwdchsqk) {
        this.yrdwdchsqk = yrdwdchsqk;
    }

    public void setZlks(String zlks) {
        this.zlks = zlks;
    }

    public void setZlzl(String zlzl) {
        this.zlzl = zlzl;
    }

    public void setZlzlmc(String zlzlmc) {
        this.zlzlmc = zlzlmc;
    }

    public void setZmr(String zmr) {
        this.zmr = zmr;
    }

    public void setZzyljgmc(String zzyljgmc) {
        this.zzyljgmc = zzyljgmc;
    }
}
