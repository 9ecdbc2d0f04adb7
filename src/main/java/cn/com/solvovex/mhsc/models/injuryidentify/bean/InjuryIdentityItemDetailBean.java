/*
 * Holds the full detail of one identification record as flat string fields, each with a plain
 * getter and setter that store and return the value unchanged, without validation. Many values
 * come in pairs of a code and its display name, and the bean never keeps a pair in step, because
 * each setter changes only its own field. The accident time and place use the same names, sgsj and
 * sgdd, as the keys of the draft JSON that AddIndustrialAccidentInfoActivity saves.
 */
package cn.com.solvovex.mhsc.models.injuryidentify.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class InjuryIdentityItemDetailBean extends JsonBean {
    /**
     * The no-argument constructor leaves every field null, so a getter returns null for any value
     * that was never set.
     */
    public InjuryIdentityItemDetailBean(){}
    private String bz;//备注；
    private String dqzt;//当前状态；
    private String dqztmc;//当前状态名称，
    private String dwbh;//单位编号
    private String dwdjid;//单位登记ID，
    private String dwdz;//单位地址，
    private String dwlxdh;//单位联系电话,
    private String dwlxr;//单位联系人,
    private String dwmc;//单位名称，
    private String dwxz;//单位性质名称，
    private String dwxzcode;//单位性质；
    /**
     * errorcode and errortext sit beside the record data in the same flat bean, and nothing in
     * this class reads them or reacts to them.
     */
    private String errorcode;
    private String errortext;
    private String gssqsj;
    private String gszyjg;
    private String gzgw;
    private String hrid;//活动实例ID，
    private String jtsgzrrdqk;//交通事故认定情况；
    private String ldnlyggxjdqk;//劳动能力鉴定情况；
    private String rdsqlb;//认定申请类型；
    private String rdsqlbcode;//认定申请类型编码；
    private String sbkh;//社保卡号；
    private String sgdd;//事故地点；
    /**
     * Only the note fixes this layout, and the field accepts any string.
     * AddIndustrialAccidentInfoActivity formats its picked time with the same yyyy-MM-dd HH:mm:ss
     * pattern.
     */
    private String sgsj;//事故时间，格式：yyyy-MM-dd HH:mm:ss
    private String shjg;//审核结果；
    private String shjgmc;//审核结果名称；
    private String shyj;//审核意见，
    private String sqr;//申请人，
    private String sqrlx;//申请人联系人名称，
    private String sqrlxcode;//申请人联系人编号，
    private String sqrlxdh;//申请人联系电话，
    private String sqryshrgx;//申请人与伤者关系名称；
    private String sqryshrgxcode;//申请人与伤者关系编号；
    private String ssbw;//受伤部位，
    private String sszk;//受伤症状；
    private String sszkcode;//受伤症状编码；
    /**
     * tsid and userid carry no note; they are stored and returned like every other field.
     */
    private String tsid;
    private String userid;
    private String ygdwdz;//用工单位地址，
    private String ygdwlxdh;//用工单位电话，
    private String ygdwlxr;//用工单位联系人；
    private String ygdwmc;//用工单位名称
    private String ygdwxz;//用工单位性质名称
    private String ygdwxzcode;//用工单位性质；
    private String yljzjg;//医疗/康复机构，
    private String zdjl;//诊断结论；
    /**
     * Unlike sgsj, zdsj has no noted format, so nothing here says how to parse it.
     */
    private String zdsj;//诊断时间
    private String zglxdh;// 职工联系电话，
    private String zgswqk;// 职工受伤情况；

    /**
     * Getters return the stored reference directly, and with no defaults an unset field comes back
     * as null.
     */
    public String getBz() {
        return bz;
    }

    /**
     * Returns the code only; the matching name lives in dqztmc and must be read separately.
     */
    public String getDqzt() {
        return dqzt;
    }

    public String getDqztmc() {
        return dqztmc;
    }

    public String getDwbh() {
        return dwbh;
    }

    public String getDwdjid() {
        return dwdjid;
    }

    public String getDwdz() {
        return dwdz;
    }

    public String getDwlxdh() {
        return dwlxdh;
    }

    public String getDwlxr() {
        return dwlxr;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getDwxz() {
        return dwxz;
    }

    public String getDwxzcode() {
        return dwxzcode;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getGssqsj() {
        return gssqsj;
    }

    public String getGszyjg() {
        return gszyjg;
    }

    public String getGzgw() {
        return gzgw;
    }

    public String getHrid() {
        return hrid;
    }

    public String getJtsgzrrdqk() {
        return jtsgzrrdqk;
    }

    public String getLdnlyggxjdqk() {
        return ldnlyggxjdqk;
    }

    public String getRdsqlb() {
        return rdsqlb;
    }

    public String getRdsqlbcode() {
        return rdsqlbcode;
    }

    public String getSbkh() {
        return sbkh;
    }

    public String getSgdd() {
        return sgdd;
    }

    /**
     * Returns the raw text. Callers that need a date must parse it, and an unset field yields null
     * rather than an empty string.
     */
    public String getSgsj() {
        return sgsj;
    }

    public String getShjg() {
        return shjg;
    }

    public String getShjgmc() {
        return shjgmc;
    }

    public String getShyj() {
        return shyj;
    }

    public String getSqr() {
        return sqr;
    }

    public String getSqrlx() {
        return sqrlx;
    }

    public String getSqrlxcode() {
        return sqrlxcode;
    }

    public String getSqrlxdh() {
        return sqrlxdh;
    }

    public String getSqryshrgx() {
        return sqryshrgx;
    }

    public String getSqryshrgxcode() {
        return sqryshrgxcode;
    }

    public String getSsbw() {
        return ssbw;
    }

    public String getSszk() {
        return sszk;
    }

    public String getSszkcode() {
        return sszkcode;
    }

    public String getTsid() {
        return tsid;
    }

    public String getUserid() {
        return userid;
    }

    public String getYgdwdz() {
        return ygdwdz;
    }

    public String getYgdwlxdh() {
        return ygdwlxdh;
    }

    public String getYgdwlxr() {
        return ygdwlxr;
    }

    public String getYgdwmc() {
        return ygdwmc;
    }

    public String getYgdwxz() {
        return ygdwxz;
    }

    public String getYgdwxzcode() {
        return ygdwxzcode;
    }

    public String getYljzjg() {
        return yljzjg;
    }

    public String getZdjl() {
        return zdjl;
    }

    public String getZdsj() {
        return zdsj;
    }

    public String getZglxdh() {
        return zglxdh;
    }

    public String getZgswqk() {
        return zgswqk;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * Changes only the code; set dqztmc as well, or the two fields will describe different states.
     */
    public void setDqzt(String dqzt) {
        this.dqzt = dqzt;
    }

    public void setDqztmc(String dqztmc) {
        this.dqztmc = dqztmc;
    }

    public void setDwbh(String dwbh) {
        this.dwbh = dwbh;
    }

    public void setDwdjid(String dwdjid) {
        this.dwdjid = dwdjid;
    }

    public void setDwdz(String dwdz) {
        this.dwdz = dwdz;
    }

    public void setDwlxdh(String dwlxdh) {
        this.dwlxdh = dwlxdh;
    }

    public void setDwlxr(String dwlxr) {
        this.dwlxr = dwlxr;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setDwxz(String dwxz) {
        this.dwxz = dwxz;
    }

    /**
     * Updates the code alone; dwxz keeps its old name until setDwxz is also called.
     */
    public void setDwxzcode(String dwxzcode) {
        this.dwxzcode = dwxzcode;
    }

    /**
     * Any value, including null, is stored, and the bean itself never signals an error from it.
     */
    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setGssqsj(String gssqsj) {
        this.gssqsj = gssqsj;
    }

    public void setGszyjg(String gszyjg) {
        this.gszyjg = gszyjg;
    }

    public void setGzgw(String gzgw) {
        this.gzgw = gzgw;
    }

    /**
     * hrid also appears in InjuryIdentityItemBean, but the two beans share no state, so setting it
     * here does not change a list item.
     */
    public void setHrid(String hrid) {
        this.hrid = hrid;
    }

    public void setJtsgzrrdqk(String jtsgzrrdqk) {
        this.jtsgzrrdqk = jtsgzrrdqk;
    }

    public void setLdnlyggxjdqk(String ldnlyggxjdqk) {
        this.ldnlyggxjdqk = ldnlyggxjdqk;
    }

    public void setRdsqlb(String rdsqlb) {
        this.rdsqlb = rdsqlb;
    }

    /**
     * The same pairing rule applies: rdsqlb is not derived from this code.
     */
    public void setRdsqlbcode(String rdsqlbcode) {
        this.rdsqlbcode = rdsqlbcode;
    }

    public void setSbkh(String sbkh) {
        this.sbkh = sbkh;
    }

    public void setSgdd(String sgdd) {
        this.sgdd = sgdd;
    }

    /**
     * There is no format check, so an empty string, null or a differently shaped date is stored as
     * given.
     */
    public void setSgsj(String sgsj) {
        this.sgsj = sgsj;
    }

    /**
     * shjg and shjgmc are set independently, so after this call the stored name may still belong
     * to an earlier result.
     */
    public void setShjg(String shjg) {
        this.shjg = shjg;
    }

    public void setShjgmc(String shjgmc) {
        this.shjgmc = shjgmc;
    }

    public void setShyj(String shyj) {
        this.shyj = shyj;
    }

    public void setSqr(String sqr) {
        this.sqr = sqr;
    }

    public void setSqrlx(String sqrlx) {
        this.sqrlx = sqrlx;
    }

    /**
     * Pairs with sqrlx; changing one leaves the other as it was.
     */
    public void setSqrlxcode(String sqrlxcode) {
        this.sqrlxcode = sqrlxcode;
    }

    public void setSqrlxdh(String sqrlxdh) {
        this.sqrlxdh = sqrlxdh;
    }

    public void setSqryshrgx(String sqryshrgx) {
        this.sqryshrgx = sqryshrgx;
    }

    /**
     * Pairs with sqryshrgx; set both when the relation changes.
     */
    public void setSqryshrgxcode(String sqryshrgxcode) {
        this.sqryshrgxcode = sqryshrgxcode;
    }

    public void setSsbw(String ssbw) {
        this.ssbw = ssbw;
    }

    public void setSszk(String sszk) {
        this.sszk = sszk;
    }

    /**
     * Pairs with sszk, and neither setter updates the other.
     */
    public void setSszkcode(String sszkcode) {
        this.sszkcode = sszkcode;
    }

    public void setTsid(String tsid) {
        this.tsid = tsid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setYgdwdz(String ygdwdz) {
        this.ygdwdz = ygdwdz;
    }

    public void setYgdwlxdh(String ygdwlxdh) {
        this.ygdwlxdh = ygdwlxdh;
    }

    public void setYgdwlxr(String ygdwlxr) {
        this.ygdwlxr = ygdwlxr;
    }

    public void setYgdwmc(String ygdwmc) {
        this.ygdwmc = ygdwmc;
    }

    public void setYgdwxz(String ygdwxz) {
        this.ygdwxz = ygdwxz;
    }

    /**
     * Pairs with ygdwxz; this setter changes the code only.
     */
    public void setYgdwxzcode(String ygdwxzcode) {
        this.ygdwxzcode = ygdwxzcode;
    }

    public void setYljzjg(String yljzjg) {
        this.yljzjg = yljzjg;
    }

    public void setZdjl(String zdjl) {
        this.zdjl = zdjl;
    }

    public void setZdsj(String zdsj) {
        this.zdsj = zdsj;
    }

    public void setZglxdh(String zglxdh) {
        this.zglxdh = zglxdh;
    }

    /**
     * As with every setter here, the previous value is simply replaced and no other field changes.
     */
    public void setZgswqk(String zgswqk) {
        this.zgswqk = zgswqk;
    }
}
